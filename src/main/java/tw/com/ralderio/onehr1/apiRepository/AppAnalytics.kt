/*
 * Holds the Application set by init and forwards named events to FirebaseEvent under a category
 * name.
 */
package tw.com.ralderio.onehr1.apiRepository

import tw.com.ralderio.onehr1.utils.FirebaseEvent
import tw.com.ralderio.onehr1.utils.LogInfo

object AppAnalytics {
    private var application: android.app.Application? = null

    fun init(app: android.app.Application) {
        application = app
    }

    fun sendEvent(event: String?, filename: String?) {
        try {
            if (event.isNullOrEmpty()) {
                return
            }
            LogInfo.d("AppAnalytics", "sendFireBaseandGAEvent: $event == $filename")
            // Before init has run, application!! throws; the catch prints the error and the event
            // is lost.
            FirebaseEvent.getInstance(application!!).logEvent(filename, event)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
