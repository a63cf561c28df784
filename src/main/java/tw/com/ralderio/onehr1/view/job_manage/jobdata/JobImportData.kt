/*
 * Job-import settings: a URL regular expression plus company, next-button and job strings. All
 * default to empty, and only versionCode can be reassigned.
 */
package tw.com.ralderio.onehr1.view.job_manage.jobdata

data class JobImportData(
        val urlRegularExpression: String = "",
        val companyInfo : String = "",
        val pressNextButton : String = "",
        val jobInfo : String = "",
        var versionCode: String = "",
)
