/*
 * Two static helpers for slash-separated dates: one rewrites a one-digit month as two digits, the
 * other parses a date into a Calendar set to local midnight.
 */
package tw.com.ralderio.onehr1.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateUtils {
    companion object {
        @Suppress("DEPRECATION")
        fun dateFormatSingleMonth(date: String): String {
            var tomonthday = ""
            if (date.isNotEmpty()) {
                // A month written as "3" comes back as "03". Empty input returns "" without
                // parsing, and unparsable input throws ParseException out of this method.
                val sdf = SimpleDateFormat("yyyy/M/dd")
                val sdfto = SimpleDateFormat("yyyy/MM/dd")
                tomonthday = sdfto.format(sdf.parse(date))
            }
            return tomonthday
        }

        fun parseDateToCalendar(dateStr: String): Calendar? {
            val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            // A ParseException, or the NullPointerException from date!!, is caught here and the
            // method returns null.
            try {
                val date = sdf.parse(dateStr)
                val calendar = Calendar.getInstance()
                calendar.time = date!!
                // All time fields are cleared, so two results for the same day compare equal.
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                return calendar
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
