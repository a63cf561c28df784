/*
 * Lists age filter choices, each pairing a numeric code (0 to 3) with a string resource for its
 * label.
 */
package tw.com.ralderio.onehr1.view.search.list.item

import tw.com.ralderio.onehr1.R

enum class AgeSmallOptionType(val number: Int, val resId: Int) {
    NO_MATTER(
        0, R.string.no_matter
    ),
    MIDDLE_AGE(
        1, R.string.middle_age
    ),
    HIGH_AGE(
        2, R.string.high_age
    ),
    CUSTOM(
        3, R.string.custom_write
    )
}
