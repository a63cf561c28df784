/*
 * Lets the user pick one park location for the company being edited, from a two-level list: three
 * park groups, each holding entries parsed from "number_name" strings in companyLayout. The chosen
 * entry's number is stored in companyDataTemp as the garden value, where 0 means nothing is
 * chosen. Every click, search, clear or back step changes that value or the shown rows and then
 * calls updatecategorylist, which re-marks rows, rebuilds the selected chip and refreshes the
 * count tip. The search bar switches to a flat, filterable list of all entries, and back steps
 * leave search or drill-down before leaving the screen. The confirm button writes companyDataTemp
 * into the activity-scoped view model.
 */
package tw.com.ralderio.onehr1.view.company;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.callback.OnOptionItemClickListener;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.utils.chipslayoutmanager.ChipsLayoutManager;
import tw.com.ralderio.onehr1.view.job_manage.OptionSelectAdapter;
import tw.com.ralderio.onehr1.view.job_manage.SelecteDataAdapter;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.OptionSelectData;
import tw.com.ralderio.onehr1.view.job_manage.list.RecyclerTouchHelpCallBack;
import tw.com.ralderio.onehr1.viewmodel.CompanyBaseViewmodel;

/**
 * Also acts as the click listener for the option list adapter, so row clicks arrive in
 * onClickHandle(int, String).
 */
public class CompanyLocationPark extends CompanyBaseFragment  implements OnOptionItemClickListener {

    private  View view;
    private RecyclerView recyclerjobcategorylist,selectedCategoryList,recommendCategoryList;
    private OptionSelectAdapter optionListAdapter;
    private CustomSearchView customSearchView;

    /*選單要顯示的資料*/
    private ArrayList<OptionSelectData> listShowData = new ArrayList<>();
    /*選單總資料*/
    private ArrayList<FirstCategoryOutput> firstCategoryOutputArrayList = new ArrayList<>();
    /**
     * Flat copy of every third-level entry, each with its group name appended to its description,
     * used for search and for labelling the selected chip.
     */
    private ArrayList<ThirdCategoryOutput> allThirdCategoryList = new ArrayList<>();

    private SelecteDataAdapter selectedAdapter,recommendAdapter;
    TextView tvtip;
    /**
     * Count of chosen entries. updatecategorylist resets it and checkSelectOptiontoBack recounts
     * it, and onClickHandle compares it with mParkMaxCount when the limit is above one.
     */
    private int selectedNo = 0;
    private View btnShowRecommend,btnShowSelected,layoutRecommendDuty;
    private RecyclerTouchHelpCallBack recyclerCallBack;
    private TextView tvShowRecommendStatus,tvShowSelectStatus;
    private ImageView iconShowRecommendStatus,iconShowSelectStatus;
    /**
     * The limit is 1, so onClickHandle takes its replace-the-old-choice branch and never the
     * dialog branch.
     */
    private int mParkMaxCount = 1; // 園區設定上限
    /**
     * Number of the drilled-into category, used by backStepCheck to find which second-level list
     * to show again. Search and focus clear both fields.
     */
    private String firstCategoryID = "",secondCategoryID = "";
    /**
     * Written by the drag callback's onMove and read in onMoveEnd to apply the move to the
     * selected list.
     */
    protected Integer mTargetPosition = 0,mFromPosition = 0;


    /**
     * When true, setView lists the second-level groups directly and starts the adapter at level 1,
     * so the first-level row is never shown.
     */
    protected boolean onlySecondandThird = true;
    /**
     * searchBarMode is only ever assigned one of these two objects, so the == test in
     * backStepCheck compares them by identity and still works.
     */
    private final Integer modeSelect = 0,modeSearch = 1;
    private Integer searchBarMode = modeSelect;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is cached in a field and inflated only once, but initView still runs
        // on each call to look up the widgets and attach their listeners.
        if (view == null){
            view = inflater.inflate(R.layout.fragment_edit_option,container,false);
        }
        initView();
        return view;
    }

    private void initView(){
        tvtip = view.findViewById(R.id.tv_selectsize_now);
        layoutRecommendDuty = view.findViewById(R.id.layout_recommend_duty);
        layoutRecommendDuty.setVisibility(View.GONE);
        customSearchView = view.findViewById(R.id.custom_search_view);
        recyclerjobcategorylist = view.findViewById(R.id.recycler_jobcategory_list);
        selectedCategoryList = view.findViewById(R.id.selected_list);
        recommendCategoryList = view.findViewById(R.id.recommend_list);

        ChipsLayoutManager selectLayoutManager = ChipsLayoutManager.newBuilder(getBaseActivity())
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        selectedCategoryList.setLayoutManager(selectLayoutManager);

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getBaseActivity());
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        recommendCategoryList.setLayoutManager(flexboxLayoutManager);

        tvShowRecommendStatus = view.findViewById(R.id.tv_recommend_layout_show);
        iconShowRecommendStatus = view.findViewById(R.id.icon_recommend_arrow_show);
        tvShowSelectStatus = view.findViewById(R.id.tv_list_show_status);
        iconShowSelectStatus = view.findViewById(R.id.icon_selected_arrow_show);

        btnShowRecommend = view.findViewById(R.id.btn_show_recommendcategory);
        // Toggles the recommendation list and swaps the label and arrow icon to match: down plus
        // "show" when hidden, up plus "hide" when shown. The layout holding it is set to GONE
        // above.
        btnShowRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recommendCategoryList.getVisibility() == View.VISIBLE){
                    recommendCategoryList.setVisibility(View.GONE);
                    tvShowRecommendStatus.setText(getBaseActivity().getString(R.string.show_on));
                    iconShowRecommendStatus.setImageDrawable(getBaseActivity().getResources().getDrawable(R.drawable.icon_arrow_down));
                }else {
                    recommendCategoryList.setVisibility(View.VISIBLE);
                    tvShowRecommendStatus.setText(getBaseActivity().getString(R.string.show_off));
                    iconShowRecommendStatus.setImageDrawable(getBaseActivity().getResources().getDrawable(R.drawable.icon_arrow_up));
                }
            }
        });
        btnShowSelected = view.findViewById(R.id.btn_show_selectedcategory);
        // Same toggle as above, applied to the chip list of chosen entries.
        btnShowSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCategoryList.getVisibility() == View.VISIBLE){
                    selectedCategoryList.setVisibility(View.GONE);
                    tvShowSelectStatus.setText(getBaseActivity().getString(R.string.show_on));
                    iconShowSelectStatus.setImageDrawable(getBaseActivity().getResources().getDrawable(R.drawable.icon_arrow_down));
                }else {
                    selectedCategoryList.setVisibility(View.VISIBLE);
                    tvShowSelectStatus.setText(getBaseActivity().getString(R.string.show_off));
                    iconShowSelectStatus.setImageDrawable(getBaseActivity().getResources().getDrawable(R.drawable.icon_arrow_up));
                }
            }
        });
        customSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }
            @Override
            public void beforeTextChanged(CharSequence arg0,
                                          int arg1, int arg2, int arg3) {
            }
            @Override
            public void onTextChanged(CharSequence arg0,
                                      int arg1, int arg2, int arg3) {
                // The adapter only exists after setView, so text changes before that are ignored.
                // Afterwards, any change rebuilds the list as third-level rows (target option 2)
                // and drops the drill-down IDs.
                if(optionListAdapter != null) {
                    listShowData.clear();
                    firstCategoryID = "";
                    secondCategoryID = "";
                    optionListAdapter.setTargetOption(2);
                    if (arg0.toString().length() > 0) {
                        customSearchView.setClearSetVisibility(View.VISIBLE);
                        for (ThirdCategoryOutput thirdCategoryOutput : allThirdCategoryList) {
                            // The match is a case-sensitive substring test on the combined
                            // description, so typing a group name matches every entry in that
                            // group. For example, "Name(Group)" matches both "Name" and "Group".
                            if (thirdCategoryOutput.getDescription().contains(arg0.toString())) {
                                listShowData.add(new OptionSelectData(thirdCategoryOutput, thirdCategoryOutput.getNo(),
                                        thirdCategoryOutput.getDescription()));
                            }
                        }
                    } else {
                        // Empty text hides the clear button and shows every entry, the same list
                        // that focusing the bar shows.
                        customSearchView.setClearSetVisibility(View.GONE);
                        for (ThirdCategoryOutput thirdCategoryOutput : allThirdCategoryList) {
                            listShowData.add(new OptionSelectData(thirdCategoryOutput, thirdCategoryOutput.getNo(),
                                    thirdCategoryOutput.getDescription()));
                        }
                    }
                    updatecategorylist();
                }
            }
        });

        // Gaining focus enters search mode, which backStepCheck later uses to restore the grouped
        // list. The full flat list is shown only when the bar is still empty, so typed text keeps
        // its filtered result.
        customSearchView.setFocusChangeListener((v, hasFocus) -> {

            InputMethodManager inputMethodManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if(hasFocus) {
                searchBarMode = modeSearch;
                if (customSearchView.getEditText().isEmpty()) {
                    customSearchView.setEditTextRequestFocus();
                    customSearchView.setSelection(0);
                    customSearchView.setCancelSetVisibility(View.VISIBLE);
                    listShowData.clear();

                    firstCategoryID = "";
                    secondCategoryID = "";
                    optionListAdapter.setTargetOption(2);
                    for (ThirdCategoryOutput thirdCategoryOutput : allThirdCategoryList){
                        listShowData.add(new OptionSelectData(thirdCategoryOutput,thirdCategoryOutput.getNo(),
                                thirdCategoryOutput.getDescription()));
                    }
                    updatecategorylist();
                }
            }else{
                // Losing focus only hides the keyboard. Search mode stays on until a back step
                // calls restoreOptionList.
                inputMethodManager.hideSoftInputFromWindow(v.getRootView().getWindowToken(), 0);
            }
        });
    }

    /**
     * Leaves search: drops focus, hides the cancel and clear buttons, and rebuilds the
     * second-level group rows from the category tree at level 1. updatecategorylist then marks the
     * group that holds the current choice.
     */
    private void restoreOptionList(){
        customSearchView.clearEditTextFocus();
        customSearchView.setCancelSetVisibility(View.GONE);
        customSearchView.setClearSetVisibility(View.GONE);
        optionListAdapter.setTargetOption(1);
        listShowData.clear();
        for (FirstCategoryOutput firstCategoryOutput : firstCategoryOutputArrayList){
            for (SecondCategoryOutput secondCategoryOutput : firstCategoryOutput.getSecondCategoryOutputList()){
                listShowData.add(new OptionSelectData(secondCategoryOutput,secondCategoryOutput.getNo(),secondCategoryOutput.getDescription()));
            }
        }
        updatecategorylist();
    }

    /**
     * Handles both the toolbar back icon and the system back key. Search mode is left first. In
     * select mode, a third-level list goes back to its group list, and only the group list itself
     * leaves the screen through whenClickbackbutton.
     */
    private void backStepCheck(){

        if (searchBarMode == modeSelect){
            if (optionListAdapter.getTargetOption() == 2){
                for (FirstCategoryOutput firstCategoryOutput : firstCategoryOutputArrayList){
                    // Stops at the first category whose number contains firstCategoryID. The tree
                    // built in setView holds a single first-level category, numbered 1.
                    if (firstCategoryOutput.getNo().contains(firstCategoryID)){
                        listShowData.clear();
                        for (SecondCategoryOutput secondCategoryOutput : firstCategoryOutput.getSecondCategoryOutputList()){
                            listShowData.add(new OptionSelectData(secondCategoryOutput,secondCategoryOutput.getNo(),
                                    secondCategoryOutput.getDescription()));
                        }
                        break;
                    }
                }
                optionListAdapter.setTargetOption(1);
                updatecategorylist();
            }else {
                whenClickbackbutton();
            }
        }else{
            // Resetting the mode here means the next back press is handled as select mode.
            searchBarMode = modeSelect;
            restoreOptionList();
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the activity, so companyDataTemp is shared with the other
        // company-editing screens. It must be set before setView, because updatecategorylist reads
        // the garden value from it.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(CompanyBaseViewmodel.class);
        companyDataTemp = sharedViewModel.getCompanyDataTemp();
        setView();
    }

    /**
     * Runs from onResume, so the title, bottom buttons and their callbacks are set up again each
     * time the screen comes back to the front.
     */
    private void setUpActionBar(){
        getBaseActivity().setTitleText(getActivity().getString(R.string.location_park));//設定抬頭名稱

        getBaseActivity().setActionBarIcon(R.drawable.icon_back,  // 設定返回按鈕
                v -> backStepCheck());  // 點擊後的callback

        // Confirm: clickOtherDataSaveEdited runs first, then the edited company data is pushed to
        // the shared view model before the screen goes back.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.confirmcondition), v -> {
            clickOtherDataSaveEdited();
            sharedViewModel.saveCompanyData(companyDataTemp);
            gotoBack();
        });
        // "Select again" clears the choice by setting garden to 0. updatecategorylist then clears
        // every row mark, empties the chip list and shows a count of 0.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, getActivity().getString(R.string.selectedagain), v -> {
            companyedited = true;
            companyDataTemp.setGarden(0);
            updatecategorylist();
        });
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(),getResources().getColor(R.color.white));
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(),getResources().getColor(R.color.white));
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);

    }
    /**
     * Builds the category tree from companyLayout, which is read right after getLayoutandData. It
     * then flattens the tree into the shown rows and the search list, creates the option adapter
     * and marks the stored choice.
     */
    private void  setView(){
        getLayoutandData();
        // Shows the count tip as HTML built from a string resource with the primary colour, the
        // selected count and the limit. It starts at 0 and updatecategorylist corrects it at the
        // end of this method.
        tvtip.setText(Html.fromHtml(getActivity().getString(R.string.selected_size_now,getContext().getResources().getColor(R.color.primary),0,mParkMaxCount)));
        LinearLayoutManager chipsLayoutManager = new LinearLayoutManager(getContext());
        chipsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerjobcategorylist.setLayoutManager(chipsLayoutManager);
        if(companyLayout!= null){

            if (companyLayout != null){
                technologyList = getTypeLsit(companyLayout.getGarden1());
                industryList = getTypeLsit(companyLayout.getGarden2());
                machingList = getTypeLsit(companyLayout.getGarden3());
            }


            // Each group number (1001, 1002, 1003) holds the entries parsed from one of the three
            // garden lists of companyLayout, under a label taken from string resources.
            ArrayList<SecondCategoryOutput> secondCategoryOutputs = new ArrayList<>();
            SecondCategoryOutput secondCategoryOutput1 = new SecondCategoryOutput();
            secondCategoryOutput1.setNo("1001");
            secondCategoryOutput1.setDescription(getBaseActivity().getString(R.string.science_technical_park));
            secondCategoryOutput1.setThirdCategoryOutputList(transOptionList(companyLayout.getGarden1()));
            secondCategoryOutputs.add(secondCategoryOutput1);

            SecondCategoryOutput secondCategoryOutput2 = new SecondCategoryOutput();
            secondCategoryOutput2.setNo("1002");
            secondCategoryOutput2.setDescription(getBaseActivity().getString(R.string.industrial_area));
            secondCategoryOutput2.setThirdCategoryOutputList(transOptionList(companyLayout.getGarden2()));
            secondCategoryOutputs.add(secondCategoryOutput2);

            SecondCategoryOutput secondCategoryOutput3 = new SecondCategoryOutput();
            secondCategoryOutput3.setNo("1003");
            secondCategoryOutput3.setDescription(getBaseActivity().getString(R.string.processing_export_zone));
            secondCategoryOutput3.setThirdCategoryOutputList(transOptionList(companyLayout.getGarden3()));
            secondCategoryOutputs.add(secondCategoryOutput3);

            FirstCategoryOutput firstCategoryOutput = new FirstCategoryOutput();
            firstCategoryOutput.setNo("1");
            firstCategoryOutput.setDescription(getBaseActivity().getString(R.string.objectcategories));
            firstCategoryOutput.setSecondCategoryOutputList(secondCategoryOutputs);
            // Cleared before adding, so a second run of setView does not duplicate the single
            // first-level category.
            firstCategoryOutputArrayList.clear();
            firstCategoryOutputArrayList.add(firstCategoryOutput);

        }

        // Both lists are rebuilt from scratch here, so they always match the tree just built.
        listShowData.clear();
        allThirdCategoryList.clear();
        for (int i = 0 ; i < firstCategoryOutputArrayList.size();i++){
            for (SecondCategoryOutput secondCategoryOutput:firstCategoryOutputArrayList.get(i).getSecondCategoryOutputList()){
                if (onlySecondandThird){
                    listShowData.add(new OptionSelectData(secondCategoryOutput,
                            secondCategoryOutput.getNo(),secondCategoryOutput.getDescription()));
                }
                String secondCategory = secondCategoryOutput.getDescription();
                for (ThirdCategoryOutput thirdCategoryOutput : secondCategoryOutput.getThirdCategoryOutputList()){
                    // An entry "Name" in group "Group" becomes "Name(Group)". The number is copied
                    // and not changed, so lookups by number still match the stored garden value.
                    String tmpstr = thirdCategoryOutput.getDescription()+"("+secondCategory+")";
                    ThirdCategoryOutput thirdCategoryOutput1 = new ThirdCategoryOutput();
                    thirdCategoryOutput1.setNo(thirdCategoryOutput.getNo());
                    thirdCategoryOutput1.setDescription(tmpstr);
                    allThirdCategoryList.add(thirdCategoryOutput1);
                }
            }
        }
        optionListAdapter = new OptionSelectAdapter(getContext(),listShowData,this);
        // Single mode plus target option 1 means the list opens on the group rows, and each entry
        // is chosen on its own.
        optionListAdapter.setSingleMode(true);
        if (onlySecondandThird){
            optionListAdapter.setTargetOption(1);
        }
        recyclerjobcategorylist.setAdapter(optionListAdapter);

        updatecategorylist();
    }

    @Override
    public void onClickHandle(int position, String selectedOptionNO) {
        try {
            if (optionListAdapter != null){
                ArrayList<OptionSelectData> tempOptionData = new ArrayList<>();
                ArrayList<Integer> tmpDignoseNOs = new ArrayList<>();
                SecondCategoryOutput secondCategoryOutput;
                ThirdCategoryOutput thirdCategoryOutput;
                if (companyDataTemp.getGarden() != 0) {
                    tmpDignoseNOs.add(companyDataTemp.getGarden()); // 先將舊的選項加入
                }
                OptionSelectData optionSelectData = listShowData.get(position);
                int targetLevel = optionListAdapter.getTargetOption();
                // Level 0 needs first-level rows, which setView never shows while
                // onlySecondandThird is true. It mirrors the level-1 case one level up.
                if (targetLevel == 0){ // 點到一級
                    FirstCategoryOutput firstCategoryOutput = (FirstCategoryOutput) optionSelectData.getOptionOutput();
                    firstCategoryID = firstCategoryOutput.getNo();
                    tempOptionData.clear();
                    for (SecondCategoryOutput secondCategoryOutput1 : firstCategoryOutput.getSecondCategoryOutputList()){
                        tempOptionData.add(new OptionSelectData(secondCategoryOutput1,
                                secondCategoryOutput1.getNo(),secondCategoryOutput1.getDescription()));
                    }
                    optionListAdapter.setTargetOption(1);
                    // listShowData is replaced by a new list here rather than refilled. The new
                    // list is handed to the adapter through setOptionList below.
                    listShowData = tempOptionData;
                }else if (targetLevel == 1){ // 點到二級
                    secondCategoryOutput = (SecondCategoryOutput) optionSelectData.getOptionOutput();
                    secondCategoryID = secondCategoryOutput.getNo();
                    tempOptionData.clear();
                    optionListAdapter.setTargetOption(2);
                    for (ThirdCategoryOutput thirdCategoryOutput1:secondCategoryOutput.getThirdCategoryOutputList()){
                        tempOptionData.add(new OptionSelectData(thirdCategoryOutput1,
                                thirdCategoryOutput1.getNo(),thirdCategoryOutput1.getDescription()));
                    }
                    listShowData = tempOptionData;
                }else if (ThirdCategoryOutput.class.isInstance(optionSelectData.getOptionOutput())){

                    thirdCategoryOutput = (ThirdCategoryOutput) optionSelectData.getOptionOutput();
                    if (optionSelectData.getSelectCount() == 0){
                        // With a limit of 1, a click on an unmarked entry throws away the old
                        // choice and keeps only this one. For example, stored 12 and a click on 15
                        // stores 15.
                        if (mParkMaxCount == 1){
                            tmpDignoseNOs.clear();
                            selectedNo = 1;
                            tmpDignoseNOs.add(Integer.valueOf(optionSelectData.getId()));
                        }else {
                            // With a higher limit, a new number is added only while the count is
                            // under the limit. Otherwise a dialog is shown and the list is left as
                            // it was.
                            if (selectedNo < mParkMaxCount){
                                selectedNo++;
                                tmpDignoseNOs.add(Integer.valueOf(optionSelectData.getId()));
                            }else {
                                getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_tip),
                                        getBaseActivity().getString(R.string.dialog_maxCount,mParkMaxCount),
                                        getBaseActivity().getString(R.string.btn_exit), (dialog, which) -> {
                                        });
                            }
                        }
                    }else {
                        // A click on a marked entry removes its number from the copy. With a limit
                        // of 1 the copy becomes empty, so the garden value becomes 0.
                        try {
                            selectedNo--;
                            Iterator<Integer> iterator = tmpDignoseNOs.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().equals(Integer.valueOf(optionSelectData.getId())))
                                    iterator.remove();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                // The adapter is handed listShowData before the garden value changes, so the marks
                // set by updatecategorylist below land on the rows it shows.
                optionListAdapter.setOptionList(listShowData);
                companyedited = true;
                int noAfterClick = 0;
                // Only the first number is stored, because the company keeps a single garden
                // value.
                if (tmpDignoseNOs.size() > 0){
                    noAfterClick = tmpDignoseNOs.get(0);
                }
                companyDataTemp.setGarden(noAfterClick);
                updatecategorylist();
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }
    /**
     * Rebuilds everything that depends on the garden value. It clears all row marks and
     * selectedNo, then re-marks from the stored value and builds the chip list from the matching
     * search entry. The count tip and both adapters are refreshed last, so this is the single
     * place that brings the display back in line with companyDataTemp.
     */
    private void updatecategorylist(){
        selectedNo = 0;
        for (int i = 0 ; i < listShowData.size();i++){
            listShowData.get(i).setSelectCount(0);
        }
        ArrayList<Integer> res = new ArrayList<>();
        res.clear();
        res.add(companyDataTemp.getGarden());
        checkSelectOptiontoBack(res);

        ArrayList <EmpSplitData> selectedList = new ArrayList<>();
        if (companyDataTemp.getGarden() != 0){
            for (ThirdCategoryOutput thirdCategoryOutput:allThirdCategoryList){
                // Entry numbers are parsed as integers to compare them with the stored value. The
                // loop stops at the first match, so the chip list holds at most one item.
                if (companyDataTemp.getGarden() == Integer.parseInt(thirdCategoryOutput.getNo())){
                    selectedList.add(new EmpSplitData(Integer.valueOf(thirdCategoryOutput.getNo()), thirdCategoryOutput.getDescription()));
                    break;
                }
            }
        }

        // The chip adapter and its drag helper are created only on the first call. Later calls
        // just replace the adapter's data.
        if(selectedCategoryList.getAdapter() == null){
            selectedAdapter = new SelecteDataAdapter(false,getContext(),selectedList, mRecyclerViewOnItemListener);
            selectedAdapter.setItemcanMove(false);

            selectedCategoryList.setAdapter(selectedAdapter);
            recyclerCallBack = new RecyclerTouchHelpCallBack(mSimpleHelperCallBack);

            recyclerCallBack.setEditMode(true);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(recyclerCallBack);
            itemTouchHelper.attachToRecyclerView(selectedCategoryList);

        }else {
            selectedAdapter.setDataArrayList(selectedList);
        }
        tvtip.setText(Html.fromHtml(getActivity().getString(R.string.selected_size_now,getContext().getResources().getColor(R.color.primary),selectedNo,mParkMaxCount)));
        selectedAdapter.notifyDataSetChanged();
        optionListAdapter.notifyDataSetChanged();
    }

    /**
     * A click on a chosen chip clears the whole choice, because the screen only keeps one garden
     * value.
     */
    protected OnItemClickListener mRecyclerViewOnItemListener = new OnItemClickListener() {
        @Override
        public void onClickHandle(int position) {
            try {
                companyedited = true;
                companyDataTemp.setGarden(0);
                updatecategorylist();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onUpdateNextPage() {

        }
    };

    /**
     * Marks the shown rows that hold each non-zero number in the list, and adds one to selectedNo
     * for each. An empty list, or a first value of 0, marks nothing. On the group level the group
     * containing the entry is marked, and on the entry level the row with that ID is marked. For
     * example, with stored number 12 shown as groups, the group holding "12" gets a count of 1 and
     * the tip reads 1 of the limit.
     */
    private void checkSelectOptiontoBack(ArrayList<Integer> selectionList){
        if(selectionList.size() == 0 || selectionList.get(0) == 0){
            return;
        }
        for(int i= 0; i< selectionList.size(); i++){
            String OptionNo = String.valueOf(selectionList.get(i));
            if (selectionList.get(i) != 0){
                selectedNo++;
                optionLoop:
                for(int j = 0; j < listShowData.size(); j++) {
                    try {
                        // Rows are cast by level, so a row of the wrong type throws here. The
                        // exception is printed and the loop moves on to the next row.
                        if (optionListAdapter.getTargetOption() == 1) {
                            SecondCategoryOutput secondCategoryOutput = (SecondCategoryOutput) listShowData.get(j).getOptionOutput();
                            for (ThirdCategoryOutput thirdCategoryOutput : secondCategoryOutput.getThirdCategoryOutputList()) {
                                if (thirdCategoryOutput.getNo().equals(OptionNo)) {
                                    listShowData.get(j).setSelectCount(listShowData.get(j).getSelectCount() + 1);
                                    break optionLoop;
                                }
                            }
                        } else if (optionListAdapter.getTargetOption() == 2) {
                            if (listShowData.get(j).getId().equals(OptionNo)) {
                                listShowData.get(j).setSelectCount(listShowData.get(j).getSelectCount() + 1);
                                break;
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // 已選清單的拖曳回呼
    protected RecyclerTouchHelpCallBack.OnHelperCallBack mSimpleHelperCallBack = new RecyclerTouchHelpCallBack.OnHelperCallBack() {
        // The parameters have the same names as the outer fields, so the outer fields are set
        // explicitly. They keep the latest move until onMoveEnd applies it.
        @Override
        public void onMove(int mFromPosition, int mTargetPosition) {
            CompanyLocationPark.this.mFromPosition = mFromPosition;
            CompanyLocationPark.this.mTargetPosition = mTargetPosition;
        }
        @Override
        public void onSelectChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                // The dragged chip is dimmed to 0.3 alpha, and clearView sets it back to fully
                // opaque when the drag ends.
                viewHolder.itemView.setAlpha(0.3f);
            }
        }

        @Override
        public void onMoveEnd() {
            recyclerCallBack.itemMove(selectedAdapter, selectedAdapter.getDataArrayList(), mFromPosition, mTargetPosition);

        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            viewHolder.itemView.setAlpha(1f);
        }
    };



    /**
     * Turns each "number_name" string into an entry with that number and name. Strings that do not
     * split into exactly two parts, such as one with no underscore or with two underscores, are
     * skipped.
     */
    private ArrayList<ThirdCategoryOutput> transOptionList(List<String> dataListString){
        ArrayList<ThirdCategoryOutput> tmpList = new ArrayList<>();
        String[] ans;
        for (String string : dataListString){
            ans = string.split("_");

            if (ans.length == 2){
                ThirdCategoryOutput thirdCategoryOutput = new ThirdCategoryOutput();
                thirdCategoryOutput.setNo(ans[0]);
                thirdCategoryOutput.setDescription(ans[1]);
                tmpList.add(thirdCategoryOutput);
            }
        }
        return tmpList;
    }

    /**
     * The system back key goes through the same steps as the toolbar back icon.
     */
    @Override
    public boolean onFragmentBackPressed() {
        backStepCheck();
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        setUpActionBar();
        getBaseActivity().cleanMenu();
        // Keeps the keyboard hidden on arrival, so it only opens once the search bar takes focus.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
