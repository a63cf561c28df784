package com.android.data.memoryDataSource.models

import com.android.data.enumeration.activity.ActivityViewKey

/**
 * One activity category as cached for a view key.
 */
data class ActivityModel(
    val categoryId: Int,
    val viewKey: ActivityViewKey,
    val items: List<ActivityItem>,
) {
    data class ActivityItem(
        val id: Int,
        val typeId: Int,
        val title: String?,
        val url: String?,
        val image: Image?,
        val content: String?,
        val rightButton: String?,
        val leftButton: String?,
    )

    data class Image(val url: String?)
}
