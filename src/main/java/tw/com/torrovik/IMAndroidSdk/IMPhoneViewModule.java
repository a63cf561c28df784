/*
 * Drives the call screen of an interview phone call, keeping a set of views on the host Activity
 * in step with a call state. The constructor copies caller details from IMData, wires listeners to
 * the screen's buttons and then enters CALL_IN or CALL_OUT. After that, button clicks and outside
 * calls move the screen through setPhoneStatusMode, and each state change rewrites status text,
 * panel visibility and the talk timer. User actions and state changes go out through the
 * OnClickListener and OnPhoneStatus callbacks. Every view lookup goes through the static activity
 * field, which holds the Activity passed to the most recent constructor call.
 */
package tw.com.torrovik.IMAndroidSdk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tw.com.torrovik.IMAndroidSdk.data.IMData;
import tw.com.torrovik.IMAndroidSdk.utility.TimerTool;

public class IMPhoneViewModule {

    /**
     * Permissions that checkPermissions and checkSelfPermissions test at runtime. An empty array
     * would make both checks pass.
     */
    private final String[] MANDATORY_PERMISSIONS = {

            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
    };
    /**
     * Static, so every instance and the static setSenderImageUrl share it. Each constructor call
     * overwrites it, so the last-built module decides which Activity's views are touched.
     */
    static Activity activity;

    /**
     * Stays 0 until the constructor runs. A value of 1 selects the user's name, user image and
     * resume labels, and any other value selects company name, logo and job-detail labels.
     */
    private int userType = 0;
    private String senderName = "";
    private String senderJobName = "";
    private String senderImageUrl = "";
    private String phoneStatusText = "";
    private String talkingTimeText = "";
    private TextView talkTimeTextView;

    /**
     * Set from IMData, then overwritten by setVideoMode when the call enters TALKING or
     * CHANGE_VIDEO.
     */
    private boolean isVideoMode = false;
    private boolean isShowInfo = true;
    private boolean isShowTools = true;
    private boolean isShowAnswerButton = false;
    private boolean isFromMessagePush = false;
    private boolean isShowProgressBar = false;
    private OnClickListener clickListener;

    //Control Variant
    private TimerTool talkingTimer;

    //Status Mode Define
    public PhoneStatusMode phoneStatusMode;
    private OnPhoneStatus phoneStatus;


    /**
     * The order matters here. initModule must run before any setPhoneStatusMode call, because
     * setVideoMode uses talkTimeTextView, which initModule assigns. A push-originated call opens
     * in CALL_IN, and any other call opens in CALL_OUT.
     */
    public IMPhoneViewModule(final Activity activity, IMData data, OnClickListener clickListener, final OnPhoneStatus status) {

        this.activity = activity;
        this.userType = data.getUserType();
        this.senderName = data.getUserType() == 1 ? data.getUserName() : data.getCompanyName();
        this.senderJobName = data.getJobName();
        this.senderImageUrl = data.getUserType() == 1 ? data.getUserImageUrl() : data.getCompanyLogoUrl();
        this.isVideoMode = data.isVideoPhone();
        this.isFromMessagePush = data.isFromMessageService();
        this.clickListener = clickListener;
        this.phoneStatus = status;

        // Starts with the incoming-call options showing and the in-call tools hidden. setShowTools
        // later swaps these two layouts.
        activity.findViewById(R.id.layout_callin_option).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.layout_pickup_option).setVisibility(View.GONE);

        this.initModule();

        talkingTimer = new TimerTool(new TimerTool.OnTimerCounterListener() {
            @Override
            public void onCounterChange(long counter) {

                // Formats the counter as minutes and seconds. For example, 125 gives 125/60 = 2
                // and 125%60 = 5, which becomes "02:05". The minutes field is not capped, so 6000
                // gives "100:00".
                String text = String.format(Locale.getDefault(), "%02d:%02d"
                        , counter / 60
                        , counter % 60);

                setTalkingTimeText(text);
            }
        });

        setPhoneStatusMode(this.isFromMessagePush ? PhoneStatusMode.CALL_IN : PhoneStatusMode.CALL_OUT);
    }

    /**
     * Collects each mandatory permission not yet granted. If any are missing, it asks for them all
     * in one request using IMPhoneActivity.RESULT_IM_PHONE and returns false. Below API 23 it
     * skips the check and returns true.
     */
    private boolean checkPermissions() {

        List<String> permissions = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            for (String permission : this.MANDATORY_PERMISSIONS) {

                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                    permissions.add(permission);
            }

            if (!permissions.isEmpty()) {

                String[] per = permissions.toArray(new String[permissions.size()]);

                ActivityCompat.requestPermissions(activity, per, IMPhoneActivity.RESULT_IM_PHONE);

                return false;
            }
        }

        return true;
    }

    /**
     * Same test as checkPermissions but without asking the user, so callers can branch on the
     * result without opening a permission dialog. It returns true below API 23.
     */
    private boolean checkSelfPermissions() {

        List<String> permissions = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            for (String permission : this.MANDATORY_PERMISSIONS) {

                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                    permissions.add(permission);
            }

            if (!permissions.isEmpty()) {

                return false;
            }
        }

        return true;
    }

    /**
     * Attaches listeners to every control, then fills the labels, caller name, subtitle, timer
     * text and photo from the fields the constructor set.
     */
    private void initModule() {


        ((RelativeLayout)activity.findViewById(R.id.mainLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMainViewClick(view);
            }
        });

        ((ToggleButton)activity.findViewById(R.id.toolMuteImageButton)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                onToolMuteButtonClick(button, isChecked);
            }
        });

        ((Button)activity.findViewById(R.id.toolSwitchVideoImageButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onToolSwitchVideoButtonClick(view);
            }
        });

        ((ToggleButton)activity.findViewById(R.id.videoOpenToggleButton)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                onToolToggleVideoButtonClick(button, isChecked);
            }
        });

        ((ToggleButton)activity.findViewById(R.id.toolSwitchLoudImageButton)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                onToolSwitchLoudButtonClick(button, isChecked);
            }
        });

        ((ToggleButton)activity.findViewById(R.id.toolSwitchCameraImageButton)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                onToolSwitchCameraButtonClick(button, isChecked);
            }
        });

        Button button = ((Button)activity.findViewById(R.id.toolZoomImageButton));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onToolZoomButtonClick(view);
            }
        });

        ((ToggleButton)activity.findViewById(R.id.answerImageButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The panels are swapped here only when permissions are already granted.
                // onPhoneAnswerButtonClick still runs in either case, and when permissions are
                // missing it issues the request and changes no state.
                if (checkSelfPermissions()) {

                    activity.findViewById(R.id.layout_callin_option).setVisibility(View.GONE);
                    activity.findViewById(R.id.layout_pickup_option).setVisibility(View.VISIBLE);
                }

                onPhoneAnswerButtonClick(view);
            }
        });

        ((ToggleButton)activity.findViewById(R.id.callin_cancelImageButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPhoneCancelButtonClick(view);
            }
        });

        ((ToggleButton)activity.findViewById(R.id.pickup_cancelImageButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPhoneCancelButtonClick(view);
            }
        });

        // The zoom button's icon and text, and the detail label, all follow userType.
        button.setBackgroundResource(getUserType() == 1 ? R.drawable.ic_resume : R.drawable.ic_job);
        button.setText(getUserType() == 1 ? R.string.im_phone_resume : R.string.im_phone_job_detail);
        ((TextView)activity.findViewById(R.id.tvWorkDetial)).setText(getUserType() == 1 ? R.string.im_phone_resume : R.string.im_phone_job_detail);
        ((TextView)activity.findViewById(R.id.userNameTextView)).setText(getSenderName());
        ((TextView)activity.findViewById(R.id.subTitleTextView)).setText(getSenderJobName());

        this.talkTimeTextView = ((TextView)activity.findViewById(R.id.talkTimeTextView));
        this.talkTimeTextView.setText(getTalkingTimeText());
        // At construction the timer text is empty, so the timer view starts out GONE. setVideoMode
        // later makes it visible.
        this.talkTimeTextView.setVisibility(getTalkingTimeText().isEmpty() ? View.GONE : View.VISIBLE);

        setSenderImageUrl(((ImageView)activity.findViewById(R.id.userPhotoImageView)), this.senderImageUrl);
    }

    /**
     * Does nothing unless the view is an ImageView and the URL is non-empty. The same URL is
     * passed as both image arguments to ImageUtils.circleDisplay, which uses the shared static
     * activity.
     */
    public static void setSenderImageUrl(View view, String imageUrl) {

        if (view instanceof ImageView) {

            if (!TextUtils.isEmpty(imageUrl)) {

                ImageView imageView = (ImageView)view;
                ImageUtils.getInstance(activity).circleDisplay(true, imageView, imageUrl, imageUrl);
            }
        }
    }

    /**
     * No null check, unlike stopTimer. The constructor creates talkingTimer before any state can
     * start it.
     */
    private void startTimer() {

        talkingTimer.start();
    }

    private void stopTimer() {

        if (talkingTimer != null) {

            talkingTimer.stop();
        }
    }

    public String getSenderImageUrl() {
        return senderImageUrl;
    }

    public String getSenderJobName() {
        return senderJobName;
    }

    public String getSenderName() {
        return senderName;
    }

    /**
     * Delegates to TimerTool, so the value is whatever the timer recorded for its last start or
     * stop.
     */
    public long getTalkingEndTime() {
        return talkingTimer.getEndTime();
    }

    public long getTalkingStartTime() {
        return talkingTimer.getStartTime();
    }

    public String getTalkingTimeText() {
        return talkingTimeText;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isShowAnswerButton() {
        return isShowAnswerButton;
    }

    public boolean isShowInfo() {
        return isShowInfo;
    }

    public boolean isShowProgressBar() {
        return isShowProgressBar;
    }

    public boolean isShowTools() {
        return isShowTools;
    }

    public boolean isVideoMode() {
        return isVideoMode;
    }

    /**
     * Taps on the background only have an effect in TALKING, where they toggle between the tools
     * panel and the call-in options. In CHANGE_VIDEO nothing happens.
     */
    public void onMainViewClick(View view) {

        if (phoneStatusMode == PhoneStatusMode.TALKING) {

            setShowTools(!isShowTools);

            if (clickListener != null)
                clickListener.onMainViewClick();
        }
    }

    /**
     * If permissions are granted, voice calls go to TALKING and video calls go to CHANGE_VIDEO.
     * Otherwise a permission request is issued, and neither the state nor the listener is touched.
     */
    public void onPhoneAnswerButtonClick(View view) {

        if (checkPermissions()) {

            if (!this.isVideoMode)
                setPhoneStatusMode(PhoneStatusMode.TALKING);
            else {

                setPhoneStatusMode(PhoneStatusMode.CHANGE_VIDEO);
            }

            if (clickListener != null)
                clickListener.onPhoneAnswerButtonClick();
        }
    }

    /**
     * Hang-up is applied locally first, which stops the timer, and only then is the listener told.
     */
    public void onPhoneCancelButtonClick(View view) {

        setPhoneStatusMode(PhoneStatusMode.HANG_UP);

        if (clickListener != null)
            clickListener.onPhoneCancelButtonClick();
    }

    /**
     * The four toggle handlers below share one pattern: swap the button background by checked
     * state, then pass the new state on to the listener.
     */
    public void onToolMuteButtonClick(View view, boolean isChecked) {

        view.setBackgroundResource(isChecked ? R.drawable.ic_mic_close_on : R.drawable.ic_mic_close_off);

        if (clickListener != null)
            clickListener.onToolMuteButtonClick(isChecked);
    }

    public void onToolSwitchCameraButtonClick(View view, boolean isChecked) {

        view.setBackgroundResource(isChecked ? R.drawable.ic_camera_change_on : R.drawable.ic_camera_change_off);

        if (clickListener != null)
            clickListener.onToolSwitchCameraButtonClick(isChecked);
    }

    public void onToolSwitchLoudButtonClick(View view, boolean isChecked) {

        view.setBackgroundResource(isChecked ? R.drawable.ic_volume_loud_on : R.drawable.ic_volume_loud_off);

        if (clickListener != null)
            clickListener.onToolSwitchLoudButtonClick(isChecked);
    }

    /**
     * Moves the call into video, which restarts the timer through CHANGE_VIDEO. It always reports
     * true, because the button only switches toward video.
     */
    public void onToolSwitchVideoButtonClick(View view) {

        setPhoneStatusMode(PhoneStatusMode.CHANGE_VIDEO);

        if (clickListener != null)
            clickListener.onToolSwitchVideoButtonClick(true);
    }

    /**
     * A checked toggle shows the video-closed drawable, and an unchecked one shows the video-open
     * drawable.
     */
    public void onToolToggleVideoButtonClick(View view, boolean isChecked) {

        view.setBackgroundResource(isChecked ? R.drawable.ic_video_close_off : R.drawable.ic_video_open);

        if (clickListener != null)
            clickListener.onToolToggleVideoButtonClick(isChecked);
    }

    public void onToolZoomButtonClick(View view) {

        if (clickListener != null)
            clickListener.onToolZoomButtonClick();

    }

    /**
     * The single place where call state turns into screen changes. Each case sets the timer text,
     * panels and answer button for that state. TALKING and CHANGE_VIDEO also start the timer and
     * report to phoneStatus.
     */
    public void setPhoneStatusMode(PhoneStatusMode phoneStatusMode) {

        this.phoneStatusMode = phoneStatusMode;

        switch (this.phoneStatusMode) {

            case CALL_OUT: {

                // The result is ignored. Missing permissions are requested, but the outgoing-call
                // text and panels are shown anyway.
                checkPermissions();
                setPhoneStatusText("撥打" + (isVideoMode ? "視訊" : "語音") + "電話中");
                setTalkingTimeText("");
                setShowTools(false);
                setShowAnswerButton(false);
            }

            break;

            case CALL_IN: {

                // When permissions are missing, the mode is still CALL_IN, but none of the views
                // are updated and phoneStatus is not notified. Only the permission request goes
                // out.
                if (checkSelfPermissions()) {

                    setShowInfo(true);
                    setPhoneStatusText((isVideoMode ? "視訊" : "語音") + "來電");
                    setTalkingTimeText("");
                    setShowTools(false);
                    setShowAnswerButton(true);
                    phoneStatus.onPhoneStatus("通知_遠距面試_" + (isVideoMode ? "視訊" : "語音") + "來電顯示");
                }
                else
                    checkPermissions();
            }

            break;

            // Records the mode and changes nothing on screen.
            case SHOW: {


            }

            break;

            case TALKING: {

                // Because setVideoMode(false) runs first, isVideoMode is false from here on. So
                // setShowInfo receives true, and the message sent to phoneStatus always uses the
                // voice wording, even if the call started as video.
                setVideoMode(false);
                setShowInfo(!isVideoMode);
                setPhoneStatusText("");
                setShowTools(true);
                setShowAnswerButton(false);
                startTimer();
                phoneStatus.onPhoneStatus("通知_遠距面試_對話頁_" + (isVideoMode ? "視訊" : "語音") + "通話頁");
            }

            break;

            // Only the status text and timer change here. The tool and option panels keep their
            // previous visibility.
            case HANG_UP: {

                setPhoneStatusText("結束通話");
                stopTimer();

            }

            break;

            case CHANGE_VIDEO: {

                // After setVideoMode(true), setShowInfo receives false. That shows cameraLayout
                // and makes phoneInfoLayout INVISIBLE.
                setVideoMode(true);
                setShowInfo(!isVideoMode);
                setPhoneStatusText("");
                setShowTools(true);
                setShowAnswerButton(false);
                startTimer();

                phoneStatus.onPhoneStatus("通知_遠距面試_對話頁_視訊通話頁");
            }

            break;

            default:
                break;
        }
    }

    /**
     * Empty text hides the status view with GONE, so it takes no layout space.
     */
    public void setPhoneStatusText(String phoneStatusText) {

        this.phoneStatusText = phoneStatusText;

        TextView statusTextView = activity.findViewById(R.id.statusTextView);
        statusTextView.setText(this.phoneStatusText);
        statusTextView.setVisibility(phoneStatusText.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setShowAnswerButton(boolean showAnswerButton) {

        this.isShowAnswerButton = showAnswerButton;
        activity.findViewById(R.id.answerLayout).setVisibility(this.isShowAnswerButton ? View.VISIBLE : View.GONE);

    }

    /**
     * True shows the caller info and hides the camera layout. False shows the camera and makes the
     * info INVISIBLE rather than GONE, so its space is kept.
     */
    public void setShowInfo(boolean showInfo) {

        this.isShowInfo = showInfo;
        activity.findViewById(R.id.cameraLayout).setVisibility(showInfo ? View.GONE : View.VISIBLE);
        activity.findViewById(R.id.phoneInfoLayout).setVisibility(!showInfo ? View.INVISIBLE : View.VISIBLE);
    }

    public void setShowProgressBar(boolean showProgressBar) {

        this.isShowProgressBar = showProgressBar;

        ((ProgressBar)activity.findViewById(R.id.progressbar)).setVisibility(this.isShowProgressBar ? View.VISIBLE : View.GONE);
    }

    /**
     * The tools panel and the call-in options are mutually exclusive: showing one hides the other.
     */
    public void setShowTools(boolean showTools) {

        this.isShowTools = showTools;
        activity.findViewById(R.id.layout_callin_option).setVisibility(showTools ? View.GONE : View.VISIBLE);
        activity.findViewById(R.id.layout_pickup_option).setVisibility(showTools ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the text is updated here. Visibility is left to initModule and setVideoMode.
     */
    public void setTalkingTimeText(String talkingTimeText) {

        this.talkingTimeText = talkingTimeText;

        ((TextView)activity.findViewById(R.id.talkTimeTextView)).setText(this.talkingTimeText);
    }

    /**
     * Both branches reset mute to unchecked and set the loudspeaker to follow the mode. Calling
     * setChecked with a new state fires the listeners registered in initModule, so clickListener
     * may get mute or loudspeaker callbacks here. The branches also swap the switch-video button
     * with the video on/off toggle and show the camera-switch layout only for video.
     */
    public void setVideoMode(boolean videoMode) {
        isVideoMode = videoMode;

        if (this.isVideoMode) {

            // default + video mode
            ((ToggleButton)activity.findViewById(R.id.toolMuteImageButton)).setChecked(false);
            ((Button)activity.findViewById(R.id.toolSwitchVideoImageButton)).setVisibility(View.INVISIBLE);
            ((ToggleButton)activity.findViewById(R.id.videoOpenToggleButton)).setVisibility(View.VISIBLE);
            ((TextView)activity.findViewById(R.id.tvVideo)).setText(R.string.im_phone_video_toggle);
            ((ToggleButton)activity.findViewById(R.id.toolSwitchLoudImageButton)).setChecked(isVideoMode);
            activity.findViewById(R.id.layout_button_loud).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.layout_button_camera).setVisibility(this.isVideoMode ? View.VISIBLE : View.GONE);
            talkTimeTextView.setVisibility(View.VISIBLE);
        }
        else {

            // default + audio mode
            ((ToggleButton)activity.findViewById(R.id.toolMuteImageButton)).setChecked(false);
            ((Button)activity.findViewById(R.id.toolSwitchVideoImageButton)).setVisibility(View.VISIBLE);
            ((ToggleButton)activity.findViewById(R.id.videoOpenToggleButton)).setVisibility(View.INVISIBLE);
            ((TextView)activity.findViewById(R.id.tvVideo)).setText(R.string.im_phone_video);
            ((ToggleButton)activity.findViewById(R.id.toolSwitchLoudImageButton)).setChecked(isVideoMode);
            activity.findViewById(R.id.layout_button_loud).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.layout_button_camera).setVisibility(this.isVideoMode ? View.VISIBLE : View.GONE);
            talkTimeTextView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Notifications of user actions. Each toggle callback carries the button's new checked state.
     */
    public interface OnClickListener {

        void onMainViewClick();
        void onToolMuteButtonClick(boolean isChecked);
        void onToolSwitchCameraButtonClick(boolean isChecked);
        void onToolSwitchLoudButtonClick(boolean isChecked);
        void onToolSwitchVideoButtonClick(boolean isChecked);
        void onToolToggleVideoButtonClick(boolean isChecked);
        void onToolZoomButtonClick();
        void onPhoneAnswerButtonClick();
        void onPhoneCancelButtonClick();
    }

    /**
     * CALL_OUT and CALL_IN are the starting states. TALKING and CHANGE_VIDEO are the in-call
     * states, and HANG_UP ends the call.
     */
    public enum PhoneStatusMode {

        CALL_OUT,
        CALL_IN,
        SHOW,
        TALKING,
        HANG_UP,
        CHANGE_VIDEO
    }

    /**
     * Unlike the View overload, this version goes straight to TALKING when permissions are
     * granted, whatever the video mode. TALKING then turns video mode off.
     */
    public void onPhoneAnswerButtonClick() {

        if (checkPermissions()) {

            setPhoneStatusMode(PhoneStatusMode.TALKING);

            if (clickListener != null)
                clickListener.onPhoneAnswerButtonClick();
        }
    }
}
