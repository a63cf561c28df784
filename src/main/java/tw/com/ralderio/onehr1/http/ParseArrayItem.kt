/*
 * Gson-mapped pair of nullable strings, parseDes and parseCode, each defaulting to empty.
 */
package tw.com.ralderio.onehr1.http

import com.google.gson.annotations.SerializedName

data class ParseArrayItem(
    @SerializedName("parseDes")
    val parseDes: String? = "",
    @SerializedName("parseCode")
    val parseCode: String? = ""
)
