/*
 * Extends BaseOutput with a Gson-mapped Counts list of integers, initially empty.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class EmpRoleCountOutput : BaseOutput() {

    @SerializedName("Counts")
    var counts = ArrayList<Int>()
}
