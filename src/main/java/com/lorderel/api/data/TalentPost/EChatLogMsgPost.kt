package com.lorderel.api.data.TalentPost

data class EChatLogMsgPost @JvmOverloads constructor(
    val talentNo: Int = 0,
    val tName: String = "",
    val eNo: Int = 0,
    val empName: String = "",
    val msgLog: String = "",
    val msgType: Int = 0,
    val startTalk: String = "",
    val endTalk: String = "",
    val duringTime: Int = 0
)
