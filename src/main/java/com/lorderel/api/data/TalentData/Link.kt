/*
 * Holds a text and url pair, both defaulting to empty strings.
 */
package com.lorderel.api.data.TalentData

data class Link(
    val text: String = "",
    val url: String = ""
)
