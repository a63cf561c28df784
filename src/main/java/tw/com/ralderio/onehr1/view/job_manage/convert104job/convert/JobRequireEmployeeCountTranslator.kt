/*
 * Parses a required-headcount text into max and min counts, where 不限 gives min 0 and max 99.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.convert

import com.lorderel.api.data.TalentData.job.EmpLayoutOutput

class JobRequireEmployeeCountTranslator(var empLayoutStruct: EmpLayoutOutput) : JobTranslatorBase() {
    data class RequireEmployeeCountInfo(val max: Int, val min: Int)

    init {
        prepare()
    }

    override fun prepare() {

    }

    fun translate(text: String): RequireEmployeeCountInfo {
        if (text == "不限") {
            return RequireEmployeeCountInfo(0, 99)
        }

        // "2~5人" gives min 2 and max 5. "3人" gives min 3 and max 0, and a non-numeric min falls
        // back to 1.
        var result = text.replace("人", "").split("~")
        val requinementMin = result.firstOrNull()?.toIntOrNull() ?: 1
        var requinementMax = 0
        if (result.size == 2) {
            result.lastOrNull()?.let {
                requinementMax = it.toIntOrNull() ?: 0
            }
        }
        // The constructor takes max first, then min.
        return RequireEmployeeCountInfo(requinementMax, requinementMin)
    }
}
