/*
 * Parses salary text into a SalaryInfo holding bounds, a pay-type code and flags. Construction
 * loads the salary list into mapKV through splitData. translate strips 元 and 以上, returns fixed
 * values for 待遇面議, takes the first mapKV key found in the text as the type and removes it, then
 * parses the remaining ~ range.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.convert

import com.lorderel.api.data.TalentData.job.EmpLayoutOutput

class JobSalaryTranslator(var empLayoutStruct: EmpLayoutOutput) : JobTranslatorBase() {
    data class SalaryInfo(val maxValue: Double, val minValue: Double, val type: Int, val isPublic: Boolean, val isMore: Boolean)

    private val mapKV: MutableMap<String, Int> = LinkedHashMap<String, Int>()

    init {
        prepare()
    }

    override fun prepare() {
        if (empLayoutStruct != null) {
            if (empLayoutStruct.salary != null && empLayoutStruct.salary.isNotEmpty()) {
                val dataArray = empLayoutStruct.salary
                val dataArraySplit = this.splitData(dataArray)
                if (dataArraySplit != null) {
                    dataArraySplit.forEach {
                        mapKV.put(it.dataString, it.datanum)
                    }
                }
            }
        }
    }

    fun translate(text: String): SalaryInfo? {
        var type = 0

        val isMore = text.contains("以上")
        var salaryString = text.replace("元", "")
        salaryString = salaryString.replace("以上", "")

        // 待遇面議
        if (salaryString.contains("待遇面議")) {
            // Returned before the type lookup, always with type 1, isPublic false and isMore true.
            return SalaryInfo(40000.0, 40000.0, 1, false, true)
        }

        // Keys are tried in insertion order and the first contained key wins. With no match, type
        // stays 0.
        for ((k, v) in mapKV) {
            if (salaryString.contains(k)) {
                type = v
                salaryString = salaryString.replace(k, "")
                break
            }
        }

        // If mapKV held 月薪 mapped to 50, "月薪30,000~40,000元" gives type 50, min 30000.0 and max
        // 40000.0. With 以上, max stays 0.0.
        var result = salaryString.split("~")
        val minSalary = result.firstOrNull()?.replace(",", "")?.toDoubleOrNull() ?: 0.0
        var maxSalary = 0.0
        if (!isMore && result.size == 2) {
            result.lastOrNull()?.let {
                maxSalary = it.replace(",", "").toDoubleOrNull() ?: 0.0
            }
        }

        return SalaryInfo(maxSalary, minSalary, type, false, isMore)
    }
}
