/*
 * Base for the translators: subclasses override prepare and call it from their init blocks, then
 * use splitData to turn "number_text" strings into EmpSplitData.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.convert

import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData

open class JobTranslatorBase {
    open fun prepare() {

    }

    fun splitData(arrayList: List<String>): ArrayList<EmpSplitData> {
        var arrayResult = ArrayList<EmpSplitData>()
        arrayList.forEach {
            // The part before the first underscore must parse as an integer, or toInt throws. Text
            // after a second underscore is dropped, and with no underscore the text is empty.
            val split = it.split("_")
            if (split.size > 1) {
                val empSplit = EmpSplitData(split[0].toInt(), split[1])
                arrayResult.add(empSplit)
            } else {
                val empSplit = EmpSplitData(split[0].toInt(), "")
                arrayResult.add(empSplit)
            }
        }
        return arrayResult
    }
}
