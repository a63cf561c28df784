/*
 * Maps a call's status code, the viewer's role and the screen mode to a localized status string.
 * formatCallStatus groups status codes, then chooses a string resource by mode. For most groups it
 * uses isSender to decide whether role-specific text applies. It then formats the chosen resource
 * with durationTimes. isMissedCallStatus classifies codes by numeric range.
 */
package tw.com.ralderio.onehr1.utils

import android.content.Context
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import tw.com.ralderio.onehr1.R

object TransFormatCallStatus {
    const val USER_TYPE_SENDER = "sender"
    const val USER_TYPE_RECEIVER = "receiver"

    /**
     * Code 1 and code 0 both go down the connected branch in formatCallStatus, together with code
     * 7.
     */
    @JvmField val STATUS_CONNECTED = 1
    @JvmField val STATUS_CONNECTED_FORECHAT = 0
    @JvmField val STATUS_BUSY = 2
    @JvmField val STATUS_RESTRICTED = 3
    @JvmField val STATUS_MISSED = 4

    // 5:拒絕
    @JvmField val STATUS_REJECTED = 5
    @JvmField val STATUS_CANCELLED = 6
    @JvmField val STATUS_DISCONNECTED = 7

    /**
     * useMode values passed to formatCallStatus. Any other value follows the else branch of each
     * when.
     */
    const val USERMODE_LIST = 0
    const val USERMODE_CHAT_DETAIL = 1
    const val USERMODE_CALL_DETAIL = 2

    /**
     * 判斷 userType 是否為 [TransFormatCallStatus.USER_TYPE_SENDER]
     *
     * @param userType the type of user.
     *
     * @return true if the userType is [TransFormatCallStatus.USER_TYPE_SENDER]
     * */
    @JvmStatic
    fun isSender(userType:String): Boolean {
        return userType == USER_TYPE_SENDER
    }

    @JvmStatic
    fun formatCallStatus(context : Context,
                         useMode : Int,
                         userType: String,
                         callStatus : Int,
                         durationTimes: String): String {
        // sender: isMe 為 true
        // receiver: isMe 為 false
        val isMe = isSender(userType)
        // The missed-call text is the fallback. It remains for a receiver in the busy, no-response
        // and cancelled groups, because those branches reassign only when isMe is true.
        var statusResId = R.string.instantMessage_callStatusMissed

        // Connected calls ignore the role except in list mode, where the sender sees outgoing text
        // and the receiver sees incoming text. Chat and call detail modes show only the time.
        if (callStatus == STATUS_DISCONNECTED || callStatus == STATUS_CONNECTED || callStatus == STATUS_CONNECTED_FORECHAT) {
            when(useMode) {
                USERMODE_LIST -> {
                    statusResId = if (isMe) R.string.instantMessage_callStatusOutgoingWithTime
                    else R.string.instantMessage_callStatusIncomingWithTime
                }
                else -> statusResId = R.string.instantMessage_time
            }
        } else if (callStatus == STATUS_BUSY) {
            when(useMode) {
                // Call detail mode uses the short busy text. Every other mode uses the full busy
                // text.
                USERMODE_CALL_DETAIL -> if (isMe) statusResId = R.string.instantMessage_callStatusBusyShort
                else -> if (isMe) statusResId = R.string.instantMessage_callStatusBusy
            }
        } else if (callStatus == STATUS_RESTRICTED || callStatus == STATUS_MISSED || callStatus == STATUS_REJECTED) {
            // 沒人接聽 ..
            when(useMode) {
                // Restricted, missed and rejected all show no-response text to the sender, in a
                // short form for call detail mode.
                USERMODE_CALL_DETAIL -> if (isMe) statusResId = R.string.instantMessage_callStatusNoRespondShort
                else -> if (isMe) statusResId = R.string.instantMessage_callStatusNoRespond
            }
        } else if (callStatus == STATUS_CANCELLED) {
            when(useMode) {
                // List mode shows outgoing-cancelled and call detail shows cancelled. Chat detail
                // or an unknown mode shows the short outgoing-cancelled text.
                USERMODE_LIST -> if (isMe) statusResId = R.string.instantMessage_callStatusOutgoingCancelled
                USERMODE_CALL_DETAIL -> if (isMe) statusResId = R.string.instantMessage_callStatusCancelled
                else -> if (isMe) statusResId = R.string.instantMessage_callStatusOutgoingCancelledShort
            }
        } else {
            // Unknown codes, such as 8 or -1, show no-response text to both roles.
            statusResId = R.string.instantMessage_callStatusNoRespond
        }

        // durationTimes is passed to every resource. A string without a format placeholder ignores
        // the extra argument.
        return context.getString(statusResId, durationTimes)
    }

    @JvmStatic
    fun isMissedCallStatus(callStatus: Int): Boolean = callStatus in STATUS_BUSY..STATUS_DISCONNECTED

}
