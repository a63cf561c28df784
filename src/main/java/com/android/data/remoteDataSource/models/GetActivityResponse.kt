package com.android.data.remoteDataSource.models

import com.android.data.enumeration.AppType
import com.android.data.enumeration.activity.JobActivityViewKey
import com.android.data.memoryDataSource.models.ActivityModel
import kotlinx.serialization.Serializable

@Serializable
data class GetActivityResponse(
    val list: List<Activity> = emptyList(),
) {
    @Serializable
    data class Activity(
        val categoryId: Long = 0,
        val viewKey: String = "",
        val items: List<Item> = emptyList(),
    )

    @Serializable
    data class Item(
        val id: Long = 0,
        val typeId: Int = 0,
        val title: String? = null,
        val url: String? = null,
        val image: Image? = null,
        val content: String? = null,
        val rightButton: String? = null,
        val leftButton: String? = null,
    )

    @Serializable
    data class Image(val url: String? = null)
}

/**
 * Null when the view key is not one the app knows. Both app types use the view keys of
 * [JobActivityViewKey]; no other keys are named by the code.
 */
fun GetActivityResponse.Activity.toCacheModel(appType: AppType): ActivityModel? {
    val key = when (appType) {
        AppType.JOB, AppType.TALENT -> JobActivityViewKey.fromValueOrNull(viewKey)
    } ?: return null
    return ActivityModel(
        categoryId = categoryId.toInt(),
        viewKey = key,
        items = items.map {
            ActivityModel.ActivityItem(
                id = it.id.toInt(),
                typeId = it.typeId,
                title = it.title,
                url = it.url,
                image = it.image?.let { image -> ActivityModel.Image(image.url) },
                content = it.content,
                rightButton = it.rightButton,
                leftButton = it.leftButton,
            )
        },
    )
}
