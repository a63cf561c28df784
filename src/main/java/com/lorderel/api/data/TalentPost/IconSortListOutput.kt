/*
 * Gson response adding the IconSort integer list to the BaseOutput fields.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

class IconSortListOutput : BaseOutput() {

    @SerializedName("IconSort")
    val  iconsortlist : ArrayList<Int> = arrayListOf()
}
