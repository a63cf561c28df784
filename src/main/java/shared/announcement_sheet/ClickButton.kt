/*
 * Three plain button constants, CLOSE, POSITIVE and NEGATIVE, carrying no data.
 */
package shared.announcement_sheet

enum class ClickButton {
    CLOSE,
    POSITIVE,
    NEGATIVE,
}
