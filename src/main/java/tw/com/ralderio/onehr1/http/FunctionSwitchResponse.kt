/*
 * Gson model of a JSON response whose Android object holds a list of acts and a list of integers.
 */
package tw.com.ralderio.onehr1.http

import com.google.gson.annotations.SerializedName

data class FunctionSwitchResponse(
    @SerializedName("Android")
    val android: Android//要與JSON檔裡的key值名稱一致
){
    data class Android(
        val acts: List<Act>,
        val aiMatch_oNo_block: List<Int>
    )
    data class Act(
        val id: Int,
        val msg: String?,
        val limit: Int?
    )
}
