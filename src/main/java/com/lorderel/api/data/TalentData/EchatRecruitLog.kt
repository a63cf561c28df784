/*
 * Joins a display type and value with two required Link-wrapping payloads.
 */
package com.lorderel.api.data.TalentData

data class EchatRecruitLog(
    val displayType: String = "",
    val dynamicDataToB: DynamicDataToB,
    val dynamicDataToC: DynamicDataToC,
    val value: String = ""
)
