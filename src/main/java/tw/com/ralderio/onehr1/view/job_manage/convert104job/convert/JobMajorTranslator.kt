/*
 * Turns free-text major descriptions into a list of integer major codes. On construction it reads
 * the cached major code tree from SharedPreferencesManager and flattens every third-level category
 * into a description-to-number map. translate then splits the input into fragments and collects
 * the number of each description that contains a fragment.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.convert

import android.content.Context

import com.lorderel.api.data.TalentData.search.FirstCategoryOutput
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput

import tw.com.ralderio.onehr1.utils.SharedPreferencesManager

class JobMajorTranslator(var mContext: Context) : JobTranslatorBase() {

    /**
     * Insertion-ordered, so codes in translate's result follow the order the categories were read;
     * a repeated description keeps the later number.
     */
    private val mapKV: MutableMap<String, Int> = LinkedHashMap<String, Int>()

    init {
        prepare()
    }

    override fun prepare() {
        val codeEntity = SharedPreferencesManager.getCodeMajorEntity(mContext!!)
        // With no cached entity or no category output, the map stays empty and every translate
        // call returns an empty list.
        if (codeEntity != null && codeEntity.categoryTCodeOutput != null) {
            val tcodeEntity = codeEntity.categoryTCodeOutput
            if (tcodeEntity.firstCategoryOutputList != null) {
                for (outputF in tcodeEntity.firstCategoryOutputList) {
                    outputF as FirstCategoryOutput
                    for (outputS in outputF.secondCategoryOutputList) {
                        for (output in outputS.thirdCategoryOutputList) {
                            val item = output as ThirdCategoryOutput
                            val name = item.description
                            var value = item.no
                            val tag = value.toInt()
                            if (name != null) {
                                mapKV.put(name, tag)
                            }

                        }
                    }
                }
            }
        }

    }

    fun translate(text: String): ArrayList<Int> {
        var resultList = ArrayList<Int>()
        // For example, "A相關、B及C" loses 相關, splits on 、 into "A" and "B及C", then on 及, giving the
        // fragments A, B and C.
        var jobs = text.replace("相關", "")
        var jobMajorList = jobs.split("、")
        for (jobMajorItem in jobMajorList) {
            for (item in jobMajorItem.split("及")) {
                for ((k, v) in mapKV) {
                    // Substring match: one fragment can add several codes, the same code can be
                    // added more than once, and an empty fragment adds nothing.
                    if (item.isNotEmpty() && k.contains(item)) {
                        resultList.add(v)
                    }
                }
            }
        }
        return resultList
    }

}
