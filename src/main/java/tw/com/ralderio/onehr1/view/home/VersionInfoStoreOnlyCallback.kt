/*
 * Dialog callback where confirming opens the app's Play Store listing; unlike
 * VersionInfoStoreCallback it adds no cancel action.
 */
package tw.com.ralderio.onehr1.view.home

import android.content.Intent
import android.net.Uri

import tw.com.ralderio.onehr1.view.voicePhone.ModalDialog

class VersionInfoStoreOnlyCallback internal constructor(private val activity: HomeActivity) : ModalDialog.Callback {
    override fun onConfirm() {
        // An exception from startActivity, such as no app being able to open the link, is printed
        // instead of crashing.
        try {
            val storeIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=tw.com.ralderio.onehr1")
            }
            activity.startActivity(storeIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
