package tw.com.ralderio.onehr1.view.home

/**
 * Private to this file. value holds the lowercase string for each type.
 */
private enum class CloseType(val value: String) {
    ALL("all"),
    SINGLE("single")
}
