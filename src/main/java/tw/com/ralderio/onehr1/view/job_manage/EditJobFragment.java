/*
 * Android fragment that acts as the hub for creating, copying or editing a job post. It lists the
 * editing sections, tracks which required sections are complete, and drives a staged save from the
 * bottom-bar button. The job draft (saveEmpData) is shared with the section pages through
 * DataManager keys such as EMP_DATA_POST, EMP_DATA_POST_TEMP and SAVE_EMPDATA_NOWSTATE. The save
 * runs these steps in order: local checks and field cleanup, geocoding, a call-receiver account
 * check, an optional ad-schedule check, a same-name-and-place check, a bottom sheet to choose the
 * open status, and the final save request. Each network reply comes back through onResult, keyed
 * by its ApiAction tag. saveClick blocks repeat taps until a step stops or finishes the flow.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.TimeRange;
import com.lorderel.api.data.TalentData.job.EmpDataOutput;
import com.lorderel.api.data.TalentData.job.SaveEmpData;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;
import com.lorderel.api.data.TalentPost.AccListData;
import com.lorderel.api.data.TalentPost.AccListOutput;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.EmpADScheduleOutput;
import com.lorderel.api.data.TalentPost.EmpADSchedulePost;
import com.lorderel.api.data.TalentPost.EmpCityPosPost;
import com.lorderel.api.data.TalentPost.SaveEmpPostData;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.function.utils.LogInfo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mumble1111.model.ActiveListResponse;
import com.mumble1111.model.Member;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.http.JobAccountUtils;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.utils.CategorysDataManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.job_manage.account.AccountMergedData;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EditListData;
import tw.com.ralderio.onehr1.view.voicePhone.ModalDialog;

@TrackPage(name = "screen_job_edit")
public class EditJobFragment extends BaseJobManageFragment implements AdapterView.OnItemClickListener {
    /**
     * Root view inflated in onCreateView; the lambdas in setUpActionBar have their own parameter
     * named view, which hides this field inside them.
     */
    View view;
    /**
     * Section rows in list order. Rows 0 and 1 are the two whose check state must be true before a
     * save may proceed.
     */
    private ArrayList<EditListData> itemlist = new ArrayList<>();
    private JobManageEditListAdapter adapter;
    private SwitchNew switchJobStatus;
    /**
     * Limits the entry-time work-class prompt or chat account check to the first onResume that
     * finds a draft, so returning from a section page does not repeat it.
     */
    private boolean firstEnter = true;
    private FloatingActionButton fab;
    /**
     * Guard against repeated save taps. It is set when the save flow starts and cleared wherever
     * the flow stops, fails, is cancelled or completes.
     */
    private boolean saveClick = false;
    /**
     * Kept as a field so the bottom sheet's button listeners can read its item_check box and
     * dismiss it.
     */
    JobCheckBottomSheet jobCheckBottomSheet;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_job_manage_list, container, false);
        String[] jobEdit = getBaseActivity().getResources().getStringArray(R.array.array_jobedit_item);
        // The list is rebuilt from the string array each time the view is created, so rows do not
        // pile up when the view is recreated.
        itemlist.clear();
        for (int i = 0; i < jobEdit.length; i++) {
            // Rows at index 2 and 3 are built with false as the second constructor argument, and
            // every other row with true. Every row starts with false as the third argument.
            if (i == 2 || i == 3) {
                itemlist.add(new EditListData(jobEdit[i], false, false));
            } else {
                itemlist.add(new EditListData(jobEdit[i], true, false));
            }
        }

        TextView text = view.findViewById(R.id.tv_tip);
        String htmlString = "依《兩岸人民關係條例》第34條及勞動部規定，未經經濟部投資審議委員會等主管機關許可，本平台不得刊登大陸地區及九大高風險國家（柬埔寨、菲律賓、泰國、緬甸、寮國、烏干達、肯亞、土耳其、阿拉伯聯合大公國）之職缺廣告。請勿促使國內人才赴上述地區就業，刊登前務必詳閱勞動部相關規範，以免觸法。";
        // The notice holds no markup, so Html.fromHtml shows it as plain text.
        text.setText(Html.fromHtml(htmlString));

        ListView jobeditlst = view.findViewById(R.id.jobeditList);
        adapter = new JobManageEditListAdapter(getContext(), 0, itemlist);
        jobeditlst.setAdapter(adapter);
        jobeditlst.setOnItemClickListener(this);

        switchJobStatus = view.findViewById(R.id.switch_jobstatus);
        // Writes the switch state into the draft's opened flag as 1 or 0. The setChecked call in
        // onResume fires this listener too, which keeps the draft and the switch in step.
        switchJobStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (saveEmpData != null) {
                    saveEmpData.setOpened(isChecked ? 1 : 0);
                }
            }
        });

        // 隱藏招聘中開關
        view.findViewById(R.id.layout_job_switch).setVisibility(View.GONE);
        // The divider is hidden together with the job-status switch layout, so the switch never
        // appears, although its listener still updates the draft.
        view.findViewById(R.id.view_divider).setVisibility(View.GONE);

        return view;
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Back presses run the same unsaved-changes logic as the title-bar back icon.
        whenClickbackbutton();
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Clearing FIRST_ENTERJOBMANAGE means that on return from a section page, onResume reloads
        // the draft from EMP_DATA_POST instead of rebuilding it from the server output. Positions
        // beyond 3 do nothing.
        DataManager.getInstance(getContext()).setData(DataManagerKey.FIRST_ENTERJOBMANAGE, false);
        switch (position) {
            case 0:
                gotoNextPage(R.id.editJobContentFragment);
                break;
            case 1:
                gotoNextPage(R.id.editJobApplicationReceiveMethodFragment);
                break;
            case 2:
                gotoNextPage(R.id.editSeekingConditionFragment);
                break;
            case 3:
                gotoNextPage(R.id.editJobMoreFragment);
                break;
        }
    }

    @Override
    public void onResume() {
        // FROM_FRAGMENT holds the id of the button that opened this screen. It selects the mode
        // and the analytics event name before super.onResume runs.
        Object from = DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT);
        if (from != null) {
            boolean isOpened = false;
            // A missing IS_OPENED value counts as closed. For example, arriving from the copy
            // button with IS_OPENED true gives COPY with the copy-job event, while a missing value
            // picks the copy-job-close event.
            if ((Boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED) != null) {
                isOpened = (Boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED);
            }
            int fromFragment = (Integer) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT);
            if (fromFragment == R.id.jobManageRecyclerAdapter_btncopy) {
                mMode = COPY;
                if (isOpened) {
                    mFireBaseEvent = getBaseActivity().getString(R.string.event_jobmanage_copyjob);
                } else {
                    mFireBaseEvent = getBaseActivity().getString(R.string.event_jobmanage_copyjob_close);
                }
            } else if (fromFragment == R.id.jobManageRecyclerAdapter_btnedit) {
                mMode = EDIT;
                if (isOpened) {
                    mFireBaseEvent = getBaseActivity().getString(R.string.event_jobmanage_editjob);
                } else {
                    mFireBaseEvent = getBaseActivity().getString(R.string.event_jobmanage_editjob_close);
                }
            } else {
                mMode = CREATE;
                mFireBaseEvent = getBaseActivity().getString(R.string.event_jobmanage_addjob);
            }
        }
        super.onResume();
        setUpActionBar();
        getBaseActivity().cleanMenu();
        // On the first entry the draft is built by saveEmpData(...). New jobs pass null, while
        // copy and edit pass the stored EmpDataOutput. On later entries the draft is reused as
        // stored under EMP_DATA_POST.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FIRST_ENTERJOBMANAGE) != null
                && (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.FIRST_ENTERJOBMANAGE) == true) {
            EmpDataOutput empDataOutput = null;
            if ((Integer) DataManager.getInstance(getContext()).getData(DataManagerKey.SAVE_EMPDATA_NOWSTATE) != DataManagerKey.NOWSTATE_NEW) {
                empDataOutput = (EmpDataOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_OUTPUT);
            }
            saveEmpData(empDataOutput);
        } else {
            saveEmpData = (SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST);
        }
        // For new jobs, rows 0 and 1 are ticked only when their AREA flags are true; a missing
        // flag leaves the row as it was. Existing jobs always tick row 1, and tick row 0 unless an
        // immediate-start job lacks a work class.
        if ((Integer) DataManager.getInstance(getContext()).getData(DataManagerKey.SAVE_EMPDATA_NOWSTATE) == DataManagerKey.NOWSTATE_NEW) {
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.AREA1_CHECK) != null && (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.AREA1_CHECK) == true) {
                itemlist.get(0).setCheckok(true);
            }
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.AREA2_CHECK) != null && (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.AREA2_CHECK) == true) {
                itemlist.get(1).setCheckok(true);
            }
            adapter.notifyDataSetChanged();
        } else {
            itemlist.get(0).setCheckok(!hasImmediateStartTimeMissingWorkClass());
            itemlist.get(1).setCheckok(true);
            adapter.notifyDataSetChanged();
        }
        // An invalid work city is cleared on every resume, not only at save time, so the user is
        // told as soon as they come back.
        if (saveEmpData != null && saveEmpData.getWorkcity() != 0 && !isWorkCityAvailable()) {
            clearInvalidWorkCity();
        }
        if (saveEmpData != null) {
            // Syncs the hidden switch from the draft; opened == 1 means checked.
            switchJobStatus.setChecked(saveEmpData.getOpened() == 1);
            if (firstEnter) {
                firstEnter = false;
                // A missing work class takes priority on entry. The account check runs only when
                // no work-class prompt is shown, and it passes false so the save chain is not
                // continued.
                if (hasImmediateStartTimeMissingWorkClass()) {
                    showImmediateStartWorkClassDialog(
                            getString(R.string.immediate_start_work_class_entry_dialog_title),
                            getString(R.string.immediate_start_work_class_entry_dialog_message),
                            getString(R.string.tips_btn_go_set)
                    );
                } else {
                    checkChatAccount(false);
                }
            }
        }
        dismissProgressView();
    }

    /**
     * Configures the title bar and bottom bar, and attaches the save action that starts the staged
     * save flow.
     */
    private void setUpActionBar() {
        getBaseActivity().setTitleText(getBaseActivity().getString(R.string.job_manage_edit));
        HomeActivity.hideSoftKeyboard(getBaseActivity());
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, view -> {
            whenClickbackbutton();
        });
        // The bottom-left slot is given an empty handler and no icon or text.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, null, view -> {
            //none
        });
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.white));
        // Save action. It re-reads the draft, validates it, normalises fields, geocodes and then
        // hands off to checkChatAccount(true). The later steps run asynchronously.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getBaseActivity().getString(R.string.job_new_save), view -> {
            if (!saveClick) {
                saveClick = true;
                // Re-reading from DataManager picks up edits that section pages stored under
                // EMP_DATA_POST since this fragment last loaded the draft.
                saveEmpData = (SaveEmpData) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.EMP_DATA_POST);
                // An invalid city stops the save after clearing it, and saveClick is reset so the
                // user can save again once the location is fixed.
                if (saveEmpData != null && saveEmpData.getWorkcity() != 0 && !isWorkCityAvailable()) {
                    clearInvalidWorkCity();
                    saveClick = false;
                    return;
                }
                if (hasImmediateStartTimeMissingWorkClass()) {
                    // saveClick is reset before the dialog so the user can retry after setting the
                    // work class.
                    saveClick = false;
                    showImmediateStartWorkClassDialog(
                            getString(R.string.immediate_start_work_class_submit_dialog_title),
                            getString(R.string.immediate_start_work_class_submit_dialog_message),
                            getString(R.string.immediate_start_work_class_set_now)
                    );
                    return;
                }
                showLoadingView();
                // An empty deadline is replaced with a fixed default date string before sending.
                if (saveEmpData.getDeadline().equals("")) {
                    String defaultDate = "2077/07/07";
                    saveEmpData.setDeadline(defaultDate);
                }
                // Geocoding happens before the account check, so the coordinates are already in
                // the draft when the save request is finally built.
                calculateLatandLon();
                // Pads the duty list with zeros to at least five entries. For example, a list of
                // size 2 gets three zeros and ends at size 5, while lists of five or more are left
                // alone.
                if (saveEmpData.getDutyList().size() < 5) {
                    for (int i = saveEmpData.getDutyList().size(); i < 5; i++) {
                        saveEmpData.getDutyList().add(0);
                    }
                }
                // Notification flags at indexes 0 to 6 pair with email to email7. A flag is forced
                // to 0 when its address is empty; for example, an empty email2 sets index 1 to 0.
                // An existing list must therefore hold at least seven entries. A missing list
                // becomes seven zeros.
                ArrayList<Integer> mailNotify = new ArrayList<>();
                if (saveEmpData.getMailNotify() != null) {
                    mailNotify.addAll(saveEmpData.getMailNotify());
                    if (saveEmpData.getEmail().isEmpty()) {
                        mailNotify.set(0, 0);
                    }
                    if (saveEmpData.getEmail2().isEmpty()) {
                        mailNotify.set(1, 0);
                    }
                    if (saveEmpData.getEmail3().isEmpty()) {
                        mailNotify.set(2, 0);
                    }
                    if (saveEmpData.getEmail4().isEmpty()) {
                        mailNotify.set(3, 0);
                    }
                    if (saveEmpData.getEmail5().isEmpty()) {
                        mailNotify.set(4, 0);
                    }
                    if (saveEmpData.getEmail6().isEmpty()) {
                        mailNotify.set(5, 0);
                    }
                    if (saveEmpData.getEmail7().isEmpty()) {
                        mailNotify.set(6, 0);
                    }
                } else {
                    for (int i = 0; i < 7; i++) {
                        mailNotify.add(0);
                    }
                }
                saveEmpData.setMailNotify(mailNotify);
                // Both required section rows must be ticked. Otherwise the flow stops with a
                // prompt and the save button is re-enabled.
                boolean area1 = itemlist.get(0).getCheckok();
                boolean area2 = itemlist.get(1).getCheckok();
                if (area1 && area2) {
                    checkChatAccount(true);
                } else {
                    hideLoadingView();
                    saveClick = false;
                    getBaseActivity().showDialog(getBaseActivity().getString(R.string.title_tip), getBaseActivity().getString(R.string.thereareoptionsneedwrite), getBaseActivity().getString(R.string.button_confirm), null);
                }
            }
        });
        //底部色彩
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);
    }

    /**
     * Shows a single-button prompt whose confirm action sends the user to the job content page
     * with the work-time options opened.
     */
    private void showImmediateStartWorkClassDialog(String title, String message, String confirmText) {
        getBaseActivity().showDialog(
                title,
                message,
                confirmText,
                (dialog, which) -> {
                    DataManager.getInstance(getContext()).setData(DataManagerKey.OPEN_WORK_TIME_OPTIONS_FROM_JOB_CONTENT, true);
                    // The current draft goes into EMP_DATA_POST_TEMP for the content page.
                    // Clearing FIRST_ENTERJOBMANAGE makes the next onResume reuse EMP_DATA_POST
                    // instead of rebuilding the draft.
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
                    DataManager.getInstance(getContext()).setData(DataManagerKey.FIRST_ENTERJOBMANAGE, false);
                    gotoNextPage(R.id.editJobContentFragment);
                }
        );
    }

    /**
     * True only for drafts with role 32 whose time list is missing, empty, or holds any null entry
     * or any entry with work class 0. For example, role 32 with work classes [2, 0] gives true,
     * and any other role gives false.
     */
    private boolean hasImmediateStartTimeMissingWorkClass() {
        if (saveEmpData == null || saveEmpData.getRole() != 32) {
            return false;
        }
        if (saveEmpData.getTime() == null || saveEmpData.getTime().isEmpty()) {
            return true;
        }
        for (TimeRange time : saveEmpData.getTime()) {
            if (time == null || time.getWorkClass() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the draft's work city code against the cached city tree. A code of 0 counts as
     * unavailable.
     */
    private boolean isWorkCityAvailable() {
        if (saveEmpData == null || saveEmpData.getWorkcity() == 0) {
            return false;
        }
        CategoryOutput cityData = SharedPreferencesManager.getTCodeCityEntityForNormal(getContext());
        // A JSON string cached under CATEGORY_CITY_CHINA overrides the tree from shared
        // preferences. If parsing throws, the preferences tree is kept.
        Object cityCache = DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_CITY_CHINA);
        if (cityCache instanceof String) {
            try {
                Type listType = new TypeToken<CategoryOutput>() {
                }.getType();
                cityData = new Gson().fromJson((String) cityCache, listType);
            } catch (Exception e) {
                // 快取格式不符時，使用原本載入的類別資料。
            }
        }
        // With no usable tree the city cannot be checked, so it is accepted rather than blocking
        // the save.
        if (cityData == null || cityData.getCategoryTCodeOutput() == null
                || cityData.getCategoryTCodeOutput().getFirstCategoryOutputList() == null) {
            return true;
        }
        // The code matches either a second-level entry or one of its third-level entries by exact
        // string. For example, workcity 1234 is accepted if any city or district has number
        // "1234".
        String workCity = String.valueOf(saveEmpData.getWorkcity());
        for (FirstCategoryOutput country : cityData.getCategoryTCodeOutput().getFirstCategoryOutputList()) {
            if (country == null || country.getSecondCategoryOutputList() == null) {
                continue;
            }
            for (SecondCategoryOutput city : country.getSecondCategoryOutputList()) {
                if (city == null) {
                    continue;
                }
                if (workCity.equals(city.getNo())) {
                    return true;
                }
                if (city.getThirdCategoryOutputList() == null) {
                    continue;
                }
                for (ThirdCategoryOutput district : city.getThirdCategoryOutputList()) {
                    if (district != null && workCity.equals(district.getNo())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Clears the work city in both the live draft and the temp draft, unticks row 0, writes the
     * draft back to EMP_DATA_POST and tells the user.
     */
    private void clearInvalidWorkCity() {
        saveEmpData.setWorkcity(0);
        Object tempJobData = DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP);
        if (tempJobData instanceof SaveEmpData) {
            ((SaveEmpData) tempJobData).setWorkcity(0);
        }
        itemlist.get(0).setCheckok(false);
        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST, saveEmpData);
        adapter.notifyDataSetChanged();
        showInvalidWorkCityDialog();
    }

    private void showInvalidWorkCityDialog() {
        // The tag check stops a second copy of the dialog when both onResume and the save action
        // clear the city.
        if (getChildFragmentManager().findFragmentByTag("InvalidWorkCityDialog") != null) {
            return;
        }
        // Empty strings leave those dialog slots blank; only the acknowledge button has text.
        ModalDialog.newInstance(
                "職缺地區需重新設定",
                "您的職缺中，依法規規定暫時不能刊登，需調整後才可開啟職缺",
                "",
                "",
                "我知道了",
                ModalDialog.ButtonType.CANCEL,
                ModalDialog.ButtonType.PRIMARY,
                false,
                false
        ).show(getChildFragmentManager(), "InvalidWorkCityDialog");
    }

    /**
     * Geocodes two locations in the same way. The work location fills workLat/workLng, and the
     * city/address pair fills xPoint/yPoint.
     */
    private void calculateLatandLon() {
        //判斷x y座標
        if (saveEmpData.getWorkcity() != 0 && saveEmpData.getWorkCityAddress() != null) {
            // The lookup tree comes from shared preferences, is replaced by the
            // CATEGORY_CITY_CHINA JSON string when one is cached, and falls back to
            // CategorysDataManager.getDefaultData(115) when still null.
            CategoryOutput categoryList = SharedPreferencesManager.getTCodeCityEntityForNormal(getContext());
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_CITY_CHINA) != null) {
                if (String.class.isInstance(DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_CITY_CHINA))) {
                    String listStr = (String) DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_CITY_CHINA);
                    Type listType = new TypeToken<CategoryOutput>() {
                    }.getType();
                    categoryList = new Gson().fromJson(listStr, listType);
                }
            }
            // The address text is built from the city name whose number shares the first four
            // characters with the code, then the district whose number equals the whole code, then
            // the street address. For example, code 6001001003 matches a city numbered 6001001000
            // and a district numbered 6001001003.
            String cityCode = String.valueOf(saveEmpData.getWorkcity());
            if (categoryList == null) {
                String localData = CategorysDataManager.getDefaultData(115);
                Type listType = new TypeToken<CategoryOutput>() {
                }.getType();
                categoryList = new Gson().fromJson(localData, listType);
            }
            String address = "";
            if (categoryList != null && categoryList.getCategoryTCodeOutput() != null && categoryList.getCategoryTCodeOutput().getFirstCategoryOutputList() != null) {
                for (int i = 0; i < categoryList.getCategoryTCodeOutput().getFirstCategoryOutputList().size(); i++) {
                    FirstCategoryOutput first = categoryList.getCategoryTCodeOutput().getFirstCategoryOutputList().get(i);
                    for (int j = 0; first.getSecondCategoryOutputList() != null && j < first.getSecondCategoryOutputList().size(); j++) {
                        SecondCategoryOutput second = first.getSecondCategoryOutputList().get(j);
                        String code = second.getNo().substring(0, 4);
                        if (cityCode.substring(0, 4).equals(code)) {
                            address += second.getDescription();
                            for (int k = 0; second.getThirdCategoryOutputList() != null && k < second.getThirdCategoryOutputList().size(); k++) {
                                ThirdCategoryOutput third = second.getThirdCategoryOutputList().get(k);
                                if (cityCode.equals(third.getNo())) {
                                    address += third.getDescription();
                                }
                            }
                        }
                    }
                }
            }
            address += saveEmpData.getWorkCityAddress();
            String[] latLng = Utils.getLatLng(getBaseActivity(), address);
            // When geocoding gives no coordinates, the loading view is hidden and the work
            // coordinates are blanked, but the save continues.
            if (saveEmpData == null || latLng[0] == null || latLng[1] == null) {
                hideLoadingView();
                saveEmpData.setWorkLat("");
                saveEmpData.setWorkLng("");
            } else {
                // A change of coordinates clears the nearest-MRT name and sets its time to -1, so
                // MRT data tied to the old position is not sent.
                if (!saveEmpData.getWorkLat().equals(latLng[0]) || !saveEmpData.getWorkLng().equals(latLng[1])) {
                    saveEmpData.setMrtNear("");
                    saveEmpData.setMrtTime(-1);
                }
                saveEmpData.setWorkLat(latLng[0]);
                saveEmpData.setWorkLng(latLng[1]);
            }
        }
        // Same lookup and geocode for the draft's city and address, written to xPoint/yPoint. This
        // block has no MRT reset.
        if (saveEmpData.getCity() != 0 && saveEmpData.getAddress() != null) {
            CategoryOutput categoryList = SharedPreferencesManager.getTCodeCityEntityForNormal(getContext());
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_CITY_CHINA) != null) {
                if (String.class.isInstance(DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_CITY_CHINA))) {
                    String listStr = (String) DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_CITY_CHINA);
                    Type listType = new TypeToken<CategoryOutput>() {
                    }.getType();
                    categoryList = new Gson().fromJson(listStr, listType);
                }
            }
            String cityCode = String.valueOf(saveEmpData.getCity());
            if (categoryList == null) {
                String localData = CategorysDataManager.getDefaultData(115);
                Type listType = new TypeToken<CategoryOutput>() {
                }.getType();
                categoryList = new Gson().fromJson(localData, listType);
            }
            String address = "";
            if (categoryList != null && categoryList.getCategoryTCodeOutput() != null && categoryList.getCategoryTCodeOutput().getFirstCategoryOutputList() != null) {
                for (int i = 0; i < categoryList.getCategoryTCodeOutput().getFirstCategoryOutputList().size(); i++) {
                    FirstCategoryOutput first = categoryList.getCategoryTCodeOutput().getFirstCategoryOutputList().get(i);
                    for (int j = 0; first.getSecondCategoryOutputList() != null && j < first.getSecondCategoryOutputList().size(); j++) {
                        SecondCategoryOutput second = first.getSecondCategoryOutputList().get(j);
                        String code = second.getNo().substring(0, 4);
                        if (cityCode.substring(0, 4).equals(code)) {
                            address += second.getDescription();
                            for (int k = 0; second.getThirdCategoryOutputList() != null && k < second.getThirdCategoryOutputList().size(); k++) {
                                ThirdCategoryOutput third = second.getThirdCategoryOutputList().get(k);
                                if (cityCode.equals(third.getNo())) {
                                    address += third.getDescription();
                                }
                            }
                        }
                    }
                }
            }
            address += saveEmpData.getAddress();
            String[] latLng = Utils.getLatLng(getBaseActivity(), address);
            if (saveEmpData == null || latLng[0] == null || latLng[1] == null) {
                hideLoadingView();
                saveEmpData.setxPoint("");
                saveEmpData.setyPoint("");
            } else {
                saveEmpData.setxPoint(latLng[0]);
                saveEmpData.setyPoint(latLng[1]);
            }
        }
    }

    /**
     * Verifies that the first call-contact account can still receive app calls. With isCheck true
     * it continues the save chain on success. With isCheck false it only warns, and its dialog
     * adds a later-setting button.
     */
    private void checkChatAccount(boolean isCheck) {
        // The check applies only when app calls are allowed and at least one call contact is set.
        // Otherwise the save goes straight to the next step.
        if (saveEmpData.getAllowCallAPP() == 1 && !saveEmpData.getCallContactNos().isEmpty()) {
            JobAccountUtils.INSTANCE.fetchBothApis(getViewLifecycleOwner(), requireContext(),
                    saveEmpData.getGroupList(), (homeAccountsListDTO, accountsActiveResponse) -> {
                        dismissProgressView();
                        AccListOutput joblist = (AccListOutput) homeAccountsListDTO.getRtnData();
                        ActiveListResponse activedata = new Gson().fromJson(accountsActiveResponse, ActiveListResponse.class);
                        LogInfo.e("sssss", accountsActiveResponse);
                        // The current user is added at index 0 so they count as a valid receiver
                        // along with the accounts in the list.
                        List<AccListData> accLists = joblist.getAccLists();
                        AccListData me = new AccListData();
                        me.setUNo(SharedPreferencesManager.getoUserNo(getContext()));
                        me.setUName(SharedPreferencesManager.getContactPersonName(getContext()));
                        me.setUId(SharedPreferencesManager.getUserID(getContext()));
                        accLists.add(0, me);
                        Map<Integer, Member> activeMap = new HashMap<>();

                        // Active members are indexed by user number. A list account without an
                        // active entry still appears in the merged list, with null member name and
                        // account.
                        for (Member active : activedata.getActiveList()) {
                            activeMap.put(active.getUNo(), active);
                        }
                        ArrayList<AccountMergedData> merged = new ArrayList<>();
                        for (AccListData jobNumberData : accLists) {
                            Member active = activeMap.get(jobNumberData.getUNo());
                            AccountMergedData output = new AccountMergedData(
                                    jobNumberData.getUNo(),
                                    jobNumberData.getUName(),
                                    jobNumberData.getUId(),
                                    active != null ? active.getMemberName() : null,
                                    active != null ? active.getMemberAccount() : null
                            );
                            merged.add(output);
                        }
                        // Only the first call contact is checked, and it must match a user number
                        // in the merged list.
                        Integer callContactNo = saveEmpData.getCallContactNos().get(0);
                        boolean hasPrivilege = merged.stream()
                                .anyMatch(acc -> acc.getUNo() == callContactNo);
                        if (!hasPrivilege) {
                            // The invalid contact is stored under JOB_CALL_RECEIVER_ERROR, and the
                            // confirm action sets NEED_GOTO_SETTING_CHAT before going to the
                            // application-receive page.
                            DataManager.getInstance(getContext()).setData(DataManagerKey.JOB_CALL_RECEIVER_ERROR, callContactNo);
                            ModalDialog dialog = ModalDialog.newInstance("請更換來電接聽人員", "目前設定的來電接聽人員無本職缺管理權限或已刪除，請更換來電接聽人員，避免錯過求職者來電。",
                                    "", isCheck ? "" : "稍後設定", "立即調整", ModalDialog.ButtonType.SECONDARY, ModalDialog.ButtonType.PRIMARY,
                                    true, false);
                            // Each dialog outcome hides the loading view and clears saveClick, so
                            // the save button works again whichever way the dialog closes.
                            dialog.setCallback(new ModalDialog.Callback() {
                                @Override
                                public void onCancel() {
                                    hideLoadingView();
                                    saveClick = false;
                                }

                                @Override
                                public void onConfirm() {
                                    hideLoadingView();
                                    saveClick = false;
                                    DataManager.getInstance(getContext()).setData(DataManagerKey.NEED_GOTO_SETTING_CHAT, "");
                                    gotoNextPage(R.id.editJobApplicationReceiveMethodFragment);
                                }

                                @Override
                                public void onClose() {
                                    hideLoadingView();
                                    saveClick = false;
                                }

                                @Override
                                public void onDismiss() {
                                    hideLoadingView();
                                    saveClick = false;
                                }
                            });
                            dialog.show(getChildFragmentManager(), "Modal");
                        } else {
                            if (isCheck) {
                                checkScheduleandSameWorkNamePlaceStep();
                            }
                        }
                        return null;
                    }, error -> {
                        hideLoadingView();
                        saveClick = false;
                        return null;
                    });
        } else {
            if (isCheck) {
                checkScheduleandSameWorkNamePlaceStep();
            }
        }
    }

    /**
     * For an existing job (employee number not 0) whose schedule was edited, the ad schedule is
     * fetched first and onResult continues the chain. Otherwise it goes straight to the same-name
     * check.
     */
    private void checkScheduleandSameWorkNamePlaceStep() {
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.JOBMANAGER_SCHEDULE_EDITED) != null) {
            if (saveEmpData.getEmployeeNo() != 0) {
                //編輯
                EmpADSchedulePost empADSchedulePost = new EmpADSchedulePost();
                empADSchedulePost.setEditType(1);
                empADSchedulePost.setEmpNo(saveEmpData.getEmployeeNo());
                ApiManager.getInstance().getEmpADSchedule(ApiAction.API_TALENT_ACTION_EMPADSCHEDULE, empADSchedulePost, SharedPreferencesManager.getGuid(getContext()),
                        EditJobFragment.this);
            } else {
                //新增
                checkHasSameWorkNameAndPlace();
            }
        } else {
            //第二步驟檢查
            checkHasSameWorkNameAndPlace();
        }
    }

    /**
     * Sends role, first position and work city for the duplicate check. The employee number is
     * sent only in modify mode, so new and copied jobs pass 0.
     */
    private void checkHasSameWorkNameAndPlace() {
        int employeeNo = 0;
        int nowstate = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.SAVE_EMPDATA_NOWSTATE);
        if (nowstate == DataManagerKey.NOWSTATE_MODIFY) {
            employeeNo = saveEmpData.getEmployeeNo();
        }
        // AllowChatNoResume is reset to 0 in the draft before the check, so the value is also in
        // the saved data.
        saveEmpData.setAllowChatNoResume(0);
        LogInfo.d(TAG, saveEmpData.getWorkLat() + "," + saveEmpData.getWorkLng());
        ApiManager.getInstance().hasSameWorkNameAndPlace(ApiAction.API_TALENT_ACTION_HAS_SAME_WORK_NAME,
                new EmpCityPosPost(employeeNo, saveEmpData.getRole(), saveEmpData.getPosition0(), saveEmpData.getWorkcity()),
                SharedPreferencesManager.getGuid(getContext()), EditJobFragment.this);
    }

    /**
     * Builds the save request. Modify mode includes the employee number and first position, while
     * other modes send 0 and an empty string. isChecked is sent as 1 or 0.
     */
    private void sendjobdata(boolean isChecked) {
        int nowstate = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.SAVE_EMPDATA_NOWSTATE);
        if (nowstate == DataManagerKey.NOWSTATE_MODIFY) {
            ApiManager.getInstance().getSaveEmpData(ApiAction.API_TALENT_ACTION_GET_SAVE_EMP, new SaveEmpPostData(nowstate, saveEmpData.getEmployeeNo(), saveEmpData.getPosition0(), isChecked ? 1 : 0, saveEmpData),
                    SharedPreferencesManager.getGuid(getContext()), EditJobFragment.this);
        } else {
            ApiManager.getInstance().getSaveEmpData(ApiAction.API_TALENT_ACTION_GET_SAVE_EMP, new SaveEmpPostData(nowstate, 0, "", isChecked ? 1 : 0, saveEmpData),
                    SharedPreferencesManager.getGuid(getContext()), EditJobFragment.this);
        }
    }


    /**
     * Continues the save chain according to which request replied, identified by its action tag.
     */
    @Override
    public void onResult(ResultHttpData resultData) {
        super.onResult(resultData);
        switch (resultData.getTag()) {
            case ApiAction.API_TALENT_ACTION_EMPADSCHEDULE:
                // A failed schedule request still moves on to the same-name check. Only a
                // successful reply with hasAD == 1 asks the user to confirm first.
                hideLoadingView();
                if (resultData.getRtnCode() == ApiResultCode.IsSuccess) {
                    EmpADScheduleOutput empADScheduleOutput = (EmpADScheduleOutput) resultData.getRtnData();
                    if (empADScheduleOutput.getHasAD() == 1) {
                        String first = getContext().getString(R.string.areyousure_edit_job);
                        String second = empADScheduleOutput.getMsg();
                        getBaseActivity().showDialog(getContext().getString(R.string.dialog_title_tip),
                                first + "\n\n" + second, getContext().getString(R.string.check_confirm),
                                (dialog, which) -> {
                                    //確認 達到第二步驟
                                    checkHasSameWorkNameAndPlace();
                                },
                                getContext().getString(R.string.cancel),
                                (dialog, which) -> {
                                    //取消
                                    saveClick = false;
                                });
                    } else {
                        checkHasSameWorkNameAndPlace();
                    }
                } else {
                    checkHasSameWorkNameAndPlace();
                }
                break;
            case ApiAction.API_TALENT_ACTION_HAS_SAME_WORK_NAME:
                // Success marks ADD_NEW_JOB and reloads the draft. The user then picks the open
                // status in a bottom sheet, and closing it without a choice re-enables saving.
                if (resultData.getRtnCode() == ApiResultCode.IsSuccess) {
                    DataManager.getInstance(getContext()).setData(DataManagerKey.ADD_NEW_JOB, true);
                    saveEmpData = (SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST);
                    int nowstate = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.SAVE_EMPDATA_NOWSTATE);
                    // A closed job gets sheet type 1: the left button keeps it closed and the
                    // right opens it. Both send the sheet's checkbox state as the save flag.
                    if (saveEmpData.getOpened() == 0) {
                        jobCheckBottomSheet = new JobCheckBottomSheet();
                        jobCheckBottomSheet.setType(1);
                        if (getFragmentManager() != null) {
                            jobCheckBottomSheet.show(getFragmentManager(), "MyBottomSheetDialogFragment");
                        }
                        jobCheckBottomSheet.setDismissListener(new JobCheckBottomSheet.DismissListener() {
                            @Override
                            public void onDismiss() {
                                hideLoadingView();
                                saveClick = false;
                            }
                        });
                        jobCheckBottomSheet.setLeftClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //送出 招聘狀態
                                saveEmpData.setOpened(0);
                                sendjobdata(jobCheckBottomSheet.item_check.isChecked());
                                jobCheckBottomSheet.dismiss();
                            }
                        });
                        jobCheckBottomSheet.setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //送出 招聘狀態
                                saveEmpData.setOpened(1);
                                sendjobdata(jobCheckBottomSheet.item_check.isChecked());
                                jobCheckBottomSheet.dismiss();
                            }
                        });
                    } else {
                        jobCheckBottomSheet = new JobCheckBottomSheet();
                        if (getFragmentManager() != null) {
                            jobCheckBottomSheet.show(getFragmentManager(), "MyBottomSheetDialogFragment");
                        }
                        jobCheckBottomSheet.setDismissListener(new JobCheckBottomSheet.DismissListener() {
                            @Override
                            public void onDismiss() {
                                hideLoadingView();
                                saveClick = false;
                            }
                        });
                        jobCheckBottomSheet.setLeftClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //送出 招聘狀態
                                sendjobdata(false);
                                jobCheckBottomSheet.dismiss();
                            }
                        });
                        jobCheckBottomSheet.setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //送出 招聘狀態
                                sendjobdata(true);
                                jobCheckBottomSheet.dismiss();
                            }
                        });
                    }
                } else if (resultData.getRtnCode() == ApiResultCode.IsFailed) {
                    hideLoadingView();
                    saveClick = false;
                    String msg = "";
                    if (resultData.getRtnData() != null && BaseOutput.class.isInstance(resultData.getRtnData())) {
                        msg = ((BaseOutput)resultData.getRtnData()).getMsg();
                    }
                    showTipDialog(msg);
                } else {
                    hideLoadingView();
                    saveClick = false;
                    // A reply that needs logout shows no dialog here; other codes show the message
                    // with the code and action.
                    if (resultData.getRtnCode() != ApiResultCode.IsNeedLogout) {
                        String msg = "";
                        if (resultData.getRtnData() != null && BaseOutput.class.isInstance(resultData.getRtnData())) {
                            msg = ((BaseOutput)resultData.getRtnData()).getMsg();
                        }
                        showTipDialog(msg, resultData.getRtnCode(), resultData.getAction());
                    }
                }
                break;
            case ApiAction.API_TALENT_ACTION_GET_SAVE_EMP:
                if (resultData.getRtnCode() == ApiResultCode.IsSuccess) {
                    saveClick = false;
                    hideLoadingView();
                    String msg = ((BaseOutput)resultData.getRtnData()).getMsg();
                    // After a successful save, confirming the message drops the stored server
                    // output and leaves the screen.
                    showTipDialog(msg, (dialog, which) -> {
                        DataManager.getInstance(getContext()).removeData(DataManagerKey.EMP_DATA_OUTPUT);
                        gotoBack();
                    });
                } else if (resultData.getRtnCode() == ApiResultCode.IsFailed) {
                    String msg = "";
                    if (resultData.getRtnData() != null && BaseOutput.class.isInstance(resultData.getRtnData())) {
                        msg = ((BaseOutput)resultData.getRtnData()).getMsg();
                    }
                    showTipDialog(msg);
                    hideLoadingView();
                    saveClick = false;
                } else {
                    hideLoadingView();
                    saveClick = false;
                    if (resultData.getRtnCode() != ApiResultCode.IsNeedLogout) {
                        String msg = "";
                        if (resultData.getRtnData() != null && BaseOutput.class.isInstance(resultData.getRtnData())) {
                            msg = ((BaseOutput)resultData.getRtnData()).getMsg();
                        }
                        showTipDialog(msg, resultData.getRtnCode(), resultData.getAction());
                    }
                }
                break;
        }
    }

    /**
     * Leaves the screen, asking first when JOBMANAGER_EDITED is true. Choosing to leave without
     * saving also drops the AREA1/AREA2 section flags.
     */
    @Override
    protected void whenClickbackbutton() {
        boolean isJobContentEdited = false;
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.JOBMANAGER_EDITED) != null) {
            isJobContentEdited = (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.JOBMANAGER_EDITED);
        }
        if (isJobContentEdited) {
            getBaseActivity().showDialog(getBaseActivity().getString(R.string.title_tip),
                    getBaseActivity().getString(R.string.job_edit_not_completed),
                    getBaseActivity().getString(R.string.keepedit),
                    (dialog, which) -> {
                        // 繼續編輯
                    },
                    getBaseActivity().getString(R.string.no_save_and_exit),
                    (dialog, which) -> {
                        // 不保存退出
                        DataManager.getInstance(getContext()).removeData(DataManagerKey.AREA1_CHECK);
                        DataManager.getInstance(getContext()).removeData(DataManagerKey.AREA2_CHECK);
                        gotoBack();
                    });
        } else {
            gotoBack();
        }
        // Runs straight after the dialog is shown, before the user answers, so the stored server
        // output is removed even when the user keeps editing.
        DataManager.getInstance(getContext()).removeData(DataManagerKey.EMP_DATA_OUTPUT);
    }
}
