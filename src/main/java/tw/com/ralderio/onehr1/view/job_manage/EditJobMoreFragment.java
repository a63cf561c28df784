/*
 * Drives the screen for editing a job posting's extra details: reply-time setting, company groups,
 * picked benefits, up to five free-text benefits, and development and achievement texts. The job
 * being edited is one saveEmpData object. It is shared through DataManager under
 * EMP_DATA_POST_TEMP while editing, and confirm copies it to EMP_DATA_POST. onActivityCreated
 * picks the data source and loads the option layout (EMP_LAYOUT). onResume registers the confirm
 * menu and calls viewDataShow to fill every view. Clicks then open pickers or sub-pages, or fetch
 * the group list through ApiManager, whose answer comes back to onResult.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.job.EmpDataOutput;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.job.SaveEmpData;
import com.lorderel.api.data.TalentPost.GroupItemListOutput;
import com.lorderel.api.data.TalentPost.GroupListItem;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.callback.AddJobBenefitsCallback;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;

/**
 * Acts as the benefits adapter's callback: the delete and text-change callbacks mark the job as
 * edited, and the other two callbacks do nothing.
 */
public class EditJobMoreFragment extends BaseJobManageFragment implements AddJobBenefitsCallback {

    /**
     * Edit icons for the development and achievement texts; clicking an icon or its text opens the
     * matching sub-page.
     */
    View editdevelopment;
    View editachievement;
    private TextView tvjobdevelopment;//工作發展
    private TextView tvachievement;//工作成就

    /**
     * Row container; clicking either the row or its text opens the reply-time picker.
     */
    View lltimeresponse;//工作回應時間
    private TextView tvjobtimeresponse;// 工作回應時間

    //公司群組
    View llgroup;
    private TextView tvGroupList;

    View llbenefits;
    private LinearLayout addjobbenefits;

    private TextView tvjobbenefits;//工作福利
    /**
     * Option lists of "number_label" strings read from EMP_LAYOUT; while null, the label methods
     * show empty text.
     */
    private EmpLayoutOutput empLayoutlist;

    /**
     * Created in onActivityCreated, before setView attaches btnclick, so every picker click finds
     * it set.
     */
    private PickerConditionManager pickerConditionManager;

    private RecyclerView jobbenefitsTypeList;
    /**
     * Replaced in jobMoreJobbenefits by the list from saveEmpData.getFeatureOthers() and handed to
     * the adapter; save writes it back into saveEmpData.
     */
    private ArrayList<String> benefitsOtherList = new ArrayList<>();
    private AddJobBenefitsAdapter addJobBenefitsAdapter;
    /**
     * Root view, kept so the layout-load error view can be shown over it.
     */
    View view;

    private TextView tvTitleBenefits;
    private TextView tvAddotherBenefits;
    private ImageView ivAddotherBenefits;

    /**
     * Toolbar menu holding the confirm action; onResume registers it with the view lifecycle owner
     * and the RESUMED state.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            //選單Layout
            menuInflater.inflate(R.menu.menu_confirm, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            // Confirm only works online; offline it shows a tip dialog with an empty message.
            // Removing EMP_DATA_POST_TEMP before leaving makes the next visit start from the
            // confirmed EMP_DATA_POST data.
            if (ServiceUtils.isConnect(getContext())) {
                if (menuItem.getItemId() == R.id.actionBarButtonConfirm) {
                    checkEditedToSaved();
                    save();
                    DataManager.getInstance(getContext()).removeData(DataManagerKey.EMP_DATA_POST_TEMP);
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST, saveEmpData);
                    gotoBack();
                }
            } else {
                showTipDialog("");
            }
            return false;
        }
    };

    /**
     * One click handler for every interactive view, dispatched by view id; setView attaches it.
     */
    private View.OnClickListener btnclick = v -> {
        getBaseActivity();
        HomeActivity.hideSoftKeyboard(getBaseActivity());
        final ArrayList<String> initList = new ArrayList<>();
        int id = v.getId();
        if (R.id.add_jobbenefits == id) {
            jobedited = true;
            // Each tap adds one blank row. The button hides at five rows: with four rows a tap
            // makes five, and the button becomes GONE.
            benefitsOtherList.add("");
            addjobbenefits.setVisibility(benefitsOtherList.size() >= 5 ? View.GONE : View.VISIBLE);
            addJobBenefitsAdapter.notifyDataSetChanged();
        } else if (R.id.edit_achievement == id || R.id.tv_jobachievement == id) {
            jobedited = true;
            // Stores the current data as EMP_DATA_POST_TEMP before leaving, so onActivityCreated
            // resumes from it on return instead of reloading the confirmed data.
            DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
            gotoNextPage(R.id.fragmentJobachievement);
        } else if (R.id.edit_development == id || R.id.tv_jobdevelopment == id) {
            jobedited = true;
            DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
            gotoNextPage(R.id.fragmentJobdevelopment);
        } else if (R.id.tv_jobtimeresponse == id || R.id.lltimeresponse == id) {
            initList.clear();
            // The picker opens preselected with the current reply-time number as a string.
            initList.add(String.valueOf(saveEmpData.getrInitiative()));
            pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_RESPONSEDAY, initList, result -> {
                // Sums the keys of the selected entries in the first result tab. One selected
                // entry with key "3" gives 3; an empty or null result gives 0. timeresponseset
                // then shows the label whose number matches.
                int rInitiativeNum = 0;
                if (result != null && result.size() > 0) {
                    HashMap<String, TabOutPutData> rInitiative = result.get(0);
                    for (String key : rInitiative.keySet()) {
                        if (rInitiative.get(key).getSelected() == 1) {
                            rInitiativeNum += Integer.valueOf(rInitiative.get(key).getKey());
                        }
                    }
                }
                jobedited = true;
                saveEmpData.setrInitiative(rInitiativeNum);
                timeresponseset();
            });

        } else if (R.id.llgroup == id) {
            //公司群組，tag 1：取得後進入群組頁
            showProgressView(true);
            // The progress view shown here is dismissed in onResult once the group-list response
            // arrives.
            ApiManager.getInstance().getGroupListByOrganNo(1
                    , SharedPreferencesManager.getGuid(getContext()), EditJobMoreFragment.this::onResult);
        } else if (R.id.tv_jobbenefits == id || R.id.llbenefits == id) {
            initList.clear();
            // Preselects the picker with the job's current benefit numbers, converted to strings.
            for (int i = 0; i < saveEmpData.getFeatureNos().size(); i++) {
                initList.add(String.valueOf(saveEmpData.getFeatureNos().get(i)));
            }
            pickerConditionManager.setPickerShow(getBaseActivity(), getContext(), PickerConditionManager.CONDITION_WORKBENEFITS, initList, result -> {
                // Rebuilds the benefit numbers from the selected keys of the first tab, replacing
                // the old list entirely; the order follows the HashMap's key iteration.
                ArrayList<Integer> benefitsList = new ArrayList<Integer>();
                HashMap<String, TabOutPutData> benefitsResult = result.get(0);
                for (String key : benefitsResult.keySet()) {
                    if (benefitsResult.get(key).getSelected() == 1) {
                        benefitsList.add(Integer.valueOf(benefitsResult.get(key).getKey()));
                    }
                }
                jobedited = true;
                saveEmpData.setFeatureNos(benefitsList);
                jobbenefitsset();
            });
        }
    };
    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener touchListener = (v, event) -> {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            v.getParent().requestDisallowInterceptTouchEvent(true);//透過touch的方式，讓textview是可以scrollable的
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);//放開後，讓父層恢復攔截touch
        }
        return false;
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Only inflates and looks up views; click listeners come later in setView, once the option
        // layout is available.
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_job_jobmore_cardview, container, false);
        tvjobtimeresponse = view.findViewById(R.id.tv_jobtimeresponse);
        lltimeresponse = view.findViewById(R.id.lltimeresponse);

        // 公司群組
        llgroup = view.findViewById(R.id.llgroup);
        tvGroupList = view.findViewById(R.id.tv_jobgroup);

        tvjobbenefits = view.findViewById(R.id.tv_jobbenefits);
        llbenefits = view.findViewById(R.id.llbenefits);
        tvjobdevelopment = view.findViewById(R.id.tv_jobdevelopment);
        tvachievement = view.findViewById(R.id.tv_jobachievement);

        editdevelopment = view.findViewById(R.id.edit_development);
        editachievement = view.findViewById(R.id.edit_achievement);

        jobbenefitsTypeList = view.findViewById(R.id.jobbenefits_type_list);
        // Vertical list of the free-text benefit rows.
        jobbenefitsTypeList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        addjobbenefits = view.findViewById(R.id.add_jobbenefits);

        tvTitleBenefits = view.findViewById(R.id.tvtitle_benefits);
        tvAddotherBenefits = view.findViewById(R.id.tv_addotherbenefits);
        ivAddotherBenefits = view.findViewById(R.id.iv_addotherbenefits);
        return view;
    }

    @Override
    public boolean onFragmentBackPressed() {
        // A hardware back press goes through the same unsaved-changes check as the toolbar back
        // icon.
        whenClickbackbutton();
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Data source priority is EMP_DATA_POST_TEMP first (an edit in progress, for example after
        // returning from a sub-page), then the confirmed EMP_DATA_POST, then the fetched
        // EMP_DATA_OUTPUT. A freshly built object is stored as TEMP so sub-pages share it.
        pickerConditionManager = new PickerConditionManager();
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP) == null) {
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST) != null) {
                // clonesavedata copies the confirmed data into the existing saveEmpData object.
                saveEmpData.clonesavedata((SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST));
            } else {
                saveEmpData((EmpDataOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_OUTPUT));
            }
            DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData);
        } else {
            saveEmpData = (SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP);
        }

        // With the layout cached, views are wired at once. Otherwise checkemplayout loads it, and
        // the listener below finishes the setup.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
            setView();
        } else {
            showProgressView(true);
            checkemplayout();
        }
    }

    @Override
    protected void setOnEmpLayoutCheckListener() {
        // On success it re-reads EMP_LAYOUT, wires the views and redraws the two layout-dependent
        // labels. onResume may already have drawn them empty while the layout was still missing.
        onEmpLayoutCheckListener = new OnEmpLayoutCheckListener() {
            @Override
            public void onRequestDataSuccess() {
                empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
                dismissProgressView();
                setView();
                timeresponseset();
                jobbenefitsset();
            }

            @Override
            public void onRequestDataFailed(String message, int errorCode, int type) {
                hideEmptyView();
                // Retry runs checkemplayout again, which reports back to this same listener.
                showErrorView(view, message, errorCode, type, () -> retryEmpLayoutCheck());
            }

            private void retryEmpLayoutCheck() {
                checkemplayout();
            }
        };
    }

    /**
     * Parses each non-empty "number_label" entry that has an underscore into a number and a label,
     * then shows the label of the first entry whose number equals the job's reply time. For
     * example, entry "3_X" with reply time 3 gives "X". Only the text between the first and second
     * underscore is kept. With no match or no layout, the text is empty.
     */
    private void timeresponseset() {
        ArrayList<EmpSplitData> rInitiativedata = new ArrayList<EmpSplitData>();
        String rInitiativestr = "";
        if (empLayoutlist != null && empLayoutlist.getrInitiative() != null && empLayoutlist.getrInitiative().size() > 0 && saveEmpData != null) {
            for (int i = 0; i < empLayoutlist.getrInitiative().size(); i++) {
                if (empLayoutlist.getrInitiative().get(i).length() > 0) {
                    String[] temp = empLayoutlist.getrInitiative().get(i).split("_");
                    if (temp.length > 1) {
                        rInitiativedata.add(new EmpSplitData(Integer.valueOf(temp[0]), temp[1]));
                    }
                }
            }
            for (int i = 0; i < rInitiativedata.size(); i++) {
                if (saveEmpData.getrInitiative() == rInitiativedata.get(i).getDatanum()) {
                    rInitiativestr += rInitiativedata.get(i).getDataString();
                    break;
                }
            }
        }
        tvjobtimeresponse.setText(rInitiativestr);
    }

    private void jobbenefitsset() {
        String benefits = "";
        ArrayList<EmpSplitData> featuredata = new ArrayList<EmpSplitData>();
        ArrayList<String> featurestr = new ArrayList<String>();
        // Needs both the layout options and at least one selected benefit number; otherwise the
        // text is cleared.
        if (empLayoutlist != null && empLayoutlist.getFeatures() != null && empLayoutlist.getFeatures().size() > 0 && saveEmpData != null && saveEmpData.getFeatureNos() != null && saveEmpData.getFeatureNos().size() != 0) {
            for (int i = 0; i < empLayoutlist.getFeatures().size(); i++) {
                if (empLayoutlist.getFeatures().get(i).length() > 0) {
                    String[] temp = empLayoutlist.getFeatures().get(i).split("_");
                    if (temp.length > 1) {
                        featuredata.add(new EmpSplitData(Integer.valueOf(temp[0]), temp[1]));
                    }
                }
            }
            // Labels follow the order of the job's benefit numbers, and numbers without a matching
            // option are dropped. Numbers [5, 2] with options "2_A" and "5_B" give "B 、 A".
            for (int i = 0; i < saveEmpData.getFeatureNos().size(); i++) {
                for (int j = 0; j < featuredata.size(); j++) {
                    if (saveEmpData.getFeatureNos().get(i) == featuredata.get(j).getDatanum()) {
                        featurestr.add(featuredata.get(j).getDataString());
                        break;
                    }
                }
            }
            for (int i = 0; i < featurestr.size(); i++) {
                benefits += featurestr.get(i);
                if (i < featurestr.size() - 1) {
                    benefits += " 、 ";
                }
            }
        }
        tvjobbenefits.setText(benefits);
    }

    /**
     * The only place listeners are attached, so rows stay unclickable until the layout is loaded.
     * The scrolling movement lets long development and achievement texts scroll inside their
     * views.
     */
    private void setView() {
        tvjobdevelopment.setOnClickListener(btnclick);
        tvachievement.setOnClickListener(btnclick);
        editdevelopment.setOnClickListener(btnclick);
        editachievement.setOnClickListener(btnclick);
        tvjobtimeresponse.setOnClickListener(btnclick);
        llgroup.setOnClickListener(btnclick);
        lltimeresponse.setOnClickListener(btnclick);
        tvjobbenefits.setOnClickListener(btnclick);
        llbenefits.setOnClickListener(btnclick);
        tvTitleBenefits.setTextColor(getBaseActivity().getResources().getColor(R.color.Grey_600_Secondary));
        tvAddotherBenefits.setTextColor(getBaseActivity().getResources().getColor(R.color.Grey_600_Secondary));
        addjobbenefits.setOnClickListener(btnclick);

        tvjobdevelopment.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvachievement.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void onResume() {
        // Runs only when FROM_FRAGMENT is set. The copy and edit sources pick the "_close" event
        // when IS_OPENED is absent or false; any other source uses the add event whatever
        // IS_OPENED holds.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT)!=null) {
            boolean isOpened = false;
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED)!=null) {
                isOpened = (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.IS_OPENED);
            }
            int fromFragment = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT);
            // 依據上一頁來源，上一頁為編輯即為編輯，上一頁為複製即為複製，其餘為新增
            switch (fromFragment) {
                case R.id.jobManageRecyclerAdapter_btncopy:
                    if (isOpened){
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copymore);
                    } else {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_copymore_close);
                    }
                    break;
                case R.id.jobManageRecyclerAdapter_btnedit:
                    if (isOpened){
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editmore);
                    } else {
                        mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_editmore_close);
                    }
                    break;
                default:
                    mFireBaseEvent = getActivity().getString(R.string.event_jobmanage_addmore);
                    break;
            }
        }
        super.onResume();
        getBaseActivity();
        HomeActivity.hideSoftKeyboard(getBaseActivity());
        getBaseActivity().setTitleText(getActivity().getString(R.string.moreitem));
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, this::onBackIconClicked);
        // Registered again on every resume, with the view lifecycle owner and the RESUMED state
        // passed along.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        getBaseActivity().showBottomBar(false);
//      設定預設值
        viewDataShow();
    }

    private void onBackIconClicked(View view) {
        whenClickbackbutton();
    }

    @Override
    protected void whenClickbackbutton() {
        // jobedited is set by any change, and by the clicks that open a sub-page or the group
        // page. "Keep editing" only closes the dialog; "exit" discards the draft through
        // onExitConfirmed.
        if (jobedited) {
            getBaseActivity().showDialog(getActivity().getString(R.string.title_tip), getActivity().getString(R.string.jobeditnotcompleted)
                    , getActivity().getString(R.string.keepedit), (dialog, which) -> {
                    }
                    , getActivity().getString(R.string.exit)
                    , this::onExitConfirmed);
        } else {
            gotoBack();
        }
    }

    /**
     * Run through post so the line count reflects the laid-out text; only texts of six or more
     * lines get the touch listener.
     */
    private void enableDevelopmentScroll() {
        if (tvjobdevelopment.getLineCount() >= 6) {
            tvjobdevelopment.setOnTouchListener(touchListener);
        }
    }

    private void enableAchievementScroll() {
        if (tvachievement.getLineCount() >= 6) {
            tvachievement.setOnTouchListener(touchListener);
        }
    }

    /**
     * Dropping EMP_DATA_POST_TEMP discards the draft and leaves EMP_DATA_POST as it was, so the
     * next visit starts from the last confirmed data.
     */
    private void onExitConfirmed(DialogInterface dialog, int whichButton) {
        DataManager.getInstance(getContext()).removeData(DataManagerKey.EMP_DATA_POST_TEMP);
        gotoBack();
    }

    /**
     * Always flags the free-text benefits as changed and stores the rows as they are, blank rows
     * included, then publishes the object as EMP_DATA_POST.
     */
    private void save() {
        saveEmpData.setFeatureOthers(benefitsOtherList);
        saveEmpData.setFeatureotherschanged(1);
        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_POST, saveEmpData);
    }

    /**
     * Fills the group names, the labels, the benefit rows and both texts from saveEmpData. A
     * result left by the development or achievement sub-page under EMP_DATA_POST_TEMP_SINGLE then
     * overrides both texts, and removing the key makes it apply only once.
     */
    private void viewDataShow() {
        grouplistSet();
        timeresponseset();
        jobbenefitsset();
        jobMoreJobbenefits();
        tvjobdevelopment.setText(saveEmpData.getProspect());
        tvachievement.setText(saveEmpData.getTalks());
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE) != null) {
            SaveEmpData data = (SaveEmpData) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE);
            tvjobdevelopment.setText(data.getProspect());
            saveEmpData.setProspect(data.getProspect());
            tvachievement.setText(data.getTalks());
            saveEmpData.setTalks(data.getTalks());
            DataManager.getInstance(getContext()).removeData(DataManagerKey.EMP_DATA_POST_TEMP_SINGLE);
        }
        //當縮放過後才執行
        tvjobdevelopment.post(this::enableDevelopmentScroll);
        tvachievement.post(this::enableAchievementScroll);
    }

    private void jobMoreJobbenefits() {
        // Add-button visibility is decided before the blank row is inserted. With zero stored
        // benefits the button stays visible and one empty row is shown; with five stored benefits
        // the button is GONE.
        benefitsOtherList = (ArrayList<String>) saveEmpData.getFeatureOthers();
        addjobbenefits.setVisibility(benefitsOtherList.size() < 5 ? View.VISIBLE : View.GONE);
        if (benefitsOtherList.size() == 0){
            benefitsOtherList.add("");
        }
        addJobBenefitsAdapter = new AddJobBenefitsAdapter(getBaseActivity(), benefitsOtherList, saveEmpData.getMnd(), this);
        jobbenefitsTypeList.setAdapter(addJobBenefitsAdapter);
    }

    @Override
    public void AddJobBenefitsDelete(int num) {
        // Refreshes the rows and shows the add button again once fewer than five rows remain.
        jobedited = true;
        addJobBenefitsAdapter.notifyDataSetChanged();
        addjobbenefits.setVisibility(benefitsOtherList.size() < 5 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void AddJobBenefitsItem(int num) {
    }

    @Override
    public void onBenefitsTextChanged(int num, String value) {
        jobedited = true;
    }

    @Override
    public void AddCallback() {

    }

    /**
     * Shows the names of the groups whose numbers appear in the job's group list, joined by " | "
     * in the job's order. Group list [7, 3], with 3 named "A" and 7 named "B", gives "B | A". When
     * no cached list exists, the text is built from an empty list and a tag 0 fetch is started.
     */
    private void grouplistSet() {
        String groupName = "";
        ArrayList<GroupListItem> groupListItemArrayList = new ArrayList<>();
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.ACCOUNT_GROUPLIST) != null) {
            groupListItemArrayList.addAll((ArrayList<GroupListItem>) DataManager.getInstance(getContext()).getData(DataManagerKey.ACCOUNT_GROUPLIST));
        } else {
            showProgressView(true);
            // tag 0：取得後只更新群組顯示
            ApiManager.getInstance().getGroupListByOrganNo(0
                    , SharedPreferencesManager.getGuid(getContext()), this::onResult);
        }
        StringBuilder groupNameBuilder = new StringBuilder();
        for (int i = 0; i < saveEmpData.getGroupList().size(); i++) {
            {
                for (GroupListItem groupListItem : groupListItemArrayList) {
                    // Numbers with no matching group add nothing, so no stray separator appears.
                    if (saveEmpData.getGroupList().get(i) != groupListItem.getGroupNo()) {
                        continue;
                    } else {
                        if (groupNameBuilder.length()>0){
                            groupNameBuilder.append(" | ");
                        }
                        groupNameBuilder.append(groupListItem.getGroupName());
                        break;
                    }
                }
            }
        }
        groupName =groupNameBuilder.toString();
        tvGroupList.setText(groupName);
    }

    @Override
    public void onResult(ResultHttpData res) {
        super.onResult(res);
        // 10183：取得群組列表
        if (res.getAction() == ApiAction.API_TALENT_ACTION_GROUPLISTBYORGANNO) {
            dismissProgressView();
            if (res.getRtnData() != null && res.getRtnData() instanceof GroupItemListOutput) {
                GroupItemListOutput groupItemOutputRtn = (GroupItemListOutput) res.getRtnData();
                if (res.getRtnCode() == ApiResultCode.IsSuccess) {
                    // A null group list throws here instead of being treated as empty.
                    if (!Objects.requireNonNull(groupItemOutputRtn.getGroupList()).isEmpty()) {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.ACCOUNT_GROUPLIST, groupItemOutputRtn.getGroupList());
                        if (res.getTag() != 0) {
                            jobedited = true;
                            gotoNextPage(R.id.fragmentJobGroup);
                        } else {
                            grouplistSet();
                        }
                    }
                } else if (res.getRtnCode() == ApiResultCode.IsFailed) {
                    if (res.getTag() != 0) {
                        showTipDialog(groupItemOutputRtn.getMsg());
                    }
                } else {
                    if (res.getTag() != 0) {
                        showTipDialog(groupItemOutputRtn.getMsg(), res.getRtnCode(), res.getAction(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                    }
                }
            } else {
                if (res.getTag() != 0) {
                    showTipDialog("", res.getRtnCode(), res.getAction(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                }
            }
        }
    }
    /**
     * Counts non-overlapping matches of findText, which is compiled as a regular expression. " "
     * in "a b c" gives 2.
     */
    private int appearNumber(String srcText, String findText) {
        int count = 0;
        Pattern p = Pattern.compile(findText);
        Matcher m = p.matcher(srcText);
        while (m.find()) {
            count++;
        }
        return count;
    }

    private int countWords(String sourceStr){
        int wordCount=0;
        try {
            int length = sourceStr.length();
            int blankCnt = appearNumber(sourceStr," ");
           int blankChar = appearNumber(sourceStr,"\u00A0");
           if (length == blankCnt+blankChar&&length!=0){
               return -1;
           }
            wordCount= length - blankCnt-blankChar;

        }catch (Exception e){
            e.printStackTrace();
        }
        return wordCount;
    }
}
