package tw.com.ralderio.onehr1.utils

/**
 * Utility to format work location description
 */
object WorkLocationFormatter {

    // Category codes
    private const val CHINA = "110000"
    private const val ASIA = "120000"
    private const val AMERICA = "130000"
    private const val USA = "130100"
    private const val CANADA = "130200"
    private const val EUROPE = "140000"
    private const val AFRICA = "150000"
    private const val OCEANIA = "160000"

    /**
     * @param firstCategoryNo First category code
     * @param secondCategoryNo Second category code
     * @param secondDescription Second category description
     * @param thirdDescription Third category description
     * @param addSpaceBetween How to join secondDescription and thirdDescription:
     *   - false: append without space
     *   - true: append with space
     */
    fun format(
        firstCategoryNo: String,
        secondCategoryNo: String,
        secondDescription: String,
        thirdDescription: String?,
        addSpaceBetween: Boolean = false,
    ): String {
        // China, USA, Canada and unknown codes join both descriptions. Other regions show the
        // third description alone when present.
        return when (firstCategoryNo) {
            CHINA -> join(secondDescription, thirdDescription, addSpaceBetween)

            // Only null falls back to secondDescription. An empty thirdDescription gives an empty
            // result.
            ASIA, EUROPE, AFRICA, OCEANIA ->
                thirdDescription ?: secondDescription

            AMERICA -> {
                if (secondCategoryNo == USA || secondCategoryNo == CANADA)
                    join(secondDescription, thirdDescription, addSpaceBetween)
                else
                    thirdDescription ?: secondDescription
            }

            else -> join(secondDescription, thirdDescription, addSpaceBetween)
        }
    }

    private fun join(a: String, b: String?, space: Boolean): String {
        // For example, join("A", "B", true) gives "A B", while a null or empty b returns a
        // unchanged with no trailing space.
        if (b.isNullOrEmpty()) return a
        return if (space) "$a $b" else "$a$b"
    }
}
