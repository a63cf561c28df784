/*
 * Converts education-requirement text into one grade code using the layout's grade list. prepare,
 * run from init, maps each entry's text to its number. translate removes "以上", splits on "、" and
 * ORs together the numbers of all pieces that match.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.convert

import com.lorderel.api.data.TalentData.job.EmpLayoutOutput

//教育程度

class JobGradeTranslator(var empLayoutStruct: EmpLayoutOutput): JobTranslatorBase(){

    data class GradeInfo (
        // 教育程度
        val restrictionOfGradeNo: Int,
        // 學生
        val restrictionOfStudyStatusNo: Int
    )

    private val mapKV = mutableMapOf<String, Int>()

    init {
        prepare()
    }

    override fun prepare() {
        if (empLayoutStruct != null) {
            val gradeString = empLayoutStruct.grade
            if (gradeString != null && !gradeString.isEmpty()) {
                var listRank = splitData(gradeString)
                listRank.forEach { it ->
                    mapKV[it.dataString] = it.datanum
                }
            }
        }
    }

    fun translate(text: String): GradeInfo?{
        var text = text
        if(text.contains("以上"))
            text = text.replace("以上", "")

        var finalNumber = 0
        text.split("、").let {
            for(item in it){
                mapKV[item]?.let {
                    // For example, pieces mapped to 2 and 8 give 10. Repeating a piece does not
                    // change the result.
                    finalNumber = finalNumber or it
                }
            }
        }

        // If no piece matches, the total stays 0 and null is returned, so a grade entry whose
        // number is 0 can never be reported on its own.
        if(finalNumber == 0) return null

        // restrictionOfStudyStatusNo is always 0 here.
        return GradeInfo(
            finalNumber,
            0
        )
    }
}
