/*
 * Turns a scraped job posting (ConvertJobData) into a SaveEmpData record by passing each text
 * field through a matching translator and copying the results onto the model. Each translator is
 * created on first use and kept in a field, so later calls reuse its prepared lookup table. Most
 * translators are built from empLayout, which is read from DataManager, and the rest from the
 * Context. toEmploymentDetailModel starts from the base model given by
 * prepareEmploymentDetailModelForEdit, then fills it section by section; where a converter returns
 * null, the field keeps its earlier value.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.convert

import android.content.Context

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput
import com.lorderel.api.data.TalentData.job.SaveEmpData

import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.view.job_manage.convert104job.helper.ConvertJobData

class JobConverTool(var mContext: Context): JobTranslatorBase(){

    /** 轉換 */
    private var jobAttrTranslator: JobAttrTranslator? = null
    /**
     * The translator takes the layout as it is at the first call and keeps it, so later changes
     * stored under EMP_LAYOUT do not reach this cached instance.
     */
    fun convertJobAttr(text: String): JobAttrTranslator.JobAttrInfo? {
        if(jobAttrTranslator == null){
            jobAttrTranslator = JobAttrTranslator(empLayout, mContext)
        }

        return jobAttrTranslator?.translate(text)
    }

    /** 轉換 */
    private var jobCategoryTranslator: JobCategoryTranslator? = null
    /**
     * The returned list is assigned as is to dutyList in toEmploymentDetailModel.
     */
    fun convertJobCategory(texts: List<String>): List<Int>{
        if(jobCategoryTranslator == null){
            jobCategoryTranslator = JobCategoryTranslator(mContext)
        }

        return jobCategoryTranslator?.translate(texts) ?: listOf(0, 0, 0, 0, 0, 0, 0)
    }

    /** 轉換 */
    private var jobSalaryTranslator: JobSalaryTranslator? = null
    fun convertJobSalary(text: String): JobSalaryTranslator.SalaryInfo?{
        if(jobSalaryTranslator == null){
            jobSalaryTranslator = JobSalaryTranslator(empLayout)
        }

        return jobSalaryTranslator?.translate(text)
    }

    /** 轉換 */
    private var jobWorkTimeTranslator: JobWorkTimeTranslator? = null
    /**
     * Yields 0 instead of null when the text matches nothing, so worktime is always overwritten.
     */
    fun convertJobWorkTime(text: String): Int{
        if(jobWorkTimeTranslator == null){
            jobWorkTimeTranslator = JobWorkTimeTranslator(empLayout)
        }

        return jobWorkTimeTranslator?.translate(text) ?: 0
    }

    /** 轉換 */
    private var jobWorkCityTranslator: JobWorkCityTranslator? = null
    /**
     * This translator field is shared with convertWorkAddress, and whichever method runs first
     * creates it.
     */
    fun convertWorkCity(text: String): Int?{
        if(jobWorkCityTranslator == null){
            jobWorkCityTranslator = JobWorkCityTranslator(mContext)
        }

        return jobWorkCityTranslator?.translate(text)
    }

    /** 轉換 */
    fun convertWorkAddress(text: String): String?{
        // This repeats the null check so that one JobWorkCityTranslator serves both city and
        // address lookups.
        if(jobWorkCityTranslator == null){
            jobWorkCityTranslator = JobWorkCityTranslator(mContext)
        }

        return jobWorkCityTranslator?.translateToAddress(text)
    }

    /** 轉換 */
    private var jobWorkGardenTranslator: JobWorkGardenTranslator? = null
    fun convertWorkGarden(text: String): Int?{
        if(jobWorkGardenTranslator == null){
            jobWorkGardenTranslator = JobWorkGardenTranslator(empLayout)
        }

        return jobWorkGardenTranslator?.translate(text)
    }

    /** 轉換 */
    private var jobManagementTranslator: JobManagementTranslator? = null
    fun convertManagementCount(text: String): Int?{
        if(jobManagementTranslator == null){
            jobManagementTranslator = JobManagementTranslator(empLayout)
        }

        return jobManagementTranslator?.translate(text)
    }

    /** 轉換 */
    private var jobRequireEmployeeCountTranslator: JobRequireEmployeeCountTranslator? = null
    fun convertRequireEmployeeCount(text: String): JobRequireEmployeeCountTranslator.RequireEmployeeCountInfo?{
        if(jobRequireEmployeeCountTranslator == null){
            jobRequireEmployeeCountTranslator = JobRequireEmployeeCountTranslator(empLayout)
        }

        return jobRequireEmployeeCountTranslator?.translate(text)
    }

    /** 轉換 */
    private var jobCheckinDateTranslator: JobCheckinDateTranslator? = null
    fun convertCheckinDate(text: String): String?{
        if(jobCheckinDateTranslator == null){
            jobCheckinDateTranslator = JobCheckinDateTranslator(empLayout)
        }

        return jobCheckinDateTranslator?.translate(text)
    }

    /** 轉換 */
    private var jobGradeTranslator: JobGradeTranslator? = null
    fun converGrade(text: String): JobGradeTranslator.GradeInfo?{
        if(jobGradeTranslator == null){
            jobGradeTranslator = JobGradeTranslator(empLayout)
        }

        return jobGradeTranslator?.translate(text)
    }

    /** 轉換 */
    private var jobWorkExperienceTranslator: JobWorkExperienceTranslator? = null
    fun converWorkExperience(text: String): JobWorkExperienceTranslator.WorkExperienceInfo?{
        if(jobWorkExperienceTranslator == null){
            jobWorkExperienceTranslator = JobWorkExperienceTranslator(empLayout)
        }

        return jobWorkExperienceTranslator?.translate(text)
    }

    /** 轉換 */
    private var jobMajorTranslator: JobMajorTranslator? = null
    fun convertMajor(text: String): ArrayList<Int>?{
        if(jobMajorTranslator == null){
            jobMajorTranslator = JobMajorTranslator(mContext)
        }

        return jobMajorTranslator?.translate(text)
    }

    /** 轉換 */
    private var jobEvectionTranslator: JobEvectionTranslator? = null
    fun convertEvection(text: String): Int?{
        if(jobEvectionTranslator == null){
            jobEvectionTranslator = JobEvectionTranslator(empLayout)
        }

        return jobEvectionTranslator?.translate(text)
    }

    /**
     * The layout is fetched again on every access, not cached here. The cast throws if DataManager
     * holds no EmpLayoutOutput under EMP_LAYOUT, so that data must be loaded before any
     * layout-based converter is first used.
     */
    val empLayout: EmpLayoutOutput
        get() {
            return DataManager.getInstance(mContext).getData(DataManagerKey.EMP_LAYOUT) as EmpLayoutOutput
        }

    /**
     * A non-null model is changed in place and returned, not copied. email is always replaced by
     * the contact email from SharedPreferences, and recruit and allowCV are always set to fixed
     * values, whatever the model held before.
     */
    fun prepareEmploymentDetailModelForEdit(model: SaveEmpData?, jobTitle: String? = null): SaveEmpData {
        var tmpModel = if(model != null) model else SaveEmpData()
        if(jobTitle != null) tmpModel.position0 = jobTitle

        val contectEmail = SharedPreferencesManager.getContectEmail(mContext)
        val workCity = model?.workcity
        val cityNo = empLayout.cityNo

        tmpModel.email = contectEmail
        tmpModel.recruit = 0x900
        tmpModel.allowCV = 1

        return tmpModel
    }

    fun toEmploymentDetailModel(jobData: ConvertJobData): SaveEmpData{
        var employModel = prepareEmploymentDetailModelForEdit(null, jobData.contentName)

        employModel.position0 = jobData.contentName
        employModel.matter = jobData.jobDescription

        // 工作性質
        convertJobAttr(jobData.jobNature)?.let {
            // jobAttributeNo goes to role and jobTypeNo to jobType. Both stay untouched when the
            // nature text is not recognised.
            employModel.role = it.jobAttributeNo
            employModel.jobType = it.jobTypeNo
        }

        // 職務類別
        employModel.dutyList = convertJobCategory(jobData.jobCategories ?: listOf())

        // 上班時間
        employModel.worktime = convertJobWorkTime(jobData.workPeriod ?: "")

        // 薪資
        convertJobSalary(jobData.salary)?.let {
            // salaryUp is 0x10000 when the salary text is open-ended (isMore) and 0 otherwise.
            // salaryHide is cleared only when parsing succeeds.
            employModel.salaryHide = 0
            employModel.salaryUp = if(it.isMore) 0x10000 else 0x00000
            employModel.salary0 = it.minValue
            employModel.salary1 = it.maxValue
            employModel.salaryType = it.type
        }

        // 工作地點
        employModel.workCityAddress = ""
        // workCityAddress was just reset to an empty string, so it ends up empty rather than left
        // over when translateToAddress finds nothing. City, address and garden are all derived
        // from the same jobLocation text.
        convertWorkCity(jobData.jobLocation)?.let {
            employModel.workcity = it
        }
        convertWorkAddress(jobData.jobLocation)?.let {
            employModel.workCityAddress = it
        }
        convertWorkGarden(jobData.jobLocation)?.let {
            employModel.garden = it
        }

        // 需求人數
        convertRequireEmployeeCount(jobData.numberOfEmployees)?.let {
            // min goes to persons and max to personsMax.
            employModel.persons = it.min
            employModel.personsMax = it.max
        }

        // 管理責任
        convertManagementCount(jobData.managementResponsibility)?.let {
            employModel.management = it
        }

        // 到職日
        convertCheckinDate(jobData.startWorkingDay)?.let {
            employModel.expire = it
        }

        // 教育程度
        converGrade(jobData.educationRequirement)?.let {
            employModel.grade = it.restrictionOfGradeNo
        }

        // 工作經歷
        converWorkExperience(jobData.workExperience)?.let {
            // experienceNo goes to experience and experienceAtLeastNo to experienceUp.
            employModel.experience = it.experienceNo
            employModel.experienceUp = it.experienceAtLeastNo
        }

        // 科系
        convertMajor(jobData.majorRequirement)?.let {
            employModel.majorList = it
        }

        // 出差外派
        convertEvection(jobData.businessTrip)?.let { it ->
            employModel.evection = it
        }

        // 聯絡人
        employModel.contact = jobData.contactPerson
        // These replace the preference email and the mobile number only when the posting supplies
        // them. Otherwise the email set in prepareEmploymentDetailModelForEdit remains.
        jobData.contactEmail?.let { employModel.email = it }
        jobData.contactPhone?.let { employModel.mobile = it }

        return employModel
    }
}
