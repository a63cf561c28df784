/*
 * Gson response adding a nullable group list and the TotalCnt total to the BaseOutput fields.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

class GroupItemListOutput: BaseOutput() {

    @SerializedName("groupList")
    val groupList: List<GroupListItem>? = null

    @SerializedName("TotalCnt")
    val totalCnt: Int = 0
}
