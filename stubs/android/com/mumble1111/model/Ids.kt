// Stand-in for the VoIP library com.mumble1111 (TalentNo, OrganizationNo, OrganizationId), which can't be had:
// the typed numbers its repository takes.
package com.mumble1111.model

/** A talent's number (tNo). */
data class TalentNo(val value: Int)

/** An organisation user's number (uNo). */
data class OrganizationNo(val value: Int) {
    companion object {
        /** "12" gives OrganizationNo(12); anything not a number gives 0. */
        @JvmStatic
        fun parse(text: String?): OrganizationNo = OrganizationNo(text?.trim()?.toIntOrNull() ?: 0)
    }
}

/** An organisation's number (oNo). */
data class OrganizationId(val value: Int)
