/*
 * Shows a year/month/day wheel picker made of three vertically snapping lists. The chosen date is
 * held as three integer fields, kept between a minimum and maximum date. Callers must call
 * doInitialized first: it sets the range and starting date, wires the lists once and fills them.
 * When a list settles on an item, its callback updates the matching field, rebuilds the narrower
 * columns so they only offer dates inside the range, and reports the resulting date. Changes flow
 * downward: the year refreshes months and days, the month refreshes days, and the day only
 * notifies.
 */
package tw.com.ralderio.onehr1.utils.widget.timPicker

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import kotlin.jvm.JvmOverloads
import kotlin.math.max
import kotlin.math.min
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.WidgetDatePickerViewBinding
import tw.com.ralderio.onehr1.utils.SpacesItemDecoration
import tw.com.ralderio.onehr1.utils.getDP
import tw.com.ralderio.onehr1.utils.toLocalDate
import android.widget.TextView

/**
 * A custom view that allows users to select a date by scrolling through years, months, and days.
 * It consists of three [RecyclerView]s for the year, month, and day columns.
 *
 * @property minDate The minimum date that can be selected.
 * @property maxDate The maximum date that can be selected.
 * @property defaultDate The initial date to be displayed and selected.
 * @property includeYear Whether to include the year selection column.
 * @property onDateChangeListener A callback that is invoked when the selected date changes.
 */
class DatePickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates with attach set to true, so the first access adds the layout as this view's
     * children; the label writes in init are that first access.
     */
    private val binding: WidgetDatePickerViewBinding by lazy {
        WidgetDatePickerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * These getters read through the binding on every call.
     */
    private val groupCenterScroller: Group get() = binding.groupCenterScroller
    private val groupLeftScroller: Group get() = binding.groupLeftScroller
    private val groupRightScroller: Group get() = binding.groupRightScroller
    private val rvCenterScroller: RecyclerView get() = binding.rvCenterScroller
    private val rvLeftScroller: RecyclerView get() = binding.rvLeftScroller
    private val rvRightScroller: RecyclerView get() = binding.rvRightScroller
    private val tvCenterScrollerText: TextView get() = binding.tvCenterScrollerText
    private val tvLeftScrollerText: TextView get() = binding.tvLeftScrollerText
    private val tvRightScrollerText: TextView get() = binding.tvRightScrollerText

    /**
     * Each column has its own adapter, and every refresh replaces its whole list through
     * submitList.
     */
    private val yearAdapter by lazy { DatePickerAdapter() }
    private val monthAdapter by lazy { DatePickerAdapter() }
    private val dayAdapter by lazy { DatePickerAdapter() }

    /**
     * Guards against wiring the lists more than once; updateDateContent does nothing until
     * doInitialized sets this.
     */
    private var isInitialized = false

    // --- Date State ---
    private var minDate: LocalDate = defaultMinMillis().toLocalDate()
    /**
     * The defaults span 1900-01-01 to today, each turned into epoch millis at the start of day in
     * the system zone and back into a date.
     */
    private var maxDate: LocalDate = defaultMaxMillis().toLocalDate()
    /**
     * Declared after minDate and maxDate, so both already hold values when this clamp runs.
     */
    private var defaultDate: LocalDate = LocalDate.now().coerceIn(minDate, maxDate)

    /**
     * These stay zero until doInitialized runs; getSelectedDate called earlier would pass month 0
     * to LocalDate.of, which rejects it.
     */
    private var yearState = 0
    private var monthState = 0
    private var dayState = 0
    private var includeYear = true

    /**
     * A callback that is invoked when the selected date is changed.
     */
    private var onDateChangeListener: ((LocalDate) -> Unit)? = null

    /**
     * The refresh functions keep dayState within the month length before any listener call, so
     * LocalDate.of gets a valid day here.
     */
    fun getSelectedDate(): LocalDate = LocalDate.of(yearState, monthState, dayState)
        .coerceIn(minDate, maxDate)

    fun setOnDateChangeListener(listener: ((LocalDate) -> Unit)?) {
        onDateChangeListener = listener
    }

    private fun notifyDateChange() {
        onDateChangeListener?.invoke(getSelectedDate())
    }

    // --- Data Refresh Functions ---
    private fun refreshDays(keepCurrentDay: Boolean) {
        // Determine the number of days based solely on the actual year and month
        val maxDaysInMonth = YearMonth.of(yearState, monthState).lengthOfMonth()

        // Also consider min/max dates for more precise boundaries
        val startDay = if (yearState == minDate.year && monthState == minDate.monthValue) {
            // Only in the boundary month is the first day raised; e.g. a minimum of 2020-02-15
            // with 2020/2 selected gives startDay 15 and endDay 29.
            max(1, minDate.dayOfMonth)
        } else {
            1
        }
        val endDay = if (yearState == maxDate.year && monthState == maxDate.monthValue) {
            min(maxDaysInMonth, maxDate.dayOfMonth)
        } else {
            maxDaysInMonth
        }

        // With the range above, a kept day of 10 becomes 15; when not kept, the default date's day
        // is clamped instead.
        dayState = if (keepCurrentDay) {
            dayState.coerceIn(startDay, endDay)
        } else {
            val desiredDay = defaultDate.dayOfMonth
            desiredDay.coerceIn(startDay, endDay)
        }

        val dayRange = (startDay..endDay).toList()
        val dayModels = dayRange.map { DatePickerAdapter.Model(it, it == dayState) }

        // Scrolling waits for the list commit so the index refers to the new items; dayState was
        // clamped into the range, so indexOf finds it.
        dayAdapter.submitList(dayModels) {
            scrollTo(rvRightScroller, dayRange.indexOf(dayState))
        }
    }

    /**
     * Boundary years offer fewer months; e.g. with a minimum of 2020-05, year 2020 offers 5
     * through 12.
     */
    private fun refreshMonths() {
        val startMonth = if (yearState == minDate.year) minDate.monthValue else 1
        val endMonth = if (yearState == maxDate.year) maxDate.monthValue else 12
        monthState = monthState.coerceIn(startMonth, endMonth)

        val monthRange = (startMonth..endMonth).toList()
        val monthModels = monthRange.map { DatePickerAdapter.Model(it, it == monthState) }

        monthAdapter.submitList(monthModels) {
            scrollTo(rvCenterScroller, monthRange.indexOf(monthState))
        }

        // Only moves the selected flag in the year list, without scrolling it, since this runs
        // after a year change or before updateDateContent scrolls the years itself.
        if (includeYear) {
            val yearModels = (minDate.year..maxDate.year).map { DatePickerAdapter.Model(it, it == yearState) }
            yearAdapter.submitList(yearModels)
        }
    }

    /**
     * A negative index means the value is missing from the list, so nothing scrolls; any exception
     * thrown while scrolling is swallowed.
     */
    private fun scrollTo(rv: RecyclerView, index: Int) {
        try {
            if (index < 0) return
            (rv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, SCROLL_OFFSET_DP.getDP())
        } catch (e: Throwable) {
            // Scrolling failures are ignored
        }
    }

    // --- RecyclerView Setup ---
    @SuppressLint("ClickableViewAccessibility")
    private fun setupDatePick(
        recyclerView: RecyclerView,
        adapter: DatePickerAdapter,
        onCenteredChanged: (Int) -> Unit
    ) {
        // Stops the parent views from taking over the drag; returning false lets the list still
        // handle the touch itself.
        recyclerView.setOnTouchListener { v, _ ->
            v.parent?.requestDisallowInterceptTouchEvent(true)
            false
        }

        // Adds the spacing only when the list has no decoration yet, so repeated setup does not
        // stack it.
        if (recyclerView.itemDecorationCount <= 0) {
            SpacesItemDecoration(
                SpacesItemDecoration.Direction.VERTICAL,
                ITEM_DECORATION_SPACE_DP.getDP(),
                0,
                ITEM_DECORATION_START_DP.getDP(),
                ITEM_DECORATION_END_DP.getDP(),
            ).also(recyclerView::addItemDecoration)
        }

        recyclerView.adapter = adapter
        // With no item animator, no change animation plays when the selected flag moves between
        // items.
        recyclerView.itemAnimator = null

        val layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager

        val snapHelper = LinearSnapHelper()
        // The snap helper settles the nearest item at the centre after a fling or drag.
        snapHelper.attachToRecyclerView(recyclerView)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Acts only once scrolling stops, so the callback fires once per settled scroll
                // rather than on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapHelper.findSnapView(layoutManager)?.let { snapView ->
                        val position = recyclerView.getChildAdapterPosition(snapView)
                        if (position != RecyclerView.NO_POSITION) {
                            adapter.currentList.getOrNull(position)?.let {
                                // Runs the column callback before marking the snapped row as
                                // selected by its position.
                                onCenteredChanged.invoke(it.number)
                                // Update selection state upon scrolling to a new item
                                val updatedList = adapter.currentList.mapIndexed { index, model ->
                                    model.copy(selected = index == position)
                                }
                                adapter.submitList(updatedList)
                            }
                        }
                    }
                }
            }
        })
    }

    private fun setupRecyclerViews() {
        // Pulls the month back inside the range when the new year is a boundary year, then
        // rebuilds the months and days. The current day is kept but clamped; e.g. day 31 becomes
        // 30 in a 30-day month.
        setupDatePick(rvLeftScroller, yearAdapter) { newYear ->
            yearState = newYear
            if (yearState == minDate.year) {
                monthState = max(monthState, minDate.monthValue)
            }
            if (yearState == maxDate.year) {
                monthState = min(monthState, maxDate.monthValue)
            }
            refreshMonths()
            refreshDays(keepCurrentDay = true)
            notifyDateChange()
        }

        // A month change only affects the day column, keeping the current day but clamped to the
        // new month's length.
        setupDatePick(rvCenterScroller, monthAdapter) { newMonth ->
            monthState = newMonth
            refreshDays(keepCurrentDay = true)
            notifyDateChange()
        }

        // A day change alters no other column.
        setupDatePick(rvRightScroller, dayAdapter) { newDay ->
            dayState = newDay
            notifyDateChange()
        }
    }

    // --- High-Level Update Method ---
    private fun updateDateContent() {
        // Refuses to fill the lists before they are wired.
        if (!isInitialized) return

        if (includeYear) {
            val yearRange = (minDate.year..maxDate.year).toList()
            val yearModels = yearRange.map { DatePickerAdapter.Model(it, it == yearState) }
            yearAdapter.submitList(yearModels) {
                scrollTo(rvLeftScroller, yearRange.indexOf(yearState))
            }
        } else {
            // With the year column hidden, the year is only clamped into range and no list is
            // built.
            yearState = yearState.coerceIn(minDate.year, maxDate.year)
        }
        refreshMonths()
        // Resets the day to the default date's day, clamped, rather than keeping the current one.
        refreshDays(keepCurrentDay = false)
    }

    init {
        // The try/finally recycles the attribute array even if setting the column labels throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DatePickerView, defStyleAttr, 0)
        try {
            tvLeftScrollerText.text = "年"
            tvCenterScrollerText.text = "月"
            tvRightScrollerText.text = "日"
        } finally {
            typedArray.recycle()
        }
    }

    private fun defaultMinMillis() =
        LocalDate.of(1900, 1, 1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    private fun defaultMaxMillis() =
        LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Each parameter defaults to the current value, and a null keeps it, so a partial call changes
     * only the given fields. It may be called again to change the range. E.g. min 2000-01-01, max
     * 2010-12-31 and default 2015-06-01 clamp the default to 2010-12-31, giving states 2010, 12
     * and 31.
     */
    fun doInitialized(
        includeYear: Boolean = this.includeYear,
        minDate: LocalDate? = this.minDate,
        maxDate: LocalDate? = this.maxDate,
        defaultDate: LocalDate? = this.defaultDate,
    ) {
        this.includeYear = includeYear
        // A null argument keeps the current value; the default date is then clamped into range.
        minDate?.let { this.minDate = minDate }
        maxDate?.let { this.maxDate = maxDate }
        this.defaultDate = (defaultDate ?: this.defaultDate).coerceIn(this.minDate, this.maxDate)

        // Hides the year column together with its group when includeYear is false.
        groupLeftScroller.isVisible = includeYear
        groupCenterScroller.isVisible = true
        groupRightScroller.isVisible = true

        yearState = this.defaultDate.year
        monthState = this.defaultDate.monthValue
        dayState = this.defaultDate.dayOfMonth

        // The scroll listeners are added only on the first call; later calls just refill the
        // lists.
        if (!isInitialized) {
            setupRecyclerViews()
            isInitialized = true
        }
        updateDateContent()
    }

    companion object {
        /**
         * The sizes are in dp and pass through getDP before use.
         */
        private const val ITEM_DECORATION_SPACE_DP = 8
        private const val ITEM_DECORATION_START_DP = 85
        private const val ITEM_DECORATION_END_DP = 86
        private const val SCROLL_OFFSET_DP = 80
    }
}
