/*
 * Maps text about how many people a job manages onto a level from 0 to 6. Two fixed phrases return
 * 6 or 0 directly. Otherwise the words 管理 and 人 are stripped, and a range, a 以下 form or a 以上 form
 * is parsed to a count and bucketed by threshold. At construction the corpStaff list is loaded
 * into mapKV through splitData.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.convert

import com.lorderel.api.data.TalentData.job.EmpLayoutOutput

class JobManagementTranslator(var empLayoutStruct: EmpLayoutOutput) : JobTranslatorBase() {

    /**
     * Buckets a count: 1 to 10 gives 1, 11 to 20 gives 2, 21 to 50 gives 3, 51 to 101 gives 4, 102
     * and up gives 5, and zero or less gives 0.
     */
    private fun getManageCountSetting(count: Int): Int {
        return when {
            count > 101 -> 5
            count > 50 -> 4
            count > 20 -> 3
            count > 10 -> 2
            count > 0 -> 1
            else -> 0
        }
    }

    /**
     * Same thresholds as getManageCountSetting; applied to the upper bound of a range and to the
     * 以下 form.
     */
    private fun getManageMaxcountCountSetting(count: Int): Int {
        return when {
            count > 101 -> 5
            count > 50 -> 4
            count > 20 -> 3
            count > 10 -> 2
            count > 0 -> 1
            else -> 0
        }
    }

    private val mapKV: MutableMap<String, Int> = LinkedHashMap<String, Int>()

    init {
        prepare()
    }

    override fun prepare() {
        if (empLayoutStruct != null) {
            val dataArray = empLayoutStruct.corpStaff
            val dataArraySplit = this.splitData(dataArray)
            if (dataArraySplit != null) {
                dataArraySplit.forEach {
                    mapKV.put(it.dataString, it.datanum)
                }
            }
        }
    }

    fun translate(text: String): Int? {
        if (text.contains("管理人數未定")) {
            return 6
        }
        if (text.contains("不需負擔管理責任")) {
            return 0
        }

        var corpStaff = text.replace("管理", "")
        corpStaff = corpStaff.replace("人", "")
        // For "管理5-10人" the text becomes "5-10", and the upper part 10 is bucketed to 1. A missing
        // or non-numeric upper part falls through to null.
        if (corpStaff.contains("-")) {
            val corpStaffList = corpStaff.split("-")
            val count = corpStaffList.getOrNull(1)?.toIntOrNull()
            if (count != null) {
                return getManageMaxcountCountSetting(count)
            }
        } else if (corpStaff.contains("以下")) {
            val count = corpStaff.replace("以下", "").toIntOrNull()
            if (count != null) {
                return getManageMaxcountCountSetting(count)
            }
        } else if (corpStaff.contains("以上")) {
            val count = corpStaff.replace("以上", "").toIntOrNull()
            if (count != null) {
                return getManageCountSetting(count)
            }
        }
        // Reached when no form matched or its number failed to parse.
        return null
    }
}
