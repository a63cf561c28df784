/*
 * Lets the user pick identity categories for a search from two lists, a general one and a student
 * one, and saves each pick as soon as it changes. Each category list comes from SharedPreferences
 * when it is cached; a missing list is requested through ApiManager and laid out when onResult
 * receives the response with the matching tag. Before a list is laid out, saved selections are
 * restored by matching values against the full list, so the adapter starts with those entries
 * already in the selection. Every toggle, select-all click or clear changes the
 * selectedGeneralList or selectedStudentList field and then saves it through SearchDataManager.
 * Saving the general selection also stores a min and max age, derived from the cached search
 * layout data.
 */
package tw.com.ralderio.onehr1.view.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.CharAgeData;
import com.lorderel.api.data.TalentData.TypeCategory;
import com.lorderel.api.data.TalentData.TypeOutput;
import com.lorderel.api.data.TalentPost.SearchLayoutOutput;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.SearchIdentifyAdapter;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.SearchDataManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;

public class IdentityFragment  extends AppBaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    private ListView mGenerallistView;
    private ListView mStudentListView;
    private TextView mGeneralTextView;
    private TextView mStudentTextView;
    private TextView mGeneralEmptyView;
    private TextView mStudentEmptyView;
    private RelativeLayout mContentLayout;
    /**
     * Current general selection. This list object is passed to generalAdapter when the adapter is
     * built, and each change to it here is followed by notifyDataSetChanged and a save.
     */
    private List<TypeCategory> selectedGeneralList = new ArrayList<>();
    private List<TypeCategory> selectedStudentList = new ArrayList<>();
    /**
     * Age ranges per category number, copied from the cached search layout in setupViewComponent.
     * If nothing is cached the list stays empty, and then no age range is saved.
     */
    private ArrayList<CharAgeData> searchLayoutList = new ArrayList<>();
    private SearchIdentifyAdapter    generalAdapter;
    private SearchIdentifyAdapter    studentAdapter;

    /**
     * Cancel clears both selections and their saved copies. The select item only leaves the page,
     * because each change was already saved when it was made.
     */
    private Toolbar.OnMenuItemClickListener menuItemClickListener = item -> {
        switch (item.getItemId()) {
            case R.id.actionBarSearch_cancelItem:
                clearAllSelectedList();
                return true;
            case R.id.actionBarSearch_selectItem:
                gotoBack();
                return true;
        }

        return false;
    };

    /**
     * A list whose adapter has not been built yet (still loading, or no rows) is skipped, so its
     * saved selection is kept.
     */
    private void clearAllSelectedList() {
        if (generalAdapter!= null) {
            selectedGeneralList.clear();
            generalAdapter.notifyDataSetChanged();
            saveGeneralSelectedList();
        }

        if (studentAdapter != null) {
            selectedStudentList.clear();
            studentAdapter.notifyDataSetChanged();
            saveStudentSelectedList();
        }
    }

    /**
     * True for a null output, a null category list or a list with no entries. Callers use it to
     * choose between laying out the cached list and requesting a new one.
     */
    private boolean isListEmpty(TypeOutput typeOutput) {
        return (typeOutput == null || typeOutput.getTypeCategoryList() == null || typeOutput.getTypeCategoryList().size() <= 0);
    }

    /**
     * This text view is the select-all toggle for the general list. It is hidden when there is
     * nothing to select; otherwise it is wired to onClick. Nothing here makes it visible again
     * once it is hidden.
     */
    private void layoutGeneralIdentityTextView() {
        if (generalAdapter == null || generalAdapter.getCount() <= 0) {
            mGeneralTextView.setVisibility(View.GONE);
        } else {
            mGeneralTextView.setOnClickListener(this);
        }
    }

    private void layoutGeneralListView(List<TypeCategory> typeCategoryList) {
        if (generalAdapter == null) {
            // Precondition: the list is non-empty, which every caller checks first with
            // isListEmpty; get(0) would throw on an empty list. The removal edits the passed list
            // in place, and only when the adapter is first built.
            if (typeCategoryList.get(0).getValue() == 0) {
                // drop the leading entry with value 0
                typeCategoryList.remove(0);
            }
            generalAdapter = new SearchIdentifyAdapter(typeCategoryList, selectedGeneralList, getBaseActivity());
        }

        mGenerallistView.setAdapter(generalAdapter);
        mGenerallistView.setOnItemClickListener(this);
        // Must run after setAdapter, because the height is measured from the adapter's rows.
        setListViewHeightBasedOnChildren(mGenerallistView);
    }

    private void layoutStudentIdentityTextView() {
        if (studentAdapter == null || studentAdapter.getCount() <= 0) {
            mStudentTextView.setVisibility(View.GONE);
        } else {
            mStudentTextView.setOnClickListener(this);
        }
    }

    private void layoutStudentListView(List<TypeCategory> typeCategoryList) {
        if (studentAdapter == null) {
            studentAdapter = new SearchIdentifyAdapter(typeCategoryList, selectedStudentList, getBaseActivity());
        }

        mStudentListView.setAdapter(studentAdapter);
        mStudentListView.setOnItemClickListener(this);
        setListViewHeightBasedOnChildren(mStudentListView);
    }

    /**
     * Toggles every row at once by comparing counts. With 5 rows and 5 selected, everything is
     * cleared; with 5 rows and 3 selected, all rows become selected. The caller saves the result
     * afterwards.
     */
    private void onSelectedAllItemClick(SearchIdentifyAdapter adapter) {
        boolean isAllSelected = (adapter.getCount() == adapter.getSelectedList().size()) ? true : false;
        if (isAllSelected) {
            adapter.clearAllSelectedItem();
        } else {
            adapter.addAllItemToSelectedList();
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Restores saved selections by value. It adds the matching entry from allTypes rather than the
     * saved object, so the selection holds the same objects that the list itself contains. Each
     * saved value adds every entry in allTypes that has that value. Saved values that are no
     * longer in the list are dropped.
     */
    private void revertGeneralSelectedItem(List<TypeCategory> allTypes) {
        List<TypeCategory> selectedTypes = SearchDataManager.getSelectedIdentity();
        if (selectedTypes != null && selectedTypes.size() > 0) {
            for (TypeCategory ds : selectedTypes) {
                for (TypeCategory dAll : allTypes) {
                    if (ds.getValue() == dAll.getValue()) {
                        selectedGeneralList.add(dAll);
                    }
                }
            }
        }
    }

    /**
     * Same value matching as revertGeneralSelectedItem, but against the saved student selection.
     */
    private void revertStudentSelectedItem(List<TypeCategory> allTypes) {
        List<TypeCategory> selectedTypes = SearchDataManager.getSelectedStudentIdentity();
        if (selectedTypes != null && selectedTypes.size() > 0) {
            for (TypeCategory ds : selectedTypes) {
                for (TypeCategory dAll : allTypes) {
                    if (ds.getValue() == dAll.getValue()) {
                        selectedStudentList.add(dAll);
                    }
                }
            }
        }

    }

    /**
     * Saves the general selection, then derives an age range from it. Each selected value is
     * matched to the first CharAgeData whose charNo equals it; the range is the smallest min and
     * the largest max among those matches. Example: selections 1 and 3 with ages 15-25 and 18-65
     * save "15" and "65". With no selection, no layout data or no match, the saved ages are left
     * unchanged.
     */
    private void saveGeneralSelectedList() {
        SearchDataManager.saveSelectedIdentity(selectedGeneralList);

        // save min & max age
        if (searchLayoutList.size() > 0) {
            if (selectedGeneralList.size() > 0) {
                ArrayList<CharAgeData> charAgeDataList = new ArrayList<>();

                for (TypeCategory d : selectedGeneralList) {
                    for (CharAgeData cad : searchLayoutList) {
                        if (d.getValue() == cad.getCharNo()) {
                            charAgeDataList.add(cad);
                            break;
                        }
                    }
                }

                if (charAgeDataList.size() > 0) {
                    // Min and max start from the first match. The loop below visits that entry
                    // again, which does not change the result.
                    int minAge = charAgeDataList.get(0).getMin();
                    int maxAge = charAgeDataList.get(0).getMax();

                    if (charAgeDataList.size() > 1) {
                        for (CharAgeData d : charAgeDataList) {
                            if (d.getMin() < minAge) {
                                minAge = d.getMin();
                            }

                            if (d.getMax() > maxAge) {
                                maxAge = d.getMax();
                            }
                        }
                    }

                    SearchDataManager.saveMinAgeString(String.valueOf(minAge));
                    SearchDataManager.saveMaxAgeString(String.valueOf(maxAge));
                }
            }
        }
    }

    private void saveStudentSelectedList() {
        SearchDataManager.saveSelectedStudentIdentity(selectedStudentList);
    }

    /**
     * Toggles membership: an entry already in the list is removed, otherwise it is appended.
     * Tapping the same row twice therefore restores the earlier selection.
     */
    private void selectIdentifyItem(List<TypeCategory> selectedList, TypeCategory selectedData) {
        if (selectedList.contains(selectedData)) {
            selectedList.remove(selectedData);
            return;
        }

        selectedList.add(selectedData);
    }

    /**
     * Sets the list's height to the sum of every row's measured height plus the dividers between
     * rows, so all rows show at full height. measure(0, 0) passes unspecified specs, so each row
     * takes its natural size. Example: 3 rows of 100 px with 2 px dividers give 300 + 2 * 2 = 304
     * px. Each row comes from a fresh getView call with no recycled view.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View childView = listAdapter.getView(i, null, listView);
            childView.measure(0, 0);
            totalHeight += childView.getMeasuredHeight();
        }

        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(layoutParams);
        listView.requestLayout();
    }

    /**
     * Loads the cached age ranges first, so they are ready before any selection is saved. If
     * either category list is missing from SharedPreferences, the content is hidden behind a
     * progress view and the missing list is requested with this fragment as the callback. A list
     * that is cached is laid out at once. Selections are always restored before layout, so each
     * adapter is built with the restored entries.
     */
    private void setupViewComponent() {
        Object object = DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHLAYOUT);

        if (object != null) {
            // Any other object type, or an empty age list, leaves searchLayoutList as it was.
            if (SearchLayoutOutput.class.isInstance(object)) {
                SearchLayoutOutput output = (SearchLayoutOutput) object;
                if (output.getCharAgeDatas() != null && output.getCharAgeDatas().size() > 0) {
                    searchLayoutList.clear();
                    searchLayoutList.addAll(output.getCharAgeDatas());
                }
            }
        }

        // setup general list view
        TypeOutput generalTypeIdentity = SharedPreferencesManager.getCategoryIdentity(getContext());
        TypeOutput studentTypeIdentity = SharedPreferencesManager.getCategoryStudentIdentity(getContext());

        boolean isGeneralTypeEmpty = isListEmpty(generalTypeIdentity);
        boolean isStudentTypeEmpty = isListEmpty(studentTypeIdentity);

        if (isGeneralTypeEmpty || isStudentTypeEmpty) {
            mContentLayout.setVisibility(View.GONE);
            showProgressView(true);

            if (isGeneralTypeEmpty) {
                // The response comes back to onResult under this same tag.
                ApiManager.getInstance().getGeneralTypeIdentity(ApiAction.API_TALENT_ACTION_TYPE_IDENTITY, this);
            } else {
                revertGeneralSelectedItem(generalTypeIdentity.getTypeCategoryList());
                layoutGeneralListView(generalTypeIdentity.getTypeCategoryList());
                layoutGeneralIdentityTextView();
            }

            if (isStudentTypeEmpty) {
                ApiManager.getInstance().getGeneralTypeStudentIdentity(ApiAction.API_TALENT_ACTION_TYPE_STUDENT_IDENTITY, this);
            } else {
                revertStudentSelectedItem(studentTypeIdentity.getTypeCategoryList());
                layoutStudentListView(studentTypeIdentity.getTypeCategoryList());
                layoutStudentIdentityTextView();
            }
        } else {
            revertGeneralSelectedItem(generalTypeIdentity.getTypeCategoryList());
            revertStudentSelectedItem(studentTypeIdentity.getTypeCategoryList());
            layoutGeneralListView(generalTypeIdentity.getTypeCategoryList());
            layoutStudentListView(studentTypeIdentity.getTypeCategoryList());
            layoutGeneralIdentityTextView();
            layoutStudentIdentityTextView();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two select-all text views reach this method. Their adapters are non-null,
        // because the layout methods attach this listener only when the adapter has rows.
        int viewID = v.getId();
        switch (viewID) {
            case R.id.activitySearchAdvancedConditionIdentity_generalTextView:
                onSelectedAllItemClick(generalAdapter);
                // Saving after the toggle also recomputes the age range from the new selection.
                saveGeneralSelectedList();
                break;
            case R.id.activitySearchAdvancedConditionIdentity_studentTextView:
                onSelectedAllItemClick(studentAdapter);
                saveStudentSelectedList();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View    rootView = inflater.inflate(R.layout.activity_search_advanced_condition_identity, container, false);

        mGenerallistView = (ListView) rootView.findViewById(R.id.activitySearchAdvancedConditionIdentity_generalListView);
        mStudentListView = (ListView) rootView.findViewById(R.id.activitySearchAdvancedConditionIdentity_studentListView);
        mGeneralTextView = (TextView) rootView.findViewById(R.id.activitySearchAdvancedConditionIdentity_generalTextView);
        mStudentTextView = (TextView) rootView.findViewById(R.id.activitySearchAdvancedConditionIdentity_studentTextView);
        mContentLayout = (RelativeLayout) rootView.findViewById(R.id.activitySearchAdvancedConditionIdentity_contentView);
        mGeneralEmptyView = (TextView) rootView.findViewById(R.id.activitySearchAdvancedConditionIdentity_generalEmptyView);
        mStudentEmptyView = (TextView) rootView.findViewById(R.id.activitySearchAdvancedConditionIdentity_studentEmptyView);

        setupViewComponent();

        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // decide which listView is trigger item click event
        Adapter adapter = parent.getAdapter();
        // Compares adapter references to find which list was tapped. Any adapter other than
        // generalAdapter is treated as the student list.
        if (adapter == generalAdapter) {
            TypeCategory selectedData = generalAdapter.getItem(position);
            selectIdentifyItem(selectedGeneralList, selectedData);

            // Each tap is saved at once, which is why the toolbar's select item can simply leave
            // the page.
            saveGeneralSelectedList();

            generalAdapter.notifyDataSetChanged();
        } else {
            TypeCategory selectedData = studentAdapter.getItem(position);
            selectIdentifyItem(selectedStudentList, selectedData);

            saveStudentSelectedList();

            studentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        // Responses are told apart by the tag passed with each request in setupViewComponent. Only
        // code 200 is handled as success.
        int tag = resultHttpData.getTag();
        switch (tag) {
            case ApiAction.API_TALENT_ACTION_TYPE_IDENTITY:
                if (resultHttpData.getRtnCode() == 200) {
                    TypeOutput output = (TypeOutput) resultHttpData.getRtnData();

                    // Whichever successful response arrives first dismisses the progress view and
                    // shows the content, even while the other list is still loading.
                    dismissProgressView();

                    // setup listview & textview
                    // if empty,show no data text view and set list visibility to gone
                    if (isListEmpty(output)) {
                        mGenerallistView.setVisibility(View.GONE);
                        mGeneralEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        // store list
                        SharedPreferencesManager.saveGeneralTypeIdentity(getContext(), new Gson().toJson(output));

                        revertGeneralSelectedItem(output.getTypeCategoryList());
                        layoutGeneralListView(output.getTypeCategoryList());
                    }
                    // Also runs for an empty response, so the select-all text view is hidden when
                    // there are no rows.
                    layoutGeneralIdentityTextView();
                    mContentLayout.setVisibility(View.VISIBLE);
                } else {
                    try {
                        // The progress view is dismissed only on success. For any other code this
                        // dialog is the only feedback, and its button leaves the page; if showing
                        // the dialog throws, the exception is only printed.
                        showTipDialog("", resultHttpData.getRtnCode(), resultHttpData.getAction(), (dialog, which) -> {
                            gotoBack();
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Same handling as the general case, using the student list, its cache key and its
            // views.
            case ApiAction.API_TALENT_ACTION_TYPE_STUDENT_IDENTITY:
                if (resultHttpData.getRtnCode() == 200) {
                    TypeOutput output = (TypeOutput) resultHttpData.getRtnData();

                    dismissProgressView();

                    // setup listview & textview
                    // if empty,show no data text view and set list visibility to gone
                    if (isListEmpty(output)) {
                        mStudentListView.setVisibility(View.GONE);
                        mStudentEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        // store list
                        SharedPreferencesManager.saveGeneralTypeStudentIdentity(getContext(), new Gson().toJson(output));
                        revertStudentSelectedItem(output.getTypeCategoryList());
                        layoutStudentListView(output.getTypeCategoryList());
                    }

                    layoutStudentIdentityTextView();
                    mContentLayout.setVisibility(View.VISIBLE);
                } else {
                    try {
                        showTipDialog("", resultHttpData.getRtnCode(), resultHttpData.getAction(), (dialog, which) -> {
                            gotoBack();
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // Assigned before super.onResume(), so the value is already set while the base class's
        // resume runs.
        mFireBaseEvent = getActivity().getString(R.string.event_search_normal_id);
        super.onResume();

        getBaseActivity().setTitleText(getActivity().getString(R.string.search_advanced_condition_identity));
        setActionBarBackIcon(false);
        getBaseActivity().setActionBarMenu(R.menu.action_bar_search, menuItemClickListener);
    }
}
