package tw.com.ralderio.onehr1.view.home

/**
 * How an announcement sheet was closed (HomeActivity.sendAnnouncementCatchLog); value holds the
 * lowercase string for each type.
 */
enum class CloseType(val value: String) {
    ALL("all"),
    SINGLE("single")
}
