/*
 * Shows a chain of picker steps inside one view, one tab per step, where each step is a
 * multi-level list, a number keyboard, a date picker or a calendar described by a list of TabInfo
 * objects. setData builds the first tab. Item taps, keyboard submits and the check button push
 * further tabs through setTabLayout, either a deeper level of the same list or the next TabInfo,
 * and tapping an earlier tab pops back to it through checktabList. The stack lives in three
 * parallel structures (tablist, tabdatalist and the children of mTabLayout), and the top entry
 * decides which picker, adapter and listDataHashMap are live. Selections are written straight into
 * the TabInfo data, and onSendOutClick turns every TabInfo into a result map and hands the list to
 * the MultiPickerListener.
 */
package com.lorderel.CustomLib.view.MultiPicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;

import com.lorderel.CustomLib.R;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.Keyboard.KeyboardLayout;
import com.lorderel.CustomLib.view.Keyboard.TypeValue;
import com.lorderel.CustomLib.view.TabPicker.CustomKeyboard;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 多層Picker
 */
public class MultiPickerView extends RelativeLayout {

    private DatePicker mDatePicker;
    private LinearLayout mTabLayout, mViewLayout;
    private TextView mToolbar, mAdText;
    private ListView mListView;
    /**
     * Calendar picker; read through getSelectDate when the check button is pressed on a calendar
     * tab.
     */
    private Calender mCalendarView;
    private CustomKeyboard mCustomKeyboard;
    /**
     * The step definitions, in order. A step's index here is the tabinfoNum stored in each
     * TablistData, and tabinfoNum + 1 is the step that follows it.
     */
    private ArrayList<TabInfo> totalInfoData = new ArrayList<>();
    /**
     * Both setData overloads set this to the same list object as totalInfoData, so the all-delete
     * reset edits the same TabInfo objects the rest of the view uses.
     */
    private ArrayList<TabInfo> fixedtotalInfoData = new ArrayList<>();
    /**
     * Map from item key to item for the list currently on screen. setFirstTabData fills it with a
     * copy of the first TabInfo's map whose values are the same MultiListData objects; later it is
     * pointed at a TabInfo's own map. ItemClickAction, multiItemclick, checkSelected and the
     * adapter all look items up here by key.
     */
    private HashMap<String, MultiListData> listDataHashMap;
    private LinearLayout.LayoutParams mLayoutParams;
    private LinearLayout.LayoutParams mLayoutParams2;
    private LayoutInflater mInflater;
    /**
     * Adapter of the list currently shown; a new one replaces it each time the top tab's rows
     * change.
     */
    private MultiListAdapter mListAdapter;
    private KeyboardLayout mKeyboard;
    private RelativeLayout mCheckButton;
    private RelativeLayout mClearButton;
    private RelativeLayout mAllDeleteButton;
    private ImageButton mAdClearButton;
    private LinearLayout mMainLayout, mAdViewLayout, mAdView;
    /**
     * Id of each open tab, in order. Each value equals its index, because setFirstTabData and
     * setTabLayout add tablist.size() and give the tab's frame that id. tablist.size() - 1 is used
     * throughout as the index of the top tab.
     */
    private ArrayList<Integer> tablist = new ArrayList<>();
    /**
     * Parallel to tablist: for each tab, the TabInfo index and the object it shows (a
     * MultiListData whose next keys are the rows, or the keyboard, date or calendar data).
     */
    private ArrayList<TablistData> tabdatalist = new ArrayList<>();
    private Context mContext;
    /**
     * Index of the tab most recently added; setTabLayout reads tabdatalist at this index right
     * after adding to it.
     */
    private int currentTabIndex = 0;
    /**
     * Limit on selected leaf items, or -1 for none; it is only assigned from the first TabInfo's
     * list max count.
     */
    private int maxcount = -1;
    /**
     * True when every item in the first TabInfo's map is TYPE_LIST_SINGLE. A tap then replaces the
     * previous choice, parent items get no counts, and checkTypeView keeps the check button hidden
     * on list tabs.
     */
    private boolean singleparameter = false;
    /**
     * Custom colors. 0 means unset and makes titlecolorset, tabcolorset and textcolorset fall back
     * to resource colors, so a color value of 0 can't be chosen.
     */
    private int titleColor = 0;
    private int textColor = 0;
    private int tabColor = 0;
    /**
     * Only assigned by the three-argument setData. multiItemclick calls onDialogTip on it when
     * maxcount is exceeded, so a limit needs that overload.
     */
    private OnDialogcallback onDialogcallback;

    /**
     * Hooks for a host dialog: buttonclickcallback runs when the picker is dismissed, and
     * onDialogTip runs when a tap would exceed maxcount.
     */
    public interface OnDialogcallback {
        void buttonclickcallback();

        void onDialogTip();
    }

    /**
     * Same value as the -1 that marks maxcount and firstTabSelectPosition as unset.
     */
    public static final int NULL_COUNT = -1;
    /**
     * Position of the first TabInfo's selected item within its item list. It is set when a
     * keyboard tab is opened and used by checkTypeView to pick the keyboard's max size and hint;
     * it is -1 until then.
     */
    private int firstTabSelectPosition = -1;
    /**
     * Receives the collected results from onSendOutClick. Both setData overloads set it, so one of
     * them must run before anything can be sent.
     */
    private MultiPickerListener mTabPickListenerAll;


    /**
     * 初始化呈現View的方式,預設為呈現選單（Picker), 並設定標題;ListView item的文字顏色
     */
    public void setData(ArrayList<TabInfo> totalInfo, MultiPickerListener mTabPickListenerAll) {
        // totalInfo is kept by reference, so the picker's selections and entered values are
        // written into the caller's TabInfo objects.
        this.mTabPickListenerAll = mTabPickListenerAll;
        totalInfoData = totalInfo;
        fixedtotalInfoData = totalInfo;
        setFirstTabData(totalInfo);

    }

    /**
     * dialog版本：初始化呈現View的方式,預設為呈現選單（Picker), 並設定標題;ListView item的文字顏色
     */
    public void setData(ArrayList<TabInfo> totalInfo, MultiPickerListener mTabPickListenerAll, OnDialogcallback onDialogcallback) {
        // Works like the two-argument form, but also keeps the dialog callback used by dissMiss
        // and by the maxcount checks.
        this.onDialogcallback = onDialogcallback;
        this.mTabPickListenerAll = mTabPickListenerAll;
        totalInfoData = totalInfo;
        fixedtotalInfoData = totalInfo;
        setFirstTabData(totalInfo);
    }

    /**
     * Shows the extra content area with the given view and title. Each call adds another view and
     * replaces the clear button's listener, and that listener removes only the view from its own
     * call before hiding the area.
     */
    public void addAdView(View view, String title) {
        mAdViewLayout.setVisibility(VISIBLE);
        mAdView.addView(view);
        mAdText.setText(title);
        mAdText.setTextColor(titleColor);
        mAdClearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdText.setText("");
                mAdView.removeView(view);
                mAdViewLayout.setVisibility(GONE);
            }
        });
    }

    /**
     * Clears navigation state and hides the picker. listDataHashMap may be a TabInfo's own map
     * (see setTabLayout and onSendOutClick), so it is only let go, not cleared.
     */
    public void dissMiss() {
        // setFirstTabData numbers the first tab by tablist.size(), so the tab views, tablist and
        // tabdatalist are emptied together here before the next setData.
        tablist.clear();
        tabdatalist.clear();
        listDataHashMap = null;
        mTabLayout.removeAllViews();
        // The adapter is detached so no rows of the old list stay on screen when the picker is
        // shown again.
        if (mListView != null) {
            mListView.clearChoices();
            mListView.setAdapter(null);
        }
        mMainLayout.setVisibility(GONE);
        if (onDialogcallback != null) {
            onDialogcallback.buttonclickcallback();
        }
    }

    /**
     * All child views are looked up once in setupView, so the inflated layout must hold every id
     * used there.
     */
    public MultiPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setupView();
    }


    /**
     * Handles the three action buttons. The check button commits the top tab: by picker type it
     * validates and stores the value, then either opens the next TabInfo's tab or sends everything
     * out.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.check_btn) {
                // tabinfoNum is the TabInfo index of the top tab; the step after it is tabinfoNum
                // + 1.
                int tabinfoNum = tabdatalist.get(tablist.size() - 1).getTabinfoNum();
                TabInfo info = totalInfoData.get(tabinfoNum);
                if (info.getPickerType() == MultiPickerType.TAB_PICKER_TYPE_LIST) {
                    // Updates the parent item's count before the required-selection check reads
                    // the map.
                    checkItemSelect();
                    String nextKey = getContext().getString(R.string.please_selecet_one);
                    boolean needselect = false;
                    boolean itemselect = false;
                    // Scans the current list map. If any item needs a selection and none is
                    // selected, a toast blocks the step. The toast text is the need-select message
                    // of an item that has one, or the default string; with several messages,
                    // HashMap order decides which one is used.
                    for (String key : listDataHashMap.keySet()) {
                        if (!needselect) {
                            if (listDataHashMap.get(key).getNeedSelect() == 1) {
                                needselect = true;
                            }
                        }
                        if (!itemselect) {
                            if (listDataHashMap.get(key).getSelected() == 1) {
                                itemselect = true;
                            }
                        }
                        if (!listDataHashMap.get(key).getNeesSelectMessage().isEmpty()) {
                            nextKey = listDataHashMap.get(key).getNeesSelectMessage();
                        }
                    }
                    if (needselect) {
                        if (!itemselect) {
                            Toast.makeText(getContext(), nextKey, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    int potision = tabinfoNum + 1;
                    // When this is the last TabInfo, the else branch sends the values instead of
                    // opening a tab.
                    if (potision < totalInfoData.size()) {
                        // Uses the TabInfo that the current tab belongs to.
                        TabInfo onetabInfo = totalInfoData.get(tabinfoNum);
                        // Label of the top tab, which is being committed.
                        TextView tabtextview = (TextView) mTabLayout.getChildAt(tablist.size() - 1).findViewById(R.id.tabtext);
                        HashMap<String, MultiListData> tabhashmap = onetabInfo.getListData();
                        ArrayList<String> itemlist = onetabInfo.getItemlist();
                        // Builds the tab label from the items in itemlist order: the first
                        // selected item's value, plus the count in brackets when more than one is
                        // selected. With items A, B and C and with B and C selected, the label
                        // becomes B(2); with none selected it is empty.
                        int selectposition = 0;
                        String selectnum = "";
                        for (int i = 0; i < itemlist.size(); i++) {
                            String key = itemlist.get(i);
                            if (tabhashmap.get(key).getSelected() == 1) {
                                selectposition++;
                                if (selectnum.isEmpty()) {
                                    selectnum = selectnum + tabhashmap.get(key).getValue();
                                }
                            }
                        }
                        if (selectposition > 1) {
                            tabtextview.setText(selectnum + "(" + selectposition + ")");
                        } else {
                            tabtextview.setText(selectnum);
                        }
                        setTabLayout(null, potision, null);
                    } else {
                        onSendOutClick();
                    }

                } else if (info.getPickerType() == MultiPickerType.TAB_PICKER_TYPE_DATEPICKER) {
                    // Stores the picker's date in the TabInfo's DateData before it is shown on the
                    // tab or sent.
                    datePickerGetDate();
                    int potision = tabinfoNum + 1;
                    if (potision < totalInfoData.size()) {

                        // The tab shows the same year/month/day text that was just stored.
                        DateData dateData = totalInfoData.get(tabinfoNum).getDateData();
                        TextView tabtextview = (TextView) mTabLayout.getChildAt(tablist.size() - 1).findViewById(R.id.tabtext);
                        tabtextview.setText(dateData.getOutputDate());
                        setTabLayout(null, potision, null);
                    } else {
                        onSendOutClick();
                    }

                } else if (info.getPickerType() == MultiPickerType.TAB_PICKER_TYPE_CALENDAR) {
                    // Calendar tabs never open a following tab. A valid selection is sent at once;
                    // a wrong number of days leaves the picker as it is.
                    if (CalenderPickerGetDate()) {
                        onSendOutClick();
                    }
                }

            } else if (v.getId() == R.id.clear_btn) {
                dissMiss();
            } else if (v.getId() == R.id.alldelete_btn) {
                // Resets to the first step. It closes every tab, clears every selection in the
                // first TabInfo's map (all its levels), selects the item with key "0" if there is
                // one, and rebuilds the first tab. Selections in later TabInfos are left as they
                // are.
                mTabLayout.removeAllViews();
                tablist.clear();
                tabdatalist.clear();
                HashMap<String, MultiListData> listData = fixedtotalInfoData.get(0).getListData();
                for (String key : listData.keySet()) {
                    fixedtotalInfoData.get(0).getListData().get(key).setSelected(0);
                }
                if (fixedtotalInfoData.get(0).getListData().get("0") != null) {
                    fixedtotalInfoData.get(0).getListData().get("0").setSelected(1);
                }
                setFirstTabData(fixedtotalInfoData);
            }
        }
    };

    /**
     * Every list row tap goes through ItemClickAction with the row's adapter position.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ItemClickAction(position);
        }
    };

    /**
     * The keyboard's setLastSelectSalaryNoType runs on every tab tap, even on the top tab, where
     * checktabList then returns early.
     */
    private OnClickListener tabOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            mKeyboard.setLastSelectSalaryNoType();
            checktabList(v);
        }
    };

    /**
     * Two-value submits carry both numbers. Single-value submits pass an empty second value, which
     * keyboardSubmit ignores when isSingleType is true.
     */
    private KeyboardLayout.OnClickListenerCallback keyboardOnClickListener = new KeyboardLayout.OnClickListenerCallback() {
        @Override
        public void onClickSubmit(String firstNumString, String secondNumString) {
            keyboardSubmit(false, firstNumString, secondNumString);
        }

        @Override
        public void onClickGeneralSubmit(String numString) {
            keyboardSubmit(true, numString, "");
        }
    };

    /**
     * Inflates the layout into this view and caches its children. The tab layout params give each
     * tab width 0 and weight 1, so the tabs share the row equally; mLayoutParams2 is applied to
     * the list in checkTypeView.
     */
    private void setupView() {
        View.inflate(getContext(), R.layout.view_multilistview, this);
        mTabLayout = (LinearLayout) findViewById(R.id.tabLayout);
        mMainLayout = (LinearLayout) findViewById(R.id.main_layout);
        mAdViewLayout = (LinearLayout) findViewById(R.id.ad_view_layout);
        mViewLayout = (LinearLayout) findViewById(R.id.viewLayout);
        mKeyboard = (KeyboardLayout) findViewById(R.id.custom_keyboard);
        mToolbar = (TextView) findViewById(R.id.toolbar_title);
        mAdText = (TextView) findViewById(R.id.ad_text);
        mAdViewLayout = (LinearLayout) findViewById(R.id.ad_view_layout);
        mAdView = (LinearLayout) findViewById(R.id.ad_view_content);
        mAdClearButton = (ImageButton) findViewById(R.id.ad_clear_btn);
        mCheckButton = (RelativeLayout) findViewById(R.id.check_btn);
        mClearButton = (RelativeLayout) findViewById(R.id.clear_btn);
        mAllDeleteButton = (RelativeLayout) findViewById(R.id.alldelete_btn);
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
        mLayoutParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f);
        // All three buttons share one listener that branches on the view id.
        mCheckButton.setOnClickListener(onClickListener);
        mClearButton.setOnClickListener(onClickListener);
        mAllDeleteButton.setOnClickListener(onClickListener);
        mListView = (ListView) findViewById(R.id.tablistview_list);
        mCalendarView = (Calender) findViewById(R.id.calendarview);
        mDatePicker = (DatePicker) findViewById(R.id.datepicker);
        // Blocking descendant focus keeps the date picker's inner number fields from taking focus,
        // so its values change only by scrolling.
        mDatePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Formats with a new SimpleDateFormat each time, in the default locale and time zone.
     */
    private String dateToString(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    /**
     * Reads the calendar selection into the top tab's CalendarData and reports whether it can be
     * sent. Single mode needs exactly one day; range mode needs at least two and uses the first
     * two. Each day is its cell's year, month and day numbers joined by slashes with no padding,
     * so year 2021, month 3, day 5 gives 2021/3/5.
     */
    private boolean CalenderPickerGetDate() {
        ArrayList<Cell> cell = mCalendarView.getSelectDate();
        ArrayList<String> clickedDate = new ArrayList<>();
        int tabinfoNum = tabdatalist.get(tablist.size() - 1).getTabinfoNum();
        CalendarData caLendarData = totalInfoData.get(tabinfoNum).getCalenderData();
        if (!caLendarData.isSelectMode()) {
            if (cell.size() != 1) {
                return false;
            } else {
                clickedDate.add(String.valueOf(cell.get(0).getYear()) + "/" + String.valueOf(cell.get(0).getMonth()) + "/" + String.valueOf(cell.get(0).getDay()));
                caLendarData.setOutputDate(clickedDate);
                totalInfoData.get(tabinfoNum).setCalenderData(caLendarData);
                return true;
            }
        } else {
            if (cell.size() <= 1) {
                return false;
            }
            // Range mode puts the earlier day first by comparing year, then month, then day. For
            // example, 2021/5/10 followed by 2021/3/2 has equal years and month 5 > 3, so the list
            // becomes 2021/3/2, 2021/5/10.
            int year1 = cell.get(0).getYear();
            int month1 = cell.get(0).getMonth();
            int day1 = cell.get(0).getDay();
            int year2 = cell.get(1).getYear();
            int month2 = cell.get(1).getMonth();
            int day2 = cell.get(1).getDay();
            if (year1 != year2) {
                if (year1 > year2) {
                    clickedDate = setselectdate(year2, month2, day2, year1, month1, day1);
                } else {
                    clickedDate = setselectdate(year1, month1, day1, year2, month2, day2);
                }
            } else {
                if (month1 != month2) {
                    if (month1 > month2) {
                        clickedDate = setselectdate(year2, month2, day2, year1, month1, day1);
                    } else {
                        clickedDate = setselectdate(year1, month1, day1, year2, month2, day2);
                    }
                } else {
                    if (day1 != day2) {
                        if (day1 > day2) {
                            clickedDate = setselectdate(year2, month2, day2, year1, month1, day1);
                        } else {
                            clickedDate = setselectdate(year1, month1, day1, year2, month2, day2);
                        }
                    }
                }
            }
            // When the first cell is already the earlier day, this rebuilds the same two entries
            // as the branches above. When both cells are the same day no branch fills the list: an
            // empty list is stored, the method still returns true, and onSendOutClick then leaves
            // this calendar out.
            if (year1 < year2 || (year1 == year2 && (month1 < month2 || (month1 == month2 && day1 < day2)))) {
                clickedDate.clear();
                clickedDate.add(String.valueOf(year1) + "/" + String.valueOf(month1) + "/" + String.valueOf(day1));
                clickedDate.add(String.valueOf(year2) + "/" + String.valueOf(month2) + "/" + String.valueOf(day2));
            }
            caLendarData.setOutputDate(clickedDate);
            totalInfoData.get(tabinfoNum).setCalenderData(caLendarData);
            return true;
        }
    }

    /**
     * Returns two strings, start then end, in the same unpadded year/month/day form.
     */
    private ArrayList<String> setselectdate(int year1, int month1, int day1, int year2, int month2, int day2) {
        ArrayList<String> calandlerList = new ArrayList<>();
        calandlerList.add(String.valueOf(year1) + "/" + String.valueOf(month1) + "/" + String.valueOf(day1));
        calandlerList.add(String.valueOf(year2) + "/" + String.valueOf(month2) + "/" + String.valueOf(day2));
        return calandlerList;
    }

    /**
     * Applies a tap on a list row. Items with next keys open their children as a new tab through
     * dataCallBack, and leaf items toggle or replace their selection; which rule applies depends
     * on singleparameter and on each item's type. Selected items get the current tab depth,
     * tablist.size(), as their layer.
     */
    private void ItemClickAction(int position) {
        TextView tabtextview = (TextView) mTabLayout.getChildAt(tablist.size() - 1).findViewById(R.id.tabtext);
        int tabinfoNum = tabdatalist.get(tablist.size() - 1).getTabinfoNum();
        // Taken when the tapped item, as stored in the top tab's TabInfo, has at least one next
        // key.
        if (totalInfoData.get(tabinfoNum).getListData().get(mListAdapter.getItem(position).getKey()).getNextKeys() != null && totalInfoData.get(tabinfoNum).getListData().get(mListAdapter.getItem(position).getKey()).getNextKeys().size() != 0) {
            tabtextview.setText(mListAdapter.getItem(position).getValue());
            ArrayList<String> mNextKeys = new ArrayList<>();
            mNextKeys.addAll(mListAdapter.getItem(position).getNextKeys());
            // Single mode: any other selected row is deselected and its layer reset, and every
            // item below it is cleared through checkSelected, before the tapped row is selected
            // and its children opened.
            if (singleparameter) {
                for (int i = 0; i < mListAdapter.getCount(); i++) {
                    if (mListAdapter.getItem(i).getSelected() == 1 && i != position) {
                        ArrayList<String> checkeslist = new ArrayList<>();
                        if (mListAdapter.getItem(i).getNextKeys() != null && mListAdapter.getItem(i).getNextKeys().size() != 0) {
                            checkeslist.addAll(mListAdapter.getItem(i).getNextKeys());
                            checkSelected(checkeslist);
                        }
                        mListAdapter.getItem(i).setSelected(0);
                        listDataHashMap.get(mListAdapter.getItem(i).getKey()).setSelected(0);
                        listDataHashMap.get(mListAdapter.getItem(i).getKey()).setLayer(0);
                    }
                }
                //單選（有nextkey情況下）
                mListAdapter.getItem(position).setSelected(1);
                listDataHashMap.get(mListAdapter.getItem(position).getKey()).setSelected(1);
                listDataHashMap.get(mListAdapter.getItem(position).getKey()).setLayer(tablist.size());
                // dataCallBack with the next keys pushes a tab that lists those children at the
                // same TabInfo index.
                dataCallBack(mNextKeys, mListAdapter.getItem(position));
            } else {
                /**多選的選項*/
                if (mListAdapter.getItem(position).getSelected() != 0) {
                    // Shows the parent's stored count when its children are multi-select, judged
                    // by the type of its first child; with single-type children only the value is
                    // shown. checkItemSelect and checktabList keep that count current.
                    if (listDataHashMap.get(mListAdapter.getItem(position).getNextKeys().get(0)).getType() != MultiPickerListType.TYPE_LIST_SINGLE) {
                        //這個tab最後選了幾個
                        tabtextview.setText(mListAdapter.getItem(position).getValue() + "(" + mListAdapter.getItem(position).getSelected() + ")");
                    } else {
                        tabtextview.setText(mListAdapter.getItem(position).getValue());
                    }
                }
                // A non-single parent goes through multiItemclick, which opens its children
                // without changing its selection; a single-type parent is marked selected first.
                if (mListAdapter.getItem(position).getType() != MultiPickerListType.TYPE_LIST_SINGLE) {
                    multiItemclick(position);
                } else {
                    mListAdapter.getItem(position).setSelected(1);
                    listDataHashMap.get(mListAdapter.getItem(position).getKey()).setSelected(1);
                    listDataHashMap.get(mListAdapter.getItem(position).getKey()).setLayer(tablist.size());
                    dataCallBack(mNextKeys, mListAdapter.getItem(position));
                }
            }
        } else {
            // From here on the tapped item is a leaf.
            if (singleparameter) {
                //單選無nextKey情況下
                tabtextview.setText(mListAdapter.getItem(position).getValue());
                // In single mode only TYPE_LIST_SINGLE leaves react. The old choice and everything
                // under it are cleared, the tapped row is selected, and dataCallBack(null) moves
                // on to the next TabInfo or sends the result.
                if (mListAdapter.getItem(position).getType() == MultiPickerListType.TYPE_LIST_SINGLE) {
                    for (int i = 0; i < mListAdapter.getCount(); i++) {
                        if (mListAdapter.getItem(i).getSelected() == 1 && i != position) {
                            ArrayList<String> checkeslist = new ArrayList<>();
                            if (mListAdapter.getItem(i).getNextKeys() != null && mListAdapter.getItem(i).getNextKeys().size() != 0) {
                                checkeslist.addAll(mListAdapter.getItem(i).getNextKeys());
                                checkSelected(checkeslist);
                            }
                            mListAdapter.getItem(i).setSelected(0);
                            listDataHashMap.get(mListAdapter.getItem(i).getKey()).setSelected(0);
                            listDataHashMap.get(mListAdapter.getItem(i).getKey()).setLayer(0);
                        }
                    }
                    mListAdapter.getItem(position).setSelected(1);
                    listDataHashMap.get(mListAdapter.getItem(position).getKey()).setSelected(1);
                    listDataHashMap.get(mListAdapter.getItem(position).getKey()).setLayer(tablist.size());
                    dataCallBack(null, mListAdapter.getItem(position));
                }
            }else{
                // Every multi-mode leaf goes through multiItemclick.
                multiItemclick(position);
            }

        }
        // Redraws the rows so the check marks and counts follow the changed flags.
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * Handles taps in multi mode. A parent item only opens its children, and a selected leaf is
     * deselected. An unselected single-type leaf replaces every choice in the current list and
     * moves on. An unselected multi-type leaf is added subject to maxcount; items whose
     * ismNotMatterPosition is true act as exclusive choices that clear the others or are cleared
     * by them.
     */
    private void multiItemclick(int position) {
        if (totalInfoData.get(tabdatalist.get(tablist.size() - 1).getTabinfoNum()).getListData().get(mListAdapter.getItem(position).getKey()).getNextKeys() != null && totalInfoData.get(tabdatalist.get(tablist.size() - 1).getTabinfoNum()).getListData().get(mListAdapter.getItem(position).getKey()).getNextKeys().size() != 0) {
            ArrayList<String> checkeslist = new ArrayList<>();
            checkeslist.addAll(mListAdapter.getItem(position).getNextKeys());
            dataCallBack(checkeslist, mListAdapter.getItem(position));
        } else {
            if (mListAdapter.getItem(position).getSelected() != 0) {
                mListAdapter.getItem(position).setSelected(0);
                // Deselecting also resets the layer, so onSendOutClick reports layer 0 for the
                // item.
                listDataHashMap.get(mListAdapter.getItem(position).getKey()).setSelected(0);
                listDataHashMap.get(mListAdapter.getItem(position).getKey()).setLayer(0);
            } else {
                // Marks the tapped row and clears every row of this level in the map. The loop
                // also clears the tapped row's own map entry, so that entry is set again right
                // after it, leaving it the only selection on this level.
                if (mListAdapter.getItem(position).getType() == MultiPickerListType.TYPE_LIST_SINGLE) {
                    mListAdapter.getItem(position).setSelected(1);
                    for (int i = 0; i < mListAdapter.getCount(); i++) {
                        listDataHashMap.get(mListAdapter.getItem(i).getKey()).setSelected(0);
                    }
                    listDataHashMap.get(mListAdapter.getItem(position).getKey()).setSelected(1);
                    listDataHashMap.get(mListAdapter.getItem(position).getKey()).setLayer(tablist.size());
                    dataCallBack(null, mListAdapter.getItem(position));
                } else {
                    // Exclusive leaf: choosing it clears every other row on this level together
                    // with everything below them, and also the selected exclusive rows of the
                    // level above.
                    if (mListAdapter.getItem(position).ismNotMatterPosition()) {
                        // total counts selected leaves (items without next keys) across the whole
                        // map. The tap is refused at once when that already exceeds maxcount.
                        int total = 0;
                        for (String key : listDataHashMap.keySet()) {
                            if (listDataHashMap.get(key).getNextKeys() != null && listDataHashMap.get(key).getNextKeys().size() != 0) {
                            } else {
                                total = total + listDataHashMap.get(key).getSelected();
                            }
                        }
                        if (maxcount != -1) {
                            if (total > maxcount) {
                                onDialogcallback.onDialogTip();
                                return;
                            }
                        }
                        // Collects the selected exclusive items of the previous tab's level.
                        // tabdatalist at size - 2 holds the item whose next keys were that tab's
                        // rows.
                        ArrayList<String> selectkeylist = new ArrayList<>();
                        int preLayadd = 0;
                        if (tablist.size() >= 2) {
                            if (MultiListData.class.isInstance(tabdatalist.get(tablist.size() - 2).getTabCurrent())) {
                                ArrayList<String> nextkeyList = ((MultiListData) tabdatalist.get(tablist.size() - 2).getTabCurrent()).getNextKeys();
                                for (int i = 0; i < nextkeyList.size(); i++) {
                                    if (listDataHashMap.get(nextkeyList.get(i)).ismNotMatterPosition()) {
                                        if (listDataHashMap.get(nextkeyList.get(i)).getSelected() > 0) {
                                            preLayadd = preLayadd + 1;
                                            selectkeylist.add(nextkeyList.get(i));
                                        }
                                    }
                                }
                            }
                        }
                        // nowLayadd sums the counts of the rows on this level, which are about to
                        // be cleared.
                        int nowLayadd = 0;
                        for (int i = 0; i < mListAdapter.getCount(); i++) {
                            if (mListAdapter.getItem(i).getSelected() != 0) {
                                nowLayadd = nowLayadd + mListAdapter.getItem(i).getSelected();
                            }
                        }
                        // What stays selected elsewhere must leave room for the new item. Example:
                        // maxcount 3 and total 3, with one of them on this level and none above,
                        // gives 3 - 0 - 1 = 2, which is below 3; the tap is allowed and 3 items
                        // end up selected.
                        if (maxcount != -1) {
                            int value = total - preLayadd - nowLayadd;
                            if (value >= maxcount) {
                                onDialogcallback.onDialogTip();
                                return;
                            }
                        }
                        // Besides the rows' own flags, checkSelected clears the flags of
                        // everything beneath each row; layers are left as they are.
                        for (int i = 0; i < mListAdapter.getCount(); i++) {

                            mListAdapter.getItem(i).setSelected(0);
                            listDataHashMap.get(mListAdapter.getItem(i).getKey()).setSelected(0);
                            checkSelected(listDataHashMap.get(mListAdapter.getItem(i).getKey()).getNextKeys());
                        }
                        // Exclusive items of the level above are cleared after the limit check has
                        // passed.
                        for (int i = 0; i < selectkeylist.size(); i++) {
                            listDataHashMap.get(selectkeylist.get(i)).setSelected(0);
                            listDataHashMap.get(selectkeylist.get(i)).setLayer(0);
                        }
                        mListAdapter.getItem(position).setSelected(1);
                        listDataHashMap.get(mListAdapter.getItem(position).getKey()).setSelected(1);
                        listDataHashMap.get(mListAdapter.getItem(position).getKey()).setLayer(tablist.size());
                    } else {
                        // Normal leaf: the selected exclusive rows on this level are cleared
                        // first, so they are not counted in total below.
                        for (int i = 0; i < mListAdapter.getCount(); i++) {
                            if (mListAdapter.getItem(i).ismNotMatterPosition() && mListAdapter.getItem(i).getSelected() != 0) {
                                mListAdapter.getItem(i).setSelected(0);
                                listDataHashMap.get(mListAdapter.getItem(i).getKey()).setSelected(0);
                            }
                        }
                        ArrayList<String> selectkeylist = new ArrayList<>();
                        int preLayadd = 0;
                        if (tablist.size() >= 2) {
                            if (MultiListData.class.isInstance(tabdatalist.get(tablist.size() - 2).getTabCurrent())) {
                                ArrayList<String> nextkeyList = ((MultiListData) tabdatalist.get(tablist.size() - 2).getTabCurrent()).getNextKeys();
                                for (int i = 0; i < nextkeyList.size(); i++) {
                                    if (listDataHashMap.get(nextkeyList.get(i)).ismNotMatterPosition()) {
                                        if (listDataHashMap.get(nextkeyList.get(i)).getSelected() > 0) {
                                            preLayadd = preLayadd + 1;
                                            selectkeylist.add(nextkeyList.get(i));
                                        }
                                    }
                                }
                            }
                        }
                        // total counts the selected leaves in the whole map, minus the exclusive
                        // ones of the level above that this tap clears. Example: maxcount 3 with
                        // three leaves selected and none exclusive gives 3, which reaches the
                        // limit, so onDialogTip is shown and nothing is added.
                        int total = 0;
                        for (String key : listDataHashMap.keySet()) {
                            if (listDataHashMap.get(key).getNextKeys() != null && listDataHashMap.get(key).getNextKeys().size() != 0) {
                            } else {
                                total = total + listDataHashMap.get(key).getSelected();
                            }
                        }
                        if (maxcount != -1) {
                            total = total - preLayadd;
                            if (total >= maxcount) {
                                onDialogcallback.onDialogTip();
                                return;
                            }
                        }
                        for (int i = 0; i < selectkeylist.size(); i++) {
                            listDataHashMap.get(selectkeylist.get(i)).setSelected(0);
                            listDataHashMap.get(selectkeylist.get(i)).setLayer(0);
                        }
                        mListAdapter.getItem(position).setSelected(1);
                        listDataHashMap.get(mListAdapter.getItem(position).getKey()).setSelected(1);
                        listDataHashMap.get(mListAdapter.getItem(position).getKey()).setLayer(tablist.size());
                        // An item whose mode is 1 submits on tap: the parent count is updated and
                        // all results are sent at once. checkTypeView hides the check button for
                        // lists whose first row has mode 1.
                        if (listDataHashMap.get(mListAdapter.getItem(position).getKey()).getMode() == 1) {
                            checkItemSelect();
                            onSendOutClick();
                        }
                    }
                }
            }
        }
    }

    /**
     * Recursively clears the selected flag of the given keys and of every item below them; a null
     * or empty list is ignored. Layers are not touched, and every key reached must be in
     * listDataHashMap.
     */
    private void checkSelected(ArrayList<String> checkeslist) {
        if (checkeslist != null && checkeslist.size() != 0) {
            for (int j = 0; j < checkeslist.size(); j++) {
                listDataHashMap.get(checkeslist.get(j)).setSelected(0);
                if (listDataHashMap.get(checkeslist.get(j)).getNextKeys() != null && listDataHashMap.get(checkeslist.get(j)).getNextKeys().size() != 0) {
                    checkSelected(listDataHashMap.get(checkeslist.get(j)).getNextKeys());
                }
            }
        }
    }

    /**
     * Counts the rows of the current list whose selected flag is exactly 1. In multi mode on a
     * list tab, it stores that count on the item that opened this tab, skipping the synthetic root
     * with key "000" made in setFirstTabData.
     */
    private void checkItemSelect() {
        int total = 0;
        for (int i = 0; i < mListAdapter.getCount(); i++) {
            if (mListAdapter.getItem(i).getSelected() == 1) {
                total++;
            }
        }
        if (!singleparameter) {
            TablistData data = tabdatalist.get(tablist.size() - 1);
            if (totalInfoData.get(data.getTabinfoNum()).getPickerType() == MultiPickerType.TAB_PICKER_TYPE_LIST) {
                if (MultiListData.class.isInstance(data.getTabCurrent())) {
                    String tablistkey = ((MultiListData) data.getTabCurrent()).getKey();
                    if (!tablistkey.equals("000")) {
                        listDataHashMap.get(tablistkey).setSelected(total);
                    }
                }
            }
        }
    }

    /**
     * Moves forward after a selection. With next keys, their items from listDataHashMap become the
     * rows of a new tab at the same TabInfo index, with data as its parent. Without next keys, a
     * list step sends the results when it is the last TabInfo or the item's isGotoNextTabinfo is
     * false, and otherwise opens the next TabInfo; any other picker type sends the results.
     */
    private void dataCallBack(ArrayList<String> mNextKeys, MultiListData data) {
        if (mNextKeys != null) {
            ArrayList<MultiListData> checkedlist = new ArrayList<>();
            for (int i = 0; i < mNextKeys.size(); i++) {
                checkedlist.add(listDataHashMap.get(mNextKeys.get(i)));
            }
            setTabLayout(checkedlist, tabdatalist.get(tablist.size() - 1).getTabinfoNum(), data);
        } else {
            int tabinfonum = tabdatalist.get(tablist.size() - 1).getTabinfoNum();
            if (totalInfoData.get(tabinfonum).getPickerType() == MultiPickerType.TAB_PICKER_TYPE_LIST) {
                int potision = tabinfonum + 1;
                if (potision == totalInfoData.size()) {
                    onSendOutClick();
                } else {
                    MultiSingleCallBack callBack = totalInfoData.get(tabinfonum).getmSinglecallback();
                    if (data.isGotoNextTabinfo()) {
                        if (callBack != null) {
                            // The TabInfo's single callback gets one entry, keyed "listdata" plus
                            // the TabInfo index, with the item's key and value. It answers through
                            // OnCheckListener: checkbackpicker opens the next TabInfo and
                            // noNextKeyboard sends the results.
                            HashMap<String, TabOutPutData> hashMap = new HashMap<>();
                            hashMap.put("listdata" + tabinfonum, new TabOutPutData(data.getKey(), data.getValue(), 1, 999));
                            callBack.onDataReceive(hashMap, new OnCheckListener() {
                                @Override
                                public void checkbackpicker() {
                                    setTabLayout(null, potision, null);
                                }

                                @Override
                                public void noNextKeyboard() {
                                    onSendOutClick();
                                }
                            });
                        } else {
                            // Without a callback the next TabInfo opens directly. data is passed
                            // so setTabLayout copies it into the new tab's synthetic parent.
                            setTabLayout(null, potision, data);
                        }
                    } else {
                        onSendOutClick();
                    }
                }
            } else {
                onSendOutClick();
            }
        }
    }

    /**
     * Pops back to a tapped earlier tab. Tabs above it are removed from the top down, and in multi
     * mode each removed tab's parent gets the sum of its children's selected counts when those
     * children are multi-select. The new top tab is then rebuilt from its TabInfo, with list rows
     * reloaded from its stored parent's next keys.
     */
    private void checktabList(View v) {
        // Tapping the top tab does nothing.
        if (v.getId() == tablist.get(tablist.size() - 1)) {
            return;
        }
        // Tab ids equal their indices, so this finds the tapped index. An id not in tablist leaves
        // 0 and pops back to the first tab.
        int taplayerposition = 0;
        for (int i = 0; i < tablist.size(); i++) {
            if (tablist.get(i) == v.getId()) {
                taplayerposition = i;
                break;
            }
        }
        // Runs from the top down to just above the tapped tab, so i is the current last index at
        // each removal.
        for (int i = tablist.size() - 1; i > taplayerposition; i--) {
            if (MultiListData.class.isInstance(tabdatalist.get(i).getTabCurrent())) {
                MultiListData tabTypeData = (MultiListData) tabdatalist.get(i).getTabCurrent();
                ArrayList<String> selectlistArr = new ArrayList<>();
                if (tabTypeData.getNextKeys() != null && tabTypeData.getNextKeys().size() != 0) {
                    selectlistArr = tabTypeData.getNextKeys();
                    if (!singleparameter) {
                        if (listDataHashMap.get(selectlistArr.get(0)).getType() != MultiPickerListType.TYPE_LIST_SINGLE) {
                            // Example: children with selected counts 1, 0 and 2 give the parent a
                            // count of 3.
                            int total = 0;
                            for (int j = 0; j < selectlistArr.size(); j++) {
                                total = total + listDataHashMap.get(selectlistArr.get(j)).getSelected();
                            }
                            if (!tabTypeData.getKey().equals("000")) {
                                listDataHashMap.get(tabTypeData.getKey()).setSelected(total);
                            }

                        }
                    }
                }
            }
            mTabLayout.removeViewAt(i);
            tablist.remove(i);
            tabdatalist.remove(i);
        }
        // Failures while restoring the list or the tab label are printed and ignored, so
        // checkTypeView and checkTabSelect below still run.
        try {
            if (totalInfoData.get(tabdatalist.get(tablist.size() - 1).getTabinfoNum()).getPickerType() == MultiPickerType.TAB_PICKER_TYPE_LIST) {
                if (mListAdapter != null) {
                    ArrayList<String> getlist = new ArrayList<>();
                    // Back on the first tab, the TabInfo's own map is used instead of the copy
                    // setFirstTabData made; both hold the same MultiListData objects.
                    if (tablist.size() == 1) {
                        getlist = totalInfoData.get(0).getItemlist();
                        listDataHashMap = totalInfoData.get(0).getListData();
                        mToolbar.setText(totalInfoData.get(0).getTitle());
                    } else {
                        // Deeper tabs take their rows from the next keys of the item stored for
                        // that tab, and their map and title from its TabInfo.
                        if (MultiListData.class.isInstance(tabdatalist.get(tablist.size() - 1).getTabCurrent())) {
                            if (((MultiListData) tabdatalist.get(tablist.size() - 1).getTabCurrent()).getNextKeys() != null && ((MultiListData) tabdatalist.get(tablist.size() - 1).getTabCurrent()).getNextKeys().size() != 0) {
                                getlist = ((MultiListData) tabdatalist.get(tablist.size() - 1).getTabCurrent()).getNextKeys();
                            }
                            listDataHashMap = totalInfoData.get(tabdatalist.get(tablist.size() - 1).getTabinfoNum()).getListData();
                            mToolbar.setText(totalInfoData.get(tabdatalist.get(tablist.size() - 1).getTabinfoNum()).getTitle());
                        }
                    }
                    ArrayList<MultiListData> getlistdata = new ArrayList<>();
                    if (getlist.size() > 0) {
                        for (int i = 0; i < getlist.size(); i++) {
                            MultiListData data = listDataHashMap.get(getlist.get(i));
                            getlistdata.add(data);
                        }
                    }
                    // In multi mode the tab label goes back to the default prompt; single mode
                    // keeps the label of the last choice.
                    if (!singleparameter) {
                        ((TextView) mTabLayout.getChildAt(tablist.size() - 1).findViewById(R.id.tabtext)).setText(getContext().getString(R.string.choose));
                    }
                    // A new adapter is built for the rows and stored in mListAdapter, which
                    // getView and ItemClickAction read.
                    mListAdapter = new MultiListAdapter(getContext(), getlistdata, titlecolorset(), textcolorset());
                    mListView.setAdapter(mListAdapter);
                    mListAdapter.notifyDataSetChanged();
                }
            } else if (totalInfoData.get(tabdatalist.get(tablist.size() - 1).getTabinfoNum()).getPickerType() == MultiPickerType.TAB_PICKER_TYPE_CALCULATOR) {
                // Keyboard tab: it shows the keyboard's tab title, or the input prompt when that
                // is empty.
                TabInfo totalinfoTab = totalInfoData.get(tabdatalist.get(tablist.size() - 1).getTabinfoNum());
                TextView tabtextview = (TextView) mTabLayout.getChildAt(tablist.size() - 1).findViewById(R.id.tabtext);
                if (!totalinfoTab.getKeyboardData().getTabTitle().isEmpty()) {
                    tabtextview.setText(totalinfoTab.getKeyboardData().getTabTitle());
                } else {
                    tabtextview.setText(getContext().getString(R.string.please_import));
                }
            } else if (totalInfoData.get(tabdatalist.get(tablist.size() - 1).getTabinfoNum()).getPickerType() == MultiPickerType.TAB_PICKER_TYPE_CALENDAR) {
                TextView tabtextview = (TextView) mTabLayout.getChildAt(tablist.size() - 1).findViewById(R.id.tabtext);
                tabtextview.setText(getContext().getString(R.string.choose));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        TablistData data = tabdatalist.get(tablist.size() - 1);
        checkTypeView(totalInfoData.get(data.getTabinfoNum()).getPickerType());
        checkTabSelect();

    }


    /**
     * Checks and stores keyboard input for the top tab, then moves on as dataCallBack does. A
     * single value is checked against the empty rule, the minimum length and the maximum value.
     * Two-value input is only checked for emptiness and is stored as first,second.
     */
    private void keyboardSubmit(boolean isSingleType, String firstNumString, String secondNumString) {
        int tabinfonum = tabdatalist.get(tablist.size() - 1).getTabinfoNum();
        TextView tabtextview = (TextView) mTabLayout.getChildAt(tablist.size() - 1).findViewById(R.id.tabtext);
        TabInfo tabInfo = totalInfoData.get(tabinfonum);
        MultiSingleCallBack callBack = null;
        if (tabInfo.getmSinglecallback() != null) {
            callBack = tabInfo.getmSinglecallback();
        }
        KeyboardData keyboardData = tabInfo.getKeyboardData();
        if (isSingleType) {
            if (!keyboardData.isCansetempty()) {
                if (firstNumString.isEmpty()) {
                    Toast.makeText(getContext(), getContext().getString(R.string.please_import_value), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The length check counts every character, commas included; a minSize of 0 means no
            // minimum.
            if (keyboardData.getMinSize() != 0 && firstNumString.length() < keyboardData.getMinSize()) {
                Toast.makeText(getContext(), getContext().getString(R.string.please_import_values, keyboardData.getMinSize()), Toast.LENGTH_SHORT).show();
                return;
            }
            // A maxValue of 0 means no maximum. Commas are removed before parsing, so "12,500"
            // with a maximum of 10000 compares 12500 > 10000 and shows the max value tip.
            if (keyboardData.getMaxValue() != 0) {
                if (!firstNumString.isEmpty()) {
                    // Double.valueOf throws NumberFormatException for text that is not a
                    // number.
                    if (Double.valueOf(firstNumString.replace(",", "")) > keyboardData.getMaxValue()) {
                        Toast.makeText(getContext(), keyboardData.getMaxValueTip(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            // Empty input is stored too when the data allows it, and the tab then shows the input
            // prompt.
            keyboardData.setmKeyBoardText(firstNumString);
            if (!firstNumString.isEmpty()) {
                tabtextview.setText(firstNumString);
            } else {
                tabtextview.setText(getContext().getString(R.string.please_import));
            }
            int potision = tabinfonum + 1;
            if (potision < totalInfoData.size()) {
                if (callBack != null) {
                    HashMap<String, TabOutPutData> hashMap = new HashMap<>();
                    // The callback gets the text keyed "Keyboarddata" plus the TabInfo index. It
                    // also gets an extra entry with value "0" when a custom button has onclick set
                    // 0 and the keyboard's checktheAboveSet is true. Every such button writes the
                    // same key, so at most one extra entry is added.
                    hashMap.put("Keyboarddata" + tabinfonum, new TabOutPutData("Keyboarddata" + tabinfonum, keyboardData.getmKeyBoardText(), 1, 999));
                    for (int j = 0; j < keyboardData.getmOnclickSet().size(); j++) {
                        if (keyboardData.getmOnclickSet().get(j) == 0) {
                            if (mKeyboard.checktheAboveSet()) {
                                hashMap.put("Keyboarddata" + tabinfonum + "1", new TabOutPutData("Keyboarddata" + tabinfonum + "1", String.valueOf(0), 2, 1000));

                            }
                        }
                    }
                    callBack.onDataReceive(hashMap, new OnCheckListener() {
                        @Override
                        public void checkbackpicker() {
                            setTabLayout(null, potision, null);
                        }

                        @Override
                        public void noNextKeyboard() {
                            onSendOutClick();
                        }
                    });
                } else {
                    setTabLayout(null, potision, null);
                }
            } else {
                // On the last TabInfo the callback is still told the value, but both of its
                // answers send the results.
                if (callBack != null) {
                    HashMap<String, TabOutPutData> hashMap = new HashMap<>();
                    hashMap.put("Keyboarddata" + tabinfonum, new TabOutPutData("Keyboarddata" + tabinfonum, keyboardData.getmKeyBoardText(), 1, 999));
                    callBack.onDataReceive(hashMap, new OnCheckListener() {
                        @Override
                        public void checkbackpicker() {
                            onSendOutClick();
                        }

                        @Override
                        public void noNextKeyboard() {
                            onSendOutClick();
                        }
                    });
                } else {
                    onSendOutClick();
                }
            }

        } else {
            // Two-value input: both parts are required unless empty is allowed. For example, 100
            // and 200 are stored and shown as 100,200.
            if (!keyboardData.isCansetempty()) {
                if (firstNumString.isEmpty() || secondNumString.isEmpty()) {
                    Toast.makeText(getContext(), getContext().getString(R.string.please_import_value), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            keyboardData.setmKeyBoardText(firstNumString + "," + secondNumString);
            // Only the first value decides whether the prompt is shown instead of the pair.
            if (!firstNumString.isEmpty()) {
                tabtextview.setText(firstNumString + "," + secondNumString);
            } else {
                tabtextview.setText(getContext().getString(R.string.please_import));
            }
            int potision = tabinfonum + 1;
            if (potision < totalInfoData.size()) {
                if (callBack != null) {
                    HashMap<String, TabOutPutData> hashMap = new HashMap<>();
                    hashMap.put("Keyboarddata" + tabinfonum, new TabOutPutData("Keyboarddata" + tabinfonum, keyboardData.getmKeyBoardText(), 1, 999));
                    callBack.onDataReceive(hashMap, new OnCheckListener() {
                        @Override
                        public void checkbackpicker() {
                            setTabLayout(null, potision, null);
                        }

                        @Override
                        public void noNextKeyboard() {
                            onSendOutClick();
                        }
                    });
                } else {
                    setTabLayout(null, potision, null);
                }
            } else {
                // The last TabInfo sends at once; unlike single input, the callback is not told
                // the value.
                onSendOutClick();
            }
        }
    }

    /**
     * With "yyyy/MM/dd", as used by its callers, this drops the time of day: formatting and
     * parsing back gives midnight of that day in the default time zone.
     */
    private Date longToDate(long currentTime, String formatType)
            throws ParseException {
        Date dateOld = new Date(currentTime); // 根据long类型的毫秒数生命一个date类型的时间
        String sDateTime = dateToString(dateOld, formatType); // 把date类型的时间转换为string
        Date date = stringToDate(sDateTime, formatType); // 把String类型转换为Date类型
        return date;
    }

    private Date stringToDate(String strTime, String formatType)
            throws ParseException {
        // Throws ParseException when strTime doesn't match formatType.
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        date = formatter.parse(strTime);
        return date;
    }

    /**
     * DatePicker months start at 0, so 1 is added. The date is stored unpadded, as 2021/1/5 for 5
     * January 2021.
     */
    private void datePickerGetDate() {
        int year = mDatePicker.getYear();
        int month = mDatePicker.getMonth() + 1;
        int day = mDatePicker.getDayOfMonth();
        int tabinfoNum = tabdatalist.get(tablist.size() - 1).getTabinfoNum();
        DateData dateData = totalInfoData.get(tabinfoNum).getDateData();

        dateData.setOutputDate(year + "/" + month + "/" + day);
        totalInfoData.get(tabinfoNum).setDateData(dateData);
    }

    /**
     * Builds one map per TabInfo in TabInfo order and hands the list to the listener; the view
     * stays open. List steps report every item of their map, selected or not, with key, value,
     * selected count and layer. A calendar step with no output dates adds no map, so later maps
     * move up one position.
     */
    private void onSendOutClick() {
        ArrayList<HashMap<String, TabOutPutData>> hashMapArrayList = new ArrayList<>();
        for (int j = 0; j < totalInfoData.size(); j++) {
            if (totalInfoData.get(j).getPickerType() == MultiPickerType.TAB_PICKER_TYPE_LIST) {
                // Reassigns the field, so after this method listDataHashMap points at the last
                // list TabInfo's map.
                listDataHashMap = totalInfoData.get(j).getListData();
                HashMap<String, TabOutPutData> hashMap = new HashMap<>();
                for (Object key : listDataHashMap.keySet()) {
                    MultiListData list = listDataHashMap.get(key);
                    hashMap.put(list.getKey(), new TabOutPutData(list.getKey(), list.getValue(), list.getSelected(), list.getLayer()));
                }
                hashMapArrayList.add(hashMap);
            } else if (totalInfoData.get(j).getPickerType() == MultiPickerType.TAB_PICKER_TYPE_DATEPICKER) {
                DateData dateData = totalInfoData.get(j).getDateData();
                HashMap<String, TabOutPutData> hashMap = new HashMap<>();
                // The date step's layer field carries the TabInfo index j.
                hashMap.put("Datedata" + j, new TabOutPutData("Datedata" + j, dateData.getOutputDate(), 1, j));
                hashMapArrayList.add(hashMap);
            } else if (totalInfoData.get(j).getPickerType() == MultiPickerType.TAB_PICKER_TYPE_CALCULATOR) {
                KeyboardData dateData = totalInfoData.get(j).getKeyboardData();
                HashMap<String, TabOutPutData> hashMap = new HashMap<>();
                // A keyboard step with no text reports "0".
                String value = "0";
                if (dateData.getmKeyBoardText() != null) {
                    value = dateData.getmKeyBoardText();
                }
                hashMap.put("Keyboarddata" + j, new TabOutPutData("Keyboarddata" + j, value, 1, 999));
                hashMapArrayList.add(hashMap);
            } else if (totalInfoData.get(j).getPickerType() == MultiPickerType.TAB_PICKER_TYPE_CALENDAR) {
                CalendarData calendarData = totalInfoData.get(j).getCalenderData();
                HashMap<String, TabOutPutData> hashMap = new HashMap<>();
                if (calendarData.getOutputDate() != null && calendarData.getOutputDate().size() > 0) {
                    for (int m = 0; m < calendarData.getOutputDate().size(); m++) {
                        // The map keys count the dates from 0, while the key inside each
                        // TabOutPutData uses the TabInfo index. The layer is the date's position
                        // plus 10, so a range gives 10 for the start and 11 for the end.
                        hashMap.put("Calenderdata" + m, new TabOutPutData("Calenderdata" + j, calendarData.getOutputDate().get(m), 1, m + 10));
                    }
                    hashMapArrayList.add(hashMap);
                }
            }
        }
        mTabPickListenerAll.onDataArrayReceive(hashMapArrayList);
    }

    /**
     * Row views cached in each row's tag, so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        TextView mListTextView;
        View mListItemView;
        RelativeLayout drawlayout;
        RelativeLayout mainlayout;
        CheckMarkView mListImage;
    }

    /**
     * Adapter for one list level. It shows the given MultiListData rows and draws their state; the
     * view's click handling changes the selection flags.
     */
    public class MultiListAdapter extends BaseAdapter {
        private Context mContext;
        private ArrayList<MultiListData> mArrayList;
        private LayoutInflater inflater;
        private int titleColor;
        private int textColor;

        public MultiListAdapter(Context context, ArrayList<MultiListData> arrayList, int titleColor, int textColor) {
            mContext = context;
            mArrayList = arrayList;
            this.titleColor = titleColor;
            this.textColor = textColor;
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Row highlight color: the text color given to the adapter, or list_item_red when it is 0.
         */
        private int textColorClicked() {
            if (this.textColor == 0) {
                return getResources().getColor(R.color.list_item_red);
            }
            return this.textColor;
        }

        /**
         * Same fallback as textColorClicked, applied to the title color.
         */
        private int titleColorClicked() {
            if (this.titleColor == 0) {
                return getResources().getColor(R.color.list_item_red);
            }
            return this.titleColor;
        }

        @Override
        public int getCount() {
            // A null or empty list counts as 0 rows, and getItem then returns null.
            if (mArrayList == null || mArrayList.size() == 0) {
                return 0;
            }

            return mArrayList.size();
        }

        @Override
        public MultiListData getItem(int position) {
            if (mArrayList == null || mArrayList.size() == 0) {
                return null;
            }
            return mArrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.list_custom_tablist, null);
                holder.mListTextView = (TextView) view.findViewById(R.id.listtextview);
                holder.mListItemView = view.findViewById(R.id.listitemview);
                holder.mainlayout = (RelativeLayout) view.findViewById(R.id.mainlayout);
                holder.mListItemView.setBackgroundColor(textColorClicked());
                holder.drawlayout = (RelativeLayout) view.findViewById(R.id.drawlayout);
                // Posted, so the tinted check drawable is set on the row after it has been
                // attached.
                holder.drawlayout.post(new Runnable() {
                    @Override
                    public void run() {
                        int width = holder.drawlayout.getWidth();
                        int height = holder.drawlayout.getHeight();
                        Drawable wrappedDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_check));
                        DrawableCompat.setTint(wrappedDrawable, textColorClicked());
                        holder.drawlayout.setBackgroundDrawable(wrappedDrawable);
                    }
                });
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Row state is read through the outer mListAdapter field. Each place that builds an
            // adapter stores it there before setting it on the list, so both refer to the same
            // rows.
            holder.mListTextView.setText(getItem(position).getValue());
            if (mListAdapter.getItem(position).getSelected() != 0) {
                // Drawing a selected row also writes the current tab depth into its layer in
                // listDataHashMap, so a row's layer follows the tab on which it was last shown.
                listDataHashMap.get(mListAdapter.getItem(position).getKey()).setLayer(tablist.size());
                // Single mode: a selected row gets the bar view and colored text, with no check
                // mark.
                if (singleparameter) {
                    holder.mListTextView.setTextColor(textColorClicked());
                    holder.drawlayout.setVisibility(View.INVISIBLE);
                    holder.mListItemView.setVisibility(View.VISIBLE);
                } else {
                    // A selected parent row shows a count: its stored count when its children are
                    // multi-select (judged by the first child), otherwise (1). A parent with count
                    // 2 over multi-select children reads Value(2).
                    if (mListAdapter.getItem(position).getNextKeys() != null && mListAdapter.getItem(position).getNextKeys().size() > 0) {
                        holder.drawlayout.setVisibility(View.INVISIBLE);
                        holder.mListItemView.setVisibility(View.VISIBLE);
                        if (mListAdapter.getItem(position).getNextKeys().size() > 0 && listDataHashMap.get(mListAdapter.getItem(position).getNextKeys().get(0)).getType() != MultiPickerListType.TYPE_LIST_SINGLE) {
                            //listview item有被選到
                            holder.mListTextView.setText(getItem(position).getValue() + "(" + String.valueOf(mListAdapter.getItem(position).getSelected()) + ")");
                        } else {
                            holder.mListTextView.setText(getItem(position).getValue() + "(1)");
                        }
                        holder.mListTextView.setTextColor(textColorClicked());
                    } else {
                        holder.mListTextView.setTextColor(textColorClicked());
                        // Selected leaves: single-type rows show the bar, and multi-type rows show
                        // the check mark.
                        if (mListAdapter.getItem(position).getType() == MultiPickerListType.TYPE_LIST_SINGLE) {
                            holder.drawlayout.setVisibility(View.INVISIBLE);
                            holder.mListItemView.setVisibility(View.VISIBLE);
                        } else {
                            holder.drawlayout.setVisibility(View.VISIBLE);
                            holder.mListItemView.setVisibility(View.GONE);
                        }

                    }
                }
            } else {
                //listview item無被選到
                holder.drawlayout.setVisibility(View.INVISIBLE);
                holder.mListItemView.setVisibility(View.GONE);
                holder.mListTextView.setTextColor(getResources().getColor(R.color.list_item_no_select));
            }

            return view;
        }
    }


    /**
     * True on API level 22 (LOLLIPOP_MR1) and below.
     */
    private static boolean isLOLLIPOPDevice() {
        return islessthanAndroidVersions(Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * True when the running SDK level is at most versionCompare.
     */
    private static boolean islessthanAndroidVersions(int versionCompare) {
        return Build.VERSION.SDK_INT <= versionCompare;
    }

    /**
     * Recolors the selection lines of the date picker's spinners by setting NumberPicker's private
     * mSelectionDivider field through reflection. It expects the spinner layout: a LinearLayout
     * whose first child holds only NumberPickers. Reflection failures are printed, and the
     * remaining pickers are still processed.
     */
    private void setDatePickerDividerColor(DatePicker datePicker, int color) {
        LinearLayout llFirst = (LinearLayout) datePicker.getChildAt(0);
        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        pf.set(picker, new ColorDrawable(color));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Builds the first tab from the first TabInfo and shows the picker; an empty list adds no tab.
     * For a list step it creates a synthetic root item with key "000" whose next keys are the
     * TabInfo's item list, decides singleparameter and maxcount, and fills the adapter. Other
     * types configure the keyboard, date picker or calendar. tablist must be empty, so the tab
     * gets id 0.
     */
    private void setFirstTabData(ArrayList<TabInfo> totalInfoArr) {
        // The range keys are removed from the shared DataManager on every setData, whatever the
        // first step's type.
        DataManager.getInstance(mContext).removeData("RANGESTART");
        DataManager.getInstance(mContext).removeData("RANGEEND");
        setDatePickerDividerColor(mDatePicker, textcolorset());
        if (totalInfoArr.size() > 0) {
            TabInfo info = totalInfoArr.get(0);
            // Each tab gets fresh LayoutParams and its own inflated tab view.
            mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
            View view = mInflater.inflate(R.layout.view_customtab, null);
            view.setLayoutParams(mLayoutParams);
            FrameLayout layout = (FrameLayout) view.findViewById(R.id.tablayout);
            TextView textView = (TextView) view.findViewById(R.id.tabtext);
            View lineView = view.findViewById(R.id.tabline);
            currentTabIndex = tablist.size();
            tablist.add(currentTabIndex);
            textView.setTextColor(tabcolorset());
            lineView.setBackgroundColor(tabcolorset());
            TablistData data = null;
            layout.setId(currentTabIndex);
            textView.setText(getContext().getString(R.string.choose));
            layout.setOnClickListener(tabOnClickListener);
            mToolbar.setText(info.getTitle());
            mToolbar.setTextColor(titlecolorset());
            // The action buttons are tinted with the tab color in posted tasks, which run after
            // this method returns.
            mAllDeleteButton.post(new Runnable() {
                @Override
                public void run() {
                    Drawable wrappedDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_all_delete));
                    DrawableCompat.setTint(wrappedDrawable, tabcolorset());
                    mAllDeleteButton.setBackgroundDrawable(wrappedDrawable);
                }
            });
            mCheckButton.post(new Runnable() {
                @Override
                public void run() {
                    Drawable wrappedDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_check));
                    DrawableCompat.setTint(wrappedDrawable, tabcolorset());
                    mCheckButton.setBackgroundDrawable(wrappedDrawable);
                }
            });
            mClearButton.post(new Runnable() {
                @Override
                public void run() {
                    Drawable wrappedDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_action_clear));
                    DrawableCompat.setTint(wrappedDrawable, tabcolorset());
                    mClearButton.setBackgroundDrawable(wrappedDrawable);
                }
            });

            // sum of selections on leaf items; stays 0 for non-list pickers
            int selectvalue = 0;
            if (info.getPickerType() == MultiPickerType.TAB_PICKER_TYPE_LIST) {
                // The root item is held only in tabdatalist's first entry; checkItemSelect and
                // checktabList skip its key when writing counts.
                MultiListData listData = new MultiListData();
                listData.setlistData("000", "First", 0, info.getItemlist(), 0);
                data = new TablistData(0, listData);
                tabdatalist.add(data);
                ArrayList<MultiListData> itemValueData = new ArrayList<>();
                ArrayList<String> keys = info.getItemlist();
                listDataHashMap = new HashMap<>();
                // putAll copies the references, so this new map holds the TabInfo's own
                // MultiListData objects, and selections made through it show up in the TabInfo.
                listDataHashMap.putAll(info.getListData());
                for (String key : listDataHashMap.keySet()) {
                    MultiListData onedata = listDataHashMap.get(key);
                    if (onedata.getNextKeys() != null && onedata.getNextKeys().size() != 0) {

                    } else {
                        selectvalue = selectvalue + onedata.getSelected();
                    }
                }
                // A -1 from the TabInfo leaves maxcount as it was.
                if (info.getListMaxCount() != -1) {
                    maxcount = info.getListMaxCount();
                }
                // The rows are the first-level items, in itemlist order.
                if (keys.size() > 0) {
                    for (int i = 0; i < keys.size(); i++) {
                        MultiListData checklistData = listDataHashMap.get(keys.get(i));
                        itemValueData.add(checklistData);
                    }
                }
                // keysize counts non-single items across the whole map, all levels included; zero
                // means single mode.
                int keysize = 0;
                for (String key : listDataHashMap.keySet()) {
                    MultiListData onedata = listDataHashMap.get(key);
                    if (onedata.getType() != MultiPickerListType.TYPE_LIST_SINGLE) {
                        keysize = keysize + 1;
                    }
                }
                if (keysize == 0) {
                    singleparameter = true;
                } else {
                    singleparameter = false;
                    if (selectvalue != 0) {
                        mCheckButton.setVisibility(View.VISIBLE);
                    } else {
                        mCheckButton.setVisibility(View.GONE);
                    }
                }
                // Colors are read now, so later setColor calls don't change this adapter.
                mListAdapter = new MultiListAdapter(getContext(), itemValueData, titlecolorset(), textcolorset());
                mListView.setAdapter(mListAdapter);
                if (singleparameter) {
                    if (itemValueData.get(0).getType() == MultiPickerListType.TYPE_LIST_SINGLE) {
                        mCheckButton.setVisibility(View.GONE);
                    } else {
                        mCheckButton.setVisibility(View.VISIBLE);
                    }
                }
            } else if (info.getPickerType() == MultiPickerType.TAB_PICKER_TYPE_CALCULATOR) {
                // Keyboard step: the tab shows its title or the input prompt. The keyboard itself
                // is set up by checkTypeView from the TablistData added here.
                KeyboardData keyboardData = info.getKeyboardData();
                if (!keyboardData.getTabTitle().isEmpty()) {
                    textView.setText(keyboardData.getTabTitle());
                } else {
                    textView.setText(getContext().getString(R.string.please_import));
                }
                data = new TablistData(0, keyboardData);
                tabdatalist.add(data);
            } else if (info.getPickerType() == MultiPickerType.TAB_PICKER_TYPE_DATEPICKER) {
                textView.setText(getContext().getString(R.string.choose));
                DateData dateData = info.getDateData();
                // A start, end or selected date of 0 means none is set.
                if (dateData.getStartDate() != 0) {
                    mDatePicker.setMinDate(dateData.getStartDate());
                }
                if (dateData.getEndDate() != 0) {
                    mDatePicker.setMaxDate(dateData.getEndDate());
                }
                // The selected time is cut to its day, and the current date is used if that fails.
                // The yyyy/MM/dd text is split and the month lowered by 1 for DatePicker, so
                // 2021/03/05 becomes updateDate(2021, 2, 5).
                if (dateData.getSelectDate() != 0) {
                    Date date = new Date();
                    try {
                        date = longToDate(dateData.getSelectDate(), "yyyy/MM/dd");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String[] datearr = dateToString(date, "yyyy/MM/dd").split("/");
                    mDatePicker.updateDate(Integer.valueOf(datearr[0]), Integer.valueOf(datearr[1]) - 1, Integer.valueOf(datearr[2]));
                }
                data = new TablistData(0, dateData);
                tabdatalist.add(data);
            } else if (info.getPickerType() == MultiPickerType.TAB_PICKER_TYPE_CALENDAR) {
                // Clears the stored click state in DataManager before the calendar is configured
                // for a new selection.
                DataManager.getInstance(mContext).removeData("CLICKEDRANGE");
                DataManager.getInstance(mContext).removeData("CLICKED");
                CalendarData calendarData = info.getCalenderData();
                if (calendarData.getStartDate() != null && calendarData.getEndDate() != null && !calendarData.getStartDate().isEmpty() && !calendarData.getEndDate().isEmpty()) {
                    mCalendarView.setDateRange(calendarData.getStartDate(), calendarData.getEndDate());
                }
                // Range mode needs both preset dates to preselect anything; single mode needs only
                // the first.
                mCalendarView.setSelectMode(calendarData.isSelectMode());
                if (calendarData.isSelectMode()) {
                    if (calendarData.getSelectDate() != null && calendarData.getSelectDate2() != null) {
                        mCalendarView.setSelectedDate(calendarData.getSelectDate(), calendarData.getSelectDate2());
                    }
                } else {
                    if (calendarData.getSelectDate() != null) {
                        mCalendarView.setSelectedDate(calendarData.getSelectDate());
                    }
                }
                data = new TablistData(0, calendarData);
                tabdatalist.add(data);
            }
            // The tab view is added before checkTabSelect, which looks it up at index
            // tablist.size() - 1.
            mMainLayout.setVisibility(VISIBLE);
            mTabLayout.addView(view);
            checkTypeView(info.getPickerType());
            checkTabSelect();
            // When the first list has nothing selected and its layer number is above 1, the first
            // row is tapped automatically, so a first row with next keys opens its children at
            // once.
            if (info.getPickerType() == MultiPickerType.TAB_PICKER_TYPE_LIST) {
                if (selectvalue == 0) {
                    if (info.getLayerNumber() != 0) {
                        if (info.getLayerNumber() > 1) {
                            ItemClickAction(0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Pushes a new tab. keys, when given, are the rows to show, and data is the item that opened
     * the tab. A list step records data itself when it has next keys (a deeper level of the same
     * TabInfo). Otherwise it records a new MultiListData, copied from data if there is one, whose
     * next keys are the TabInfo's item list (the first level of a new TabInfo). Other types record
     * their data object and configure their widget.
     */
    private void setTabLayout(ArrayList<MultiListData> keys, int tabinfoNum, MultiListData data) {
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
        View view = mInflater.inflate(R.layout.view_customtab, null);
        view.setLayoutParams(mLayoutParams);
        FrameLayout layout = (FrameLayout) view.findViewById(R.id.tablayout);
        TextView textView = (TextView) view.findViewById(R.id.tabtext);
        View lineView = view.findViewById(R.id.tabline);
        currentTabIndex = tablist.size();
        tablist.add(currentTabIndex);
        textView.setTextColor(tabcolorset());
        lineView.setBackgroundColor(tabcolorset());
        TabInfo info = totalInfoData.get(tabinfoNum);
        mToolbar.setText(info.getTitle());
        mToolbar.setTextColor(titlecolorset());
        TablistData listData = null;
        if (totalInfoData.get(tabinfoNum).getPickerType() == MultiPickerType.TAB_PICKER_TYPE_LIST) {
            if (data != null && data.getNextKeys() != null && data.getNextKeys().size() > 0) {
                listData = new TablistData(tabinfoNum, data);
                tabdatalist.add(listData);
            } else {
                ArrayList<String> nextkeys = new ArrayList<>();
                nextkeys.addAll(totalInfoData.get(tabinfoNum).getItemlist());
                MultiListData nextKeydata = new MultiListData();
                if (data != null) {
                    // The copy receives its next keys after clone, so the TabInfo's item list
                    // replaces any next keys copied from data.
                    nextKeydata.clone(data);
                }
                nextKeydata.setNextKeys(nextkeys);
                listData = new TablistData(tabinfoNum, nextKeydata);
                tabdatalist.add(listData);
            }
            textView.setText(getContext().getString(R.string.choose));
            // tabdatalist at currentTabIndex is the entry just added, because currentTabIndex was
            // tablist.size() before the add and both lists grow together.
            if (totalInfoData.get(tabdatalist.get(currentTabIndex).getTabinfoNum()).getPickerType() == MultiPickerType.TAB_PICKER_TYPE_LIST) {
                // Without keys, the new TabInfo's own map becomes listDataHashMap and its item
                // list gives the rows; with keys, listDataHashMap is kept.
                if (keys == null) {
                    mToolbar.setText(totalInfoData.get(tabdatalist.get(currentTabIndex).getTabinfoNum()).getTitle());
                    keys = new ArrayList<>();
                    listDataHashMap = totalInfoData.get(tabdatalist.get(currentTabIndex).getTabinfoNum()).getListData();
                    ArrayList<String> itemlist = totalInfoData.get(tabdatalist.get(currentTabIndex).getTabinfoNum()).getItemlist();
                    for (int m = 0; m < itemlist.size(); m++) {
                        keys.add(listDataHashMap.get(itemlist.get(m)));
                    }
                }
                mListAdapter = new MultiListAdapter(getContext(), keys, titlecolorset(), textcolorset());
                mListView.setAdapter(mListAdapter);
            }
        } else if (totalInfoData.get(tabinfoNum).getPickerType() == MultiPickerType.TAB_PICKER_TYPE_CALCULATOR) {
            KeyboardData keyboardData = totalInfoData.get(tabinfoNum).getKeyboardData();
            if (!keyboardData.getTabTitle().isEmpty()) {
                textView.setText(keyboardData.getTabTitle());
            } else {
                textView.setText(getContext().getString(R.string.please_import));
            }
            listData = new TablistData(tabinfoNum, keyboardData);
            tabdatalist.add(listData);
            // Records which first-level item of the first TabInfo is selected, as a position in
            // its item list, so checkTypeView can choose the keyboard's max size and hint. If
            // several items are selected, the last one met in the map wins; if none matches, the
            // old value stays.
            if (totalInfoData.get(0).getListData() != null) {
                // This local map shadows the field, so listDataHashMap itself is not changed here.
                HashMap<String, MultiListData> listDataHashMap = totalInfoData.get(0).getListData();
                ArrayList<String> keysArr = totalInfoData.get(0).getItemlist();
                String selecrKey = "";
                for (String key : listDataHashMap.keySet()) {
                    if (listDataHashMap.get(key).getSelected() == 1) {
                        selecrKey = key;
                    }
                }
                for (int m = 0; m < keysArr.size(); m++) {
                    if (keysArr.get(m).equals(selecrKey)) {
                        firstTabSelectPosition = m;
                    }
                }
            }
        } else if (totalInfoData.get(tabinfoNum).getPickerType() == MultiPickerType.TAB_PICKER_TYPE_DATEPICKER) {
            // Date and calendar steps are set up as in setFirstTabData.
            DateData dateData = totalInfoData.get(tabinfoNum).getDateData();
            if (dateData.getStartDate() != 0) {
                mDatePicker.setMinDate(dateData.getStartDate());
            }
            if (dateData.getEndDate() != 0) {
                mDatePicker.setMaxDate(dateData.getEndDate());
            }
            if (dateData.getSelectDate() != 0) {
                Date date = new Date();
                try {
                    date = longToDate(dateData.getSelectDate(), "yyyy/MM/dd");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String[] datearr = dateToString(date, "yyyy/MM/dd").split("/");
                mDatePicker.updateDate(Integer.valueOf(datearr[0]), Integer.valueOf(datearr[1]) - 1, Integer.valueOf(datearr[2]));
            }
            listData = new TablistData(tabinfoNum, dateData);
            tabdatalist.add(listData);
        } else if (totalInfoData.get(tabinfoNum).getPickerType() == MultiPickerType.TAB_PICKER_TYPE_CALENDAR) {
            DataManager.getInstance(mContext).removeData("CLICKEDRANGE");
            DataManager.getInstance(mContext).removeData("CLICKED");
            CalendarData calendarData = totalInfoData.get(tabinfoNum).getCalenderData();
            if (calendarData.getStartDate() != null && calendarData.getEndDate() != null && !calendarData.getStartDate().isEmpty() && !calendarData.getEndDate().isEmpty()) {
                mCalendarView.setDateRange(calendarData.getStartDate(), calendarData.getEndDate());
            }
            mCalendarView.setSelectMode(calendarData.isSelectMode());
            if (calendarData.isSelectMode()) {
                if (calendarData.getSelectDate() != null && calendarData.getSelectDate2() != null) {
                    mCalendarView.setSelectedDate(calendarData.getSelectDate(), calendarData.getSelectDate2());
                }
            } else {
                if (calendarData.getSelectDate() != null) {
                    mCalendarView.setSelectedDate(calendarData.getSelectDate());
                }
            }
            listData = new TablistData(tabinfoNum, calendarData);
            tabdatalist.add(listData);
        }
        // checkTypeView runs before the tab view is added; checkTabSelect runs after, since it
        // needs the new view at the top index.
        layout.setId(currentTabIndex);
        layout.setOnClickListener(tabOnClickListener);
        checkTypeView(totalInfoData.get(tabdatalist.get(currentTabIndex).getTabinfoNum()).getPickerType());
        mTabLayout.addView(view);
        checkTabSelect();
    }


    /**
     * Marks the top tab with its underline and bottom line, and greys the text of the tabs below
     * it while hiding their underlines; their bottom lines are left as they are. It reads
     * mTabLayout by index, so its child count must match tablist.
     */
    private void checkTabSelect() {
        View lineView = mTabLayout.getChildAt(tablist.size() - 1).findViewById(R.id.tabline);
        lineView.setVisibility(View.VISIBLE);
        mTabLayout.getChildAt(tablist.size() - 1).findViewById(R.id.tabbottomline).setVisibility(View.VISIBLE);
        if (tablist.size() > 1) {
            int i = 0;
            for (i = 0; i < tablist.size() - 1; i++) {
                View notLineView = mTabLayout.getChildAt(i);
                notLineView.findViewById(R.id.tabline).setVisibility(View.GONE);
                ((TextView) notLineView.findViewById(R.id.tabtext)).setTextColor(getResources().getColor(R.color.notnowtab));
            }
        }
    }

    /**
     * Shows the widget for a picker type and sets up the buttons. Everything is hidden and the
     * toolbar limit reset first, then the raw type number picks one widget. Any exception is
     * printed and leaves the rest of the setup undone.
     */
    private void checkTypeView(int pickerType) {
        try {
            if (mKeyboard != null) {
                mKeyboard.setVisibility(GONE);
            }
            mListView.setVisibility(GONE);
            mCalendarView.setVisibility(GONE);
            mCheckButton.setVisibility(GONE);
            mDatePicker.setVisibility(GONE);
            mAllDeleteButton.setVisibility(GONE);
            mToolbar.setMaxEms(100);
            mListView.setLayoutParams(mLayoutParams2);
            if (pickerType == 1) {
                // list picker
                mListView.setVisibility(VISIBLE);
                mListView.setVerticalScrollBarEnabled(false);
                mListView.setOnItemClickListener(onItemClickListener);
                // Multi mode: the first row's mode decides the buttons. Mode 1 hides check and
                // all-delete, because multiItemclick sends on tap for such items. The toolbar is
                // limited to 8 ems whenever a list is shown in multi mode.
                if (!singleparameter) {
                    if (mListAdapter.getItem(0).getMode() == 1) {
                        mCheckButton.setVisibility(GONE);
                        mAllDeleteButton.setVisibility(GONE);
                        mToolbar.setMaxEms(8);
                    } else {
                        mCheckButton.setVisibility(VISIBLE);
                        mAllDeleteButton.setVisibility(VISIBLE);
                        mToolbar.setMaxEms(8);
                    }
                }
            } else if (pickerType == 2) {
                // keyboard picker
                mKeyboard.setVisibility(VISIBLE);
                mKeyboard.cleanEditText();
                mKeyboard.setCheckBtnColor(textcolorset());
                if (tabdatalist.get(tablist.size() - 1).getTabCurrent() != null && KeyboardData.class.isInstance(tabdatalist.get(tablist.size() - 1).getTabCurrent())) {
                    KeyboardData data = (KeyboardData) tabdatalist.get(tablist.size() - 1).getTabCurrent();
                    // With a max size list, the entry at firstTabSelectPosition (the first list's
                    // selected item) becomes the max size; an out-of-range position keeps the old
                    // value.
                    if (data.getMaxSizelist().size() > 0 && firstTabSelectPosition != -1) {
                        if (firstTabSelectPosition < data.getMaxSizelist().size()) {
                            data.setMaxSize(data.getMaxSizelist().get(firstTabSelectPosition));
                        }
                    }
                    // The hint is chosen by the same position.
                    if (data.getSalaryTypeStringList() != null && data.getSalaryTypeStringList().size() != 0) {
                        String hint = data.getSalaryTypeStringList().get(firstTabSelectPosition);
                        mKeyboard.setEditTextHint(hint);
                    }
                    // The salaryNoType passed to the keyboard is 0 by default and -1 when leading
                    // zeros are allowed. Off the first tab, it becomes the numeric key of a
                    // selected item in listDataHashMap (the last one found); a selected item with
                    // key "3" gives 3.
                    int salaryNoType = 0;
                    if (data.isFrontCanZero()) {
                        salaryNoType = -1;
                    }
                    if (listDataHashMap != null && tablist.size() - 1 > 0) {
                        for (String key : listDataHashMap.keySet()) {
                            if (listDataHashMap.get(key).getSelected() == 1) {
                                salaryNoType = Integer.valueOf(key);
                            }
                        }
                    }
                    keyboardValueSet(data, salaryNoType);
                }
                // Keyboard submits arrive in keyboardOnClickListener and from there in
                // keyboardSubmit.
                mKeyboard.setOnClickListenerCallback(keyboardOnClickListener);
            } else if (pickerType == 3) {
                // date picker
                mDatePicker.setVisibility(VISIBLE);
                mCheckButton.setVisibility(VISIBLE);
            } else if (pickerType == 4) {
                // calendar
                mCalendarView.setVisibility(VISIBLE);
                mCheckButton.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Tab color, or list_item_red when it is unset (0).
     */
    private int tabcolorset() {
        int color = getResources().getColor(R.color.list_item_red);
        if (tabColor == 0) {
            color = getResources().getColor(R.color.list_item_red);
        } else {
            color = tabColor;
        }
        return color;
    }

    /**
     * Title color, or coffee when it is unset (0).
     */
    private int titlecolorset() {
        int color = getResources().getColor(R.color.coffee);
        if (titleColor == 0) {
            color = getResources().getColor(R.color.coffee);
        } else {
            color = titleColor;
        }
        return color;
    }

    /**
     * Text color, or list_item_red when it is unset (0).
     */
    private int textcolorset() {
        int color = getResources().getColor(R.color.list_item_red);
        if (textColor == 0) {
            color = getResources().getColor(R.color.list_item_red);
        } else {
            color = textColor;
        }
        return color;
    }

    /**
     * Configures the keyboard from KeyboardData and adds its custom buttons, reading the data's
     * button lists (buttons, texts, images, background colors, onclick sets, listeners, type
     * lists) in parallel by index i. When salaryNoType isn't -1 and button i has type values, each
     * matching type value adds the full button and its hint, and each other one adds a blank
     * button without a listener and calls settheAboveShow(false). In every other case the full
     * button is added.
     */
    private void keyboardValueSet(KeyboardData data, int salaryNoType) {
        if (data != null) {
            try {
                mKeyboard.setSalaryType(salaryNoType);
                mKeyboard.cleanCustomButton();
                mKeyboard.setLayoutType(data.getkeyBoardtype());
                mKeyboard.setEditTextSize(data.getMaxSize());
                if (data.getmKeyBoardTextHint() != null && !data.getmKeyBoardTextHint().isEmpty()) {
                    mKeyboard.setEditTextHint(data.getmKeyBoardTextHint());
                }
                mKeyboard.setEditText(data.getmKeyBoardText());
                if (data.isDecimal()) {
                    mKeyboard.setDecimal();
                }
                mKeyboard.setPoint(data.getPoint());
                if (data.getmCustomButtonText() != null && !data.getmCustomButtonText().isEmpty()) {
                    for (int i = 0; i < data.getmCustomButtonText().size(); i++) {
                        if (salaryNoType != -1) {
                            if (data.getTypelist().get(i).size() > 0) {
                                ArrayList<TypeValue> value = data.getTypelist().get(i);
                                for (int m = 0; m < value.size(); m++) {
                                    if (value.get(m).getType() == salaryNoType) {
                                        mKeyboard.creatButtonCustom(data.getmCustomButton().get(i), data.getmCustomButtonText().get(i), data.getmImageId().get(i), data.getCustomButtonBackgroundColor().get(i), data.getmOnclickSet().get(i), data.getmKeyBoardOnClickListener().get(i));
                                        mKeyboard.setEditTextHint(value.get(m).getStHint());
                                    } else {
                                        mKeyboard.creatButtonCustom(data.getmCustomButton().get(i), "", 0, data.getCustomButtonBackgroundColor().get(i), 1, null);
                                        mKeyboard.settheAboveShow(false);
                                    }
                                }
                            } else {
                                mKeyboard.creatButtonCustom(data.getmCustomButton().get(i), data.getmCustomButtonText().get(i), data.getmImageId().get(i), data.getCustomButtonBackgroundColor().get(i), data.getmOnclickSet().get(i), data.getmKeyBoardOnClickListener().get(i));
                            }

                        } else {
                            mKeyboard.creatButtonCustom(data.getmCustomButton().get(i), data.getmCustomButtonText().get(i), data.getmImageId().get(i), data.getCustomButtonBackgroundColor().get(i), data.getmOnclickSet().get(i), data.getmKeyBoardOnClickListener().get(i));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Colors are read when tabs and adapters are built, so this must be called before setData; 0
     * keeps the default.
     */
    public void setColor(int titleColor, int tabColor, int textColor) {
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.tabColor = tabColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTabColor(int tabColor) {
        this.tabColor = tabColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * 自行定義DatePcker的今日顏色
     *
     * @param todayTextColor 今日文字顏色
     * @param todayColor     今日圈圈顏色
     */
    public void setDatePickerColor(int todayTextColor, int todayColor) {
        // Stored in the shared DataManager under fixed keys; this class only writes them, and they
        // take effect wherever those keys are read.
        DataManager.getInstance(mContext).setData("TODAYTEXTCOLOR", todayTextColor);
        DataManager.getInstance(mContext).setData("TODAYCIRCLECOLOR", todayColor);
    }

    /**
     * 自行定義DatePcker的顏色
     *
     * @param dateTextColor     一般日期文字顏色
     * @param selectedColor     選取日期底色顏色
     * @param selectedTextColor 選取日期文字顏色
     */
    public void setDatePickerColor(int dateTextColor, int selectedColor, int selectedTextColor) {
        // Writes the same DataManager keys that the single-color setters below write one at a
        // time.
        DataManager.getInstance(mContext).setData("RANGETEXTCOLOR", dateTextColor);
        DataManager.getInstance(mContext).setData("SELECTEDBACKGROUNDCOLOR", selectedColor);
        DataManager.getInstance(mContext).setData("SELECTEDTEXTCOLOR", selectedTextColor);
    }

    /**
     * 自行定義DatePcker的全部顏色
     *
     * @param todayTextColor    今日文字顏色
     * @param todayColor        今日圈圈顏色
     * @param dateTextColor     一般日期文字顏色
     * @param selectedColor     選取日期底色顏色
     * @param selectedTextColor 選取日期文字顏色
     */
    public void setDatePickerColor(int todayTextColor, int todayColor, int dateTextColor, int selectedColor, int selectedTextColor) {
        // Writes all five keys at once, the same as the two- and three-argument forms together.
        DataManager.getInstance(mContext).setData("TODAYTEXTCOLOR", todayTextColor);
        DataManager.getInstance(mContext).setData("TODAYCIRCLECOLOR", todayColor);
        DataManager.getInstance(mContext).setData("RANGETEXTCOLOR", dateTextColor);
        DataManager.getInstance(mContext).setData("SELECTEDBACKGROUNDCOLOR", selectedColor);
        DataManager.getInstance(mContext).setData("SELECTEDTEXTCOLOR", selectedTextColor);
    }

    /**
     * 自行定義DatePcker的文字顏色 (不含今天與選取日期)
     *
     * @param dateTextColor 一般日期文字顏色
     */
    public void setDateRangeTextColor(int dateTextColor) {
        // Only the range text key is replaced; the other stored colors stay.
        DataManager.getInstance(mContext).setData("RANGETEXTCOLOR", dateTextColor);
    }

    /**
     * 自行定義DatePcker的今日文字顏色
     *
     * @param todayTextColor 今日文字顏色
     */
    public void setDateTodayTextColor(int todayTextColor) {
        DataManager.getInstance(mContext).setData("TODAYTEXTCOLOR", todayTextColor);
    }

    /**
     * 自行定義DatePcker的今日圈圈顏色
     *
     * @param todayColor 今日圈圈顏色
     */
    public void setDateTodayCircleColor(int todayColor) {
        // Only the circle color key is replaced.
        DataManager.getInstance(mContext).setData("TODAYCIRCLECOLOR", todayColor);

    }

    /**
     * 自行定義DatePcker選取日期底色顏色
     *
     * @param selectedColor 選取日期底色顏色
     */
    public void setDateSelectedBackColor(int selectedColor) {
        // Only the selected background key is replaced.
        DataManager.getInstance(mContext).setData("SELECTEDBACKGROUNDCOLOR", selectedColor);
    }

    /**
     * 自行定義DatePcker選取日期文字顏色
     *
     * @param selectedTextColor 選取日期文字顏色
     */
    public void setDateSelectedTextcolor(int selectedTextColor) {
        // Only the selected text key is replaced.
        DataManager.getInstance(mContext).setData("SELECTEDTEXTCOLOR", selectedTextColor);
    }
}
