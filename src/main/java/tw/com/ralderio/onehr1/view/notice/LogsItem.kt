/*
 * Holds one call-log list entry that Gson reads through its @SerializedName keys. Unlike
 * LogDetailItem, it carries member_name and member_avatar where that class has organization_name
 * and organization_logo.
 */
package tw.com.ralderio.onehr1.view.notice

import com.google.gson.annotations.SerializedName

/**
 * Only endTime is nullable and defaults to null, so code reading it must check for null. Every
 * other field falls back to "" or 0, and the all-default constructor allows an entry to be built
 * from only some fields.
 */
data class LogsItem (
    @SerializedName("end_time")
    val endTime: String? = null,
    @SerializedName("member_name")
    val memberName: String = "",
    @SerializedName("start_time")
    val startTime: String = "",   //通話開始時間
    @SerializedName("uNo_member_account")
    val uNoMemberAccount: String = "",
    @SerializedName("call_status")
    val callStatus: Int = 0,        //通話狀態
    @SerializedName("tNo")
    val tNo: Int = 0,
    @SerializedName("uNo_member_name")
    val uNoMemberName: String = "",
    @SerializedName("job_id")
    val jobId: Int = 0,
    @SerializedName("uNo")
    val uNo: Int = 0,
    @SerializedName("uNo_device")
    val uNoDevice: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("member_avatar")
    val memberAvatar: String = "",
    @SerializedName("job_title")
    val jobTitle: String = "",
    @SerializedName("call_type")
    val callType: Int = 0,
    @SerializedName("tNo_device")
    val tNoDevice: String = ""
)
