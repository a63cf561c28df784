// Stand-in for the VoIP library com.mumble1111 (VoIPMessagePack), which can't be had: who called whom about which
// job, handed to IVoIPMessageService when a call ends.
package com.mumble1111

data class VoIPMessagePack(
    val talentNo: Int,
    val talentName: String,
    val uNo: Int,
    val jobId: Int,
    val jobName: String,
    val callerIsTalent: Boolean
)
