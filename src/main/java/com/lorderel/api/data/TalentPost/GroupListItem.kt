/*
 * Gson-mapped group entry pairing name and number; Serializable, and compared by value as a data
 * class.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GroupListItem(

    @SerializedName("groupName")
    val groupName: String = "",

    @SerializedName("groupNo")
    val groupNo: Int = 0
) : Serializable
