/*
 * Converts epoch milliseconds to the calendar date in the given zone, the device's zone by
 * default.
 */
package tw.com.ralderio.onehr1.utils

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

fun Long.toLocalDate(zone: ZoneId = ZoneId.systemDefault()): LocalDate =
    Instant.ofEpochMilli(this).atZone(zone).toLocalDate()
