/*
 * Keeps the last version code recorded for the update tip in private SharedPreferences and reports
 * whether a given code equals it. The stored value is loaded once at construction, and
 * setShowVersion changes only the in-memory copy until saveSet writes it asynchronously.
 */
package tw.com.ralderio.onehr1.data.search.search_area.dataset

import android.content.Context
import android.content.SharedPreferences

/**
 * 如果VersionCode有變，才需要呈現UpdateTip
 */
class VersionCodeDataSet(private val context: Context) {
    private val INFO_NAME = "VersionNameDataSet"
    private val KEY_LAST_NOTIFY_CODEVER = "LAST_NOTIFY_CODEVER"

    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(
            INFO_NAME,
            Context.MODE_PRIVATE
        )
    }

    private var lastShowTipVersionCode = prefs.getInt(KEY_LAST_NOTIFY_CODEVER, 0)

    /**
     *
     * 檢查是否需要呈現UpdateTip
     *
     * @param versionCode 來自本地的app data
     */
    fun checkIsHaveVersionCodeTip(versionCode: Int): Boolean {
        // 0, the default when nothing is stored, always gives false; stored 5 with input 5 gives
        // true.
        return if (lastShowTipVersionCode == 0) false else lastShowTipVersionCode == versionCode
    }

    fun saveSet() {
        val editor = prefs.edit()
        editor.putInt(KEY_LAST_NOTIFY_CODEVER, lastShowTipVersionCode)
        editor.apply()
    }

    /**
     * @param versionCode: 來自本地的app data
     */
    fun setShowVersion(versionCode: Int) {
        lastShowTipVersionCode = versionCode
    }
}
