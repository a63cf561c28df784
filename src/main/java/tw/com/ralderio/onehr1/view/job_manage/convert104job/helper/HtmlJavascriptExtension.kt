/*
 * Scrapes job-listing pages shown in a WebView by injecting two JavaScript snippets: one clicks
 * the listing's next-page button, the other reads a job detail page into a JSON object. Two
 * WebView extension functions run these through evaluateJavascript and pass the results to
 * callbacks. Both script bodies are mutable top-level vars, so a layout stored under
 * DataManagerKey.JOB_IMPORTJOBLAYOUT (read as JobImportData) can replace them before the next run.
 * The detail result is decoded with Gson twice: first from the JavaScript string literal that
 * evaluateJavascript returns, then into ConvertJobData.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.helper

import android.os.Build
import android.webkit.WebView

import androidx.annotation.RequiresApi

import com.lorderel.CustomLib.framework.DataManager
import com.google.gson.Gson

import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.utils.LogInfo
import tw.com.ralderio.onehr1.view.job_manage.jobdata.JobImportData

/**
 * The script returns 'finish' when the button is missing or its parent link's href is "#", and
 * otherwise clicks the button and returns 'next page'; queryUrlList overwrites this var whenever a
 * stored layout exists.
 */
var companyNextPageInfo =
        """
        (function() {
          const nextPageButton = document.querySelector('button[data-gtm-job="下一頁"]');

          if (!nextPageButton) {
              return 'finish';
          }


          const isDisabled = nextPageButton.parentElement.getAttribute("href") === "#"
          if(isDisabled){
               return 'finish';
          }

          nextPageButton.click();
          return 'next page';
        })();
        """


/**
 * The script finds fields by matching h3 header text exactly after trimming, and missing elements
 * give empty strings; when a label appears twice the last match wins, because forEach keeps
 * overwriting value. The result is JSON.stringify output, so the callback receives it as a quoted
 * JSON string.
 */
var jobDetailInfo = """
    (function () {
    function getNodeValue(headName, headers) {
        let value = ''; // 預設值
        headers.forEach(header => {
            if (header.textContent.trim() === headName) {
                const targetElement = header
                    .closest('div.list-row.row.mb-2')
                    .querySelector('div.list-row__data div.t3.mb-0');
                if (targetElement) {
                    value = targetElement.textContent.trim();
                }
            }
        });
        return value;
    }

    function getNodeValue2(headName, headers) {
        let value = ''; // 預設值
        headers.forEach(header => {
            if (header.textContent.trim() === headName) {
                const targetElement = header
                    .closest('div.d-flex.mb-2')
                    .querySelector('div.job-contact-table__data');
                if (targetElement) {
                    value = targetElement.textContent.trim();
                }
            }
        });
        return value;
    }

    // 職缺名稱
    const contentNameElement = document.querySelector('h1.h3');
    const contentName = contentNameElement ? contentNameElement.textContent.trim() : '';

    // 工作內容
    const jobDescriptionElement = document.querySelector('div.job-description.col-12 p');
    const jobDescription = jobDescriptionElement ? jobDescriptionElement.textContent.trim() : '';

    // H3 Headers
    const headersH3 = document.querySelectorAll('div.list-row.row.mb-2 div.list-row__head h3');
    const contactHeaderH3 = document.querySelectorAll('div.d-flex.mb-2 div.job-contact-table__head h3');

    // 職務類別
    const jobCategoryElements = document.querySelectorAll('div.t3.mb-0.identity-type.d-inline-block.align-bottom > div > u');
    let jobCategories = [];
    jobCategoryElements.forEach(element => {
        jobCategories.push(element.textContent.trim());
    });

    // 工作待遇
    const salaryElement = document.querySelector('span.mr-2.text-primary.font-weight-bold');
    const salary = salaryElement ? salaryElement.textContent.trim() : '';

    // 工作詳細欄位
    const jobNature = getNodeValue("工作性質", headersH3);
    const jobLocation = getNodeValue("上班地點", headersH3);
    const managementResponsibility = getNodeValue("管理責任", headersH3);
    const businessTrip = getNodeValue("出差外派", headersH3);
    const workPeriod = getNodeValue("上班時段", headersH3);
    const vacationPolicy = getNodeValue("休假制度", headersH3);
    const startWorkingDay = getNodeValue("可上班日", headersH3);
    const numberOfEmployees = getNodeValue("需求人數", headersH3);
    const workExperience = getNodeValue("工作經歷", headersH3);
    const educationRequirement = getNodeValue("學歷要求", headersH3);
    const majorRequirement = getNodeValue("科系要求", headersH3);
    const languageRequirement = getNodeValue("語文條件", headersH3);
    const skillRequirement = getNodeValue("擅長工具", headersH3);
    const workSkill = getNodeValue("工作技能", headersH3);
    const otherConditions = getNodeValue("其他條件", headersH3);

    // 福利制度
    const benefitsElement = document.querySelector('div.row.benefits-description p');
    const benefits = benefitsElement ? benefitsElement.textContent.trim() : '';

    // 聯絡方式
    const contactElements = document.querySelectorAll('div.job-contact-table div.col.p-0.job-contact-table__data.t3.mb-0.text-break');
    let contacts = [];
    contactElements.forEach(element => {
        contacts.push(element.textContent.trim());
    });

    // 聯絡人資訊
    const contactPerson = getNodeValue2("聯絡人", contactHeaderH3);
    const contactEmail = getNodeValue2("E-mail", contactHeaderH3);
    const contactPhone = getNodeValue2("電洽", contactHeaderH3);

    // 兩週內應徵人數
    const applicationCountElement = document.querySelector('div.col.px-0.d-flex.align-items-center.align-middle.t3 > span:nth-child(2)');
    const applicationCountText = applicationCountElement ? applicationCountElement.textContent.trim() : '';
    const applicationCount = applicationCountText.replace('兩週內應徵人數 ', '');

    return JSON.stringify({
        contentName: contentName,
        jobDescription: jobDescription,
        jobCategories: jobCategories,
        salary: salary,
        jobNature: jobNature,
        jobLocation: jobLocation,
        managementResponsibility: managementResponsibility,
        businessTrip: businessTrip,
        workPeriod: workPeriod,
        vacationPolicy: vacationPolicy,
        startWorkingDay: startWorkingDay,
        numberOfEmployees: numberOfEmployees,
        workExperience: workExperience,
        educationRequirement: educationRequirement,
        majorRequirement: majorRequirement,
        languageRequirement: languageRequirement,
        skillRequirement: skillRequirement,
        workSkill: workSkill,
        otherConditions: otherConditions,
        benefits: benefits,
        contacts: contacts,
        contactPerson: contactPerson,
        contactEmail: contactEmail,
        contactPhone: contactPhone,
        applicationCount: applicationCount
    });
})();

        """

/**
 * Get Job Info Data List
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
fun WebView.getJobInfoDataList(infoData: (data: ConvertJobData?) -> Unit) {
    // The stored script replaces jobDetailInfo only when the current script text is empty; while
    // the built-in text is in place, the stored layout is not read here.
    if (jobDetailInfo.isEmpty() && DataManager.getInstance(this.context).getData(DataManagerKey.JOB_IMPORTJOBLAYOUT, true) != null) {
        // The as String cast throws ClassCastException if something other than a String was stored
        // under this key.
        val json = DataManager.getInstance(this.context).getData(DataManagerKey.JOB_IMPORTJOBLAYOUT, true) as String
        val data = Gson().fromJson(json, JobImportData::class.java)
        jobDetailInfo = data.jobInfo
    }
    // The callback runs later, and value is the JSON encoding of the script's return value, for
    // example a quoted string such as "{\"contentName\":...}" with its inner quotes escaped.
    evaluateJavascript(jobDetailInfo) { value ->
        val gson = Gson()
        // This first decode unwraps the string literal into the raw object JSON; a script that
        // returned nothing gives "null", which decodes to null.
        val json = gson.fromJson(value, String::class.java)
        LogInfo.e("sssss", "jobPosting:" + json)
        val data = gson.fromJson(json, ConvertJobData::class.java)
        // A page with no h1.h3 title gives an empty contentName, so the callback gets null instead
        // of a half-empty record.
        if (data != null && data.contentName.isNotEmpty()) {
            infoData(data)
        } else {
            infoData(null)
        }
    }
}


/**
 * urlInfo must be a JSON-encoded string with one quote character at each end, which the substring
 * removes; a string shorter than two characters throws StringIndexOutOfBoundsException.
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
fun WebView.queryUrlList(urlInfo: String, jobItems: (nextPageUrl: String, urls: String, length: String) -> Unit) {
    // drop the first and last characters
    val urlList = urlInfo.substring(1, urlInfo.length - 1)

    // Unlike getJobInfoDataList, this replaces the next-page script on every call when a layout is
    // stored.
    if (DataManager.getInstance(this.context).getData(DataManagerKey.JOB_IMPORTJOBLAYOUT, true) != null) {
        val json = DataManager.getInstance(this.context).getData(DataManagerKey.JOB_IMPORTJOBLAYOUT, true) as String
        val data = Gson().fromJson(json, JobImportData::class.java)
        companyNextPageInfo = data.pressNextButton
    }

    // An empty list means the page has no job links, so no script runs and jobItems is never
    // called.
    if (urlList != "[]") {
        evaluateJavascript(companyNextPageInfo) { nextPageUrl ->
            val url = urlInfo.replace("\\", "")
            // The built-in script's 'finish' arrives as "\"finish\"" and is still passed on; only
            // a "null" result, from a script that returned nothing, is skipped.
            if (nextPageUrl != "null") {
                // trim('"') strips the JSON quotes, so the caller receives finish or next page as
                // plain text.
                jobItems(nextPageUrl!!.trim('"'), urlList, url)
            }
        }
    }
}
