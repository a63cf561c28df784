/*
 * Handles incoming FCM messages: each one is logged, and a data payload is routed by its
 * notification_type and parameter values. Incoming-call and call-state payloads are handed to
 * IncomingCallService. IM payloads and other action payloads become system notifications through
 * showNotification. onCreate registers the notification channel first, and every notification is
 * posted to that channel through channelId. A notification is shown only while Utils.isLogin is
 * true. IM notifications also need the payload's uNo to match the stored organ user number.
 */
package tw.com.ralderio.onehr1.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mumble1111.IncomingCallService
import com.mumble1111.model.IncomingCallPayload
import java.util.concurrent.atomic.AtomicInteger
import me.leolin.shortcutbadger.ShortcutBadger
import timber.log.Timber
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.utils.FirebaseEvent
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.utils.Utils
import tw.com.ralderio.onehr1.view.logo.LogoActivity
import tw.com.ralderio.onehr1.view.notice.ChatLogDetailFragment

class TalentFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        /**
         * These actions are set on the Intent that opens LogoActivity, so it can tell which kind
         * of notification was tapped.
         */
        const val ACTION_NOTIFY_IM = "action_notify_im"
        const val ACTION_NOTIFY_JOBIMPORT = "action_notify_jobimport"
        const val ACTION_NOTIFY_MAIL = "action_notify_mail"
        /**
         * Fallback IM notification id, used when tNo cannot be parsed as an Int.
         */
        private const val NOTIFY_ID_IM = 11111
    }

    /**
     * Lazy, so the resource is read only once the service context is usable. The same id is used
     * to create the channel and to post every notification.
     */
    private val channelId by lazy { getString(R.string.notification_channel_notify_id) }

    /**
     * Supplies ids for normal notifications within the current process. The counter restarts at 0
     * when the process is recreated, so the first id after a restart is 1 again.
     */
    private object NotificationID {

        private val idCounter = AtomicInteger(0)

        /**
         * incrementAndGet is atomic, so concurrent callers always receive distinct ids, for
         * example 1 and then 2, and one notification never replaces the other.
         */
        fun getID(): Int = idCounter.incrementAndGet()
    }

    /**
     * Creating a channel whose id already exists does not add a second channel, so running this on
     * each service creation does no harm.
     */
    private fun createNotificationChannel() {
        val channelName = getString(R.string.channel_notify_name)
        val notificationManager = getSystemService(NotificationManager::class.java) ?: return
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.apply {
            enableLights(true)
            lightColor = Color.BLUE
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        notificationManager.createNotificationChannel(channel)
    }

    override fun onCreate() {
        super.onCreate()
        // The channel is registered before any message can be handled, so channelId already refers
        // to an existing channel when showNotification posts.
        createNotificationChannel()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // The token is only logged, without its value, and is not stored or sent anywhere here.
        Timber.d("接收到 FCM Token")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        val messageFrom = message.from
        // A null or blank sender is logged as "Unknown".
        val mappedFrom = if (messageFrom.isNullOrBlank()) "Unknown" else messageFrom
        val remoteMessageData = message.data
        val mappedData = remoteMessageData.toMap()

        // Builds one log entry, e.g. "…來自：/topics/x，Data：{action=2}", followed by a second line
        // with title, body and click action when a notification block is present.
        val logMessage = buildString {
            append("接收到 FCM Message，來自：$mappedFrom")

            if (mappedData.isNotEmpty()) {
                append("，Data：$mappedData")
            }

            val notification = message.notification
            if (notification != null) {
                appendLine()
                append("Notification → ")
                append(notification.title ?: "")
                append(" | ")
                append(notification.body ?: "")
                append(" | ")
                append("ClickAction=")
                append(notification.clickAction ?: "")
            }
        }

        Timber.d(logMessage)

        // Messages without data are only logged. Any exception thrown while dispatching is caught
        // and logged, so a malformed payload does not crash the service.
        mappedData.takeIf { it.isNotEmpty() }?.let {
            runCatching {
                // Missing keys become "", so the string comparisons below never see null.
                val notificationType = it["notification_type"] ?: ""
                val parameter = it["parameter"] ?: ""

                // 來電 Push，直接喚醒服務
                if (notificationType == "incoming_call") {
                    handleIncomingCall(it)
                }
                // 通話狀態 Push
                else if (notificationType.startsWith("call_")) {
                    handleCallState(notificationType, it)
                }
                // IM 訊息
                else if (parameter == "IM") {
                    handleIMNotify(it)
                }
                // 一般通知
                else {
                    // Everything else lands here, including payloads with neither key.
                    handleNormalNotify(it)
                }
            }.onFailure { throwable ->
                Timber.e("FCM Message 解析錯誤：$throwable")
            }
        }
    }

    /**
     * Forwards the raw push to IncomingCallService. The type goes in FCM_ACTION and every data
     * entry is copied as a String into the FCM_DATA Bundle. Failures are logged and also recorded
     * in Crashlytics.
     */
    private fun handleCallState(type: String, data: Map<String, String>) {
        runCatching {
            val serviceIntent = Intent(this, IncomingCallService::class.java).apply {
                putExtra("FCM_ACTION", type)
                val bundle = Bundle()
                data.forEach { (key, value) -> bundle.putString(key, value) }
                putExtra("FCM_DATA", bundle)
            }

            // 使用 startService().
            startService(serviceIntent)
        }.onFailure {
            Timber.e(it)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    /**
     * Converts the data map into an IncomingCallPayload and starts IncomingCallService as a
     * foreground service. Any exception from parsing or from starting the service is logged and
     * reported to Crashlytics.
     */
    private fun handleIncomingCall(data: Map<String, String>) {
        runCatching {
            // 解析資料
            val payload = IncomingCallPayload.fromMap(data)

            // 啟動來電服務
            val serviceIntent = Intent(this, IncomingCallService::class.java).apply {
                putExtra("extra_call_payload", payload)
            }

            // 以前景服務啟動
            startForegroundService(serviceIntent)
        }.onFailure {
            Timber.e(it)
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    /**
     * Builds an IM notification. It first passes a chain of checks: a push type is present, all
     * four ids are present, the user is logged in, and the recipient matches.
     */
    private fun handleIMNotify(data: Map<String, String?>) {
        val appTitle = data["apptitle"]
        val pushType = data["pushType"]
        val userName = data["sender"]
        val userImage = data["imgURL"]
        val contentText = data["message"]
        val organNo = data["oNo"]
        val userNo = data["uNo"]
        val talentNo = data["tNo"]
        val jobNo = data["eNo"]
        val jobName = data["eName"]
        val remoteSignalId = data["cId"]
        val timeSpan = data["timeSpan"]

        // Converted to String so it can be compared directly with the uNo value from the payload.
        val organUserNo =
            SharedPreferencesManager.getOrganUserNo(this).toString()

        // Branches are checked in order and only the first failing one logs. For example, a blank
        // pushType is reported even when the ids are also missing.
        when {
            pushType.isNullOrBlank() -> Timber.e("IM - Push type is empty!!")

            talentNo.isNullOrBlank()
                    || organNo.isNullOrBlank()
                    || userNo.isNullOrBlank()
                    || jobNo.isNullOrBlank() -> Timber.e("IM - Push data is empty!!")

            !Utils.isLogin(this) -> Timber.e("User not login!!")

            organUserNo != userNo -> Timber.e("It's different user!!")

            else -> {
                // If createIMData returns null, talentData is null, and the click intent then
                // carries a null _im_data extra.
                val talentData =
                    Utils.createIMData(this)?.apply {
                        setUserName(userName)
                        setUserTalentNo(talentNo)
                        setUserImageUrl(userImage)
                        setJobNo(jobNo)
                        setJobName(jobName)
                        setRemoteSignalId(remoteSignalId)
                        setFromMessageService(true)
                    }
                // Using the talent number as the id means later messages from the same talent
                // replace the earlier one. For example, tNo "42" gives id 42, while a non-numeric
                // tNo gives NOTIFY_ID_IM.
                val notifyID =
                    runCatching { talentNo.toInt() }.getOrDefault(NOTIFY_ID_IM)
                val notifyDefaults = if (pushType == "0") {
                    Notification.DEFAULT_ALL
                } else {
                    Notification.DEFAULT_LIGHTS
                }
                // A notification is posted only for pushType "0", and only when the chat with this
                // talent is not the one currently open. Other push types produce no notification.
                if (pushType == "0" && ChatLogDetailFragment.isCurrentChatTalent(talentNo).not()) {
                    FirebaseEvent.getInstance(this).logEvent(
                        getString(R.string.firebase_notify_instant_messaging_message)
                    )

                    // NEW_TASK and CLEAR_TASK restart the app at LogoActivity, which receives
                    // ACTION_NOTIFY_IM together with the IM data.
                    val clickedIntent = Intent(this, LogoActivity::class.java).apply {
                        action = ACTION_NOTIFY_IM
                        putExtra("_im_data", talentData)
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }

                    showNotification(
                        appTitle,
                        contentText,
                        clickedIntent,
                        notifyID,
                        notifyDefaults,
                    )
                }
            }
        }
    }

    /**
     * Turns non-IM pushes into notifications, choosing the click target from the action value.
     * Nothing is shown when the action is blank or the user is not logged in.
     */
    private fun handleNormalNotify(data: Map<String, String?>) {
        val noticeTypeValue = data["action"]

        // 當 action 是空的或尚未登入時，不執行任何動作
        if (noticeTypeValue.isNullOrBlank() || Utils.isLogin(this).not()) {
            return
        }

        val noticeTitle = data["title"]
        val noticeMessage = data["body"]
        val noticeValue = data["infor"]
        val badge = data["badge"]

        // When the body contains the job_title string, jobName is the body with every occurrence
        // of that string removed. Otherwise jobName is "".
        val jobName =
            if (noticeMessage.isNullOrBlank()) {
                ""
            } else if (noticeMessage.contains(getString(R.string.job_title))) {
                noticeMessage.replace(getString(R.string.job_title), "")
            } else {
                ""
            }
        // An id is taken before the action is checked, so unrecognised actions still advance the
        // counter.
        val notifyId = NotificationID.getID()

        var clickedIntent: Intent

        // Actions "1" and "3" open the mail flow, "2" opens a URI, and "8" opens job import. Any
        // other value returns without posting a notification.
        when (noticeTypeValue) {
            "1", "3" -> {
                // A null badge skips the update. A non-numeric badge throws during toInt, and that
                // exception is caught and logged.
                runCatching { badge?.let { ShortcutBadger.applyCount(this, it.toInt()) } }.onFailure {
                    Timber.e(it, "設定 ShortcutBadger 失敗")
                }

                clickedIntent = Intent(this, LogoActivity::class.java).apply {
                    action = ACTION_NOTIFY_MAIL
                    putExtra("NotifyAction", noticeTypeValue)
                    putExtra("NoticeValue", noticeValue)
                    putExtra("NoticeJobName", jobName)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }

            "2" -> {
                // The infor value becomes the data of a plain ACTION_VIEW intent, so whichever
                // activity handles that URI is opened. A null infor leaves the intent with no
                // data.
                val noticeUri = noticeValue?.let { Uri.parse(it) }

                clickedIntent = Intent(Intent.ACTION_VIEW, noticeUri)
            }

            "8" -> {
                clickedIntent = Intent(this, LogoActivity::class.java).apply {
                    action = ACTION_NOTIFY_JOBIMPORT
                    putExtra("NotifyAction", noticeTypeValue)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            }

            else -> return
        }

        // Every normal notification uses DEFAULT_ALL, unlike IM, where the defaults depend on
        // pushType.
        showNotification(noticeTitle, noticeMessage, clickedIntent, notifyId, Notification.DEFAULT_ALL)
    }

    /**
     * 通知中心彈出視窗
     *
     * @param title       需要顯示的標題
     * @param message     需要顯示的訊息
     * @param clickedIntent 通知中心被點選後，會跳到該 Intent 的 Activity 介面
     * @param notifyId    通知中心的ID，
     *                    相同的ID會取代先前已在通知中心的通知。
     * @param notifyDefaults 通知的預設效果
     */
    private fun showNotification(
        title: String?,
        message: String?,
        clickedIntent: Intent?,
        notifyId: Int,
        notifyDefaults: Int,
    ) {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager? ?: return

        // notifyId is also the request code, so each notification id gets its own PendingIntent.
        // With FLAG_UPDATE_CURRENT, a repeat id such as the same talent's next IM message replaces
        // the extras of the earlier PendingIntent.
        val clickedPendingIntent = clickedIntent?.let {
            PendingIntent.getActivity(
                this,
                notifyId,
                it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }

        // BigTextStyle lets a long message expand in full instead of being cut to one line.
        val style = Notification.BigTextStyle().apply {
            bigText(message)
        }

        val builder = Notification.Builder(this).apply {
            setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
            setSmallIcon(R.drawable.small_icon)
            setContentTitle(title)
            setContentText(message)
            setStyle(style)
            setTicker(getString(R.string.app_name))
            setContentIntent(clickedPendingIntent)
            // Priority, lights and defaults act only on devices before Android O. From O onward
            // the channel's settings govern.
            setPriority(Notification.PRIORITY_HIGH)
            setCategory(Notification.CATEGORY_MESSAGE)
            setLights(0xFFAAAA00.toInt(), 200, 100)
            setDefaults(notifyDefaults)
            setAutoCancel(true)
        }

        // The channel is attached here because the builder was created without one. The id must
        // match the channel registered in onCreate.
        builder.setChannelId(channelId)

        // The tag is ACTION_NOTIFY_IM for IM and null otherwise. Because notifications are keyed
        // by tag plus id, IM id 5 and the fifth normal notification do not replace each other.
        notificationManager.notify(
            clickedIntent?.action?.takeIf { it == ACTION_NOTIFY_IM },
            notifyId,
            builder.build()
        )
    }
}
