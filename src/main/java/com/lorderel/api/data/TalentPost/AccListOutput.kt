/*
 * Adds the AccLists array to BaseOutput. An absent key leaves an empty list.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class AccListOutput : BaseOutput() {
    @SerializedName("AccLists")
    var accLists: ArrayList<AccListData> = arrayListOf()
}
