/*
 * Extends BaseOutput with one Gson-mapped integer aNo, zero by default.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

class EmpCopyImportOutput : BaseOutput() {
    @SerializedName("aNo")
    var aNo = 0
}
