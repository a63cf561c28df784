/*
 * Lets the user pick education-level search conditions from a list and stores the choice in the
 * shared search data. Both option lists come from SharedPreferences; if either is missing, the
 * grade list is fetched first and, only on its success, the grade-up list, with each result cached
 * before the list is laid out. Layout ensures a value-0 entry exists, restores earlier selections
 * from the saved totals and binds an adapter that is given the two selection lists. The toolbar's
 * select item sums the chosen values into the search data and goes back, while cancel resets to
 * the value-0 entry.
 */
package tw.com.ralderio.onehr1.view.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.TypeCategory;
import com.lorderel.api.data.TalentData.TypeOutput;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.custom.adapter.SearchEducationAdapter;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;

public class SearchEducationFragment extends SearchOptionBaseFragment implements AdapterView.OnItemClickListener{
    /**
     * Last tapped list position; starts at 0 and is passed to the adapter when it is built and
     * after every tap.
     */
    private int clickedItem = 0;
    /**
     * Chosen education entries; this list object and the grade-up one below are the same objects
     * given to the adapter, so changes made here show on the next notifyDataSetChanged.
     */
    private List<TypeCategory> selectedEducationList = new ArrayList<>();
    private List<TypeCategory> selectedEducationUpList = new ArrayList<>();
    private SearchEducationAdapter adapter;

    /**
     * Entry with value 0, used as the default selection by cancel and restore; layoutContentView
     * replaces it with the list's own value-0 entry or a newly made one.
     */
    private TypeCategory notStickType = new TypeCategory();

    //view component
    private View view;
    private LinearLayout mContentLayout;
    private ListView listView;

    /**
     * Grade and grade-up options, filled from SharedPreferences in onCreateView and overwritten by
     * successful API results.
     */
    TypeOutput education, educationUp;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.activity_search_education, container, false);
        education  = SharedPreferencesManager.getGeneralTypeGradeTypeOutput(getContext());
        educationUp  = SharedPreferencesManager.getGeneralTypeGradeUpForSearchOutput(getContext());
        mContentLayout = view.findViewById(R.id.searchEducationActivity_contentLayout);
        listView = view.findViewById(R.id.activitySearchCondition_EducationListView);
        setupViewComponent();
        return view;
    }

    @Override
    public void onResume() {
        // The analytics event name is chosen by login state and assigned before super.onResume(),
        // so it is already set when the base class's onResume runs.
        if (!isLogin) {
            mFireBaseEvent = this.getActivity().getString(R.string.event_home_search_edu);
        } else {
            mFireBaseEvent = this.getActivity().getString(R.string.event_search_normal_edu);
        }

        super.onResume();
        //在actionBar設定標題、返回icon和選單
        getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_search_education));
        setActionBarBackIcon(true);
        getBaseActivity().setActionBarMenu(R.menu.action_bar_search, menuItemClickListener);
    }

    /**
     * Returns true for the cancel and select items and false for any other item, leaving it
     * unhandled here.
     */
    private Toolbar.OnMenuItemClickListener menuItemClickListener = menuItem -> {
        switch (menuItem.getItemId()) {
            case R.id.actionBarSearch_cancelItem:
                onMenuCancelItemClick();

                return true;

            case R.id.actionBarSearch_selectItem:
                // completeNumber sums the values of every selected entry, gradeNumber only those
                // also in the grade-up selection. Example: selected values 2 and 8, with 8 also
                // chosen as grade-up, give completeNumber 10, gradeNumber 8 and content "<key of
                // 2>(no_only) | <key of 8>(only_grade)". The value-0 entry adds nothing to either
                // sum, but its key still appears in the text.
                int completeNumber = 0, gradeNumber = 0;
                String content = "";

                //1.走訪整個選擇的學歷list，並根據出來的啟發式資料加以描述，且把選擇的id做一起來計算和分析，存到searchTemp裡面並儲存
                for (TypeCategory educationStringID : selectedEducationList) {
                    // The separator goes before every entry but the first, so the text has no
                    // leading or trailing " | ".
                    if (!content.isEmpty()) {
                        content += " | ";
                    }
                    content += educationStringID.getKey();

                    boolean hasSelected = false;

                    for (TypeCategory educationUpStringID : selectedEducationUpList) {
                        // Matches by value rather than by identity, since grade-up entries come
                        // from a separate list.
                        if (educationUpStringID.getValue() == educationStringID.getValue()) {
                            hasSelected = true;
                        }
                    }

                    if (hasSelected) {
                        content += "(" + getActivity().getString(R.string.only_grade) + ")";
                        gradeNumber += educationStringID.getValue();
                    } else {
                        content += "(" + getActivity().getString(R.string.no_only) + ")";
                    }

                    completeNumber += educationStringID.getValue();
                }

                //2.設定資料來存，接著流上一頁並且流程結束
                searchDataTemp.setIntEducationPost(completeNumber);
                searchDataTemp.setIntEducationUpPost(gradeNumber);
                searchDataTemp.setStEducationShow(content);

                // Values are written to searchDataTemp before saveSearchData so the saved copy
                // includes this selection; the page then closes.
                saveSearchData();

                gotoBack();

                return true;
        }

        return false;
    };

    /**
     * Treats a null output, a null category list and a list with no entries alike, so callers need
     * only one check before reading the list.
     */
    private boolean isEducationListEmpty(TypeOutput educationOutput){
        if(educationOutput == null || educationOutput.getTypeCategoryList() == null || educationOutput.getTypeCategoryList().size() <= 0
                ){
            return true;
        }
        return false;
    }

    /**
     * Needs both education and educationUp to be non-null; the cached-data path checks both
     * lists before calling this.
     */
    private void layoutContentView() {
        //為了先撈出學歷和學歷以上的list，並且設定顯示內容
        final List<TypeCategory> educationList = education.getTypeCategoryList();
        final List<TypeCategory> educationUpList = educationUp.getTypeCategoryList();

        mContentLayout.setVisibility(View.VISIBLE);
        //1.拉出整塊內容，固定值為不限之類的
        boolean hasPostNotStick = false;

        // If several entries have value 0, the last one becomes notStickType.
        for (TypeCategory education : educationList) {
            if (education.getValue() == 0) {
                hasPostNotStick = true;
                notStickType = education;
            }
        }

        // Without a value-0 entry, one is made from a string resource and inserted at index 0 of
        // the list itself, so the adapter and the restore step both see it first.
        if (!hasPostNotStick) {
            notStickType = new TypeCategory();

            notStickType.setKey(getActivity().getString(R.string.search_high_education_1));
            notStickType.setValue(0);

            educationList.add(0,notStickType);
        }

        //依照目前儲存的搜尋條件，還原已選擇的項目
        revertSelectedEducationList(educationList, educationUpList);

        //2.設定學歷列表
        layoutEducationListView(educationList, educationUpList);
    }

    private void layoutEducationListView(List<TypeCategory> educationList, List<TypeCategory> educationUpList) {
        // The adapter is built once and reused, so later calls only rebind it; it receives the
        // selection list objects held by this fragment.
        if (adapter == null) {
            adapter = new SearchEducationAdapter(clickedItem, educationList, educationUpList, selectedEducationList, selectedEducationUpList, getBaseActivity());
        }

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position always goes to the adapter, but only position 0 changes the
        // selection lists here. Tapping it while it is not selected clears both lists and leaves
        // that single entry; tapping it again changes nothing.
        clickedItem = position;

        adapter.setClickedPosition(clickedItem);

        if (clickedItem == 0) {
            TypeCategory educationStringId = adapter.getItem(position);

            if (!selectedEducationList.contains(educationStringId)) {
                selectedEducationList.clear();
                selectedEducationUpList.clear();

                selectedEducationList.add(educationStringId);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Resets the choice to only the value-0 entry and clears grade-up; the notify is skipped while
     * the adapter is null, i.e. before the list has been laid out, such as while the API requests
     * are pending.
     */
    private void onMenuCancelItemClick() {
        selectedEducationList.clear();
        selectedEducationList.add(notStickType);

        selectedEducationUpList.clear();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the selection from the totals saved in searchDataTemp; the selection lists are
     * appended to, not cleared. Index 0 of the education list is skipped, as that is where the
     * value-0 entry sits when it was inserted.
     */
    private void revertSelectedEducationList(List<TypeCategory> educationList, List<TypeCategory> educationUpList) {
        List<TypeCategory> temKey = new ArrayList<>(), tempKeyUp = new ArrayList<>();

        //2.利用searchCondition的資料，走訪其個別有mapping到的值，加到selectedList裡面
        for (int i = 1; i < educationList.size(); ++i) {
            // An entry counts as chosen when Utils.checkNumberHasValue matches its value against
            // the stored education total.
            if (Utils.checkNumberHasValue(searchDataTemp.getIntEducationPost(), educationList.get(i).getValue())) {
                temKey.add(educationList.get(i));
            }
        }

        for (int i = 0; i < educationUpList.size(); ++i) {
            if (Utils.checkNumberHasValue(searchDataTemp.getIntEducationUpPost(), educationUpList.get(i).getValue())) {
                tempKeyUp.add(educationUpList.get(i));
            }
        }

        boolean hasEducation = temKey.size() > 0;
        boolean hasEducationUp = tempKeyUp.size() > 0;

        //3.有確認到有學歷的話，給回selectedEducationList和selectedEducationUpList(有上一次資料)。否則選擇不限
        if (!hasEducation) {
            // When no education entry matches, only the value-0 entry is selected and any grade-up
            // matches are dropped.
            selectedEducationList.add(notStickType);

            return;
        }

        // Matches are looked up again by value in the full list, so every entry sharing a matched
        // value is selected.
        for (TypeCategory key : temKey) {
            for (TypeCategory educationStringId : educationList) {
                if (key.getValue() == educationStringId.getValue()) {
                    selectedEducationList.add(educationStringId);
                }
            }
        }

        // hasEducation is always true here because of the early return above; grade-up entries are
        // restored only together with education ones.
        if (hasEducation && hasEducationUp) {
            for (TypeCategory key : tempKeyUp) {
                for (TypeCategory educationStringId : educationUpList) {
                    if (key.getValue() == educationStringId.getValue()) {
                        selectedEducationUpList.add(educationStringId);
                    }
                }
            }
        }
    }

    private void setupViewComponent() {
        //拉出stringID的資料
        if (isEducationListEmpty(SharedPreferencesManager.getGeneralTypeGradeTypeOutput(getContext())) || isEducationListEmpty(educationUp)) {
            // If either cached list is empty, the content is hidden behind a progress view and the
            // grade list is requested; the grade-up request follows from onResult.
            showProgressView(true);

            mContentLayout.setVisibility(View.GONE);

            ApiManager.getInstance().getGeneralTypeGrade(ApiAction.API_TALENT_ACTION_TYPE_GRADE, this);
        } else {
            layoutContentView();
        }
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        switch(resultHttpData.getTag()) {
            case ApiAction.API_TALENT_ACTION_TYPE_GRADE:
                // On success the progress view closes; an empty list shows the empty view and ends
                // the chain, so the grade-up request is never sent and the content stays hidden.
                if(resultHttpData.getRtnCode() == ApiResultCode.IsSuccess){
                    TypeOutput typeOutput = (TypeOutput)resultHttpData.getRtnData();
                    dismissProgressView();

                    if (isEducationListEmpty(typeOutput)) {
                        showEmptyView(view, getActivity().getString(R.string.no_items));

                        return;
                    }

                    education = typeOutput;
                    // The result is cached as JSON so that later openings can skip this request.
                    SharedPreferencesManager.saveGeneralTypeGrade(this.getContext(), new Gson().toJson(typeOutput));

                    // Chaining the grade-up request here means layoutContentView runs only after
                    // both lists have loaded.
                    ApiManager.getInstance().getGeneralTypeGradeUpForSearch(ApiAction.API_TALENT_ACTION_GRADEUP_SEARCH, this);
                } else {
                    // On failure the content layout is made visible again and the empty view shows
                    // the result code; if that call throws, the variant without a code is used.
                    dismissProgressView();

                    mContentLayout.setVisibility(View.VISIBLE);

                    try {
                        showEmptyView(view, getActivity().getString(R.string.no_items), resultHttpData.getRtnCode());
                    } catch(Exception e) {
                        e.printStackTrace();
                        showEmptyView(view, getActivity().getString(R.string.no_items));
                    }
                }
                break;
            case ApiAction.API_TALENT_ACTION_GRADEUP_SEARCH:
                if(resultHttpData.getRtnCode() == ApiResultCode.IsSuccess){
                    TypeOutput typeOutput = (TypeOutput)resultHttpData.getRtnData();
                    dismissProgressView();

                    if (isEducationListEmpty(typeOutput)) {
                        showEmptyView(view, getActivity().getString(R.string.no_items));

                        return;
                    }

                    // With both lists now loaded, the grade-up result is stored and cached and the
                    // list is laid out.
                    educationUp = typeOutput;
                    SharedPreferencesManager.saveGeneralTypeGradeUpForSearchType(this.getContext(), new Gson().toJson(typeOutput));

                    layoutContentView();
                } else {
                    dismissProgressView();

                    mContentLayout.setVisibility(View.VISIBLE);

                    try {
                        showEmptyView(view, getActivity().getString(R.string.no_items), resultHttpData.getRtnCode());
                    } catch(Exception e) {
                        e.printStackTrace();
                        showEmptyView(view, getActivity().getString(R.string.no_items));
                    }
                }
                break;
        }
    }
}
