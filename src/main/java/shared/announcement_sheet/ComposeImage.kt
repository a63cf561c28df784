package shared.announcement_sheet

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Represents an image in the compose flow.
 */
sealed class ComposeImage : Parcelable {
    /**
     * Stored locally on the device
     */
    @Parcelize
    data class ResId(val resId: Int) : ComposeImage()

    /**
     * Stored publicly at the [url]
     */
    @Parcelize
    data class Url(val url: String) : ComposeImage()
}
