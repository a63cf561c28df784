/*
 * Enumerates the two reasons a picked image can be rejected.
 */
package tw.com.ralderio.onehr1.view.company.logo

/**
 * 圖片驗證錯誤枚舉
 */
enum class ImageValidationError {
    UnsupportedFormat,
    FileTooLarge,
}
