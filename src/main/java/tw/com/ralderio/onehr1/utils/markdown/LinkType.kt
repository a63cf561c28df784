package tw.com.ralderio.onehr1.utils.markdown

/**
 * Enum defining different types of clickable links found in text.
 *
 * Each type has a regex pattern for detection.
 */
enum class LinkType {
    WEBSITE, PHONE, EMAIL;

    companion object {
        /**
         * PHONE matches "09" plus eight digits, "(dd) dddd-dddd" and "dddd-dd-dddd". WEBSITE runs
         * to the next whitespace.
         */
        val regexMap: Map<LinkType, Regex> = mapOf(
            WEBSITE to Regex("(https?://|www\\.)\\S+"),
            PHONE to Regex("(09\\d{8})|(\\(\\d{2}\\)\\s?\\d{4}-\\d{4})|(\\d{4}-\\d{2}-\\d{4})"),
            EMAIL to Regex("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}")
        )
    }
}
