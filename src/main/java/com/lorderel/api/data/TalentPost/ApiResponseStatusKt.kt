/*
 * Adds status helpers to BaseOutput by decoding its isSuccess code through ApiResponseStatus.from.
 */
@file:JvmName("ApiResponseStatusKt")

package com.lorderel.api.data.TalentPost

val BaseOutput.apiResponseStatus: ApiResponseStatus
    get() = ApiResponseStatus.from(this.isSuccess)

fun BaseOutput.isSuccessful(): Boolean {
    return this.apiResponseStatus == ApiResponseStatus.SUCCESS
}
