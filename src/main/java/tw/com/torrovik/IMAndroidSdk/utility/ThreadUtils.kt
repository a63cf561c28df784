package tw.com.torrovik.IMAndroidSdk.utility

import android.os.Handler
import android.os.Looper

/**
 * The main-thread handler that the job-import WebView steps (TalentBaseActivity, the 104 import
 * screens) post their timeout and reload runnables on.
 */
object ThreadUtils {
    @JvmStatic
    var handler: Handler = Handler(Looper.getMainLooper())
}
