/*
 * Turns the experience and experience-up option lists of an EmpLayoutOutput into text-to-code maps
 * once at construction. translate maps free text to a pair of codes. It first strips any matching
 * "at least" option, then normalizes the rest and looks it up as an exact key.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.convert

import com.lorderel.api.data.TalentData.job.EmpLayoutOutput

class JobWorkExperienceTranslator(var empLayoutStruct: EmpLayoutOutput): JobTranslatorBase() {
    private val mapKVExp: MutableMap<String, Int> = mutableMapOf()
    private val mapKVLeast: MutableMap<String, Int> = mutableMapOf()

    init {
        prepare()
    }

    override fun prepare() {
        empLayoutStruct?.apply {
            val needExperience = this.experience
            val needExperienceUp = this.experienceUp
            // If either list is null, !! throws and construction fails.
            val expSplit = splitData(needExperience!!)
            for (data in expSplit) {
                mapKVExp.put(data.dataString, data.datanum)
            }
            val expUpSplit = splitData(needExperienceUp!!)
            for (data in expUpSplit) {
                mapKVLeast.put(data.dataString, data.datanum)
            }
        }
    }

    data class WorkExperienceInfo(val experienceNo: Int, val experienceAtLeastNo: Int) //依照104定義的代碼

    fun translate(text: String) : WorkExperienceInfo? {
        var posLimitResName = text
        var leastCode = 0
        /**
         * Each matching option is cut from the text. When several match, the last one in map order
         * sets leastCode, which stays 0 when none match.
         */
        for ((leastStr, leastNo) in mapKVLeast) {
            if (posLimitResName.contains(leastStr)) {
                leastCode =  leastNo
                posLimitResName = posLimitResName.replace(leastStr, "")
            }
        }
        // Normalize "N年" to the "N年工作經驗" form used as the lookup key
        if (!posLimitResName.contains("年工作經驗")) {
            if (posLimitResName.contains("年")) {
                // Every "年" is replaced, so "3年" becomes "3年工作經驗".
                posLimitResName = posLimitResName.replace("年", "年工作經驗")
            }
        }
        val posLimitCode = mapKVExp.get(posLimitResName)
        if (posLimitCode != null) {
            return WorkExperienceInfo(posLimitCode!!, leastCode!!)
        } else {
            // Null whenever the normalized text is not exactly a key, even if a least option
            // matched.
            return null
        }
    }
}
