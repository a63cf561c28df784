// Stand-in for the VoIP library com.mumble1111 (MumbleService), which can't be had. Only the members the
// start calls (TalentBaseActivity's minimised-call icon): no call is ever running, so the icon stays hidden.
// The chat part completes the VoIP stand-ins.
package com.mumble1111.model

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object MumbleService {
    private val _activityMinimize = MutableStateFlow(false)
    private val _callState = MutableStateFlow<CallActivityStatus?>(CallActivityStatus.IDLE)

    /** Whether the call screen is minimised (the host then shows its call icon). */
    val activityMinimize: StateFlow<Boolean> = _activityMinimize

    /** The state of the current call; IDLE when there is none. */
    val callState: StateFlow<CallActivityStatus?> = _callState

    /** App side and settings given at the start (no audio server is reached). */
    var appType: AppType = AppType.TALENT
        private set
    var isDebug: Boolean = false
        private set

    @JvmStatic
    fun init(context: Context, isDebug: Boolean, apiKey: String, appType: AppType) {
        this.isDebug = isDebug
        this.appType = appType
    }

    /** The call screen stand-in moves the state along (dialing, ended). */
    fun setCallState(state: CallActivityStatus) {
        _callState.value = state
    }
}
