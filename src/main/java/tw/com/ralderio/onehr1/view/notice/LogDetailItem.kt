/*
 * Holds one call-log detail record that Gson decodes. Each @SerializedName ties a property to its
 * JSON key, so contactName still reads "uNo_member_name" even though the names differ.
 */
package tw.com.ralderio.onehr1.view.notice

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor and callers
 * may pass only some fields. Strings left out stay "" and numbers stay 0.
 */
data class LogDetailItem (
    @SerializedName("end_time")
    val endTime: String = "",
    @SerializedName("organization_name")
    val organizationName: String = "",
    @SerializedName("organization_logo")
    val organizationLogo: String = "",
    @SerializedName("uNo_member_account")
    val contactAccount: String = "",
    @SerializedName("uNo_member_name")
    val contactName: String = "",   //對方名稱
    @SerializedName("start_time")
    val startTime: String = "",   //通話開始時間
    @SerializedName("call_status")
    val callStatus: Int = 0,        //通話狀態
    @SerializedName("tNo")
    val tNo: Int = 0,
    @SerializedName("job_id")
    val jobId: Int = 0,
    @SerializedName("uNo")
    val uNo: Int = 0,
    @SerializedName("uNo_device")
    val uNoDevice: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("job_title")
    val jobTitle: String = "",
    @SerializedName("call_type")
    val callType: Int = 0,
    @SerializedName("tNo_device")
    val tNoDevice: String = ""
)
