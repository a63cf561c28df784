/*
 * Models a load as in progress, done, or failed with a message.
 */
package tw.com.ralderio.onehr1.view.company.logo

/**
 * 資料載入狀態
 */
sealed interface LoadState {
    data object Loading : LoadState
    data object Loaded : LoadState
    data class Failed(val message: String) : LoadState
}
