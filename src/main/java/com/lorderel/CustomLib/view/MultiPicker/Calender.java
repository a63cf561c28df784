/*
 * Shows a month grid in a ViewPager with a year picker and an optional date range, and keeps the
 * shown month in the static mCalendar, which every instance shares. Construction runs initView,
 * initEvent and renderView in that order. initView wires the views and the pager, initEvent makes
 * the arrows move the pager one page, and renderView fills MonthCells with 42 days around
 * mCalendar's month. When a page is selected, mCalendar shifts one month in the swipe direction,
 * MonthCells is rebuilt and a CalendarLinearlayout is made on that page's layout. The public
 * setters parse "/"-separated year, month and day strings into Cells, store them in DataManager
 * under fixed keys, and move mCalendar and the pager to match.
 */
package com.lorderel.CustomLib.view.MultiPicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorderel.CustomLib.R;
import com.lorderel.CustomLib.framework.DataManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Calender extends LinearLayout {
    private CalendarListAdapter mMonthCalendarAdapter;

    private OnCellClickListener mOnCellClickListener;

    /**
     * Static, so all Calender instances share one value, and initView resets it to now each time
     * an instance is built. It holds the shown month; the picker and the setters put it on day 1
     * of a month.
     */
    public static Calendar mCalendar = Calendar.getInstance();

    private TextView tv_current_date, tv_last, tv_next;

    private ViewPager mViewPagerMonth;


    /**
     * 月份页面的线性布局集合
     */
    private ArrayList<LinearLayout> mMonthCalendars;

    /**
     * Pager position that matches mCalendar. onPageSelected compares a new position with it to
     * decide which way to shift the month, so code that moves mCalendar itself sets this before
     * calling setCurrentItem.
     */
    private int mMonthCurrentPosition;

    /**
     * Six weeks of seven days around mCalendar's month, rebuilt in place by renderView and handed
     * to CalendarLinearlayout.
     */
    private List<Cell> MonthCells = new ArrayList<>();

    private Context mContext;
    private RelativeLayout numpicker;
    private NumberPicker pickeryear;
    /**
     * Copied into DataManager under SELECTMODE by setSelectMode.
     */
    private boolean modeCheck = false;
    /**
     * StartCell and EndCell bound the range from setDateRange; FirstCell and SecondCell hold the
     * dates given to setSelectedDate.
     */
    private Cell StartCell, EndCell, FirstCell, SecondCell;


    public Calender(Context context) {
        super(context);
        init(context);
    }


    public Calender(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Calender(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The order matters: initEvent and renderView use the views and the adapter that initView
     * creates.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        initView(mContext);
        initEvent();
        renderView();
    }


    private void initEvent() {
        // The arrows only move the pager by one page; onPageSelected then shifts mCalendar by a
        // month and re-renders.
        tv_last.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPagerMonth.setCurrentItem(mMonthCurrentPosition - 1);
            }
        });


        tv_next.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mViewPagerMonth.setCurrentItem(mMonthCurrentPosition + 1);
            }
        });

    }


    private void initView(Context context) {
        // Resets the shared static calendar to the current date and time for each new instance.
        mCalendar = Calendar.getInstance();
        View view = LayoutInflater.from(context).inflate(R.layout.calendar_view, null);
        tv_last = view.findViewById(R.id.tv_last);
        numpicker = view.findViewById(R.id.numpicker);
        // The year picker stays hidden until the title is clicked.
        numpicker.setVisibility(GONE);
        pickeryear = view.findViewById(R.id.pickeryear);
        // Blocks focus on the picker's text field, so the year changes only by scrolling and
        // cannot be typed.
        pickeryear.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The wheel stops at min and max instead of wrapping from the last year to the first.
        pickeryear.setWrapSelectorWheel(false);
        pickeryear.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int i) {
                return String.valueOf(i);
            }
        });
        pickeryear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), getContext().getString(R.string.year_now) + pickeryear.getValue(), Toast.LENGTH_SHORT).show();
                numpicker.setVisibility(GONE);
                // Keeps the current month and moves to day 1 of the chosen year.
                mCalendar.set(pickeryear.getValue(), mCalendar.get(Calendar.MONTH), 1);
                // With a range start set, the pager position is the number of months from the
                // start month up to and including mCalendar's month, minus one.
                if (StartCell != null && mMonthCalendarAdapter != null) {
                    DateFormat formatDate = new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN);
                    try {
                        int monthOffset = 0;
                        Calendar calendarStart = Calendar.getInstance();//宣告預留日曆物件
                        // The same object as mCalendar; only calendarStart changes inside the
                        // loop.
                        Calendar calendarEnd = mCalendar;//宣告預留日曆物件
                        Date dateStart = formatDate.parse(StartCell.getYear() + "/" + StartCell.getMonth() + "/1");
                        calendarStart.setTime(dateStart);
                        // after() is strict, so the month equal to mCalendar's still counts: a
                        // start of 2020/03/01 and mCalendar in 2020/05 give 3 passes (March,
                        // April, May), so the position is 2.
                        while (calendarStart.after(calendarEnd) == false) {
                            monthOffset++;
                            calendarStart.add(Calendar.MONTH, 1);
                        }
                        if (dateStart != null) {
                            // Set before setCurrentItem so that onPageSelected, if it fires, sees
                            // no change and does not shift mCalendar, which is already on the
                            // chosen month.
                            mMonthCurrentPosition = monthOffset - 1;
                            mViewPagerMonth.setCurrentItem(monthOffset - 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Default year bounds, narrowed by setDateRange when a range is given.
        pickeryear.setMaxValue(2100);
        pickeryear.setMinValue(1900);

        setYValue(mCalendar.get(Calendar.YEAR));
        tv_current_date = view.findViewById(R.id.tv_current_date);
        tv_current_date.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                numpicker.setVisibility(VISIBLE);
                // Re-syncs the picker to mCalendar's year each time it opens, since swiping may
                // have crossed into another year.
                setYValue(mCalendar.get(Calendar.YEAR));
            }
        });
        tv_next = view.findViewById(R.id.tv_next);

        mViewPagerMonth = view.findViewById(R.id.viewpager_month);
        mMonthCalendarAdapter = new CalendarListAdapter();
        mViewPagerMonth.setAdapter(mMonthCalendarAdapter);
        // With the initial count of Integer.MAX_VALUE the pager starts in the middle, which leaves
        // about a billion pages in each direction. The listener is added afterwards, so this jump
        // does not shift mCalendar.
        mViewPagerMonth.setCurrentItem(mMonthCalendarAdapter.getCount() / 2);
        mMonthCurrentPosition = mMonthCalendarAdapter.getCount() / 2;
        mViewPagerMonth.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Only the direction is used: any lower or higher position shifts exactly one
                // month, which matches one-page swipes and arrow clicks.
                if (arg0 < mMonthCurrentPosition) { // 如果滑动到前一个月
                    mCalendar.add(Calendar.MONTH, -1);
                } else if (arg0 > mMonthCurrentPosition) { // 如果滑动到后一个月
                    mCalendar.add(Calendar.MONTH, 1);
                }
                // MonthCells must be rebuilt before the page's layout is filled from it.
                refreshCalendarView();
                mMonthCurrentPosition = arg0;
                // Layouts are reused by position modulo the list size: three layouts while paging
                // is endless, one per month after setDateRange.
                LinearLayout monthCalendar = mMonthCalendars.get(arg0 % mMonthCalendars.size());
                if (monthCalendar != null) {
                    new CalendarLinearlayout(mContext, monthCalendar, MonthCells);
                }
            }
        });


        // The view was inflated without a parent, so its XML layout params are not applied; it is
        // added here with this LinearLayout's defaults.
        addView(view);
    }

    private void renderView() {
        // 日历标题部分
        @SuppressLint("SimpleDateFormat")
        DateFormat formatYearMonth = new SimpleDateFormat("yyyy年MM月");
        // The title shows mCalendar's year and month.
        tv_current_date.setText(formatYearMonth.format(mCalendar.getTime()));

        // 日历最下面的面本部分
        Calendar calendarMonth = (Calendar) mCalendar.clone(); // 克隆主页面的日历实例
        calendarMonth.set(Calendar.DAY_OF_MONTH, 1); // 设置成当前月份的第一天
        // Example: if day 1 is a Wednesday, DAY_OF_WEEK is 4, so the start moves back 3 days to
        // the Sunday before it.
        calendarMonth.add(Calendar.DAY_OF_MONTH, -(calendarMonth.get(Calendar.DAY_OF_WEEK) - 1));// 从周日开始,若想从周一开始+1

        MonthCells.clear();
        // Six weeks always cover a month: the widest case, a 31-day month starting on a Saturday,
        // needs 6 + 31 = 37 cells.
        while (MonthCells.size() < 42) { // 42个日历单元格
            // Cell takes the day, then the month (1-based, hence the +1), then the year.
            Cell cellMonth = new Cell(calendarMonth.get(Calendar.DAY_OF_MONTH), calendarMonth.get(Calendar.MONTH) + 1, calendarMonth.get(Calendar.YEAR));

            MonthCells.add(cellMonth);
            calendarMonth.add(Calendar.DAY_OF_MONTH, 1);
        }


        // This is the adapter's live list; setMaxValue clears and refills this same list, so the
        // reference stays current.
        mMonthCalendars = mMonthCalendarAdapter.getCalendars();


    }

    /**
     * 刷新日历面板
     */
    private void refreshCalendarView() {
        renderView();
    }

    // 日历的图标点击事件回调接口
    interface OnCellClickListener {
        void onCellClick(int index, Cell cell);
    }


    /**
     * 月份日历适配器
     */
    public class CalendarListAdapter extends PagerAdapter {

        // 用来装载各月份页面的线性布局集合
        private ArrayList<LinearLayout> calendars = new ArrayList<>();
        /**
         * Page count: Integer.MAX_VALUE gives endless paging until setMaxValue sets the number of
         * months in a range.
         */
        private int maxValue = Integer.MAX_VALUE;

        CalendarListAdapter() {
            calendars.clear();
            /**
             * 预先增加三个月份页面的线性布局
             */
            for (int i = 0; i < 3; i++) {
                LinearLayout monthCalendar = new LinearLayout(mContext);
                monthCalendar.setOrientation(VERTICAL);
                calendars.add(monthCalendar);
            }
        }


        @Override
        public int getCount() {
            return maxValue;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the layout itself as the page key, so an identity comparison
            // is enough.
            return arg0 == (arg1);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages reuse the layouts by position modulo calendars.size().
            container.removeView(calendars.get(position % calendars.size()));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(calendars.get(position % calendars.size()));
            return calendars.get(position % calendars.size());
        }

        ArrayList<LinearLayout> getCalendars() {
            return calendars;
        }

        /**
         * Switches to one layout per month, so each position gets its own layout. Callers follow
         * this with notifyDataSetChanged so the pager sees the new count, as setDateRange does.
         */
        public void setMaxValue(int maxValue) {
            this.maxValue = maxValue;
            calendars.clear();
            for (int i = 0; i < maxValue; i++) {
                LinearLayout monthCalendar = new LinearLayout(mContext);
                monthCalendar.setOrientation(VERTICAL);
                calendars.add(monthCalendar);
            }
        }

    }

    /**
     * Returns the range dates first, then the single clicked date, all read from the shared
     * DataManager store; the list is empty when neither key holds a value. The CLICKEDRANGE value
     * is cast unchecked to a list of Cells.
     */
    public ArrayList<Cell> getSelectDate() {
        ArrayList<Cell> select_list = new ArrayList<>();
        //取得範圍之日期
        if (DataManager.getInstance(mContext).getData("CLICKEDRANGE") != null) {
            select_list.addAll((ArrayList<Cell>) DataManager.getInstance(mContext).getData("CLICKEDRANGE"));
        }
        //取得當下點選日期
        if (DataManager.getInstance(mContext).getData("CLICKED") != null) {
            select_list.add((Cell) DataManager.getInstance(mContext).getData("CLICKED"));
        }
        return select_list;
    }

    /**
     * Each string splits on "/" into year, month and day. A string with a different number of
     * parts leaves the previous Cell in place, and a non-numeric part throws NumberFormatException
     * from Integer.valueOf. Each parsed bound is stored in DataManager and clamps the year picker.
     */
    public void setDateRange(String Start, String End) {
        if (Start == null || Start.isEmpty()) {
        } else {
            String str_StartDate[] = Start.split("/");
            if (str_StartDate.length == 3) {
                StartCell = new Cell(Integer.valueOf(str_StartDate[2]), Integer.valueOf(str_StartDate[1]), Integer.valueOf(str_StartDate[0]));
            }
            if (StartCell != null) {
                DataManager.getInstance(mContext).setData("RANGESTART", StartCell);
                if (pickeryear != null) {
                    pickeryear.setMinValue(StartCell.getYear());
                }
            }
        }

        if (End == null || End.isEmpty()) {
        } else {
            String str_EndDate[] = End.split("/");
            if (str_EndDate.length == 3) {
                EndCell = new Cell(Integer.valueOf(str_EndDate[2]), Integer.valueOf(str_EndDate[1]), Integer.valueOf(str_EndDate[0]));
            }
            if (EndCell != null) {
                DataManager.getInstance(mContext).setData("RANGEEND", EndCell);
                if (pickeryear != null) {
                    pickeryear.setMaxValue(EndCell.getYear());
                }
            }
        }
        if (StartCell != null && EndCell != null && mMonthCalendarAdapter != null) {
            DateFormat formatDate = new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN);
            try {
                int monthOffset = 0;
                Calendar calendarStart = Calendar.getInstance();//宣告預留日曆物件
                Calendar calendarEnd = Calendar.getInstance();//宣告預留日曆物件
                Date dateStart = formatDate.parse(StartCell.getYear() + "/" + StartCell.getMonth() + "/1");
                calendarStart.setTime(dateStart);
                Date dateEnd = formatDate.parse(EndCell.getYear() + "/" + EndCell.getMonth() + "/1");
                calendarEnd.setTime(dateEnd);

                // The count is inclusive of both months: March to May gives 3 pages. When start
                // and end share a month the count is 1.
                if (!calendarStart.after(calendarEnd)) {
                    while (calendarStart.after(calendarEnd) == false) {
                        monthOffset++;
                        calendarStart.add(Calendar.MONTH, 1);
                    }
                }
                if (dateStart != null && dateEnd != null) {
                    // One page per month in the range, so positions 0 to monthOffset - 1 run from
                    // the start month to the end month.
                    mMonthCalendarAdapter.setMaxValue(monthOffset);
                    // Points at the last page, the end month, and moves mCalendar there too.
                    mCalendar.set(EndCell.getYear(), EndCell.getMonth() - 1, 1);
                    // Set before setCurrentItem so that onPageSelected sees no change and does not
                    // shift mCalendar again.
                    mMonthCurrentPosition = monthOffset - 1;
                    // Tells the pager the page count changed before it is asked to move to a page
                    // under the new count.
                    mMonthCalendarAdapter.notifyDataSetChanged();
                    mViewPagerMonth.setCurrentItem(monthOffset - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Single is split like the setDateRange strings and saved under CLICKED; a null Single throws.
     * The pager moves only when both range bounds are set, so setDateRange must be called first.
     */
    public void setSelectedDate(String Single) {
        String str_FirstDate[] = Single.split("/");
        if (str_FirstDate.length == 3) {
            FirstCell = new Cell(Integer.valueOf(str_FirstDate[2]), Integer.valueOf(str_FirstDate[1]), Integer.valueOf(str_FirstDate[0]));
        }

        if (FirstCell != null) {
            DataManager.getInstance(mContext).setData("CLICKED", FirstCell);
        }
        if (FirstCell != null) {
            mCalendar.set(FirstCell.getYear(), FirstCell.getMonth() - 1, 1);
            if (StartCell != null && EndCell != null && mMonthCalendarAdapter != null) {
                DateFormat formatDate = new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN);
                try {
                    int monthOffset = 0;
                    Calendar calendarStart = Calendar.getInstance();//宣告預留日曆物件
                    Calendar calendarEnd = Calendar.getInstance();//宣告預留日曆物件
                    Date dateStart = formatDate.parse(StartCell.getYear() + "/" + StartCell.getMonth() + "/1");
                    calendarStart.setTime(dateStart);
                    Date dateEnd = formatDate.parse(FirstCell.getYear() + "/" + FirstCell.getMonth() + "/1");
                    calendarEnd.setTime(dateEnd);

                    // Counts the whole months before the selected month, which gives a 0-based
                    // position: a start of 2020/03 and a selection of 2020/05 give 2, so page 2.
                    while (calendarStart.before(calendarEnd)) {
                        if (calendarStart.equals(calendarEnd)) {
                            break;
                        }
                        monthOffset++;
                        calendarStart.add(Calendar.MONTH, 1);
                    }
                    if (dateStart != null && dateEnd != null) {
                        // Set before setCurrentItem so the listener does not shift mCalendar,
                        // which is already on the selected month.
                        mMonthCurrentPosition = monthOffset;
                        mViewPagerMonth.setCurrentItem(monthOffset);
                        mMonthCalendarAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Saves both dates as a two-item list under CLICKEDRANGE and shows Second's month.
     */
    public void setSelectedDate(String First, String Second) {
        String str_FirstDate[] = First.split("/");
        if (str_FirstDate.length == 3) {
            FirstCell = new Cell(Integer.valueOf(str_FirstDate[2]), Integer.valueOf(str_FirstDate[1]), Integer.valueOf(str_FirstDate[0]));
        }

        String str_SecondDate[] = Second.split("/");
        if (str_SecondDate.length == 3) {
            SecondCell = new Cell(Integer.valueOf(str_SecondDate[2]), Integer.valueOf(str_SecondDate[1]), Integer.valueOf(str_SecondDate[0]));
        }

        if (SecondCell != null) {
            mCalendar.set(SecondCell.getYear(), SecondCell.getMonth() - 1, 1);
            // Rebuilds MonthCells and fills the current page directly, without waiting for a page
            // change.
            refreshCalendarView();
            LinearLayout monthCalendar = mMonthCalendars.get(mMonthCurrentPosition % mMonthCalendars.size());
            if (monthCalendar != null) {
                new CalendarLinearlayout(mContext, monthCalendar, MonthCells);
            }
        }

        // Stored only when both strings parsed, in the order First then Second as given.
        if (FirstCell != null && SecondCell != null) {
            ArrayList<Cell> selected = new ArrayList<>();
            selected.add(FirstCell);
            selected.add(SecondCell);
            DataManager.getInstance(mContext).setData("CLICKEDRANGE", selected);
        }
        if (StartCell != null && EndCell != null && mMonthCalendarAdapter != null) {
            DateFormat formatDate = new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN);
            try {
                int monthOffset = 0;
                Calendar calendarStart = Calendar.getInstance();//宣告預留日曆物件
                Calendar calendarEnd = Calendar.getInstance();//宣告預留日曆物件
                Date dateStart = formatDate.parse(StartCell.getYear() + "/" + StartCell.getMonth() + "/1");
                calendarStart.setTime(dateStart);
                // The position comes from Second, to match the month shown above, and is counted
                // the same way as in the one-date overload.
                Date dateEnd = formatDate.parse(SecondCell.getYear() + "/" + SecondCell.getMonth() + "/1");
                calendarEnd.setTime(dateEnd);

                while (calendarStart.before(calendarEnd)) {
                    if (calendarStart.equals(calendarEnd)) {
                        break;
                    }
                    monthOffset++;
                    calendarStart.add(Calendar.MONTH, 1);
                }
                if (dateStart != null && dateEnd != null) {
                    mMonthCurrentPosition = monthOffset;
                    mViewPagerMonth.setCurrentItem(monthOffset);
                    mMonthCalendarAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void setOnCellClickListener(OnCellClickListener cellClickListener) {
        mOnCellClickListener = cellClickListener;
    }

    /**
     * The mode is shared through DataManager under SELECTMODE rather than passed to the pages.
     */
    public void setSelectMode(boolean mode) {
        modeCheck = mode;
        DataManager.getInstance(mContext).setData("SELECTMODE", modeCheck);
    }

    /**
     * NumberPicker clamps the value into its current min and max, which setDateRange may have
     * narrowed.
     */
    public void setYValue(int YearValue) {
        pickeryear.setValue(YearValue);
    }


}
