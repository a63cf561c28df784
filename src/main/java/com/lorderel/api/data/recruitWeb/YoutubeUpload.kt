/*
 * Holds one video's fields plus a deletion flag, without Gson key annotations.
 */
package com.lorderel.api.data.recruitWeb

data class YoutubeUpload(
    val aNo: Int,
    val title: String,
    val youTubeId: String,
    val sort: Int,
    val isAdVideo: Boolean,
    val isDeleted: Boolean,
)
