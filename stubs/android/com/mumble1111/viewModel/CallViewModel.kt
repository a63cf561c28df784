// Stand-in for the VoIP library com.mumble1111 (viewModel.CallViewModel), which can't be had: the call screen's
// state (the call state of MumbleService).
package com.mumble1111.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.mumble1111.model.CallActivityStatus
import com.mumble1111.model.MumbleService
import kotlinx.coroutines.flow.StateFlow

class CallViewModel(application: Application) : AndroidViewModel(application) {
    val callState: StateFlow<CallActivityStatus?> = MumbleService.callState
}
