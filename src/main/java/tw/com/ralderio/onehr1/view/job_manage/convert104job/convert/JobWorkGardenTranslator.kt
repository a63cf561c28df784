/*
 * Merges the three garden option lists of an EmpLayoutOutput into one text-to-code map at
 * construction. translate then returns the code of the first option whose text appears in the
 * input. Lists that are null or empty are skipped.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.convert

import com.lorderel.api.data.TalentData.job.EmpLayoutOutput

class JobWorkGardenTranslator(var empLayoutStruct: EmpLayoutOutput): JobTranslatorBase() {
    private val mapKV: MutableMap<String, Int> = mutableMapOf()


    init {
        prepare()
    }

    override fun prepare() {
        empLayoutStruct?.apply {
            val gardenRequireObj1 = this.garden1
            val gardenRequireObj2 = this.garden2
            val gardenRequireObj3 = this.garden3

            // The three blocks run in order into the same map, so an option text present in two
            // lists ends up with the code from the later list.
            if (gardenRequireObj1 != null && !gardenRequireObj1.isEmpty()) {
                val need1 = gardenRequireObj1
                val validSiteRequire = splitData(need1)
                if (validSiteRequire != null) {
                    for (data in validSiteRequire) {
                        mapKV.put(data.dataString, data.datanum)
                    }
                }
            }
            if (gardenRequireObj2 != null && !gardenRequireObj2.isEmpty()) {
                val need2 = gardenRequireObj2
                val validSiteRequire = splitData(need2)
                if (validSiteRequire != null) {
                    for (data in validSiteRequire) {
                        mapKV.put(data.dataString, data.datanum)
                    }
                }
            }
            if (gardenRequireObj3 != null && !gardenRequireObj3.isEmpty()) {
                val need3 = gardenRequireObj3
                val validSiteRequire = splitData(need3)
                if (validSiteRequire != null) {
                    for (data in validSiteRequire) {
                        mapKV.put(data.dataString, data.datanum)
                    }
                }
            }
        }
    }

    fun translate(text: String) : Int? {
        // Options are tried in insertion order, garden1 first. A short option text contained in a
        // longer one can match before the longer option is reached.
        for ((formula, res) in mapKV) {
            if (text.contains(formula)) {
                return  res
            }
        }
        // Null when nothing matches, including when all three lists were empty.
        return null
    }
}
