/*
 * Holds fixed sample announcement lists, each wrapped in a no-argument composable lambda that
 * renders AnnouncementSheet with that list. The lambdas share no state and need no call order;
 * each builds its immutableListOf fresh on every composition. Items come from either the
 * AnnouncementSheetData constructor, which gets no image argument here, or
 * previewAnnouncementData, which takes imageRes and falls back to its own defaults for any
 * argument left out. The samples differ along a few axes: item count (one or two), text length,
 * image presence, and whether a later label is given.
 */
package shared.announcement_sheet

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.immutableListOf

/**
 * Composable lambdas that render [AnnouncementSheet] with sample announcements.
 */
internal object `ComposableSingletons$AnnouncementSheetKt` {
    /**
     * Two short items built straight from AnnouncementSheetData, so the sheet gets a multi-item
     * list with no imageRes argument.
     */
    internal val twoTextOnlyItems: @Composable () -> Unit = @Composable {
        AnnouncementSheet(content = immutableListOf(AnnouncementSheetData(title = "活動標題最多可以兩行", content = "活動文案最多可以三行。", dismiss = "查看資訊", later = "稍後再說"), AnnouncementSheetData(title = "第二則活動公告", content = "第二則活動文案。", dismiss = "查看資訊", later = "稍後再說")))
    }

    /**
     * The title and content repeat one phrase several times, so the strings run well past the line
     * counts they describe; this checks how the sheet clips long text next to an image.
     */
    internal val longTextsWithImageTwoButtons: @Composable () -> Unit = @Composable {
        AnnouncementSheet(content = immutableListOf(previewAnnouncementData("活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用...", imageRes = ComposeImage.ResId(R.drawable.patrick_h), content = "活動文案最多可以三行多於三行用...活動文案最多可以三行多於三行用...活動文案最多可以三行多於三行用...", dismiss = "查看資訊", later = "稍後再說")))
    }

    /**
     * Only imageRes is passed, so title, content and both button labels come from
     * previewAnnouncementData's defaults.
     */
    internal val imageWithDefaultTexts: @Composable () -> Unit = @Composable {
        AnnouncementSheet(content = immutableListOf(previewAnnouncementData(imageRes = ComposeImage.ResId(R.drawable.patrick_h))))
    }

    internal val imageLongContentTwoButtons: @Composable () -> Unit = @Composable {
        AnnouncementSheet(content = immutableListOf(previewAnnouncementData(imageRes = ComposeImage.ResId(R.drawable.patrick_h), content = "活動文案最多可以三行多於三行用...活動文案最多可以三行多於三行用...活動文案最多可以三行多於三行用...", dismiss = "查看資訊", later = "稍後再說")))
    }

    /**
     * The second item carries shorter texts than the first, so the two entries differ in height.
     */
    internal val twoImageItemsWithDotsHint: @Composable () -> Unit = @Composable {
        AnnouncementSheet(content = immutableListOf(previewAnnouncementData("活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用...", imageRes = ComposeImage.ResId(R.drawable.patrick_h), content = "活動文案最多可以三行多於三行用...活動文案最多可以三行多於三行用...活動文案最多可以三行多於三行用...", dismiss = "查看資訊", later = "稍後再說"), previewAnnouncementData("第二則活動公告", imageRes = ComposeImage.ResId(R.drawable.patrick_h), content = "第二則活動文案，可由圓點切換查看。", dismiss = "查看資訊", later = "稍後再說")))
    }

    /**
     * The strings here are even longer than in the image samples, with no image argument.
     */
    internal val longTextsWithoutImage: @Composable () -> Unit = @Composable {
        AnnouncementSheet(content = immutableListOf(AnnouncementSheetData(title = "活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用...", content = "活動文案最多可以三行多於三行用...活動文案最多可以三行多於三行用...活動文案最多可以三行多於三行用...活動文案最多可以三行多於三行用...", dismiss = "查看資訊", later = "稍後再說")))
    }

    /**
     * Both entries are built from the same arguments, so the list holds two equal-looking items.
     */
    internal val twoIdenticalDefaultItems: @Composable () -> Unit = @Composable {
        AnnouncementSheet(content = immutableListOf(previewAnnouncementData(imageRes = ComposeImage.ResId(R.drawable.patrick_h)), previewAnnouncementData(imageRes = ComposeImage.ResId(R.drawable.patrick_h))))
    }

    /**
     * The later argument is omitted, so that label takes whatever previewAnnouncementData supplies
     * by default.
     */
    internal val longTitleWithImageDismissOnly: @Composable () -> Unit = @Composable {
        AnnouncementSheet(content = immutableListOf(previewAnnouncementData("活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用...", imageRes = ComposeImage.ResId(R.drawable.patrick_h), dismiss = "查看資訊")))
    }

    /**
     * No title is passed to either item, so both titles fall back to the default.
     */
    internal val twoImageItemsWithoutTitles: @Composable () -> Unit = @Composable {
        AnnouncementSheet(content = immutableListOf(previewAnnouncementData(imageRes = ComposeImage.ResId(R.drawable.patrick_h), content = "活動文案最多可以三行多於三行用...活動文案最多可以三行多於三行用...活動文案最多可以三行多於三行用...", dismiss = "查看資訊", later = "稍後再說"), previewAnnouncementData(imageRes = ComposeImage.ResId(R.drawable.patrick_h), content = "第二則活動文案。", dismiss = "查看資訊", later = "稍後再說")))
    }

    /**
     * Only the two button labels are set; title and content use defaults.
     */
    internal val imageTwoButtonsDefaultTexts: @Composable () -> Unit = @Composable {
        AnnouncementSheet(content = immutableListOf(previewAnnouncementData(imageRes = ComposeImage.ResId(R.drawable.patrick_h), dismiss = "查看資訊", later = "稍後再說")))
    }

    internal val twoImageItemsWithTitles: @Composable () -> Unit = @Composable {
        AnnouncementSheet(content = immutableListOf(previewAnnouncementData("活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用...", imageRes = ComposeImage.ResId(R.drawable.patrick_h), content = "活動文案最多可以三行多於三行用...活動文案最多可以三行多於三行用...活動文案最多可以三行多於三行用...", dismiss = "查看資訊", later = "稍後再說"), previewAnnouncementData("第二則活動公告", imageRes = ComposeImage.ResId(R.drawable.patrick_h), content = "第二則活動文案。", dismiss = "查看資訊", later = "稍後再說")))
    }

    /**
     * This matches longTextsWithImageTwoButtons except that later is left out.
     */
    internal val longTextsWithImageDismissOnly: @Composable () -> Unit = @Composable {
        AnnouncementSheet(content = immutableListOf(previewAnnouncementData("活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用...", imageRes = ComposeImage.ResId(R.drawable.patrick_h), content = "活動文案最多可以三行多於三行用...活動文案最多可以三行多於三行用...活動文案最多可以三行多於三行用...", dismiss = "查看資訊")))
    }

    /**
     * No imageRes is passed, so the image is whatever previewAnnouncementData defaults to, unlike
     * the samples that name a drawable.
     */
    internal val defaultImageLongContentTwoButtons: @Composable () -> Unit = @Composable {
        AnnouncementSheet(content = immutableListOf(previewAnnouncementData(content = "活動文案最多可以三行多於三行用...活動文案最多可以三行多於三行用...活動文案最多可以三行多於三行用...", dismiss = "查看資訊", later = "稍後再說")))
    }
}
