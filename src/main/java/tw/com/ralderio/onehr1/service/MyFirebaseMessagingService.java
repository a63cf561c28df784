/*
 * Turns incoming push data messages into system notifications for two kinds of payload.
 * onMessageReceived sends messages whose "parameter" is "IM" to imNotifyHandle and all others to
 * normalNotifyHandle. Each handler checks its fields and the login and VIP state, then builds an
 * Intent, usually one that opens LogoActivity with extras, and passes it to showNotification.
 * showNotification wraps the Intent in a PendingIntent, sets up the channel on newer systems and
 * posts the notification. Chat notifications use the talent number as their id, so a newer one
 * from the same talent replaces the older one, while general notices take a fresh id from a
 * process-wide counter.
 */
package tw.com.ralderio.onehr1.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import me.leolin.shortcutbadger.ShortcutBadger;

import tw.com.torrovik.IMAndroidSdk.data.IMData;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.FirebaseEvent;
import tw.com.ralderio.onehr1.utils.LogInfo;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.logo.LogoActivity;
import tw.com.ralderio.onehr1.view.notice.ChatLogDetailFragment;
import tw.com.ralderio.onehr1.view.notice.NoticeMainFragment;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMessagingService";
    public static final String ACTION_NOTIFY_MAIL = "action_notify_mail";
    public static final String ACTION_NOTIFY_JOBIMPORT = "action_notify_jobimport";
    public static final String ACTION_NOTIFY_IM = "action_notify_im";
    public static final int NOTIFY_ID_IM = 11111;
    /**
     * These fields live on the service instance and are overwritten by each normalNotifyHandle
     * call, so they hold only the latest general notice.
     */
    String action, title, message, info, badge, jobName;
    int notifyId = 0;
    Intent clickedIntent = null;

    /**
     * From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
     * to the caller's flags; earlier versions get the flags unchanged. The notification id doubles
     * as the request code, so different ids yield distinct pending intents.
     */
    private PendingIntent checkSDKVersionforNotification(Context context, int notifyId, Intent intent, int flags) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            return PendingIntent.getActivity(context, notifyId, intent, flags | PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getActivity(context, notifyId, intent, flags);
        }
    }

    private void imNotifyHandle(Map<String, String> messageData) {
        String appTitle = messageData.get("apptitle");
        String pushType = messageData.get("pushType");
        String userName = messageData.get("sender");
        String userImageUrl = messageData.get("imgURL");
        String message = messageData.get("message");
        String oNo = messageData.get("oNo");
        String uNo = messageData.get("uNo");
        String tNo = messageData.get("tNo");
        String eNo = messageData.get("eNo");
        String eName = messageData.get("eName");
        String cId = messageData.get("cId");
        String timeSpan = messageData.get("timeSpan");
        // The message is dropped, with a log line, when any of the following holds: the push type
        // is missing; any of the talent, organ, user or job numbers is missing; the user is not
        // logged in as VIP or free VIP; or the message is addressed to another user.
        if (TextUtils.isEmpty(pushType)) {
            LogInfo.e(TAG, "IM - Push type is empty!!");
            return;
        }
        if (TextUtils.isEmpty(tNo)
                || TextUtils.isEmpty(oNo)
                || TextUtils.isEmpty(uNo)
                || TextUtils.isEmpty(eNo)) {
            LogInfo.e(TAG, "IM - Push data is empty");
            return;
        }
        boolean loginState = Utils.isLogin(getBaseContext())
                && (Utils.isVip(getBaseContext()) || Utils.isFreeVip(getBaseContext()));
        if (!loginState) {
            LogInfo.e(TAG, "User not login!!");
            return;
        }
        final int userNo = SharedPreferencesManager.getOrganUserNo(getBaseContext());
        // The check compares text: a stored user number of 42 matches "42" but not "042" or " 42".
        if (!String.valueOf(userNo).equals(uNo)) {
            LogInfo.e(TAG, "It's different user!!");
            return;
        }
        if (getBaseContext() != null) {
            IMData data = Utils.createIMData(getBaseContext());
            // When createIMData returns null, the fields are not set, and the intent below carries
            // a null "_im_data" extra.
            if (data != null) {
                data.setUserName(userName);
                data.setUserTalentNo(tNo);
                data.setUserImageUrl(userImageUrl);
                data.setJobNo(eNo);
                data.setJobName(eName);
                data.setRemoteSignalId(cId);
                data.setFromMessageService(true);
            }
            int talentNo;
            // The talent number becomes the notification id, so tNo "305" gives id 305. A
            // non-numeric value falls back to NOTIFY_ID_IM, so every such message shares that
            // single slot.
            try {
                talentNo = Integer.valueOf(tNo);
            } catch (Exception e) {
                e.printStackTrace();
                talentNo = NOTIFY_ID_IM;
            }
            Intent intent = new Intent();
            // DEFAULT_ALL is ~0, which is -1, the same defaults that general notices get.
            int flags = Notification.DEFAULT_ALL;
            // Only push type "0" produces a notification; every other type ends here silently.
            switch (pushType) {
                case "0":
                    // Check is in dialog
                    boolean isChatFragmentDialog = NoticeMainFragment.isRunning() || ChatLogDetailFragment.isRunning();
                    // Show IM Message
                    if (!isChatFragmentDialog) {
                        // Nothing is shown while the notice list or a chat log screen reports
                        // itself running, and in that case the analytics event is not logged
                        // either.
                        FirebaseEvent.getInstance(this).logEvent(getString(R.string.firebase_notify_instant_messaging_message));
                        intent = new Intent(this, LogoActivity.class);
                        intent.setAction(ACTION_NOTIFY_IM);
                        intent.putExtra("_im_data", data);
                        // NEW_TASK is required to start an activity from a service context.
                        // CLEAR_TASK discards any existing task, so LogoActivity starts fresh and
                        // reads the extras.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        showNotification(appTitle, message, intent, talentNo, flags);
                    }
                    break;
            }
        }
    }

    private void normalNotifyHandle(Map<String, String> messageData) {
        action = messageData.get("action");
        title = messageData.get("title");
        message = messageData.get("body");
        info = messageData.get("infor");
        badge = messageData.get("badge");

        LogInfo.d(TAG, "title = " + title + ", message = " + message + ", info = " + info + ", action = " + action + ", badge = " + badge);

        // A message without an action, or one received while the user is not logged in as VIP or
        // free VIP, produces no notification.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        boolean loginState = Utils.isLogin(getBaseContext()) && (Utils.isVip(getBaseContext()) || Utils.isFreeVip(getBaseContext()));
        if (!loginState) {
            return;
        }
        jobName = "";
        // When the body contains the job-title text, every occurrence of that text is removed and
        // the remainder becomes the job name; otherwise the name stays blank.
        if (!TextUtils.isEmpty(message) && message.contains(getString(R.string.job_title))) {
            jobName = message.replace(getString(R.string.job_title), "");
        }
        // The id is drawn before the action is checked, so an unknown action still uses up a
        // counter value.
        notifyId = NotificationID.getID();
        clickedIntent = null;
        switch (action) {
            case "1":
                // The returned value is not used; case "3" builds the same intent without this
                // call.
                SharedPreferencesManager.getGuid(getBaseContext());
                try {
                    // Integer.valueOf throws on a null or non-numeric badge. The catch leaves the
                    // launcher badge as it was, and the notification is still posted.
                    ShortcutBadger.applyCount(getBaseContext(), Integer.valueOf(badge));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                clickedIntent = new Intent(this, LogoActivity.class);
                clickedIntent.setAction(ACTION_NOTIFY_MAIL);
                clickedIntent.putExtra("NotifyAction", action);
                clickedIntent.putExtra("NoticeValue", info);
                clickedIntent.putExtra("NoticeJobName", jobName);
                clickedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
            case "2":
                // Action "2" opens the info value as a URI in whichever app handles ACTION_VIEW,
                // with no task flags added.
                clickedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(info));
                break;
            case "3":
                try {
                    ShortcutBadger.applyCount(getBaseContext(), Integer.valueOf(badge));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                clickedIntent = new Intent(this, LogoActivity.class);
                clickedIntent.setAction(ACTION_NOTIFY_MAIL);
                clickedIntent.putExtra("NotifyAction", action);
                clickedIntent.putExtra("NoticeValue", info);
                clickedIntent.putExtra("NoticeJobName", jobName);
                clickedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
            case "8":
                // 開啟匯入工作
                clickedIntent = new Intent(this, LogoActivity.class);
                clickedIntent.setAction(ACTION_NOTIFY_JOBIMPORT);
                clickedIntent.putExtra("NotifyAction", action);
                clickedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
            default:
                return;
        }
        showNotification(title, message, clickedIntent, notifyId, Notification.DEFAULT_ALL);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void showNotification(String title, String message, Intent intent, int id, int flags) {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        PendingIntent contentIntent = null;
        if (intent != null) {
            // FLAG_CANCEL_CURRENT cancels any pending intent that already exists for this id
            // before a new one is made, so a replaced chat notification carries the latest extras.
            // A null intent leaves the notification without a tap action.
            contentIntent = checkSDKVersionforNotification(this, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        String channelId = getString(R.string.notification_channel_notify_id);
        String channelName = getString(R.string.channel_notify_name);

        Notification.BigTextStyle bigText = new Notification.BigTextStyle();
        bigText.bigText(message);
        Notification.Builder builder = new Notification.Builder(this)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.drawable.small_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(bigText)
                .setTicker(getString(R.string.app_name))
                .setContentIntent(contentIntent)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory("msg")
                .setLights(0xffaaaa00, 200, 100)
                .setDefaults(flags)
                .setAutoCancel(true);
        // From Android 8 (O) a notification must name a channel, so the channel is created on
        // every post and its id is set on the builder. The priority, lights and defaults set above
        // apply on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            nm.createNotificationChannel(channel);
        }
        // Posting with an id that is already showing replaces that notification instead of adding
        // a new one.
        nm.notify(id, builder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if (remoteMessage == null) {
            return;
        }
        // Check if message contains a data payload.
        if (remoteMessage.getData() == null) {
            return;
        }
        Map data = remoteMessage.getData();
        LogInfo.d(TAG, "Message data payload: " + data);
        // A missing "parameter", or any value other than "IM", sends the message to the general
        // handler.
        String parameter = (String) data.get("parameter");
        // Check if message is IM
        if (parameter != null && parameter.equals("IM")) {
            imNotifyHandle(data);
        } else {
            normalNotifyHandle(data);
        }
    }

    /**
     * The counter is static, so every service instance in the process shares it. It restarts at 0
     * with the process, so the first id is 1, and after Integer.MAX_VALUE incrementAndGet wraps to
     * negative ids.
     */
    public static class NotificationID {
        private final static AtomicInteger counter = new AtomicInteger(0);

        public static int getID() {
            return counter.incrementAndGet();
        }
    }
}
