/*
 * Gson model mapping the JSON "data" array to a nullable DataItem list.
 */
package tw.com.ralderio.onehr1.http

import com.google.gson.annotations.SerializedName

data class AiCategoryIDs(

    @field:SerializedName("data")
    val data: List<DataItem>?
)
