/*
 * Dialog callback whose confirm action closes the home activity.
 */
package tw.com.ralderio.onehr1.view.home

import tw.com.ralderio.onehr1.view.voicePhone.ModalDialog

class VersionInfoFinishCallback internal constructor(private val activity: HomeActivity) : ModalDialog.Callback {
    override fun onConfirm() {
        activity.finish()
    }
}
