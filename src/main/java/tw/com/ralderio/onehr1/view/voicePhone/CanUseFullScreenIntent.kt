/*
 * Three states of full-screen intent use: enabled, enabled by default, or disabled.
 */
package tw.com.ralderio.onehr1.view.voicePhone

enum class CanUseFullScreenIntent {
    ENABLED,
    ENABLED_BY_DEFAULT,
    DISABLED
}
