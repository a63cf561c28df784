/*
 * Builds the one-line subtitle for the voice-call item from an optional VoipSetting and a
 * do-not-disturb flag. generateVoipItemSubtitle turns the weekday and weekend day numbers into
 * DayOfWeek sets and splits each time string into a start/end pair. It then picks one message by
 * testing, in order: nothing set, every day all-day, same range on both sides, one side all-day,
 * and otherwise a general listing. formatSchedule joins a day list, or a group label, with a range
 * or the all-day word.
 */
package tw.com.ralderio.onehr1.view.job_manage

import com.mumble1111.model.VoipSetting
import java.time.DayOfWeek

class VoipItemHelper {

    companion object {
        private const val ALL_DAY_START = "00:00"
        private const val ALL_DAY_END = "23:59"
    }

    /**
     * Only looked up when a day group is incomplete and has to be listed day by day.
     */
    private val dayOfWeekMap: Map<DayOfWeek, String> by lazy {
        mapOf(
            DayOfWeek.MONDAY to "週一",
            DayOfWeek.TUESDAY to "週二",
            DayOfWeek.WEDNESDAY to "週三",
            DayOfWeek.THURSDAY to "週四",
            DayOfWeek.FRIDAY to "週五",
            DayOfWeek.SATURDAY to "週六",
            DayOfWeek.SUNDAY to "週日",
        )
    }

    private val weekdays = setOf(
        DayOfWeek.MONDAY,
        DayOfWeek.TUESDAY,
        DayOfWeek.WEDNESDAY,
        DayOfWeek.THURSDAY,
        DayOfWeek.FRIDAY
    )

    private val weekends = setOf(DayOfWeek.SATURDAY, DayOfWeek.SUNDAY)

    private fun Pair<String, String>.format(): String {
        return "$first~$second"
    }

    private fun Set<DayOfWeek>.formatDays(isAllDays: Boolean, allDaysLabel: String): String {
        return if (isAllDays) {
            allDaysLabel
        } else {
            // Days keep the sorted insertion order of the set, so Monday always comes before
            // Friday.
            this.mapNotNull { dayOfWeekMap[it] }.joinToString("、")
        }
    }

    private fun formatSchedule(
        days: Set<DayOfWeek>,
        isAllDays: Boolean,
        timeRange: Pair<String, String>,
        allDaysLabel: String
    ): String {
        val daysText = days.formatDays(isAllDays, allDaysLabel)
        // For example, ("09:00", "18:00") becomes "09:00~18:00", while "00:00"–"23:59" shows the
        // all-day word instead.
        val rangeText = if (timeRange.isAllDay()) "全天" else timeRange.format()
        return "$daysText $rangeText"
    }

    private fun Pair<String, String>.isAllDay(): Boolean {
        return first == ALL_DAY_START && second == ALL_DAY_END
    }

    private fun Pair<String, String>.isValid(): Boolean {
        return first.isNotEmpty() && second.isNotEmpty()
    }

    /**
     * "09:00-18:00" gives ("09:00", "18:00"). An empty string or a string without a dash leaves
     * one or both parts empty.
     */
    private fun String.parseTimeRange(): Pair<String, String> =
        split("-").let { it.getOrNull(0).orEmpty() to it.getOrNull(1).orEmpty() }

    fun generateVoipItemSubtitle(voipSetting: VoipSetting?, isDnd: Boolean): String {
        if (isDnd) {
            return "關閉即無法使用語音通話功能"
        }
        // Sorting before toSet keeps the set in ascending order, and DayOfWeek.of maps 1 to Monday
        // through 7 to Sunday. A null setting or list yields an empty set.
        val weekdaysSet = voipSetting?.weekdays?.week?.asSequence()?.sorted()?.distinct()
            ?.map(DayOfWeek::of)?.toSet().orEmpty()
        val weekendSet = voipSetting?.weekend?.week?.asSequence()?.sorted()?.distinct()
            ?.map(DayOfWeek::of)?.toSet().orEmpty()

        // This only asks whether Monday–Friday are all present, so extra days in the set do not
        // change the result.
        val isAllWeekdays = weekdaysSet.containsAll(weekdays)
        val isAllWeekend = weekendSet.containsAll(weekends)

        val weekdaysTime = voipSetting?.weekdays?.time.orEmpty().parseTimeRange()
        val weekendTime = voipSetting?.weekend?.time.orEmpty().parseTimeRange()

        val isWeekdaysAllDay = weekdaysTime.isAllDay()
        val isWeekendAllDay = weekendTime.isAllDay()
        // Both ranges must be non-empty, so two missing times never count as the same range.
        val isSameTimeRange = weekdaysTime.isValid()
            && weekendTime.isValid()
            && weekdaysTime == weekendTime

        // Branches are tried top to bottom, and the first match wins.
        return when {
            weekdaysSet.isEmpty() && weekendSet.isEmpty() -> "尚無設定可接聽時段"

            isAllWeekdays && isAllWeekend && isWeekdaysAllDay && isWeekendAllDay -> "全天可接聽通話"

            // 平假日皆有設定且時間一致
            isAllWeekdays && isAllWeekend && isSameTimeRange -> {
                "可接聽時段：${weekendTime.format()}"
            }

            // 平日全天
            isAllWeekdays && isWeekdaysAllDay -> {
                if (weekendSet.isEmpty()) {
                    "可接聽時段：平日全天"
                } else {
                    // A partial or full weekend is still listed, for example "平日全天；週六
                    // 10:00~14:00".
                    val weekendFormatted = formatSchedule(weekendSet, isAllWeekend,
                        weekendTime, "週末")
                    "可接聽時段：平日全天；$weekendFormatted"
                }
            }
            // 週末全天
            isAllWeekend && isWeekendAllDay -> {
                if (weekdaysSet.isEmpty()) {
                    "可接聽時段：週末全天"
                } else {
                    val weekdaysFormatted = formatSchedule(weekdaysSet, isAllWeekdays,
                        weekdaysTime, "平日")
                    "可接聽時段：$weekdaysFormatted；週末全天"
                }
            }

            // 一般設定
            else -> {
                // The separator is added only when both groups are present, and an empty group
                // adds nothing.
                buildString {
                    append("可接聽時段：")
                    if (weekdaysSet.isNotEmpty()) {
                        append(formatSchedule(weekdaysSet, isAllWeekdays,
                            weekdaysTime, "平日"))
                        if (weekendSet.isNotEmpty()) append("；")
                    }
                    if (weekendSet.isNotEmpty()) {
                        append(formatSchedule(weekendSet, isAllWeekend,
                            weekendTime, "週末"))
                    }
                }
            }
        }
    }
}
