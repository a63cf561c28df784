/*
 * Pairs a date string with a count, defaulting to empty and zero.
 */
package com.lorderel.api.data.TalentData

data class DateGroup(
    val Date: String = "",
    val Count: Int = 0
)
