/*
 * Keeps the resume role and a MultiResumeActionListener across view recreation; getSendApiListener
 * returns null until setSendApiListener has been called.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.ViewModel

import tw.com.ralderio.onehr1.callback.MultiResumeActionListener

class ResumeStepViewModel : ViewModel() {

    var role = 0

    private var listener: MultiResumeActionListener? = null

    fun getSendApiListener(): MultiResumeActionListener? {
        return listener
    }

    fun setSendApiListener(listener: MultiResumeActionListener) {
        this.listener = listener
    }
}
