/*
 * Shows the employees of one type as a list of on/off switches and sends each toggle to the
 * server. Loading starts in onCreateView. The user authority request runs first, and whatever its
 * outcome it sets postType to "List" and calls checkNetState to fetch employees for typeValue.
 * Toggles arrive through switchChange, which fills the shared fields switchFlag, switchPosition
 * and postType before calling checkNetState, so those fields describe only the latest toggle. All
 * server replies come back through onResult, which dispatches on the request tag. When a state
 * update fails, updateFail puts back the switch the user touched.
 */
package tw.com.ralderio.onehr1.view.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.UserAuthorityOutput;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.EmpInfo;
import com.lorderel.api.data.TalentPost.EmpInfoPost;
import com.lorderel.api.data.TalentPost.EmpListOutput;
import com.lorderel.api.data.TalentPost.EmpPost;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.CustomListMemberJobSwitchTwo;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.Value;
import tw.com.ralderio.onehr1.interaction.ISwitchChangeListener;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.job_manage.JobCheckBottomSheet;

public class MemberJobSwitchListFragment extends AppBaseFragment implements ISwitchChangeListener {

    View view;
    private CustomListMemberJobSwitchTwo arrayAdapter;
    private ListView listView;
    private RelativeLayout noItemRelativaLayout;
    private ImageView actionBarImageView1;

    /**
     * The adapter is given this same list, so it is cleared and refilled in place and never
     * replaced. A new list object would leave the adapter showing stale rows.
     */
    private ArrayList<EmpInfo> empList = new ArrayList<>();
    /**
     * Read from DataManager in onCreateView. Its value picks the list filter and the analytics
     * tag, and its key appears in the title. Every later method assumes it is non-null.
     */
    private Value typeValue;
    /**
     * Holds either "List" or "Switch". checkNetState branches on it and sends nothing for any
     * other value, including null.
     */
    private String postType;
    /**
     * Set to 1 when the last toggle turned a switch on and 0 when it turned one off. It is sent
     * with the update and decides which way updateFail restores the row.
     */
    int switchFlag;
    /**
     * Index into empList of the row toggled last. It is used both to read the employee number for
     * the request and to revert that row.
     */
    int switchPosition;
    private Integer value;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.activity_member_switch_two, container, false);
        typeValue = (Value) DataManager.getInstance(getContext()).getData("TypeValue");

        // This runs after inflation because it looks up views in view. It also starts the
        // authority request, so loading begins before onCreateView returns.
        setupViewComponent();

        // Only the types 1, 2, 4 and 16 map to an event tag. Any other type leaves tag empty, and
        // no event is sent.
        String tag = "";
        if (typeValue.getValue() == 1) {
            tag = getActivity().getString(R.string.event_member_jobswitch_normal);
        } else if (typeValue.getValue() == 2) {
            tag = getActivity().getString(R.string.event_member_jobswitch_parttime);
        } else if (typeValue.getValue() == 4) {
            tag = getActivity().getString(R.string.event_member_jobswitch_working);
        } else if (typeValue.getValue() == 16) {
            tag = getActivity().getString(R.string.event_member_jobswitch_supervisor);
        }
        if (!tag.isEmpty()) {
            sendEvent(tag);
        }

        return view;
    }

    private void checkNetState() {
        // Connectivity is checked before every request, so an offline list load or toggle ends
        // here without any API call.
        if (ServiceUtils.isConnect(getBaseActivity())) {
            String guId = SharedPreferencesManager.getGuid(getContext());
            switch (postType) {
                case "List":
                    ApiManager.getInstance().getEmpList(ApiAction.API_TALENT_ACTION_GET_EMP_LIST, new EmpPost(typeValue.getValue(), -1), guId, this);
                    break;
                case "Switch":
                    if (switchFlag == 1) {
                        // Turning a switch on needs confirmation; cancelling reverts the switch
                        JobCheckBottomSheet jobCheckBottomSheet = new JobCheckBottomSheet();
                        jobCheckBottomSheet.setType(3);
                        jobCheckBottomSheet.setDismissListener(new JobCheckBottomSheet.DismissListener() {
                            @Override
                            public void onDismiss() {
                                MemberJobSwitchListFragment.this.updateFail();
                            }
                        });

                        // getFragmentManager can be null when the fragment is not attached. In
                        // that case the sheet is not shown and no update request is sent.
                        if (getFragmentManager() != null) {
                            jobCheckBottomSheet.show(getFragmentManager(), "MyBottomSheetDialogFragment");
                        }
                        jobCheckBottomSheet.setLeftClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                updateFail();
                                jobCheckBottomSheet.dismiss();
                            }
                        });
                        jobCheckBottomSheet.setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // switchFlag and switchPosition are read from the fragment fields
                                // when the confirm button is tapped. The reply goes to onResult
                                // like every other request.
                                ApiManager.getInstance().updateEmpState(ApiAction.API_TALENT_ACTION_GET_EMP_STATE, new com.lorderel.api.data.TalentPost.EmpInfoPost(MemberJobSwitchListFragment.this.switchFlag, MemberJobSwitchListFragment.this.empList.get(MemberJobSwitchListFragment.this.switchPosition).getENo()), guId, MemberJobSwitchListFragment.this::onResult);
                                jobCheckBottomSheet.dismiss();
                            }
                        });

                    } else {
                        // Turning a switch off skips confirmation and sends state 0 with the row's
                        // employee number at once.
                        ApiManager.getInstance().updateEmpState(ApiAction.API_TALENT_ACTION_GET_EMP_STATE, new EmpInfoPost(this.switchFlag, this.empList.get(this.switchPosition).getENo()), guId, this);
                    }
                    break;
            }
        } else {
            // Offline, the progress view is hidden and a toast is shown. For a toggle, the switch
            // is also put back, since nothing reached the server.
            setProgressBarAppear(false);
            getBaseActivity().showToast(getBaseActivity(), R.string.toast_no_network_connection_so_loading_failed);

            switch (postType) {
                case "Switch":
                    updateFail();
                    break;
                case "List":
                    break;
            }
        }
    }

    private void requestLoginPermissionTask() {
        // The progress view shown here is hidden later by whichever list outcome follows, or by
        // the offline branch of checkNetState.
        setProgressBarAppear(true);
        String guId = SharedPreferencesManager.getGuid(getContext());
        ApiManager.getInstance().getUserAuthorityData(ApiAction.API_TALENT_ACTION_GET_USER_AUTHORITY, guId, this);
    }

    /**
     * Disabling the list while a request runs stops rows from being toggled until the progress
     * view is dismissed.
     */
    private void setProgressBarAppear(Boolean enabled) {
        if (enabled) {
            showProgressView(true);
            listView.setEnabled(false);
        } else {
            dismissProgressView();
            listView.setEnabled(true);
        }
    }

    // Reverts the switch at switchPosition to its state before the change
    private void updateFail() {
        // Example: the user turns row 2 on, so switchFlag is 1. Row 2 is set back to opened 0, and
        // notifyDataSetChanged redraws its switch.
        EmpInfo empInfo = empList.get(switchPosition);
        if (switchFlag == 0) {
            empInfo.setOpened(1);
        } else {
            empInfo.setOpened(0);
        }
        arrayAdapter.notifyDataSetChanged();

    }

    protected void setupViewComponent() {
        noItemRelativaLayout = (RelativeLayout) view.findViewById(R.id.activity_member_switch_two_no_item_layout);
        listView = (ListView) view.findViewById(R.id.activity_member_switch_two_list_view);

        requestLoginPermissionTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title joins the job switch string with the key of typeValue in parentheses.
        getBaseActivity().setTitleText(getActivity().getString(R.string.member_setting_job_switch) + " ( " + typeValue.getKey() + " )");
        //toolbar的設定
        getBaseActivity().setActionBarMenu(R.menu.menu_empty, null);
        setActionBarBackIcon(false);

    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        switch (resultHttpData.getTag()) {
            case ApiAction.API_TALENT_ACTION_GET_USER_AUTHORITY:
                UserAuthorityOutput userAuthorityTime = (UserAuthorityOutput) resultHttpData.getRtnData();
                switch (resultHttpData.getRtnCode()) {
                    case ApiResultCode.IsSuccess:
                        // The permissions are stored before the list request is made, so checks
                        // that run while the list is built can read them.
                        DataManager.getInstance(getContext()).setData(DataManagerKey.USER_PERMIT, userAuthorityTime.getUserPermList());
                        SharedPreferencesManager.saveCustomerServicePermissionInt(getContext(), userAuthorityTime.getmConfirmed());
                        SharedPreferencesManager.saveShowFieldPermissionLong(getContext(), userAuthorityTime.getShowField());
                        // 將使用者權限在DataManager中預先存入借於之後判斷權限
                        HROnePermissionsManager.getInstance().checkAllPermissions(getContext());
                        onGetUserAuthorityTaskDone();
                        break;
                    // With IsFailed the server message is passed on, but the list is loaded anyway
                    // and the message is not shown.
                    case ApiResultCode.IsFailed:
                        onGetUserAuthorityTaskDoneZero(userAuthorityTime.getMsg());
                        break;
                    default:
                        onGetUserAuthorityTaskFailed();
                }
                break;
            case ApiAction.API_TALENT_ACTION_GET_EMP_LIST:
                // isInstance is false for a null payload too, so null and wrongly typed data both
                // take the else branch.
                if (EmpListOutput.class.isInstance(resultHttpData.getRtnData())) {
                    EmpListOutput empListOutput = (EmpListOutput) resultHttpData.getRtnData();
                    switch (resultHttpData.getRtnCode()) {
                        case ApiResultCode.IsSuccess:
                            // An empty list is handled like a failure with a blank message: the
                            // no-item layout appears and no dialog is shown.
                            if (empListOutput.getEmpLists().size() > 0) {
                                onGetEmpListSuccess(empListOutput);
                            } else {
                                onGetEmpListSuccessZero("");
                            }
                            break;
                        case ApiResultCode.IsFailed:
                            onGetEmpListSuccessZero(empListOutput.getMsg());
                            break;
                        default:
                            onGetEmpListFailed(resultHttpData.getRtnCode(), resultHttpData.getAction());
                    }
                } else {
                    // Example: a null payload keeps the server return code, while a payload of
                    // another type becomes IsDataError.
                    int defaultFailReturnCode = resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError;
                    onGetEmpListFailed(defaultFailReturnCode, resultHttpData.getAction());
                }
                break;
            case ApiAction.API_TALENT_ACTION_GET_EMP_STATE:
                if (BaseOutput.class.isInstance(resultHttpData.getRtnData())) {
                    BaseOutput baseOutput = (BaseOutput) resultHttpData.getRtnData();
                    switch (resultHttpData.getRtnCode()) {
                        case ApiResultCode.IsSuccess:
                            // On success the switch keeps its new position, and only the server
                            // message is shown.
                            onUpdateEmpStateSuccess(baseOutput);
                            break;
                        case ApiResultCode.IsFailed:
                            onUpdateEmpStateSuccessZero(baseOutput.getMsg());
                            break;
                        default:
                            onUpdateEmpStateFailed(resultHttpData.getRtnCode(), resultHttpData.getAction());
                    }
                } else {
                    int defaultFailReturnCode = resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError;
                    onUpdateEmpStateFailed(defaultFailReturnCode, resultHttpData.getAction());
                }
                break;
        }
    }

    public void onUpdateEmpStateSuccess(BaseOutput info) {
        setProgressBarAppear(false);
        showTipDialog(info.getMsg());
    }

    public void onUpdateEmpStateSuccessZero(String msg) {
        setProgressBarAppear(false);
        showTipDialog(msg);
        updateFail();
    }

    public void onUpdateEmpStateFailed(int returnCode, int action) {
        setProgressBarAppear(false);
        updateFail();
        // No tip dialog is shown for IsNeedLogout. Every other code gets the generic dialog built
        // from the code and action.
        if (returnCode == ApiResultCode.IsNeedLogout) {

        } else {
            showTipDialog("", returnCode, action);
        }
    }

    public void onGetEmpListFailed(int returnCode, int action) {
        setProgressBarAppear(false);
        if (returnCode == ApiResultCode.IsNeedLogout) {

        } else {
            showTipDialog("", returnCode, action);
        }
    }

    public void onGetEmpListSuccess(EmpListOutput info) {
        setProgressBarAppear(false);
        // Replaces the contents of empList. The adapter holds this same list, so
        // notifyDataSetChanged is enough once it exists.
        empList.clear();
        empList.addAll(info.getEmpLists());
        if (arrayAdapter == null) {
            arrayAdapter = new CustomListMemberJobSwitchTwo(getBaseActivity(), getBaseActivity(), empList, this, this);
        } else {
            arrayAdapter.notifyDataSetChanged();
        }
        // setAdapter runs on every successful load, re-binding the same adapter after the first
        // load.
        listView.setAdapter(arrayAdapter);
        noItemRelativaLayout.setVisibility(View.GONE);
    }

    /**
     * empList and the adapter are left unchanged here. Only the no-item layout is made visible
     * over them.
     */
    public void onGetEmpListSuccessZero(String msg) {
        setProgressBarAppear(false);
        noItemRelativaLayout.setVisibility(View.VISIBLE);

        if (msg != null && !msg.isEmpty()) {
            showTipDialog(msg);
        }
    }

    /**
     * All three authority outcomes lead to the same list load, so a failed authority request still
     * shows the list.
     */
    public void onGetUserAuthorityTaskFailed() {
        postType = "List";
        checkNetState();
    }

    public void onGetUserAuthorityTaskDone() {
        postType = "List";
        checkNetState();
    }

    public void onGetUserAuthorityTaskDoneZero(String msg) {
        postType = "List";
        checkNetState();
    }

    @Override
    public void switchChange(int position, boolean isChecked) {
        // The fields are set before checkNetState because it reads them to decide between the
        // confirmation sheet and an immediate update.
        switchFlag = isChecked ? 1 : 0;
        switchPosition = position;
        postType = "Switch";
        checkNetState();
    }
}
