package tw.com.ralderio.onehr1.view.job_manage

import java.time.LocalDate
import java.util.Calendar

private const val MAX_WORK_TIME_DURATION_MINUTES = 12 * 60
private const val MINUTES_PER_DAY = 24 * 60

/**
 * Null or blank input gives ""; otherwise colons are dropped, so "09:30" becomes "0930".
 */
internal fun String?.toRequestWorkTime(): String {
    val text = this?.trim().orEmpty()
    return if (text.isBlank()) "" else text.replace(":", "")
}

internal fun String?.toWorkTimeMinutes(): Int? {
    val text = this?.trim().orEmpty()
    if (!text.contains(":")) return null

    val parts = text.split(":")
    if (parts.size != 2) return null

    val hour = parts[0].toIntOrNull() ?: return null
    val minute = parts[1].toIntOrNull() ?: return null
    if (hour !in 0..23 || minute !in 0..59) return null

    // Minutes since midnight, e.g. 09:30 gives 570.
    return hour * 60 + minute
}

internal fun String?.toDisplayWorkTime(): String? {
    val text = this?.trim().orEmpty()
    if (text.isBlank()) return null
    if (text.contains(":")) return text

    val digits = text.filter(Char::isDigit)
    // Three or four digits are read as HHMM, so "930" shows as "09:30"; other lengths pass through
    // unchanged.
    if (digits.length !in 3..4) return text

    val paddedDigits = digits.padStart(4, '0')
    return "${paddedDigits.substring(0, 2)}:${paddedDigits.substring(2, 4)}"
}

internal fun LocalDate.toStartOfDayMillis(): Long {
    // Calendar months are zero-based; midnight is taken in the default time zone.
    return Calendar.getInstance().apply {
        set(year, monthValue - 1, dayOfMonth, 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
