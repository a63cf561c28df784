/*
 * Wraps exactly one Link, which has no default and must be supplied.
 */
package com.lorderel.api.data.TalentData

data class DynamicDataToB(
    val link: Link
)
