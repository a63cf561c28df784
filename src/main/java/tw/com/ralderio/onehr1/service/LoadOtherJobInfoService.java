/*
 * Checks whether job loading has finished and posts a notification when it has. onCreate sets a
 * static running flag and registers a receiver for the action service.LoadOtherJobInfoService.
 * Each onStartCommand broadcasts that same action, so each start makes the receiver read the
 * counters stored in the LoadOtherJobInfo SharedPreferences. When the stored maxCount is non-zero
 * and equals currentCount, sendNotification posts a high-importance notification that opens
 * LogoActivity. onDestroy clears the flag and unregisters the receiver.
 */
package tw.com.ralderio.onehr1.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.LogInfo;
import tw.com.ralderio.onehr1.view.logo.LogoActivity;

public class LoadOtherJobInfoService extends Service {

    /**
     * Static, so other code can ask whether an instance exists without binding; it is true from
     * onCreate until onDestroy.
     */
    private static boolean isServiceRunning;

    public static boolean isServiceRunning() {
        return isServiceRunning;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service works through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isServiceRunning = true;
        //提供 boardcastreceiver觸發
        IntentFilter updateIntent = new IntentFilter("service.LoadOtherJobInfoService");
        // Registered for the service's whole lifetime and unregistered in onDestroy, so the two
        // calls must stay paired.
        registerReceiver(receiver, updateIntent, RECEIVER_EXPORTED);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isServiceRunning = false;
        unregisterReceiver(receiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogInfo.e("sssss", "loadotherjobinfoservice");
        Intent intent1 = new Intent("service.LoadOtherJobInfoService");
        // This broadcast reaches the receiver registered in onCreate, so each start runs one
        // completion check.
        sendBroadcast(intent1);
        return START_NOT_STICKY;//使用者因系統資源匱乏而將 Service 砍掉，在資源足夠時，系統「不會」重啟 Service
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SharedPreferences data = getSharedPreferences("LoadOtherJobInfo", Context.MODE_PRIVATE);
            int maxCount = data.getInt("maxCount", 0);
            int currentCount = data.getInt("currentCount", 0);
            String successJobData = data.getString("successJobData", "");

            // The non-zero check matters because both counters default to 0 when unset, which
            // would otherwise count as complete; for example max 5 and current 5 notifies, while
            // max 5 and current 3 only logs.
            if (maxCount != 0 && maxCount == currentCount) {//職缺全部讀取完成
                LogInfo.e("sssss", "successdata:" + successJobData);
                sendNotification();
            }
            LogInfo.e("sssss", "current:" + currentCount + ",max:" + maxCount);
        }

    };

    // 發送職缺讀取完成的通知
    private void sendNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager == null)
            return;

        PendingIntent pendingIntent;
        Intent intent = new Intent(this, LogoActivity.class);
        intent.setAction("action_notify_jobimport");
        intent.putExtra("NotifyAction", "8");
        // NEW_TASK together with CLEAR_TASK starts LogoActivity in a fresh task, clearing any
        // existing one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 1 with FLAG_CANCEL_CURRENT replaces any earlier matching pending intent, so
        // a tap carries the newest extras.
        pendingIntent = checkSDKVersionforNotification(this, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        String chanel_id = getString(R.string.notification_channel_notify_id);
        String channel_name = getString(R.string.channel_notify_name);
        Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
        Notification.Builder notificationBuilder = new Notification.Builder(this)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.drawable.small_icon)
                .setContentTitle("職缺讀取完成")
                .setContentText("您的職缺已讀取完成，快來看看吧~")
                .setStyle(bigTextStyle)
                .setTicker(getString(R.string.app_name))
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setLights(0xffaaaa00, 200, 100)
                .setAutoCancel(true);
        notificationBuilder.setChannelId(chanel_id);

        // The channel is created before each notify so it exists on first use; creating an
        // existing channel id again does not add a second one.
        NotificationChannel notificationChannel = new NotificationChannel(chanel_id, channel_name, NotificationManager.IMPORTANCE_HIGH);
        notificationManager.createNotificationChannel(notificationChannel);
        // The fixed id 11 makes a repeated completion replace the earlier notification rather than
        // stack a new one.
        notificationManager.notify(11, notificationBuilder.build());
    }

    private PendingIntent checkSDKVersionforNotification(Context context, int requestCode, Intent intent, int flags) {
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // to the caller's flags there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//Android 12用
            return PendingIntent.getActivity(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getActivity(context, requestCode, intent, flags);
        }
    }
}
