// Stand-in for the VoIP library com.mumble1111 (VoipSetting, VoipSettingItem, GetVoipSettingResponse, GenericError,
// ActiveListResponse, Member), which can't be had: the shapes of its VoIP REST answers (Gson field names).
package com.mumble1111.model

import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/** Call-availability hours: blocked, and the weekday and weekend days (1 = Monday) with "HH:mm-HH:mm". */
data class VoipSetting(
    val voipBlock: Boolean = false,
    val weekdays: VoipSettingItem? = null,
    val weekend: VoipSettingItem? = null
)

data class VoipSettingItem(
    val week: List<Int> = listOf(),
    val time: String = ""
) {
    companion object {
        private val HM = DateTimeFormatter.ofPattern("HH:mm")

        @JvmStatic
        fun from(week: List<DayOfWeek>, startTime: LocalTime, endTime: LocalTime): VoipSettingItem =
            VoipSettingItem(week.map { it.value }.sorted(), startTime.format(HM) + "-" + endTime.format(HM))
    }
}

/** The settings of one user or talent; blockService: the VoIP service is turned off for them. */
data class GetVoipSettingResponse(
    val voipSetting: VoipSetting? = null,
    val blockService: Boolean = false
)

/** An error body of the VoIP REST routes. */
data class GenericError(
    val code: Int? = null,
    val message: String? = null
)

/** The organisation's accounts registered for calls. */
data class ActiveListResponse(
    val activeList: List<Member> = listOf()
)

data class Member(
    val uNo: Int = 0,
    val memberName: String? = null,
    val memberAccount: String? = null
)
