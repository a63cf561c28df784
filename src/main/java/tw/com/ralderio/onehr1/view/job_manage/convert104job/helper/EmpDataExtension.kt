/*
 * Extension functions that fill one SaveEmpData job record from a parsed JobInfoDataItem, the
 * stored company preferences and the EmpLayoutOutput option lists. Most converters pull one
 * sub-section's text with HtmlParseHelper.descriptionFromSubTitle, keyed by the caller's
 * parameter, and pass it to EmpDataSourceHelper to turn into codes or numbers. convertDutyList
 * reads role, so convertJobCategory must run first on the same record.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.helper

import android.text.Html
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput
import com.lorderel.api.data.TalentData.job.SaveEmpData
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.data.JobInfoData.JobInfoDataItem
import tw.com.ralderio.onehr1.utils.JsonParserUtils
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.utils.Utils
import tw.com.ralderio.onehr1.view.job_manage.EditJobHandler

/**
 * 公司資料(聯絡人/電話/傳真/EMAIL)
 */
fun SaveEmpData.companyBasicInfo(baseActivity: BaseActivity) {

    // organNo is always overwritten, unlike the contact fields below.
    organNo = SharedPreferencesManager.getOrganNo(baseActivity)

    // Only fields equal to the empty string are filled from preferences; a field that already
    // holds text keeps it.
    val emptyLayout = ""

    if (contact==emptyLayout){
        contact = SharedPreferencesManager.getContactPersonName(baseActivity)
    }
    if (tel1==emptyLayout){
        tel1= SharedPreferencesManager.getTel1(baseActivity)
    }
    if (tel2==emptyLayout){
        tel2= SharedPreferencesManager.getTel2(baseActivity)
    }
    if (tel3==emptyLayout){
        tel3= SharedPreferencesManager.getTel3(baseActivity)
    }
    if (fax1==emptyLayout){
        fax1= SharedPreferencesManager.getFax1(baseActivity)
    }
    if (fax2==emptyLayout){
        fax2= SharedPreferencesManager.getFax2(baseActivity)
    }
    if (mobile==emptyLayout){
        mobile= SharedPreferencesManager.getMobile(baseActivity)
    }
    if (email==emptyLayout){
        email= SharedPreferencesManager.getContectEmail(baseActivity)
    }

}

/**
 * 日期資訊
 */
fun SaveEmpData.dateInfo(){
    dateIn=EmpDataSourceHelper.getToday()
    deadline=EmpDataSourceHelper.getEffectiveDeadline()
    online=EmpDataSourceHelper.getToday()
}

/**
 * 是否可遠端上班
 */
fun SaveEmpData.convertWorkFromHome(data:JobInfoDataItem,parameter:String){
    val workFromHomeDes=HtmlParseHelper.descriptionFromSubTitle(data,parameter)
    // An empty description and the literal "[]" both count as no remote work; any other text sets
    // 1.
    workFromHome=if (workFromHomeDes.isNotEmpty() && workFromHomeDes!="[]") 1 else 0
}

/**
 * 管理人數
 */
fun SaveEmpData.convertDescriptionManagement(jobInfo:JobInfoDataItem,empList: EmpLayoutOutput?,parameter:String){
    val managementDes=HtmlParseHelper.descriptionFromSubTitle(jobInfo,parameter)
    management=EmpDataSourceHelper.getManagementPersonNum(empList,managementDes)

}

/**
 * 到期日
 */
fun SaveEmpData.convertDescriptionExpire(jobInfo:JobInfoDataItem,empList: EmpLayoutOutput?,parameter:String){
    val expireDes=HtmlParseHelper.descriptionFromSubTitle(jobInfo,parameter)
    expire=EmpDataSourceHelper.getExpireData(empList,expireDes)
}


/**
 * 工作內容
 */
fun SaveEmpData.convertDescriptionWorkContent(data:JobInfoDataItem,parameter:String){
    val desContentHtml=HtmlParseHelper.formatHtmlText(data)
    // The work content is the text between the 【parameter】 heading and the "- 職務類別：" marker, so
    // both must appear in that order or substring cannot take the range.
    val startIndex=desContentHtml.indexOf(("【${parameter}】")) + ("【${parameter}】").length
    val endIndex=desContentHtml.indexOf( "- 職務類別：")
    val workContent=desContentHtml.substring(startIndex,endIndex).trim()
        .replace("\n","<br>")
    matter= Html.fromHtml(workContent).toString()

}

/**
 * 徵才人數
 */
fun SaveEmpData.convertDescriptionPersonRange(jobInfo:JobInfoDataItem,parameter:String){
    val personsDes=HtmlParseHelper.descriptionFromSubTitle(jobInfo,parameter)
    val personsPair= EmpDataSourceHelper.getPersonsRange(personsDes)
    // The pair (99, 0) from getPersonsRange marks an unlimited headcount; unlimitedPersons is left
    // as it was for any other pair, and the pair is copied into persons and personsMax either way.
    if (personsPair.first==99 && personsPair.second==0){
        unlimitedPersons=1
    }
    persons=personsPair.first
    personsMax=personsPair.second
}

/**
 * 職務分類
 */
fun SaveEmpData.convertJobCategory(baseActivity: BaseActivity,empList: EmpLayoutOutput?,data:JobInfoDataItem,parameter:String){
    val scope=HtmlParseHelper.descriptionFromSubTitle(data,parameter)
    // role is set before jobType and mnd because both read it; mnd is matched against the job
    // title, not the scope text.
    role=EmpDataSourceHelper.getAttributesBigNo(SharedPreferencesManager.getCategorysRecordTypeJson(baseActivity),scope)
    jobType=EmpDataSourceHelper.getEmpAttributesMiddleType(role,scope,empList?.eRoles)
    mnd=EmpDataSourceHelper.getEmpAttributesSmallType(role,data.title,empList?.eRoles)
}

/**
 * 上班時間
 */
fun SaveEmpData.convertWorkHoursWorKTime(workHours:String,empList: EmpLayoutOutput?){

    // Splits at the first full-width comma, e.g. "日班，09:00~18:00" looks up worktime with "日班" and
    // stores "09:00~18:00" as worktimeDes.
    if (workHours.contains("，")){
        worktime=EmpDataSourceHelper.getWorkTimeNoTotal(empList,workHours.substringBefore("，"))
        worktimeDes=workHours.substringAfter("，")
    }else{
        worktime=EmpDataSourceHelper.getWorkTimeNoTotal(empList,workHours)
        worktimeDes=""
    }

}

/**
 * 須負責工作
 */
fun SaveEmpData.convertDutyList(baseActivity: BaseActivity,data:JobInfoDataItem,parameter:String){
    val description=HtmlParseHelper.descriptionFromSubTitle(data,parameter)
    // Uses the role code set by convertJobCategory to pick the category whose duties are matched.
    dutyList=EmpDataSourceHelper.getWorkDutyList(description,EditJobHandler.getCategoryEntity(baseActivity,role))

}

/**
 * 薪資
 */
fun SaveEmpData.convertBaseSalarySalary(data:JobInfoDataItem,empList: EmpLayoutOutput?,parameter:String){
    val description=HtmlParseHelper.descriptionFromSubTitle(data,parameter)
    // salaryHide is 1 whenever the text mentions 面議.
    salaryHide= if (description.contains("面議")) 1 else 0
    salaryType=EmpDataSourceHelper.getSalaryTypeAndNo(description,empList?.salaryMenu)
    val salaryRange=EmpDataSourceHelper.getSalaryRange(data.baseSalary.value,description)
    salary0=salaryRange.getOrNull(0) ?: 0.0
    salary1=salaryRange.getOrNull(1) ?: 0.0
    // For [30000.0], salary0 is 30000.0, salary1 falls back to 0.0 and salaryUp becomes 65536; a
    // range with two or more values sets salaryUp to 0.
    salaryUp=if (salaryRange.size>1) 0 else 65536
}

/**
 * 工作地點
 */
fun SaveEmpData.convertJobLocationWorkCity(baseActivity: BaseActivity,address:JobInfoDataItem.JobLocation.Address){
    // The city code is looked up by postal code in the city_zip_json raw resource.
    workcity=EmpDataSourceHelper.getWorkCityNo(JsonParserUtils.get(baseActivity, R.raw.city_zip_json),address.postalCode)
    workCityAddress=address.streetAddress
    // Locality and street are joined with no separator; if getLatLng returns null, workLat and
    // workLng keep their earlier values, and a missing entry becomes "0".
    val latLngList=Utils.getLatLng(baseActivity,address.addressLocality+address.streetAddress)
    if (latLngList != null) {
        workLat=latLngList.getOrNull(0) ?: "0"
        workLng=latLngList.getOrNull(1) ?: "0"
    }
}
