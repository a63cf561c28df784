/*
 * Turns the text fields of a job posting (work nature, job name, hours, salary, headcount,
 * duration, postal code, duty text) into the numeric codes and formatted strings the job form
 * needs. Each function is stateless and is called on its own. Most lookups match the input text
 * against "code_label" strings from EmpERoles or EmpLayoutOutput lists. The part before the first
 * "_" is the numeric code and the part after it is the label to match. City and category lookups
 * parse a JSON string with Gson, and a miss usually falls back to a fixed value such as 0, 1 or a
 * constant date.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.helper

import com.lorderel.api.data.TalentData.job.EmpERoles
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput
import com.lorderel.api.data.TalentData.job.SalaryItem
import com.lorderel.api.data.TalentData.search.CategoryOutput
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import tw.com.ralderio.onehr1.data.CityZipNoData
import tw.com.ralderio.onehr1.data.JobInfoData
import tw.com.ralderio.onehr1.data.TypeDataOutput
import tw.com.ralderio.onehr1.data.Value
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager

object EmpDataSourceHelper {

    /**
     * 目的：取多個符合的電腦科的內容 根據傳入類型role選擇內容attributesList
     * @param role 電腦科role
     * @param empLayoutList json原始內容
     *@return attributesList array 陣列內容
     */
    private fun attributesList(role: Int?, empLayoutList: List<EmpERoles>?, type: String? = null): ArrayList<String> {
        // Collects the jobType lists (when type is "JobType") or else the mnd lists from every
        // entry whose geteRole equals role, keeping duplicates. A null list or no matching role
        // gives an empty list.
        val attributesList = ArrayList<String>()
        empLayoutList?.forEachIndexed { index, _ ->
            if (role == empLayoutList[index].geteRole()) {
                if (type == "JobType") {
                    empLayoutList[index].jobType?.let {
                        attributesList.addAll(
                            it
                        )
                    }
                } else {
                    empLayoutList[index].mnd?.let { attributesList.addAll(it) }
                }
            }
        }
        return attributesList
    }

    /**  目的：json轉換成小類陣列 CategoryList
     *  @param categoryOutput global 小類原始內容
     *  @return categoryList array 小類陣列內容
     */
    private fun getCategoryList(categoryOutput: CategoryOutput): List<ThirdCategoryOutput> {
        val categoryList = ArrayList<ThirdCategoryOutput>()
        val categoryT = ArrayList<FirstCategoryOutput>()
        // A null categoryTCodeOutput returns an empty list, and a null firstCategoryOutputList
        // leaves categoryT empty, which has the same result.
        if (categoryOutput.categoryTCodeOutput != null) {
            if (categoryOutput.categoryTCodeOutput.firstCategoryOutputList != null)
                categoryT.addAll(categoryOutput.categoryTCodeOutput.firstCategoryOutputList)
        } else {
            return categoryList
        }
        // Flattens the three category levels into one list, keeping their order.
        for (ca in categoryT) {
            for (cb in ca.secondCategoryOutputList) {
                for (cc in cb.thirdCategoryOutputList) {
                    categoryList.add(cc)
                }
            }
        }
        return categoryList
    }

    /**
     * 目的：獲取 Salary 的數字，取不到數字時為 0.1
     * @param workTreatment Salary 的字串
     * @return Salary 數字
     */
    private fun getSalaryAbove(workTreatment: String): List<Double> {
        // Takes the first run of digits with optional comma thousands groups, e.g. "from 35,000
        // up" gives "35000" and then 35000.0. Text with no digits gives 0.0.
        val salary = """\d+(,\d{3})*""".toRegex().find(workTreatment)?.value?.replace(",", "")?.toDouble() ?: 0.0
        // A parsed zero, whether from no digits or from a literal "0", becomes 0.1, so the list
        // never holds 0.0.
        return if (salary == 0.0) listOf(0.1) else listOf(salary)
    }

    /**
     * @param categoryJson category argument
     * @return JobTypeList array  jobType 陣列
     */
    private fun jobPropertyList(categoryJson: String): ArrayList<Value> {
        val jobPropertyList = ArrayList<Value>()
        jobPropertyList.addAll(Gson().fromJson(categoryJson, TypeDataOutput::class.java).category)
        return jobPropertyList
    }

    fun getAttributesBigNo(categoryJson: String, workNature: String): Int {
        // When "高階" appears, a copy with it replaced by "中高階" is also searched for keys.
        val strWorkNature = if (workNature.contains("高階")) {
            workNature.replace("高階", "中高階")
        } else {
            ""
        }
        // The first category in list order whose key occurs in the rewritten copy, the part before
        // the first "-", or the whole text wins. No match returns 1.
        val workTyp = jobPropertyList(categoryJson)?.firstOrNull {
            strWorkNature.contains(it.key) ||
                        workNature.substringBefore("-").contains(it.key) ||
                        workNature.contains(it.key)
        }
        return workTyp?.value ?: 1
    }

    /**
     * 有職缺有效日期權限時為 60 天後的日期，否則為固定日期
     */
    fun getEffectiveDeadline(): String? {
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)
        return if (HROnePermissionsManager.getInstance().isHasJobEffectiveDate) {
            val expireDate = (System.currentTimeMillis() - 5000)
            // Now minus 5 seconds, plus 60 days. The trailing 60L makes the last multiplication
            // Long, since 5,184,000,000 ms would overflow Int.
            val expireDate60Days = expireDate + 1000 * 60 * 60 * 24 * 60L
            sdf.format(Date(expireDate60Days).time)
        } else {
            "2077/07/07"
        }
    }

    /**
     * 根據電腦科role和JobType取相對應的Job值
     * @param role 電腦科role
     * @param workNature workTyp 字串
     * @param empLayoutList json原始內容
     * @return workTyp Int型態
     */

    fun getEmpAttributesMiddleType(role: Int?, workNature: String, empLayoutList: List<EmpERoles>?): Int {
        var workTyp = 0
        val attributesMiddleTypeList = attributesList(role, empLayoutList, "JobType")
        // With a "-", only the text after the first "-" is used, split on "、" after the two
        // replacements. A label counts only when it equals one part exactly, e.g. entries "1_兼職"
        // and "2_暑期" with "X-工讀、暑假" sum to 3.
        if (workNature.contains("-")) {
            val workNatures = workNature
                .replace("工讀", "兼職")
                .replace("暑假", "暑期")
                .substringAfter("-").trimStart().split("、")
            val attributesToList = attributesMiddleTypeList.filter { attributes -> workNatures.contains(attributes.substringAfter("_")) }
            attributesToList.map { workTyp += it.substringBefore("_").toInt() }
        } else {
            // Without a "-", every JobType code for the role is summed. A non-numeric code part
            // makes toInt throw.
            attributesMiddleTypeList.map {
                workTyp += it.substringBefore("_").toInt()
            }
        }
        return workTyp
    }

    /**
     * 根據電腦科role和Mnd取相對應的JobNo值
     * @param role 電腦科role
     * @param jobName jobName 字串
     * @param empLayoutList json原始內容
     * @return jobNo Int型態
     */

    fun getEmpAttributesSmallType(role: Int?, jobName: String, empLayoutList: List<EmpERoles>?): Int {
        var no = 1
        // Each mnd label, after the two replacements, is used as a regex, so metacharacters in
        // labels take effect. The last entry that matches jobName sets the code, and 1 is kept
        // when none matches.
        attributesList(role, empLayoutList).map {
            val empX = it.substringAfter("_")
                .replace("學生實習", "實習").replace("實習生", "實習").toRegex()
            if (empX.containsMatchIn(jobName)) no = it.substringBefore("_").toInt()
        }
        return no
    }

    /**
     *個別條件所對應到的聘期
     * @param empList emp 陣列內容
     * @param workDay workDay 字串
     * @return 到期日 字串
     */

    fun getExpireData(empList: EmpLayoutOutput?, workDay: String): String {
        val jobDate = workDay.replace("兩", "二")
        // Uses the first expire entry whose label contains the bracket-free text. Matching is by
        // containment, not equality.
        val mapNo = empList?.expire?.firstOrNull { jobDate.replace("[", "").replace("]", "") in it.substringAfter("_") }
        // Looks up the expireDate entry whose code part contains that expire code, e.g. "3_X" then
        // "3_Y" returns "Y". Containment means code "1" also matches "10". A miss returns
        // "1911/1/1".
        return empList?.expireDate?.firstOrNull { mapNo?.substringBefore("_").toString() in it.substringBefore("_") }?.substringAfter("_")
            ?: "1911/1/1"
    }

    /**
     * 取與管理人數最接近的 corpStaff 代碼
     * @param empList emp 陣列內容
     * @param managePeopleNum 管理人數 字串
     * @return corpStaff 代碼 Int
     */
    fun getManagementPersonNum(empList: EmpLayoutOutput?, managePeopleNum: String): Int {
        // Reads the number after the first "_" of each corpStaff entry, using 0 when there is
        // none.
        val corpStaff = empList?.corpStaff?.map {
            "_(\\d+)".toRegex().find(it)?.groupValues?.get(1)?.toIntOrNull() ?: 0
        }
        val number = "\\d+".toRegex().find(managePeopleNum)?.value?.toInt() ?: 0
        // Picks the number nearest to the first number in the text, with ties going to the earlier
        // entry. For numbers 10, 50, 100 and text "30", both 10 and 50 are 20 away, so 10 is
        // chosen.
        val manPeopleNum = corpStaff?.minByOrNull { abs(it - number) } ?: 0
        // A nearest value of 0, a null list or a list with no digits returns 0.
        if (manPeopleNum != 0 && empList != null) {
            empList.corpStaff?.let { staffList ->
                var no = 0
                // The last entry whose number equals the chosen one supplies the code.
                staffList.forEach {
                    if ("_(\\d+)".toRegex().find(it)?.groupValues?.get(1)?.toIntOrNull() == manPeopleNum) no = it.substringBefore("_").toInt()
                }
                return no
            }
        }
        return 0
    }

    /**
     * 取職缺需要適合的人數
     * @param personRange 人數範圍 字串
     * @return 人數 Pair 型態
     */

    fun getPersonsRange(personRange: String): Pair<Int, Int> {
        // "不限" is checked first and gives (99, 0). "2~5人" gives (2, 5), and "3人" gives (3, 0).
        // Text matching no pattern yields zeros.
        return when {
            personRange.contains("不限") -> {
                Pair(99, 0)
            }

            personRange.contains("~") -> {
                val regex = """(\d+)~(\d+)人""".toRegex()
                val groupValues = regex.find(personRange)?.groupValues
                val p1 = groupValues?.getOrNull(1)?.toInt() ?: 0
                val p2 = groupValues?.getOrNull(2)?.toInt() ?: 0
                Pair(p1, p2)
            }

            else -> {
                val regex = """(\d+)人""".toRegex()
                val moreOrless = regex.find(personRange)?.groupValues?.getOrNull(1)?.toInt() ?: 0
                Pair(moreOrless, 0)
            }
        }
    }

    /**
     * 取職缺薪資範圍
     * @param data data type JobInfoData
     * @param workTreatment workTreatment 字串
     * @return 職缺薪資範圍 陣列
     */
    fun getSalaryRange(data: JobInfoData.JobInfoDataItem.BaseSalary.Value, workTreatment: String): List<Double> {
        return when {
            // "面議" wins over any numeric values and yields the fixed single value 40000.0.
            workTreatment.contains("面議") -> {
                listOf("40000".toDouble())
            }

            // A range is returned only when both bounds are nonzero. Otherwise one value is parsed
            // from the text.
            data.minValue != 0.0 && data.maxValue != 0.0 -> {
                listOf(data.minValue, data.maxValue)
            }

            else -> {
                getSalaryAbove(workTreatment)
            }
        }
    }

    /**
     * 取得salaryType及年薪或範圍
     * @param salary 薪資範圍 字串
     * @param empList emp 陣列內容
     * @return salaryType Int
     */

    fun getSalaryTypeAndNo(salary: String, empList: List<SalaryItem>?): Int {
        // The first SalaryItem whose name occurs in the text gives the type, and the default is 1.
        return empList?.firstOrNull { salary.contains(it.name) }?.type ?: 1
    }

    /**
     * @return Calendar.getInstance.time 字串
     */

    fun getToday(): String {
        val calendar = Calendar.getInstance()
        val date = calendar.time
        // Formats the current date in the default time zone.
        return SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).format(date)
    }

    /**
     *取得代碼條件相對應的地區代碼
     * @param jsonString city argument
     * @param postalCode postalCode 字串
     * @return cityNo int
     */

    fun getWorkCityNo(jsonString: String, postalCode: String): Int {
        val cityData: CityZipNoData = Gson().fromJson(jsonString, CityZipNoData::class.java)
        // The zip must equal postalCode exactly. districtCode.toInt throws on non-numeric text,
        // and a miss returns 0.
        return cityData.firstOrNull {
            it.zip == postalCode
        }?.districtCode?.toInt() ?: 0
    }

    /**取多個符合的小類內容
     * @param jobType jobType 字串
     * @param categoryOutput categoryData 陣列內容
     * @return  Array
     */
    fun getWorkDutyList(jobType: String, categoryOutput: CategoryOutput): List<Int> {
        val dutyText = jobType.replace("[", "").replace("]", "")
        val doTypelist = arrayListOf<Int>()
        // Adds the no of every third-level category whose description occurs in the bracket-free
        // text, in category order.
        getCategoryList(categoryOutput).filter {
            dutyText.contains(it.description)
        }.map {
            doTypelist.add(it.no.toInt())
        }
        // Pads with zeros to five entries. More than five matches are kept and not truncated.
        for (add in doTypelist.size until 5) {
            doTypelist.add(0)
        }
        return doTypelist
    }

    /**
     * 計算符合工作時段的代碼總和
     * @param empList emp 陣列內容
     * @param workHours workHours 字串
     * @return workTimeNoTotal Int
     */
    fun getWorkTimeNoTotal(empList: EmpLayoutOutput?, workHours: String): Int {
        val empWorktime = empList?.worktime?.map {
            // "假日班" ends with "日班", so without this rewrite, hours matching "日班" would also count
            // code 8.
            if (it == "8_假日班") "8_假日" else it
        }

        // Keeps each label that occurs in workHours.
        val workTimes = empWorktime?.map {
            it.substringAfter("_")
        }?.filter {
            workHours.contains(it)
        }

        // Sums the codes of entries ending with any kept label, with a non-numeric code counting
        // 0. For ["1_日班", "8_假日班"] and "日班", the total is 1.
        return empWorktime?.filter { all ->
            if (workTimes != null) {
                workTimes.any {
                    all.endsWith(it)
                }
            } else {
                false
            }
        }?.map {
            it.substringBefore("_").toIntOrNull() ?: 0
        }?.sum() ?: 0
    }
}
