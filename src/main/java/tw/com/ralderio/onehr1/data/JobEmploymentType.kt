/*
 * Gives each employment type its own bit, so several types can be combined into one integer mask
 * and read back.
 */
package tw.com.ralderio.onehr1.data

enum class JobEmploymentType(val value: Int) {
    FULL_TIME(1),          // 全職
    PART_TIME(2),          // 兼職
    INTERN(4),             // 實習
    MID_SENIOR(16),        // 中高階
    IMMEDIATE_START(32);   // 即可到職

    companion object {
        fun fromBitmask(mask: Int): List<JobEmploymentType> {
            // Keeps every type whose bit is set, in declaration order. Mask 33 gives FULL_TIME and
            // IMMEDIATE_START; zero gives an empty list.
            return JobEmploymentType.entries.filter { (mask and it.value) == it.value }
        }

        // 從單一 value 比對（安全）
        fun fromValue(value: Int): JobEmploymentType? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
