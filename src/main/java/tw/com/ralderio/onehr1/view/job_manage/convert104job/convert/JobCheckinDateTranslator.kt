/*
 * Turns check-in wording into a date string through two lookups built from the layout. expire maps
 * text to a number, and expireDate maps that number back to text.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.convert

import com.lorderel.api.data.TalentData.job.EmpLayoutOutput

class JobCheckinDateTranslator(
    var empLayoutStruct: EmpLayoutOutput
) : JobTranslatorBase() {
    private val mapKV = mutableMapOf<String, Int>()
    private val mapValue = mutableMapOf<Int, String>()

    init {
        prepare()
    }

    override fun prepare() {
        empLayoutStruct?.let { struct->struct.expire?.let { value->
            if (value.isNotEmpty()) {
                splitData(value)?.forEach { data ->
                    mapKV[data.dataString] = data.datanum
                }
            }
            /**
             * expireDate is read only when expire is non-null, even if expire is empty.
             */
            empLayoutStruct?.let { struct->struct.expireDate?.let { t->
                if (t.isNotEmpty()) {
                    splitData(t)?.forEach { data ->
                        mapValue[data.datanum] = data.dataString
                    }
                }
            } }
        } }
    }

    fun translate(text: String): String? {
        // "兩" becomes "二" so both spellings match the same key.
        val origin = text.replace("兩", "二")
        if (mapKV.containsKey(origin)) {
            return mapValue[mapKV[origin]]
        }
        // Unknown text falls back to the entry numbered 0, or null if there is none.
        return mapValue[0]
    }
}
