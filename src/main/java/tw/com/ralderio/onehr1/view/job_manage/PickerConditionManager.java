/*
 * Builds the pages of a multi-tab picker dialog from a condition code and the caller's current
 * values, shows the dialog, and returns the user's choice through OnDataCallBackListener.
 * setPickerShow hides the soft keyboard and calls checktype. checktype takes a one-at-a-time lock,
 * reloads the layout options and the draft record from DataManager, runs the one branch for the
 * condition code to build TabInfo pages with preselected rows, and passes them to
 * setDataforPicker. setDataforPicker attaches the listener that checks head-count and salary
 * results before calling checkSuccess, and it releases the lock on each accepted result and on
 * dismiss. Most options arrive as "number_label" strings that are split into EmpSplitData and
 * become MultiListData rows keyed by the number's text. The instance keeps state between calls:
 * the lock, the row maps, the salary menu copy and the above-flag, while the static SalaryType is
 * shared by all instances.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.Keyboard.TypeValue;
import com.lorderel.CustomLib.view.MultiPicker.CalendarData;
import com.lorderel.CustomLib.view.MultiPicker.DateData;
import com.lorderel.CustomLib.view.MultiPicker.DialogMultiPickerView;
import com.lorderel.CustomLib.view.MultiPicker.KeyboardData;
import com.lorderel.CustomLib.view.MultiPicker.MultiListData;
import com.lorderel.CustomLib.view.MultiPicker.MultiPickerListType;
import com.lorderel.CustomLib.view.MultiPicker.MultiPickerType;
import com.lorderel.CustomLib.view.MultiPicker.TabInfo;
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData;
import com.lorderel.api.data.TalentData.job.EmpERoles;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.job.SalaryItem;
import com.lorderel.api.data.TalentData.job.SaveEmpData;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;
import com.lorderel.api.data.TalentPost.EmpChinaOutput;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.TypeDataOutput;
import tw.com.ralderio.onehr1.data.Value;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData;

/**
 * 依條件類型建立並顯示 Picker 對話框。
 */
public class PickerConditionManager {
    /**
     * Condition codes passed as type to setPickerShow. checktype compares them with == to choose
     * the branch that builds the pages, and setDataforPicker checks CONDITION_NEEDPERSON and
     * CONDITION_WORKSALARY again to add extra validation. The codes are grouped by their leading
     * digits (1xxx, 2xxx, 3xxx, 4xxx, 5xxx and 100xx). A code that matches no branch adds no page,
     * so the dialog is then built from an empty tabInfos list.
     */
    public static int CONDITION_JOBPROPERTY=1001,CONDITION_JOBCATEGORY=1002,CONDITION_MANAGECOUNT=1003,CONDITION_WORKAREA=1004,
            CONDITION_WORKTIME=1005,CONDITION_WORKSALARY=1006,CONDITION_SALARYNEGOTIABLE=1007,CONDITION_NEEDPERSON=1008,
            CONDITION_CANWORKDAY=1009,CONDITION_EFFECTIVEDATEALLSTATUS=1010,
            CONDITION_INTERVIEWMETHOD=2001,CONDITION_AREACODE=2002,CONDITION_HOMENUMBER=2003,CONDITION_EXTENSION=2004,CONDITION_CELLPHONE=2005,
            CONDITION_FAXAREA=2006,CONDITION_FAXNUMBER=2007,CONDITION_MAILADDRESS=2008,CONDITION_RECRUITADDRESS=2009,CONDITION_CANINTERVIEWDAY=2010,
            CONDITION_RECRUITNOTICE=3001,CONDITION_MATCHNOTICE=3002,CONDITION_SAMERESUME=3003,CONDITION_NOINCOMPATIBLENOTICE=3004,
            CONDITION_MAILTITLE=3005,CONDITION_MAILMATCH=3006,CONDITION_RECEIVE_EMAIL=3007,CONDITION_RECEIVE_FOREIGN=3008,
            CONDITION_IDENTITYKIND=4001,CONDITION_EDUCATION=4002,CONDITION_MAJOR=4003,CONDITION_WORKYEAR=4004,
            CONDITION_HAVEDRIVER=4005,CONDITION_HAVECAR=4006,CONDITION_LANGUAGELEVEL1=4007,CONDITION_LANGUAGELEVEL2=4008,
            CONDITION_LANGUAGENEED=4009,CONDITION_DIALECT1=4010,CONDITION_DIALECT2=4011,CONDITION_CHINESESPEED=4012,
            CONDITION_ENGLISHSPEED=4013,CONDITION_COMPUTER=4014,CONDITION_LICENSE=4015,CONDITION_NINESTAR=4016,
            CONDITION_LANGUAGELEVEL3=4017,
            CONDITION_RESPONSEDAY=5001,CONDITION_HOLIDAYSYSTEM=5002,CONDITION_TRAVELING=5003,CONDITION_EXPATRATE=5004,
            CONDITION_WORKBENEFITS=5005,
            CONDITION_CLOSENOTICE=10011,CONDITION_INTERNSHIPTIME=10012,CONDITION_INTERNSHIPSCHOOL=10013,
            CONDITION_LABORCONTRACT=10014,CONDITION_CONTRACTSPECIFICATION=10015,CONDITION_STARTWORKTO=10016;
    /**
     * Option lists for the job form, read from DataManager under EMP_LAYOUT at the start of every
     * checktype. When that entry is absent, the value from the previous call is kept. On the first
     * call it stays null, so every branch that reads it needs the entry to be stored beforehand.
     */
    private EmpLayoutOutput empLayoutlist;
    /**
     * Dialog for the current call. checktype creates a new one each time, and the head-count
     * shortcut buttons and the result listener dismiss whichever instance this field holds at that
     * moment.
     */
    private DialogMultiPickerView dialogMultiPickerView;
    /**
     * Draft job record from DataManager under EMP_DATA_POST_TEMP. Like empLayoutlist, it keeps its
     * old value when the entry is absent. The WORKTIME and WORKSALARY branches read its mnd, its
     * role and its duty list to decide which options appear.
     */
    private SaveEmpData saveEmpDataTemp;
    /**
     * Default that the two shorter setPickerShow overloads pass as the count argument. The value
     * -1 means no caller-supplied count, so the JOBCATEGORY and MAJOR branches then skip
     * setListMaxCount.
     */
    private int NULL_COUNT=-1;
    /**
     * Row maps keyed by row key. listDataHashMap is replaced with a fresh map on every checktype,
     * and it is the map that checkSelected walks. The other four are created once per instance and
     * are cleared only in the language and dialect branches. Rows that the date-status and
     * close-notice branches put into listDataHashMap1 therefore stay until a later call puts a row
     * under the same key.
     */
    HashMap<String, MultiListData> listDataHashMap = new HashMap<>(),
            listDataHashMap1 = new HashMap<>(),
            listDataHashMap2 = new HashMap<>(),
            listDataHashMap3 = new HashMap<>(),
            listDataHashMap4 = new HashMap<>();
    /**
     * Pages of the current dialog. The list is cleared at the start of each checktype and filled
     * in display order. The result handler reads the result list by the same position: index 0 for
     * the first page, 1 for the second, and so on.
     */
    ArrayList<TabInfo> tabInfos = new ArrayList<>();
    /**
     * Lock that prevents a second picker from opening. checktype sets it and returns at once if it
     * is already set. It is cleared on dismiss and after each accepted result, so a rejected
     * result leaves the open dialog holding it.
     */
    private boolean pickerClicked = false;
    /**
     * Maximum-selection count that OnshowDialog puts into its message. It is set from the size of
     * dataStrings whenever that list is non-null, adjusted by the count argument for JOBCATEGORY,
     * and forced to 5 for CONDITION_INTERNSHIPSCHOOL.
     */
    int SelectCount=0;
    /**
     * Copy of the layout's salary menu, made by the WORKSALARY branch. Both salary checks look up
     * the min, max, unit and type of the chosen SalaryType in this list, including items that were
     * not offered as rows.
     */
    ArrayList<SalaryItem> salaryItems=new ArrayList<>();
    /**
     * Salary type key picked on the first salary page. The field is static, so every instance
     * shares one value. The first page's callback sets it as soon as a row is picked, and the
     * final result handler sets it again from the first result map. A value of 0 makes both
     * validation loops skip all checks.
     */
    static int SalaryType;
    /**
     * Set when the lowest-salary page returns an entry whose selected state is 2. It makes that
     * page call noNextKeyboard instead of checkbackpicker, skips the checks on the highest value,
     * and adds a marker map to the result. setPickerShow turns it off before each show.
     */
    boolean theaboveset=false;
    public PickerConditionManager() {
    }
    /**
     * 顯示 Picker，選擇結果透過 OnDataCallBackListener 回傳
     */
    public void setPickerShow(BaseActivity activity, Context context, int type, ArrayList<String> dataStrings, OnDataCallBackListener onDataCallBackListener){
        // Shortest overload: no count limit, because NULL_COUNT is -1, and no dataObject. It suits
        // conditions whose branch reads only dataStrings. Branches that iterate dataObject, such
        // as JOBCATEGORY, MAJOR, COMPUTER, LICENSE and INTERNSHIPSCHOOL, need one of the longer
        // overloads.
        setPickerShow(activity, context, type, NULL_COUNT, dataStrings, null, onDataCallBackListener);
    }
    public void setPickerShow(BaseActivity activity, Context context, int type, ArrayList<String> dataStrings, ArrayList<Object> dataObject, OnDataCallBackListener onDataCallBackListener){
        // Adds dataObject, still with no count limit. The category branches cast its elements to
        // SecondCategoryOutput or ThirdCategoryOutput, so the element type must match the
        // condition.
        setPickerShow(activity, context, type, NULL_COUNT, dataStrings, dataObject, onDataCallBackListener);
    }
    /**
     * Full overload. Its NULL_COUNT parameter hides the field of the same name and feeds
     * SelectCount for JOBCATEGORY. It also sets the list maximum for JOBCATEGORY, MAJOR and
     * INTERNSHIPSCHOOL.
     */
    public void setPickerShow(BaseActivity activity, Context context, int type, int NULL_COUNT, ArrayList<String> dataStrings, ArrayList<Object> dataObject, OnDataCallBackListener onDataCallBackListener){
        // isActive with no view argument reports whether any view is active in the input method.
        // The keyboard is therefore hidden whenever an input field is active before the picker
        // opens over it.
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = manager.isActive();
        // Each show starts with the above-flag off, so an earlier salary session cannot make this
        // one skip the highest-salary checks or add the marker map.
        theaboveset=false;
        //隱藏軟鍵盤
        if (isOpen) {
            // getCurrentFocus returns null when no view has focus. The exception that follows is
            // caught and printed, and the picker is still built.
            try {
                manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Building starts only after the keyboard has been hidden. checktype can still return at
        // once if a picker is already open.
        checktype(activity, context, type, NULL_COUNT, dataStrings, dataObject ,onDataCallBackListener);
    }

    /**
     * 遞迴計算子項目的已選取數量並寫回父項目
     */
    private int checkSelected(ArrayList<String> nextkeys){
        // Sums the selection counts of the leaves below nextkeys. A key with children gets the
        // recursive sum written into its own selected value and adds that sum to the total. A leaf
        // adds its own value. Example: children A (1), B (0) and C, where C has C1 (1) and C2 (1).
        // C is set to 2, and the call returns 3. Every key must exist in listDataHashMap, because
        // get on a missing key returns null. The caller stores the top-level result itself.
        int total = 0;
        // A null or empty child list counts as zero. This also ends the recursion when a leaf's
        // own child list is passed in.
        if (nextkeys==null || nextkeys.size()==0){
            return 0;
        }
        for (int i = 0; i < nextkeys.size(); i++) {
            // A node counts as a parent only when it has a non-empty child list. Nodes with a null
            // or empty list are read as leaves.
            if (listDataHashMap.get(nextkeys.get(i)).getNextKeys()!=null && listDataHashMap.get(nextkeys.get(i)).getNextKeys().size()!=0){
                int temp = checkSelected(listDataHashMap.get(nextkeys.get(i)).getNextKeys()) ;
                total+= temp;
                listDataHashMap.get(nextkeys.get(i)).setSelected(temp);
            }else {
                // Only non-zero leaves change the total. A leaf marked 1 adds exactly 1.
                if (listDataHashMap.get(nextkeys.get(i)).getSelected()!=0) {
                    total += listDataHashMap.get(nextkeys.get(i)).getSelected();
                }
            }
        }
        return total;
    }

    /**
     * 判斷從哪裡來並傳入現有的值
     * @param type 條件類型
     */
    private void checktype(BaseActivity baseActivity, Context context, int type, int NULL_COUNT, ArrayList<String> dataStrings, ArrayList<Object> dataObject, OnDataCallBackListener onDataCallBackListener) {
        //Set this for picker clicked lock before dataCheck success
        if (!pickerClicked) {
            // The first entry takes the lock. A call made while it is held returns here without
            // building anything, showing anything or calling the listener.
            pickerClicked = true;
        }else return;
        // A new dialog for each show, so no rows or callbacks from the previous condition carry
        // over into this one.
        dialogMultiPickerView = new DialogMultiPickerView(context);
        // Uses grouping separators and no decimals, so a limit of 25000 prints as 25,000 in the
        // salary warnings under a locale that uses commas.
        DecimalFormat mDecimalFormat = new DecimalFormat("#,###");
        tabInfos.clear();
        // Up to five pages. Each branch fills only the pages it needs and adds them to tabInfos in
        // display order. Pages a branch does not add never reach the dialog.
        TabInfo tabInfo = new TabInfo(),doubleTabinfo=new TabInfo(),tripleTabinfo =new TabInfo(),
                quadrupleTabinfo=new TabInfo(),quintupleTabinfo=new TabInfo();
        // listKey holds the row keys of the first list page. listKey2 holds the row keys of a
        // second list page. workYearKeys holds the sub-row keys that the work-year rows share.
        ArrayList<String> listKey = new ArrayList<>(),listKey2 = new ArrayList<>(),
                workYearKeys = new ArrayList<>();
        ArrayList<EmpSplitData> splitDatas = new ArrayList<>();
        // Settings for the calculator-style pages. keyboardData backs the first keyboard page and
        // keyboardData1 the second.
        KeyboardData keyboardData = new KeyboardData(),
                keyboardData1= new KeyboardData(),
                keyboardData2= new KeyboardData();
        CalendarData calendarData = new CalendarData();
        // Date settings: dateData backs the first date page and dateData1 the second, used only by
        // the posting-period end date.
        DateData dateData = new DateData(),
                dateData1=new DateData();
        // A fresh map for each show, so rows from the previous condition are gone. checkSelected
        // reads this field, so it must be assigned before any branch calls it.
        listDataHashMap = new HashMap<>();

        // Both cached values are refreshed only when DataManager holds them. Otherwise the values
        // from the previous call stay in place.
        if (DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT)!=null) {
            empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT);
        }
        if (DataManager.getInstance(context).getData(DataManagerKey.EMP_DATA_POST_TEMP)!=null) {
            saveEmpDataTemp = (SaveEmpData) DataManager.getInstance(context).getData(DataManagerKey.EMP_DATA_POST_TEMP);
        }
        // With null dataStrings, SelectCount keeps its last value. Most branches below index
        // dataStrings directly, so they expect a non-null list with the entries they read.
        if (dataStrings!=null){
            if (type==CONDITION_JOBCATEGORY){
                // Entries equal to "0" are removed in place from the caller's own list. i--
                // revisits the index that the next entry has moved into. For ["0","0","A"] the
                // loop leaves ["A"]. Removed entries no longer preselect any row.
                for (int i = 0 ;i<dataStrings.size();i++){
                    if (dataStrings.get(i).equals("0")){
                        dataStrings.remove(i);
                        i--;
                    }
                }
                // With a count argument of 3 and two remaining entries, SelectCount is 5. With the
                // default -1 it is one less than the number of remaining entries.
                SelectCount=dataStrings.size()+NULL_COUNT;
            }else {
                SelectCount=dataStrings.size();
            }
        }
        // Job-property tree with one top row per role. Roles 1 and 16 open the mnd rows directly.
        // Roles 2 and 4 open a middle level of job-type rows, and each of those opens the mnd
        // rows. The top-row labels come from the type-category record, matched by position i, so
        // that record needs at least as many entries as there are roles.
        if (type==CONDITION_JOBPROPERTY){
            ArrayList<EmpERoles> temproles = new ArrayList<>();
            // Copies the role list into a local list. The later add(1, …) calls act on separate
            // local lists, not on this copy.
            temproles.addAll(empLayoutlist.getERoles());
            ArrayList<Value> getTypeData = new ArrayList<>();
            // JSON record of the type categories. When it is absent or empty, getTypeData stays
            // empty, and the later getTypeData.get(i) calls find no entry.
            String jsonString = SharedPreferencesManager.getTypeCategorysRecordForGeneral(context);
            Gson gson = new Gson();
            if (jsonString!=null && !jsonString.isEmpty()){
                TypeDataOutput typeDataOutput = gson.fromJson(jsonString,TypeDataOutput.class);
                getTypeData.addAll(typeDataOutput.getCategory());
            }

            // Each pass builds its own key lists and a fresh Father row. Only listDataHashMap and
            // listKey collect results across roles.
            for (int i = 0; i< temproles.size(); i++){
                ArrayList<String> temptabs = new ArrayList<>() , tempmnds = new ArrayList<>();
                ArrayList<EmpSplitData> emptype = new ArrayList<>() , mndtype = new ArrayList<>();
                ArrayList<String> tempkeys = new ArrayList<>() , childkeys = new ArrayList<>();
                MultiListData Father = new MultiListData();
                // Each role carries its own job-type and mnd option strings in "number_label"
                // form. For example, "8_Label" becomes number 8 with label "Label".
                temptabs.addAll(temproles.get(i).getJobType());
                tempmnds.addAll(temproles.get(i).getMnd());

                if (temptabs.size()>0) {
                    for (int j = 0; j < temptabs.size(); j++) {
                        // The part before the first underscore must parse as an int, and a second
                        // part must exist. Otherwise Integer.valueOf or the [1] index throws.
                        int tempval = Integer.valueOf(temptabs.get(j).split("_")[0]);
                        String tempstring = temptabs.get(j).split("_")[1];
                        emptype.add(new EmpSplitData(tempval, tempstring));
                    }
                }

                if (tempmnds.size()>0) {
                    for (int j = 0; j < tempmnds.size(); j++) {
                        int tempval = Integer.valueOf(tempmnds.get(j).split("_")[0]);
                        String tempstring = tempmnds.get(j).split("_")[1];

                        // The mnd option numbered 64 is inserted at position 1 instead of
                        // appended, so it is listed second. This needs at least one earlier entry
                        // in mndtype, because add(1, …) on an empty list throws.
                        if (tempval==64) {
                            mndtype.add(1,new EmpSplitData(tempval, tempstring));
                        }else {
                            mndtype.add(new EmpSplitData(tempval, tempstring));
                        }
                    }
                }
                // tempkeys becomes the child-key list for the role's mnd rows. Role rows 1 and 16
                // point at it directly, and every job-type row under roles 2 and 4 points at this
                // same list object.
                tempkeys.clear();
                if (mndtype.size()>0){
                    for (int j = 0; j < mndtype.size(); j++) {
                        MultiListData Child0 = new MultiListData();
                        // mnd row keys are "100" followed by the option number, so 8 gives "1008".
                        // The option numbered 64 instead gets the key "10065" and the
                        // general_practice label, and its key is inserted second to match its
                        // place in mndtype.
                        String tempguid = "100";
                        if ( mndtype.get(j).getDatanum()==64){
                            tempguid=tempguid+String.valueOf(65);
                            Child0.setlistData(tempguid, context.getString(R.string.general_practice), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                            tempkeys.add(1,tempguid);
                        }else {
                            tempguid=tempguid+String.valueOf(mndtype.get(j).getDatanum());
                            Child0.setlistData(tempguid, mndtype.get(j).getDataString(), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                            tempkeys.add(tempguid);
                        }
                        // Keys depend only on the option number. A key built again for a later
                        // role therefore replaces the earlier role's row object in the shared map.
                        listDataHashMap.put(tempguid,Child0);
                    }
                }

                // Only role numbers 1, 2, 4 and 16 have a branch that fills in Father. A role with
                // any other number still has its key added and its unfilled row stored.
                if (temproles.get(i).geteRole()==1) {
                    Father.setlistData(String.valueOf(temproles.get(i).geteRole()), getTypeData.get(i).getKey(), 0, tempkeys, MultiPickerListType.TYPE_LIST_SINGLE);
                }else if (temproles.get(i).geteRole()==2){
                    childkeys.clear();
                    if (emptype.size()>0){
                        for (int j = 0; j < emptype.size(); j++) {
                            MultiListData Child = new MultiListData();
                            // Job-type rows under role 2 are keyed "200" plus the number and allow
                            // multiple choice. Role 4 uses the "400" prefix, so the same job-type
                            // number gets a different key in each role.
                            Child.setlistData("200"+String.valueOf(emptype.get(j).getDatanum()), emptype.get(j).getDataString(), 0, tempkeys, MultiPickerListType.TYPE_LIST_MULTIPLE);
                            childkeys.add("200"+String.valueOf(emptype.get(j).getDatanum()));
                            listDataHashMap.put("200"+String.valueOf(emptype.get(j).getDatanum()),Child);
                        }
                    }
                    // The role-2 row is single choice, and its children are the job-type keys, not
                    // the mnd keys.
                    Father.setlistData(String.valueOf(temproles.get(i).geteRole()), getTypeData.get(i).getKey(), 0, childkeys, MultiPickerListType.TYPE_LIST_SINGLE);
                }else if (temproles.get(i).geteRole()==4){
                    childkeys.clear();
                    if (emptype.size()>0){
                        for (int j = 0; j < emptype.size(); j++) {
                            MultiListData Child = new MultiListData();
                            Child.setlistData("400"+String.valueOf(emptype.get(j).getDatanum()), emptype.get(j).getDataString(), 0, tempkeys, MultiPickerListType.TYPE_LIST_MULTIPLE);
                            childkeys.add("400"+String.valueOf(emptype.get(j).getDatanum()));
                            listDataHashMap.put("400"+String.valueOf(emptype.get(j).getDatanum()),Child);
                        }
                    }
                    // Role 4 follows the role-2 pattern with its own job-type keys.
                    Father.setlistData(String.valueOf(temproles.get(i).geteRole()), getTypeData.get(i).getKey(), 0, childkeys, MultiPickerListType.TYPE_LIST_SINGLE);
                }else if (temproles.get(i).geteRole()==16){
                    Father.setlistData(String.valueOf(temproles.get(i).geteRole()), getTypeData.get(i).getKey(), 0, tempkeys, MultiPickerListType.TYPE_LIST_SINGLE);
                }
                // The top row's key is the role number as text, for example "2". The caller
                // receives this key when the row is chosen.
                listKey.add(String.valueOf(temproles.get(i).geteRole()));
                listDataHashMap.put(String.valueOf(temproles.get(i).geteRole()),Father);
            }
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_jobstatus), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_INTERNSHIPTIME){
            // Internship time: a multiple-choice list of training types, headed by a "no matter"
            // row keyed 999. dataStrings.get(0) must hold the stored number as an int string.
            splitDatas.clear();
            for (int i = 0; i< empLayoutlist.getTrainingType().size(); i++) {
                int tempval = Integer.valueOf(empLayoutlist.getTrainingType().get(i).split("_")[0]);
                String tempstring = empLayoutlist.getTrainingType().get(i).split("_")[1];
                splitDatas.add(new EmpSplitData(tempval, tempstring));
            }
            // Max is the sum of every option number. A stored value equal to it is shown as the
            // "no matter" row alone. Example: options 1, 2 and 4 give Max 7, so a stored 7 selects
            // only row 999. A stored 5 instead checks each non-zero option n with
            // Utils.checkNumberHasValue(5, n).
            int Max=0;
            for (EmpSplitData e:splitDatas){
                Max = Max+e.getDatanum();
            }
            for (int i = 0; i < splitDatas.size(); i++) {
                EmpSplitData temptabs = splitDatas.get(i);
                listKey.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);
                tempchild.setNeedSelect(1);
                tempchild.setNeesSelectMessage(context.getString(R.string.please_choose_jobinternshiptime));

                // Option 0 is never preselected, and no option is preselected when the stored
                // value equals Max.
                if (splitDatas.get(i).getDatanum()!=0 && !(Integer.valueOf(dataStrings.get(0))==Max)){
                    if (Utils.checkNumberHasValue(Integer.valueOf(dataStrings.get(0)), splitDatas.get(i).getDatanum())) {
                        tempchild.setSelected(1);
                    }
                }
                listDataHashMap.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }
            // The "no matter" row's key is inserted at index 0 after the real options were
            // appended, so it is listed first.
            listKey.add(0, String.valueOf(999));
            MultiListData anyThing = new MultiListData();
            anyThing.setmNotMatterPosition(true);
            anyThing.setlistData(String.valueOf(999), context.getString(R.string.no_matter), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);
            // This row is selected by the same equality with Max, so the real rows and the "no
            // matter" row never start selected together.
            if (Integer.valueOf(dataStrings.get(0)) ==Max){
                anyThing.setSelected(1);
            }
            listDataHashMap.put(String.valueOf(999), anyThing);

            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.choose_worktime), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_JOBCATEGORY){
            // Job category: each SecondCategoryOutput in dataObject becomes a multiple-choice
            // parent, and its third-level categories become its children. A child is preselected
            // when its number appears in dataStrings, and tempTotal counts those matches.
            int tempTotal=0;
            for (int k = 0 ; k < dataObject.size() ; k++) {
                SecondCategoryOutput tempcategory = (SecondCategoryOutput)dataObject.get(k);
                ArrayList<String> childkeys=new ArrayList<>();
                for (int f = 0 ; f<tempcategory.getThirdCategoryOutputList().size() ; f++){
                    ThirdCategoryOutput thirdlevel = tempcategory.getThirdCategoryOutputList().get(f);

                    MultiListData Child0 = new MultiListData();
                    childkeys.add(thirdlevel.getNo());
                    Child0.setlistData(thirdlevel.getNo(), thirdlevel.getDescription(), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);

                    // There is no break here, so a number listed twice in dataStrings adds 2 to
                    // tempTotal. The "0" entries were already removed, so they never count.
                    for (int o = 0 ; o< dataStrings.size() ; o++){
                        if (dataStrings.get(o).equals(thirdlevel.getNo())){
                            Child0.setSelected(1);
                            tempTotal++;
                        }
                    }

                    // A third-level number shared by two parents leaves one row object in the map,
                    // the one put last.
                    listDataHashMap.put(thirdlevel.getNo() ,Child0);
                }
                MultiListData Father = new MultiListData();
                Father.setlistData(tempcategory.getNo(), tempcategory.getDescription(), 0, childkeys, MultiPickerListType.TYPE_LIST_MULTIPLE);
                listKey.add(tempcategory.getNo());
                listDataHashMap.put(tempcategory.getNo() ,Father);
            }
            // After all rows exist, each parent's selected value becomes the number of its
            // selected children via checkSelected. For example, a parent with two preselected
            // children shows 2.
            for (int j = 0; j< listKey.size(); j++) {
                listDataHashMap.get(listKey.get(j)).setSelected(checkSelected(listDataHashMap.get(listKey.get(j)).getNextKeys()));
            }
            // With a caller count, the maximum is that count plus the rows already selected, so a
            // count of 3 with 2 preselected allows 5. With the default -1, no maximum is set on
            // the page.
            if (NULL_COUNT!=-1){
                tabInfo.setListMaxCount(NULL_COUNT+tempTotal);
            }
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_jobcategory), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_MANAGECOUNT){
            splitDatas.clear();
            for (int i = 0; i< empLayoutlist.getCorpStaff().size(); i++) {
                int tempval = Integer.valueOf(empLayoutlist.getCorpStaff().get(i).split("_")[0]);
                String tempstring = empLayoutlist.getCorpStaff().get(i).split("_")[1];
                splitDatas.add(new EmpSplitData(tempval, tempstring));
            }
            for (int k = 0 ; k < splitDatas.size() ; k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

                if (Integer.valueOf(dataStrings.get(0)) == splitDatas.get(k).getDatanum()){
                    tempchild.setSelected(1);
                }

                listDataHashMap.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_managecount), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_WORKTIME){
            splitDatas.clear();
            for (int i = 0; i< empLayoutlist.getWorktime().size(); i++) {
                // The number part is compared as text against "256" and only parsed once the
                // option is kept.
                String[] worktime = empLayoutlist.getWorktime().get(i).split("_");
                if (saveEmpDataTemp.getMnd() == 4 ){
                    if (worktime[0].equals("256")) {
                        splitDatas.add(new EmpSplitData(Integer.valueOf(worktime[0]), worktime[1]));
                    }
                }else {
                    if (!worktime[0].equals("256")) {
                        splitDatas.add(new EmpSplitData(Integer.valueOf(worktime[0]), worktime[1]));
                    }
                }
            }
            for (int k = 0 ; k < splitDatas.size() ; k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

                // Preselection uses Utils.checkNumberHasValue with the stored number and the row
                // number, not plain equality.
                if (Utils.checkNumberHasValue(Integer.valueOf(dataStrings.get(0)), splitDatas.get(k).getDatanum())) {
                    tempchild.setSelected(1);
                }
                listDataHashMap.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.choose_worktime), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_WORKSALARY){
            splitDatas.clear();
            ArrayList<Integer> stoptype = new ArrayList<>();
            // result becomes true when Utils.checkNumberHasValue(mnd, 64) holds, or when any duty
            // in the draft's duty list appears in the duty array of a menu item whose dutyDisplay
            // is 1. It decides whether the dutyDisplay-1 items are offered.
            boolean result=false;
            if (Utils.checkNumberHasValue(saveEmpDataTemp.getMnd() ,64)){
                result=true;
            }else {
                for (int i = 0; i < saveEmpDataTemp.getDutyList().size(); i++) {
                    int tempduty = saveEmpDataTemp.getDutyList().get(i);
                    for (int j = 0; j < empLayoutlist.getSalaryMenu().size(); j++) {
                        SalaryItem tempitem = empLayoutlist.getSalaryMenu().get(j);
                        if (tempitem.getDutyDisplay() == 1) {
                            for (int k = 0; k < empLayoutlist.getSalaryMenu().get(j).getDutyArray().size(); k++) {
                                if (empLayoutlist.getSalaryMenu().get(j).getDutyArray().get(k) == tempduty) {
                                    result = true;
                                }
                            }
                        }
                    }
                }
            }

            // salaryItems keeps the full menu, including items that are not offered, so the
            // validation loops can look up any chosen type.
            salaryItems.clear();
            if (empLayoutlist.getSalaryMenu()!=null && empLayoutlist.getSalaryMenu().size()>0){
                salaryItems.addAll(empLayoutlist.getSalaryMenu());
            }

            // Rules for each menu item, where the first matching rule decides. A dutyDisplay-1
            // item appears only when result is true, and it is a stop type. Otherwise, with mnd 4,
            // only types 16 and 64 appear, and 16 is a stop type. Otherwise, with role 32, only
            // types 2, 4 and 64 appear. Otherwise every type except 16 appears.
            for (int j = 0; j < empLayoutlist.getSalaryMenu().size(); j++) {
                SalaryItem tempitem = empLayoutlist.getSalaryMenu().get(j);
                if (tempitem.getDutyDisplay()==1){
                    if (result) {
                        stoptype.add(tempitem.getType());
                        splitDatas.add(new EmpSplitData(tempitem.getType(),tempitem.getName()));
                    }
                }else if (saveEmpDataTemp.getMnd()==4){
                    if (tempitem.getType()==16 || tempitem.getType()==64) {
                        if (tempitem.getType()!=64) {
                            stoptype.add(tempitem.getType());
                        }
                        splitDatas.add(new EmpSplitData(tempitem.getType(),tempitem.getName()));
                    }
                }else if (saveEmpDataTemp.getRole()==32){
                    if (tempitem.getType()==2 || tempitem.getType()==4 || tempitem.getType()==64) {
                        splitDatas.add(new EmpSplitData(tempitem.getType(),tempitem.getName()));
                    }
                } else if (tempitem.getType()!=16) {
                    splitDatas.add(new EmpSplitData(tempitem.getType(), tempitem.getName()));
                }
            }
            for (int k = 0; k < splitDatas.size(); k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

                // A row whose type is in stoptype is marked not to go on to the next page, so
                // picking it ends at the type choice without the salary keyboards.
                for (int p = 0; p < stoptype.size(); p++) {
                    if (stoptype.get(p).equals(splitDatas.get(k).getDatanum())) {
                        tempchild.setGotoNextTabinfo(false);
                        break;
                    }
                }

                // A row is preselected only when a stored type exists. dataStrings.get(0) must
                // then parse as an int.
                if (dataStrings.size()>0){
                    if (Integer.valueOf(dataStrings.get(0)) == splitDatas.get(k).getDatanum()){
                        tempchild.setSelected(1);
                    }
                }

                listDataHashMap.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_worktreatment), listKey, listDataHashMap);
            // Runs when a type row is picked. SalaryType is taken from the result entry whose
            // selected state is 1, so the lowest-salary page can check against that type before
            // the dialog's result handler runs. callback.checkbackpicker is then called whatever
            // was picked.
            tabInfo.setmSinglecallback((tabOutPutDataHashMap, callback) -> {
                Set<String> keys = tabOutPutDataHashMap.keySet();
                for (String key:keys){
                    if (((TabOutPutData) tabOutPutDataHashMap.get(key)).getSelected()==1){
                        SalaryType=Integer.parseInt(((TabOutPutData) tabOutPutDataHashMap.get(key)).getKey());
                    }
                }
                callback.checkbackpicker();
            });
            tabInfos.add(tabInfo);
            // Lowest-salary keyboard, prefilled from dataStrings index 2 when the caller passes
            // exactly four values. Custom button 0 is the light-blue "above" button. Button 1
            // opens the salary tip text. Button 2 is a "．" key that carries one hint entry of type
            // 64.
            setKeyboardData(keyboardData,context.getString(R.string.please_import_lowest_salary_selectabove),dataStrings,2);
            keyboardData.setCustomButton(0,context.getString(R.string.above), R.color.light_blue,0);
            keyboardData.setCustomButton(1,context.getString(R.string.keyboard_instructions),0, v -> setupInstructionsInfo(context));
            keyboardData.setCustomButton(2,"．",getKeyboardEditHintList(64,context.getString(R.string.please_import_lowest_salary_selectabove)),2);

            doubleTabinfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_CALCULATOR, context.getString(R.string.please_write_lowest_salary), keyboardData);
            // Lowest-salary check. low comes from the entry whose selected state is 1, and an
            // entry with state 2 turns on theaboveset. The menu item for SalaryType must accept
            // low. Below its min, the page shows salary_0less (or start_salary_0 for type 64) and
            // stops. Above its max, it shows salary_0more and stops. A limit of -1 means that side
            // is unchecked. Example: min 25000 with low 20000 warns with "25,000" and the unit.
            doubleTabinfo.setmSinglecallback((tabOutPutDataHashMap, callback) -> {
                double low=0;
                Set<String> keys = tabOutPutDataHashMap.keySet();
                for (String key:keys){
                    if (((TabOutPutData) tabOutPutDataHashMap.get(key)).getSelected()==1) {
                        // Double.valueOf throws on a null or non-numeric value, so the entry
                        // marked 1 must carry a number.
                        low = Double.valueOf(((TabOutPutData) tabOutPutDataHashMap.get(key)).getValue());
                    }
                    if (((TabOutPutData) tabOutPutDataHashMap.get(key)).getSelected()==2){
                        theaboveset=true;
                    }
                }

                //確認是否有篩選底薪->沒有值 則不進入
                for (int i =0;i<salaryItems.size();i++){

                    // When SalaryType is 0 or no menu item has that type, the loop ends without
                    // calling either callback.
                    if (SalaryType!=0 && salaryItems.get(i).getType()==SalaryType) {
                        SalaryItem temp = salaryItems.get(i);
                        if (temp.getMin()!=-1) {
                            if (low < temp.getMin() ) {
                                if (temp.getType() == 64) {
                                    baseActivity.showDialog(context.getString(R.string.title_tip)
                                            , context.getString(R.string.start_salary_0)
                                            , context.getString(R.string.btn_ok)
                                            , (dialog, which) -> {
                                            });
                                }else {
                                    baseActivity.showDialog(context.getString(R.string.title_tip)
                                            , context.getString(R.string.salary_0less, mDecimalFormat.format(temp.getMin()), temp.getUnit())
                                            , context.getString(R.string.btn_ok)
                                            , (dialog, which) -> {
                                            });
                                }
                                return;
                            }
                        }
                        if (temp.getMax()!=-1) {
                            if (low > temp.getMax() ) {
                                baseActivity.showDialog(context.getString(R.string.title_tip)
                                        , context.getString(R.string.salary_0more, mDecimalFormat.format(temp.getMax()), temp.getUnit())
                                        , context.getString(R.string.btn_ok)
                                        , (dialog, which) -> {
                                        });
                                return;
                            }
                        }
                        // With the above option the highest-salary page is bypassed through
                        // noNextKeyboard. Otherwise checkbackpicker is called, as on the type
                        // page.
                        if (!theaboveset) {
                            callback.checkbackpicker();
                        }else {
                            callback.noNextKeyboard();
                        }
                        return;
                    }
                }

            });
            // The minimum page is added second, so its value arrives as map index 1 in the final
            // handler.
            tabInfos.add(doubleTabinfo);

            // Highest-salary keyboard, prefilled from dataStrings index 3 under the same
            // four-value rule. It has the instructions and "．" buttons but no "above" button, and
            // its value is checked only in setDataforPicker.
            setKeyboardData(keyboardData1,context.getString(R.string.please_import_highest_salary),dataStrings,3);
            keyboardData1.setCustomButton(1,context.getString(R.string.keyboard_instructions),0, v -> setupInstructionsInfo(context));
            keyboardData1.setCustomButton(2,"．",getKeyboardEditHintList(64,context.getString(R.string.please_import_lowest_salary_selectabove)),2);

            tripleTabinfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_CALCULATOR, context.getString(R.string.please_write_highest_salary), keyboardData1);
            tabInfos.add(tripleTabinfo);
        }else if (type==CONDITION_SALARYNEGOTIABLE){
            // Salary display choice: two fixed rows, "0" and "1". dataStrings.get(0) must be one
            // of these keys, because get on any other key returns null before setSelected runs.
            MultiListData canshow = new MultiListData();
            canshow.setlistData("0", context.getString(R.string.ispubliced), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
            MultiListData noshow = new MultiListData();
            noshow.setlistData("1", context.getString(R.string.isnopubliced), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
            listDataHashMap.put("0", canshow);
            listKey.add("0");
            listDataHashMap.put("1", noshow);
            listKey.add("1");
            listDataHashMap.get(dataStrings.get(0)).setSelected(1);
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_salarytype), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_NEEDPERSON){
            // Head count: two keyboards, for the lowest and the highest count. Each takes at most
            // two digits, no leading zero, and a value up to 99 with the need_person_count tip.
            keyboardData.setFrontCanZero(false);
            keyboardData.setMaxSize(2);
            keyboardData.setMaxValueandTip(99, context.getString(R.string.need_person_count));
            // The "not limited" button bypasses the result handler. It sends the listener two maps
            // shaped like keyboard results, Keyboarddata1 = "99" and Keyboarddata2 = "0", each
            // with selected state 1 and tag 999. It then dismisses the dialog and releases the
            // lock itself, so none of the range checks in setDataforPicker apply.
            keyboardData.setCustomButton(0, context.getString(R.string.notlimited), 0, v -> {
                ArrayList<HashMap<String, TabOutPutData>> getdatanofromuser = new ArrayList<>();
                HashMap<String, TabOutPutData> message = new HashMap<>();
                message.put("Keyboarddata1", new TabOutPutData("Keyboarddata1", "99", 1, 999));
                HashMap<String, TabOutPutData> message1 = new HashMap<>();
                message1.put("Keyboarddata2", new TabOutPutData("Keyboarddata2", "0", 1, 999));
                getdatanofromuser.add(message);
                getdatanofromuser.add(message1);
                onDataCallBackListener.checkSuccess(getdatanofromuser);
                dialogMultiPickerView.dismiss();
                pickerClicked = false;
            });
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_CALCULATOR, context.getString(R.string.please_import_lowest_needperson), keyboardData);
            tabInfos.add(tabInfo);

            keyboardData1.setFrontCanZero(false);
            keyboardData1.setMaxSize(2);
            keyboardData1.setMaxValueandTip(99, context.getString(R.string.need_person_count));
            // The same shortcut on the highest-count page produces an identical result, so the
            // caller cannot tell which page it came from.
            keyboardData1.setCustomButton(0, context.getString(R.string.notlimited), 0, v -> {
                ArrayList<HashMap<String, TabOutPutData>> getdatanofromuser = new ArrayList<>();
                HashMap<String, TabOutPutData> message = new HashMap<>();
                message.put("Keyboarddata1", new TabOutPutData("Keyboarddata1", "99", 1, 999));
                HashMap<String, TabOutPutData> message1 = new HashMap<>();
                message1.put("Keyboarddata2", new TabOutPutData("Keyboarddata2", "0", 1, 999));
                getdatanofromuser.add(message);
                getdatanofromuser.add(message1);
                onDataCallBackListener.checkSuccess(getdatanofromuser);
                dialogMultiPickerView.dismiss();
                pickerClicked = false;
            });
            doubleTabinfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_CALCULATOR, context.getString(R.string.please_import_highest_needperson), keyboardData1);
            tabInfos.add(doubleTabinfo);
        }else if (type==CONDITION_CANWORKDAY){
            // Available work day: a single-choice list built from the expire options, followed by
            // a date page. Entries without an underscore get an empty label instead of failing on
            // index 1.
            splitDatas.clear();
            ArrayList<EmpSplitData> expiredata = new ArrayList<>();
            for (int i = 0; i< empLayoutlist.getExpire().size(); i++) {
                String[] farta = empLayoutlist.getExpire().get(i).split("_");
                if (farta.length==2){
                    int tempval = Integer.valueOf(empLayoutlist.getExpire().get(i).split("_")[0]);
                    String tempstring = empLayoutlist.getExpire().get(i).split("_")[1];
                    splitDatas.add(new EmpSplitData(tempval, tempstring));
                }else {
                    int tempval = Integer.valueOf(empLayoutlist.getExpire().get(i).split("_")[0]);
                    String tempstring = "";
                    splitDatas.add(new EmpSplitData(tempval, tempstring));
                }
            }
            for (int i = 0; i< empLayoutlist.getExpireDate().size(); i++) {
                String[] farta = empLayoutlist.getExpireDate().get(i).split("_");
                if (farta.length==2){
                    int tempval = Integer.valueOf(empLayoutlist.getExpireDate().get(i).split("_")[0]);
                    String tempstring = empLayoutlist.getExpireDate().get(i).split("_")[1];
                    expiredata.add(new EmpSplitData(tempval, tempstring));
                }else {
                    int tempval = Integer.valueOf(empLayoutlist.getExpireDate().get(i).split("_")[0]);
                    String tempstring = "";
                    expiredata.add(new EmpSplitData(tempval, tempstring));
                }
            }

            for (int k = 0 ; k < splitDatas.size() ; k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                // Every row except the last ends the picker when chosen, so only the last option
                // leads on to the date page.
                if (k!=splitDatas.size()-1){
                    tempchild.setGotoNextTabinfo(false);
                }
                // Preselection compares text, so dataStrings.get(0) need not be numeric here.
                if (dataStrings.get(0).equals(String.valueOf(splitDatas.get(k).getDatanum()))){
                    tempchild.setSelected(1);
                }

                listDataHashMap.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_canworkday), listKey, listDataHashMap);
            tabInfos.add(tabInfo);

            // The end bound is the current time of day on the same month and day of the next year.
            // With the default lenient Calendar, a 29 February rolls over to 1 March.
            Calendar todaytime = Calendar.getInstance();
            todaytime.set(todaytime.get(Calendar.YEAR) + 1, todaytime.get(Calendar.MONTH), todaytime.get(Calendar.DATE));
            // Subtracting 5000 ms puts the start bound just before the current instant, so the
            // present moment falls inside the allowed range.
            Date todaydate = new Date(System.currentTimeMillis() - 5000);

            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            try {
                long nextyear = todaytime.getTimeInMillis();
                dateData.setEndDate(nextyear);
                dateData.setStartDate(todaydate.getTime());
                // A second stored value in yyyy/MM/dd preselects the date. The bounds are set
                // before the parse, so a parse failure caught below still leaves them in place.
                if (dataStrings.size()>1){
                    calendarData.setSelectDate(dataStrings.get(1));
                    dateData.setSelectDate(format.parse(dataStrings.get(1)).getTime());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            doubleTabinfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_DATEPICKER, context.getString(R.string.please_choose_canworkday), dateData);
            tabInfos.add(doubleTabinfo);
        }else if (type==CONDITION_EFFECTIVEDATEALLSTATUS){
            // Posting period: four pages, which are the auto-close choice, the start date, the end
            // date and the close notification. dataStrings must hold four values: the choice key
            // ("0" or "1"), the start and end dates as yyyy/MM/dd or empty, and the notification
            // key ("0" or "1").
            MultiListData twoaction = new MultiListData();
            twoaction.setlistData("1", context.getString(R.string.no_auto_close), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
            // Picking "1" (no auto close) ends the picker there and skips the date and
            // notification pages.
            twoaction.setGotoNextTabinfo(false);
            MultiListData yestwoaction = new MultiListData();
            yestwoaction.setlistData("0", context.getString(R.string.auto_close), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
            listDataHashMap.put("1", twoaction);
            listKey.add("1");
            listDataHashMap.put("0", yestwoaction);
            listKey.add("0");
            // dataStrings.get(0) must be "1" or "0". Any other value finds no row.
            listDataHashMap.get(dataStrings.get(0)).setSelected(1);
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_autoclose), listKey, listDataHashMap);
            tabInfos.add(tabInfo);

            Date todaydate = new Date(System.currentTimeMillis());
            // The start page has only a lower bound, five seconds before now. A stored start date
            // preselects it, and choosestartdate keeps that date for the end-date check below.
            long choosestartdate = 0,chooseenddate=0;
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                if (!dataStrings.get(1).isEmpty()) {
                    choosestartdate = format.parse(dataStrings.get(1)).getTime();
                }
                todaydate = new Date(System.currentTimeMillis() - 5000);
                if (!dataStrings.get(1).isEmpty()) {
                    dateData.setSelectDate(format.parse(dataStrings.get(1)).getTime());
                }

                dateData.setStartDate(todaydate.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            doubleTabinfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_DATEPICKER, context.getString(R.string.please_choose_jobstartday), dateData);
            tabInfos.add(doubleTabinfo);

            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                // An empty end date and two fixed end-date literals leave chooseenddate at 0, so
                // the end page falls back to the default selection.
                if (!dataStrings.get(2).isEmpty() && !dataStrings.get(2).equals("2077/07/07") && !dataStrings.get(2).equals("2077/7/7")) {
                    chooseenddate = format.parse(dataStrings.get(2)).getTime();
                }
                todaydate = new Date(System.currentTimeMillis() - 5000);
                // The stored end date is used only when it is neither before now nor before the
                // stored start. For example, an end date earlier than the start date is replaced
                // by the default.
                if (chooseenddate<todaydate.getTime() || chooseenddate < choosestartdate) {
                    // 預設選取 60 天後
                    long time= todaydate.getTime()+5184000000L;
                    format.format(time);
                    dateData1.setSelectDate(time);
                }else if (!dataStrings.get(2).isEmpty()) {
                    dateData1.setSelectDate(format.parse(dataStrings.get(2)).getTime());
                }
                // 可選範圍至 1095 天後
                dateData1.setEndDate(todaydate.getTime()+94608000000L);
                // The end page's lower bound is the same "now minus five seconds" instant, not the
                // chosen start date.
                dateData1.setStartDate(todaydate.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
            tripleTabinfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_DATEPICKER, context.getString(R.string.please_choose_jobendday), dateData1);
            tabInfos.add(tripleTabinfo);

            // The notification page uses listDataHashMap1 and listKey2, because listDataHashMap
            // and listKey already back the first page. dataStrings.get(3) must be "0" or "1".
            MultiListData getcansendnotice = new MultiListData();
            getcansendnotice.setlistData("0", context.getString(R.string.no_notify), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
            MultiListData getcannotsendnotice = new MultiListData();
            getcannotsendnotice.setlistData("1", context.getString(R.string.notify), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
            listDataHashMap1.put("0", getcansendnotice);
            listKey2.add("0");
            listDataHashMap1.put("1", getcannotsendnotice);
            listKey2.add("1");
            listDataHashMap1.get(dataStrings.get(3)).setSelected(1);
            quadrupleTabinfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_closenotify), listKey2, listDataHashMap1);
            tabInfos.add(quadrupleTabinfo);
        }else if (type==CONDITION_STARTWORKTO){
            // Start date capped by an end date: a single date page whose lower bound is midnight
            // today. dataStrings.get(0) preselects it and dataStrings.get(1) caps it, both in
            // yyyy/MM/dd and taken at midnight. An empty string skips the preselection or the cap.
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                Calendar choosestartdate = Calendar.getInstance() ,starting=Calendar.getInstance(),chooseenddate=Calendar.getInstance();
                // Clearing the hour, minute, second and millisecond makes each bound the start of
                // its day, so today itself lies inside the range.
                starting.set(Calendar.HOUR_OF_DAY, 0);
                starting.set(Calendar.MINUTE, 0);
                starting.set(Calendar.SECOND, 0);
                starting.set(Calendar.MILLISECOND, 0);
                if (!dataStrings.get(0).isEmpty()) {
                    choosestartdate.setTime(format.parse(dataStrings.get(0)));
                    choosestartdate.set(Calendar.HOUR_OF_DAY, 0);
                    choosestartdate.set(Calendar.MINUTE, 0);
                    choosestartdate.set(Calendar.SECOND, 0);
                    choosestartdate.set(Calendar.MILLISECOND, 0);
                    dateData.setSelectDate(choosestartdate.getTime());
                }
                dateData.setStartDate(starting.getTimeInMillis());
                if (!dataStrings.get(1).isEmpty()) {
                    chooseenddate.setTime(format.parse(dataStrings.get(1)));
                    chooseenddate.set(Calendar.HOUR_OF_DAY, 0);
                    chooseenddate.set(Calendar.MINUTE, 0);
                    chooseenddate.set(Calendar.SECOND, 0);
                    chooseenddate.set(Calendar.MILLISECOND, 0);
                    dateData.setEndDate(chooseenddate.getTimeInMillis());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The page goes into doubleTabinfo, which is the only page this condition adds.
            doubleTabinfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_DATEPICKER, context.getString(R.string.please_choose_jobstartday), dateData);
            tabInfos.add(doubleTabinfo);
        }else if (type==CONDITION_CLOSENOTICE){
            // Close notification on its own, stored in listDataHashMap1. With no stored value, no
            // row starts selected. A stored value must be "0" or "1", or get finds no row.
            MultiListData getcansendnotice = new MultiListData();
            getcansendnotice.setlistData("0", context.getString(R.string.no_notify), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
            MultiListData getcannotsendnotice = new MultiListData();
            getcannotsendnotice.setlistData("1", context.getString(R.string.notify), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
            listDataHashMap1.put("0", getcansendnotice);
            listKey2.add("0");
            listDataHashMap1.put("1", getcannotsendnotice);
            listKey2.add("1");
            if (dataStrings.size()>0)
                listDataHashMap1.get(dataStrings.get(0)).setSelected(1);
            quadrupleTabinfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_closenotify), listKey2, listDataHashMap1);
            tabInfos.add(quadrupleTabinfo);
        }else if (type==CONDITION_CANINTERVIEWDAY){
            // Interview days: multiple choice from noticeDayList. Each row is preselected when
            // Utils.checkNumberHasValue holds for the stored number and the row's number.
            splitDatas.clear();
            for (int i = 0; i< empLayoutlist.getNoticeDayList().size(); i++) {
                int tempval = Integer.valueOf(empLayoutlist.getNoticeDayList().get(i).split("_")[0]);
                String tempstring = empLayoutlist.getNoticeDayList().get(i).split("_")[1];
                splitDatas.add(new EmpSplitData(tempval, tempstring));
            }
            for (int k = 0 ; k < splitDatas.size() ; k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);

                if (Utils.checkNumberHasValue(Integer.valueOf(dataStrings.get(0)), splitDatas.get(k).getDatanum())) {
                    tempchild.setSelected(1);
                }
                listDataHashMap.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_caninterviewday), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_INTERVIEWMETHOD){
            // Interview method. When DataManager holds a value under CHINA_CITY_SELECTED, the
            // options come from the recruits list of the object under CHINA_LAYOUT_DATA. If that
            // yields no options, the regular layout's recruits list is used.
            splitDatas.clear();
            if (DataManager.getInstance(context).getData(DataManagerKey.CHINA_CITY_SELECTED)!=null) {
                EmpChinaOutput empChinaOutput = (EmpChinaOutput) DataManager.getInstance(context).getData(DataManagerKey.CHINA_LAYOUT_DATA);
                ArrayList<String> groups = new ArrayList<>();
                if (empChinaOutput!=null && empChinaOutput.getRecruits() !=null && empChinaOutput.getRecruits().size()>0){
                    groups = empChinaOutput.getRecruits();
                }
                for (int i = 0; i < groups.size(); i++) {
                    int tempval = Integer.valueOf(groups.get(i).split("_")[0]);
                    String tempstring = groups.get(i).split("_")[1];
                    splitDatas.add(new EmpSplitData(tempval, tempstring));
                }
            }
            if (splitDatas.size()==0){
                for (int i = 0; i< empLayoutlist.getRecruits().size(); i++) {
                    int tempval = Integer.valueOf(empLayoutlist.getRecruits().get(i).split("_")[0]);
                    String tempstring = empLayoutlist.getRecruits().get(i).split("_")[1];
                    splitDatas.add(new EmpSplitData(tempval, tempstring));
                }
            }
            for (int k = 0 ; k < splitDatas.size() ; k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);

                if (Utils.checkNumberHasValue(Integer.valueOf(dataStrings.get(0)), splitDatas.get(k).getDatanum())) {
                    tempchild.setSelected(1);
                }
                listDataHashMap.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_interviewmethod), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_AREACODE) {
            // Telephone area code: minimum size 2 and maximum size 5. The stored value is shown
            // only when it is non-empty, and the hint is used otherwise.
            keyboardData.setMinSize(2);
            keyboardData.setMaxSize(5);
            if (dataStrings.get(0)!=null && !dataStrings.get(0).isEmpty()) {
                keyboardData.setmKeyBoardText(dataStrings.get(0));
            }
            keyboardData.setmKeyBoardTextHint(context.getString(R.string.please_write_homenumber_area));
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_CALCULATOR, context.getString(R.string.please_write_homenumber_area), keyboardData);
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_HOMENUMBER) {
            // Home number: sizes 6 to 15, prefilled on the same non-empty rule.
            keyboardData.setMinSize(6);
            keyboardData.setMaxSize(15);
            if (dataStrings.get(0)!=null && !dataStrings.get(0).isEmpty()) {
                keyboardData.setmKeyBoardText(dataStrings.get(0));
            }
            keyboardData.setmKeyBoardTextHint(context.getString(R.string.please_write_phonenumber));
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_CALCULATOR, context.getString(R.string.please_write_phonenumber), keyboardData);
            tabInfos.add(tabInfo);
        } else if (type==CONDITION_EXTENSION) {
            // Extension: maximum size 8 with no minimum set.
            keyboardData.setMaxSize(8);
            if (dataStrings.get(0)!=null && !dataStrings.get(0).isEmpty()) {
                keyboardData.setmKeyBoardText(dataStrings.get(0));
            }
            keyboardData.setmKeyBoardTextHint(context.getString(R.string.please_write_homenumber_extension));
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_CALCULATOR, context.getString(R.string.please_write_homenumber_extension), keyboardData);
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_CELLPHONE) {
            // Mobile number: sizes 10 to 20.
            keyboardData.setMinSize(10);
            keyboardData.setMaxSize(20);
            if (dataStrings.get(0)!=null && !dataStrings.get(0).isEmpty()) {
                keyboardData.setmKeyBoardText(dataStrings.get(0));
            }
            keyboardData.setmKeyBoardTextHint(context.getString(R.string.please_import_phonenumber));
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_CALCULATOR, context.getString(R.string.please_import_phonenumber), keyboardData);
            tabInfos.add(tabInfo);
        } else if (type==CONDITION_FAXAREA) {
            // Fax area code: the same 2-to-5 limits as the telephone area code.
            keyboardData.setMinSize(2);
            keyboardData.setMaxSize(5);
            if (dataStrings.get(0)!=null && !dataStrings.get(0).isEmpty()) {
                keyboardData.setmKeyBoardText(dataStrings.get(0));
            }
            keyboardData.setmKeyBoardTextHint(context.getString(R.string.please_write_faxnumber_area));
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_CALCULATOR, context.getString(R.string.please_write_faxnumber_area), keyboardData);
            tabInfos.add(tabInfo);
        } else if (type==CONDITION_FAXNUMBER) {
            // Fax number: sizes 6 to 15.
            keyboardData.setMinSize(6);
            keyboardData.setMaxSize(15);
            if (dataStrings.get(0)!=null && !dataStrings.get(0).isEmpty()) {
                keyboardData.setmKeyBoardText(dataStrings.get(0));
            }
            keyboardData.setmKeyBoardTextHint(context.getString(R.string.please_write_faxnumber_extension));
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_CALCULATOR, context.getString(R.string.please_write_faxnumber_extension), keyboardData);
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_MAILADDRESS || type==CONDITION_RECRUITADDRESS || type==CONDITION_WORKAREA) {
            // Address picker shared by mail, recruit and work area. Row "-1" (same as company
            // address) comes first. Row "-2" (added address) follows, and its children are the
            // first-level areas, each of which opens second-level and then third-level areas, all
            // single choice. dataStrings.get(0) holds the stored key, and "0" means none.
            String getkey = dataStrings.get(0);
            listKey.clear();
            MultiListData sondata = new MultiListData();
            sondata.setlistData("-1", context.getString(R.string.same_companyaddress), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
            listKey.add("-1");
            listDataHashMap.put("-1", sondata);
            ArrayList<FirstCategoryOutput> firstCategoryOutputs = new ArrayList<>();
            ArrayList<SecondCategoryOutput> secondCategoryOutputs = new ArrayList<>();
            ArrayList<ThirdCategoryOutput> thirdCategoryOutputs = new ArrayList<>();
            firstCategoryOutputs.clear();
            String wordhint="";

            if (type==CONDITION_RECRUITADDRESS) {
                wordhint=context.getString(R.string.please_choose_recruitaddress);
            }else if (type==CONDITION_MAILADDRESS) {
                wordhint=context.getString(R.string.please_choose_mailaddress);
            }else if (type==CONDITION_WORKAREA){
                wordhint=context.getString(R.string.please_choose_workaddress);
            }

            // City data comes from SharedPreferences. If DataManager holds a String under
            // CATEGORY_CITY_CHINA, that JSON replaces it, and a non-String value there is ignored.
            CategoryOutput categoryOutput = SharedPreferencesManager.getTCodeCityEntityForNormal(context);
            if (DataManager.getInstance(context).getData(DataManagerKey.CATEGORY_CITY_CHINA)!=null && String.class.isInstance(DataManager.getInstance(context).getData(DataManagerKey.CATEGORY_CITY_CHINA))) {
                String tempstringresult = (String) DataManager.getInstance(context).getData(DataManagerKey.CATEGORY_CITY_CHINA);
                Gson gson = new Gson();
                Type tempdatatype = new TypeToken<CategoryOutput>(){}.getType();
                categoryOutput = gson.fromJson(tempstringresult, tempdatatype);
            }

            // A missing level at any point leaves firstCategoryOutputs empty, so "-2" opens an
            // empty list.
            if (categoryOutput != null && categoryOutput.getCategoryTCodeOutput()!=null && categoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList()!=null)
                firstCategoryOutputs.addAll(categoryOutput.getCategoryTCodeOutput().getFirstCategoryOutputList());

            listKey2.clear();
            for (int k = 0; k < firstCategoryOutputs.size(); k++) {
                FirstCategoryOutput firstCategoryOutput = firstCategoryOutputs.get(k);
                listKey2.add(firstCategoryOutput.getNo());
                // secondCategoryOutputs and thirdCategoryOutputs are reused buffers cleared on
                // each pass. The key lists doublecar and tripkey are created for each parent, so
                // every row keeps its own children.
                secondCategoryOutputs.clear();
                secondCategoryOutputs.addAll(firstCategoryOutput.getSecondCategoryOutputList());
                MultiListData singledata = new MultiListData();
                ArrayList<String> doublecar = new ArrayList<>();
                for (int j = 0; j < secondCategoryOutputs.size(); j++) {
                    SecondCategoryOutput secondCategoryOutput = secondCategoryOutputs.get(j);
                    thirdCategoryOutputs.clear();
                    thirdCategoryOutputs.addAll(secondCategoryOutput.getThirdCategoryOutputList());
                    ArrayList<String> tripkey = new ArrayList<>();
                    MultiListData replymultilistdata = new MultiListData();
                    doublecar.add(secondCategoryOutput.getNo());
                    for (int i = 0; i < thirdCategoryOutputs.size(); i++) {
                        ThirdCategoryOutput replythird = thirdCategoryOutputs.get(i);
                        MultiListData sixelchild = new MultiListData();
                        sixelchild.setlistData(replythird.getNo(), replythird.getDescription(), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                        tripkey.add(replythird.getNo());
                        listDataHashMap.put(replythird.getNo(), sixelchild);
                    }
                    replymultilistdata.setlistData(secondCategoryOutput.getNo(), secondCategoryOutput.getDescription(), 0, tripkey, MultiPickerListType.TYPE_LIST_SINGLE);
                    listDataHashMap.put(secondCategoryOutput.getNo(), replymultilistdata);
                }

                singledata.setlistData(firstCategoryOutput.getNo(), firstCategoryOutput.getDescription(), 0, doublecar, MultiPickerListType.TYPE_LIST_SINGLE);
                listDataHashMap.put(firstCategoryOutput.getNo(), singledata);
            }
            MultiListData otherdata = new MultiListData();
            listKey.add("-2");
            // "-2" takes listKey2 as its child list, so the first-level areas appear only after
            // "-2" is chosen.
            otherdata.setlistData("-2", context.getString(R.string.added_address), 0, listKey2, MultiPickerListType.TYPE_LIST_SINGLE);
            listDataHashMap.put("-2", otherdata);
            // Preselection marks the stored key with 1 wherever it sits in the tree. Unless the
            // key is "-1", checkSelected then rolls the count up through "-1" and "-2". Example: a
            // third-level key X gets 1, its second-level and first-level parents get 1, "-2" gets
            // 1, and "-1" gets 0. A key that is not in the map selects nothing.
            if (!getkey.equals("0")) {
                if (listDataHashMap.get(getkey) != null) {
                    listDataHashMap.get(getkey).setSelected(1);
                    if (!getkey.equals("-1")) {
                        for (int k = 0; k < listKey.size(); k++) {
                            listDataHashMap.get(listKey.get(k)).setSelected(checkSelected(listDataHashMap.get(listKey.get(k)).getNextKeys()));
                        }
                    }
                }
            }
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, wordhint, listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        } else if (type == CONDITION_RECRUITNOTICE) {
            // Only the first two initiative options are offered, so that list must hold at least
            // two entries.
            splitDatas.clear();
            for (int i = 0; i < 2; i++) {
                int tempval = Integer.valueOf(empLayoutlist.getInitiative().get(i).split("_")[0]);
                String tempstring = empLayoutlist.getInitiative().get(i).split("_")[1];
                splitDatas.add(new EmpSplitData(tempval, tempstring));
            }
            for (int k = 0; k < splitDatas.size(); k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

                // Exact numeric match with dataStrings.get(0), which must parse as an int.
                if (Integer.valueOf(dataStrings.get(0))==splitDatas.get(k).getDatanum()) {
                    tempchild.setSelected(1);
                }
                listDataHashMap.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_recruitnotice), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        } else if (type == CONDITION_MATCHNOTICE) {
            // Match notice. Rows after the first are preselected by Utils.checkNumberHasValue. The
            // first row is preselected only when none of the others were and the same check holds
            // for it, so it never starts selected together with another row.
            splitDatas.clear();
            for (int i = 0; i < empLayoutlist.getNotify1().size(); i++) {
                int tempval = Integer.valueOf(empLayoutlist.getNotify1().get(i).split("_")[0]);
                String tempstring = empLayoutlist.getNotify1().get(i).split("_")[1];
                splitDatas.add(new EmpSplitData(tempval, tempstring));
            }
            boolean havepass=false;
            for (int k = 0; k < splitDatas.size(); k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                if (k!=0) {
                    if (Utils.checkNumberHasValue(Integer.valueOf(dataStrings.get(0)), splitDatas.get(k).getDatanum())) {
                        tempchild.setSelected(1);
                        havepass = true;
                    }
                }
                listDataHashMap.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }

            if (!havepass && Utils.checkNumberHasValue(Integer.valueOf(dataStrings.get(0)), splitDatas.get(0).getDatanum())){
                listDataHashMap.get(String.valueOf(splitDatas.get(0).getDatanum())).setSelected(1);
            }
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_matchnotice), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type == CONDITION_SAMERESUME) {
            // Same-résumé handling: two fixed rows. A stored "0" selects the remove row, and any
            // other value selects the keep row.
            splitDatas.clear();
            int tempval = Integer.valueOf(empLayoutlist.getNotify2().get(0).split("_")[0]);
            String tempstring = empLayoutlist.getNotify2().get(0).split("_")[1];
            splitDatas.add(new EmpSplitData(tempval, tempstring));
            MultiListData getcansendnotice = new MultiListData();
            getcansendnotice.setlistData("0", context.getString(R.string.sameresume_remove), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
            MultiListData getcannotsendnotice = new MultiListData();
            getcannotsendnotice.setlistData("1", context.getString(R.string.sameresume_noremove), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

            if (dataStrings.get(0).equals("0")){
                getcansendnotice.setSelected(1);
            }else {
                getcannotsendnotice.setSelected(1);
            }

            listDataHashMap.put("0", getcansendnotice);
            listKey.add("0");
            listDataHashMap.put("1", getcannotsendnotice);
            listKey.add("1");

            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_receivematch), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type == CONDITION_NOINCOMPATIBLENOTICE) {
            // The same pattern with the send and no-send rows: "0" selects send and anything else
            // selects no-send. The notify2 list must hold at least two entries for get(1).
            int tempval = Integer.valueOf(empLayoutlist.getNotify2().get(1).split("_")[0]);
            String tempstring = empLayoutlist.getNotify2().get(1).split("_")[1];
            splitDatas.add(new EmpSplitData(tempval, tempstring));
            MultiListData getcansendnotice = new MultiListData();
            getcansendnotice.setlistData("0", context.getString(R.string.incompativle_send), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
            MultiListData getcannotsendnotice = new MultiListData();
            getcannotsendnotice.setlistData("1", context.getString(R.string.incompativle_nosend), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

            if (dataStrings.get(0).equals("0")){
                getcansendnotice.setSelected(1);
            }else {
                getcannotsendnotice.setSelected(1);
            }

            listDataHashMap.put("0", getcansendnotice);
            listKey.add("0");
            listDataHashMap.put("1", getcannotsendnotice);
            listKey.add("1");

            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_noincompatiblenotice), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type == CONDITION_MAILTITLE) {
            // Mail subject rule. Preselection compares the stored value with the row index, not
            // with the option number. A stored "1" selects the second row whatever its number is.
            splitDatas.clear();
            for (int i = 0; i < empLayoutlist.getMailSubRule().size(); i++) {
                int tempval = Integer.valueOf(empLayoutlist.getMailSubRule().get(i).split("_")[0]);
                String tempstring = empLayoutlist.getMailSubRule().get(i).split("_")[1];
                splitDatas.add(new EmpSplitData(tempval, tempstring));
            }
            for (int k = 0; k < splitDatas.size(); k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

                if (dataStrings.size()>0 && Integer.valueOf(dataStrings.get(0))==k) {
                    tempchild.setSelected(1);
                }
                listDataHashMap.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_mailtitleview), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type == CONDITION_MAILMATCH) {

            // Key "1" is the no-receive row and key "0" the receive row. A stored "1" selects
            // no-receive, and any other value selects receive. "0" is added first, so receive is
            // listed first.
            MultiListData getcansendnotice = new MultiListData();
            getcansendnotice.setlistData("1", context.getString(R.string.match_noreceive), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
            MultiListData getcannotsendnotice = new MultiListData();
            getcannotsendnotice.setlistData("0", context.getString(R.string.match_receive), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

            if (dataStrings.get(0).equals("1")){
                getcansendnotice.setSelected(1);
            }else {
                getcannotsendnotice.setSelected(1);
            }

            listDataHashMap.put("0", getcannotsendnotice);
            listKey.add("0");
            listDataHashMap.put("1", getcansendnotice);
            listKey.add("1");

            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_receivematch), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type == CONDITION_RECEIVE_FOREIGN) {
            // Foreign applicants: "1" can receive and "0" cannot. An unknown stored value leaves
            // both rows unselected. The page title is a fixed literal, not a string resource.
            MultiListData can = new MultiListData();
            can.setlistData("1", context.getString(R.string.can_receive_email), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
            MultiListData cannot = new MultiListData();
            cannot.setlistData("0", context.getString(R.string.cannot_receive_email), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

            listDataHashMap.put("1", can);
            listKey.add("1");
            listDataHashMap.put("0", cannot);
            listKey.add("0");
            if (listDataHashMap.get(dataStrings.get(0)) !=null){
                listDataHashMap.get(dataStrings.get(0)).setSelected(1);
            }

            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, "收到外籍人士應徵時", listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type == CONDITION_RECEIVE_EMAIL) {
            // Simple-résumé applicants use the same two rows and the same preselection rule as the
            // foreign-applicant page, with their own fixed title.
            MultiListData can = new MultiListData();
            can.setlistData("1", context.getString(R.string.can_receive_email), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
            MultiListData cannot = new MultiListData();
            cannot.setlistData("0", context.getString(R.string.cannot_receive_email), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

            listDataHashMap.put("1", can);
            listKey.add("1");
            listDataHashMap.put("0", cannot);
            listKey.add("0");
            if (listDataHashMap.get(dataStrings.get(0)) !=null){
                listDataHashMap.get(dataStrings.get(0)).setSelected(1);
            }

            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, "收到簡易履歷應徵時", listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type == CONDITION_LABORCONTRACT) {
            // Labor contract: "1" (provided) is listed before "0" (not given). A row is
            // preselected only when the stored key exists.
            MultiListData can = new MultiListData();
            can.setlistData("0", context.getString(R.string.notgiven), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
            MultiListData cannot = new MultiListData();
            cannot.setlistData("1", context.getString(R.string.provided), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

            listDataHashMap.put("1", cannot);
            listKey.add("1");
            listDataHashMap.put("0", can);
            listKey.add("0");
            if (listDataHashMap.get(dataStrings.get(0)) !=null){
                listDataHashMap.get(dataStrings.get(0)).setSelected(1);
            }

            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_laborcontract), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type == CONDITION_CONTRACTSPECIFICATION) {
            // Contract specification uses the same rows, order and rule as the labor-contract
            // page.
            MultiListData can = new MultiListData();
            can.setlistData("0", context.getString(R.string.notgiven), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
            MultiListData cannot = new MultiListData();
            cannot.setlistData("1", context.getString(R.string.provided), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

            listDataHashMap.put("1", cannot);
            listKey.add("1");
            listDataHashMap.put("0", can);
            listKey.add("0");
            if (listDataHashMap.get(dataStrings.get(0)) !=null){
                listDataHashMap.get(dataStrings.get(0)).setSelected(1);
            }

            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_contractspecification), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_IDENTITYKIND){
            splitDatas.clear();
            for (int i = 0; i< empLayoutlist.getCharacter().size(); i++) {
                int tempval = Integer.valueOf(empLayoutlist.getCharacter().get(i).split("_")[0]);
                String tempstring = empLayoutlist.getCharacter().get(i).split("_")[1];
                splitDatas.add(new EmpSplitData(tempval, tempstring));
            }
            for (int k = 0 ; k < splitDatas.size() ; k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);

                if (splitDatas.get(k).getDatanum()==0)
                {
                    tempchild.setmNotMatterPosition(true);
                }

                if (Integer.valueOf(dataStrings.get(0))==0 && splitDatas.get(k).getDatanum()==0){
                    tempchild.setSelected(1);
                }else if (splitDatas.get(k).getDatanum()!=0 && Utils.checkNumberHasValue(Integer.valueOf(dataStrings.get(0)), splitDatas.get(k).getDatanum())){
                    tempchild.setSelected(1);
                }
                listDataHashMap.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_identitykind), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_EDUCATION){
            splitDatas.clear();
            for (int i = 0; i< empLayoutlist.getGrade().size(); i++) {
                int tempval = Integer.valueOf(empLayoutlist.getGrade().get(i).split("_")[0]);
                String tempstring = empLayoutlist.getGrade().get(i).split("_")[1];
                splitDatas.add(new EmpSplitData(tempval, tempstring));
            }
            // The loop starts at index 1, so the first grade option is never offered.
            for (int k = 1 ; k < splitDatas.size() ; k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);

                if (Utils.checkNumberHasValue(Integer.valueOf(dataStrings.get(0)), splitDatas.get(k).getDatanum())) {
                    tempchild.setSelected(1);
                }
                listDataHashMap.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_education), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_MAJOR){
            // Major: a flat multiple-choice list from ThirdCategoryOutput objects, and the first
            // row is the "no matter" row. The break counts each row at most once, even when its
            // number is stored twice. With a caller count, the maximum becomes that count plus the
            // preselected rows.
            int tempTotal=0;
            for (int k = 0 ; k < dataObject.size() ; k++) {
                ThirdCategoryOutput tempcategory = (ThirdCategoryOutput)dataObject.get(k);
                MultiListData Child0 = new MultiListData();
                listKey.add(tempcategory.getNo());
                Child0.setlistData(tempcategory.getNo(), tempcategory.getDescription(), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);

                if (k==0)
                {
                    Child0.setmNotMatterPosition(true);
                }

                for (int o = 0 ; o< dataStrings.size() ; o++){
                    if (dataStrings.get(o).equals(tempcategory.getNo())){
                        Child0.setSelected(1);
                        tempTotal++;
                        break;
                    }
                }

                listDataHashMap.put(tempcategory.getNo() ,Child0);
            }
            if (NULL_COUNT!=-1){
                tabInfo.setListMaxCount(NULL_COUNT+tempTotal);
            }

            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_department), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_WORKYEAR){
            // Work years. Every experience row after the first two opens the shared experienceUp
            // sub-list, keyed "100" plus the number. dataStrings.get(0) preselects an experience
            // row by key, and dataStrings.get(1), when present, preselects a sub-row.
            splitDatas.clear();
            workYearKeys.clear();
            for (int i = 0; i< empLayoutlist.getExperienceUp().size(); i++) {
                int tempval = Integer.valueOf(empLayoutlist.getExperienceUp().get(i).split("_")[0]);
                String tempstring = empLayoutlist.getExperienceUp().get(i).split("_")[1];
                splitDatas.add(new EmpSplitData(tempval, tempstring));
            }
            for (int k = 0 ; k < splitDatas.size() ; k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                MultiListData totaldate = new MultiListData();
                totaldate.setlistData("100"+String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

                // Adding "100" to both sides gives the same result as comparing the raw strings.
                if (dataStrings!=null && dataStrings.size()>1 && ("100"+dataStrings.get(1)).equals("100"+String.valueOf(splitDatas.get(k).getDatanum()))){
                    totaldate.setSelected(1);
                }
                listDataHashMap.put("100"+String.valueOf(temptabs.getDatanum()), totaldate);
                workYearKeys.add("100"+String.valueOf(temptabs.getDatanum()));
            }
            splitDatas.clear();
            for (int i = 0; i< empLayoutlist.getExperience().size(); i++) {
                int tempval = Integer.valueOf(empLayoutlist.getExperience().get(i).split("_")[0]);
                String tempstring = empLayoutlist.getExperience().get(i).split("_")[1];
                splitDatas.add(new EmpSplitData(tempval, tempstring));
            }
            for (int k = 0 ; k < splitDatas.size() ; k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                if (k==0 || k==1) {
                    tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                }else {
                    // All these rows share one workYearKeys list and the same sub-row objects. A
                    // sub-row marked under one row is therefore the same object seen under the
                    // others.
                    tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, workYearKeys, MultiPickerListType.TYPE_LIST_SINGLE);
                }
                if (dataStrings.get(0).equals(tempchild.getKey())){
                    tempchild.setSelected(1);
                }
                listDataHashMap.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_workingyear), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_HAVEDRIVER || type==CONDITION_HAVECAR){
            // Driver's licence and car ownership share the cars options and differ only in title.
            // Rows are multiple choice and are preselected by Utils.checkNumberHasValue on
            // dataStrings.get(0).
            splitDatas.clear();
            for (int i = 0; i< empLayoutlist.getCars().size(); i++) {
                int tempval = Integer.valueOf(empLayoutlist.getCars().get(i).split("_")[0]);
                String tempstring = empLayoutlist.getCars().get(i).split("_")[1];
                splitDatas.add(new EmpSplitData(tempval, tempstring));
            }
            for (int k = 0 ; k < splitDatas.size() ; k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);
                if (k>=0) {
                    if (Utils.checkNumberHasValue(Integer.valueOf(dataStrings.get(0)), splitDatas.get(k).getDatanum())) {
                        tempchild.setSelected(1);
                    }
                }
                listDataHashMap.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }
            if (type==CONDITION_HAVEDRIVER){
                tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_havedriver), listKey, listDataHashMap);
            }else if (type==CONDITION_HAVECAR){
                tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_havecar), listKey, listDataHashMap);
            }
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_LANGUAGELEVEL1 || type==CONDITION_LANGUAGELEVEL2 || type==CONDITION_LANGUAGELEVEL3){
            splitDatas.clear();
            for (int i = 0; i< empLayoutlist.getLanguage0().size(); i++) {
                int tempval = Integer.valueOf(empLayoutlist.getLanguage0().get(i).split("_")[0]);
                String tempstring = empLayoutlist.getLanguage0().get(i).split("_")[1];
                splitDatas.add(new EmpSplitData(tempval, tempstring));
            }
            for (int k = 0 ; k < splitDatas.size() ; k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

                if (dataStrings.get(0).equals(String.valueOf(splitDatas.get(k).getDatanum()))){
                    tempchild.setSelected(1);
                }
                // Choosing language 0 ends the picker before the level pages.
                if (splitDatas.get(k).getDatanum()==0){
                    tempchild.setGotoNextTabinfo(false);
                }
                listDataHashMap.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_language), listKey, listDataHashMap);
            tabInfos.add(tabInfo);

            splitDatas.clear();
            // Each level page gets its own map, cleared first because these maps live on across
            // calls.
            listDataHashMap1.clear();
            for (int i = 0; i< empLayoutlist.getLanguage0_Des().size(); i++) {
                int tempval = Integer.valueOf(empLayoutlist.getLanguage0_Des().get(i).split("_")[0]);
                String tempstring = empLayoutlist.getLanguage0_Des().get(i).split("_")[1];
                splitDatas.add(new EmpSplitData(tempval, tempstring));
            }
            for (int k = 0 ; k < splitDatas.size() ; k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey2.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

                // Levels are matched as text, so a stored level that is not among the options
                // leaves the page unselected.
                if (dataStrings.get(1).equals(String.valueOf(splitDatas.get(k).getDatanum()))){
                    tempchild.setSelected(1);
                }
                listDataHashMap1.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }
            doubleTabinfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_listenlevel), listKey2, listDataHashMap1);
            tabInfos.add(doubleTabinfo);

            listKey2.clear();
            listDataHashMap2.clear();
            for (int k = 0 ; k < splitDatas.size() ; k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey2.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

                if (dataStrings.get(2).equals(String.valueOf(splitDatas.get(k).getDatanum()))){
                    tempchild.setSelected(1);
                }
                listDataHashMap2.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }
            tripleTabinfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_speaklevel), listKey2, listDataHashMap2);
            tabInfos.add(tripleTabinfo);

            listKey2.clear();
            listDataHashMap3.clear();
            for (int k = 0 ; k < splitDatas.size() ; k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey2.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

                if (dataStrings.get(3).equals(String.valueOf(splitDatas.get(k).getDatanum()))){
                    tempchild.setSelected(1);
                }
                listDataHashMap3.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }
            quadrupleTabinfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_readlevel), listKey2, listDataHashMap3);
            tabInfos.add(quadrupleTabinfo);

            listKey2.clear();
            listDataHashMap4.clear();
            for (int k = 0 ; k < splitDatas.size() ; k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey2.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

                if (dataStrings.get(4).equals(String.valueOf(splitDatas.get(k).getDatanum()))){
                    tempchild.setSelected(1);
                }
                listDataHashMap4.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }
            quintupleTabinfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_writelevel), listKey2, listDataHashMap4);
            tabInfos.add(quintupleTabinfo);
        }else if (type==CONDITION_LANGUAGENEED){

            // Language need: three rows. They are "2048" (the nodisplay label), and "0" and "1",
            // labelled from the langfuzzy options numbered 0 and 1, with empty labels if those
            // options are missing.
            splitDatas.clear();
            for (int i = 0; i< empLayoutlist.getLangfuzzy().size(); i++) {
                int tempval = Integer.valueOf(empLayoutlist.getLangfuzzy().get(i).split("_")[0]);
                String tempstring = empLayoutlist.getLangfuzzy().get(i).split("_")[1];
                splitDatas.add(new EmpSplitData(tempval, tempstring));
            }
            String string0="",string1="";
            for (int k = 0; k < splitDatas.size(); k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                if (splitDatas.get(k).getDatanum() == 0) {
                    string0=temptabs.getDataString();
                }
                if (splitDatas.get(k).getDatanum() == 1) {
                    string1=temptabs.getDataString();
                }
            }
            MultiListData listData = new MultiListData();
            listData.setlistData("2048", context.getString(R.string.nodisplay), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

            MultiListData listData0 = new MultiListData();
            listData0.setlistData(String.valueOf(0), string0, 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

            MultiListData listData1 = new MultiListData();
            listData1.setlistData(String.valueOf(1), string1, 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

            listDataHashMap.put("2048", listData);
            listKey.add("2048");
            listDataHashMap.put(String.valueOf(0), listData0);
            listKey.add(String.valueOf(0));
            listDataHashMap.put(String.valueOf(1), listData1);
            listKey.add(String.valueOf(1));

            // Needs at least two stored values. A first value of 0 selects "2048". Otherwise a
            // second value of 1 selects "1". Otherwise "0" is selected. Example: ["3","1"] selects
            // "1", and ["0","1"] selects "2048".
            if (dataStrings.size()>1) {
                if (Integer.valueOf(dataStrings.get(0))==0) {
                    listDataHashMap.get("2048").setSelected(1);
                }else if (Integer.valueOf(dataStrings.get(1))==1){
                    listDataHashMap.get(String.valueOf(1)).setSelected(1);
                }else {
                    listDataHashMap.get(String.valueOf(0)).setSelected(1);
                }
            }

            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_languageneed), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_DIALECT1 || type==CONDITION_DIALECT2){
            // Dialect with a single level page, and choosing dialect 0 ends the picker.
            // dataStrings needs the dialect number and then the level.
            splitDatas.clear();
            for (int i = 0; i< empLayoutlist.getLanguage1().size(); i++) {
                int tempval = Integer.valueOf(empLayoutlist.getLanguage1().get(i).split("_")[0]);
                String tempstring = empLayoutlist.getLanguage1().get(i).split("_")[1];
                splitDatas.add(new EmpSplitData(tempval, tempstring));
            }
            for (int k = 0 ; k < splitDatas.size() ; k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

                if (dataStrings.get(0).equals(String.valueOf(splitDatas.get(k).getDatanum()))){
                    tempchild.setSelected(1);
                }
                if (splitDatas.get(k).getDatanum()==0){
                    tempchild.setGotoNextTabinfo(false);
                }
                listDataHashMap.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_dialect), listKey, listDataHashMap);
            tabInfos.add(tabInfo);

            splitDatas.clear();
            listDataHashMap1.clear();
            for (int i = 0; i< empLayoutlist.getLanguage1_Des().size(); i++) {
                String[] dialectlevel = empLayoutlist.getLanguage1_Des().get(i).split("_");
                // Level entries whose number part is empty are skipped rather than parsed.
                if (dialectlevel[0]!=null && !dialectlevel[0].isEmpty())
                    splitDatas.add(new EmpSplitData(Integer.valueOf(dialectlevel[0]), dialectlevel[1]));
            }
            for (int k = 0 ; k < splitDatas.size() ; k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey2.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

                if (dataStrings.get(1).equals(String.valueOf(splitDatas.get(k).getDatanum()))){
                    tempchild.setSelected(1);
                }
                listDataHashMap1.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }
            doubleTabinfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_dialectlevel), listKey2, listDataHashMap1);
            tabInfos.add(doubleTabinfo);
        }else if (type==CONDITION_COMPUTER){
            // Computer skills: a flat multiple-choice list from the ThirdCategoryOutput objects in
            // dataObject. A row is preselected when its number appears in dataStrings, and no
            // maximum is set.
            listKey.clear();
            for (int k = 0 ; k < dataObject.size() ; k++) {
                ThirdCategoryOutput tempcategory = (ThirdCategoryOutput)dataObject.get(k);
                MultiListData Child0 = new MultiListData();
                listKey.add(tempcategory.getNo());
                Child0.setlistData(tempcategory.getNo(), tempcategory.getDescription(), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);

                for (int o = 0 ; o< dataStrings.size() ; o++){
                    if (dataStrings.get(o).equals(tempcategory.getNo())){
                        Child0.setSelected(1);
                        break;
                    }
                }

                listDataHashMap.put(tempcategory.getNo() ,Child0);
            }

            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_computer), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_NINESTAR) {
            // Two rows, "1" and "0". Each stored value marks "1" when it equals 1 and "0"
            // otherwise, so with several stored values both rows can start selected.
            MultiListData haveninestar = new MultiListData();
            haveninestar.setlistData("1", context.getString(R.string.success), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
            MultiListData nothaveninestar = new MultiListData();
            nothaveninestar.setlistData("0", context.getString(R.string.not_success), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

            listDataHashMap.put("1", haveninestar);
            listKey.add("1");
            listDataHashMap.put("0", nothaveninestar);
            listKey.add("0");
            for (int i = 0; i < dataStrings.size() ; i++){
                if (Integer.valueOf(dataStrings.get(i))==1) {
                    listDataHashMap.get("1").setSelected(1);
                }else {
                    listDataHashMap.get("0").setSelected(1);
                }
            }

            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_successninestar), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_CHINESESPEED || type==CONDITION_ENGLISHSPEED) {
            // Typing speed: up to three digits, may be left empty, capped at 100 with the max100
            // tip. dataStrings.get(0) prefills it, and the two codes differ only in hint and
            // title.
            keyboardData.setMaxSize(3);
            keyboardData.setCansetempty(true);
            keyboardData.setmKeyBoardText(dataStrings.get(0));

            if (type==CONDITION_CHINESESPEED) {
                keyboardData.setmKeyBoardTextHint(context.getString(R.string.please_write_chinesetyping));
                keyboardData.setMaxValueandTip(100, context.getString(R.string.max100));
                tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_CALCULATOR, context.getString(R.string.please_import_chinesetyping), keyboardData);
            }else {
                keyboardData.setmKeyBoardTextHint(context.getString(R.string.please_write_englishtyping));
                keyboardData.setMaxValueandTip(100, context.getString(R.string.max100));
                tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_CALCULATOR, context.getString(R.string.please_import_englishtyping), keyboardData);
            }
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_LICENSE || type==CONDITION_INTERNSHIPSCHOOL){
            // Licence and internship school. Parents from dataObject are single-choice rows and
            // their children are multiple choice, preselected from dataStrings. The parent counts
            // are then rolled up with checkSelected.
            int tempTotal=0;
            for (int k = 0 ; k < dataObject.size() ; k++) {
                SecondCategoryOutput tempcategory = (SecondCategoryOutput)dataObject.get(k);
                ArrayList<String> childkeys=new ArrayList<>();
                ArrayList<ThirdCategoryOutput> thirdCategoryOutputs = new ArrayList<>();

                thirdCategoryOutputs.clear();
                thirdCategoryOutputs.addAll(tempcategory.getThirdCategoryOutputList());

                childkeys.clear();
                for (int f = 0 ; f<thirdCategoryOutputs.size() ; f++){
                    MultiListData Child0 = new MultiListData();
                    Child0.setlistData(thirdCategoryOutputs.get(f).getNo(), thirdCategoryOutputs.get(f).getDescription(), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);

                    childkeys.add(thirdCategoryOutputs.get(f).getNo());
                    for (int o = 0 ; o< dataStrings.size() ; o++){
                        if (dataStrings.get(o).equals(thirdCategoryOutputs.get(f).getNo())){
                            Child0.setSelected(1);
                            tempTotal++;
                        }
                    }
                    listDataHashMap.put(thirdCategoryOutputs.get(f).getNo() ,Child0);
                }
                MultiListData Father = new MultiListData();
                Father.setlistData(tempcategory.getNo(), tempcategory.getDescription(), 0, childkeys, MultiPickerListType.TYPE_LIST_SINGLE);
                listKey.add(tempcategory.getNo());
                listDataHashMap.put(tempcategory.getNo() ,Father);
            }
            for (int j = 0; j< listKey.size(); j++){
                listDataHashMap.get(listKey.get(j)).setSelected(checkSelected(listDataHashMap.get(listKey.get(j)).getNextKeys()));
            }
            String titleString="";
            if (type == CONDITION_LICENSE) {
                titleString=context.getString(R.string.please_choose_license);
            }else if (type == CONDITION_INTERNSHIPSCHOOL) {
                titleString=context.getString(R.string.please_choose_jobinternshipschool);
                // For internship school, the over-limit message always reports 5. The list maximum
                // is the count argument plus the preselected rows, so a count of 5 with 2
                // preselected gives 7.
                SelectCount=5;
                tabInfo.setListMaxCount(NULL_COUNT+tempTotal);
            }

            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, titleString, listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_RESPONSEDAY){
            // Response days: single choice. A row is selected when any stored value equals its key
            // as text.
            splitDatas.clear();
            for (int i = 0; i< empLayoutlist.getrInitiative().size(); i++) {
                int tempval = Integer.valueOf(empLayoutlist.getrInitiative().get(i).split("_")[0]);
                String tempstring = empLayoutlist.getrInitiative().get(i).split("_")[1];
                splitDatas.add(new EmpSplitData(tempval, tempstring));
            }
            for (int k = 0; k < splitDatas.size(); k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);

                for (int o=0;o<dataStrings.size();o++) {
                    if (dataStrings.get(o).equals(tempchild.getKey())) {
                        tempchild.setSelected(1);
                    }
                }
                listDataHashMap.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }

            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_responseday), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }else if (type==CONDITION_HOLIDAYSYSTEM){
            // Holiday system: multiple choice. A row is selected when Utils.checkNumberHasValue
            // holds for any stored value, and each stored value must parse as an int.
            splitDatas.clear();
            for (int i = 0; i< empLayoutlist.getVacation().size(); i++) {
                int tempval = Integer.valueOf(empLayoutlist.getVacation().get(i).split("_")[0]);
                String tempstring = empLayoutlist.getVacation().get(i).split("_")[1];
                splitDatas.add(new EmpSplitData(tempval, tempstring));
            }
            for (int k = 0; k < splitDatas.size(); k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                listKey.add(String.valueOf(temptabs.getDatanum()));
                MultiListData tempchild = new MultiListData();
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);

                for (int o=0;o<dataStrings.size();o++) {
                    if (Utils.checkNumberHasValue(Integer.valueOf(dataStrings.get(o)), splitDatas.get(k).getDatanum())) {
                        tempchild.setSelected(1);
                    }
                }
                listDataHashMap.put(String.valueOf(temptabs.getDatanum()), tempchild);
            }

            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_holidaysystem), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        } else if (type==CONDITION_TRAVELING){
            // Business travel uses only the number of the first businessTrip option. Each stored
            // value selects "1" when the check holds against that number and "0" otherwise. An
            // empty dataStrings leaves both rows unselected.
            splitDatas.clear();
            int tempval = Integer.valueOf(empLayoutlist.getBusinessTrip().get(0).split("_")[0]);
            String tempstring = empLayoutlist.getBusinessTrip().get(0).split("_")[1];
            splitDatas.add(new EmpSplitData(tempval, tempstring));
            MultiListData canshow = new MultiListData();
            canshow.setlistData("0", context.getString(R.string.noneed), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
            MultiListData noshow = new MultiListData();
            noshow.setlistData("1", context.getString(R.string.need), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
            listDataHashMap.put("0", canshow);
            listKey.add("0");
            listDataHashMap.put("1", noshow);
            listKey.add("1");

            for (int i = 0; i< dataStrings.size();i++) {
                if (Utils.checkNumberHasValue(Integer.valueOf(dataStrings.get(i)), splitDatas.get(0).getDatanum())) {
                    listDataHashMap.get("1").setSelected(1);
                }else {
                    listDataHashMap.get("0").setSelected(1);
                }
            }
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_traveling), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        } else if (type==CONDITION_EXPATRATE){
            // Expatriation works the same as travel, using the number of the second businessTrip
            // option.
            splitDatas.clear();
            int tempval = Integer.valueOf(empLayoutlist.getBusinessTrip().get(1).split("_")[0]);
            String tempstring = empLayoutlist.getBusinessTrip().get(1).split("_")[1];
            splitDatas.add(new EmpSplitData(tempval, tempstring));
            MultiListData canshow = new MultiListData();
            canshow.setlistData("0", context.getString(R.string.noneed), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
            MultiListData noshow = new MultiListData();
            noshow.setlistData("1", context.getString(R.string.need), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
            listDataHashMap.put("0", canshow);
            listKey.add("0");
            listDataHashMap.put("1", noshow);
            listKey.add("1");

            for (int i = 0; i< dataStrings.size();i++) {
                if (Utils.checkNumberHasValue(Integer.valueOf(dataStrings.get(i)), splitDatas.get(0).getDatanum())) {
                    listDataHashMap.get("1").setSelected(1);
                }else {
                    listDataHashMap.get("0").setSelected(1);
                }
            }
            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_expatriate), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        } else if (type==CONDITION_WORKBENEFITS){
            // Benefits: multiple choice from the features list. A row is selected on an exact key
            // match with any stored value.
            splitDatas.clear();
            for (int i = 0; i< empLayoutlist.getFeatures().size(); i++) {
                int tempval = Integer.valueOf(empLayoutlist.getFeatures().get(i).split("_")[0]);
                String tempstring = empLayoutlist.getFeatures().get(i).split("_")[1];
                splitDatas.add(new EmpSplitData(tempval, tempstring));
            }
            for (int k = 0 ; k < splitDatas.size() ; k++) {
                EmpSplitData temptabs = splitDatas.get(k);
                MultiListData tempchild = new MultiListData();
                listKey.add(String.valueOf(temptabs.getDatanum()));
                tempchild.setlistData(String.valueOf(temptabs.getDatanum()), temptabs.getDataString(), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);

                for (int j = 0; j < dataStrings.size(); j++) {
                    if (dataStrings.get(j).equals(tempchild.getKey())) {
                        tempchild.setSelected(1);
                    }
                }

                listDataHashMap.put(String.valueOf(splitDatas.get(k).getDatanum()), tempchild);
            }

            tabInfo.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_workbenefits), listKey, listDataHashMap);
            tabInfos.add(tabInfo);
        }

        // Always reached after the branch, including for unknown codes, which pass an empty
        // tabInfos.
        setDataforPicker(type, baseActivity, context, tabInfos, onDataCallBackListener);
    }
    /**
     * @param tabInfos               tabinfo data
     * @param onDataCallBackListener return interface
     */
    private void setDataforPicker(int type, BaseActivity baseActivity, Context context, ArrayList<TabInfo> tabInfos, OnDataCallBackListener onDataCallBackListener) {
        DecimalFormat mDecimalFormat = new DecimalFormat("#,###");
        dialogMultiPickerView.setListTextColor(context.getResources().getColor(R.color.primary));
        dialogMultiPickerView.setTitleColor(context.getResources().getColor(R.color.primary));
        dialogMultiPickerView.setTabColor(context.getResources().getColor(R.color.primary));
        // The listener is the only way results reach the caller. OnDataCallBack checks head-count
        // and salary results and passes every other result straight to checkSuccess. The handler
        // reads index 0 of the result list as the first page's map, index 1 as the second, and so
        // on.
        dialogMultiPickerView.setDialogData(tabInfos,  new DialogMultiPickerView.OnDataListener() {
            @Override
            public void OnDismiss() {
                // Releases the lock whenever the dialog closes, so the next setPickerShow can
                // build again.
                pickerClicked=false;
            }

            @Override
            public void OnDataCallBack(ArrayList<HashMap<String, TabOutPutData>> getdatafromuser) {
                // Head count. min comes from the first map and max from the second, each taken
                // from the entry whose selected state is 1. min must be between 1 and 255. A valid
                // min with max 0 is accepted as having no upper limit. A max above 25000 is
                // refused. A max below min is rewritten to min before the result is passed on.
                if (type==CONDITION_NEEDPERSON){
                    int min = 0,max=0;
                    if (getdatafromuser!=null &&getdatafromuser.size()>0){
                        for (int i = 0; i < getdatafromuser.size(); i++) {
                            HashMap<String, TabOutPutData> message2 = getdatafromuser.get(i);
                            Set<String> tempkey2 = message2.keySet();
                            for (String key : tempkey2) {
                                if (message2.get(key).getSelected() == 1) {
                                    if (i == 0) {
                                        min = Integer.valueOf(message2.get(key).getValue());
                                    } else if (i == 1) {
                                        max = Integer.valueOf(message2.get(key).getValue());
                                    }
                                }
                            }
                        }
                    }else {
                        min=0;
                        max=0;
                    }
                    // This is checked first, so a result with no min (min 0) always shows the tip
                    // and keeps the dialog open.
                    if (min<1 || min>255){
                        baseActivity.showDialog(context.getString(R.string.title_tip),context.getString(R.string.need_person_tip),context.getString(R.string.btn_ok), ((dialog, which) -> {}));
                    }else if (min!=0 && max==0){
                        onDataCallBackListener.checkSuccess(getdatafromuser);
                        dialogMultiPickerView.dismiss();
                        pickerClicked = false;
                    }else if (max>25000){
                        baseActivity.showDialog(context.getString(R.string.title_tip),context.getString(R.string.need_personmax_tip),context.getString(R.string.btn_ok), ((dialog, which) -> {}));
                    }else {
                        // Example: min 5 and max 3 sends the second map with its selected value
                        // changed to "5".
                        if (max < min && max!=0 && getdatafromuser.size()>0) {
                            HashMap<String, TabOutPutData> message2 = getdatafromuser.get(1);
                            Set<String> tempkey2 = message2.keySet();
                            for (String key : tempkey2) {
                                if (message2.get(key).getSelected() == 1) {
                                    message2.get(key).setValue(String.valueOf(min));
                                }
                            }
                        }
                        onDataCallBackListener.checkSuccess(getdatafromuser);
                        dialogMultiPickerView.dismiss();
                        pickerClicked = false;
                    }
                }else if (type==CONDITION_WORKSALARY){
                    // Salary. SalaryType comes from the first map's selected key, low from the
                    // second map and high from the third, unless theaboveset is on. If both low
                    // and high are zero, the result passes straight through.
                    double low = 0 ,high=0;
                    if (getdatafromuser != null) {
                        if (getdatafromuser.size()>0) {
                            for (int i = 0; i < getdatafromuser.size(); i++) {
                                HashMap<String, TabOutPutData> message2 = getdatafromuser.get(i);
                                Set<String> tempkey2 = message2.keySet();
                                for (String key : tempkey2) {
                                    if (message2.get(key).getSelected() == 1) {
                                        if (i == 0) {
                                            SalaryType=Integer.valueOf(message2.get(key).getKey());
                                        }else if (i==1) {
                                            if (message2.get(key).getValue()!=null) {
                                                low = Double.valueOf(message2.get(key).getValue());
                                            }
                                        }else if (i==2){
                                            if (!theaboveset){
                                                if (message2.get(key).getValue()!=null) {
                                                    high = Double.valueOf(message2.get(key).getValue());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }else {
                            low=0;
                            high=0;
                        }
                        // This also covers a type that ends the picker on the first page, where no
                        // keyboard values exist.
                        if (low==0 && high ==0){
                            onDataCallBackListener.checkSuccess(getdatafromuser);
                            dialogMultiPickerView.dismiss();
                            pickerClicked = false;
                            return;
                        }

                        //確認是否有篩選底薪->沒有值 則不進入
                        for (int i =0;i<salaryItems.size();i++){

                            // The matched menu item limits the highest value. Below its min shows
                            // salary_1less, above its max shows salary_1more, and high below low
                            // shows salary_check_tip, and all three are skipped when theaboveset
                            // is on. When no item matches SalaryType, the handler returns without
                            // a result and the dialog stays open.
                            if (SalaryType!=0 &&salaryItems.get(i).getType()==SalaryType) {
                                SalaryItem temp = salaryItems.get(i);

                                if (temp.getMin()!=-1 && high < temp.getMin() && !theaboveset) {
                                    baseActivity.showDialog(context.getString(R.string.title_tip)
                                            , context.getString(R.string.salary_1less, mDecimalFormat.format(temp.getMin()), temp.getUnit())
                                            , context.getString(R.string.btn_ok)
                                            , (dialog, which) -> {
                                            });
                                    return;
                                }
                                if (temp.getMax()!=-1 && high > temp.getMax() && !theaboveset) {
                                    baseActivity.showDialog(context.getString(R.string.title_tip)
                                            , context.getString(R.string.salary_1more, mDecimalFormat.format(temp.getMax()), temp.getUnit())
                                            , context.getString(R.string.btn_ok)
                                            , (dialog, which) -> {
                                            });
                                    return;
                                }

                                // Example: low 30000 and high 28000, with both limits -1, shows
                                // salary_check_tip.
                                if (high < low && !theaboveset){
                                    baseActivity.showDialog(context.getString(R.string.title_tip)
                                            , context.getString(R.string.salary_check_tip)
                                            , context.getString(R.string.btn_ok)
                                            , (dialog, which) -> {
                                            });
                                    return ;
                                }

                                // With the above option, a map Keyboarddata11 with value "0",
                                // selected state 2 and tag 1000 is appended after the page maps,
                                // so the caller can tell that the lowest value was meant as "and
                                // above".
                                if (theaboveset){
                                    HashMap<String, TabOutPutData> message = new HashMap<>();
                                    message.put("Keyboarddata11", new TabOutPutData("Keyboarddata11", String.valueOf(0), 2, 1000));
                                    getdatafromuser.add(message);
                                }

                                onDataCallBackListener.checkSuccess(getdatafromuser);
                                dialogMultiPickerView.dismiss();
                                pickerClicked = false;
                                return;
                            }
                        }
                    }
                }else {
                    // Every other condition is accepted as it is and closes the dialog.
                    onDataCallBackListener.checkSuccess(getdatafromuser);
                    dialogMultiPickerView.dismiss();
                    pickerClicked = false;
                    return;
                }
            }

            @Override
            public void OnshowDialog() {
                // OnshowDialog shows the dialog_maxCount message filled with SelectCount and an
                // exit button with an empty handler.
                baseActivity.showDialog(context.getString(R.string.dialog_tip)
                        , context.getString(R.string.dialog_maxCount, SelectCount)
                        , context.getString(R.string.btn_exit)
                        , (dialog, which) -> {
                        });
            }
        });
        // Keeps the soft keyboard hidden when the dialog window opens.
        dialogMultiPickerView.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialogMultiPickerView.show();
    }

    /**
     * 將相關資料設定到指定keyboardData 中, 方便排版
     */
    private void setKeyboardData(KeyboardData keyboardData,String h,ArrayList<String> dataStrings,int position){
        // Each salary keyboard allows up to 8 characters. Prefill needs exactly four stored
        // values: position 2 feeds the lowest page and position 3 the highest.
        keyboardData.setmKeyBoardTextHint(h);
        keyboardData.setMaxSize(8);
        if (dataStrings!=null && dataStrings.size()==4){
            keyboardData.setmKeyBoardText(dataStrings.get(position));
        }
    }

    /**
     * Puts the layout's salary tip into a full-size TextView with 15 px margins and text size 20
     * sp, and hands it to the dialog's setadView under the salary_instructions_title heading.
     * Reading empLayoutlist here needs the layout to be loaded.
     */
    private void setupInstructionsInfo(Context context){
        TextView textView = new TextView(context);
        textView.setText(empLayoutlist.getSalaryTip());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(15, 15, 15, 15);
        textView.setLayoutParams(params);
        textView.setTextSize(20);
        dialogMultiPickerView.setadView(textView,context.getString(R.string.salary_instructions_title));
    }

    /**
     * Wraps one (type, text) pair in a new list, the form that setCustomButton receives as a key's
     * hint entries.
     */
    private ArrayList<TypeValue> getKeyboardEditHintList(int type,String value){
        ArrayList<TypeValue> values = new ArrayList<>();
        values.add(new TypeValue(type,value));
        return values;
    }

    /**
     * Receives the accepted result. This is either one map per page in page order or the two-map
     * shortcut from the head-count buttons, plus the marker map when the above option is set.
     */
    public interface OnDataCallBackListener{
        void checkSuccess(ArrayList<HashMap<String, TabOutPutData>> getdata);
    }
}
