/*
 * Adds the EmpNos array of Ints to BaseOutput, empty when absent.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ActiveEmpListNoOutput : BaseOutput() {
    @SerializedName("EmpNos")
    var empNos: ArrayList<Int> = arrayListOf()
}
