/*
 * Gson-mapped data holder whose properties serialize under the JSON keys in their SerializedName
 * annotations; securityKey and platform have fixed defaults, while the var fields start empty and
 * can be reassigned after construction.
 */
package tw.com.ralderio.onehr1.http

import com.google.gson.annotations.SerializedName

data class NoticeDataInfo(
    @SerializedName("security_key")
    val securityKey: String = "YOUR_SECURITY_KEY",
    @SerializedName("uNo")
    var uNo: String = "",
    @SerializedName("tNo")
    val tNo: String? = null,
    @SerializedName("device_id")
    var deviceId: String = "",
    @SerializedName("voip_token")
    var voipToken: String = "",
    @SerializedName("oNo")
    var oNo: String = "",
    @SerializedName("APNs_token")
    var aPNsToken: String = "",
    @SerializedName("platform")
    val platform: String = "16"
)
