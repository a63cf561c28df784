/*
 * Builds and shows a tabbed multi-picker dialog for the register forms. The caller passes a pick
 * type, the keys already chosen and, for some types, a data list, and gets the dialog's output
 * back through OnDataCallBackListener together with that same pick type. setPickerShow hides the
 * soft keyboard, checktype turns the pick type into TabInfo pages backed by key-to-MultiListData
 * maps, and setDataforPicker styles the dialog, wires its listener and shows it. The pickerClicked
 * flag is set when a dialog is built and cleared only when the dialog returns data or is
 * dismissed, so a request made while one is open is ignored.
 */
package tw.com.ralderio.onehr1.view.login.register;

import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.view.MultiPicker.DialogMultiPickerView;
import com.lorderel.CustomLib.view.MultiPicker.KeyboardData;
import com.lorderel.CustomLib.view.MultiPicker.MultiListData;
import com.lorderel.CustomLib.view.MultiPicker.MultiPickerListType;
import com.lorderel.CustomLib.view.MultiPicker.MultiPickerType;
import com.lorderel.CustomLib.view.MultiPicker.TabInfo;
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData;
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput;
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput;
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;

/**
 * Holds picker state across calls: the maps and tab list are cleared at each new open, but
 * MaxCount and SelectCount are only overwritten when new values are given.
 */
public class RegisterPickerManager {

    /**
     * The dialog currently being built or shown; each open replaces it with a new instance, and
     * the result callback dismisses whichever instance this field holds at that moment.
     */
    private DialogMultiPickerView dialogMultiPickerView;
    /**
     * Pick type codes passed to setPickerShow and handed back in checkSuccess, so one listener can
     * tell which picker produced a result.
     */
    public static final int CATEGORY = 1001;
    public static final int COMPANYTEL = 1002; //公司電話
    public static final int WORKAREA = 1003;
    public static final int CONTACTTIME = 1004; //聯絡時間
    public static final int TELEPHONE = 1005;   //住家電話
    public static final int MOBILEPHONE = 1006; //手機
    /**
     * Flat map from key to node for every level of the first list tab. Parents reach their
     * children only through getNextKeys(), so keys must be unique across all levels of this map.
     */
    HashMap<String, MultiListData> listDataHashMap = new HashMap<>();
    /**
     * Node map for the second list tab, used only by CONTACTTIME, so its time-range keys stay
     * apart from the weekday keys.
     */
    HashMap<String, MultiListData> listDataHashMap1 = new HashMap<>();
    /**
     * Sentinel meaning no pick limit; the short setPickerShow overload passes it, and checktype
     * then leaves the tab's max count and MaxCount untouched.
     */
    private int NULL_COUNT = -1;
    /**
     * One TabInfo per dialog page, in page order; cleared at each open.
     */
    ArrayList<TabInfo> tabInfos = new ArrayList<>();
    /**
     * True from the moment checktype starts building a dialog until that dialog reports data or is
     * dismissed.
     */
    private boolean pickerClicked = false;
    /**
     * Used only to build the limit tip text; neither value is reset between opens.
     */
    int MaxCount = 0;
    int SelectCount = 0;

    /**
     * Receives the pick type that opened the dialog plus the dialog's output list as it comes, so
     * one listener can serve several pickers.
     */
    public interface OnDataCallBackListener {
        void checkSuccess(int pickType, ArrayList<HashMap<String, TabOutPutData>> dataList);
    }

    /**
     * Short form with no pick limit and a null data list. It passes baseActivity as the context,
     * so the context argument is not used; pick types that read dataList, such as CATEGORY, need
     * the long form.
     */
    public void setPickerShow(BaseActivity baseActivity, Context context, int pickType, ArrayList<String> selectedKeys, OnDataCallBackListener onDataCallBackListener) {
        setPickerShow(baseActivity, baseActivity, pickType, NULL_COUNT, selectedKeys, null, onDataCallBackListener);
    }

    /**
     * The context is used only to get the InputMethodManager; checktype again receives
     * baseActivity for both activity and context.
     */
    public void setPickerShow(BaseActivity baseActivity, Context context, int pickType, int maxPickCount, ArrayList<String> selectedKeys, ArrayList<?> dataList, OnDataCallBackListener onDataCallBackListener) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            try {
                // getCurrentFocus() returns null when no view has focus, and the catch keeps that
                // case from stopping the picker from opening.
                imm.hideSoftInputFromWindow(baseActivity.getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        checktype(baseActivity, baseActivity, pickType, maxPickCount, selectedKeys, dataList, onDataCallBackListener);
    }

    private DialogMultiPickerView getDialogMultiPickerView() {
        return dialogMultiPickerView;
    }

    /**
     * Called from the dialog listener to reopen the guard once the dialog is finished.
     */
    private void setPickerClicked(boolean pickerClicked) {
        this.pickerClicked = pickerClicked;
    }

    //檢查已經選取的項目數
    private int checkSelected(ArrayList<String> ids) {
        // Counts selected leaves under the given keys, recursing through getNextKeys() and writing
        // each parent's count back with setSelected, so one call from a root leaves every branch
        // holding its own total. Example: a parent whose children are A (1), B (0) and C (1) gets
        // 2. Every key passed in must be present in listDataHashMap. Null or empty input gives 0.
        int selected = 0;
        if (ids != null && ids.size() != 0) {
            for (int i = 0; i < ids.size(); i++) {
                // A node with children is always recounted from its children, so any selected
                // value it held before is overwritten.
                if (listDataHashMap.get(ids.get(i)).getNextKeys() != null && listDataHashMap.get(ids.get(i)).getNextKeys().size() != 0) {
                    int index = checkSelected(listDataHashMap.get(ids.get(i)).getNextKeys());
                    selected += index;
                    listDataHashMap.get(ids.get(i)).setSelected(index);
                } else if (listDataHashMap.get(ids.get(i)).getSelected() != 0) {
                    selected += listDataHashMap.get(ids.get(i)).getSelected();
                }
            }
        }
        return selected;
    }

    //Pick Data, create data
    private void checktype(BaseActivity baseActivity, Context context, int pickType, int maxCount, ArrayList<String> selectedKeys, ArrayList<?> dataList, OnDataCallBackListener onDataCallBackListener) {
        // Only one build per open: when the flag is already set the call does nothing and no
        // callback fires.
        if (!pickerClicked) {
            pickerClicked = true;
            dialogMultiPickerView = new DialogMultiPickerView(context);
            KeyboardData keyboardData = new KeyboardData();
            //電話2個特別處理
            KeyboardData keyboardData2 = new KeyboardData();
            KeyboardData keyboardData3 = new KeyboardData();
            tabInfos.clear(); //including data and title
            listDataHashMap.clear(); //data
            listDataHashMap1.clear();
            TabInfo tabInfo1 = new TabInfo();  //page1
            TabInfo tabInfo2 = new TabInfo();   //page2
            TabInfo tabInfo3 = new TabInfo();   //page3
            ArrayList<String> rootData = new ArrayList<>();   //top-level keys

            //定義一個頁面要選幾項
            if (maxCount != NULL_COUNT) {
                // The limit is set only on the first page's TabInfo.
                tabInfo1.setListMaxCount(maxCount);
                MaxCount = maxCount;
            }
            // With null keys SelectCount keeps the count from the previous open.
            if (selectedKeys != null) {
                // SelectCount is the number of keys passed in.
                SelectCount = selectedKeys.size();
            }
            //填入基本資料
            switch (pickType) {
                // Builds a two-level multi-select tree from dataList, which must hold
                // SecondCategoryOutput items for the cast to succeed; selectedKeys must be
                // non-null here. Each third-level item becomes a leaf marked 1 when its number
                // appears in selectedKeys, and each second-level item becomes a root whose
                // children are those leaves.
                case CATEGORY:   //For Industry Page Picker
                    for (int i = 0; i < dataList.size(); i++) {
                        SecondCategoryOutput Output = (SecondCategoryOutput) dataList.get(i);
                        ArrayList<String> keys = new ArrayList<>();
                        for (int j = 0; j < Output.getThirdCategoryOutputList().size(); j++) {
                            ThirdCategoryOutput childData = Output.getThirdCategoryOutputList().get(j);
                            MultiListData multiListData = new MultiListData();

                            keys.add(childData.getNo());
                            multiListData.setMode(1);
                            multiListData.setlistData(childData.getNo(), childData.getDescription(),
                                    0, null,
                                    MultiPickerListType.TYPE_LIST_MULTIPLE);

                            // Linear scan of selectedKeys for each leaf; a duplicate key still
                            // yields 1, since setSelected(1) just repeats.
                            for (int p = 0; p < selectedKeys.size(); p++) {
                                if (selectedKeys.get(p).equals(childData.getNo())) {
                                    multiListData.setSelected(1);
                                }
                            }
                            listDataHashMap.put(childData.getNo(), multiListData);
                        }

                        MultiListData multiListData = new MultiListData();

                        multiListData.setMode(1);
                        multiListData.setlistData(Output.getNo(), Output.getDescription(), 0, keys,
                                MultiPickerListType.TYPE_LIST_MULTIPLE);
                        rootData.add(Output.getNo());
                        listDataHashMap.put(Output.getNo(), multiListData);
                    }
                    // Rolls the leaf marks up so each root shows how many of its children are
                    // preselected. This has to run after every leaf is in the map.
                    for (int i = 0; i < rootData.size(); i++) {
                        listDataHashMap.get(rootData.get(i)).setSelected(checkSelected(listDataHashMap.get(rootData.get(i)).getNextKeys()));
                    }
                    tabInfo1.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.industry_category_selected), rootData, listDataHashMap);

                    tabInfos.add(tabInfo1);
                    break;
                // Two keypad pages: area code with max size 5 and number with max size 15, both
                // with min size 0. When selectedKeys is non-empty it must hold at least two
                // entries, since index 1 is read. Null or empty entries leave that keypad blank.
                case COMPANYTEL:
                    keyboardData.setMinSize(0);
                    keyboardData.setMaxSize(5);
                    if (selectedKeys.size() > 0) {
                        if (selectedKeys.get(0) != null && !selectedKeys.get(0).isEmpty()) {
                            keyboardData.setmKeyBoardText(selectedKeys.get(0));
                        }
                    }
                    keyboardData.setmKeyBoardTextHint(context.getString(R.string.please_write_companytel_area));
                    tabInfo1.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_CALCULATOR, context.getString(R.string.please_write_companytel_area), keyboardData);

                    tabInfos.add(tabInfo1);

                    keyboardData2.setMinSize(0);
                    keyboardData2.setMaxSize(15);
                    if (selectedKeys.size() > 0) {
                        if (selectedKeys.get(1) != null && !selectedKeys.get(1).isEmpty()) {
                            keyboardData2.setmKeyBoardText(selectedKeys.get(1));
                        }
                    }
                    keyboardData2.setmKeyBoardTextHint(context.getString(R.string.please_write_companytel));
                    tabInfo2.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_CALCULATOR, context.getString(R.string.please_write_companytel), keyboardData2);
                    tabInfos.add(tabInfo2);
                    break;
                // Builds a three-level single-select tree from the city data in
                // SharedPreferencesManager and marks the leaf whose number equals the first
                // selected key. "0", used when no key is given, leaves every leaf unmarked.
                case WORKAREA:
                    String selectValue = "";
                    selectValue = (selectedKeys.size() > 0) ? selectedKeys.get(0) : "0";
                    rootData.clear();
                    ArrayList<FirstCategoryOutput> firstCategoryOutputs = new ArrayList<>();
                    ArrayList<SecondCategoryOutput> secondCategoryOutputs = new ArrayList<>();
                    ArrayList<ThirdCategoryOutput> thirdCategoryOutputs = new ArrayList<>();
                    firstCategoryOutputs.clear();
                    firstCategoryOutputs.addAll(SharedPreferencesManager.getTCodeCityEntityForNormal(context).getCategoryTCodeOutput().getFirstCategoryOutputList());
                    for (int i = 0; i < firstCategoryOutputs.size() ; i++) {
                        rootData.add(firstCategoryOutputs.get(i).getNo());
                        // These three lists are reused as scratch copies. Each node gets its own
                        // new key list (secondList, thirdList), so clearing the scratch lists does
                        // not alter keys already handed to a node.
                        secondCategoryOutputs.clear();
                        secondCategoryOutputs.addAll(firstCategoryOutputs.get(i).getSecondCategoryOutputList());
                        MultiListData multiListData0 = new MultiListData();
                        ArrayList<String> secondList = new ArrayList<>();
                        for (int j = 0; j < secondCategoryOutputs.size(); j++) {
                            thirdCategoryOutputs.clear();
                            thirdCategoryOutputs.addAll(secondCategoryOutputs.get(j).getThirdCategoryOutputList());
                            ArrayList<String> thirdList = new ArrayList<>();
                            MultiListData maltiListData = new MultiListData();
                            secondList.add(secondCategoryOutputs.get(j).getNo()); //id
                            for (int k = 0; k < thirdCategoryOutputs.size(); k++) {
                                MultiListData turtle = new MultiListData();
                                turtle.setlistData(thirdCategoryOutputs.get(k).getNo(),thirdCategoryOutputs.get(k).getDescription(), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                                thirdList.add(thirdCategoryOutputs.get(k).getNo());
                                if (thirdCategoryOutputs.get(k).getNo().equals(selectValue)) {
                                    turtle.setSelected(1);
                                }
                                listDataHashMap.put(thirdCategoryOutputs.get(k).getNo(), turtle);
                            }
                            maltiListData.setlistData(secondCategoryOutputs.get(j).getNo(), secondCategoryOutputs.get(j).getDescription(), 0,thirdList, MultiPickerListType.TYPE_LIST_SINGLE);
                            listDataHashMap.put(secondCategoryOutputs.get(j).getNo(), maltiListData);
                        }
                        multiListData0.setlistData(firstCategoryOutputs.get(i).getNo(), firstCategoryOutputs.get(i).getDescription(), 0,secondList,MultiPickerListType.TYPE_LIST_SINGLE);
                        listDataHashMap.put(firstCategoryOutputs.get(i).getNo(), multiListData0);
                    }

                    // Counts are rolled up only when a value was given. The roll-up also sets the
                    // second-level counts, so the chosen leaf's parent and root each end up with
                    // 1.
                    if (!selectValue.equals("0")) {
                        for (int i = 0; i < rootData.size(); i++) {
                            listDataHashMap.get(rootData.get(i)).setSelected(checkSelected(listDataHashMap.get(rootData.get(i)).getNextKeys()));
                        }
                    }

                    tabInfo1.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_choose_communicationaddress), rootData, listDataHashMap);
                    tabInfos.add(tabInfo1);
                    break;
                // Two list pages: weekdays as multi-select in listDataHashMap and one time range
                // as single-select in listDataHashMap1. selectedKeys is not used to preselect
                // either page.
                case CONTACTTIME:

                    MultiListData monday = new MultiListData("2", context.getString(R.string.monday), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);
                    MultiListData tuesday = new MultiListData("3", context.getString(R.string.tuesday), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);
                    MultiListData wednesday = new MultiListData("4", context.getString(R.string.wednesday), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);
                    MultiListData thursday = new MultiListData("5", context.getString(R.string.thursday), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);
                    MultiListData friday = new MultiListData("6", context.getString(R.string.friday), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);
                    MultiListData saturday = new MultiListData("7", context.getString(R.string.saturday), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);
                    MultiListData sunday = new MultiListData("1", context.getString(R.string.sunday), 0, null, MultiPickerListType.TYPE_LIST_MULTIPLE);
                    monday.setNeedSelect(1);
                    tuesday.setNeedSelect(1);
                    wednesday.setNeedSelect(1);
                    thursday.setNeedSelect(1);
                    friday.setNeedSelect(1);
                    saturday.setNeedSelect(1);
                    sunday.setNeedSelect(1);
                    listDataHashMap.put("2", monday);
                    listDataHashMap.put("3", tuesday);
                    listDataHashMap.put("4", wednesday);
                    listDataHashMap.put("5", thursday);
                    listDataHashMap.put("6", friday);
                    listDataHashMap.put("7", saturday);
                    listDataHashMap.put("1", sunday);
                    // Ids run from Sunday "1" to Saturday "7", but Sunday is added last, so the
                    // list shows Monday first.
                    rootData.add("2");
                    rootData.add("3");
                    rootData.add("4");
                    rootData.add("5");
                    rootData.add("6");
                    rootData.add("7");
                    rootData.add("1");
                    tabInfo1.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_select_contact_time), rootData, listDataHashMap);
                    tabInfos.add(tabInfo1);

                    MultiListData allTime = new MultiListData("101", context.getString(R.string.contact_time_all_string), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                    MultiListData morning = new MultiListData("102", context.getString(R.string.contact_time_morning_string), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                    MultiListData afternoon = new MultiListData("103", context.getString(R.string.contact_time_afternoon_string), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                    MultiListData special = new MultiListData("104", context.getString(R.string.contact_time_spec_string), 0, null, MultiPickerListType.TYPE_LIST_SINGLE);
                    allTime.setMode(1);
                    morning.setMode(1);
                    afternoon.setMode(1);
                    special.setMode(1);
                    listDataHashMap1.put("101", allTime);
                    listDataHashMap1.put("102", morning);
                    listDataHashMap1.put("103", afternoon);
                    listDataHashMap1.put("104", special);
                    ArrayList<String> key1 = new ArrayList<>();
                    key1.add("101");
                    key1.add("102");
                    key1.add("103");
                    key1.add("104");
                    // The second page uses key1 and listDataHashMap1, so its keys never collide
                    // with the weekday ids on the first page.
                    tabInfo2.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_LIST, context.getString(R.string.please_select_contact_time), key1, listDataHashMap1);
                    tabInfos.add(tabInfo2);
                    break;
                // Three keypad pages: area code (min 2, max 5), number (min 6, max 15) and
                // extension (max 8). A non-empty selectedKeys must hold three entries, since
                // indexes 1 and 2 are read.
                case TELEPHONE:

                    keyboardData.setMinSize(2);
                    keyboardData.setMaxSize(5);
                    if (selectedKeys.size() > 0) {
                        if (selectedKeys.get(0) != null && !selectedKeys.get(0).isEmpty()) {
                            keyboardData.setmKeyBoardText(selectedKeys.get(0));
                        }
                    }
                    keyboardData.setmKeyBoardTextHint(context.getString(R.string.please_write_homenumber_area));
                    tabInfo1.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_CALCULATOR, context.getString(R.string.please_write_homenumber_area), keyboardData);

                    tabInfos.add(tabInfo1);

                    keyboardData2.setMinSize(6);
                    keyboardData2.setMaxSize(15);
                    if (selectedKeys.size() > 0) {
                        if (selectedKeys.get(1) != null && !selectedKeys.get(1).isEmpty()) {
                            keyboardData2.setmKeyBoardText(selectedKeys.get(1));
                        }
                    }
                    keyboardData2.setmKeyBoardTextHint(context.getString(R.string.please_write_phonenumber));
                    tabInfo2.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_CALCULATOR, context.getString(R.string.please_write_phonenumber), keyboardData2);

                    tabInfos.add(tabInfo2);

                    keyboardData3.setMaxSize(8); //分機
                    if (selectedKeys.size() > 0) {
                        if (selectedKeys.get(2) != null && !selectedKeys.get(2).isEmpty()) {
                            keyboardData3.setmKeyBoardText(selectedKeys.get(2));
                        }
                    }
                    // setCansetempty is called only on this page, so the extension may be left
                    // blank.
                    keyboardData3.setCansetempty(true);
                    keyboardData3.setmKeyBoardTextHint(context.getString(R.string.please_write_homenumber_extension));
                    tabInfo3.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_CALCULATOR, context.getString(R.string.please_write_homenumber_extension), keyboardData3);

                    tabInfos.add(tabInfo3);
                    break;
                // Single keypad page with max size 10, prefilled from the first key when it is
                // non-empty.
                case MOBILEPHONE:

                    keyboardData.setMaxSize(10);
                    if (selectedKeys.size() > 0) {
                        if (selectedKeys.get(0) != null && !selectedKeys.get(0).isEmpty()) {
                            keyboardData.setmKeyBoardText(selectedKeys.get(0));
                        }
                    }
                    keyboardData.setmKeyBoardTextHint(context.getString(R.string.please_import_phonenumber));
                    tabInfo1.addTabInfo(MultiPickerType.TAB_PICKER_TYPE_CALCULATOR, context.getString(R.string.please_import_phonenumber), keyboardData);
                    tabInfos.add(tabInfo1);
                    break;
            }
            // Runs for any pick type; an unknown type reaches it with an empty tab list.
            setDataforPicker(pickType, baseActivity, context, tabInfos, onDataCallBackListener);
        }
    }

    /**
     * Styles the dialog with the primary color, hands it the tabs and shows it. Data goes to the
     * caller along with the pick type, then the dialog is dismissed and the guard cleared; a
     * dismiss without data only clears the guard.
     */
    private void setDataforPicker(int pickType, BaseActivity baseActivity, Context context, ArrayList<TabInfo> tabInfos, OnDataCallBackListener onDataCallBackListener) {
        DecimalFormat formatUtil = new DecimalFormat("#,###");
        dialogMultiPickerView.setListTextColor(context.getResources().getColor(R.color.primary));
        dialogMultiPickerView.setTitleColor(context.getResources().getColor(R.color.primary));
        dialogMultiPickerView.setTabColor(context.getResources().getColor(R.color.primary));
        dialogMultiPickerView.setDialogData(tabInfos, new DialogMultiPickerView.OnDataListener() {
            @Override
            public void OnDataCallBack(ArrayList<HashMap<String, TabOutPutData>> list) {
                onDataCallBackListener.checkSuccess(pickType, list);
                getDialogMultiPickerView().dismiss();
                // The guard is cleared after the caller's callback has returned, so a picker
                // requested from inside checkSuccess is ignored.
                setPickerClicked(false);
            }

            @Override
            public void OnDismiss() {
                setPickerClicked(false);
            }

            @Override
            public void OnshowDialog() {
                // Tip shown when the dialog reports the selection limit, with the allowed total,
                // MaxCount plus the keys passed in, as its number.
                baseActivity.showDialog(context.getString(R.string.dialog_tip),
                        context.getString(R.string.dialog_maxCount, MaxCount + SelectCount),
                        context.getString(R.string.btn_exit),
                        (dialog, which) -> {
                        }
                );
            }
        });
        // Keeps the soft keyboard hidden when the dialog window opens.
        dialogMultiPickerView.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        dialogMultiPickerView.show();
    }
}
