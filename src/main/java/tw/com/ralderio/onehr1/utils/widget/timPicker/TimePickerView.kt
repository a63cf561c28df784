/*
 * A scrolling time picker made of up to three vertical lists (AM/PM, hour, minute) that snap to a
 * centered entry and report the chosen time. Nothing is filled until doInitialized runs. That call
 * stores the mode and minute step and derives the hour, minute and AM/PM state from the defaults.
 * It wires each list once, then submits the entries and scrolls to the selected ones. When a list
 * comes to rest, its scroll listener writes the centered value into the matching state field and
 * remarks the selection. It then passes getSelectedTime(), rebuilt from the three state fields, to
 * the listener.
 */
package tw.com.ralderio.onehr1.utils.widget.timPicker

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalTime
import kotlin.math.max
import kotlinx.parcelize.Parcelize
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.WidgetTimePickerViewBinding
import tw.com.ralderio.onehr1.utils.SpacesItemDecoration
import tw.com.ralderio.onehr1.utils.getDP

@StabilityInferred(parameters = 0)
class TimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates into this layout on first access; the init block reads the text views, so inflation
     * happens during construction.
     */
    private val binding by lazy { WidgetTimePickerViewBinding.inflate(LayoutInflater.from(context), this, true) }

    // region Adapters
    private val amPmAdapter by lazy { TimePickerAdapter() }
    /**
     * Each adapter backs exactly one scroller: amPm on the left, hour in the center, minute on the
     * right.
     */
    private val hourAdapter by lazy { TimePickerAdapter() }
    private val minuteAdapter by lazy { TimePickerAdapter() }
    // endregion

    private val groupLeftScroller: Group get() = binding.groupLeftScroller
    private val groupCenterScroller: Group get() = binding.groupCenterScroller
    private val groupRightScroller: Group get() = binding.groupRightScroller

    private val rvLeftScroller: RecyclerView get() = binding.rvLeftScroller
    private val rvCenterScroller: RecyclerView get() = binding.rvCenterScroller
    private val rvRightScroller: RecyclerView get() = binding.rvRightScroller

    private val tvLeftScrollerText: TextView get() = binding.tvLeftScrollerText
    private val tvCenterScrollerText: TextView get() = binding.tvCenterScrollerText
    private val tvRightScrollerText: TextView get() = binding.tvRightScrollerText

    /**
     * Configuration kept between calls, because doInitialized uses these fields as defaults for
     * any arguments it omits.
     */
    private var is24Hour = true
    private var minuteStep = MinuteStep.ONE
    private var defaultHour = 0
    private var defaultMinute = 0

    /**
     * hourState holds 0–23 in 24-hour mode but 1–12 in 12-hour mode; amPmState then supplies the
     * half of the day.
     */
    private var hourState: Int = 0
    private var minuteState: Int = 0
    private var amPmState: Int = 0 // 0 = AM, 1 = PM

    private var onTimeChangeListener: ((LocalTime) -> Unit)? = null
    /**
     * Keeps updateTimeContent from running before doInitialized has set state and attached
     * adapters.
     */
    private var isInitialized: Boolean = false

    @Parcelize
    enum class MinuteStep(val step: Int) : Parcelable { ONE(1), FIFTEEN(15), THIRTY(30), SIXTY(60) }

    /**
     * The left column gets no label, while the center and right columns get their unit labels. The
     * typed array is recycled in finally, even if setting text throws.
     */
    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.TimePickerView, defStyleAttr, 0).apply {
            try {
                tvLeftScrollerText.text = ""
                tvCenterScrollerText.text = "時"
                tvRightScrollerText.text = "分"
            } finally {
                recycle()
            }
        }
    }

    /**
     * With FIFTEEN this yields 0, 15, 30, 45, shown as "00", "15", "30", "45". Only the entry
     * equal to selected is flagged, so an unaligned value leaves none selected.
     */
    private fun buildMinuteModels(minuteStep: MinuteStep, selected: Int): List<TimePickerAdapter.Model> {
        // Keeps the range step at least 1, since a step of 0 would throw.
        val stepSize = max(1, minuteStep.step)
        val values = if (stepSize == 60) listOf(0) else (0..59 step stepSize).toList()
        return values.map { value ->
            TimePickerAdapter.Model(
                text = value.toString().padStart(2, '0'),
                value = value,
                isSelected = value == selected
            )
        }
    }

    private fun notifyTimeChange() {
        onTimeChangeListener?.invoke(getSelectedTime())
    }

    /**
     * The return exits scrollTo, so a negative index does nothing. Layout managers other than
     * LinearLayoutManager are ignored, and any exception from scrolling is swallowed.
     */
    private fun scrollTo(rv: RecyclerView, index: Int) {
        kotlin.runCatching {
            if (index < 0) return
            (rv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, SCROLL_OFFSET_DP.getDP())
        }
    }

    /**
     * The adapter == null checks make each list wired at most once across repeated doInitialized
     * calls. A list hidden on the first call is wired later, when a call shows it.
     */
    private fun setupRecyclerViews() {
        if (!is24Hour && rvLeftScroller.adapter == null)
            setupTimePick(rvLeftScroller, amPmAdapter) { amPmState = it; notifyTimeChange() }

        if (rvCenterScroller.adapter == null)
            setupTimePick(rvCenterScroller, hourAdapter) { hourState = it; notifyTimeChange() }

        if (minuteStep != MinuteStep.SIXTY && rvRightScroller.adapter == null)
            setupTimePick(rvRightScroller, minuteAdapter) { minuteState = it; notifyTimeChange() }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTimePick(rv: RecyclerView, adapter: TimePickerAdapter, onCenteredChanged: (Int) -> Unit) {
        // Asks the parent not to intercept, so vertical drags stay inside this list; returning
        // false still lets RecyclerView handle the event.
        rv.setOnTouchListener { view, _ ->
            // Disable parent touch when children touch
            view.parent?.requestDisallowInterceptTouchEvent(true)
            false
        }

        // Added only when no decoration exists, so repeated setup never stacks spacing. The large
        // start and end spaces let the first and last entries reach the center.
        if (rv.itemDecorationCount <= 0) rv.addItemDecoration(
            SpacesItemDecoration(
                SpacesItemDecoration.Direction.VERTICAL,
                ITEM_DECORATION_SPACE_DP.getDP(),
                startSpace = ITEM_DECORATION_START_DP.getDP(),
                endSpace = ITEM_DECORATION_END_DP.getDP()
            )
        )

        rv.adapter = adapter
        // No animator, so resubmitting lists only to move the selected flag does not animate rows.
        rv.itemAnimator = null

        val lm = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
        rv.layoutManager = lm

        val snapHelper = LinearSnapHelper()
        // After a fling, the snap helper settles the nearest entry at the center, which
        // findSnapView reports below.
        snapHelper.attachToRecyclerView(rv)

        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Acts only once scrolling has fully stopped, so one callback fires per settled
                // selection.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return

                val snapView = snapHelper.findSnapView(lm) ?: return
                val position = rv.getChildAdapterPosition(snapView)
                if (position == RecyclerView.NO_POSITION) return

                // A position past the current list is ignored rather than failing.
                val item = adapter.currentList.getOrNull(position) ?: return

                // Callback
                onCenteredChanged(item.value)

                // Update Selection Visuals (Always update, no condition check)
                val newList = adapter.currentList.mapIndexed { idx, model ->
                    model.copy(isSelected = idx == position)
                }
                // Rebuilds every model, so exactly the centered index is selected.
                adapter.submitList(newList)
            }
        })
    }

    private fun updateTimeContent() {
        if (!isInitialized) return

        // AM PM
        if (!is24Hour) {
            val models = listOf(
                TimePickerAdapter.Model("AM", 0, amPmState == 0),
                TimePickerAdapter.Model("PM", 1, amPmState == 1)
            )
            // Scrolling happens in the commit callback, after the new list is applied, so the
            // target position exists.
            amPmAdapter.submitList(models) { scrollTo(rvLeftScroller, if (amPmState == 0) 0 else 1) }
        }

        // Hour
        val hourValues = if (is24Hour) (0..23) else (1..12)
        val hourModels = hourValues.map { v ->
            TimePickerAdapter.Model(
                text = if (is24Hour) v.toString().padStart(2, '0') else v.toString(),
                value = v,
                isSelected = v == hourState
            )
        }
        hourAdapter.submitList(hourModels) {
            // If hourState is not among the entries, the list falls back to the first entry.
            val index = hourModels.indexOfFirst { it.value == hourState }.coerceAtLeast(0)
            scrollTo(rvCenterScroller, index)
        }

        // Minute
        if (minuteStep != MinuteStep.SIXTY) {
            // minuteState is already rounded down to the step, so it matches one of the built
            // entries.
            val minuteModels = buildMinuteModels(minuteStep, minuteState)
            minuteAdapter.submitList(minuteModels) {
                val index = minuteModels.indexOfFirst { it.value == minuteState }.coerceAtLeast(0)
                scrollTo(rvRightScroller, index)
            }
        }
    }


    /**
     * Omitted arguments keep the previous values, so a caller can change only the step, for
     * example.
     */
    fun doInitialized(
        is24Hour: Boolean = this.is24Hour,
        minuteStep: MinuteStep = this.minuteStep,
        defaultHour: Int = this.defaultHour,
        defaultMinute: Int = this.defaultMinute) {
        this.is24Hour = is24Hour
        this.minuteStep = minuteStep
        this.defaultHour = defaultHour
        this.defaultMinute = defaultMinute

        groupLeftScroller.visibility = if (!is24Hour) VISIBLE else GONE
        groupCenterScroller.visibility = VISIBLE
        groupRightScroller.visibility = if (minuteStep != MinuteStep.SIXTY) VISIBLE else GONE

        if (is24Hour) {
            // Out-of-range defaults are clamped, so 25 becomes 23.
            hourState = defaultHour.coerceIn(0, 23)
        } else {
            // Examples: 0 gives AM with hour 12, 12 gives PM with hour 12, and 13 gives PM with
            // hour 1.
            amPmState = if (defaultHour >= 12) 1 else 0
            val displayHour = defaultHour % 12
            hourState = if (displayHour == 0) 12 else displayHour
        }

        val step = minuteStep.step
        // Rounds down to the step: 47 with FIFTEEN gives 45, and any minute with SIXTY gives 0.
        minuteState = (defaultMinute / step) * step

        // Each scroller is wired once, on the first call that shows it.
        setupRecyclerViews()
        // Set before updateTimeContent, which would otherwise return at once.
        isInitialized = true

        updateTimeContent()
    }

    fun getSelectedTime(): LocalTime {
        // Examples: hour 12 with AM gives 0, hour 12 with PM gives 12, and hour 3 with PM gives
        // 15.
        val hour = if (is24Hour) hourState else (hourState % 12 + if (amPmState != 0) 12 else 0)
        return LocalTime.of(hour, minuteState)
    }

    /**
     * Passing null removes the listener, so scroll changes then update state silently.
     */
    fun setOnTimeChangeListener(listener: ((LocalTime) -> Unit)?) {
        onTimeChangeListener = listener
    }

    companion object {
        /**
         * Values are in dp and converted to pixels with getDP wherever they are used.
         */
        private const val ITEM_DECORATION_END_DP = 86
        private const val ITEM_DECORATION_SPACE_DP = 8
        private const val ITEM_DECORATION_START_DP = 85
        private const val SCROLL_OFFSET_DP = 80
    }
}
