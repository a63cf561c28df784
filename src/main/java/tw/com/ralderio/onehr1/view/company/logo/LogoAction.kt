/*
 * Logo actions sent as CompanyLogoAction events: adding, picking, confirming the source, cropping
 * and deleting.
 */
package tw.com.ralderio.onehr1.view.company.logo

/**
 * Logo 操作 Action 子集
 */
sealed interface LogoAction : CompanyLogoAction {
    data object AddClicked : LogoAction
    /**
     * Every picked-image field is nullable, so a pick may carry no URI, type or size.
     */
    data class ImagePicked(
        val uri: String?,
        val mimeType: String?,
        val sizeBytes: Long?,
    ) : LogoAction
    data object UploadSourceConfirmed : LogoAction
    // 裁圖完成，帶回輸出圖片
    data class CropCompleted(val uri: String?) : LogoAction
    data object DeleteClicked : LogoAction
    // 使用者確認刪除
    data object DeleteConfirmed : LogoAction
}
