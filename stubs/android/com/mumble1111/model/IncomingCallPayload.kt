// Stand-in for the VoIP library com.mumble1111 (IncomingCallPayload), which can't be had: the data of an incoming
// call push, read from the push's data map.
package com.mumble1111.model

import java.io.Serializable

data class IncomingCallPayload(
    val callerName: String = "",
    val callerIcon: String = "",
    val talentNo: Int = 0,
    val uNo: Int = 0,
    val jobId: Int = 0,
    val jobName: String = "",
    val channel: String = ""
) : Serializable {
    companion object {
        /** Throws IllegalArgumentException when the push carries no talent number. */
        @JvmStatic
        fun fromMap(data: Map<String, String>): IncomingCallPayload {
            val tNo = data["tNo"]?.toIntOrNull() ?: throw IllegalArgumentException("no tNo in call push")
            return IncomingCallPayload(
                callerName = data["sender"].orEmpty(),
                callerIcon = data["imgURL"].orEmpty(),
                talentNo = tNo,
                uNo = data["uNo"]?.toIntOrNull() ?: 0,
                jobId = data["eNo"]?.toIntOrNull() ?: 0,
                jobName = data["eName"].orEmpty(),
                channel = data["channel"].orEmpty()
            )
        }
    }
}
