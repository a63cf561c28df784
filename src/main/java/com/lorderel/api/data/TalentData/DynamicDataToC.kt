/*
 * Holds one required Link, structured the same way as DynamicDataToB.
 */
package com.lorderel.api.data.TalentData

data class DynamicDataToC(
    val link: Link
)
