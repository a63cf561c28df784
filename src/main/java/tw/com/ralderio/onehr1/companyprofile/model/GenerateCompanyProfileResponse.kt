/*
 * Holds a generated company profile, with Gson mapping its snake_case JSON keys onto camelCase
 * fields.
 */
package tw.com.ralderio.onehr1.companyprofile.model

import com.google.gson.annotations.SerializedName

data class GenerateCompanyProfileResponse(
    val success: String = "false",
    val code: String = "",
    @SerializedName("trace_id") val traceId: String = "",
    val organ: String = "",
    val organNo: String = "",
    val mode: String = "",
    @SerializedName("optimization_mode") val optimizationMode: String = "",
    val title: String = "",
    val summary: String = "",
    @SerializedName("body_html") val bodyHtml: String = "",
    @SerializedName("content_paragraphs") val contentParagraphs: List<String> = emptyList(),
    @SerializedName("content_plain") val contentPlain: String = "",
    @SerializedName("content_links") val contentLinks: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
    @SerializedName("risk_alerts") val riskAlerts: List<String> = emptyList()
)
