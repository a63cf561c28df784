/*
 * Shows and edits the user's push settings: recruit, reply and interview switches, plus an hour
 * spinner for the interview reminder. Each time the page resumes it fetches the settings; a
 * successful reply fills the switches, is kept in pushInfo, and is then checked against the system
 * notification permission by checkNotifySetting. A switch click or spinner choice writes one flag
 * into pushInfo and sends the whole set back. itemClicked remembers which switch changed, so a
 * failed update flips only that switch back. While the system blocks this app's notifications, a
 * switch click unchecks that switch and opens the system notification settings instead of sending
 * anything.
 */
package tw.com.ralderio.onehr1.view.member;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.PushInfoOutput;
import com.lorderel.function.connect.ResultHttpData;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.CustomSpinner;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;

public class MemberAndCommunicationFragment extends AppBaseFragment {
    private View view;
    private LinearLayout llInterviewTimeSet, llnotification;
    private TextView tvNotification;
    private CustomSpinner spinner;
    SwitchNew switchRecruit, switchNotice, switchInterview;
    /**
     * Which switch started the pending update: RECRUIT, NOTICE or INTERVIEW. Holding 0 means no
     * switch did, and updateFail then leaves every switch alone.
     */
    private int itemClicked = 0;
    private static final int SWITCH = 1;
    private static final int RECRUIT = 1, LIST=0;
    private static final int COMMUNICATION = 3, NOTICE = 2, INTERVIEW = 4;
    private static final int OFF = 0, ON = 1;
    /**
     * The last settings read from the server, edited in place before each update. It stays null
     * until the first successful fetch, so clicks and spinner choices send nothing before then.
     */
    private PushInfoOutput pushInfo;

    /**
     * An hour choice is stored as position + 1, so the first entry becomes flag 1 and position 23
     * becomes 24; a flag of 0 means interview reminders are off. This path does not set
     * itemClicked.
     */
    private AdapterView.OnItemSelectedListener spnOnItemSelected = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String sFunc = String.valueOf(position);
            String sItemName = parent.getItemAtPosition(position).toString();
            if (pushInfo != null) {
                // No update is sent while pushInfo is still null, because SWITCH reads its flags.
                pushInfo.setInterViewFlag(position+1);
                checkNetState(SWITCH);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * The click has already toggled the switch, so isChecked gives the new state. That state is
     * written into pushInfo and also picks the open or close analytics label.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The permission is read on every click, because the user can change it in system
            // settings between visits.
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getContext());
            boolean isEnabled = notificationManagerCompat.areNotificationsEnabled();
            // Changes go to the server only when notifications are allowed and the settings have
            // been loaded. Otherwise the switch is unchecked again and the user is sent to the
            // system settings.
            if (isEnabled && pushInfo != null) {
                switch (v.getId()) {
                    case R.id.member_notice_switch:
                        pushInfo.setReplyFlag(switchNotice.isChecked() ? 1 : 0);
                        itemClicked = NOTICE;
                        String label=getActivity().getString(switchNotice.isChecked() ? R.string.event_member_pushinfo_reply_open : R.string.event_member_pushinfo_reply_close);
                        sendEvent(label, "click");
                        break;
                    case R.id.member_recruit_switch:
                        pushInfo.setActiveFlag(switchRecruit.isChecked() ? 1 : 0);
                        itemClicked = RECRUIT;
                        String label1=getActivity().getString(switchRecruit.isChecked() ? R.string.event_member_pushinfo_application_open : R.string.event_member_pushinfo_application_close);
                        sendEvent(label1, "click");
                        break;
                    case R.id.member_interview_switch:
                        // Turning interview reminders on starts at 24, which matches spinner
                        // position 23 (24 - 1). Turning them off sends 0 and hides the hour row.
                        pushInfo.setInterViewFlag(switchInterview.isChecked() ? 24 : 0);
                        if (switchInterview.isChecked())
                            spinner.setSelection(23);
                        llInterviewTimeSet.setVisibility(switchInterview.isChecked() ? View.VISIBLE : View.GONE);
                        itemClicked = INTERVIEW;
                        String label2=getActivity().getString(switchInterview.isChecked() ? R.string.event_member_pushinfo_interview_open : R.string.event_member_pushinfo_interview_close);
                        sendEvent(label2, "click");
                        break;
                }
                // One update carries every flag held in pushInfo, not only the one just changed.
                checkNetState(SWITCH);
            } else {
                switch (v.getId()) {
                    case R.id.member_notice_switch:
                        switchNotice.setChecked(false);
                        break;
                    case R.id.member_recruit_switch:
                        switchRecruit.setChecked(false);
                        break;
                    case R.id.member_interview_switch:
                        switchInterview.setChecked(false);
                        break;
                }
                // This first tries the per-app notification settings screen, passing the package
                // name and uid under several extra keys. If starting it throws, the app details
                // screen for this package is opened instead.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());
                    intent.putExtra("android.intent.extra.CHANNEL_ID", getContext().getApplicationInfo().uid);
                    intent.putExtra("app_package", getContext().getPackageName());
                    intent.putExtra("app_uid", getContext().getApplicationInfo().uid);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                    startActivity(intent);
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept across re-creation. initView still runs each time, so the
        // listeners are rebound; onResume fetches the settings again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_member_push_communication, container, false);
        }

        initView();
        return view;
    }

    /**
     * Looks up the views and binds the listeners on every onCreateView call. It relies on view
     * already being inflated.
     */
    private void initView() {
        llInterviewTimeSet = view.findViewById(R.id.llpush_interview_timeset);
        llnotification = view.findViewById(R.id.llpush_notification);
        tvNotification = view.findViewById(R.id.push_notification_status);
        switchRecruit = view.findViewById(R.id.member_recruit_switch);
        switchNotice = view.findViewById(R.id.member_notice_switch);
        switchInterview = view.findViewById(R.id.member_interview_switch);

        // Logs an analytics event and then opens the system notification settings, with the same
        // launch and fallback as the switch handler.
        llnotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent(getActivity().getString(R.string.event_member_pushinfo_allow), "click");
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());
                    intent.putExtra("android.intent.extra.CHANNEL_ID", getContext().getApplicationInfo().uid);
                    intent.putExtra("app_package", getContext().getPackageName());
                    intent.putExtra("app_uid", getContext().getApplicationInfo().uid);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                    startActivity(intent);
                }
            }
        });

        switchRecruit.setOnClickListener(onClickListener);
        switchNotice.setOnClickListener(onClickListener);
        switchInterview.setOnClickListener(onClickListener);

        spinner = view.findViewById(R.id.spinner_hour);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.planets_array, android.R.layout.simple_spinner_dropdown_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setSpinnerItem(24);
        // The listener is detached while the adapter and the default position 23 are set, so these
        // setup steps are not handled as a user choice; it is attached again afterwards.
        spinner.setOnItemSelectedListener(null);
        spinner.setAdapter(adapter);
        spinner.setSelection(23,false);
        spinner.setOnItemSelectedListener(spnOnItemSelected);

        titleSet(view, R.id.item_titlenotification, getActivity().getString(R.string.allow_notification), false);
        titleSet(view, R.id.item_titlerecruitpush, getActivity().getString(R.string.recruit), false);
        titleSet(view, R.id.item_titlenoticepush, getActivity().getString(R.string.reply_notify), false);
        titleSet(view, R.id.item_titleinterviewpush, getActivity().getString(R.string.interview_push), false);
        titleSet(view, R.id.item_titleinterviewtimeset, getActivity().getString(R.string.interview_push_time_set), false);
    }

    /**
     * Shows the progress view and starts one request; onResult tells the replies apart by their
     * ApiAction tag. SWITCH reads pushInfo, so every caller checks that it is non-null first.
     */
    private void checkNetState(int state) {
        String guid = SharedPreferencesManager.getGuid(getContext());
        String device = SharedPreferencesManager.getDeviceId(getContext());
        showProgressView(true);
        switch (state) {
            case LIST:
                ApiManager.getInstance().getPushInfo(ApiAction.API_TALENT_ACTION_GET_PUSH_INFO, device, guid, this);
                break;
            case SWITCH:
                // The interview argument is the hour value, from 1 to 24, or 0 when interview
                // reminders are off.
                ApiManager.getInstance().updatePushState(ApiAction.API_TALENT_ACTION_UPDATE_PUSH, pushInfo.getActiveFlag(), pushInfo.getReplyFlag(), 1, device, pushInfo.getInterViewFlag(), guid, this);
                break;
        }
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        dismissProgressView();
        switch (resultHttpData.getTag()) {
            case ApiAction.API_TALENT_ACTION_GET_PUSH_INFO:
                if (PushInfoOutput.class
                        .isInstance(resultHttpData.getRtnData())) {
                    PushInfoOutput pushInfoOutput = (PushInfoOutput) resultHttpData
                            .getRtnData();
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        onGetPushInfoSuccess(pushInfoOutput);
                    } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                        showTipDialog(pushInfoOutput.getMsg());
                    } else {
                        showTipDialog("", resultHttpData.getRtnCode(), resultHttpData.getAction());
                    }
                } else {
                    // When the data is missing, the return code itself is shown. Data of another
                    // type is reported as IsDataError.
                    showTipDialog("", resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError, resultHttpData.getAction());
                }
                break;
            case ApiAction.API_TALENT_ACTION_UPDATE_PUSH:
                if (BaseOutput.class
                        .isInstance(resultHttpData.getRtnData())) {
                    BaseOutput baseOutput = (BaseOutput) resultHttpData.getRtnData();
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        // On success the switches already show the new state. Only a COMMUNICATION
                        // change also stores the chat option locally.
                        if (itemClicked == COMMUNICATION)
                            SharedPreferencesManager.saveCommunicationOption(getContext(), pushInfo.getChatFlag() == 1);
                    } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                        showTipDialog(baseOutput.getMsg());
                        // Each failure path undoes the user's toggle, so the switch matches the
                        // server again.
                        updateFail();
                    } else {
                        showTipDialog("", resultHttpData.getRtnCode(), resultHttpData.getAction());
                        updateFail();
                    }
                } else {
                    showTipDialog("", resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError, resultHttpData.getAction());
                    updateFail();
                }
                // Cleared after every update reply. A later update that no click started, such as
                // the one checkNotifySetting sends, then cannot flip a switch when it fails.
                itemClicked = 0;
                break;
        }
    }

    /**
     * Keeps the fetched settings and mirrors them on screen. An interview flag n from 1 to 24
     * selects spinner position n - 1, so 24 selects 23; a flag of 0 hides the hour row.
     */
    public void onGetPushInfoSuccess(PushInfoOutput pushInfoOutput) {
        pushInfo = pushInfoOutput;
        switchRecruit.setChecked(pushInfoOutput.getActiveFlag() == 1);
        switchNotice.setChecked(pushInfoOutput.getReplyFlag() == 1);
        switchInterview.setChecked(pushInfoOutput.getInterViewFlag() > 0);
        llInterviewTimeSet.setVisibility(pushInfo.getInterViewFlag() > 0?View.VISIBLE:View.GONE);
        if(pushInfo.getInterViewFlag() > 0){
            // The listener is detached while selecting, so restoring the saved hour does not send
            // an update back to the server.
            spinner.setOnItemSelectedListener(null);
            spinner.setSelection(pushInfo.getInterViewFlag()-1,false);
            spinner.setOnItemSelectedListener(spnOnItemSelected);
        }
        // This runs now that the switches show the server state, so the save or restore below sees
        // the real values and no later list reply overwrites what it sends.
        checkNotifySetting();
    }

    /**
     * Shows whether the system allows notifications and keeps the server's recruit and reply flags
     * in line with that permission.
     */
    private void checkNotifySetting() {
        String guid = SharedPreferencesManager.getGuid(getContext());
        String device = SharedPreferencesManager.getDeviceId(getContext());
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getContext());
        boolean isEnabled = notificationManagerCompat.areNotificationsEnabled();
        tvNotification.setText(getActivity().getString(isEnabled ? R.string.allow : R.string.not_allow));
        // Notifications are off but recruit or reply is on. The two flags are saved locally as
        // "active,reply,1", so recruit on and reply off gives "1,0,1". Both switches are then
        // turned off and the server is sent all flags as 0, including the interview flag.
        if (!isEnabled && (switchRecruit.isChecked() || switchNotice.isChecked())) {
            // Remember the switch states so they can be restored once notifications are allowed again
            int activeFlag = switchRecruit.isChecked() ? 1 : 0;
            int replyFlag = switchNotice.isChecked() ? 1 : 0;
            DataManager.getInstance(getContext()).setData(DataManagerKey.PUSH_SWITCH_STATE, activeFlag + "," + replyFlag + "," + 1, true);
            switchRecruit.setChecked(false);
            switchNotice.setChecked(false);
            ApiManager.getInstance().updatePushState(ApiAction.API_TALENT_ACTION_UPDATE_PUSH, 0, 0, 1, device, 0, guid, this);
        } else if (isEnabled && DataManager.getInstance(getContext()).getData(DataManagerKey.PUSH_SWITCH_STATE, true) != null) {
            // Notifications are allowed again and a saved state exists. The saved flags are put
            // back on screen, in pushInfo and on the server, with the interview flag sent as 0.
            String state = ((String) DataManager.getInstance(getContext()).getData(DataManagerKey.PUSH_SWITCH_STATE, true));
            String[] s = state.split(",");
            // A saved value that does not split into exactly three parts is ignored and kept. A
            // valid one is removed after the restore, so it is applied only once.
            if (s.length == 3) {
                switchRecruit.setChecked(Integer.valueOf(s[0]) == 1);
                switchNotice.setChecked(Integer.valueOf(s[1]) == 1);
                // pushInfo follows, so the next switch sends the restored flags.
                pushInfo.setActiveFlag(Integer.valueOf(s[0]));
                pushInfo.setReplyFlag(Integer.valueOf(s[1]));
                ApiManager.getInstance().updatePushState(ApiAction.API_TALENT_ACTION_UPDATE_PUSH, Integer.valueOf(s[0]), Integer.valueOf(s[1]), 1, device, 0, guid, this);
                DataManager.getInstance(getContext()).removeData(DataManagerKey.PUSH_SWITCH_STATE, true);
            }
        }
    }

    /**
     * Undoes the toggle of the switch named by itemClicked by inverting its current state. Any
     * other value, such as 0, changes nothing.
     */
    private void updateFail() {
        switch (itemClicked) {
            case RECRUIT:
                switchRecruit.setChecked(!switchRecruit.isChecked());
                break;
            case NOTICE:
                switchNotice.setChecked(!switchNotice.isChecked());
                break;
            case INTERVIEW:
                switchInterview.setChecked(!switchInterview.isChecked());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarBackIcon(false);
        getBaseActivity().setTitleText(getActivity().getString(R.string.settting_for_push_and_communication));

        // The settings are fetched each time the page shows, also after returning from the system
        // settings; their reply checks the notification state (onGetPushInfoSuccess). Both guards
        // skip this until the view has been built.
        if (view != null) {
            if (tvNotification != null)
                checkNetState(LIST);
        }
    }
}
