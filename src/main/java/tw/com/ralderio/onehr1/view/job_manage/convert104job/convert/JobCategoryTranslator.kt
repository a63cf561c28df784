/*
 * Maps job category descriptions to category numbers, taken from the third level of a stored
 * category tree when the object is built. translate keeps exact matches. Only if there are none
 * does it fall back to descriptions found inside each text. It then pads the list with zeros.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.convert

import android.content.Context
import com.lorderel.api.data.TalentData.search.CategoryOutput
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager

class JobCategoryTranslator(
    var mContext: Context,
) : JobTranslatorBase() {
    /**
     * A description that appears twice keeps the number of its last occurrence.
     */
    private val mapKV = mutableMapOf<String, Int>()

    init {
        prepare()
    }

    override fun prepare() {
        // 職務分類
        val codeDutyNMEntity: CategoryOutput? = SharedPreferencesManager.getCodeDutyNMEntity(mContext)
        codeDutyNMEntity?.categoryTCodeOutput?.firstCategoryOutputList?.forEach {
            it.secondCategoryOutputList.forEach {
                it.thirdCategoryOutputList.forEach {
                    val key = it.description
                    if (key != null) {
                        val value = it.no
                        mapKV.put(key, value.toInt())
                    }
                }
            }
        }
    }

    fun translate(texts: List<String>): List<Int> {
        val result = mutableListOf<Int>()
        for (key in texts) {
            val value = mapKV[key]
            if (value != null) {
                result.add(value.toInt())
            }
        }
        // For example, text "資深工程師" matches key "工程師". One text can add several numbers.
        if (result.isEmpty()) {
            for (key in texts) {
                for (tmp in mapKV.keys) {
                    if (key.contains(tmp)) {
                        val value = mapKV[tmp]
                        if (value != null) {
                            result.add(value.toInt())
                        }
                    }
                }
            }
        }
        // Pads with zeros to at least five entries, so two results gain three zeros. Lists longer
        // than five are not cut.
        for (i in result.size until 5) {
            result.add(0)
        }
        return result
    }
}
