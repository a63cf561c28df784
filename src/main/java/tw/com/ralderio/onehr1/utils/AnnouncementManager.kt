/*
 * Shows a set of announcement images once per reset flag, remembering in the "app_prefs" file
 * whether they have been seen. checkAndShow first compares the stored flag with resetFlag and, on
 * any change, sets the seen index back to 0. It then shows every image in a single tutorial and
 * stores the image count as the index. Keys are prefixed with flagKey, so each flagKey keeps its
 * own state.
 */
package tw.com.ralderio.onehr1.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentManager

class AnnouncementManager(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val images: IntArray,
    private val flagKey: String,
    private val resetFlag: String,
) {
    /**
     * Opened lazily on first use; every instance shares this one file, with entries kept apart
     * only by the flagKey prefix.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }
    /**
     * For example, flagKey "jobTab" gives "jobTab_announcement_index".
     */
    private val indexKey = "${flagKey}_announcement_index"
    private val savedFlagKey = "${flagKey}_announcement_reset_flag"

    companion object {
        const val KEY_NOTICE = "noticeTab"
        const val KEY_JOB = "jobTab"
        const val KEY_TALENT = "talentTab"
        const val KEY_SETTING = "settingTab"
        const val KEY_SEARCH = "searchTab"
    }

    // 1. 檢查是否需要重置公告索引
    private fun checkAndResetIfNeeded() {
        val savedFlag = prefs.getString(savedFlagKey, null)
        // On first run the saved flag is null, so it differs from resetFlag and the index is
        // written as 0.
        if (savedFlag != resetFlag) {
            prefs.edit()
                .putInt(indexKey, 0)
                .putString(savedFlagKey, resetFlag)
                .apply()
        }
    }

    // 2. 顯示公告圖片（如果沒看過）
    private fun showNextAnnouncementIfAny() {
        // 0 means not yet seen, either on first run or right after a reset; after showing, it
        // holds images.size.
        val currentIndex = prefs.getInt(indexKey, 0)

        // currentIndex == 0 表示還沒看過
        if (currentIndex == 0 && images.isNotEmpty()) {
            // 顯示全部圖片
            TutorialHelper.TutorialUIUseCase(fragmentManager)
                .showTutorial(images.toList(), null, false, null)

            // 標記已看過：設為圖片總數
            prefs.edit()
                .putInt(indexKey, images.size)
                .apply()
        }
    }

    // 3. 統一呼叫
    fun checkAndShow() {
        // The reset must run first, so a changed flag shows the announcement on this same call.
        checkAndResetIfNeeded()
        showNextAnnouncementIfAny()
    }
}
