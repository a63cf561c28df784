/*
 * Lets the user pick one MRT station for the company being edited, from a three-level category
 * tree, from a text search over all stations, or from chips of stations near the company's
 * coordinates fetched from the server. The chosen station exists only as companyDataTemp's MRT
 * number, with 0 meaning none. Every interaction writes that number and then calls
 * updatecategorylist, which rebuilds the row marks, the selected chip and the count text from it.
 * onViewCreated must run first: it binds the shared view model and companyDataTemp, starts the
 * nearby-station request, and builds the lists and adapter that the listeners and back handling
 * depend on.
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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.MrtData;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;
import com.lorderel.api.data.TalentPost.EmpNearMrtOutput;
import com.lorderel.api.data.TalentPost.WorkCoordinate;
import com.lorderel.function.connect.ResultHttpData;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Iterator;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.callback.OnOptionItemClickListener;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.chipslayoutmanager.ChipsLayoutManager;
import tw.com.ralderio.onehr1.view.job_manage.OptionSelectAdapter;
import tw.com.ralderio.onehr1.view.job_manage.SelecteDataAdapter;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.OptionSelectData;
import tw.com.ralderio.onehr1.view.job_manage.list.RecyclerTouchHelpCallBack;
import tw.com.ralderio.onehr1.viewmodel.CompanyBaseViewmodel;

/**
 * Serves as its own option-row click listener, so taps in the category list come back to
 * onClickHandle with the row position and id.
 */
public class CompanyLocationMRT extends CompanyBaseFragment implements OnOptionItemClickListener {

    /**
     * Inflated only once and then reused. initView still runs on every onCreateView, so its
     * listeners are attached again to the same views.
     */
    private View view;
    private OptionSelectAdapter optionListAdapter;
    private SelecteDataAdapter selectedAdapter,recommendAdapter;
    /**
     * Number of stations currently chosen. updatecategorylist recomputes it from companyDataTemp,
     * so with one station allowed it is 0 or 1. The recommendation chips check it before applying
     * a station.
     */
    private int selectedNo=0;
    private  RecyclerTouchHelpCallBack recyclerCallBack;
    private RecyclerView selectedCategoryList,recommendCategoryList;
    /**
     * Id of the last row tapped in the category list. backStepCheck uses its first three
     * characters to find the first-level parent when leaving level 2. It is reset to empty
     * whenever search results replace the list.
     */
    private String categoryID ="";
    private RecyclerView recyclerjobcategorylist;
    /**
     * Its rows depend on the adapter's target option: first-level rows at 0, second-level rows at
     * 1 and stations at 2. onClickHandle may replace this reference with a new list.
     */
    private ArrayList<OptionSelectData> listShowData = new ArrayList<>();//要呈現的list資料
    private ArrayList<FirstCategoryOutput> firstCategoryOutputArrayList = new ArrayList<>();//全部的第一層list資料
    /**
     * Each entry is a copy whose description is the station's own description followed by its
     * second-level description in parentheses. That lets a search match either name.
     */
    private ArrayList<ThirdCategoryOutput> allThirdCategoryList = new ArrayList<>();//完整的第三層list資料

    private View btnShowRecommend, btnShowSelected, layoutRecommendDuty;
    private ImageView iconShowRecommendStatus, iconShowSelectStatus;
    private TextView tvShowRecommendStatus, tvShowSelectStatus;
    /**
     * Drag positions that onMove records and onMoveEnd then passes to the item move.
     */
    private Integer mTargetPosition = 0, mFromPosition = 0;
    private final Integer modeSelect = 0;
    private final Integer modeSearch = 1;
    /**
     * Switched to modeSearch when the search box gains focus. backStepCheck reads it to decide
     * between climbing a level and leaving search.
     */
    private Integer searchBarMode = modeSelect;
    /**
     * Upper limit on chosen stations. At 1, tapping a new station replaces the old one instead of
     * showing the limit dialog.
     */
    private int mMRTMaxCount = 1;

    private CustomSearchView customSearchView;
    TextView tvtip;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate only on the first call, so returning to the fragment keeps the existing view
        // tree.
        if(view==null){
            view = inflater.inflate(R.layout.fragment_edit_option, container, false);
        }
        initView();

        return view;
    }


    /**
     * Binds views, sets layout managers and wires the toggles and search listeners. It reads no
     * category data, so it can run before setView has built the lists.
     */
    private void initView() {
        tvtip = view.findViewById(R.id.tv_selectsize_now);

        layoutRecommendDuty = view.findViewById(R.id.layout_recommend_duty);
        customSearchView = view.findViewById(R.id.custom_search_view);

        recyclerjobcategorylist = view.findViewById(R.id.recycler_jobcategory_list);
        selectedCategoryList = view.findViewById(R.id.selected_list);
        recommendCategoryList = view.findViewById(R.id.recommend_list);
        // Selected stations are laid out as horizontal chips. Recommended stations use a flexbox
        // that wraps rows and packs items to the start.
        RecyclerView.LayoutManager mLayoutManagerued = ChipsLayoutManager.newBuilder(getBaseActivity())
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();
        selectedCategoryList.setLayoutManager(mLayoutManagerued);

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
        // Shows or hides the recommendation list, switching its label and arrow icon together with
        // the visibility.
        btnShowRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recommendCategoryList.getVisibility() == View.VISIBLE) {
                    recommendCategoryList.setVisibility(View.GONE);
                    tvShowRecommendStatus.setText(getBaseActivity().getString(R.string.show_on));
                    iconShowRecommendStatus.setImageDrawable(getBaseActivity().getResources().getDrawable(R.drawable.icon_arrow_down));

                } else {
                    recommendCategoryList.setVisibility(View.VISIBLE);
                    tvShowRecommendStatus.setText(getBaseActivity().getString(R.string.show_off));
                    iconShowRecommendStatus.setImageDrawable(getBaseActivity().getResources().getDrawable(R.drawable.icon_arrow_up));
                }
            }
        });

        btnShowSelected = view.findViewById(R.id.btn_show_selectedcategory);
        // Same toggle as above for the selected-station chips.
        btnShowSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCategoryList.getVisibility() == View.VISIBLE) {
                    selectedCategoryList.setVisibility(View.GONE);
                    tvShowSelectStatus.setText(getBaseActivity().getString(R.string.show_on));
                    iconShowSelectStatus.setImageDrawable(getBaseActivity().getResources().getDrawable(R.drawable.icon_arrow_down));

                } else {
                    selectedCategoryList.setVisibility(View.VISIBLE);
                    tvShowSelectStatus.setText(getBaseActivity().getString(R.string.show_off));
                    iconShowSelectStatus.setImageDrawable(getBaseActivity().getResources().getDrawable(R.drawable.icon_arrow_up));
                }
            }
        });

        customSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text events that arrive before setView has created the adapter are ignored.
                if (optionListAdapter != null) {
                    listShowData.clear();
                    categoryID = "";
                    // Forces level 2 so the rows are treated as stations, both for selection marks
                    // and for clicks.
                    optionListAdapter.setTargetOption(2);
                    if (charSequence.toString().length() > 0) {
                        customSearchView.setClearSetVisibility(View.VISIBLE);
                        for (ThirdCategoryOutput tmpData : allThirdCategoryList) {
                            // Plain substring match on the combined description. For example,
                            // typing a second-level name lists every station under it, because
                            // each description ends with that name in parentheses.
                            if (tmpData.getDescription().contains(charSequence.toString())) {
                                listShowData.add(new OptionSelectData(tmpData, tmpData.getNo(), tmpData.getDescription()));
                            }
                        }
                    }else{
                        // An empty query lists every station.
                        customSearchView.setClearSetVisibility(View.GONE);
                        for (ThirdCategoryOutput tmpData : allThirdCategoryList) {
                            listShowData.add(new OptionSelectData(tmpData, tmpData.getNo(), tmpData.getDescription()));
                        }
                    }
                    // Re-marks the chosen station among the new rows and refreshes both adapters.
                    updatecategorylist();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // On focus the box switches to search mode and shows the keyboard. On losing focus it
        // hides the keyboard.
        customSearchView.setFocusChangeListener((view, hasFocus) -> {
            InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (hasFocus) {
                // From now on back leaves search instead of climbing the category levels.
                searchBarMode = modeSearch;
                imm.toggleSoftInput(2, 0);
                // The list is rebuilt only when the box is empty, so refocusing keeps the results
                // of an existing query.
                if(customSearchView.getEditText().isEmpty()) {
                    customSearchView.setEditTextRequestFocus();
                    customSearchView.setSelection(0);
                    customSearchView.setCancelSetVisibility(View.VISIBLE);
                    listShowData.clear();
                    categoryID = "";
                    optionListAdapter.setTargetOption(2);
                    for (ThirdCategoryOutput tmpData : allThirdCategoryList) {
                        listShowData.add(new OptionSelectData(tmpData, tmpData.getNo(), tmpData.getDescription()));
                    }
                    updatecategorylist();
                }

            } else {
                // Hides the keyboard using the window token of the focus-change view's root.
                imm.hideSoftInputFromWindow(view.getRootView().getWindowToken(), 0);
            }
        });
    }

    /**
     * Leaves search: drops focus, hides the cancel and clear controls, and shows the first-level
     * rows again at level 0.
     */
    private void restoreOptionList() {
        customSearchView.clearEditTextFocus();
        customSearchView.setCancelSetVisibility(View.GONE);
        customSearchView.setClearSetVisibility(View.GONE);
        optionListAdapter.setTargetOption(0);
        listShowData.clear();
        for (FirstCategoryOutput tmpData : firstCategoryOutputArrayList) {
            listShowData.add(new OptionSelectData(tmpData, tmpData.getNo(), tmpData.getDescription()));
        }
        updatecategorylist();
    }

    /**
     * Called from onResume, so the title and both bottom buttons are installed again each time the
     * fragment becomes visible.
     */
    private void setUpActionBar() {
        getBaseActivity().setTitleText(getActivity().getString(R.string.nearmrt));
        // The back icon goes through backStepCheck, the same path as the system back key.
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, view -> backStepCheck());
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.confirmcondition), view -> {
            // Confirm: clickOtherDataSaveEdited runs first, then saveCompanyData stores
            // companyDataTemp in the shared view model, and only after that does the fragment
            // leave.
            clickOtherDataSaveEdited();
            sharedViewModel.saveCompanyData(companyDataTemp);
            gotoBack();
        });
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, getActivity().getString(R.string.selectedagain), view -> {
            // Select again: clears the station by writing 0, flags the data as edited, and
            // refreshes marks, chip and count.
            companyedited=true;
            companyDataTemp.setMrtNo(0);
            updatecategorylist();
        });
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), getResources().getColor(R.color.white));
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.white));
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);
    }

    /**
     * Builds the tree data from the company layout's MRT codes and installs the category adapter.
     * If the layout or its MRT data is null, both lists stay empty and only an empty list is
     * shown.
     */
    private void setView() {
        getLayoutandData();
        // Shows 0 of the maximum as a placeholder until updatecategorylist puts in the real count.
        tvtip.setText(Html.fromHtml(getActivity().getString(R.string.selected_size_now,getContext().getResources().getColor(R.color.primary),0, mMRTMaxCount)));
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) mLayoutManager).setOrientation(OrientationHelper.VERTICAL);
        recyclerjobcategorylist.setLayoutManager(mLayoutManager);
        // Both lists are cleared so that repeated calls don't duplicate entries.
        firstCategoryOutputArrayList.clear();
        allThirdCategoryList.clear();
        if(companyLayout!=null) {
            if (companyLayout.gettCodeMRT() != null) {
                firstCategoryOutputArrayList.addAll(companyLayout.gettCodeMRT().getFirstCategoryOutputList());
            }
        }
        listShowData.clear();
        // Fills the display list with first-level rows while flattening every station under every
        // second level into allThirdCategoryList.
        for(int i = 0; i< firstCategoryOutputArrayList.size(); i++) {
            listShowData.add(new OptionSelectData(firstCategoryOutputArrayList.get(i), firstCategoryOutputArrayList.get(i).getNo(), firstCategoryOutputArrayList.get(i).getDescription()));
            for (SecondCategoryOutput secondCategoryOutput : firstCategoryOutputArrayList.get(i).getSecondCategoryOutputList()) {
                String secondCategory = secondCategoryOutput.getDescription();
                for (ThirdCategoryOutput thirdCategoryOutput : secondCategoryOutput.getThirdCategoryOutputList()) {
                    String thirdCategory = thirdCategoryOutput.getDescription();
                    // Copies the station into a new object instead of editing it, so the tree's
                    // own station descriptions stay plain when browsing level 2.
                    ThirdCategoryOutput thirdCategoryOutputTemp = new ThirdCategoryOutput();
                    thirdCategoryOutputTemp.setNo(thirdCategoryOutput.getNo());
                    // For example, a station described "A" under a second level described "B"
                    // becomes "A(B)".
                    thirdCategoryOutputTemp.setDescription(thirdCategory + "(" + secondCategory + ")");
                    allThirdCategoryList.add(thirdCategoryOutputTemp);
                }
            }
        }
        // The adapter is built around the current listShowData and set to single-selection mode.
        optionListAdapter = new OptionSelectAdapter(getContext(), listShowData, this);
        optionListAdapter.setSingleMode(true);
        recyclerjobcategorylist.setAdapter(optionListAdapter);
        updatecategorylist();
    }

    /**
     * In select mode, goes from level 2 to the second-level rows of the parent and from level 1 to
     * the first-level rows. At level 0 it hands off to whenClickbackbutton. In search mode it only
     * leaves search.
     */
    private void backStepCheck() {
        if (searchBarMode == modeSelect) {
            if (optionListAdapter.getTargetOption() == 2) {
                for (FirstCategoryOutput tmpData : firstCategoryOutputArrayList) {
                    // The parent is found by prefix. For example, categoryID "10203" matches the
                    // first-level row whose id's first three characters contain "102". This relies
                    // on both ids having at least three characters.
                    if (tmpData.getNo().substring(0, 3).contains(categoryID.substring(0, 3))) {
                        listShowData.clear();
                        for (SecondCategoryOutput tmpSecondCategory : tmpData.getSecondCategoryOutputList()) {
                            listShowData.add(new OptionSelectData(tmpSecondCategory, tmpSecondCategory.getNo(), tmpSecondCategory.getDescription()));
                        }
                        break;
                    }
                }
                // The level is set to 1 after the loop, whether or not a parent matched.
                optionListAdapter.setTargetOption(1);
                updatecategorylist();
            } else if (optionListAdapter.getTargetOption() == 1) {
                listShowData.clear();
                for (FirstCategoryOutput tmpData : firstCategoryOutputArrayList) {
                    listShowData.add(new OptionSelectData(tmpData, tmpData.getNo(), tmpData.getDescription()));
                }
                optionListAdapter.setTargetOption(0);
                updatecategorylist();
            } else {
                whenClickbackbutton();
            }
        } else {
            searchBarMode = modeSelect;
            restoreOptionList();
        }
    }

    /**
     * Requests nearby stations for the company's X point as latitude and Y point as longitude,
     * using the stored guid, with this fragment as the callback for onResult. setView runs right
     * away without waiting, so the tree is ready before recommendations arrive.
     */
    private void initData() {
        WorkCoordinate input = new WorkCoordinate();
        input.setWorkLat(companyDataTemp.getXPoint());
        input.setWorkLng(companyDataTemp.getYPoint());
        showProgressView(true);
        ApiManager.getInstance().getEmpNearMRT(ApiAction.API_TALENT_ACTION_EMPNEARMRT, input, SharedPreferencesManager.getGuid(getContext()), this);
        setView();
    }

    /**
     * An empty list hides the whole recommendation area. Otherwise each MrtData becomes a chip
     * holding its station number and name.
     */
    private void setRecommendList(ArrayList<MrtData> recommendList) {
        if (recommendList.size() > 0) {
            layoutRecommendDuty.setVisibility(View.VISIBLE);
            ArrayList<EmpSplitData> recommendSelectedData = new ArrayList<>();
            for (MrtData datas : recommendList) {
                recommendSelectedData.add(new EmpSplitData(datas.getMrtNo(), datas.getMrtName()));
            }
            recommendAdapter = new SelecteDataAdapter(true, getContext(), recommendSelectedData, new OnItemClickListener() {
                @Override
                public void onClickHandle(int position) {
                    // A recommended station is applied only while selectedNo is below the limit.
                    // With a limit of 1 that means only when nothing is chosen, so the current
                    // station must be removed first.
                    int recommend_tCodeBusiness = recommendAdapter.getDataArrayList().get(position).getDatanum();
                    if (selectedNo < mMRTMaxCount) {
                        companyedited = true;
                        companyDataTemp.setMrtNo(recommend_tCodeBusiness);
                        updatecategorylist();
                    }
                }

                @Override
                public void onUpdateNextPage() {

                }
            });
            recommendCategoryList.setAdapter(recommendAdapter);
        } else {
            layoutRecommendDuty.setVisibility(View.GONE);
        }
    }

    /**
     * Recomputes everything shown from companyDataTemp's MRT number. It first zeroes every row's
     * count. It then marks the first row at the current level that covers the chosen station, and
     * rebuilds the selected chip and count text.
     */
    private void updatecategorylist() {
        selectedNo = 0;
        for (int i = 0; i < listShowData.size(); i++) {
            listShowData.get(i).setSelectCount(0);
        }
        ArrayList<Integer> selectedList = new ArrayList<>();
        selectedList.clear();
        // The list always holds exactly this one entry, so the non-zero check alone decides
        // whether any row is marked.
        selectedList.add(companyDataTemp.getMrtNo());
        if (selectedList.size() != 0) {
            if (selectedList.get(0) != 0) {
                for (int i = 0; i < selectedList.size(); i++) {
                    String compareIdTmp = String.valueOf(selectedList.get(i));
                    if (selectedList.get(i) != 0) {

                        selectedNo++;
                        for (int j = 0; j < listShowData.size(); j++) {
                            // Matching depends on the level. For station 10203, level 0 compares
                            // "102" with each row id's first three characters, level 1 compares
                            // "1020" with its first four, and level 2 checks that the row id
                            // contains "10203". Only the first matching row gets a count.
                            try {

                                if (optionListAdapter.getTargetOption() == 0) {
                                    if (listShowData.get(j).getId().substring(0, 3).contains(compareIdTmp.substring(0, 3))) {
                                        listShowData.get(j).setSelectCount(listShowData.get(j).getSelectCount() + 1);
                                        break;
                                    }
                                } else if (optionListAdapter.getTargetOption() == 1) {
                                    if (listShowData.get(j).getId().substring(0, 4).contains(compareIdTmp.substring(0, 4))) {
                                        listShowData.get(j).setSelectCount(listShowData.get(j).getSelectCount() + 1);
                                        break;
                                    }
                                } else if (optionListAdapter.getTargetOption() == 2) {
                                    if (listShowData.get(j).getId().contains(compareIdTmp)) {
                                        listShowData.get(j).setSelectCount(listShowData.get(j).getSelectCount() + 1);
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                // An id shorter than the compared length throws here. The
                                // exception is caught per row, so the scan goes on with the next
                                // row.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        // The chip text comes from the flattened list, matched by parsing each station number, so
        // it shows the station with its second-level name. If no station is chosen or none
        // matches, the chip list is empty.
        ArrayList<EmpSplitData> selectedData = new ArrayList<>();
        if(companyDataTemp.getMrtNo()!=0){
            for(ThirdCategoryOutput threecategory:allThirdCategoryList){
                if(companyDataTemp.getMrtNo()==Integer.parseInt(threecategory.getNo())){
                    selectedData.add(new EmpSplitData(Integer.valueOf(threecategory.getNo()), threecategory.getDescription()));
                    break;
                }
            }
        }
        // The chip adapter and drag helper are created on the first call only. Later calls just
        // swap the chip data.
        if (selectedCategoryList.getAdapter() == null) {
            // Tapping the selected chip clears the station, whatever its position, because at most
            // one chip exists.
            selectedAdapter = new SelecteDataAdapter(false, getContext(), selectedData, new OnItemClickListener() {
                @Override
                public void onClickHandle(int position) {
                    try {

                        companyedited = true;
                        companyDataTemp.setMrtNo(0);
                        updatecategorylist();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onUpdateNextPage() {

                }
            });
            selectedAdapter.setItemcanMove(false);
            selectedCategoryList.setAdapter(selectedAdapter);
            // onMove stores the latest positions and onMoveEnd performs the move with them. A
            // dragged chip is dimmed to 0.3 alpha and restored to full in clearView.
            recyclerCallBack = new RecyclerTouchHelpCallBack(new RecyclerTouchHelpCallBack.OnHelperCallBack() {
                @Override
                public void onMoveEnd() {
                    recyclerCallBack.itemMove(selectedAdapter, selectedAdapter.getDataArrayList(), mFromPosition, mTargetPosition);
                }

                @Override
                public void onMove(int fromPosition, int targetPosition) {
                    mFromPosition = fromPosition;
                    mTargetPosition = targetPosition;
                }

                @Override
                public void onSelectChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                        viewHolder.itemView.setAlpha(0.3f);
                    }
                }

                @Override
                public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                    viewHolder.itemView.setAlpha(1.0f);
                }
            });
            recyclerCallBack.setEditMode(true);
            ItemTouchHelper helper = new ItemTouchHelper(recyclerCallBack);
            helper.attachToRecyclerView(selectedCategoryList);
        } else {
            selectedAdapter.setDataArrayList(selectedData);
        }

        // The tip is HTML built from the primary colour, the recomputed count and the limit.
        tvtip.setText(Html.fromHtml(getActivity().getString(R.string.selected_size_now,getContext().getResources().getColor(R.color.primary),selectedNo, mMRTMaxCount)));

        // Both adapters are notified because row counts and chip data may both have changed.
        selectedAdapter.notifyDataSetChanged();
        optionListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickHandle(int position, String id) {
        try {
            if (optionListAdapter != null) {
                ArrayList<OptionSelectData> tmpShowDataArrayList = new ArrayList<>();
                ArrayList<Integer> selectedList = new ArrayList<>();
                // Starts from the current station, if any, so a deselect can remove it and a
                // select can replace it.
                if(companyDataTemp.getMrtNo() != 0)
                    selectedList.add(companyDataTemp.getMrtNo());
                OptionSelectData tmpData = listShowData.get(position);
                int target = optionListAdapter.getTargetOption();
                // Remembered for backStepCheck, which derives the parent from its prefix.
                categoryID = tmpData.getId();
                // A first-level row opens its second-level children and moves the adapter to level
                // 1.
                if (target == 0) {
                    FirstCategoryOutput firstCategoryOutput = (FirstCategoryOutput) tmpData.getOptionOutput();
                    tmpShowDataArrayList.clear();
                    for (SecondCategoryOutput secondCategoryOutput1 : firstCategoryOutput.getSecondCategoryOutputList()) {
                        tmpShowDataArrayList.add(new OptionSelectData(secondCategoryOutput1, secondCategoryOutput1.getNo(), secondCategoryOutput1.getDescription()));
                    }
                    optionListAdapter.setTargetOption(1);
                    // The reference is replaced, not refilled, so setOptionList below must hand
                    // the new list to the adapter. Later clear calls then act on this new list.
                    listShowData = tmpShowDataArrayList;
                } else if (target == 1) {
                    SecondCategoryOutput secondCategoryOutput = (SecondCategoryOutput) tmpData.getOptionOutput();
                    tmpShowDataArrayList.clear();
                    optionListAdapter.setTargetOption(2);
                    for (ThirdCategoryOutput thirdCategoryOutput : secondCategoryOutput.getThirdCategoryOutputList()) {
                        tmpShowDataArrayList.add(new OptionSelectData(thirdCategoryOutput, thirdCategoryOutput.getNo(), thirdCategoryOutput.getDescription()));
                    }
                    listShowData = tmpShowDataArrayList;
                } else {
                    // At level 2, only rows that wrap a station are toggled.
                    if(ThirdCategoryOutput.class.isInstance(tmpData.getOptionOutput())) {
                        ThirdCategoryOutput thirdCategoryOutput = (ThirdCategoryOutput) tmpData.getOptionOutput();

                        // An unmarked row is selected. With a limit of 1 it replaces any previous
                        // station. With a higher limit it is added until the limit is reached, and
                        // after that the limit dialog is shown.
                        if (tmpData.getSelectCount() == 0) {
                            if (mMRTMaxCount == 1) {
                                selectedList.clear();
                                selectedNo=1;
                                selectedList.add(Integer.valueOf(tmpData.getId()));
                            } else if (selectedNo < mMRTMaxCount) {
                                selectedNo++;
                                selectedList.add(Integer.valueOf(tmpData.getId()));
                            } else {
                                getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_tip), getBaseActivity().getString(R.string.dialog_maxCount, mMRTMaxCount), getBaseActivity().getString(R.string.btn_exit), (dialog, which) -> {
                                });
                            }
                        } else {
                            // A marked row is deselected by removing every equal entry. The list
                            // becomes empty, so the MRT number written below is 0.
                            try {
                                selectedNo--;
                                Iterator<Integer> selectedListIt = selectedList.iterator();
                                while (selectedListIt.hasNext()) {
                                    Integer find = selectedListIt.next();
                                    if (find.equals(Integer.valueOf(tmpData.getId()))) {
                                        selectedListIt.remove();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                optionListAdapter.setOptionList(listShowData);
                companyedited = true;
                // The first entry, or 0 if the list is empty, becomes the stored station.
                // companyedited is set even when the tap only drilled down.
                int businessCategory = 0;
                if (selectedList.size() > 0) {
                    businessCategory = selectedList.get(0);
                }

                companyDataTemp.setMrtNo(businessCategory);


                updatecategorylist();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(CompanyBaseViewmodel.class);
        companyDataTemp = sharedViewModel.getCompanyDataTemp();
        initData();
    }

    @Override
    public void onResume() {

        // Reinstalls the action bar, clears the menu, and keeps the keyboard hidden when the
        // fragment becomes visible.
        super.onResume();
        setUpActionBar();
        getBaseActivity().cleanMenu();
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public boolean onFragmentBackPressed() {
        backStepCheck();
        return false;
    }

    @Override
    public void onResult(ResultHttpData data) {
        super.onResult(data);
        dismissProgressView();
        switch (data.getAction()) {
            case ApiAction.API_TALENT_ACTION_EMPNEARMRT:
                if (EmpNearMrtOutput.class.isInstance(data.getRtnData())) {
                    EmpNearMrtOutput output = (EmpNearMrtOutput) data.getRtnData();
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        setRecommendList(output.getMrtDatas());
                    } else {
                        setRecommendList(new ArrayList<>());
                    }
                } else {
                    setRecommendList(new ArrayList<>());
                }
                break;
        }
    }
}
