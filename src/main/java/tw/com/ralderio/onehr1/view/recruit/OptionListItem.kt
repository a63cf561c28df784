/*
 * Selectable key/value option; the selection flag starts false and count starts empty.
 */
package tw.com.ralderio.onehr1.view.recruit

class OptionListItem(
    var itemKey: Int,
    var itemValue: String
)
{
    var isSelected: Boolean = false
    var count: String = ""
}
