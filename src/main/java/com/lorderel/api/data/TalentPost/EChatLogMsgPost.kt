/*
 * Immutable chat-log record; five properties are serialized under JSON names unlike their Kotlin
 * names, and four keep theirs.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

/**
 * JvmOverloads gives Java callers constructors that omit trailing arguments, which then take these
 * defaults.
 */
data class EChatLogMsgPost @JvmOverloads constructor(
    @SerializedName("talentNo") val cTalent_id: Int = 0,
    @SerializedName("tName") val cTalent_name: String = "",
    @SerializedName("eNo") val cPub_id: Int = 0,
    @SerializedName("empName") val cPub_name: String = "",
    @SerializedName("msgLog") val cCont: String = "",
    val msgType: Int = 0,
    val startTalk: String = "",
    val endTalk: String = "",
    val duringTime: Int = 0
)
