/*
 * Holds a single optional text value that defaults to null.
 */
package com.lorderel.api.data.recruitWeb

data class HappinessInformation(
    val placeholder: String? = null
)
