package tw.com.ralderio.onehr1.data

/**
 * Each value is a single bit, so several shifts can be OR-ed into one mask.
 */
enum class WorkClassType(val value: Int) {
    DAY_SHIFT(0b00000001), // 值為 1，表示「日班」
    EVENING_SHIFT(0b00000010), // 值為 2，表示「晚班」
    NIGHT_SHIFT(0b00000100), // 值為 4，表示「夜班」
    WEEKEND_SHIFT(0b00001000), // 值為 8，表示「假日班」
    ROTATING_SHIFT(0b00010000), // 值為 16，表示「輪班」
    MID_SHIFT(0b01000000), // 值為 64，表示「中班」
    NEGOTIABLE(0b100000000), // 值為 256，表示「依需求調整」
    FLEXIBLE_HOURS(0b1000000000); // 值為 512，表示「彈性工時」

    companion object {
        /**
         * Matches one exact value only; a combined mask such as 3 (day plus evening) or 0 returns
         * null.
         */
        fun fromValue(value: Int): WorkClassType? {
            return entries.find { it.value == value }
        }
    }
}
