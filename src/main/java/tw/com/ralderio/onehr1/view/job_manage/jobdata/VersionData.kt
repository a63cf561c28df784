/*
 * Gson-mapped pair of version strings read from lang_recruit_version and import_format_version,
 * each defaulting to empty.
 */
package tw.com.ralderio.onehr1.view.job_manage.jobdata

import com.google.gson.annotations.SerializedName

data class VersionData(
    @SerializedName("lang_recruit_version")
    val langRecruitVersion: String = "",
    @SerializedName("import_format_version")
    val importFormatVersion: String = ""
)
