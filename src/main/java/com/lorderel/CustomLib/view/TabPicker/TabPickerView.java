/*
 * Drives a step-by-step picker that shows one tab per TabPickerInfo and, under the tabs, one input
 * control: a single or multiple choice list, a keyboard, a date picker or a calendar.
 * setData(list, listener) takes the first entry whose list id is still null, gives it an id equal
 * to its index, adds its tab and shows its control. Choices from onItemClick, the check button,
 * the keyboard callback and the calendar listener all go through dataCallBack. dataCallBack stores
 * the result in mTabPickerDataArray at mTabSelectPosition, then either opens a row's sub-list as a
 * new tab or calls setData(mHistoryArray) again to build the next tab. Once every tab is built,
 * the whole array goes to the listener. Tapping an earlier tab calls checktabList, which removes
 * the tabs after it, so mHistoryArray, mTabLayout's children and mTabSelectPosition must stay
 * aligned by index.
 */
package com.lorderel.CustomLib.view.TabPicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CalendarView;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.R;
import com.lorderel.CustomLib.view.Keyboard.KeyboardLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements both listener interfaces itself: the item listener for the ListView and the click
 * listener for the check and clear buttons.
 */
public class TabPickerView extends RelativeLayout implements AdapterView.OnItemClickListener, View.OnClickListener {
    private static final String TAG = TabPickerView.class.getName();

    /**
     * Public sentinel equal to the -1 "nothing chosen" value the position fields start with; the
     * class itself compares against the literal -1.
     */
    public static final int NULL_POSITION = -1;

    // 控制鍵盤欄位輸入開啟的按鈕
    private ImageButton mClearButton, mCheckButton;
    // 廣告欄位按鈕
    private ImageButton mAdClearButton;
    /**
     * mLayoutParams gives each tab width 0 with weight 1, so the tabs share the row equally;
     * mLayoutParams2 is the wrap-content size the list is reset to in checkTypeView.
     */
    private LinearLayout.LayoutParams mLayoutParams, mLayoutParams2;
    private LinearLayout mAdView, mViewLayout, mTabLayout, mMainLayout, mAdViewLayout;
    private ListView mListView;
    private LayoutInflater mInflater;
    /**
     * Set by checkTypeView; in onItemClick, true sends the clicked row at once, while false waits
     * for the check button.
     */
    private boolean isSlngle = false;
    /**
     * Replaced whenever a list tab is shown; when it is null, checktabList does not build a new
     * adapter.
     */
    private MyListAdapter mListAdapter;
    // 目前顯示中的清單資料
    private TabPickerInfo pickerInfo;
    /**
     * Only ever holds the current multiple-choice info; onSendOutClick reads the checked rows
     * through it.
     */
    private ArrayList<TabPickerInfo> mListViewArray = new ArrayList<>();
    /**
     * The tab chain: index i here is tab child i in mTabLayout and the list id given to that info.
     */
    private ArrayList<TabPickerInfo> mHistoryArray = new ArrayList<>();
    // 當初始資料含有子項儲存陣列
    private ArrayList<TabPickerData> mTotalDataArray = new ArrayList<>();
    // 回傳的陣列
    private ArrayList<TabPickerData> mTabPickerDataArray = new ArrayList<>();
    /**
     * Index into mHistoryArray and mTabLayout for the tab being handled; onClick and onItemClick
     * reset it to the last tab before they use it.
     */
    private int mTabSelectPosition = -1;
    /**
     * Row last picked in a single-choice list; dataCallBack and checkItemSelect use it to find
     * that row's sub-list.
     */
    private int mListSelectPosition = -1;
    // Item視圖最多選幾項
    private int mListViewMaxCount = -1;
    // 單選清單 不含 Item視圖 共幾項
    private int mSingleListMaxCount = -1;
    /**
     * When true, dataCallBack takes its sub-list branch and returns before the per-tab listener
     * runs; the calendar paths clear it to avoid that branch.
     */
    private boolean isOption = false;
    // 有選幾個的紀錄 下頁進入會自動替換掉所以要把原本的抓回來
    private int listNowSelectCount = 0;
    /**
     * Added to the single-list limit in onItemClick; nothing in this class changes it from 0.
     */
    private int otherlistCount = 0;
    // boolean 判斷該TAB Item 在下頁是否要保留顯示
    private boolean isShow = true;
    // 返回是否要保留全部紀錄
    private boolean bSetTotalData = false;
    // 清單控件標題
    private TextView mToolbar, mAdText;
    // 底下鍵盤輸入控件
    private KeyboardLayout mKeyboard;
    private DatePicker mDatePicker;
    // 按下返回要使返回全空值
    private TabPickerListener mTabPickListenerAll;
    /**
     * Toggled by clicks on the "not matter" row of a multiple list, so alternate clicks on that
     * row select it alone or release it.
     */
    private boolean isNomatter = true;
    /**
     * When true, checktabList empties every sub-list selection in the history before it saves the
     * current checks.
     */
    private boolean isNeedClean = false;
    private CalendarView mCalendarView;
    /***
     *
     * 以下是為了處理 android5.x的bug所做特定變數
     */
    // 日期
    private long getdateforSamsung = 0;
    /**
     * Becomes true once the calendar reports a change on API 22 or lower; onSendOutClick then
     * sends getdateforSamsung instead of the current time.
     */
    private boolean datechanged = false;

    /**
     * These hold color resource ids, not color values; each use resolves them through getColor.
     */
    protected int textSelectColor = R.color.list_item_red;
    protected int textnoSelectColor = R.color.list_item_no_select;

    /**
     * setupView runs here, so every child view exists before setData is called.
     */
    public TabPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }


    /**
     * 設定資料到清單中，入門。
     *
     * @param mtab 要顯示在清單視陣列<TabPickerInfo>。
     * @param mTabPickListenerAll 後，回調操作生成的清單。
     */
    public void setData(ArrayList<TabPickerInfo> mtab, TabPickerListener mTabPickListenerAll) {
        // Stored first because setData(mtab) can call the listener right away when every tab is
        // already built.
        this.mTabPickListenerAll = mTabPickListenerAll;
        // Runs before setData, so mTotalDataArray starts with the sub-list selections already
        // present in the input.
        if (bSetTotalData) {
            // 清單的初始數據是否該保留。
            checkDataSelect(mtab);
        }

        setData(mtab);
        mToolbar.setTextColor(getContext().getResources().getColor(textSelectColor));
    }


    /**
     * 設定列表資料項查看。
     * 調整顯示。
     *
     * @param mtab 要顯示項目列表陣列<TabPickerInfo>。
     */
    private void setData(ArrayList<TabPickerInfo> mtab) {
        // A null list changes nothing, and the main layout stays hidden.
        if (mtab != null) {

            // isOption is overwritten for every sub-item, so it ends up reflecting only the last
            // item of the last entry that has list data; with items [x with sub-list, y without],
            // it ends false.
            for (int count = 0; count < mtab.size(); count++) {
                // 以最後一個子項是否含有子清單決定 isOption
                if (mtab.get(count).getListData() != null) {
                    for (int i = 0; i < mtab.get(count).getListData().size(); i++) {
                        if (mtab.get(count).getListData().get(i).getTabPickerInfo() != null) {
                            isOption = true;
                        } else {
                            isOption = false;
                        }
                    }
                }
            }

            mMainLayout.setVisibility(VISIBLE);
            // 紀錄滑入清單
            mHistoryArray = (ArrayList<TabPickerInfo>) mtab.clone();

            // Example with three entries: ids [0, 1, null] build tab 2, while ids [0, 1, 2] reach
            // the last index with an id and send the collected results instead.
            for (int i = 0; i < mtab.size(); i++) {
                if (i == mtab.size() - 1 && mtab.get(i).getListId() != null) {
                    // 當最後一個有值，回傳回調出去。
                    mTabPickListenerAll.onDataArrayReceive(mTabPickerDataArray);
                } else {
                    // 取出第一個尚未建立的清單。
                    TabPickerInfo tabpickinfo = mtab.get(i);
                    if (tabpickinfo.getListId() == null) {
                        // 建立清單
                        tabpickinfo.setListId(i);
                        // Must be set before setTablist, because checkTypeView reads mHistoryArray
                        // at this index for keyboard settings.
                        mTabSelectPosition = i;
                        setTablist(tabpickinfo);
                        // Only one tab is built per call; the next one is built after its
                        // predecessor reports a result.
                        break;
                    }
                }
            }
        }
    }


    /**
     *
     *
     * 設置一個新的清單視圖。
     * @param info 單個清單選項。
     */
    private void setData(TabPickerInfo info) {
        if (info != null) {
            // Forced true so the result of this sub-list also goes through dataCallBack's sub-list
            // branch.
            isOption = true;
            // Appended so that the new tab's index in mTabLayout also points at this info in the
            // history.
            mHistoryArray.add(info);
            // The tab view is appended later, so its index and id equal the current child count.
            // mTabSelectPosition is set to that same index.
            mTabSelectPosition = mTabLayout.getChildCount();
            info.setListId(mTabLayout.getChildCount());
            setTablist(info);
        }
    }

    /**
     * 顯示或隱藏的Item視圖（布爾值）。
     *
     * @param show 是否顯示Item視圖。
     */
    public void setListItemView(boolean show) {
        // Read by getView; when false, rows skip the sub-list "(count)" badge and show only their
        // own check state.
        isShow = show;
    }

    /**
     * 設置Item視圖最多可選幾項。
     *
     * @param i 最多可選的項目數。
     */
    public void setListViewMaxCount(int i) {
        // -1 means no limit; checktabList adjusts the value whenever it is not -1.
        mListViewMaxCount = i;
    }


    /**
     * 設置切換標籤時是否清除子清單的選取紀錄。
     *
     * @param i 是否要清除。
     */
    public void setNeedClean(boolean i) {
        isNeedClean = i;
    }


    /**
     * 清單單選：設置每個Item項目 陣列中未包括 Item視圖要選取的最大。
     *
     * @param i 單選清單，選項數目的最大值，不包括 Item 視圖。
     */
    public void setSinglelistMaxCount(int i) {
        // -1 turns off the limit check in onItemClick.
        mSingleListMaxCount = i;
    }

    /**
     * 回傳資料是否該保留初始值清單。
     *
     * @param setAll 布爾值，否要保存初始值。
     */
    public void setTotalData(boolean setAll) {
        // Must be set before setData(list, listener), which is the only place the initial
        // selections are collected.
        this.bSetTotalData = setAll;
    }

    /**
     * 將清單中已有選取紀錄的子清單整理進 mTotalDataArray。
     *
     * @param data 要檢查的清單陣列。
     */
    private void checkDataSelect(ArrayList<TabPickerInfo> data) {
        // For each row whose sub-list has a non-empty select list, this builds one TabPickerData:
        // its position is that select list, its data is the row, and it has one child per selected
        // sub-item. For example, a row whose sub-list is [A, B, C] with select [0, 2] gives
        // children A and C. The method only appends, so callers clear mTotalDataArray first when
        // rebuilding.
        for (TabPickerInfo info : data) {
            if (info.getListData() != null) {
                for (int i = 0; i < info.getListData().size(); i++ ) {
                    if(info.getListData().get(i).getTabPickerInfo() == null){
                        continue;
                    }

                    if (info.getListData().get(i).getTabPickerInfo().getSelect() != null && info.getListData().get(i).getTabPickerInfo().getSelect().size() != 0) {
                        ArrayList<TabPickerData> newinfolist = new ArrayList<>();
                        TabPickerData pickerdata = new TabPickerData();
                        pickerdata.setPosition(info.getListData().get(i).getTabPickerInfo().getSelect());
                        pickerdata.setData(info.getListData().get(i));
                        for (int x = 0; x < pickerdata.getPosition().size(); x++) {
                            TabPickerData pickerdata2 = new TabPickerData();
                            pickerdata2.setData(info.getListData().get(i).getTabPickerInfo().getListData().get(pickerdata.getPosition().get(x)));
                            newinfolist.add(pickerdata2);
                            // The same list instance is set on every pass, so the entry ends up
                            // holding all of its children.
                            pickerdata.setTabPickerData(newinfolist);
                        }
                        mTotalDataArray.add(pickerdata);
                    }
                }
            }
        }
    }

    /**
     * 檢查 Tab 如果效果為所選的標籤，如果顯示底線。
     */
    private void checkTabSelect() {
        // setTablist calls this before adding the new tab, so the new tab's underline keeps its
        // layout default.
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            if (mTabLayout.getChildAt(i).isSelected()) {
                mTabLayout.getChildAt(i).findViewById(R.id.tabline).setVisibility(VISIBLE);
            } else {
                mTabLayout.getChildAt(i).findViewById(R.id.tabline).setVisibility(GONE);
            }
        }
    }

    /***
     * 依清單類型切換要顯示的輸入控件。
     * @param type 清單類型。
     */
    private void checkTypeView(int type) {
        // Every control is hidden first, so exactly one control matches the type afterwards; any
        // exception is printed and leaves whatever state was reached.
        try {

            if (mKeyboard != null) {
                mKeyboard.setVisibility(GONE);
            }
            mListView.setVisibility(GONE);
            mDatePicker.setVisibility(GONE);
            mCalendarView.setVisibility(GONE);
            mCheckButton.setVisibility(GONE);
            // Reset on each switch because other states may leave the list with different layout
            // params.
            mListView.setLayoutParams(mLayoutParams2);

            if (type == 1) {
                // 單選清單
                isSlngle = true;
                mListView.setVisibility(VISIBLE);
                mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                mListView.setVerticalScrollBarEnabled(false);
                mListView.setOnItemClickListener(this);
            } else if (type == 2) {
                // 多選清單
                isSlngle = false;
                mListView.setVisibility(VISIBLE);
                mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                mListView.setVerticalScrollBarEnabled(false);
                mListView.setOnItemClickListener(this);
                mCheckButton.setVisibility(VISIBLE);
                mCheckButton.setOnClickListener(this);
            } else if (type == 3) {
                // 鍵盤視圖：移除舊的鍵盤後重新建立
                if (mKeyboard != null) {
                    mViewLayout.removeView(mKeyboard);
                }
                // pickerInfo is the info of the most recently built tab, not necessarily the tab
                // at mTabSelectPosition.
                if (mCheckButton != null && pickerInfo.getFinish()) {
                    mCheckButton.setOnClickListener(this);
                } else {
                    mCheckButton.setOnClickListener(null);
                }
                // The old keyboard was removed above, so repeated visits do not stack keyboards in
                // mViewLayout.
                mKeyboard = new KeyboardLayout(getContext());
                mKeyboard.cleanEditText();
                mKeyboard.setLayoutType(0);
                // Relies on mTabSelectPosition already pointing at this tab's entry in
                // mHistoryArray.
                if (mHistoryArray.get(mTabSelectPosition).getCustomKeyboardData() != null) {
                    keyboardValueSet(mHistoryArray.get(mTabSelectPosition).getCustomKeyboardData());
                }
                mKeyboard.setOnClickListenerCallback(keyboardOnClickListener);
                mViewLayout.addView(mKeyboard);
            } else if (type == 4) {
                // 日期選擇器
                mDatePicker.setVisibility(VISIBLE);
                mCheckButton.setVisibility(VISIBLE);
                mCheckButton.setOnClickListener(this);
            } else if (type == 5) {
                // 日曆
                if (isLOLLIPOPDevice()) {
                    // 5.x 的日曆需另外調整版面並以確認按鈕送出
                    RelativeLayout.LayoutParams mLayoutParams = new LayoutParams(mCalendarView.getLayoutParams());
                    mLayoutParams.setMargins(0, 0, 0, 0);
                    mLayoutParams.addRule(RelativeLayout.BELOW, R.id.tabLayout);
                    mCalendarView.setLayoutParams(mLayoutParams);
                    mCalendarView.setShowWeekNumber(false);

                    mCheckButton.setVisibility(VISIBLE);
                    mCheckButton.setOnClickListener(this);
                }

                // The listener decides by API level whether a date change is sent at once or kept
                // for the check button.
                mCalendarView.setVisibility(VISIBLE);
                mCalendarView.setOnDateChangeListener(onDateChangeListener);
            }


            // Any type gets the check button in this mode, because onSendOutClick returns the full
            // selection record instead.
            if (bSetTotalData) {
                // 保留初始資料時一律顯示確認按鈕
                mCheckButton.setVisibility(VISIBLE);
                mCheckButton.setOnClickListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 回傳鍵盤內容或清單項目。
     * @param info 項唯一的資料記錄。
     * @param refreshTab 如果更新標籤文字顯示。
     */

    private void dataCallBack(TabPickerData info, boolean refreshTab) {

        // A null result is ignored, so nothing is stored and no tab advances.
        if (info != null) {
            TabSingleCallBack listener = mHistoryArray.get(mTabSelectPosition).getTabPickListener();

            try {
                // 子資料 回撥結果
                if (isOption) {
                    if (mHistoryArray.get(mTabSelectPosition).getListData() != null && mListSelectPosition != -1) {
                        if (mHistoryArray.get(mTabSelectPosition).getListData().get(mListSelectPosition).getTabPickerInfo() != null) {
                            if (mTabPickerDataArray != null && mTabPickerDataArray.size() > mTabSelectPosition) {
                                // Replaces the slot if this tab already has a result; otherwise
                                // the result is appended, which lands at this index when the array
                                // size equals it.
                                mTabPickerDataArray.set(mTabSelectPosition, info);
                            } else {
                                mTabPickerDataArray.add(info);
                            }
                            setData(mHistoryArray.get(mTabSelectPosition).getListData().get(mListSelectPosition).getTabPickerInfo());
                            return;
                        } else {
                            // The same test as above written differently: size - 1 >= position is
                            // equivalent to size > position.
                            if (mTabPickerDataArray != null && mTabPickerDataArray.size() - 1 >= mTabSelectPosition) {
                                mTabPickerDataArray.set(mTabSelectPosition, info);
                            } else {
                                mTabPickerDataArray.add(info);
                            }
                            mTabPickListenerAll.onDataArrayReceive(mTabPickerDataArray);
                            return;
                        }
                    } else {
                        mTabPickListenerAll.onDataArrayReceive(mTabPickerDataArray);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 回撥結果（無子資料）
            if (listener != null) {
                listener.onDataReceive(info);
            }

            // 如果你需要更新到Tablayout。
            if (refreshTab && mTabLayout.getChildAt(mTabSelectPosition) != null) {
                TextView textView = (TextView) mTabLayout.getChildAt(mTabSelectPosition).findViewById(R.id.tabtext);
                if (ArrayList.class.isInstance(info.getdata())) {
                    textView.setText(((ArrayList<TabListData>) info.getdata()).get(0).getDataString());
                } else {
                    textView.setText(((TabListData) info.getdata()).getDataString());
                }
            }

            // Stores the result at this tab's slot, then rescans the history so the next unbuilt
            // tab appears, or the final array is sent if none is left.
            if (mHistoryArray.size() != 0) {
                if (mTabPickerDataArray.size() > mTabSelectPosition) {
                    mTabPickerDataArray.set(mTabSelectPosition, info);
                } else {
                    mTabPickerDataArray.add(info);
                }
                setData(mHistoryArray);
                if (mListAdapter != null) {
                    mListAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * 獲取日期。
     *
     */
    private void datePickerGetDate() {
        int getYears = mDatePicker.getYear();
        // DatePicker months count from 0, so 1 is added; the resulting string is year/month/day
        // without zero padding.
        int getMonth = mDatePicker.getMonth() + 1;
        int getDay = mDatePicker.getDayOfMonth();
        TabPickerData mSelectData = new TabPickerData();
        TabListData mSelectDatePickData = new TabListData(0, String.valueOf(getYears + "/" + getMonth + "/" + getDay), null);
        mSelectData.setData(mSelectDatePickData);
        dataCallBack(mSelectData, true);
    }


    /**
     * 在清單選擇一個視圖 項目，然後將其傳遞到操作。
     *
     * @param type 最後一個 Tab 的清單類型。
     */
    private void onSendOutClick(int type) {
        try {
            // Text of the current tab, updated below for multiple-choice results.
            TextView textView = (TextView) mTabLayout.getChildAt(mTabSelectPosition).findViewById(R.id.tabtext);
            int value = 0;
            // In this mode, the checked rows become the current tab's select list, and the full
            // selection record is rebuilt from the history and sent. When this tab was opened from
            // a parent row, this is the same info that row refers to, so checkDataSelect sees the
            // new selection.
            if (bSetTotalData) {
                if (mTotalDataArray != null) {
                    SparseBooleanArray checkedItems = mListView.getCheckedItemPositions();
                    ArrayList<Integer> data = new ArrayList<>();
                    while (value < mListAdapter.getCount()) {
                        if (checkedItems.get(value)) {
                            data.add(value);
                        }
                        value++;
                    }
                    mHistoryArray.get(mTabSelectPosition).setSelect(data);
                    // 重新整理全部選取紀錄後回傳
                    mTotalDataArray.clear();
                    checkDataSelect(mHistoryArray);
                    mTabPickListenerAll.onDataArrayReceive(mTotalDataArray);
                    return;
                }
            } else {
                if (type == TabPickerType.TAB_PICKER_TYPE_LIST_MULTIPLE) {
                    // 獲取有關清單項目 選檢查
                    SparseBooleanArray checkedItems = mListView.getCheckedItemPositions();
                    // 被選取的項目
                    ArrayList<TabListData> sendOutStringArray = new ArrayList<>();
                    // 儲存 清單選擇位置
                    ArrayList<Integer> stringposition = new ArrayList<>();
                    // Reads names through the current info and check state from the ListView;
                    // positions are gathered separately in the next loop.
                    for (TabPickerInfo info : mListViewArray) {
                        for (int i = 0; i < info.getListData().size(); i++) {
                            if (checkedItems.get(i)) {
                                sendOutStringArray.add(new TabListData(info.getListData().get(i).getDatanum(), info.getListData().get(i).getDataString(), null));
                            }
                        }
                    }
                    for (int i = 0; i < mListView.getCount(); i++) {
                        if (mListView.isItemChecked(i)) {
                            stringposition.add(i);
                        }
                    }
                    // An empty choice shows a toast and sends nothing, so the tab stays open.
                    if (sendOutStringArray.isEmpty()) {
                        Toast.makeText(getContext(), getContext().getString(R.string.please_selecet_one), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 設置標籤文字顯示
                    textView.setText(sendOutStringArray.get(0).getDataString() + "(" + sendOutStringArray.size() + ")");
                    TabPickerData data = new TabPickerData();
                    data.setData(sendOutStringArray);
                    data.setPosition(stringposition);
                    // refreshTab is false so dataCallBack does not overwrite this text with the
                    // first item alone.
                    dataCallBack(data, false);
                } else if (type == TabPickerType.TAB_PICKER_TYPE_LIST_CALCULATOR) {
                    // 取得鍵盤視圖的資料
                    keyboardSubmit(true, mKeyboard.getEdittextfirst(), "");
                } else if (type == TabPickerType.TAB_PICKER_TYPE_LIST_DATEPICKER) {
                    datePickerGetDate();
                } else if (type == TabPickerType.TAB_PICKER_TYPE_LIST_CALENDAR) {
                    // Without a recorded change, the current time minus 5000 ms is used, matching
                    // the fallback used when setting the calendar date.
                    Date date;
                    if (datechanged)
                        date = new Date(getdateforSamsung);
                    else
                        date = new Date(System.currentTimeMillis() - 5000);
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
                    // Formatting and parsing again drops the time of day; the second format then
                    // yields a zero-padded yyyy/MM/dd string.
                    Date dateLong = formatter.parse(formatter.format(date));

                    SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy/MM/dd");
                    String dateString = formatter2.format(dateLong);

                    TabPickerData mSelectData = new TabPickerData();
                    TabListData mSelectDatePickData = new TabListData(0, String.valueOf(dateString), null);
                    mSelectData.setData(mSelectDatePickData);

                    // Cleared so dataCallBack uses the per-tab listener and the tab refresh rather
                    // than the sub-list branch.
                    isOption = false;
                    dataCallBack(mSelectData, true);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 從陣列清單的第一項參數，然後添加到Tablayout清單語句。
     *
     * @param info 陣列清單項目中的第一個。
     */
    private void setTablist(TabPickerInfo info) {
        // Set before checkTypeView, which reads getFinish for keyboard tabs.
        pickerInfo = info;
        // Inflated without a parent, so the layout params are set by hand below.
        @SuppressLint("InflateParams") View layout = mInflater.inflate(R.layout.view_custom_tab, null);
        TextView mTabTextView = layout.findViewById(R.id.tabtext);
        mTabTextView.setTextColor(getContext().getResources().getColor(textSelectColor));
        layout.findViewById(R.id.tabline).setBackgroundColor(getContext().getResources().getColor(textSelectColor));
        layout.setLayoutParams(mLayoutParams);
        FrameLayout mTabFrameLayout = layout.findViewById(R.id.tablayout);

        TextView mTextView = layout.findViewById(R.id.tabtext);

        checkTypeView(info.getType());
        // The tab's frame id is its list id; checktabList reads view.getId() back as the tab
        // position, so the list id must be set before this call.
        mTabFrameLayout.setId(info.getListId());
        mTabFrameLayout.setOnClickListener(tabOnClickListener);

        // Restores earlier checks so the list shows what was chosen before.
        if (info.getType() == TabPickerType.TAB_PICKER_TYPE_LIST_SINGLE) {
            // 單選 創建清陣列；
            mListAdapter = new MyListAdapter(getContext(), info);
            mListView.setAdapter(mListAdapter);
            if (info.getSelect() != null) {
                for (int i = 0; i < info.getSelect().size(); i++) {
                    mListView.setItemChecked(info.getSelect().get(i), true);
                }
            }
        } else if (info.getType() == TabPickerType.TAB_PICKER_TYPE_LIST_MULTIPLE) {
            // 多選
            mListViewArray = new ArrayList<>();
            mListViewArray.add(info);
            mListAdapter = new MyListAdapter(getContext(), info);
            mListView.setAdapter(mListAdapter);
            if (info.getSelect() != null) {
                // Remembers how many rows were already checked; the limit checks in onItemClick
                // and checktabList add this count.
                listNowSelectCount = info.getSelect().size();
                for (int i = 0; i < info.getSelect().size(); i++) {
                    mListView.setItemChecked(info.getSelect().get(i), true);
                }
            }
        } else if (info.getType() == TabPickerType.TAB_PICKER_TYPE_LIST_CALCULATOR) {
            // 鍵盤視圖
            mTextView.setText(getContext().getString(R.string.please_import));
        } else if (info.getType() == TabPickerType.TAB_PICKER_TYPE_LIST_CALENDAR) {
            // 設置日期選擇和日期
            if (info.getSelectDate() != 0) {
                mCalendarView.setDate(info.getSelectDate());
            } else {
                mCalendarView.setDate(System.currentTimeMillis() - 5000);
            }

            // Above API 22 the range is applied: the optional max date, and a minimum date of the
            // current time minus 5000 ms, which keeps past days out of reach.
            if (!isLOLLIPOPDevice()) {
                if(info.getMaxDate() != 0){
                    mCalendarView.setMaxDate(info.getMaxDate());
                }
                mCalendarView.setMinDate(System.currentTimeMillis() - 5000);
            }
        }

        // 設置Toolbar顯示標籤值。
        mToolbar.setText(String.valueOf(info.getToolbartitle()));
        checkTabSelect();
        mTabLayout.addView(layout);
        // Re-applies the stored checks after the tab is added; for list types this repeats what
        // was done above.
        if (info.getSelect() != null) {
            for (int i = 0; i < info.getSelect().size(); i++) {
                mListView.setItemChecked(info.getSelect().get(i), true);
            }
        }
        // A finishing tab always shows the check button, even for types that hid it.
        if (info.getFinish()) {
            mCheckButton.setVisibility(VISIBLE);
        }
    }


    /**
     * 清單的基本定製類的下拉式清單 ITEM視圖。
     */
    public class MyListAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater inflater;
        private TabPickerInfo mData;
        private ArrayList<TabPickerInfo> mArrayList;


        /**
         * 執行清單視圖列表 option的。
         *
         * @param context   視圖上下文。
         * @param data      視圖內每個清單取得清單的資料。
         */
        public MyListAdapter(Context context, TabPickerInfo data) {
            mContext = context;
            mData = data;
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Uses the info given to the constructor; a null list gives 0 rows.
         */
        @Override
        public int getCount() {
            if (mArrayList != null && mArrayList.size() != 0) {
                return mArrayList.iterator().next().getListData().size();
            } else {
                if (mData.getListData() != null) {
                    return mData.getListData().size();
                } else {
                    return 0;
                }
            }
        }

        @Override
        public TabListData getItem(int position) {
            if (mArrayList != null && mArrayList.size() != 0) {
                return mArrayList.iterator().next().getListData().get(position);
            } else {
                if (mData != null) {
                    return mData.getListData().get(position);
                } else {
                    return null;
                }
            }
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply positions.
            return position;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses recycled rows and reads their cached views from the tag instead of looking
            // them up again.
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.list_custom_old_tablist, null);
                holder.mListImage = convertView.findViewById(R.id.listimgview);
                holder.mListTextView = convertView.findViewById(R.id.listtextview);
                holder.mListItemView = convertView.findViewById(R.id.listitemview);
                holder.mainlayout = convertView.findViewById(R.id.mainlayout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // 有Select的項目要改
            holder.mListImage.setColorFilter(ContextCompat.getColor(mContext, textSelectColor), PorterDuff.Mode.MULTIPLY);

            holder.mListItemView.setBackgroundColor(mContext.getResources().getColor(textSelectColor));

            holder.mListTextView.setText(getItem(position).getDataString());

            // With isShow on, a row whose sub-list is a multiple list with choices shows the row
            // marker and a count, e.g. "Fruit(2)". Other rows follow the ListView: a check image
            // for multiple choice, the marker bar for single choice, or neither in the unselected
            // color.
            if (isShow) {
                if (mData.getListData().get(position).getTabPickerInfo() != null) {
                    if (mData.getListData().get(position).getTabPickerInfo().getSelect() != null && mData.getListData().get(position).getTabPickerInfo().getSelect().size() != 0 && mData.getListData().get(position).getTabPickerInfo().getType() == TabPickerType.TAB_PICKER_TYPE_LIST_MULTIPLE) {
                        holder.mListItemView.setVisibility(View.VISIBLE);
                        holder.mListTextView.setText(getItem(position).getDataString() + "(" + String.valueOf(mData.getListData().get(position).getTabPickerInfo().getSelect().size()) + ")");
                        holder.mListTextView.setTextColor(getResources().getColor(textSelectColor));
                    } else {
                        holder.mListTextView.setText(getItem(position).getDataString());
                        if (mListView.isItemChecked(position) && mListView.getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE) {
                            holder.mListImage.setVisibility(View.VISIBLE);
                            holder.mListItemView.setVisibility(View.GONE);
                            holder.mListTextView.setTextColor(getResources().getColor(textSelectColor));
                        } else if (mListView.isItemChecked(position) && mListView.getChoiceMode() == ListView.CHOICE_MODE_SINGLE) {
                            holder.mListImage.setVisibility(View.GONE);
                            holder.mListItemView.setVisibility(View.VISIBLE);
                            holder.mListTextView.setTextColor(getResources().getColor(textSelectColor));
                        } else {
                            holder.mListImage.setVisibility(View.GONE);
                            holder.mListItemView.setVisibility(View.GONE);
                            holder.mListTextView.setTextColor(getResources().getColor(textnoSelectColor));
                        }
                    }
                } else {
                    // Rows without a sub-list get the check image only in multiple-choice mode; a
                    // checked single-choice row here is drawn as unselected.
                    if (mListView.isItemChecked(position) && mListView.getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE) {
                        holder.mListImage.setVisibility(View.VISIBLE);
                        holder.mListItemView.setVisibility(View.GONE);
                        holder.mListTextView.setText(getItem(position).getDataString());
                        holder.mListTextView.setTextColor(getResources().getColor(textSelectColor));
                    } else {
                        holder.mListTextView.setText(getItem(position).getDataString());
                        holder.mListImage.setVisibility(View.GONE);
                        holder.mListItemView.setVisibility(View.GONE);
                        holder.mListTextView.setTextColor(getResources().getColor(textnoSelectColor));
                    }
                }
            } else {
                if (mListView.isItemChecked(position) && mListView.getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE) {
                    holder.mListImage.setVisibility(View.VISIBLE);
                    holder.mListItemView.setVisibility(View.GONE);
                    holder.mListTextView.setTextColor(getResources().getColor(textSelectColor));
                } else if (mListView.isItemChecked(position) && mListView.getChoiceMode() == ListView.CHOICE_MODE_SINGLE) {
                    holder.mListImage.setVisibility(View.GONE);
                    holder.mListItemView.setVisibility(View.VISIBLE);
                    holder.mListTextView.setTextColor(getResources().getColor(textSelectColor));
                } else {
                    holder.mListImage.setVisibility(View.GONE);
                    holder.mListItemView.setVisibility(View.GONE);
                    holder.mListTextView.setTextColor(getResources().getColor(textnoSelectColor));
                }
            }

            return convertView;
        }
    }

    /**
     * 加入廣告視圖。
     *
     * @param adTextView 廣告的文本
     *
     */
    public void addAdView(View view, String adTextView){
        // 廣告的文本
        mAdViewLayout.setVisibility(View.VISIBLE);
        // The clear button's handler captures this view, so it removes only the view from the
        // latest call.
        mAdView.addView(view);
        mAdText.setText(adTextView);
        mAdClearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdText.setText("");
                mAdView.removeView(view);
                mAdViewLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 將目前 ListView 的勾選位置存回所選項目的子清單。
     */
    public void checkItemSelect() {
        try {
            // Only a picked row that owns a sub-list is updated; for example, checked rows 1 and 3
            // become select [1, 3]. Failures are printed and skipped.
            if (mListSelectPosition != -1) {
                if (mHistoryArray.get(mTabSelectPosition).getListData() != null && mHistoryArray.get(mTabSelectPosition).getListData().get(mListSelectPosition).getTabPickerInfo() != null) {
                    SparseBooleanArray checkedItems = mListView.getCheckedItemPositions();
                    ArrayList<Integer> data = new ArrayList<>();
                    for (int x = 0; x < mListAdapter.getCount(); x++) {
                        if (checkedItems.get(x)) {
                            data.add(x);
                        }
                    }
                    mHistoryArray.get(mTabSelectPosition).getListData().get(mListSelectPosition).getTabPickerInfo().setSelect(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 選擇上一個標籤TABLAYOUT之一，並移除其後的標籤。
     *
     * @param view 被點擊的標籤（R.id.tablayout），其 id 為標籤位置。
     */
    public void checktabList(View view) {
        if (mListViewMaxCount != -1) {
            // Moves the limit by the difference between the restored count and the current checks;
            // with limit 5, a restored count of 2 and 4 checked rows, the limit becomes 5 + (2 -
            // 3) = 4.
            mListViewMaxCount = mListViewMaxCount + (listNowSelectCount - (mListView.getCheckedItemCount() - 1));
        }
        // The tab frame's id was set to its list id in setTablist, so it doubles as the index.
        mTabSelectPosition = view.getId();
        view.findViewById(R.id.tabline).setVisibility(View.VISIBLE);
        if (isOption && mListSelectPosition != -1) {
            // Clearing happens first, so after checkItemSelect only the current row keeps its
            // checks.
            if (isNeedClean) {
                for (int i = 0; i < mHistoryArray.size(); i++) {
                    if (mHistoryArray.get(i).getListData() != null) {
                        TabPickerInfo info = mHistoryArray.get(i);
                        for (int x = 0; x < mHistoryArray.get(i).getListData().size(); x++) {
                            if (info.getListData().get(x).getTabPickerInfo() != null) {
                                if (info.getListData().get(x).getTabPickerInfo().getSelect() != null) {
                                    info.getListData().get(x).getTabPickerInfo().getSelect().clear();
                                }
                            }
                        }
                    }
                }
            }
            // Runs after mTabSelectPosition points at the clicked tab, so the row is looked up in
            // the clicked tab's list.
            checkItemSelect();
        }

        mToolbar.setText(String.valueOf(mHistoryArray.get(mTabSelectPosition).getToolbartitle()));

        try {
            // A new adapter is built only when a list was in use, and then the clicked tab's
            // stored checks are restored.
            if (mListAdapter != null) {
                mListAdapter = new MyListAdapter(getContext(), mHistoryArray.get(mTabSelectPosition));
                mListView.setAdapter(mListAdapter);
                if (mHistoryArray.get(mTabSelectPosition).getSelect() != null) {
                    for (int i = 0; i < mHistoryArray.get(mTabSelectPosition).getSelect().size(); i++) {
                        mListView.setItemChecked(mHistoryArray.get(mTabSelectPosition).getSelect().get(i), true);
                    }
                }
                mListAdapter.notifyDataSetChanged();
            }
            // Removal runs from the end toward the clicked tab, so removeViewAt and remove keep
            // valid indexes.
            for (int i = mTabLayout.getChildCount() - 1; i > mTabSelectPosition; i--) {
                if (mTabLayout.getChildAt(i) != null) {
                    mTabLayout.removeViewAt(i);
                    // 後面的資料要從點選問題去掉 （題目資訊）
                    mHistoryArray.get(i).setListId(null);
                    if (isOption) {
                        // In sub-list mode the entries were added dynamically, so they are dropped
                        // rather than rebuilt.
                        mHistoryArray.remove(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Switches the input control to the clicked tab's type last, after the adapter and tabs
        // are settled.
        checkTypeView(mHistoryArray.get(mTabSelectPosition).getType());
    }


    /**
     * 清除所有資料，並清除列表。
     */
    public void dissMiss() {
        // Each entry's contents are cleared before the lists are emptied; the position resets to
        // 0, and the main layout stays hidden until the next setData.
        for (TabPickerInfo data : mHistoryArray) {
            data.clear();
        }
        for (TabPickerData data : mTabPickerDataArray) {
            data.clear();
        }
        mHistoryArray.clear();
        mTabPickerDataArray.clear();
        mTotalDataArray.clear();
        mTabSelectPosition = 0;
        mTabLayout.removeAllViews();
        mListView.clearChoices();
        mListView.setAdapter(null);
        mMainLayout.setVisibility(View.GONE);
    }

    /**
     * 將自訂鍵盤設定套用到鍵盤佈局。
     *
     * @param info 自訂鍵盤設定。
     */
    public void keyboardValueSet(ArrayList<CustomKeyboard> info) {
        // Entries are applied in order, so later entries overwrite single settings such as the
        // layout type and text, while each entry adds its own custom button. An exception stops
        // the loop, and earlier settings stay applied.
        try {
            for (CustomKeyboard data : info) {
                mKeyboard.setLayoutType(data.getkeyBoardtype());
                mKeyboard.setEditTextSize(data.getKeyboardEditMaxSize());
                mKeyboard.setEditTextHint(data.getKeyBoardTextHint());
                mKeyboard.setEditText(data.getKeyBoardText());
                mKeyboard.creatButtonCustom(data.getCustomButton(), data.getCustomButtonText(), data.getImageId(), 0, 1, data.getKeyBoardOnClickListener());
                if (data.getMaxNum() != 0) {
                    mKeyboard.setMaxNum(data.getMaxNum());
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Caches a row's subviews in the row's tag so getView can skip repeated findViewById calls.
     */
    public static class ViewHolder {
        ImageView mListImage;
        TextView mListTextView;
        View mListItemView;
        RelativeLayout mainlayout;
    }

    private void setupView() {
        // Inflates directly into this layout; every findViewById below depends on that layout's
        // ids.
        View.inflate(getContext(), R.layout.view_tablistview, this);
        mTabLayout = findViewById(R.id.tabLayout);
        mMainLayout = findViewById(R.id.main_layout);
        mAdViewLayout = findViewById(R.id.ad_view_layout);
        mAdView = findViewById(R.id.ad_view_content);
        mViewLayout = findViewById(R.id.viewLayout);
        mToolbar = findViewById(R.id.toolbar_title);
        mAdText = findViewById(R.id.ad_text);
        mAdClearButton = findViewById(R.id.ad_clear_btn);
        mCheckButton = findViewById(R.id.check_btn);
        mClearButton = findViewById(R.id.clear_btn);
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Weight 1 with width 0 lets every tab take an equal share of the row.
        mLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        mLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // The check button's listener set here is later reattached or removed by checkTypeView per
        // tab type.
        mCheckButton.setOnClickListener(this);
        mClearButton.setOnClickListener(this);
        mListView = findViewById(R.id.tablistview_list);
        mCalendarView = findViewById(R.id.calendarview);
        mDatePicker = findViewById(R.id.datepicker);
    }


    /**
     * Attached to each tab's frame in setTablist.
     */
    private OnClickListener tabOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // 切換到被點擊的標籤
            checktabList(view);

        }
    };

    /**
     * A general submit carries one field, and a submit carries two fields joined by
     * keyboardSubmit.
     */
    private KeyboardLayout.OnClickListenerCallback keyboardOnClickListener = new KeyboardLayout.OnClickListenerCallback() {

        @Override
        public void onClickGeneralSubmit(String data) {
            keyboardSubmit(true, data, "");
        }

        @Override
        public void onClickSubmit(String first, String second) {
            keyboardSubmit(false, first, second);
        }
    };


    /**
     * status true checks one value against the built tab's rules: empty input is refused unless
     * allowed, and with a minimum size of 4, "123" is refused. status false needs both fields and
     * sends them joined by a comma, e.g. "3" and "5" give "3,5".
     */
    private void keyboardSubmit(boolean status, String fData, String sData) {
        // 是否為 Calculator類型
        if (status) {
            TabPickerData mSelectData = new TabPickerData();
            if (!pickerInfo.isCansetempty() && fData.isEmpty()) {
                Toast.makeText(getContext(), getContext().getString(R.string.please_import_value), Toast.LENGTH_SHORT).show();
                return;
            } else if (pickerInfo.getMinSize() != 0 && (fData.length() < pickerInfo.getMinSize())) {
                Toast.makeText(getContext(), getContext().getString(R.string.please_import_values, pickerInfo.getMinSize()), Toast.LENGTH_SHORT).show();
                return;
            }
            TabListData mSelectDatePickData = new TabListData(0, fData, null);
            mSelectData.setData(mSelectDatePickData);
            dataCallBack(mSelectData, true);
        } else {
            TabPickerData mSelectData = new TabPickerData();
            // 兩個欄位都必須有值
            if (fData.isEmpty() || sData.isEmpty()) {
                Toast.makeText(getContext(), getContext().getString(R.string.please_import_value), Toast.LENGTH_SHORT).show();
                return;
            } else {
                TabListData mSelectDatePickData = new TabListData(0, fData + "," + sData, null);
                mSelectData.setData(mSelectDatePickData);
                dataCallBack(mSelectData, true);
            }
        }
    }


    /**
     * True on API 22 and lower, which covers Android 5.1 and earlier.
     */
    private static boolean isLOLLIPOPDevice() {
        return islessthanAndroidVersions(22);
    }


    private static boolean islessthanAndroidVersions(int android_version) {
        return Build.VERSION.SDK_INT <= android_version;
    }

    /***
     * 小於等於5.X 先記錄選擇的日期，待按下確認按鈕再送出；其餘版本直接回傳。
     */
    private CalendarView.OnDateChangeListener onDateChangeListener = new CalendarView.OnDateChangeListener() {
        @Override
        public void onSelectedDayChange(@NonNull CalendarView calendarView, int year, int month, int dayOfMonth) {
            if (isLOLLIPOPDevice()) {
                datechanged = true;
                Calendar calendar = Calendar.getInstance();
                // The month from the calendar view is zero-based like Calendar, so it is passed
                // through unchanged, and the time of day comes from getInstance.
                calendar.set(year, month, dayOfMonth);
                TabPickerView.this.getdateforSamsung = calendar.getTime().getTime();
            } else {
                TabPickerData mSelectData = new TabPickerData();
                // Newer devices send at once; 1 is added to the month for display, and the text
                // has no zero padding.
                TabListData mSelectDatePickData = new TabListData(0, String.valueOf(year + "/" + (month + 1) + "/" + dayOfMonth), null);
                mSelectData.setData(mSelectDatePickData);
                isOption = false;
                dataCallBack(mSelectData, true);
            }
        }
    };

    @Override
    public void onClick(View view) {
        // The check button always acts on the last tab.
        if (view.getId() == R.id.check_btn) {
            mTabSelectPosition = mTabLayout.getChildCount() - 1;
            onSendOutClick(mHistoryArray.get(mTabSelectPosition).getType());
        } else if (view.getId() == R.id.clear_btn) {
            // Dismissal clears every piece of state first, and then the listener is told.
            dissMiss();
            mTabPickListenerAll.onTabDismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 清單點擊 position Item項目 代表
        ArrayList<Integer> sendInteger = new ArrayList<>();
        // Clicks always belong to the last tab, because only the newest tab's list is shown.
        mTabSelectPosition = mTabLayout.getChildCount() - 1;
        // 清單選項
        Integer nomatter = mHistoryArray.get(mTabSelectPosition).getNotMatterPosition();
        TextView textView = (TextView) mTabLayout.getChildAt(mTabSelectPosition).findViewById(R.id.tabtext);
        TabPickerData mSelectData = new TabPickerData();

        // Multiple-list limit: with limit 3 and nothing restored, a fourth check passes (3 > 3 is
        // false) and a fifth is undone (4 > 3).
        if (mListViewMaxCount != -1 && (mListView.getCheckedItemCount() - 1) > (mListViewMaxCount + listNowSelectCount)) {
            // Item清單選項，共有幾項
            mListView.setItemChecked(position, false);
            mListAdapter.notifyDataSetChanged();
            return;
        } else if (mSingleListMaxCount != -1) {
            // Tab清單選項項目
            // 如果有無所謂的選項
            if (nomatter != null) {
                if (nomatter.equals(position)) {
                    mListView.clearChoices();
                    mListView.setItemChecked(position, true);
                } else {
                    mListView.setItemChecked(nomatter, false);
                }
            }

            if (mListView.getCheckedItemCount() > (mSingleListMaxCount + listNowSelectCount + otherlistCount)) {
                mListView.setItemChecked(position, false);
                mListAdapter.notifyDataSetChanged();
                return;
            }
        }

        // Single choice reports the row at once; multiple choice only updates the checks and waits
        // for the check button.
        if (isSlngle) {
            mListSelectPosition = position;
            mSelectData.setData(mListAdapter.getItem(position));
            // 清單單選 我只選了 其位置
            sendInteger.add(position);
            mSelectData.setPosition(sendInteger);
            textView.setText(mListAdapter.getItem(position).getDataString());
            dataCallBack(mSelectData, true);
        } else {
            // 如果是多選
            if (nomatter != null) {
                // The first click on the "not matter" row keeps it checked alone; the next click
                // on it unchecks it and re-arms the toggle.
                if (nomatter.equals(position) && isNomatter) {
                    mListView.clearChoices();
                    mListView.setItemChecked(position, true);
                    isNomatter = false;
                } else {
                    mListView.setItemChecked(nomatter, false);
                    isNomatter = true;
                }
            }
        }
        // Redraws so getView updates the markers and colors to the new check state.
        mListAdapter.notifyDataSetChanged();
    }
}
