/*
 * Bundles image and video lists with three boolean flags read from JSON.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "checkPermisson" feeds checkPermission, so the annotation must keep that spelling
 * when the property is renamed.
 */
data class MediaData(
    @SerializedName("imgFiles") val imgFiles: List<ImgFile>,
    @SerializedName("youTubes") val youTubes: List<YouTube>,
    @SerializedName("isEdit") val isEdit: Boolean,
    @SerializedName("checkPermisson") val checkPermission: Boolean,
    @SerializedName("isSubmittable") val isSubmittable: Boolean
)
