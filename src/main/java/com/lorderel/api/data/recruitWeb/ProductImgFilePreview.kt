/*
 * Gson-mapped image record with the same fields as ProductImageUpload except the Uri, and either
 * image name may be null.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a key missing from the JSON can leave a non-null String
 * field null.
 */
data class ProductImgFilePreview(
    @SerializedName("aNo")
    val aNo: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("info")
    val info: String,
    @SerializedName("originalImageName")
    val originalImageName: String?,
    @SerializedName("thumbnailImageName")
    val thumbnailImageName: String?,
    @SerializedName("sort")
    val sort: Int,
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @SerializedName("reconfirm")
    val reconfirm: Boolean
)
