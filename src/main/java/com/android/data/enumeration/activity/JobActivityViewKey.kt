/*
 * Enumerates view keys, each carrying a string value, and lets them travel in a Parcel. Lookup
 * from a string goes through fromValueOrNull or fromValue, while parceling writes the constant's
 * name and reads it back with valueOf, so the two paths use different strings and must not be
 * mixed.
 */
package com.android.data.enumeration.activity

import android.os.Parcel
import android.os.Parcelable

enum class JobActivityViewKey(override val value: String) : ActivityViewKey {
    TAB_HOME_FULL_TIME("tab_home_fulltime"),
    TAB_HOME_PART_TIME("tab_home_parttime"),
    TAB_HOME_FAST_ON_JOB("tab_home_immediate"),

    TAB_MESSAGE("tab_message"),
    TAB_SEARCH("tab_search"),
    TAB_RESUME("tab_resume"),
    TAB_APPLICATION_BOX("tab_application"),

    TAB_PAGE_MAP("page_map"),
    PAGE_AFTER_APPLIED("page_afterApplied"),
    PAGE_AI_CHECK_USED("page_AICheckUsed"),
    PAGE_AFTER_REGISTER("page_after_register");

    /**
     * Each string lookup builds a new value-to-entry map; an unmatched string gives null, and
     * fromValue turns that into an IllegalStateException.
     */
    companion object {
        /**
         * Convenience mapping for exact values.
         */
        fun fromValueOrNull(value: String): JobActivityViewKey? =
            entries.associateBy { it.value }[value]

        /**
         * Strict mapping for exact values; throws for unknown values.
         */
        fun fromValue(value: String): JobActivityViewKey =
            fromValueOrNull(value) ?: error("Unknown JobActivityViewKey: $value")

        @JvmField
        val CREATOR: Parcelable.Creator<JobActivityViewKey> = object : Parcelable.Creator<JobActivityViewKey> {
            override fun createFromParcel(parcel: Parcel): JobActivityViewKey {
                // Reads the constant name written by writeToParcel; a null string throws
                // NullPointerException and an unknown name throws IllegalArgumentException.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<JobActivityViewKey?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
