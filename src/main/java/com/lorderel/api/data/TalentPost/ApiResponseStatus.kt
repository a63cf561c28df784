/*
 * Maps integer response codes to named statuses.
 */
package com.lorderel.api.data.TalentPost

enum class ApiResponseStatus(val code: Int) {
    SUCCESS(1),
    FAIL(0),
    TIMEOUT_OR_NOT_LOGIN(-1),
    DUPLICATE_LOGIN(-2);

    companion object {
        fun from(code: Int): ApiResponseStatus {
            // An unknown code such as 5 falls back to FAIL instead of throwing.
            return entries.firstOrNull { it.code == code } ?: FAIL
        }
    }
}
