/*
 * Gson model pairing a target description with a list of parse items.
 */
package tw.com.ralderio.onehr1.http

import com.google.gson.annotations.SerializedName

data class DataItem(
    @SerializedName("targetDes")
    val targetDes: String? = "",
    @SerializedName("parseArray")
    val parseArray: List<ParseArrayItem>?
)
