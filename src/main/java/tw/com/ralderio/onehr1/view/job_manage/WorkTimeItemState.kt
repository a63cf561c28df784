/*
 * Holds one editable work-time row whose start and end times are picked separately. Its checks
 * flag a half-chosen range, or a span of zero or more than twelve hours. It converts to a request
 * TimeRange or to a snapshot.
 */
package tw.com.ralderio.onehr1.view.job_manage

import com.lorderel.api.data.TalentData.TimeRange
import tw.com.ralderio.onehr1.data.WorkClassType

data class WorkTimeItemState(
    val workClassType: WorkClassType,
    var startTime: String? = null,
    var endTime: String? = null,
) {
    fun hasIncompleteTimeRange(): Boolean {
        val startSelected = !startTime.isNullOrBlank()
        val endSelected = !endTime.isNullOrBlank()
        // True when exactly one of the two times is chosen.
        return startSelected != endSelected
    }

    fun isTimeRangeInvalid(): Boolean {
        // 驗證區間不超過12小時或區間為24小時
        val workStart = startTime.toWorkTimeMinutes() ?: return false
        val workEnd = endTime.toWorkTimeMinutes() ?: return false

        // An earlier end is treated as crossing midnight. For example, start 1320 and end 360
        // become 1800, a span of 480.
        val endAdjusted = if (workEnd < workStart) workEnd + 24 * 60 else workEnd
        // An equal start and end also counts as invalid.
        return (workStart == endAdjusted) || ((endAdjusted - workStart) > 12 * 60)
    }

    fun toTimeRange() = TimeRange(
        workClassType.value, startTime.toRequestWorkTime(),
        endTime.toRequestWorkTime()
    )

    fun toSnapshot() = WorkTimeItemSnapshot(
        workClassType = workClassType,
        startTime = startTime.toRequestWorkTime(),
        endTime = endTime.toRequestWorkTime(),
    )
}
