/*
 * Builds and shows a tabbed picker dialog for one search condition at a time. The public
 * setPickerShow overloads hide the soft keyboard and pass control to checktype. checktype picks a
 * branch by the int type constant, fills the listDataHashMap field and the tabInfos list from
 * cached category data or the caller's datas list, and preselects entries from the caller's
 * defaultData strings. setDataforPicker attaches the tabs to a DialogMultiPickerView, checks age
 * ranges and reports the chosen tabs to the caller's OnDataCallBackListener. The pickerClicked
 * flag blocks a second dialog until the current one finishes, and checkSelected rolls child
 * selections up into parent entries using the same map.
 */
package tw.com.ralderio.onehr1.view.search;

import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.MultiPicker.DialogMultiPickerView;
import com.lorderel.CustomLib.view.MultiPicker.KeyboardData;
import com.lorderel.CustomLib.view.MultiPicker.MultiListData;
import com.lorderel.CustomLib.view.MultiPicker.MultiPickerListType;
import com.lorderel.CustomLib.view.MultiPicker.MultiPickerType;
import com.lorderel.CustomLib.view.MultiPicker.TabInfo;
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData;
import com.lorderel.api.data.TalentData.TypeCategory;
import com.lorderel.api.data.TalentData.TypeOutput;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;
import com.lorderel.api.data.TalentPost.SearchLayoutOutput;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;
import tw.com.ralderio.onehr1.view.job_manage.PickerConditionManager;

public class SearchPickerManager {

    /**
     * Picker type codes that callers pass as type; checktype compares against them with ==, and
     * the dialog callback reads SEARCH_AGE to decide whether age validation applies.
     */
    public static int JOBPROPERTY = 1001;
    public static int JOBCODEPROPERTY = 1002;
    public static int JOBCATEGORY = 1003;
    public static int WORKAREA = 1004;
    public static int SEARCH_AGE = 1005;
    public static int SEARCH_SEX = 1006;
    public static int SEARCH_IDENTIDY = 1007;
    public static int SEARCH_MAJOR = 1008;
    public static int SEARCH_LIVEAREA = 1009;
    public static int SEARCH_EXPERIENCE = 1010;
    public static int SEARCH_FORMER = 1011;
    public static int SEARCH_SAMEMEETS = 1012;
    public static int SEARCH_EXPERIENCE_YEAR = 1013;

    /**
     * Sentinel maxCount meaning no limit was given; the short setPickerShow overload passes it,
     * and the category branch skips setListMaxCount when it sees this value.
     */
    private int NULL_COUNT = -1;

    /**
     * Flat map of every entry in the current picker, keyed by entry id, with parents listing their
     * children's ids as next keys. checktype replaces it at the start of each build, and
     * checkSelected reads this field, so roll-up only sees entries of the picker being built.
     */
    HashMap<String, MultiListData> listDataHashMap = new HashMap<String, MultiListData>();
    /**
     * Map for the second, years-of-experience tab that only the SEARCH_EXPERIENCE branch fills; it
     * is created once with the instance rather than per build.
     */
    HashMap<String, MultiListData> listDataHashMap1 = new HashMap<>();
    /**
     * Tab list handed whole to setDataforPicker; it is cleared at the start of each build so tabs
     * from an earlier type do not remain.
     */
    ArrayList<TabInfo> tabInfos = new ArrayList<>();

    /**
     * Re-entry guard: set when a build starts and reset by a successful callback, the receive-all
     * button, OnDismiss, or a list picker that ended up with no entries, so taps made while a
     * dialog is open are ignored.
     */
    private boolean pickerClicked = false;
    /**
     * Created anew for each build; the age branch's button lambdas read this field, so they reach
     * the dialog that is currently showing.
     */
    private DialogMultiPickerView dialogMultiPickerView;
    /**
     * Number shown in the dialog_maxCount message when the picker reports too many choices; only
     * the area, category and major branches set it, so other types reuse whatever value was set
     * before.
     */
    int SelectCount = 0;


    /**
     * Builds the tabs for one picker type and shows the dialog. defaultData must be non-null,
     * because most branches call size() on it. datas must hold SecondCategoryOutput items for the
     * category types and ThirdCategoryOutput items for SEARCH_MAJOR. tabInfo carries the area,
     * category, major and minimum-age tabs, and tabInfo1 carries the single-list tabs and the
     * maximum-age tab.
     */
    private void checktype(final BaseActivity mActivity, final Context context, final int type, final int maxCount, ArrayList<String> defaultData, ArrayList<?> datas,
                          final PickerConditionManager.OnDataCallBackListener onDataCallBackListener) {

        // Returns without effect while a previous dialog is still open, so repeated taps cannot
        // stack dialogs.
        if (pickerClicked == false) {
            pickerClicked = true;
            dialogMultiPickerView = new DialogMultiPickerView(context);

            DecimalFormat decim = new DecimalFormat("#,###");

            tabInfos.clear();
            TabInfo tabInfo = new TabInfo();
            TabInfo tabInfo1 = new TabInfo();
            TabInfo tabInfo2 = new TabInfo();

            ArrayList<String> tabKeyList = new ArrayList<>();
            ArrayList<String> tabKeyList1 = new ArrayList<>();
            ArrayList<String> tabKeyList2 = new ArrayList<>();
            KeyboardData keyboardData = new KeyboardData();
            KeyboardData keyboardData1 = new KeyboardData();
            KeyboardData keyboardData2 = new KeyboardData();

            // A fresh map per build keeps entries of the previous type out of this picker, and
            // checkSelected below works on this new map.
            listDataHashMap = new HashMap<>();

            // Work-status picker: one entry per general type category, where categories 2 and 4
            // get child lists from the search layout's part-time and work-study strings.
            // defaultData slot 0 holds the category value, slot 1 the part-time value and slot 2
            // the work-study value, each tested with Utils.checkNumberHasValue.
            if (type == JOBPROPERTY) {
                TypeOutput typeOutput = SharedPreferencesManager.getGeneralTypeCategoryTypeOutput(context);
                Object searchLayoutData = DataManager.getInstance(context).getData(DataManagerKey.SEARCHLAYOUT);
                ArrayList<EmpSplitData> partTimes = new ArrayList<>();
                ArrayList<EmpSplitData> workStudys = new ArrayList<>();

                // Without a cached SearchLayoutOutput both child lists stay empty, so categories 2
                // and 4 receive only their leading no-matter child.
                if (searchLayoutData != null && SearchLayoutOutput.class.isInstance(searchLayoutData)) {
                    SearchLayoutOutput searchLayoutOutput = (SearchLayoutOutput) searchLayoutData;
                    if(searchLayoutOutput.getPartTimes() != null && searchLayoutOutput.getPartTimes().size()>0){
                        partTimes = string2Empsplitdata(searchLayoutOutput.getPartTimes());
                    }
                    if(searchLayoutOutput.getWorkStudys() != null && searchLayoutOutput.getWorkStudys().size()>0){
                        workStudys = string2Empsplitdata(searchLayoutOutput.getWorkStudys());
                    }
                }




                // getTypeCategoryList() must be non-null here; unlike the identity branch, this
                // loop has no empty-list guard.
                for (int i = 0; i < typeOutput.getTypeCategoryList().size(); i++) {
                    TypeCategory typeCategory = typeOutput.getTypeCategoryList().get(i);
                    ArrayList<String> nextKey = new ArrayList<>();
                    // Part-time children carry ids built by string2Empsplitdata with a "10"
                    // prefix, and substring(2) strips it back off before the check. Example: "3_x"
                    // becomes id "103", and slot 1 is checked against 3.
                    if (typeCategory.getValue() == 2) {
                        for (EmpSplitData s : partTimes) {
                            MultiListData multiListData = new MultiListData();
                            String DataNum = String.valueOf(s.getDatanum());
                            multiListData.setlistData(DataNum, s.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);
                            try {
                                // A non-numeric slot or id throws NumberFormatException inside
                                // Integer.valueOf; the catch leaves that child unselected and the
                                // loop continues with the next one.
                                if (defaultData.size() > 1 && Integer.valueOf(defaultData.get(1)) != 0 && Utils.checkNumberHasValue(Integer.valueOf(defaultData.get(1)), Integer.valueOf(DataNum.substring(2)))) {
                                    multiListData.setSelected(1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            nextKey.add(DataNum);
                            listDataHashMap.put(DataNum, multiListData);
                        }
                        // Fixed id 992 for the part-time no-matter child; inserting it at index 0
                        // of nextKey shows it first in the child list.
                        EmpSplitData empSplitData = new EmpSplitData(992, context.getString(R.string.no_matter));
                        String DataNum = String.valueOf(empSplitData.getDatanum());
                        MultiListData multiListData = new MultiListData();
                        multiListData.setlistData(DataNum, empSplitData.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);
                        multiListData.setmNotMatterPosition(true);
                        nextKey.add(0, DataNum);

                        // Selected when slot 1 is 0 and either slot 0 is not 23 and contains
                        // category 2, or slot 0 is 23 and slot 2 is non-zero. defaultData needs at
                        // least three entries for this check.
                        if (defaultData.size() > 2 && Integer.valueOf(defaultData.get(1)) == 0 && ((Integer.valueOf(defaultData.get(0)) != 23 && Utils.checkNumberHasValue(Integer.valueOf(defaultData.get(0)), 2)) ||
                                (Integer.valueOf(defaultData.get(0)) == 23 && Integer.valueOf(defaultData.get(2)) != 0))) {
                            multiListData.setSelected(1);
                        }
                        listDataHashMap.put(String.valueOf(empSplitData.getDatanum()), multiListData);

                    } else if (typeCategory.getValue() == 4) {
                        // Work-study children mirror the part-time block above, but check against
                        // slot 2 and use the fixed no-matter id 994.
                        for (EmpSplitData s : workStudys) {
                            MultiListData multiListData = new MultiListData();
                            String DataNum = String.valueOf(s.getDatanum());
                            multiListData.setlistData(DataNum, s.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);
                            try {
                                if (defaultData.size() > 2 && Integer.valueOf(defaultData.get(2)) != 0 && Utils.checkNumberHasValue(Integer.valueOf(defaultData.get(2)), Integer.valueOf(DataNum.substring(2)))) {
                                    multiListData.setSelected(1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            nextKey.add(DataNum);
                            listDataHashMap.put(DataNum, multiListData);
                        }
                        EmpSplitData empSplitData = new EmpSplitData(994, context.getString(R.string.no_matter));
                        String DataNum = String.valueOf(empSplitData.getDatanum());
                        MultiListData multiListData = new MultiListData();
                        multiListData.setlistData(DataNum, empSplitData.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);
                        multiListData.setmNotMatterPosition(true);
                        nextKey.add(0, DataNum);

                        // Selected when slot 2 is 0 and either slot 0 is not 23 and contains
                        // category 4, or slot 0 is 23 and slot 1 is non-zero.
                        if (defaultData.size() > 2 && Integer.valueOf(defaultData.get(2)) == 0 && ((Integer.valueOf(defaultData.get(0)) != 23 && Utils.checkNumberHasValue(Integer.valueOf(defaultData.get(0)), 4)) ||
                                (Integer.valueOf(defaultData.get(0)) == 23 && Integer.valueOf(defaultData.get(1)) != 0))) {
                            multiListData.setSelected(1);
                        }
                        listDataHashMap.put(String.valueOf(empSplitData.getDatanum()), multiListData);
                    }



                    // Top-level entry for the category; nextKey is empty for every category except
                    // 2 and 4, and an empty list rather than null is what the roll-up loop below
                    // calls size() on.
                    MultiListData multiListData = new MultiListData();
                    multiListData.setlistData(String.valueOf(typeCategory.getValue()), typeCategory.getKey(), 0, nextKey, MultiPickerListType.TYPE_LIST_MULTIPLE);
                    tabKeyList.add(String.valueOf(typeCategory.getValue()));
                    if (defaultData.size() > 0) {
                        // The value "23" is excluded from the per-category check and is handled
                        // once after the loop.
                        if (!defaultData.get(0).equals("23")) {
                            if (Utils.checkNumberHasValue(Integer.valueOf(defaultData.get(0)), typeCategory.getValue())) {
                                multiListData.setSelected(1);
                            }
                        }
                    }
                    listDataHashMap.put(String.valueOf(typeCategory.getValue()), multiListData);
                }

                // With exactly four categories a leading "0" no-matter entry, labelled with
                // R.string.search_sex_1, is added; with any other count there is no "0" entry,
                // which is why the lookups below test for null.
                if (typeOutput.getTypeCategoryList().size() == 4) {
                    MultiListData multiListData = new MultiListData();
                    multiListData.setlistData("0", mActivity.getString(R.string.search_sex_1), 0, new ArrayList<>(), MultiPickerListType.TYPE_LIST_MULTIPLE);
                    multiListData.setmNotMatterPosition(true);
                    tabKeyList.add(0, "0");
                    listDataHashMap.put("0", multiListData);
                }

                // With no defaults, only the "0" entry starts selected, and only if it exists.
                if (defaultData.size() == 0) {
                    if (listDataHashMap.get("0") != null) {
                        listDataHashMap.get("0").setSelected(1);
                    }
                } else {
                    if (defaultData.get(0).equals("23")) {
                        //判空
                        if (defaultData.size() > 1 && !defaultData.get(1).equals("0") || defaultData.size() > 2 && !defaultData.get(2).equals("0")) {
                            // A non-zero slot 1 or slot 2 marks categories 1, 2, 4 and 16, each
                            // only if present; otherwise only the "0" entry is marked.
                            if (listDataHashMap.get("1") != null) {
                                listDataHashMap.get("1").setSelected(1);
                            }
                            if (listDataHashMap.get("2") != null) {
                                listDataHashMap.get("2").setSelected(1);
                            }
                            if (listDataHashMap.get("4") != null) {
                                listDataHashMap.get("4").setSelected(1);
                            }
                            if (listDataHashMap.get("16") != null) {
                                listDataHashMap.get("16").setSelected(1);
                            }
                        } else {
                            if (listDataHashMap.get("0") != null) {
                                listDataHashMap.get("0").setSelected(1);
                            }
                        }
                    }
                }

                // For entries with children, the selected state is replaced by the count of
                // selected descendants. Example: if part-time child "103" alone is selected,
                // category "2" ends at 1. A category marked above whose children are all
                // unselected ends at 0.
                for(int i = 0; i<tabKeyList.size(); i++){
                    if(listDataHashMap.get(tabKeyList.get(i)).getNextKeys().size()>0){
                        listDataHashMap.get(tabKeyList.get(i)).setSelected(checkSelected(listDataHashMap.get(tabKeyList.get(i)).getNextKeys()));
                    }
                }



                // All entries go into a single list tab; it is added as the first tab, so the list
                // check after the branches applies to it.
                tabInfo1.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_jobstatus), tabKeyList, listDataHashMap);
                tabInfos.add(tabInfo1);


            } else if (type == JOBCODEPROPERTY) {

                // Flat variant of the work-status picker: the same categories without children,
                // with defaults read only from slot 0.
                TypeOutput typeOutput = SharedPreferencesManager.getGeneralTypeCategoryTypeOutput(context);

                for (int i = 0; i < typeOutput.getTypeCategoryList().size(); i++) {
                    TypeCategory typeCategory = typeOutput.getTypeCategoryList().get(i);
                    MultiListData multiListData = new MultiListData();
                    multiListData.setlistData(String.valueOf(typeCategory.getValue()), typeCategory.getKey(), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);
                    tabKeyList.add(String.valueOf(typeCategory.getValue()));
                    listDataHashMap.put(String.valueOf(typeCategory.getValue()), multiListData);
                }

                if (typeOutput.getTypeCategoryList().size() == 4) {
                    MultiListData multiListData = new MultiListData();
                    multiListData.setlistData("0", mActivity.getString(R.string.search_sex_1), 0, new ArrayList<>(), MultiPickerListType.TYPE_LIST_MULTIPLE);
                    multiListData.setmNotMatterPosition(true);
                    tabKeyList.add(0, "0");
                    listDataHashMap.put("0", multiListData);
                }

                if (defaultData.size() == 0) {
                    if (listDataHashMap.get("0") != null) {
                        listDataHashMap.get("0").setSelected(1);
                    }
                } else {
                    // Slot 0 equal to "23" selects only the "0" entry, unlike the branch above,
                    // which marks the individual categories.
                    if (defaultData.get(0).equals("23")) {
                        if (listDataHashMap.get("0") != null) {
                            listDataHashMap.get("0").setSelected(1);
                        }
                    } else {
                        // Every other value is tested against each non-zero key. All keys come
                        // from int values or "0", so Integer.valueOf on them cannot fail, but a
                        // non-numeric default would throw.
                        String num = defaultData.get(0);
                        for (String s : listDataHashMap.keySet()) {
                            if (Integer.valueOf(s) != 0 && Utils.checkNumberHasValue(Integer.valueOf(num), Integer.valueOf(s))) {
                                listDataHashMap.get(s).setSelected(1);
                            }
                        }
                    }
                }

                tabInfo1.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_jobstatus), tabKeyList, listDataHashMap);
                tabInfos.add(tabInfo1);


            } else if (type == WORKAREA || type == SEARCH_LIVEAREA) {

                //先調整defaultdata
                String num = "0";
                // Defaults arrive as one comma-separated string in slot 0. Each code whose 5th and
                // 6th characters are "00" is rewritten to its first four characters plus "99" so
                // it matches the ids of the "all" entries built below. Example: "110100,110203"
                // becomes "110199" and "110203". Every non-empty code must be at least six
                // characters long or substring throws. num keeps the raw string and decides later
                // whether roll-up runs.
                if (defaultData.size() > 0) {
                    num = defaultData.get(0);

                    String[] num_pre = defaultData.get(0).split(",");

                    defaultData.clear();
                    for (int i = 0; i < num_pre.length; i++) {

                        if (!num_pre[i].isEmpty()) {

                            if(num_pre[i].substring(4, 6).equals("00")){
                                defaultData.add(num_pre[i].substring(0, 4) + "99");
                            }else{
                                defaultData.add(num_pre[i]);
                            }



                        }
                    }
                }
                tabKeyList.clear();

                ArrayList<FirstCategoryOutput> firstAreaOutput = new ArrayList<>();
                ArrayList<SecondCategoryOutput> secondAreaOutput = new ArrayList<>();
                ArrayList<ThirdCategoryOutput> thirdAreaOutput = new ArrayList<>();

                firstAreaOutput.clear();
                CategoryOutput tCodeCityOutput;
                // Work area and live area read different cached city trees but build the same
                // three-level structure.
                if (type == WORKAREA) {
                    tCodeCityOutput = SharedPreferencesManager.getTCodeCityEntity(context);
                } else {
                    tCodeCityOutput = SharedPreferencesManager.getTCodeCityEntityAll(context);
                }

                // If the cache or any of its levels is null, the tree stays empty, listDataHashMap
                // stays empty, and the dispatch at the end resets pickerClicked without showing a
                // dialog.
                if (tCodeCityOutput != null && tCodeCityOutput.getCategoryTCodeOutput() != null && tCodeCityOutput.getCategoryTCodeOutput().getFirstCategoryOutputList() != null) {
                    firstAreaOutput.addAll(tCodeCityOutput.getCategoryTCodeOutput().getFirstCategoryOutputList());
                }
                for (int i = 0; i < firstAreaOutput.size(); i++) {
                    FirstCategoryOutput first = firstAreaOutput.get(i);
                    // The second- and third-level scratch lists are cleared and refilled for each
                    // parent. Each nextKey list is newly created, so every entry keeps its own
                    // child list.
                    secondAreaOutput.clear();
                    secondAreaOutput.addAll(firstAreaOutput.get(i).getSecondCategoryOutputList());
                    ArrayList<String> nextKey1 = new ArrayList<>();
                    for (int j = 0; j < secondAreaOutput.size(); j++) {
                        SecondCategoryOutput second = secondAreaOutput.get(j);
                        thirdAreaOutput.clear();
                        thirdAreaOutput.addAll(secondAreaOutput.get(j).getThirdCategoryOutputList());
                        ArrayList<String> nextKey2 = new ArrayList<>();
                        // Third-level codes become leaf entries, selected when they appear among
                        // the adjusted defaults.
                        for (int m = 0; m < thirdAreaOutput.size(); m++) {
                            ThirdCategoryOutput third = thirdAreaOutput.get(m);
                            MultiListData multiListData = new MultiListData();
                            multiListData.setlistData(third.getNo(), third.getDescription(), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);
                            nextKey2.add(third.getNo());
                            for (int h = 0; h < defaultData.size(); h++) {
                                if (defaultData.get(h).equals(third.getNo())) {
                                    multiListData.setSelected(1);
                                }
                            }
                            listDataHashMap.put(third.getNo(), multiListData);
                        }

                        // A second-level code with leaves gets a leading "all" entry whose id is
                        // its first four characters plus "99". Example: "110100" yields "110199",
                        // the same form the defaults were rewritten to. The code must be at least
                        // four characters long here.
                        if (nextKey2.size() > 0) {
                            MultiListData multiListData = new MultiListData();
                            String ID = second.getNo().substring(0, 4) + "99";
                            multiListData.setlistData(ID, second.getDescription() + mActivity.getString(R.string.all), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);
                            multiListData.setmNotMatterPosition(true);
                            nextKey2.add(0, ID);

                            for (int k = 0; k < defaultData.size(); k++) {

                                if (defaultData.get(k).equals(ID)) {
                                    multiListData.setSelected(1);
                                }

                            }

                            listDataHashMap.put(ID, multiListData);

                            MultiListData multiListData1 = new MultiListData();
                            nextKey1.add(second.getNo());
                            multiListData1.setlistData(second.getNo(), second.getDescription(), 0, nextKey2, MultiPickerListType.TYPE_LIST_MULTIPLE);
                            listDataHashMap.put(second.getNo(), multiListData1);
                        } else {
                            // A second-level code without leaves becomes a leaf itself, with its
                            // id rewritten to the "99" form only when it has at least four
                            // characters, so it can match a rewritten default.
                            MultiListData multiListData = new MultiListData();
                            String ID = second.getNo();
                            if (second.getNo().length() >= 4) {
                                ID = second.getNo().substring(0, 4) + "99";
                            }
                            nextKey1.add(ID);
                            multiListData.setlistData(ID, second.getDescription(), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);

                            for (int k = 0; k < defaultData.size(); k++) {

                                if (defaultData.get(k).equals(ID)) {
                                    multiListData.setSelected(1);
                                }

                            }

                            listDataHashMap.put(ID, multiListData);
                        }
                    }


                    // first.getNo() must be numeric, or Integer.valueOf throws.
                    int maincode = Integer.valueOf(first.getNo());

                    boolean is_title = false;
                    // Decides whether this top-level code gets its own leading "all" entry.
                    // Because && binds tighter than ||, a code of 120000 or more qualifies for
                    // either type. A code between 110000 and 119999 qualifies for live area
                    // always, and for work area only when HROnePermissionsManager reports
                    // isJobNeedVerify().
                    if ((
                            type == SearchPickerManager.SEARCH_LIVEAREA && maincode >= 110000) ||
                            (type == SearchPickerManager.WORKAREA && (HROnePermissionsManager.getInstance().isJobNeedVerify() && maincode >= 110000) || maincode >= 120000)) {
                        is_title = true;
                    }

                    // The first-level "all" entry uses the same four-characters-plus-"99" id and
                    // is inserted ahead of the second-level entries.
                    if (nextKey1.size() > 0 && is_title) {

                        MultiListData multiListData2 = new MultiListData();
                        String ID = first.getNo().substring(0, 4) + "99";
                        multiListData2.setlistData(ID, first.getDescription() + mActivity.getString(R.string.all), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);
                        multiListData2.setmNotMatterPosition(true);
                        nextKey1.add(0, ID);

                        for (int k = 0; k < defaultData.size(); k++) {

                            if (defaultData.get(k).equals(ID)) {
                                multiListData2.setSelected(1);
                            }

                        }

                        listDataHashMap.put(ID, multiListData2);

                        MultiListData multiListData1 = new MultiListData();
                        tabKeyList.add(first.getNo());
                        multiListData1.setlistData(first.getNo(), first.getDescription(), 0, nextKey1, MultiPickerListType.TYPE_LIST_MULTIPLE);
                        listDataHashMap.put(first.getNo(), multiListData1);
                    } else {
                        // Without the title condition, the first-level code is a plain tab entry
                        // whose children are the second-level entries.
                        MultiListData multiListData2 = new MultiListData();
                        String ID = first.getNo();
                        tabKeyList.add(ID);
                        multiListData2.setlistData(ID, first.getDescription(), 0, nextKey1, MultiPickerListType.TYPE_LIST_MULTIPLE);
                        listDataHashMap.put(ID, multiListData2);
                    }
                }

                // Roll-up runs only when defaults were given; with none, num stays "0" and every
                // parent keeps its initial unselected state.
                if (!num.equals("0")) {

                    // Each tab key was put into the map in the loop above, so get never returns
                    // null here, and each tab entry ends with the count of its selected
                    // descendants.
                    for(int i = 0; i<tabKeyList.size(); i++){

                        listDataHashMap.get(tabKeyList.get(i)).setSelected(checkSelected(listDataHashMap.get(tabKeyList.get(i)).getNextKeys()));

                    }


                }

                String title = "";
                if (type == SEARCH_LIVEAREA) {
                    title = context.getString(R.string.please_choose_livearea);
                    SelectCount = 3;
                } else {
                    title = context.getString(R.string.please_choose_workarea);
                    SelectCount = 3;
                }
                // The caller's maxCount is set as given, without the preselected count that the
                // category branch adds.
                tabInfo.setListMaxCount(maxCount);
                tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, title, tabKeyList, listDataHashMap);
                tabInfos.add(tabInfo);

            } else if (type == SEARCH_AGE) {


                // Cleared for each age picker so a receive-all flag from an earlier dialog does
                // not carry over into this one.
                allOKset = false;
                keyboardData.setmKeyBoardTextHint(context.getString(R.string.age_only_16_80));
                keyboardData.setMaxSize(8);
                // Both keyboards are prefilled only when defaultData has exactly two entries and
                // slot 0 is not "0". Slot 0 fills the minimum field and slot 1 the maximum.
                if (defaultData.size() == 2 && !defaultData.get(0).equals("0")) {
                    keyboardData.setmKeyBoardText(defaultData.get(0));
                }

                // Button 0 shows the age and sex tip text inside the open dialog through
                // setadView; the lambda reads the dialogMultiPickerView field, which was set
                // before this branch ran.
                keyboardData.setCustomButton(0, context.getString(R.string.keyboard_instructions), 0, view -> {
                    TextView textView = new TextView(context);
                    textView.setText(context.getString(R.string.search_age_and_sex_tip));
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.setMargins(15, 15, 15, 15);
                    textView.setLayoutParams(layoutParams);
                    textView.setTextSize(20);

                    dialogMultiPickerView.setadView(textView, context.getString(R.string.dialog_title_tip));
                });
                ArrayList<String> receiveAll = new ArrayList<>();
                // The receive-all button reports two tabs built from the same map, each holding
                // key "0" with value "0" and selected 1. It then closes the dialog directly,
                // bypassing the age checks in setDataforPicker.
                keyboardData.setCustomButton(1, context.getString(R.string.receive_all), 0, view -> {

                    ArrayList<HashMap<String, TabOutPutData>> keyHashMaps = new ArrayList<>();
                    HashMap<String, TabOutPutData> tabDataHashMap = new HashMap<>();
                    tabDataHashMap.put("0", new TabOutPutData("0", "0", 1, 0));
                    keyHashMaps.add(tabDataHashMap);
                    keyHashMaps.add(tabDataHashMap);
                    onDataCallBackListener.checkSuccess(keyHashMaps);
                    dialogMultiPickerView.dismiss();
                    pickerClicked = false;
                });

                tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_CALCULATOR, context.getString(R.string.please_choose_agerangemin), keyboardData);

                // Runs when the minimum-age keyboard is confirmed. It rejects values outside 16 to
                // 80 with a tip dialog and stays on this tab; a valid value either ends keyboard
                // entry, when receive-all was flagged, or goes on through checkbackpicker.
                tabInfo.setmSinglecallback((map1, callback) -> {

                    int num = 0;

                    // If several entries are marked selected, the last one iterated sets num. Any
                    // entry in state 2 sets allOKset, which later tells the final callback to skip
                    // the maximum-age checks.
                    for (Object s : map1.keySet()) {
                        TabOutPutData tabOutPutData = (TabOutPutData) map1.get(s);
                        if (tabOutPutData.getSelected() == 1) {
                            num = Integer.valueOf(tabOutPutData.getValue());
                        }
                        // 2 marks the "receive all" button
                        if (tabOutPutData.getSelected() == 2) {
                            allOKset = true;
                        }
                    }

                    // Example: an entry of 15 shows min_age_down_16 and advances no further; 16
                    // and 80 themselves pass.
                    if (num < 16) {
                        mActivity.showDialog(context.getString(R.string.title_tip), context.getString(R.string.min_age_down_16), context.getString(R.string.btn_ok), (dialog, which) -> {

                        });
                    } else if (num > 80) {
                        mActivity.showDialog(context.getString(R.string.title_tip), context.getString(R.string.min_age_up_80), context.getString(R.string.btn_ok), (dialog, which) -> {

                        });
                    } else {
                        if (allOKset) {
                            callback.noNextKeyboard();
                        } else {
                            callback.checkbackpicker();
                        }

                    }
                });


                tabInfos.add(tabInfo);

                keyboardData1.setmKeyBoardTextHint(context.getString(R.string.please_import_highest_age));
                keyboardData1.setMaxSize(8);
                // The maximum field is filled from slot 1 under the same condition as the minimum
                // field, including the check on slot 0.
                if (defaultData.size() == 2 && !defaultData.get(0).equals("0")) {
                    keyboardData1.setmKeyBoardText(defaultData.get(1));
                }

                keyboardData1.setCustomButton(0, context.getString(R.string.keyboard_instructions), 0, view -> {
                    TextView textView = new TextView(context);
                    textView.setText(context.getString(R.string.search_age_and_sex_tip));
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.setMargins(15, 15, 15, 15);
                    textView.setLayoutParams(layoutParams);
                    textView.setTextSize(20);
                    dialogMultiPickerView.setadView(textView, context.getString(R.string.dialog_title_tip));
                });
                tabInfo1.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_CALCULATOR, context.getString(R.string.please_choose_agerangemax), keyboardData1);
                tabInfos.add(tabInfo1);

            } else if (type == SEARCH_SEX) {
                // Sex picker: single-select entries from the cached sex types plus a leading "0"
                // entry, labelled with R.string.search_sex_1, that is added unconditionally.
                TypeOutput typeOutput = SharedPreferencesManager.getGeneralTypeSexTypeOutput(context);

                for (int i = 0; i < typeOutput.getTypeCategoryList().size(); i++) {
                    TypeCategory typeCategory = typeOutput.getTypeCategoryList().get(i);
                    MultiListData multiListData = new MultiListData();
                    multiListData.setlistData(String.valueOf(typeCategory.getValue()), typeCategory.getKey(), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                    tabKeyList.add(String.valueOf(typeCategory.getValue()));
                    listDataHashMap.put(String.valueOf(typeCategory.getValue()), multiListData);
                }
                MultiListData multiListData = new MultiListData();
                multiListData.setlistData("0", mActivity.getString(R.string.search_sex_1), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                listDataHashMap.put("0", multiListData);
                tabKeyList.add(0, "0");

                // A default selects only the entry whose key equals it exactly; an unknown value
                // leaves nothing selected.
                if (defaultData.size() != 0) {
                    String num = defaultData.get(0);
                    for (String s : listDataHashMap.keySet()) {
                        if (s.equals(num)) {
                            listDataHashMap.get(s).setSelected(1);
                        }
                    }
                } else {
                    // This lookup never returns null because "0" was added just above.
                    listDataHashMap.get("0").setSelected(1);
                }

                tabInfo1.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_sex), tabKeyList, listDataHashMap);
                tabInfos.add(tabInfo1);

            } else if (type == SEARCH_IDENTIDY) {
                // Identity picker: entries from the general identity list followed by the student
                // identity list. If either list is null or empty, no entries are added at all, and
                // the dispatch at the end shows nothing.
                TypeOutput typeOutput = SharedPreferencesManager.getCategoryIdentity(context);
                TypeOutput typeOutput1 = SharedPreferencesManager.getCategoryStudentIdentity(context);

                boolean notnull = isListEmpty(typeOutput);
                boolean notnull1 = isListEmpty(typeOutput1);

                if (!notnull && !notnull1) {
                    for (int i = 0; i < typeOutput.getTypeCategoryList().size(); i++) {
                        TypeCategory typeCategory = typeOutput.getTypeCategoryList().get(i);
                        MultiListData multiListData = new MultiListData();

                        // A category with value 0 is flagged as the no-matter position.
                        if (typeCategory.getValue() == 0) {
                            multiListData.setmNotMatterPosition(true);
                        }

                        multiListData.setlistData(String.valueOf(typeCategory.getValue()), typeCategory.getKey(), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);
                        tabKeyList.add(String.valueOf(typeCategory.getValue()));
                        listDataHashMap.put(String.valueOf(typeCategory.getValue()), multiListData);
                    }

                    for (int i = 0; i < typeOutput1.getTypeCategoryList().size(); i++) {
                        TypeCategory typeCategory = typeOutput1.getTypeCategoryList().get(i);
                        MultiListData multiListData = new MultiListData();
                        multiListData.setlistData(String.valueOf(typeCategory.getValue()), typeCategory.getKey(), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);
                        // Entries share listDataHashMap keyed by value, so a student value equal
                        // to a general value replaces the earlier entry and its key appears twice
                        // in tabKeyList.
                        tabKeyList.add(String.valueOf(typeCategory.getValue()));
                        listDataHashMap.put(String.valueOf(typeCategory.getValue()), multiListData);
                    }
                }

                if (listDataHashMap.size() > 0) {

                    if (defaultData.size() == 0) {
                        if (listDataHashMap.get("0") != null) {
                            listDataHashMap.get("0").setSelected(1);
                        }
                    } else {
                        // This path assumes a "0" entry exists; get returns null if neither list
                        // supplied value 0.
                        if (defaultData.get(0).equals("0")) {
                            listDataHashMap.get("0").setSelected(1);
                        } else {
                            //傳進來的key對listDataHashMap的key 檢查有無值（整除值）
                            String num = defaultData.get(0);
                            for (String s : listDataHashMap.keySet()) {
                                if (!s.equals("0") && Utils.checkNumberHasValue(Integer.valueOf(num), Integer.valueOf(s))) {
                                    listDataHashMap.get(s).setSelected(1);
                                }
                            }
                        }
                    }
                }

                tabInfo1.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_identity), tabKeyList, listDataHashMap);
                tabInfos.add(tabInfo1);

            } else if (type == SEARCH_FORMER || type == JOBCATEGORY || type == SEARCH_EXPERIENCE) {

                // Former-job, job-category and experience pickers share this two-level build from
                // the caller's datas. Experience entries are single-select and the other two
                // multi-select.
                ArrayList<String> defult_tmp = new ArrayList<>();

                int list_type = MultiPickerListType.TYPE_LIST_MULTIPLE;

                if (type == SEARCH_EXPERIENCE) {
                    list_type = MultiPickerListType.TYPE_LIST_SINGLE;
                }

                // Defaults are comma-separated codes in slot 0; empty pieces, such as those from a
                // trailing comma, are skipped.
                if (defaultData.size() > 0) {

                    String[] num_pre = defaultData.get(0).split(",");

                    for (int i = 0; i < num_pre.length; i++) {
                        if (!num_pre[i].isEmpty()) {
                            defult_tmp.add(num_pre[i]);
                        }
                    }
                }

                int select_count = 0;

                // Each item of datas must be a SecondCategoryOutput, or the cast throws
                // ClassCastException.
                for (int i = 0; i < datas.size(); i++) {
                    SecondCategoryOutput secondCategoryOutput = (SecondCategoryOutput) datas.get(i);
                    ArrayList<String> nextKeys = new ArrayList<>();

                    for (int j = 0; j < secondCategoryOutput.getThirdCategoryOutputList().size(); j++) {
                        ThirdCategoryOutput thirdCategoryOutput = secondCategoryOutput.getThirdCategoryOutputList().get(j);
                        MultiListData multiListData = new MultiListData();
                        nextKeys.add(thirdCategoryOutput.getNo());
                        multiListData.setlistData(thirdCategoryOutput.getNo(), thirdCategoryOutput.getDescription(), 0, null, list_type);

                        // select_count counts each default match. A code listed twice in the
                        // defaults is counted twice, which raises the limit set below by two.
                        for (int m = 0; m < defult_tmp.size(); m++) {

                            if (defult_tmp.get(m).equals(thirdCategoryOutput.getNo())) {
                                multiListData.setSelected(1);
                                select_count++;
                            }

                        }

                        listDataHashMap.put(thirdCategoryOutput.getNo(), multiListData);
                    }

                    if (nextKeys.size() > 0) {
                        MultiListData multiListData = new MultiListData();
                        // The "all" entry id is the first four characters of the second-level code
                        // plus "99", and it is inserted first among the children. Codes shorter
                        // than four characters throw here.
                        String no = secondCategoryOutput.getNo().substring(0, 4) + "99";
                        multiListData.setlistData(no, secondCategoryOutput.getDescription() + mActivity.getString(R.string.all), 0, null, list_type);
                        multiListData.setmNotMatterPosition(true);
                        nextKeys.add(0, no);

                        for (int m = 0; m < defult_tmp.size(); m++) {

                            if (defult_tmp.get(m).equals(no)) {
                                multiListData.setSelected(1);
                                select_count++;
                            }

                        }

                        listDataHashMap.put(no, multiListData);

                        MultiListData multiListData1 = new MultiListData();
                        multiListData1.setlistData(secondCategoryOutput.getNo(), secondCategoryOutput.getDescription(), 0, nextKeys, list_type);

                        tabKeyList.add(secondCategoryOutput.getNo());
                        listDataHashMap.put(secondCategoryOutput.getNo(), multiListData1);

                    } else {

                        // A second-level code without children becomes a tab entry with an empty
                        // next-key list, so checkSelected returns 0 for it.
                        MultiListData multiListData = new MultiListData();
                        multiListData.setlistData(secondCategoryOutput.getNo(), secondCategoryOutput.getDescription(), 0, nextKeys, list_type);
                        tabKeyList.add(secondCategoryOutput.getNo());
                        listDataHashMap.put(secondCategoryOutput.getNo(), multiListData);

                    }
                }

                // Unlike the area branch, roll-up runs even without defaults; every tab entry then
                // ends at 0, which replaces any state set before.
                for(int i = 0; i<tabKeyList.size(); i++){
                    listDataHashMap.get(tabKeyList.get(i)).setSelected(checkSelected(listDataHashMap.get(tabKeyList.get(i)).getNextKeys()));
                }

                String title = "";

                if (type == SEARCH_FORMER) {
                    SelectCount = 3;
                    title = context.getString(R.string.please_choose_former);
                } else if (type == JOBCATEGORY) {
                    SelectCount = 3;
                    title = context.getString(R.string.please_choose_jobcategory);
                } else if (type == SEARCH_EXPERIENCE) {
                    SelectCount = 1;
                    title = context.getString(R.string.please_choose_experience);
                }

                // The limit counts the preselected items on top of the caller's maxCount. Example:
                // maxCount 3 with two matched defaults gives a limit of 5.
                if (maxCount != NULL_COUNT) {
                    tabInfo.setListMaxCount(maxCount + select_count);
                }


                tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, title, tabKeyList, listDataHashMap);
                tabInfos.add(tabInfo);
                // Experience adds a second tab of eight fixed single-select year ranges, keys "0"
                // to "7", stored in listDataHashMap1. Slot 1 of defaultData selects one of them.
                if (type == SEARCH_EXPERIENCE) {

                    MultiListData multiListData_0 = new MultiListData();
                    multiListData_0.setlistData("0", mActivity.getString(R.string.search_high_education_1), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                    tabKeyList1.add("0");
                    listDataHashMap1.put("0", multiListData_0);

                    MultiListData multiListData_12 = new MultiListData();
                    multiListData_12.setlistData("1", mActivity.getString(R.string.dialog_work_experience_half_year), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                    tabKeyList1.add("1");
                    listDataHashMap1.put("1", multiListData_12);

                    MultiListData multiListData_1 = new MultiListData();
                    multiListData_1.setlistData("2", mActivity.getString(R.string.dialog_work_experience_one_year), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                    tabKeyList1.add("2");
                    listDataHashMap1.put("2", multiListData_1);

                    MultiListData multiListData_2 = new MultiListData();
                    multiListData_2.setlistData("3", mActivity.getString(R.string.dialog_work_experience_twe_year), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                    tabKeyList1.add("3");
                    listDataHashMap1.put("3", multiListData_2);

                    MultiListData multiListData_3 = new MultiListData();
                    multiListData_3.setlistData("4", mActivity.getString(R.string.dialog_work_experience_five_year), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                    tabKeyList1.add("4");
                    listDataHashMap1.put("4", multiListData_3);

                    MultiListData multiListData_4 = new MultiListData();
                    multiListData_4.setlistData("5", mActivity.getString(R.string.dialog_work_experience_eight_year), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                    tabKeyList1.add("5");
                    listDataHashMap1.put("5", multiListData_4);

                    MultiListData multiListData_5 = new MultiListData();
                    multiListData_5.setlistData("6", mActivity.getString(R.string.dialog_work_experience_ten_year), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                    tabKeyList1.add("6");
                    listDataHashMap1.put("6", multiListData_5);

                    MultiListData multiListData_6 = new MultiListData();
                    multiListData_6.setlistData("7", mActivity.getString(R.string.dialog_work_experience_ten_up_year), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                    tabKeyList1.add("7");
                    listDataHashMap1.put("7", multiListData_6);

                    if (defaultData.size() > 1 && listDataHashMap1.get(defaultData.get(1)) != null) {
                        listDataHashMap1.get(defaultData.get(1)).setSelected(1);
                    }

                    tabInfo1.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, title, tabKeyList1, listDataHashMap1);
                    tabInfos.add(tabInfo1);
                }

            } else if (type == SEARCH_MAJOR) {

                // Major picker: a flat list of ThirdCategoryOutput items from datas, where the
                // first item is flagged as the no-matter position.
                ArrayList<String> defult_tmp = new ArrayList<>();

                if (datas.size() > 0) {

                    for (int i = 0; i < datas.size(); i++) {

                        ThirdCategoryOutput thirdCategoryOutput = (ThirdCategoryOutput) datas.get(i);
                        ArrayList<String> nextKeys = new ArrayList<>();

                        MultiListData multiListData = new MultiListData();
                        multiListData.setlistData(thirdCategoryOutput.getNo(), thirdCategoryOutput.getDescription(), 0, nextKeys, MultiPickerListType.TYPE_LIST_MULTIPLE);

                        if (i == 0) {
                            multiListData.setmNotMatterPosition(true);
                        }
                        tabKeyList.add(thirdCategoryOutput.getNo());
                        listDataHashMap.put(thirdCategoryOutput.getNo(), multiListData);
                    }
                }

                int select_count = 0;

                if (defaultData.size() > 0) {


                    if (defaultData.size() > 0) {

                        String[] num_pre = defaultData.get(0).split(",");

                        for (int i = 0; i < num_pre.length; i++) {
                            if (!num_pre[i].isEmpty()) {
                                defult_tmp.add(num_pre[i]);
                            }
                        }
                    }

                    // A default code with no matching entry is ignored and does not count toward
                    // select_count.
                    for (int i = 0; i < defult_tmp.size(); i++) {

                        if (listDataHashMap.get(defult_tmp.get(i)) != null) {
                            listDataHashMap.get(defult_tmp.get(i)).setSelected(1);
                            select_count++;
                        }

                    }
                }

                String title = context.getString(R.string.please_choose_department);
                SelectCount = 3;

                // The limit is the caller's maxCount plus the number of matched defaults.
                tabInfo.setListMaxCount(maxCount + select_count);
                tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, title, tabKeyList, listDataHashMap);
                tabInfos.add(tabInfo);

            }else if (type == SEARCH_SAMEMEETS){

                // Single-select yes/no picker with keys "0" and "1"; slot 0 selects one of them
                // when it matches.
                MultiListData multiListData = new MultiListData();
                multiListData.setlistData("0", mActivity.getString(R.string.noneed), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                tabKeyList.add("0");
                listDataHashMap.put("0", multiListData);

                MultiListData multiListData_1 = new MultiListData();
                multiListData_1.setlistData("1", mActivity.getString(R.string.need), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                tabKeyList.add("1");
                listDataHashMap.put("1", multiListData_1);

                if (defaultData.size() > 0 && listDataHashMap.get(defaultData.get(0)) != null) {
                    listDataHashMap.get(defaultData.get(0)).setSelected(1);
                }

                tabInfo1.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.picker_title_is_same_meet), tabKeyList, listDataHashMap);
                tabInfos.add(tabInfo1);

            }else if(type == SEARCH_EXPERIENCE_YEAR){

                // Standalone years-of-experience picker with the same eight keys and labels as the
                // experience branch's second tab, selected from slot 0.
                MultiListData multiListData_0 = new MultiListData();
                multiListData_0.setlistData("0", mActivity.getString(R.string.search_high_education_1), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                tabKeyList.add("0");
                listDataHashMap.put("0", multiListData_0);

                MultiListData multiListData_1 = new MultiListData();
                multiListData_1.setlistData("1", mActivity.getString(R.string.dialog_work_experience_half_year), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                tabKeyList.add("1");
                listDataHashMap.put("1", multiListData_1);

                MultiListData multiListData_2 = new MultiListData();
                multiListData_2.setlistData("2", mActivity.getString(R.string.dialog_work_experience_one_year), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                tabKeyList.add("2");
                listDataHashMap.put("2", multiListData_2);

                MultiListData multiListData_3 = new MultiListData();
                multiListData_3.setlistData("3", mActivity.getString(R.string.dialog_work_experience_twe_year), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                tabKeyList.add("3");
                listDataHashMap.put("3", multiListData_3);

                MultiListData multiListData_4 = new MultiListData();
                multiListData_4.setlistData("4", mActivity.getString(R.string.dialog_work_experience_five_year), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                tabKeyList.add("4");
                listDataHashMap.put("4", multiListData_4);

                MultiListData multiListData_5 = new MultiListData();
                multiListData_5.setlistData("5", mActivity.getString(R.string.dialog_work_experience_eight_year), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                tabKeyList.add("5");
                listDataHashMap.put("5", multiListData_5);

                MultiListData multiListData_6 = new MultiListData();
                multiListData_6.setlistData("6", mActivity.getString(R.string.dialog_work_experience_ten_year), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                tabKeyList.add("6");
                listDataHashMap.put("6", multiListData_6);

                MultiListData multiListData_7 = new MultiListData();
                multiListData_7.setlistData("7", mActivity.getString(R.string.dialog_work_experience_ten_up_year), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                tabKeyList.add("7");
                listDataHashMap.put("7", multiListData_7);

                if (defaultData.size() > 0 && listDataHashMap.get(defaultData.get(0)) != null) {
                    listDataHashMap.get(defaultData.get(0)).setSelected(1);
                }

                String title = context.getString(R.string.please_choose_experience);
                tabInfo1.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, title, tabKeyList, listDataHashMap);

                tabInfos.add(tabInfo1);

            }

            // A list-type first tab is shown only when listDataHashMap has entries; otherwise
            // pickerClicked is reset so the next call can build again. A calculator first tab, as
            // used by the age picker, is always shown.
            if (tabInfos != null && tabInfos.size() > 0) {
                if (tabInfos.get(0).getPickerType() == MultiPickerType.TAB_PICKER_TYPE_LIST) {
                    if (listDataHashMap.size() > 0) {
                        setDataforPicker(type, mActivity, context, tabInfos, onDataCallBackListener);
                    } else {
                        pickerClicked = false;
                    }
                } else {
                    setDataforPicker(type, mActivity, context, tabInfos, onDataCallBackListener);
                }
            }
        }
    }

    /**
     * True for a null output, a null list or a list with no items; the identity branch skips
     * building when either list is empty.
     */
    private boolean isListEmpty(TypeOutput typeOutput) {
        return typeOutput == null || typeOutput.getTypeCategoryList() == null || typeOutput.getTypeCategoryList().size() <= 0;
    }

    /**
     * Attaches the tabs to the dialog, wires its result, dismiss and max-count callbacks, and
     * shows it. Every path that closes the dialog resets pickerClicked so the next request can
     * build again.
     */
    private void setDataforPicker(final int type, final BaseActivity mActivity, final Context context, ArrayList<TabInfo> tabInfos,
                                  final PickerConditionManager.OnDataCallBackListener onDataCallBackListener) {

        DecimalFormat decim = new DecimalFormat("#,###");

        dialogMultiPickerView.setListTextColor(context.getResources().getColor(R.color.effect_color));

        dialogMultiPickerView.setDialogData(tabInfos, new DialogMultiPickerView.OnDataListener() {
            @Override
            public void OnDataCallBack(ArrayList<HashMap<String, TabOutPutData>> TabData) {

                // For the age picker, tab 0 gives the minimum and tab 1 the maximum; a null value
                // leaves that bound at 0.
                if (type == SearchPickerManager.SEARCH_AGE) {

                    if (TabData != null) {

                        int minage = 0;
                        int maxage = 0;
                        if (TabData.size() > 0) {
                            for (int i = 0; i < TabData.size(); i++) {
                                HashMap<String, TabOutPutData> data = TabData.get(i);

                                // Only selected entries count; the maximum is skipped when
                                // receive-all was flagged, so it stays 0 in that case.
                                for (String s : data.keySet()) {
                                    if (data.get(s).getSelected() == 1) {
                                        if (i == 0) {
                                            if(data.get(s).getValue() != null){
                                                minage = Integer.valueOf(data.get(s).getValue());
                                            }
                                        } else if (i == 1 && !allOKset) {
                                            if(data.get(s).getValue() != null){
                                                maxage = Integer.valueOf(data.get(s).getValue());
                                            }

                                        }
                                    }

                                }
                            }
                        }

                        // With both bounds at 0 the result passes straight through. Otherwise the
                        // maximum must be within 16 to 80 and not below the minimum, unless
                        // receive-all was flagged. Example: min 20 and max 18 shows
                        // max_age_needmore_minage and keeps the dialog open.
                        if (minage != 0 || maxage != 0) {
                            if (maxage < 16 && !allOKset) {
                                mActivity.showDialog(context.getString(R.string.title_tip), context.getString(R.string.max_age_down_16), context.getString(R.string.btn_ok), (dialog, which) -> {
                                });
                            } else if (maxage > 80 && !allOKset) {
                                mActivity.showDialog(context.getString(R.string.title_tip), context.getString(R.string.max_age_up_80), context.getString(R.string.btn_ok), (dialog, which) -> {
                                });
                            } else if (maxage < minage && !allOKset) {
                                mActivity.showDialog(context.getString(R.string.title_tip), context.getString(R.string.max_age_needmore_minage), context.getString(R.string.btn_ok), (dialog, which) -> {
                                });
                            } else {

                                // On receive-all, a marker tab keyed "Keyboarddata11" with
                                // selected state 2, the same state the keyboard callback treats as
                                // receive-all, is appended before the result is reported.
                                if (allOKset) {
                                    HashMap<String, TabOutPutData> dataa = new HashMap<>();
                                    dataa.put("Keyboarddata11", new TabOutPutData("Keyboarddata11", String.valueOf(0), 2, 1000));
                                    TabData.add(dataa);
                                }
                                onDataCallBackListener.checkSuccess(TabData);
                                dialogMultiPickerView.dismiss();
                                pickerClicked = false;
                            }
                        } else {
                            onDataCallBackListener.checkSuccess(TabData);
                            dialogMultiPickerView.dismiss();
                            pickerClicked = false;
                        }


                    }

                } else {

                    // Non-age pickers report their tabs without checks and close.
                    onDataCallBackListener.checkSuccess(TabData);
                    dialogMultiPickerView.dismiss();
                    pickerClicked = false;
                }
            }

            @Override
            public void OnDismiss() {
                // Resets the guard when the user dismisses the dialog without a result.
                pickerClicked = false;
            }

            @Override
            public void OnshowDialog() {
                // Tells the user the picker's limit using SelectCount, the value the last branch
                // that set it left behind.
                mActivity.showDialog(context.getString(R.string.dialog_tip), context.getString(R.string.dialog_maxCount, SelectCount), context.getString(R.string.btn_exit), (dialog, which) -> {

                });
            }
        });

        // Keeps the soft keyboard hidden when the dialog window opens; the calculator tabs supply
        // their own keys.
        dialogMultiPickerView.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialogMultiPickerView.show();
    }

    /**
     * Turns "number_text" strings into EmpSplitData items whose number gets a "10" prefix.
     * Example: "3_x" becomes 103 with text "x", and "05_y" becomes 1005. Entries without exactly
     * one underscore or with a non-numeric first part are dropped. The list must be non-null.
     */
    public static ArrayList<EmpSplitData> string2Empsplitdata(ArrayList<String> list){

        ArrayList<EmpSplitData> empSplitDatas = new ArrayList<>();
        for (String s : list) {
            String[] s1 = s.split("_");

            if(s1.length == 2 && Utils.isStr2Num(s1[0])){
                EmpSplitData empSplitData = new EmpSplitData(Integer.parseInt("10" + s1[0]), s1[1]);
                empSplitDatas.add(empSplitData);
            }
        }
        return empSplitDatas;
    }

    /**
     * Shortcut for types that need no datas or limit; it passes NULL_COUNT and null datas, so the
     * category and major types, which read datas, must use the full overload.
     */
    public void setPickerShow(BaseActivity mActivity, Context context, int type, ArrayList<String> defaultData, PickerConditionManager.OnDataCallBackListener onDataCallBackListener) {


        setPickerShow(mActivity, mActivity, type, NULL_COUNT,defaultData, null, onDataCallBackListener);

    }

    /**
     * Hides the soft keyboard if it is active, then builds and shows the picker.
     */
    public void setPickerShow(BaseActivity mActivity, Context context, int type, int maxCount, ArrayList<String> defaultData, ArrayList<?> datas, PickerConditionManager.OnDataCallBackListener onDataCallBackListener) {


        InputMethodManager keyboard = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(keyboard.isActive()){

            try{
                // getCurrentFocus() returns null when no view has focus; the resulting exception
                // is caught, so the picker still opens.
                keyboard.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), 0);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        checktype(mActivity, context, type, maxCount, defaultData, datas, onDataCallBackListener);

    }

    /**
     * Receive-all flag shared by the minimum-age keyboard callback, which sets it, and the result
     * callback in setDataforPicker, which reads it; checktype clears it for each age picker.
     */
    boolean allOKset = false;

    /**
     * Returns the number of selected leaves under the given keys, recursing through entries that
     * have children. Each intermediate entry's selected state is set to its own subtree count
     * along the way. Example: a city whose districts "a" and "b" are selected and "c" is not
     * returns 2 and stores 2 on the city. Every key must exist in listDataHashMap, or get returns
     * null and the call throws.
     */
    private int checkSelected(ArrayList<String> temp_key){

        int num = 0;

        if(temp_key == null || temp_key.size() == 0){
            return num;
        }else{
            for(int i = 0; i<temp_key.size(); i++){

                // An entry with a non-empty child list counts as a parent; one with a null or
                // empty list is treated as a leaf.
                if(listDataHashMap.get(temp_key.get(i)).getNextKeys() != null && listDataHashMap.get(temp_key.get(i)).getNextKeys().size()!= 0){

                    int selected = checkSelected(listDataHashMap.get(temp_key.get(i)).getNextKeys());

                    num = num + selected;

                    listDataHashMap.get(temp_key.get(i)).setSelected(selected);

                }else{
                    // A leaf adds its own selected value, which the builders set to 1; an
                    // unselected leaf adds nothing.
                    if(listDataHashMap.get(temp_key.get(i)).getSelected() != 0){
                        num = num+listDataHashMap.get(temp_key.get(i)).getSelected();
                    }
                }


            }
        }

        return num;

    }



}
