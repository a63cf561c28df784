/*
 * Maps business-trip text to a code from the layout's businessTrip list. prepare runs from init
 * and fills mapKV with each splitData entry's text and number. translate splits the input on
 * full-width commas and returns the code of the first piece that matches, or null if none match.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.convert

import com.lorderel.api.data.TalentData.job.EmpLayoutOutput

/** 出差外派 */
class JobEvectionTranslator(var empLayoutStruct: EmpLayoutOutput): JobTranslatorBase(){

    private val mapKV = mutableMapOf<String, Int>()

    init {
        prepare()
    }

    override fun prepare() {
        if (empLayoutStruct != null) {
            val businessTripString = empLayoutStruct.businessTrip
            if (businessTripString != null && !businessTripString.isEmpty()) {
                var listRank = splitData(businessTripString)
                // If two entries share the same text, the later one overwrites the earlier.
                listRank?.forEach { it ->
                    mapKV[it.dataString] = it.datanum
                }
            }
        }
    }

    fun translate(text: String): Int?{
        text.split("，").let {
            for(item in it){
                mapKV[item]?.let {
                    return it
                }
            }
        }

        return null
    }
}
