/*
 * Checks draft job postings before they are converted and runs a looping robot animation while
 * that work goes on. checkRequiredField clears three flags on each JobInfoItem and marks each item
 * incomplete or convertible through isIncompleteCheck. It then counts (position0, workcity) pairs
 * across the drafts and the already imported jobs that DataManager holds as JSON, and marks every
 * draft whose pair appears more than once as a repeat. startAutoScroll posts a runnable on
 * ThreadUtils.handler that draws the next asset SVG into imageView every 200 ms, and onPause and
 * onStop remove that runnable from the handler.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job

import android.graphics.drawable.PictureDrawable
import android.widget.ImageView

import androidx.compose.runtime.internal.StabilityInferred

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentData.job.SaveEmpData
import com.caverock.androidsvg.SVG
import com.google.gson.Gson

import tw.com.torrovik.IMAndroidSdk.utility.ThreadUtils
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.data.JobInfoItem
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager
import tw.com.ralderio.onehr1.view.job_manage.BaseJobManageFragment

@StabilityInferred(parameters = 0)
open class DraftBaseFragment : BaseJobManageFragment() {
    /**
     * Index into svgList of the next frame to draw; startAutoScroll resets it to 0 and run wraps
     * it back to 0.
     */
    private var currentIndex = 0

    /**
     * Holds the posted instance so that later calls can remove exactly this runnable from the
     * handler.
     */
    var autoScrollRunnable: Runnable? = null

    var progressBarNum = 0

    lateinit var imageView: ImageView

    private val svgList = listOf(
        "icon_robot1.svg", "icon_robot2.svg", "icon_robot3.svg", "icon_robot4.svg",
        "icon_robot5.svg", "icon_robot6.svg", "icon_robot7.svg", "icon_robot8.svg",
        "icon_robot9.svg", "icon_robot10.svg", "icon_robot11.svg", "icon_robot12.svg",
        "icon_robot13.svg"
    )

    /**
     * Returns true when the list is null, empty or holds only zeros, and false once any entry is
     * nonzero; for example [0, 3] gives false.
     */
    private fun checkDutyList(dutyList: List<Int>?): Boolean {
        var allZero = true

        if (dutyList != null) {
            if (dutyList.size > 0){
                for (item in dutyList) {
                    if (item != 0) {
                        allZero = false
                    }
                }
            }
        }

        return allZero
    }

    /**
     * Parses the asset and renders it to a Picture for imageView; a missing asset, a parse error
     * or an unassigned imageView is caught and printed, and the image is left as it was.
     */
    private fun loadSVG(svgPath: String) {
        try {
            // 從 assets 中讀取 SVG 文件
            val inputStream = context?.assets?.open(svgPath)
            inputStream.use {
                val svg = SVG.getFromInputStream(it)

                // 將 SVG 轉換為 Drawable
                val drawable = PictureDrawable(svg.renderToPicture())

                // 設置 Drawable 到 ImageView
                imageView.setImageDrawable(drawable)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null unchanged for null input, without reading DataManager; otherwise the items are
     * changed in place and the same object is returned.
     */
    protected fun checkRequiredField(data: JobInfoItem?): JobInfoItem? {
        if (data != null) {
            // Initialize or reset state
            for (item in data) {
                item.isIncomplete = false
                item.isCanConvert = false
                item.isJobNameRepeat = false
            }
        }

        if (data != null) {
            for (item in data) {
                if (isIncompleteCheck(item.saveEmpData)) {
                    item.isIncomplete = true
                } else {
                    item.isCanConvert = true
                }
            }
        }

        if (data != null) {
            //--------------------- Update flag to check the position title repeat ----------------------//

            val positionWorkcityCountMap = mutableMapOf<Empdata, Int>()
            for (item in data) {
                val empdata = Empdata(item.saveEmpData.position0, item.saveEmpData.workcity)

                // Counts each pair, so two drafts titled "A" in city 5 map to 2.
                positionWorkcityCountMap.merge(empdata, 1) { old, _ -> old + 1 }
            }

            // Already imported jobs are added to the counts, so a single draft that matches one
            // imported job also reaches 2.
            val rawData = DataManager.getInstance(context)
                .getData(DataManagerKey.JOB_IMPORTJOBSUCCESS, true)
            if (rawData != null) {
                val json =
                    DataManager.getInstance(context).getData(DataManagerKey.JOB_IMPORTJOBSUCCESS, true
                    ) as? String
                val convSaveEmpData = Gson().fromJson(json, JobInfoItem::class.java)
                if (convSaveEmpData.size > 0) {
                    for (item in convSaveEmpData) {
                        val empdata = Empdata(item.saveEmpData.position0, item.saveEmpData.workcity)

                        positionWorkcityCountMap.merge(empdata, 1) { old, _ -> old + 1 }
                    }
                }
            }

            for (item in data) {
                val empdata = Empdata(item.saveEmpData.position0, item.saveEmpData.workcity)

                val count = positionWorkcityCountMap.getOrDefault(empdata, 0)

                // A repeat clears the other two flags, so each item ends with exactly one of the
                // three flags set.
                if (count > 1) {
                    item.isJobNameRepeat = true
                    item.isCanConvert = false
                    item.isIncomplete = false
                }
            }
        }

        return data
    }

    /**
     * Returns true at the first required field that is missing, and false only when every check
     * passes.
     */
    protected fun isIncompleteCheck(item: SaveEmpData): Boolean {
        //職缺名稱
        if (item.position0 == "") {
            return true
        }

        //工作內容
        if (item.dutyList.all { it == 0 }) {
            return true
        }

        //工作內容：條件的正確性
        if (checkDutyList(item.dutyList)) {
            return true
        }

        //地區
        if (item.workcity == 0) {
            return true
        }

        //工作時段
        if (item.worktime == 0) {
            return true
        }

        //薪資種類
        if (item.salaryType == 0) {
            return true
        }

        //需求人數
        if (item.persons == 0) {
            return true
        }

        if (item.expire.isEmpty()) {
            return true
        }

        // The online date is required only when the permission manager reports the job effective
        // date feature.
        if (HROnePermissionsManager.getInstance().isHasJobEffectiveDate) {
            if (item.online.isEmpty()) {
                return true
            }
        }

        // Only -1 counts as incomplete here; any other value passes.
        if (item.isSalesUndertakeCon == -1) {
            return true
        }

        if (item.isUndertakeWork == -1) {
            return true
        }

        return false
    }

    /**
     * Stops the frame loop while the fragment is not visible; only a new call to startAutoScroll
     * posts it again.
     */
    override fun onPause() {
        super.onPause()
        if (autoScrollRunnable != null) {
            ThreadUtils.handler.removeCallbacks(autoScrollRunnable!!)
        }
    }

    override fun onStop() {
        super.onStop()
        if (autoScrollRunnable != null) {
            ThreadUtils.handler.removeCallbacks(autoScrollRunnable!!)
        }
    }

    /**
     * Any earlier runnable is removed first so that two loops never draw at once; the 13 frames at
     * 200 ms make one cycle of about 2.6 s.
     */
    fun startAutoScroll() {
        if (autoScrollRunnable != null) {
            ThreadUtils.handler.removeCallbacks(autoScrollRunnable!!)
        }
        currentIndex = 0
        autoScrollRunnable = object : Runnable {
            override fun run() {
                // Wraps to the first frame after the thirteenth.
                if (currentIndex >= svgList.size) {
                    currentIndex = 0
                }
                loadSVG(svgList[currentIndex])
                currentIndex++
                ThreadUtils.handler.postDelayed(this, 200)
            }
        }
        ThreadUtils.handler.post(autoScrollRunnable!!)
    }

    private data class Empdata(
        val position0: String, val workcity: Int
    )
}
