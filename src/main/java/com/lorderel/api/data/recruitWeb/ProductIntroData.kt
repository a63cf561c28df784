/*
 * Gson-mapped product intro that holds the text, its ImgFile list and three flags.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

/**
 * checkPermission reads the JSON key spelled checkPermisson, as the annotation gives it.
 */
data class ProductIntroData(
    @SerializedName("productIntro")
    val productIntro: String,
    @SerializedName("imgFiles")
    val imgFiles: List<ImgFile>,
    @SerializedName("isEdit")
    val isEdit: Boolean,
    @SerializedName("checkPermisson")
    val checkPermission: Boolean,
    @SerializedName("isSubmittable")
    val isSubmittable: Boolean,
)
