/*
 * Formats the current time, and a time a given number of seconds earlier, as "yyyy/MM/dd HH:mm:ss"
 * in the default locale and time zone. It pairs the two as a start and end range.
 */
package tw.com.ralderio.onehr1.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeCalculator {
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())

    @JvmOverloads
    fun getEndTime(): String = dateFormat.format(Date())

    @JvmOverloads
    fun getStartTime(seconds: Long): String {
        val calendar = Calendar.getInstance()
        // A value of 3600 moves the start back one hour. The toInt call wraps values above
        // Int.MAX_VALUE.
        calendar.add(Calendar.SECOND, -seconds.toInt())
        return dateFormat.format(calendar.time)
    }

    @JvmOverloads
    fun getTimeRange(seconds: Long): Pair<String, String> {
        // Each call reads the clock separately, so end is taken first and start slightly after it.
        val end = getEndTime()
        val start = getStartTime(seconds)
        return start to end
    }
}
