/*
 * Lets the user pick one or more category codes for a single advanced-search condition. The
 * condition is chosen by a type read from DataManager, and the picks are written back into
 * searchDataTemp as an ascending, comma-separated code string plus display text. getCodeCategory
 * supplies the category tree, and initData turns it into the rows in selectedData. initData also
 * builds includeAllArrayList, a flat lookup of every third-level item plus one "all" entry per
 * second-level group. Tapping a row either opens a SearchPickerManager picker, whose callback
 * merges its result with codes kept from other groups, or, while the search bar has text, toggles
 * a matched code directly. After each change updateselectedlist recounts the row badges and the
 * running total from the stored string; the bottom-right button builds the display text and saves,
 * and the bottom-left one clears the type's fields.
 */
package tw.com.ralderio.onehr1.view.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData;
import com.lorderel.api.data.TalentData.search.BaseEntity;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;
import com.lorderel.api.data.TalentPost.SearchAdvResumePost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.ClearEdittext;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.search.advanced_condition.SearchCategoryHandler;
import tw.com.ralderio.onehr1.view.job_manage.BaseSelectAdapter;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.SelectData;
import tw.com.ralderio.onehr1.view.job_manage.PickerConditionManager;

/**
 * searchDataTemp, saveSearchData, gotoBack and the empty-view helpers are inherited, so this class
 * reads and writes the shared search state through its superclass.
 */
public class SearchCategoryFragment extends SearchOptionBaseFragment {
    /**
     * Cached inflated layout; onCreateView inflates only while this is null, so a recreated view
     * hands back the same widgets and their listeners.
     */
    private View view;
    private RecyclerView recyclercategorylist;
    /**
     * Upper limit on stored codes: onCreate raises it to 3 for types 1008, 1003 and 1011, so every
     * other type allows 1. It is shown in the tip and checked before a keyword-mode add.
     */
    private int mMaxCount = 1;
    /**
     * Count of nonzero stored codes, recomputed from scratch by updateselectedlist; mMaxCount
     * minus this is the remaining room handed to the picker.
     */
    private int tradeSelected = 0;
    private BaseSelectAdapter mAdapter;
    private ClearEdittext etsearchbar;
    /**
     * Rows shown by mAdapter; the adapter is built over this same list object, so it is always
     * cleared and refilled in place rather than reassigned.
     */
    private ArrayList<SelectData> selectedData = new ArrayList<>();
    /**
     * First-level entries of the current tree, refilled on each initData; its size also tells
     * updateselectedlist whether the tree itself is empty.
     */
    private ArrayList<FirstCategoryOutput> categorylist = new ArrayList<>();
    /**
     * Second-level groups for type 1008, filled in the same order as the rows, so a tapped row
     * position indexes this list in onClickHandle.
     */
    private ArrayList<SecondCategoryOutput> secondcategorylist = new ArrayList<>();
    /**
     * Keyword matches, rebuilt from includeAllArrayList on every text change and then copied into
     * the rows.
     */
    private ArrayList<ThirdCategoryOutput> thirdCategoryOutputArrayList = new ArrayList<>();
    /**
     * Built once from the tree and kept across view recreation; it serves both keyword matching
     * and turning stored codes into display text on confirm.
     */
    private ArrayList<ThirdCategoryOutput> includeAllArrayList = new ArrayList<>();
    private SearchTypeData searchTypeData;
    /**
     * Static, so one value is shared by every instance; it decides the tree source, the limit and
     * which searchDataTemp fields are read and written.
     */
    private static int type;
    /**
     * Static role value written by the two static lookups at the end; it keeps its last value when
     * SEARCH_POST_DATA is absent.
     */
    private static int jobType;
    TextView tvtip;
    private Integer selectedValue = 0;
    private SearchPickerManager searchPickerManager = new SearchPickerManager();
    private ArrayList<EmpSplitData> empSplitData = new ArrayList<>();
    /**
     * True while the search bar holds text; it switches the rows to matched items and changes how
     * taps and counts are handled.
     */
    private boolean keywordImporting = false;
    /**
     * Reads the type from SEARCH_TYPE; when nothing is stored there, type keeps the static value
     * left by an earlier instance and mMaxCount stays 1.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_TYPE) != null) {
            searchTypeData = (SearchTypeData) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_TYPE);
            type = searchTypeData.getType();
            if (type == 1008 || type == 1003 || type == 1011) {
                mMaxCount = 3;
            }
        }
    }

    /**
     * Inflates only on the first call but runs initView on every call, so the rows, adapter and
     * counts are rebuilt each time the view is created.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(inflater, viewGroup, bundle);
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_search, viewGroup, false);
        }
        initView();
        return view;
    }

    /**
     * Finds the widgets, attaches the keyword watcher once, sets a vertical layout manager and
     * then calls initData, which has to come after recyclercategorylist is found because it
     * attaches the adapter.
     */
    private void initView() {
        tvtip = view.findViewById(R.id.tv_companycategory_tip);
        // The cached view keeps its edit field, so the watcher is added only once.
        if (etsearchbar == null) {
        etsearchbar = view.findViewById(R.id.tv_companycategory_searchbar);
        etsearchbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Non-empty text enters keyword mode: every includeAllArrayList entry whose
            // description contains the text, compared case-sensitively, becomes a row whose id is
            // that entry's code. Empty text leaves keyword mode and rebuilds the category rows the
            // same way initData does.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    keywordImporting = true;
                    thirdCategoryOutputArrayList.clear();
                    for (int i = 0; i < includeAllArrayList.size(); i++) {
                        if (includeAllArrayList.get(i).getDescription().contains(s.toString())) {
                            thirdCategoryOutputArrayList.add(includeAllArrayList.get(i));
                        }
                    }
                    selectedData.clear();
                    for (int i = 0; i < thirdCategoryOutputArrayList.size(); i++) {
                        // Each row starts with a count of 0; updateselectedlist fills in the real
                        // counts right after.
                        selectedData.add(new SelectData(thirdCategoryOutputArrayList.get(i), thirdCategoryOutputArrayList.get(i).getDescription(), thirdCategoryOutputArrayList.get(i).getNo(), 0));
                    }
                } else {
                    keywordImporting = false;
                    selectedData.clear();
                    // Mirrors initData: type 1008 lists second-level groups as rows, every other
                    // type lists first-level entries.
                    if (type == 1008) {
                        for (int i = 0; i < categorylist.size(); i++) {
                            FirstCategoryOutput data = categorylist.get(i);
                            for (int y = 0; y < data.getSecondCategoryOutputList().size(); y++) {
                                SecondCategoryOutput scData = data.getSecondCategoryOutputList().get(y);
                                secondcategorylist.add(scData);
                                selectedData.add(new SelectData(scData, scData.getDescription(), scData.getNo(), 0));
                            }
                        }
                    } else {
                        for (int i = 0; i < categorylist.size(); i++) {
                            selectedData.add(new SelectData(categorylist.get(i), categorylist.get(i).getDescription(), categorylist.get(i).getNo(), 0));
                        }

                    }
                }
                // The adapter learns the mode before the recount, and updateselectedlist ends with
                // notifyDataSetChanged, so one refresh shows both.
                mAdapter.setKeywordImporting(keywordImporting);
                updateselectedlist();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        }
        recyclercategorylist = view.findViewById(R.id.recycler_companycategory_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclercategorylist.setLayoutManager(layoutManager);

        initData();
    }

    /**
     * Returns detached copies, holding only code and description, of every third-level item across
     * the whole tree, in tree order.
     */
    private ArrayList<ThirdCategoryOutput> addToAllList(ArrayList<FirstCategoryOutput> firstCategoryOutputList) {
        ArrayList<ThirdCategoryOutput> thirdCategoryOutputArrayList = new ArrayList<>();
        for (int i = 0; i < firstCategoryOutputList.size(); i++) {
            FirstCategoryOutput firstCategoryOutput = firstCategoryOutputList.get(i);
            for (int i1 = 0; i1 < firstCategoryOutput.getSecondCategoryOutputList().size(); i1++) {
                SecondCategoryOutput secondCategoryOutput = firstCategoryOutput.getSecondCategoryOutputList().get(i1);
                for (int i2 = 0; i2 < secondCategoryOutput.getThirdCategoryOutputList().size(); i2++) {
                    ThirdCategoryOutput item = secondCategoryOutput.getThirdCategoryOutputList().get(i2);
                    ThirdCategoryOutput temp = new ThirdCategoryOutput();
                    temp.setNo(item.getNo());
                    temp.setDescription(item.getDescription());
                    thirdCategoryOutputArrayList.add(temp);
                }
            }
        }
        return thirdCategoryOutputArrayList;
    }

    /**
     * Like addToAllList, but ahead of each group's children it inserts an entry carrying the
     * group's own code and its description followed by the "all" string. For example, a group with
     * two children yields three entries: the group's "all" entry, then child one, then child two.
     */
    private ArrayList<ThirdCategoryOutput> addIncludeAllList(ArrayList<FirstCategoryOutput> firstCategoryOutputList) {
        ArrayList<ThirdCategoryOutput> thirdCategoryOutputArrayList = new ArrayList<>();
        for (int i = 0; i < firstCategoryOutputList.size(); i++) {
            FirstCategoryOutput firstCategoryOutput = firstCategoryOutputList.get(i);
            for (int i1 = 0; i1 < firstCategoryOutput.getSecondCategoryOutputList().size(); i1++) {
                SecondCategoryOutput secondCategoryOutput = firstCategoryOutput.getSecondCategoryOutputList().get(i1);
                // A group without third-level items contributes nothing, not even an "all" entry.
                if(secondCategoryOutput.getThirdCategoryOutputList().size()>0){
                    ThirdCategoryOutput itemInclude = new ThirdCategoryOutput();
                    itemInclude.setNo(secondCategoryOutput.getNo());
                    // Needs the fragment to be attached, since the "all" suffix is read through
                    // the activity.
                    itemInclude.setDescription(secondCategoryOutput.getDescription() + getBaseActivity().getString(R.string.all));
                    thirdCategoryOutputArrayList.add(itemInclude);
                }
                for (int i2 = 0; i2 < secondCategoryOutput.getThirdCategoryOutputList().size(); i2++) {
                    ThirdCategoryOutput item = secondCategoryOutput.getThirdCategoryOutputList().get(i2);
                    ThirdCategoryOutput temp = new ThirdCategoryOutput();
                    temp.setNo(item.getNo());
                    temp.setDescription(item.getDescription());
                    thirdCategoryOutputArrayList.add(temp);
                }
            }
        }
        return thirdCategoryOutputArrayList;
    }

    /**
     * Copies the first-level list into a fresh list and returns an empty list when the source or
     * any link down to the list is null, so callers can loop without null checks.
     */
    private ArrayList<FirstCategoryOutput> generateCategory() {
        ArrayList<FirstCategoryOutput> list = new ArrayList<>();

        CategoryOutput CategoryOutput = getCodeCategory();
        if (CategoryOutput != null && CategoryOutput.getCategoryTCodeOutput() != null && CategoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList() != null) {
            list.addAll(CategoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList());
        }
        return list;
    }


    /**
     * Picks the stored tree by type: 1008 and 1011 read fixed entries, 1003 and 1010 go through
     * the role-based lookups below, and any other type gets null and therefore an empty list.
     */
    private CategoryOutput getCodeCategory() {
        if (type == 1008) {
            return SharedPreferencesManager.getCodeMajorEntity(getContext());
        } else if (type == 1003) {
            return getJobTypeCategoryEntity(getContext());
        } else if (type == 1010) {
            return getExperienceCategoryEntity(getContext());
        } else if (type == 1011) {
            return SharedPreferencesManager.getCodeTradeEntity(getContext());
        } else {
            return null;
        }
    }


    /**
     * Returns the current selection for the type: element 0 is the stored code string. Only type
     * 1010 adds element 1, the experience option key rebuilt from the stored interval and year.
     * Types 1008, 1003 and 1011 return one element, and any other type returns an empty list.
     */
    private ArrayList<String> loadData() {
        ArrayList<String> jobdata = new ArrayList<>();
        if (type == 1008) {
            jobdata.add(searchDataTemp.getStMajorPost());

        } else if (type == 1003) {
            jobdata.add(searchDataTemp.getStJobTypePost());

        } else if (type == 1010) {
            jobdata.add(searchDataTemp.getStExperiencePost());
            // Defaults used when the stored strings are empty; interval 2 falls to the last
            // branch, so nothing stored gives key "0".
            int interval = 2;
            int year = 0;
            if (!searchDataTemp.getStExperiencePostInterval().isEmpty()) {
                interval = Integer.valueOf(searchDataTemp.getStExperiencePostInterval());
            }
            if (!searchDataTemp.getStExperiencePostYear().isEmpty()) {
                year = Integer.valueOf(searchDataTemp.getStExperiencePostYear());
            }
            // Inverse of the key table used when saving. For example, interval 1 with year 6 gives
            // key "4" and interval 0 with year 11 gives "7". Interval 1 with an unlisted year
            // gives "1", and any other combination gives "0".
            if (interval == 0 && year == 11) {
                jobdata.add("7");
            } else if (interval == 1) {
                if (year == 11) {
                    jobdata.add("6");
                } else if (year == 9) {
                    jobdata.add("5");
                } else if (year == 6) {
                    jobdata.add("4");
                } else if (year == 4) {
                    jobdata.add("3");
                } else if (year == 2) {
                    jobdata.add("2");
                } else {
                    jobdata.add("1");
                }
            } else {
                jobdata.add("0");
            }
        } else if (type == 1011) {
            jobdata.add(searchDataTemp.getStFormerPost());

        }
        return jobdata;
    }

    /**
     * Writes the code string and display text into the type's searchDataTemp fields; only type
     * 1010 also takes year and interval, which every other type ignores. Only the confirm button
     * follows this with saveSearchData.
     */
    private void saveData(String post, String show, String year, String interval) {
        if (type == 1008) {
            searchDataTemp.setStMajorPost(post);
            searchDataTemp.setStMajorShow(show);

        } else if (type == 1003) {
            searchDataTemp.setStJobTypePost(post);
            searchDataTemp.setStJobTypeShow(show);

        } else if (type == 1010) {
            searchDataTemp.setStExperienceShow(show);
            searchDataTemp.setStExperiencePost(post);
            searchDataTemp.setStExperiencePostYear(year);
            searchDataTemp.setStExperiencePostInterval(interval);
        } else if (type == 1011) {
            searchDataTemp.setStFormerPost(post);
            searchDataTemp.setStFormerShow(show);
        }
    }


    /**
     * Splits the type's stored code string on commas and parses each non-empty piece, so "" yields
     * an empty list; a piece that is not a number makes Integer.valueOf throw. Unknown types
     * return an empty list.
     */
    private ArrayList<Integer> getSelectedList() {
        ArrayList<Integer> selectedlist = new ArrayList<>();
        if (type == 1008) {
            String selectedstr = (searchDataTemp.getStMajorPost());
            String[] strarray = selectedstr.split(",");
            for (int i = 0; i < strarray.length; i++) {
                String s = strarray[i];
                if (!s.isEmpty()) {
                    selectedlist.add(Integer.valueOf(s));
                }
            }
        } else if (type == 1003) {
            String selectedstr = (searchDataTemp.getStJobTypePost());
            String[] strarray = selectedstr.split(",");
            for (int i = 0; i < strarray.length; i++) {
                String s = strarray[i];
                if (!s.isEmpty()) {
                    selectedlist.add(Integer.valueOf(s));
                }
            }
        } else if (type == 1010) {
            String selectedstr = (searchDataTemp.getStExperiencePost());
            String[] strarray = selectedstr.split(",");
            for (int i = 0; i < strarray.length; i++) {
                String s = strarray[i];
                if (!s.isEmpty()) {
                    selectedlist.add(Integer.valueOf(s));
                }
            }
        } else if (type == 1011) {
            String selectedstr = (searchDataTemp.getStFormerPost());
            String[] strarray = selectedstr.split(",");
            for (int i = 0; i < strarray.length; i++) {
                String s = strarray[i];
                if (!s.isEmpty()) {
                    selectedlist.add(Integer.valueOf(s));
                }
            }
        }

        return selectedlist;
    }

    /**
     * Rebuilds the badges and tradeSelected from the stored codes: each nonzero code adds one to
     * the total and one to the first row that matches it. The counts are reset first, but only
     * when searchDataTemp exists. Afterwards it refreshes the tip and the empty view and notifies
     * the adapter.
     */
    private void updateselectedlist() {
        tradeSelected = 0;
        if (searchDataTemp != null) {
            for (int i = 0; i < selectedData.size(); i++) {
                selectedData.get(i).setSelectedcount(0);
            }
            ArrayList<Integer> selectedlist = new ArrayList<>();
            selectedlist.clear();
            selectedlist.addAll(getSelectedList());
            // A list whose first code is 0 counts as no selection at all, so nothing is tallied.
            if (selectedlist.size() != 0 && selectedlist.get(0) != 0) {
                // In keyword mode a row matches when its id contains the whole code, since the
                // rows are individual items.
                if (keywordImporting) {
                    for (int y = 0; y < selectedlist.size(); y++) {
                        String selectedid = String.valueOf(selectedlist.get(y));
                        if (selectedlist.get(y) != 0) {
                            tradeSelected = tradeSelected + 1;
                            for (int x = 0; x < selectedData.size(); x++) {
                                if (selectedData.get(x).getFirstid().contains(selectedid)) {
                                    selectedData.get(x).setSelectedcount(selectedData.get(x).getSelectedcount() + 1);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    if (type == 1008) {
                        for (int y = 0; y < selectedlist.size(); y++) {
                            String selectedid = String.valueOf(selectedlist.get(y));
                            if (selectedlist.get(y) != 0) {
                                tradeSelected = tradeSelected + 1;
                                for (int x = 0; x < selectedData.size(); x++) {
                                    // Type 1008 rows are groups, so the first four digits are
                                    // compared; for example, a stored 100302 and the row 100300
                                    // share 1003, so that row's count goes up. Ids shorter than
                                    // four characters would make substring throw.
                                    if (selectedData.get(x).getFirstid().substring(0, 4).contains(selectedid.substring(0, 4))) {
                                        selectedData.get(x).setSelectedcount(selectedData.get(x).getSelectedcount() + 1);
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        for (int y = 0; y < selectedlist.size(); y++) {
                            String selectedid = String.valueOf(selectedlist.get(y));
                            if (selectedlist.get(y) != 0) {
                                tradeSelected = tradeSelected + 1;
                                for (int x = 0; x < selectedData.size(); x++) {
                                    // Other rows are first-level entries, so only the first three
                                    // digits are compared; for example, code 100302 counts toward
                                    // the row whose id starts with 100.
                                    if (selectedData.get(x).getFirstid().substring(0, 3).contains(selectedid.substring(0, 3))) {
                                        selectedData.get(x).setSelectedcount(selectedData.get(x).getSelectedcount() + 1);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The tip shows the limit and the current total, for example 3 and 2.
        tvtip.setText(getActivity().getString(R.string.selectedmax_selectednow, mMaxCount, tradeSelected));
        // With rows present the empty view is hidden. Without rows it shows empty_string when the
        // tree itself is empty, and otherwise searchnodata, as when a keyword matches nothing.
        if (mAdapter.getItemCount() > 0) {
            hideEmptyView();
        } else if (categorylist.size() == 0) {
            showEmptyView(view, getBaseActivity().getString(R.string.empty_string));
        } else {
            showEmptyView(view, getBaseActivity().getString(R.string.searchnodata));
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the rows from a fresh tree read, makes a new adapter over selectedData and
     * recounts. For type 1008 the groups are also collected into secondcategorylist in row order,
     * which onClickHandle relies on.
     */
    private void initData() {
        selectedData.clear();
        categorylist.clear();
        secondcategorylist.clear();
        categorylist.addAll(generateCategory());
        // Built only while empty, so it survives recreation; an empty tree leaves it empty, and
        // the build is retried on the next call.
        if(includeAllArrayList.size()==0){
            includeAllArrayList = addIncludeAllList(categorylist);
        }
        if (type == 1008) {
            for (int i = 0; i < categorylist.size(); i++) {
                FirstCategoryOutput data = categorylist.get(i);
                for (int y = 0; y < data.getSecondCategoryOutputList().size(); y++) {
                    SecondCategoryOutput scData = data.getSecondCategoryOutputList().get(y);
                    secondcategorylist.add(scData);
                    selectedData.add(new SelectData(scData, scData.getDescription(), scData.getNo(), 0));
                }
            }
        } else {
            for (int i = 0; i < categorylist.size(); i++) {
                selectedData.add(new SelectData(categorylist.get(i), categorylist.get(i).getDescription(), categorylist.get(i).getNo(), 0));
            }
        }
        // A new adapter is created on each call; the watcher and the click handler reach it
        // through the field, so they always use the latest one.
        mAdapter = new BaseSelectAdapter(getContext(), selectedData, onItemClickListener, getResources().getColor(R.color.job_manager_text_import));
        recyclercategorylist.setAdapter(mAdapter);
        updateselectedlist();
    }

    /**
     * Sets the type's title and reinstalls both bottom-bar buttons each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().setTitleText(getActivity().getString(SearchCategoryHandler.getActionBarTitle(type)));
        setActionBarBackIcon(true);

        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(),getResources().getColor(R.color.btn_text_color_FF));
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(),getResources().getColor(R.color.btn_text_color_FF));
        // Confirm acts only when SEARCH_DATA is present. It looks up each stored code in
        // includeAllArrayList, joins the descriptions it finds with " | " and skips codes that
        // have no entry. For type 1010 it then appends a line of experience text, and finally it
        // saves, calls saveSearchData and goes back.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.confirmcondition), view -> {
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_DATA) != null) {
                String xselectedstring = loadData().get(0);
                String[] xstrarray = xselectedstring.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                ArrayList<String> selectedlist = new ArrayList<>();
                for (int x = 0; x < xstrarray.length; x++) {
                    String xselected = xstrarray[x];
                    if (!xselected.isEmpty()) {
                        selectedlist.add(xselected);
                    }
                }
                for (int i = 0; i < selectedlist.size(); i++) {
                    String selectedID = selectedlist.get(i);
                    for (int y = 0; y < includeAllArrayList.size(); y++) {
                        if (selectedID.equals(includeAllArrayList.get(y).getNo())) {
                            if (stringBuilder.length() > 0) {
                                stringBuilder.append(" | ");
                            }
                            stringBuilder.append(includeAllArrayList.get(y).getDescription());
                            break;
                        }
                    }
                }

                String postInterval = "";
                String postYear = "";
                // The experience line is added only when at least one code found a description;
                // otherwise postYear and postInterval stay empty and are saved that way.
                if (loadData().size() > 1 && !stringBuilder.toString().isEmpty()) {
                    String selectedstr = loadData().get(1);
                    stringBuilder.append("\n");
                    // Each option key maps to an (interval, year) pair, the inverse of loadData;
                    // for example, key "4" gives interval 1 and year 6. Any other key, including
                    // "0", gives interval 2 and year 0 along with the search_high_education_1
                    // text.
                    if (selectedstr.equals("1")) { //半年以上
                        stringBuilder.append(getContext().getString(R.string.dialog_work_experience_half_year));
                        postInterval = "1";
                        postYear = "1";
                    } else if (selectedstr.equals("2")) { //1年以上
                        stringBuilder.append(getContext().getString(R.string.dialog_work_experience_one_year));
                        postInterval = "1";
                        postYear = "2";
                    } else if (selectedstr.equals("3")) { //2年以上
                        stringBuilder.append(getContext().getString(R.string.dialog_work_experience_twe_year));
                        postInterval = "1";
                        postYear = "4";
                    } else if (selectedstr.equals("4")) { //5年以上
                        stringBuilder.append(getContext().getString(R.string.dialog_work_experience_five_year));
                        postInterval = "1";
                        postYear = "6";
                    } else if (selectedstr.equals("5")) {//8年以上
                        stringBuilder.append(getContext().getString(R.string.dialog_work_experience_eight_year));
                        postInterval = "1";
                        postYear = "9";
                    } else if (selectedstr.equals("6")) { //10年以上
                        stringBuilder.append(getContext().getString(R.string.dialog_work_experience_ten_year));
                        postInterval = "1";
                        postYear = "11";
                    } else if (selectedstr.equals("7")) { //10年以上含10年
                        stringBuilder.append(getContext().getString(R.string.dialog_work_experience_ten_up_year));
                        postInterval = "0";
                        postYear = "11";
                    } else {
                        stringBuilder.append(getContext().getString(R.string.search_high_education_1));
                        postInterval = "2";
                        postYear = "0";
                    }
                }
                // The code string is saved back unchanged; only the display text and, for type
                // 1010, the year and interval are new.
                saveData(loadData().get(0), stringBuilder.toString(), postYear, postInterval);
                saveSearchData();
                gotoBack();
            }
        });
        // Clears the type's fields in searchDataTemp without calling saveSearchData, then recounts
        // so the badges and the tip drop to zero.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, getActivity().getString(R.string.selectedagain), view -> {

            if (type == 1008) {
                searchDataTemp.setStMajorPost("");
                searchDataTemp.setStMajorShow("");
            } else if (type == 1003) {
                searchDataTemp.setStJobTypePost("");
                searchDataTemp.setStJobTypeShow("");
            } else if (type == 1010) {
                searchDataTemp.setStExperienceShow("");
                searchDataTemp.setStExperiencePost("");
                searchDataTemp.setStExperiencePostYear("");
                searchDataTemp.setStExperiencePostInterval("");
            } else if (type == 1011) {
                searchDataTemp.setStFormerPost("");
                searchDataTemp.setStFormerShow("");
            }
            updateselectedlist();
        });
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);
    }
    /**
     * Row taps: position indexes selectedData and, for type 1008 outside keyword mode,
     * secondcategorylist as well.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onUpdateNextPage() {

        }

        @Override
        public void onClickHandle(int position) {

            if (keywordImporting) {
                if (type == 1010) {
                    // The tapped code is parked in DataManager so the picker callback can read it
                    // back after the picker closes.
                    DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCH_EXPERIENCE_KEYWORDSEARCH, selectedData.get(position).getFirstid());
                    //已經有的資料勾起來
                    ArrayList<String> result = new ArrayList<>();
                    // A row that is already counted preselects the stored experience key in the
                    // picker.
                    if (selectedData.get(position).getSelectedcount() == 1) {
                        result.add(loadData().get(1));
                    }
                    searchPickerManager.setPickerShow(getBaseActivity(), getContext(), SearchPickerManager.SEARCH_EXPERIENCE_YEAR, result, new PickerConditionManager.OnDataCallBackListener() {
                        @Override
                        public void checkSuccess(ArrayList<HashMap<String, TabOutPutData>> result) {
                            if (result.size() > 0) {

                                Iterator iterator = result.get(0).keySet().iterator();
                                String key;
                                String postYear = "";
                                String postInterval = "";
                                while (iterator.hasNext()) {
                                    key = (String) iterator.next();
                                    // If several keys come back selected, the last one in map
                                    // iteration order decides interval and year.
                                    if (result.get(0).get(key).getSelected() == 1) {
                                        if (key.equals("1")) { //半年以上
                                            postInterval = "1";
                                            postYear = "1";
                                        } else if (key.equals("2")) { //1年以上
                                            postInterval = "1";
                                            postYear = "2";
                                        } else if (key.equals("3")) { //2年以上
                                            postInterval = "1";
                                            postYear = "4";
                                        } else if (key.equals("4")) { //5年以上
                                            postInterval = "1";
                                            postYear = "6";
                                        } else if (key.equals("5")) {//8年以上
                                            postInterval = "1";
                                            postYear = "9";
                                        } else if (key.equals("6")) { //10年以上
                                            postInterval = "1";
                                            postYear = "11";
                                        } else if (key.equals("7")) { //10年以上含10年
                                            postInterval = "0";
                                            postYear = "11";
                                        } else {
                                            postInterval = "2";
                                            postYear = "0";
                                        }
                                    }
                                }
                                StringBuilder stringBuilder = new StringBuilder();
                                if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_EXPERIENCE_KEYWORDSEARCH) != null) {
                                    stringBuilder.append((String) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCH_EXPERIENCE_KEYWORDSEARCH));
                                }
                                // The whole stored code string is replaced by the single tapped
                                // code, so in this mode type 1010 keeps at most one code.
                                saveData(stringBuilder.toString(), "", postYear, postInterval);
                                updateselectedlist();
                            }
                        }
                    });
                } else {
                    // Other types toggle the tapped item directly: a row with count 0 is added,
                    // and a counted row is removed.
                    StringBuilder stringBuilder = new StringBuilder();
                    ArrayList<Integer> selectedlist = new ArrayList<>();
                    if (selectedData.get(position).getSelectedcount() == 0) {
                        String xselectedstring = loadData().get(0);
                        String[] xstrarray = xselectedstring.split(",");
                        ArrayList<String> beforeselectedlist = new ArrayList<>();
                        for (int x = 0; x < xstrarray.length; x++) {
                            String xselected = xstrarray[x];
                            if (!xselected.isEmpty()) {
                                beforeselectedlist.add(xselected);
                            }
                        }
                        // parentID is the row's four-digit group prefix; ids are expected to be
                        // six characters long, as this and the substrings below assume.
                        String parentID = selectedData.get(position).getFirstid().substring(0, 4);
                        // The limit check runs before anything is saved, so when the selection is
                        // full the dialog appears and the stored string is left untouched.
                        if (tradeSelected >= mMaxCount) {
                            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_tip), getActivity().getString(R.string.dialog_maxCount, mMaxCount), getActivity().getString(R.string.btn_exit), (dialog, which) -> {

                            });
                            return;
                        }
                        //選了子項目時移除同類的「全部」(xxxx00),選了「全部」時移除同類所有子項目
                        if (!selectedData.get(position).getFirstid().substring(4, 6).equals("00")) {
                            // For example, tapping 100302 drops a stored 100300, while tapping
                            // 100300 drops every stored code that contains 1003.
                            String defValue = parentID + "00";
                            for (int x = 0; x < beforeselectedlist.size(); x++) {
                                if (!beforeselectedlist.get(x).equals(defValue)) {
                                    selectedlist.add(Integer.valueOf(beforeselectedlist.get(x)));
                                }
                            }

                        } else {
                            for (int x = 0; x < beforeselectedlist.size(); x++) {
                                if (!beforeselectedlist.get(x).contains(parentID)) {
                                    selectedlist.add(Integer.valueOf(beforeselectedlist.get(x)));
                                }
                            }
                        }
                        // Sorting keeps the stored string ascending, for example 100300,200105.
                        selectedlist.add(Integer.valueOf(selectedData.get(position).getFirstid()));
                        Collections.sort(selectedlist);
                    } else {
                        String selectedstr = (loadData().get(0));
                        String[] strarray = selectedstr.split(",");
                        for (int s = 0; s < strarray.length; s++) {
                            if (!strarray[s].isEmpty()) {
                                selectedlist.add(Integer.valueOf(strarray[s]));
                            }
                        }
                        // remove(Integer) removes the first equal value rather than the element at
                        // an index.
                        selectedlist.remove(Integer.valueOf(selectedData.get(position).getFirstid()));
                        Collections.sort(selectedlist);
                    }

                    for (int i = 0; i < selectedlist.size(); i++) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(selectedlist.get(i));
                    }
                    // The display text is blanked here, because confirm rebuilds it from the
                    // codes; the updateselectedlist at the end of onClickHandle recounts.
                    saveData(stringBuilder.toString(), "", "", "");
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                // Outside keyword mode the tapped row opens a picker. The stored codes are split
                // into those this picker will show again and those kept from other groups.
                ArrayList<BaseEntity> baseEntityList = new ArrayList<>();
                ArrayList<SecondCategoryOutput> secondcategorylistTemp = new ArrayList<>();
                // Picker preselection: element 0 is the stored codes with "all" rewritten to 99;
                // for type 1010, element 1 is the experience key.
                ArrayList<String> beforeselectedlist = new ArrayList<>();
                // Starts as every stored code; codes that belong to this picker are removed below,
                // so what remains is carried over unchanged.
                ArrayList<Integer> afterselectedlist = new ArrayList<>();
                ArrayList<Integer> beforeintselectedlist = new ArrayList<>();
                afterselectedlist.clear();
                //工作經驗只帶入同一大類的已選資料
                if (loadData() != null && loadData().size() > 0
                        && !(type == 1010 && !loadData().get(0).isEmpty()
                        && !selectedData.get(position).getFirstid().contains(loadData().get(0).substring(0, 3)))) {
                    // Reached unless the type is 1010, a code is stored and the tapped row's id
                    // lacks the first three digits of the stored string. In that case the picker
                    // opens empty and its result replaces the old code.
                    String xselectedstring = loadData().get(0);
                    String[] xstrarray = xselectedstring.split(",");
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int x = 0; x < xstrarray.length; x++) {
                        String xselected = xstrarray[x];
                        if (!xselected.isEmpty()) {
                            //「全部」在選單中以xxxx99表示
                            if (xselected.substring(4, 6).equals("00")) {
                                // For example, a stored 100300 becomes 100399 for the picker.
                                xselected = xselected.substring(0, 4) + "99";
                            }
                            if (stringBuilder.length() > 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(xselected);
                            // Both lists receive the rewritten code, so later comparisons and the
                            // carried-over list use the 99 form.
                            beforeintselectedlist.add(Integer.valueOf(xselected));
                            afterselectedlist.add(Integer.valueOf(xselected));
                        }
                    }
                    beforeselectedlist.add(stringBuilder.toString());
                    if (loadData().size() > 1) {
                        beforeselectedlist.add(loadData().get(1));
                    }
                }
                // Type 1008: the tapped row is a single group, so the entries are its "all" item
                // (group prefix plus 99) followed by its children.
                if (type == 1008) {

                    ThirdCategoryOutput baseEntityInclude = new ThirdCategoryOutput();
                    // Indexing secondcategorylist by row position holds because, outside keyword
                    // mode, the type 1008 rows were built in that list's order.
                    baseEntityInclude.setNo(secondcategorylist.get(position).getNo().substring(0, 4) + "99");
                    baseEntityInclude.setDescription(secondcategorylist.get(position).getDescription() + getActivity().getString(R.string.all));
                    baseEntityList.add(baseEntityInclude);
                    baseEntityList.addAll(secondcategorylist.get(position).getThirdCategoryOutputList());
                    // Any stored code equal to an entry code is dropped from afterselectedlist,
                    // since the picker result will supply it again if it is still chosen.
                    for (int i = 0; i < baseEntityList.size(); i++) {
                        ThirdCategoryOutput data = (ThirdCategoryOutput) baseEntityList.get(i);
                        for (int y = 0; y < beforeintselectedlist.size(); y++) {
                            if (beforeintselectedlist.get(y) != 0) {
                                if (beforeintselectedlist.get(y).toString().equals(data.getNo())) {
                                    afterselectedlist.remove(beforeintselectedlist.get(y));
                                }
                            }
                        }
                    }
                } else {
                    // Other types: the tapped row is a first-level entry and the picker receives
                    // its groups. Each group's "all" item and children are built here only to
                    // prune afterselectedlist in the same way.
                    baseEntityList.addAll(categorylist.get(position).getSecondCategoryOutputList());
                    secondcategorylistTemp.addAll(categorylist.get(position).getSecondCategoryOutputList());
                    for (int x = 0; x < secondcategorylistTemp.size(); x++) {
                        ArrayList<BaseEntity> baseEntities = new ArrayList<>();
                        baseEntities.clear();
                        ThirdCategoryOutput baseEntityInclude = new ThirdCategoryOutput();
                        baseEntityInclude.setNo(secondcategorylistTemp.get(x).getNo().substring(0, 4) + "99");
                        baseEntityInclude.setDescription(secondcategorylistTemp.get(x).getDescription() + getActivity().getString(R.string.all));
                        baseEntities.add(baseEntityInclude);
                        baseEntities.addAll(secondcategorylistTemp.get(x).getThirdCategoryOutputList());
                        for (int z = 0; z < baseEntities.size(); z++) {
                            for (int y = 0; y < beforeintselectedlist.size(); y++) {
                                if (beforeintselectedlist.get(y) != 0) {
                                    if (beforeintselectedlist.get(y).toString().equals(baseEntities.get(z).getNo())) {
                                        afterselectedlist.remove(beforeintselectedlist.get(y));
                                    }
                                }
                            }
                        }
                    }

                }

                // The picker is told how many more codes may be chosen, mMaxCount minus
                // tradeSelected.
                searchPickerManager.setPickerShow(getBaseActivity(), getContext(), type, (mMaxCount - tradeSelected), beforeselectedlist, baseEntityList, new PickerConditionManager.OnDataCallBackListener() {
                    @Override
                    public void checkSuccess(ArrayList<HashMap<String, TabOutPutData>> result) {
                        if (result.size() > 0) {
                            ArrayList<String> selectedlist = new ArrayList<>();
                            HashMap<String, TabOutPutData> tabOutPutDataHashMap = result.get(0);
                            Iterator iterator = tabOutPutDataHashMap.keySet().iterator();
                            while (iterator.hasNext()) {
                                String key = (String) iterator.next();
                                // Keeps the picked keys except those ending in 00.
                                if (tabOutPutDataHashMap.get(key).getSelected() == 1 && !tabOutPutDataHashMap.get(key).getKey().substring(4, 6).equals("00")) {
                                    selectedlist.add(tabOutPutDataHashMap.get(key).getKey());
                                }
                            }
                            // Zero codes are dropped; i-- keeps the index on the element that
                            // shifted into the removed slot.
                            for (int i = 0; i < afterselectedlist.size(); i++) {
                                if (afterselectedlist.get(i) == 0) {
                                    afterselectedlist.remove(i);
                                    i--;
                                }
                            }
                            for (int i = 0; i < selectedlist.size(); i++) {
                                // Picker "all" keys ending in 99 are stored back with 00, for
                                // example 100399 becomes 100300.
                                if (selectedlist.get(i).substring(4, 6).equals("99")) {
                                    String temp = selectedlist.get(i).substring(0, 4) + "00";
                                    afterselectedlist.add(Integer.valueOf(temp));
                                } else {
                                    afterselectedlist.add(Integer.valueOf(selectedlist.get(i)));
                                }
                            }
                            ArrayList<Integer> selectedlistasc = new ArrayList<>();
                            selectedlistasc.clear();
                            // A second pass converts carried-over codes that still end in 99, so
                            // nothing ending in 99 reaches the stored string.
                            for (int i = 0; i < afterselectedlist.size(); i++) {
                                if (String.valueOf(afterselectedlist.get(i)).substring(4, 6).equals("99")) {
                                    selectedlistasc.add(Integer.valueOf(String.valueOf(afterselectedlist.get(i)).substring(0, 4) + "00"));
                                } else {
                                    selectedlistasc.add(afterselectedlist.get(i));
                                }
                            }
                            // Sorting before the join keeps the stored string ascending, matching
                            // the keyword-mode path.
                            Collections.sort(selectedlistasc);
                            StringBuilder stringBuilder = new StringBuilder();
                            for (Integer i : selectedlistasc) {
                                if (stringBuilder.length() > 0) {
                                    stringBuilder.append(",");
                                }
                                stringBuilder.append(i);

                            }

                            String postYear = "";
                            String postInterval = "";
                            if (type == 1010) {
                                // For type 1010 the picker also returns a second map holding the
                                // experience option; the same key table gives interval and year,
                                // which stay empty if nothing is selected.
                                HashMap<String, TabOutPutData> tabOutPutDataHashMapExp = result.get(1);
                                Iterator iteratorExp = tabOutPutDataHashMapExp.keySet().iterator();
                                String key;
                                while (iteratorExp.hasNext()) {
                                    key = (String) iteratorExp.next();
                                    if (tabOutPutDataHashMapExp.get(key).getSelected() == 1) {
                                        if (key.equals("1")) { //半年以上
                                            postInterval = "1";
                                            postYear = "1";
                                        } else if (key.equals("2")) { //1年以上
                                            postInterval = "1";
                                            postYear = "2";
                                        } else if (key.equals("3")) { //2年以上
                                            postInterval = "1";
                                            postYear = "4";
                                        } else if (key.equals("4")) { //5年以上
                                            postInterval = "1";
                                            postYear = "6";
                                        } else if (key.equals("5")) {//8年以上
                                            postInterval = "1";
                                            postYear = "9";
                                        } else if (key.equals("6")) { //10年以上
                                            postInterval = "1";
                                            postYear = "11";
                                        } else if (key.equals("7")) { //10年以上含10年
                                            postInterval = "0";
                                            postYear = "11";
                                        } else {
                                            postInterval = "2";
                                            postYear = "0";
                                        }
                                    }
                                }
                            }
                            // Replaces the whole stored code string with the picker result merged
                            // with the codes carried over from other groups.
                            saveData(stringBuilder.toString(), "", postYear, postInterval);
                            updateselectedlist();
                        }
                    }
                });
            }
            // Runs on every tap, before any picker result arrives; the picker callbacks recount
            // again after they save.
            updateselectedlist();
        }
    };

    /**
     * Chooses the tree for type 1003. When isJobNeedVerify is set, the verify-company tree is
     * returned whatever the role. Otherwise the first role flag among 1, 2, 4 and 16 that
     * Utils.checkNumberHasValue finds picks the tree, with getCodeDutyNMEntity as the fallback.
     */
    public static CategoryOutput getJobTypeCategoryEntity(Context context) {
        if (DataManager.getInstance(context).getData(DataManagerKey.SEARCH_POST_DATA) != null) {
            jobType = ((SearchAdvResumePost) DataManager.getInstance(context).getData(DataManagerKey.SEARCH_POST_DATA)).getTRole();
        }
        Integer jobtype = jobType;

        if (HROnePermissionsManager.getInstance().isJobNeedVerify()) {
            return SharedPreferencesManager.getCodeDutyEntityForVerifyCompany(context);
        }

        if (Utils.checkNumberHasValue(jobtype, 1)) {
            return SharedPreferencesManager.getCodeDutyNMEntity(context);
        } else if (Utils.checkNumberHasValue(jobtype, 2)) {
            return SharedPreferencesManager.getCodeDutyPTEntity(context);
        } else if (Utils.checkNumberHasValue(jobtype, 4)) {
            return SharedPreferencesManager.getCodeDutySTEntity(context);
        } else if (Utils.checkNumberHasValue(jobtype, 16)) {
            return SharedPreferencesManager.getCodeDutyHLEntity(context);
        } else {
            return SharedPreferencesManager.getCodeDutyNMEntity(context);
        }
    }

    /**
     * Uses the same role source but switches on the exact value: 2, 4 and 16 pick their trees, and
     * any other value, such as 6, falls to getCodeDutyNMEntity. The verify setting is not
     * consulted here.
     */
    public static CategoryOutput getExperienceCategoryEntity(Context context) {
        if (DataManager.getInstance(context).getData(DataManagerKey.SEARCH_POST_DATA) != null) {
            jobType = ((SearchAdvResumePost) DataManager.getInstance(context).getData(DataManagerKey.SEARCH_POST_DATA)).getTRole();
        }
        Integer jobtype = Integer.valueOf(jobType);
        switch (jobtype) {
            case 2: {
                return SharedPreferencesManager.getCodeDutyPTEntity(context);
            }

            case 4: {
                return SharedPreferencesManager.getCodeDutySTEntity(context);
            }

            case 16: {
                return SharedPreferencesManager.getCodeDutyHLEntity(context);
            }

            default: {
                return SharedPreferencesManager.getCodeDutyNMEntity(context);
            }
        }
    }
}
