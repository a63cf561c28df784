/*
 * Gson request body with the keyword (sent as Keyword), a group number filter and an unannotated
 * eRole.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

class EmpRoleCountPost {
    @SerializedName("Keyword")
    var keyword: String = ""

    @SerializedName("groupFilter")
    var groupFilter: ArrayList<Int> = arrayListOf()

    var eRole: Int = 0
}
