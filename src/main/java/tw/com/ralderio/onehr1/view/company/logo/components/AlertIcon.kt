/*
 * Names three alert kinds, Warning, Info and Error, as fixed constants.
 */
package tw.com.ralderio.onehr1.view.company.logo.components

enum class AlertIcon {
    Warning,
    Info,
    Error
}
