/*
 * Gson maps the capitalized Pass, Date and Cnt keys onto two integers and text.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

open class DateData {
    @SerializedName("Pass")
    var pass = 0

    @SerializedName("Date")
    var date = ""

    @SerializedName("Cnt")
    var cnt = 0
}
