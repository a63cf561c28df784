/*
 * Client-side image entry that holds a nullable local Uri, and both of its image names default to
 * null.
 */
package com.lorderel.api.data.recruitWeb

import android.net.Uri

data class ProductImageUpload(
    val aNo: Int,
    val title: String,
    val info: String,
    val imageUri: Uri?,
    val originalImageName: String? = null,
    val thumbnailImageName: String? = null,
    val sort: Int,
    val isDeleted: Boolean,
    val reconfirm: Boolean
)
