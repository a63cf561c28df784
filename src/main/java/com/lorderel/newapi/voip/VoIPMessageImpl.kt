/*
 * Turns call-outcome callbacks from the VoIP layer into chat-log records sent through ApiManager.
 * Each callback starts a coroutine on a shared background scope and works out which party called
 * which. It then encodes a VoIPMessage subtype to JSON as the log content, wraps it in an
 * EChatLogMsgPost with the talent and job details, and passes it to sendChatLog with the GUID read
 * from SharedPreferencesManager. The Json instance and scope are shared by all callbacks, and the
 * callbacks need no particular call order. Every listener is built without callbacks, so replies
 * are not acted on.
 */
package com.lorderel.newapi.voip

import android.content.Context
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.TalentPost.BaseOutput
import com.lorderel.api.data.TalentPost.EChatLogMsgPost
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.mumble1111.IVoIPMessageService
import com.mumble1111.VoIPMessagePack
import com.mumble1111.model.VoIPMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager

/**
 * Both constructor properties are internal, so code in the same module can reach the ApiManager
 * and Context this instance sends with.
 */
class VoIPMessageImpl(
    internal val apiManager: ApiManager,
    internal val context: Context
) : IVoIPMessageService {

    /**
     * A SupervisorJob means one failed send, such as an exception thrown while encoding or calling
     * sendChatLog, does not cancel the scope or the other pending sends.
     */
    private val coroutineJob = SupervisorJob()
    /**
     * Dispatchers.IO keeps encoding and the API call off the caller's thread, so each callback
     * returns at once and sends launched close together may finish in any order.
     */
    private val scope = CoroutineScope(Dispatchers.IO + coroutineJob)

    /**
     * Built on first use and then reused by every callback in this class.
     */
    private val json by lazy {
        Json {
            // Properties are written even when they hold their default values, so each encoded
            // message carries all its fields.
            encodeDefaults = true
            serializersModule = SerializersModule {
                // Registering the subclasses under VoIPMessage lets encodeToString<VoIPMessage>
                // write a class discriminator, by default a "type" field, next to the fields, so
                // the stored content shows which outcome it was.
                polymorphic(VoIPMessage::class) {
                    subclass(VoIPMessage.Finished::class, VoIPMessage.Finished.serializer())
                    subclass(VoIPMessage.Busy::class, VoIPMessage.Busy.serializer())
                    subclass(VoIPMessage.Restricted::class, VoIPMessage.Restricted.serializer())
                    subclass(VoIPMessage.Missed::class, VoIPMessage.Missed.serializer())
                    subclass(VoIPMessage.Rejected::class, VoIPMessage.Rejected.serializer())
                    subclass(VoIPMessage.Cancelled::class, VoIPMessage.Cancelled.serializer())
                }
            }
        }
    }

    /**
     * Both callbacks are optional and default to null, so a listener built with no arguments, as
     * every call in this class does, ignores all results.
     */
    fun createConnectListener(
        onSuccess: (() -> Unit)? = null,
        onError: ((code: String) -> Unit)? = null
    ): ConnectListener {
        return object : ConnectListener {
            override fun onResult(data: ResultHttpData?) {
                val rtnData = data?.rtnData
                // A null data or a null rtnData falls through to the else branch, because a null
                // value does not match the BaseOutput check.
                when (rtnData) {
                    is BaseOutput -> {
                        // Success needs both a BaseOutput body and rtnCode 200. For example, a
                        // BaseOutput with rtnCode 500 reports its msg through onError instead.
                        if (data?.rtnCode == 200) {
                            onSuccess?.invoke()
                        } else {
                            onError?.invoke(rtnData.msg)
                        }
                    }

                    else -> {
                        // Any non-BaseOutput body gets this fixed text, because no server message
                        // can be read from it.
                        onError?.invoke("Invalid data type")
                    }
                }
            }
        }
    }

    /**
     * Called when a call is finished.
     */
    override fun onCallEnded(voIPMessagePack: VoIPMessagePack, durationSeconds: Int) {
        scope.launch {
            // The caller comes first in the pair. With callerIsTalent true, talentNo "T1" and uNo
            // "U9", from is "T1" and to is "U9". With callerIsTalent false, the two swap.
            val (from, to) = if (voIPMessagePack.callerIsTalent) {
                Pair(voIPMessagePack.talentNo, voIPMessagePack.uNo)
            } else {
                Pair(voIPMessagePack.uNo, voIPMessagePack.talentNo)
            }

            // cTalent_id is always talentNo whichever side placed the call. Only from and to
            // inside cCont record the direction.
            val msg = EChatLogMsgPost(
                cTalent_id = voIPMessagePack.talentNo,
                cTalent_name = voIPMessagePack.talentName,
                cPub_id = voIPMessagePack.jobId,
                cPub_name = voIPMessagePack.jobName,
                cCont = json.encodeToString<VoIPMessage>(
                    VoIPMessage.Finished(
                        from = from,
                        to = to,
                        durationSeconds = durationSeconds
                    )
                ),
                6,
                "",
                "",
                0
            )
            // The GUID is read at send time on the IO thread, not when the callback was invoked.
            apiManager.sendChatLog(ApiAction.API_TALENT_ACTION_SAVECHATLOG, msg, SharedPreferencesManager.getGuid(context), createConnectListener())
        }
    }

    /**
     * Called when a call is missed.
     */
    override fun onCallMissed(voIPMessagePack: VoIPMessagePack) {
        // Same steps as onCallEnded, except the Missed message carries no duration.
        scope.launch {
            val (from, to) = if (voIPMessagePack.callerIsTalent) {
                Pair(voIPMessagePack.talentNo, voIPMessagePack.uNo)
            } else {
                Pair(voIPMessagePack.uNo, voIPMessagePack.talentNo)
            }

            val msg = EChatLogMsgPost(
                cTalent_id = voIPMessagePack.talentNo,
                cTalent_name = voIPMessagePack.talentName,
                cPub_id = voIPMessagePack.jobId,
                cPub_name = voIPMessagePack.jobName,
                cCont = json.encodeToString<VoIPMessage>(
                    VoIPMessage.Missed(
                        from = from,
                        to = to
                    )
                ),
                6,
                "",
                "",
                0
            )
            apiManager.sendChatLog(ApiAction.API_TALENT_ACTION_SAVECHATLOG, msg, SharedPreferencesManager.getGuid(context), createConnectListener())
        }
    }

    /**
     * Called when a call is rejected.
     */
    override fun onCallRejected(voIPMessagePack: VoIPMessagePack) {
        // Same steps as onCallMissed, but the content is encoded as Rejected.
        scope.launch {
            val (from, to) = if (voIPMessagePack.callerIsTalent) {
                Pair(voIPMessagePack.talentNo, voIPMessagePack.uNo)
            } else {
                Pair(voIPMessagePack.uNo, voIPMessagePack.talentNo)
            }

            val msg = EChatLogMsgPost(
                cTalent_id = voIPMessagePack.talentNo,
                cTalent_name = voIPMessagePack.talentName,
                cPub_id = voIPMessagePack.jobId,
                cPub_name = voIPMessagePack.jobName,
                cCont = json.encodeToString<VoIPMessage>(
                    VoIPMessage.Rejected(
                        from = from,
                        to = to
                    )
                ),
                6,
                "",
                "",
                0
            )
            apiManager.sendChatLog(ApiAction.API_TALENT_ACTION_SAVECHATLOG, msg, SharedPreferencesManager.getGuid(context), createConnectListener())
        }
    }

    /**
     * Logs a Busy outcome using the same from/to rule and the same send path as the other
     * callbacks.
     */
    override fun onCalleeBusy(voIPMessagePack: VoIPMessagePack) {
        scope.launch {
            val (from, to) = if (voIPMessagePack.callerIsTalent) {
                Pair(voIPMessagePack.talentNo, voIPMessagePack.uNo)
            } else {
                Pair(voIPMessagePack.uNo, voIPMessagePack.talentNo)
            }

            // Unlike the other callbacks, this one passes only three trailing positional values.
            // The constructor's default or overload decides the fourth.
            val msg = EChatLogMsgPost(
                cTalent_id = voIPMessagePack.talentNo,
                cTalent_name = voIPMessagePack.talentName,
                cPub_id = voIPMessagePack.jobId,
                cPub_name = voIPMessagePack.jobName,
                cCont = json.encodeToString<VoIPMessage>(
                    VoIPMessage.Busy(
                        from = from,
                        to = to
                    )
                ),
                6,
                "",
                ""
            )
            apiManager.sendChatLog(ApiAction.API_TALENT_ACTION_SAVECHATLOG, msg, SharedPreferencesManager.getGuid(context), createConnectListener())
        }
    }

    /**
     * Logs a Cancelled outcome. The pair is still ordered caller first, so from is whoever started
     * the call.
     */
    override fun onCancelled(voIPMessagePack: VoIPMessagePack) {
        scope.launch {
            val (from, to) = if (voIPMessagePack.callerIsTalent) {
                Pair(voIPMessagePack.talentNo, voIPMessagePack.uNo)
            } else {
                Pair(voIPMessagePack.uNo, voIPMessagePack.talentNo)
            }

            val msg = EChatLogMsgPost(
                cTalent_id = voIPMessagePack.talentNo,
                cTalent_name = voIPMessagePack.talentName,
                cPub_id = voIPMessagePack.jobId,
                cPub_name = voIPMessagePack.jobName,
                cCont = json.encodeToString<VoIPMessage>(
                    VoIPMessage.Cancelled(
                        from = from,
                        to = to
                    )
                ),
                6,
                "",
                "",
                0
            )
            apiManager.sendChatLog(ApiAction.API_TALENT_ACTION_SAVECHATLOG, msg, SharedPreferencesManager.getGuid(context), createConnectListener())
        }
    }

    /**
     * Logs a Restricted outcome through the same build-and-send steps as the other callbacks.
     */
    override fun onRestricted(voIPMessagePack: VoIPMessagePack) {
        scope.launch {
            val (from, to) = if (voIPMessagePack.callerIsTalent) {
                Pair(voIPMessagePack.talentNo, voIPMessagePack.uNo)
            } else {
                Pair(voIPMessagePack.uNo, voIPMessagePack.talentNo)
            }

            val msg = EChatLogMsgPost(
                cTalent_id = voIPMessagePack.talentNo,
                cTalent_name = voIPMessagePack.talentName,
                cPub_id = voIPMessagePack.jobId,
                cPub_name = voIPMessagePack.jobName,
                cCont = json.encodeToString<VoIPMessage>(
                    VoIPMessage.Restricted(
                        from = from,
                        to = to
                    )
                ),
                6,
                "",
                "",
                0
            )
            // Like every callback here, this one passes a listener with no callbacks, so neither a
            // failure nor a success is reported back to the VoIP layer.
            apiManager.sendChatLog(ApiAction.API_TALENT_ACTION_SAVECHATLOG, msg, SharedPreferencesManager.getGuid(context), createConnectListener())
        }
    }
}
