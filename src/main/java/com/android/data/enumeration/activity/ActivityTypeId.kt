package com.android.data.enumeration.activity

/**
 * Values start at 1 and must stay unique, because fromValueOrNull keeps only the last entry for a
 * repeated value.
 */
enum class ActivityTypeId(val value: Int) {
    ALL(1),
    TITLE_CONTENT(2),
    TITLE_BANNER(3),
    CONTENT_BANNER(4),
    BANNER_BUTTON(5),
    BANNER(6),
    SURVEYCAKE(7);

    companion object {
        /**
         * Convenience mapping for exact values.
         */
        fun fromValueOrNull(value: Int): ActivityTypeId? =
            entries.associateBy { it.value }[value]

        /**
         * Strict mapping for exact values; throws for unknown values.
         */
        fun fromValue(value: Int): ActivityTypeId =
            fromValueOrNull(value) ?: error("Unknown ActivityTypeId: $value")
    }
}
