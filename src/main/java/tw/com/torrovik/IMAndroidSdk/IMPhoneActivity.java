/*
 * Runs a full-screen voice or video call screen driven by an IMData passed in the launching intent
 * under "_im_data". Callers start it through the static open overloads, which first store the
 * OnPhoneStatus callback and the notification icons in static fields. onCreate reads the data and
 * checks the microphone and camera permissions. It then builds IMPhoneViewModule and starts or
 * connects the IM service through IMServiceUtils, ringing meanwhile. Call progress arrives as
 * EventBus events, received only between onStart and onStop, whose status codes pick a handler
 * that changes the view mode, the audio route or the camera views. Ending paths go through
 * doPhoneEndHandler, which disconnects the room and finishes.
 */
package tw.com.torrovik.IMAndroidSdk;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tw.com.torrovik.IMAndroidSdk.data.IMData;
import tw.com.torrovik.IMAndroidSdk.event.ServiceEvent;
import com.lorderel.api.data.JobPost.dataSet.UserDefaultSet;
import tw.com.torrovik.IMAndroidSdk.utility.IMAudioManager;
import tw.com.torrovik.IMAndroidSdk.utility.IMServiceUtils;
import tw.com.torrovik.IMAndroidSdk.utility.PhoneRingtone;

public class IMPhoneActivity extends AppCompatActivity implements IMPhoneViewModule.OnClickListener{

    private final static String TAG = "IM_" + IMPhoneActivity.class.getSimpleName();
    private static final int REQUEST_CODE_OVERLAY_PERMISSION = 1234;
    /**
     * Both permissions must be granted before the views or the IM service are set up; on API
     * levels below M they are not checked at all.
     */
    private final String[] MANDATORY_PERMISSIONS = new String[] {
            Manifest.permission.RECORD_AUDIO
            ,Manifest.permission.CAMERA
    };
    /**
     * Also used as the request code for the runtime permission request, so
     * onRequestPermissionsResult matches on this value.
     */
    public static final int RESULT_IM_PHONE = 13579;

    /**
     * Used by showNoPickUpNotification; open replaces these only when it is given non-zero
     * resource ids.
     */
    private static int pushBigIcon = R.drawable.ic_action_callmissed;
    private static int pushSmallIcon = R.drawable.ic_action_callmissed;

    /**
     * Static so that open can hand the callback over before the activity exists; initViews passes
     * it to IMPhoneViewModule.
     */
    public static OnPhoneStatus phoneStatus;
    /**
     * Holds the last call summary set by sendPhoneStatusMsg, alongside the activity result.
     */
    public static IMData resultIMData = null;
    public static boolean isTalkHeadMode = false;

    private IMPhoneViewModule mViewModule;
    private IMData mData;

    private TalkHeadService talkHeadService;

    /**
     * Set when a service start or room connect is requested, and cleared by the first matching
     * connection event so that setupIMService is re-run only once per request.
     */
    private boolean isIMConnectionListener;

    private ServiceConnection talkHeadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Reads mData, so it relies on setupMemberValue having filled it before any bind
            // completes.
            TalkHeadService.LocalBinder binder = (TalkHeadService.LocalBinder) service;
            talkHeadService = binder.getService(mData.getCompanyLogoUrl());
            talkHeadService.handleStart();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Left empty so the back key cannot leave the call; the screen closes only through the call
     * buttons, the dialogs or the call events.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * An empty array passes this check, which is why onRequestPermissionsResult also tests the
     * length.
     */
    private boolean checkGrantResultsAreGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if(grantResult != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * Unlike checkSelfPermissions, this also asks for the missing permissions, and the answer
     * comes back in onRequestPermissionsResult. It returns false while that request is pending.
     */
    private boolean checkPermissions() {
        List<String> mRequestPermissions = new ArrayList<>();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for(String permission: MANDATORY_PERMISSIONS) {
                if(ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) mRequestPermissions.add(permission);
            }
            if(!mRequestPermissions.isEmpty()) {
                String[] permissions = mRequestPermissions.toArray(new String[mRequestPermissions.size()]);
                ActivityCompat.requestPermissions(this, permissions, RESULT_IM_PHONE);
                return false;
            }
        }
        return true;
    }

    private boolean checkSelfPermissions() {
        List<String> mRequestPermissions = new ArrayList<>();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for(String permission: MANDATORY_PERMISSIONS) {
                if(ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) mRequestPermissions.add(permission);
            }
            if(!mRequestPermissions.isEmpty()) return false;
        }
        return true;
    }

    /**
     * Sends the summary only when sendMsg is true and the call did not come from the message
     * service. It then stops the ringtone in normal audio mode, leaves the room and closes the
     * activity.
     */
    private void doPhoneEndHandler(boolean sendMsg) {
        if(sendMsg && !mData.isFromMessageService()) {
            sendPhoneStatusMsg();
        }
        else {
            if(mViewModule != null && mViewModule.getTalkingStartTime() != 0 && mViewModule.getTalkingEndTime() != 0) {
                long endTime = mViewModule.getTalkingEndTime();
                long startTime = mViewModule.getTalkingStartTime();
            }
        }
        stopPhoneRingtone(false);
        IMServiceUtils.disconnectRoom(this);
        finish();
    }

    /**
     * The calling side gets a dialog that cannot be cancelled and ends the call only when it is
     * confirmed. The side that came from the message service just shows a toast and ends at once.
     * Any exception while showing these is swallowed.
     */
    private void doPhoneTimeoutHandle() {
        stopPhoneRingtone(false);
        try {
            if (!mData.isFromMessageService()) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.title_tip)
                        .setMessage(R.string.msg_remote_user_not_respond)
                        .setCancelable(false)
                        .setPositiveButton(R.string.dialog_submit, (dialog, which) -> {
                            doPhoneEndHandler(true);
                        })
                        .create().show();
            } else {
                Toast.makeText(IMPhoneActivity.this, R.string.msg_has_ended_phone_call, Toast.LENGTH_SHORT).show();
                doPhoneEndHandler(true);
            }
        }
        catch (Exception e) {
            e.getStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static int getSystemUiVisibility() {
        // From KitKat on, immersive sticky mode keeps the bars hidden after a swipe shows them
        // briefly; older versions only get the hide flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            return View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
    }

    private void initViews() {
        setContentView(R.layout.activity_im_phone);
        // Must run after setupMemberValue, because the view module is built from mData and the
        // static phoneStatus.
        mViewModule = new IMPhoneViewModule(this, mData, this, phoneStatus);
    }

    private void prepareIMService() {
        // The mobile-network warning is shown unless the user ticked "do not remind" earlier;
        // otherwise the service is set up straight away.
        if(UserDefaultSet.instance(this).getBoolean("key_do_not_remind_user_checked_network_again") == false && check4GOr3GNetworkState()) {
            showUsed4GOr3GTip();
        }
        else {
            setupIMService();
        }
    }

    /**
     * Asks the user whether to turn video on; only a confirm switches the view to CHANGE_VIDEO and
     * enables video, and cancelling leaves the call as it is.
     */
    private void remotePhoneChangeHandle() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_enabled_video)
                .setMessage(R.string.msg_question_enabled_video)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_enabled, (dialog, which) -> {
                    mViewModule.setPhoneStatusMode(IMPhoneViewModule.PhoneStatusMode.CHANGE_VIDEO);
                    IMServiceUtils.toggleVideo(this, true, 0, true);
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .create().show();
    }

    private void remotePhoneConnectedErrorHandle() {
        mViewModule.setPhoneStatusMode(IMPhoneViewModule.PhoneStatusMode.HANG_UP);
        doPhoneEndHandler(true);
    }

    /**
     * Runs for connection status 1: both video surfaces are made visible and handed to the IM
     * service before the calling side places the call.
     */
    private void remotePhoneConnectedHandle() {
        LogInfo.i(TAG, "remotePhoneConnectedHandle");
        RelativeLayout localSurfaceViewLayout = findViewById(R.id.localSurfaceViewLayout);
        RelativeLayout remoteSurfaceViewLayout = findViewById(R.id.remoteSurfaceViewLayout);
        localSurfaceViewLayout.setVisibility(View.VISIBLE);
        remoteSurfaceViewLayout.setVisibility(View.VISIBLE);
        IMServiceUtils.setCameraViews(localSurfaceViewLayout, remoteSurfaceViewLayout);
        if(!mData.isFromMessageService()) {
            LogInfo.d(TAG, "start to call phone~");
            IMServiceUtils.doCallPhone(this, mData.isVideoPhone(), "dial"); //撥號時沒有ｓｔａｔｕｓ，所以固定填上ｄｉａｌ。
        }
    }

    private void remotePhoneHangUpHandle() {
        mViewModule.setPhoneStatusMode(IMPhoneViewModule.PhoneStatusMode.HANG_UP);
        doPhoneEndHandler(true);
    }

    /**
     * Switches audio to phone mode before choosing the view mode. A video call goes to
     * CHANGE_VIDEO with the loudspeaker on, and a voice call goes to TALKING with the loudspeaker
     * off.
     */
    private void remotePhonePickUpHandle() {
        stopPhoneRingtone(true);
        RelativeLayout localSurfaceViewLayout = findViewById(R.id.localSurfaceViewLayout);
        RelativeLayout remoteSurfaceViewLayout = findViewById(R.id.remoteSurfaceViewLayout);
        localSurfaceViewLayout.setVisibility(View.VISIBLE);
        remoteSurfaceViewLayout.setVisibility(View.VISIBLE);
        if(mData.isVideoPhone()) {
            mViewModule.setPhoneStatusMode(IMPhoneViewModule.PhoneStatusMode.CHANGE_VIDEO);
        }
        else {
            mViewModule.setPhoneStatusMode(IMPhoneViewModule.PhoneStatusMode.TALKING);
        }
        onToolSwitchLoudButtonClick(mData.isVideoPhone());
    }

    private void remotePhoneShowHandle() {
        LogInfo.i(TAG, "remotePhoneShowHandle");
        mViewModule.setPhoneStatusMode(IMPhoneViewModule.PhoneStatusMode.SHOW);
    }

    private void remotePhoneWaitShow(boolean isWait) {
        LogInfo.i(TAG, "remotePhoneWaitShow - " + isWait);
        mViewModule.setShowProgressBar(isWait);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestOverlayPermission() {
        // An intent to start the settings system dialog for request overlays permission.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // The package URI makes the settings screen open on this app's own overlay switch; the
        // answer returns to onActivityResult under REQUEST_CODE_OVERLAY_PERMISSION.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_CODE_OVERLAY_PERMISSION);
    }

    /**
     * Turns mData into the call summary: the message is empty, the type is 2 for a video call and
     * 1 for a voice call, and the talk start and end times come from the view module. The summary
     * is sent and also returned as the activity result. Nothing happens if the views were never
     * built, for example when permissions were denied.
     */
    private void sendPhoneStatusMsg() {
        if(mViewModule != null) {
            mData.setMsg("");
            mData.setMsgType(mData.isVideoPhone() ? 2 : 1);
            mData.setTalkStartTime(mViewModule.getTalkingStartTime());
            mData.setTalkEndTime(mViewModule.getTalkingEndTime());
            LogInfo.d(TAG, mData.toString());

            IMServiceUtils.sendMessage(this, mData);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("_im_data", mData);
            setResult(RESULT_OK, resultIntent);
            resultIMData = mData;
        }
    }

    /**
     * Rings, then starts the service if it is not running, or connects the room if the service
     * runs but the room is not connected. When the service is starting, the room connect happens
     * on a later pass that onIMConnectionStatusEvent triggers.
     */
    private void setupIMService() {
        startPhoneRingtone();
        if (!IMServiceUtils.isServiceStarted()) {
            isIMConnectionListener = true;
            IMServiceUtils.start(this, mData);
        }
        else {
            if (!IMServiceUtils.isRoomConnected()) {
                LogInfo.d(TAG, "start to connect room~");
                isIMConnectionListener = true;
                IMServiceUtils.connectRoom(this, mData);
            }
        }
    }

    /**
     * mData stays null if the extra is missing, and the later handlers dereference it without a
     * check.
     */
    private void setupMemberValue() {
        Intent intent = getIntent();
        if(intent== null) {
            finish();
            return;
        }
        mData = (IMData)intent.getSerializableExtra("_im_data");
    }

    private void showNoPickUpNotification() {
        String title = getString(R.string.title_have_missed_call);
        String tip = getString(R.string.title_tip);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager == null) return;

        String channel_id = getString(R.string.channel_notify_id);
        String channel_name = getString(R.string.channel_notify_name);

        // A fixed id, so a new missed-call notification replaces the previous one instead of
        // stacking.
        int id = 1000001;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Notification.Builder builder = new Notification.Builder(this)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), pushBigIcon))
                    .setSmallIcon(pushSmallIcon)
                    .setContentTitle(tip)
                    .setContentText(title)
                    .setTicker(getString(R.string.app_name))
                    .setContentIntent(null)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setCategory(Notification.CATEGORY_MESSAGE)
                    .setLights(0xffaaaa00, 200, 100)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true);
            // From Android O on, a notification needs a channel; creating a channel that already
            // exists with the same id leaves it unchanged.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                builder.setChannelId(channel_id);
                NotificationChannel notificationChannel = new NotificationChannel(channel_id, channel_name, NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(id, builder.build());
        }
        else {
            // On versions before Lollipop, the channel id given to NotificationCompat is not used.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channel_id)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), pushBigIcon))
                    .setSmallIcon(pushSmallIcon)
                    .setContentTitle(tip)
                    .setContentText(title)
                    .setTicker(getString(R.string.app_name))
                    .setContentIntent(null)
                    .setVibrate(new long[] { 0, 2000 })
                    .setLights(0xffaaaa00, 200, 100)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true);
            notificationManager.notify(id, builder.build());
        }
    }

    private void showUsed4GOr3GTip() {
        // A one-element array lets the checkbox lambda change a value that the button lambda later
        // reads, since a lambda cannot reassign a local variable.
        final boolean[] doNotRemind = new boolean[1];
        View customView = View.inflate(this, R.layout.layout_im_phone_dialog_checkbox, null);
        CheckBox customCheckBox = customView.findViewById(R.id.checkbox);
        customCheckBox.setText(R.string.msg_do_not_remind_me_again);
        customCheckBox.setChecked(false);
        customCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            doNotRemind[0] = isChecked;
        });

        new AlertDialog.Builder(this)
            .setTitle(R.string.title_question_call_phone_on_mobile_network)
            .setMessage(R.string.msg_use_mobile_network_tip)
            .setView(customView)
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_submit, (dialog, which) -> {
                // The checkbox choice is saved only on confirm. Cancelling ends the call and keeps
                // the earlier setting.
                UserDefaultSet.instance(this).putBoolean("key_do_not_remind_user_checked_network_again", doNotRemind[0]);
                setupIMService();
            })
            .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> {
                doPhoneEndHandler(true);
            })
            .create().show();
    }

    /**
     * Returns true when the connectivity service or the mobile network info is missing, so in
     * those cases the mobile-network warning is shown.
     */
    private boolean check4GOr3GNetworkState() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if(networkInfo != null) {
                return networkInfo.isConnectedOrConnecting();
            }
        }
        return true;
    }

    private void startPhoneRingtone() {
        if(!mData.isFromMessageService() && !mData.isVideoPhone() && mData.isVideoPhone()) {
            IMAudioManager.getInstance(this).changeNormalMode();
        }
        else {
            PhoneRingtone.getInstance(this).play();
        }
    }

    /**
     * isSpeaker picks the audio mode used after the ringtone stops: phone mode when the call is
     * answered, normal mode when it ends.
     */
    private void stopPhoneRingtone(boolean isSpeaker) {
        PhoneRingtone.getInstance(this).stop();
        if(isSpeaker) {
            IMAudioManager.getInstance(this).changePhoneMode();
        }
        else {
            IMAudioManager.getInstance(this).changeNormalMode();
        }
    }

    /**
     * Overlay permission only exists from API 23, so older versions always report true.
     */
    public boolean canDrawOverlays(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(this);
    }

    @Override
    public void finish() {
        // finishAndRemoveTask also drops the call screen from the recent-apps list.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            super.finishAndRemoveTask();
        }
        else {
            super.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the overlay settings request is handled here; if the permission is now granted, the
        // zoom action is run again.
        if(requestCode == REQUEST_CODE_OVERLAY_PERMISSION) {
            if(canDrawOverlays()) {
                onToolZoomButtonClick();
            }
            else {
                Toast.makeText(this,
                        R.string.msg_overlays_permissions_not_enough,
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lets the call screen show over the lock screen, turn the display on and keep it on while
        // the window is attached.
        getWindow().addFlags(
                  WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().getDecorView().setSystemUiVisibility(getSystemUiVisibility());
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The try block catches the exception thrown when there is no support action bar to
            // hide.
            this.getSupportActionBar().hide();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        //set up the members.
        setupMemberValue();

        //checking self permission or request.
        if(checkSelfPermissions()) {
            // Views and service setup happen here only when both permissions are already held;
            // otherwise they are deferred until onRequestPermissionsResult.
            initViews();
            prepareIMService();
        }
        else {
            checkPermissions();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMConnectionStatusEvent(ServiceEvent.ConnectionStatusEvent event) {
        LogInfo.i(TAG, "Got connection code: " + event.getStatus() + ", status: " + event.getMsg());

        int status = event.getStatus();
        // Only codes 1 and 2 count, and only while a start or connect request is pending. Example:
        // the first call to setupIMService starts the service, then a status 1 event runs
        // setupIMService again, which now connects the room. That pass sets the flag again, and
        // the next 1 or 2 event runs setupIMService a third time.
        if(status == 1 || status == 2) {
            if(isIMConnectionListener) {
                isIMConnectionListener = false;
                setupIMService();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMPhoneStatusEvent(ServiceEvent.PhoneStatusEvent event) {
        LogInfo.i(TAG, "Got phone code: " + event.getStatus() + ", status: " + event.getMsg());

        int status = event.getStatus();
        // Codes not listed here, including 5, are logged and ignored; -1 and -6 share the error
        // path.
        switch (status) {
            case 1:
                remotePhoneConnectedHandle();
                break;
            case 2:
                remotePhonePickUpHandle();
                break;
            case 3:
                remotePhoneHangUpHandle();
                break;
            case 4:
                remotePhoneChangeHandle();
                break;
            case 6:
                remotePhoneShowHandle();
                break;
            case 8:
                remotePhoneWaitShow(false);
                break;
            case 7:
                remotePhoneWaitShow(true);
                break;
            case -1:
            case -6:
                remotePhoneConnectedErrorHandle();
                break;
            case -2:
                doPhoneTimeoutHandle();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onPhoneAnswerButtonClick() {
        // The camera views must be attached before the pickup request so that video can render as
        // soon as the call is answered.
        stopPhoneRingtone(true);
        RelativeLayout localSurfaceViewLayout = findViewById(R.id.localSurfaceViewLayout);
        RelativeLayout remoteSurfaceViewLayout = findViewById(R.id.remoteSurfaceViewLayout);
        IMServiceUtils.setCameraViews(localSurfaceViewLayout, remoteSurfaceViewLayout);
        IMServiceUtils.doPickUpPhone(this);
    }

    @Override
    public void onPhoneCancelButtonClick() {
        // Hangs up on the service first, then runs the local end path, which also sends the call
        // summary.
        IMServiceUtils.doHangupPhone(this);
        doPhoneEndHandler(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == RESULT_IM_PHONE) {
            // An empty result array means the request was interrupted and is treated as a denial,
            // so the call ends.
            if(grantResults.length > 0 && checkGrantResultsAreGranted(grantResults)) {
                initViews();
                prepareIMService();
            }
            else {
                Toast.makeText(this, R.string.msg_phone_permissions_not_enough, Toast.LENGTH_LONG).show();
                doPhoneEndHandler(true);
            }
        }
    }

    @Override
    public void onToolMuteButtonClick(boolean isMuted) {
        // The audio toggle takes the opposite of the mute flag: muted means audio off.
        IMServiceUtils.toggleAudio(this, !isMuted);
    }

    @Override
    public void onToolSwitchCameraButtonClick(boolean isCamera) {
        IMServiceUtils.switchCamera(this, isCamera);
    }

    @Override
    public void onToolSwitchLoudButtonClick(boolean isLoud) {
        IMServiceUtils.switchSpeaker(this, isLoud);
    }

    @Override
    public void onToolSwitchVideoButtonClick(boolean isVideo) {
        // Passes isVideo as given with mode 0, while the toggle handler below passes the opposite
        // of isView with mode 1.
        IMServiceUtils.toggleVideo(this, isVideo, 0, false);
    }

    @Override
    public void onToolToggleVideoButtonClick(boolean isView) {
        IMServiceUtils.toggleVideo(this, !isView, 1, false);
    }

    @Override
    public void onToolZoomButtonClick() {

    }

    @Override
    public void onMainViewClick() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        // Events are not delivered after this, so call status changes that happen while the
        // activity is stopped are not handled.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTalkHeadEvent(ServiceEvent.TalkHeadEvent event) {

    }

    /**
     * Sets the static callback as a side effect and retargets the given intent at this activity;
     * the caller must still put "_im_data" in it.
     */
    public static Intent setupOpenIntent(Intent baseIntent, @NonNull Context context, OnPhoneStatus status) {
        phoneStatus = status;
        baseIntent.setClass(context, IMPhoneActivity.class);
        return baseIntent;
    }

    public static void open(@NonNull Context context, Intent baseIntent, OnPhoneStatus status) {
        open(context, baseIntent, 0, status, 0, 0);
    }

    public static void open(@NonNull Context context, Intent baseIntent, OnPhoneStatus status, int bigIcon, int smallIcon) {
        open(context, baseIntent, 0, status, bigIcon, smallIcon);
    }

    public static void open(@NonNull Context context, Intent baseIntent, int requestCode, OnPhoneStatus status) {
        open(context, baseIntent, requestCode, status, 0, 0);
    }

    public static void open(@NonNull Context context, Intent baseIntent, int requestCode, OnPhoneStatus status, int bigIcon, int smallIcon) {
        // The base intent is copied, so the caller's intent is not retargeted; a null base yields
        // an intent without "_im_data".
        Intent intent = setupOpenIntent(baseIntent != null ? new Intent(baseIntent) : new Intent(), context, status);

        if(bigIcon != 0) pushBigIcon = bigIcon;
        if(smallIcon != 0) pushSmallIcon = smallIcon;

        // Only an Activity context can receive a result, so other contexts start the screen
        // without the request code.
        if(context instanceof Activity) {
            ((Activity)context).startActivityForResult(intent, requestCode);
        }
        else {
            context.startActivity(intent);
        }
    }
}
