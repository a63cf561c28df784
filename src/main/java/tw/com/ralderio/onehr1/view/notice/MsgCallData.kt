/*
 * Call record of durations, participant ids and messages; every field has a default.
 */
package tw.com.ralderio.onehr1.view.notice

data class MsgCallData(
    val durationSeconds: Int = 0,

    val calleeId: Int = 0,

    val calleeMsg: String = "",

    val callerId: Int = 0,

    val callerMsg: String = "" ,

    val status: Int = -1
)
