/*
 * Builds a text-to-code map from the worktime list of an EmpLayoutOutput at construction.
 * translate ORs together the codes of every option found in the input, so one result can carry
 * several work times.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.convert

import com.lorderel.api.data.TalentData.job.EmpLayoutOutput

class JobWorkTimeTranslator (var empLayoutStruct: EmpLayoutOutput): JobTranslatorBase() {
    private val mapKV: MutableMap<String, Int> = mutableMapOf()

    init {
        prepare()
    }



    override fun prepare() {
        empLayoutStruct?.apply {
            if (!this.worktime.isEmpty()) {
                val need = this.worktime
                val validWorkTime = splitData(need)
                if (validWorkTime != null) {
                    for (data in validWorkTime) {
                        mapKV.put(data.dataString, data.datanum)
                    }
                }
            }
        }
    }

    // Combines the codes of all work times found in the "/"-separated text as bit flags
    fun translate(text: String ) : Int {
        var res = 0
        val split = text.split("/")
        for (worktime in split) {
            var input = worktime
            // "假日班" is handled first and cut from the segment, so no other option whose text is
            // contained in it is counted again from the same words.
            if (mapKV.containsKey("假日班") && input.contains("假日班")) {
                val itemNo = mapKV.get("假日班")
                if (itemNo != null) {
                    res = res or itemNo
                    input = input.replace("假日班", "")
                }

            }
            // Every matching option adds its bits, not only the first one. Codes 1 and 4 matched
            // together give 5, and repeats change nothing.
            for ((formula, svrTime) in mapKV) {
                if (input.contains(formula)) {
                    res = res or svrTime
                }
            }
        }
        // 0 means no option matched, including for empty text.
        return res
    }
}
