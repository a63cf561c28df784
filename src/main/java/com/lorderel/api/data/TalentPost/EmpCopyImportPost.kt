/*
 * Gson writes copyFromIP as ComeFrom, copyUrl as CopyUrl and ConsentTime unchanged; each starts
 * empty.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

class EmpCopyImportPost {
    @SerializedName("ComeFrom")
    var copyFromIP = ""

    @SerializedName("CopyUrl")
    var copyUrl = ""

    @SerializedName("ConsentTime")
    var ConsentTime = ""
}
