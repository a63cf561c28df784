/*
 * Edits the work-time part of a job draft. It keeps a list of shift rows with start and end times,
 * and new rows can be added only while fewer than five exist. For the immediate-start employment
 * type it also keeps a start date or a date range; for every other type it keeps a free-text
 * remark. onCreate reads the draft SaveEmpData from DataManager, and setupViewState unpacks it
 * into workTimeItems, startDate, endDate and the remark field, then snapshots that state so edits
 * can be detected. Pickers change this state, and each change is followed by a re-render of the
 * views it affects. On confirm, the validated state is written back into the draft, stored again
 * under the same key and posted as a fragment result; the top-level extensions convert between
 * colon-less times such as 0930, HH:mm text, minutes and epoch milliseconds.
 */
package tw.com.ralderio.onehr1.view.job_manage

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData
import com.lorderel.api.data.TalentData.TimeRange
import com.lorderel.api.data.TalentData.job.SaveEmpData
import com.google.gson.Gson
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.custom.pickertime.DateBottomSheetFragment
import tw.com.ralderio.onehr1.custom.pickertime.TimePickerBottomSheetFragment
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.data.JobEmploymentType
import tw.com.ralderio.onehr1.data.WorkClassType
import tw.com.ralderio.onehr1.databinding.FragmentEditJobWorkTimeOptionsBinding
import tw.com.ralderio.onehr1.databinding.ItemJobWorkTimeOptionBinding

/**
 * Holds all editing state in memory. The draft itself is changed only after the confirm menu item
 * passes validation.
 */
class EditJobWorkTimeOptionsFragment : AppBaseFragment() {

    companion object {
        /**
         * The caller listens on REQUEST_KEY_WORK_TIME. The bundle always carries the JSON list,
         * the remark and the changed flag. The date keys appear only in immediate-start mode, and
         * the end date only when the range radio button is checked.
         */
        const val REQUEST_KEY_WORK_TIME = "request_key_work_time"
        const val BUNDLE_KEY_WORK_TIME_JSON = "bundle_key_work_time_json"
        const val BUNDLE_KEY_WORKTIME_DES = "bundle_key_worktime_des"
        const val BUNDLE_KEY_IMMEDIATE_START_START_DATE = "bundle_key_immediate_start_start_date"
        const val BUNDLE_KEY_IMMEDIATE_START_END_DATE = "bundle_key_immediate_start_end_date"
        const val BUNDLE_KEY_WORK_TIME_CHANGED = "bundle_key_work_time_changed"

        /**
         * Initial picker hour and minute when a row has no time yet or its text cannot be parsed,
         * so the picker opens at 00:00.
         */
        private const val DEFAULT_TIME_PICKER_HOUR = 0
        private const val DEFAULT_TIME_PICKER_MINUTE = 0
        /**
         * Enforced twice: addWorkTimeItem returns before opening the picker at this count, and
         * updateAddButtonVisibility hides the add button.
         */
        private const val MAX_WORK_TIME_ITEMS = 5
        /**
         * Matches the InputFilter length limit, so the counter turns red only once the remark is
         * full, as in 100/100.
         */
        private const val MAX_REMARKS_INPUT_LENGTH = 100

        // 近期 Start/End/Range 欄位常數
        private const val IMMEDIATE_START_PERIOD_MAX_DAYS = 90L
        /**
         * Limits in days counted from today: a single date up to today+90, a range start up to
         * today+89 and a range end up to today+90. A range spans at most 90 calendar days
         * inclusive, so a start on day 0 allows an end on day 89 but not on day 90.
         */
        private const val IMMEDIATE_START_PERIOD_START_MAX_OFFSET_DAYS = 89L
        private const val IMMEDIATE_START_PERIOD_END_MAX_OFFSET_DAYS = 90L
        private const val IMMEDIATE_START_SINGLE_DATE_MAX_OFFSET_DAYS = 90L
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentEditJobWorkTimeOptionsBinding? = null
    private val binding get() = _binding!!

    private lateinit var dataManager: DataManager
    /**
     * The shared draft. It is mutated and stored back only in onConfirmMenuClicked, so leaving
     * through the back flow leaves it as it was.
     */
    private lateinit var saveEmpData: SaveEmpData
    /**
     * Each row object is captured by its view's click listeners, which change startTime and
     * endTime in place. List order is both the display order and the index used for removal.
     */
    private val workTimeItems = ArrayList<WorkTimeItemState>()
    private val pickerConditionManager = PickerConditionManager()
    private val gson = Gson()

    // 日期相關狀態
    private var startDate: LocalDate? = null
    /**
     * startDate serves both the single-date and range modes, while endDate matters only in range
     * mode. The mode radio listener clears both when the mode actually changes.
     */
    private var endDate: LocalDate? = null
    /**
     * Writes year/month/day separated by slashes, which parseLocalDate splits back into three
     * integers.
     */
    private val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
    /**
     * Changed only through updateImmediateStartIsSingleDate, so the flag and the visible date
     * views stay in step.
     */
    private var isSingleDate: Boolean = true
    /**
     * Taken at the end of setupViewState. hasDataChanged compares against it both for the back
     * prompt and for the changed flag in the result.
     */
    private var initialSnapshot: WorkTimeOptionsSnapshot? = null

    // 初始化 Fragment，取得 DataManager 與暫存的職缺資料
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataManager = DataManager.getInstance(requireContext())
        // The as-cast throws if no SaveEmpData is stored under this key, so the draft must be
        // stored before this screen opens.
        saveEmpData =
            dataManager.getData(DataManagerKey.EMP_DATA_POST_TEMP) as SaveEmpData
    }

    // 建立 Fragment 畫面，使用 View Binding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditJobWorkTimeOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    // 畫面建立後初始化標題與 Toolbar 行為
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity.setTitleText(requireActivity().getString(R.string.work_time))
        // The back arrow goes through onBackClicked, so unsaved edits raise the confirmation
        // dialog instead of closing at once.
        baseActivity.setActionBarIcon(R.drawable.icon_back) { onBackClicked() }
        // Registered against viewLifecycleOwner at RESUMED. Only the confirm item is handled;
        // other ids return false so other handlers can take them.
        baseActivity.addToolBarMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_confirm, menu)
            }
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.actionBarButtonConfirm -> {
                        onConfirmMenuClicked()
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // setupViewState runs before setupListeners. The radio button checks it makes while
        // restoring dates therefore happen before the checked-change listener exists, so they
        // cannot trigger that listener's date reset.
        setupViewState()
        setupListeners()
    }

    // 依入職模式初始化畫面狀態
    // 近期開工顯示日期選擇，其他模式顯示備註欄。
    private fun setupViewState() {
        workTimeItems.clear()
        // Rows whose workClass has no WorkClassType are dropped. Stored times such as 930 or 1730
        // become 09:30 and 17:30 for display.
        workTimeItems.addAll(
            saveEmpData.time
                .orEmpty()
                .mapNotNull { timeRange ->
                    val workClassType = WorkClassType.fromValue(timeRange.workClass) ?: return@mapNotNull null
                    WorkTimeItemState(
                        workClassType = workClassType,
                        startTime = timeRange.start.toDisplayWorkTime(),
                        endTime = timeRange.end.toDisplayWorkTime()
                    )
                }
        )
        renderWorkTimeItems()
        updateAddButtonVisibility()

        // In immediate-start mode the remark views are hidden and the date selectors shown; the
        // remark text is filled from the draft only in the other branch.
        if (isImmediateStart()) {
            binding.tvRemarksTitle.isVisible = false
            binding.clRemarksContainer.isVisible = false
            binding.rgImmediateStartType.isVisible = true
            binding.llImmediateStartDateSelection.isVisible = true
            applyImmediateStartDateRange()
            // Single-date mode becomes the default when no stored date range checked a button, as
            // with an empty, wrong-sized or unparsable dateRange.
            if (binding.rgImmediateStartType.checkedRadioButtonId == View.NO_ID) {
                binding.rbImmediateStartSingle.isChecked = true
            }
            updateImmediateStartIsSingleDate(binding.rbImmediateStartSingle.isChecked)
            renderDateSelections()
        } else {
            binding.tvRemarksTitle.isVisible = true
            binding.clRemarksContainer.isVisible = true
            binding.rgImmediateStartType.isVisible = false
            binding.llImmediateStartDateSelection.isVisible = false
            // 非近期開工時顯示備註欄
            binding.etWorktimeDes.setText(saveEmpData.worktimeDes)
            updateRemarkCounter(saveEmpData.worktimeDes?.length ?: 0)
        }
        // Taken after all restoring, including the remark text and its counter, so only later user
        // edits can make the current state differ.
        initialSnapshot = createCurrentSnapshot()
    }

    // 顯示單選日期的日期選擇器
    private fun showDatePickerDialog(
        currentDate: LocalDate? = null,
        defaultDate: LocalDate? = null,
        minDate: LocalDate? = null,
        maxDate: LocalDate? = null,
        onDateSelected: (LocalDate) -> Unit
    ) {
        val dialog = DateBottomSheetFragment().apply {
            // currentDate takes priority over defaultDate; with neither, the picker keeps its own
            // initial date. The month is passed zero-based (monthValue - 1), as Calendar counts
            // months.
            val targetDate = currentDate ?: defaultDate
            if (targetDate != null) {
                setSelectDate(
                    targetDate.year,
                    targetDate.monthValue - 1,
                    targetDate.dayOfMonth
                )
            }
            // Limits apply only when both bounds are given. Every caller in this fragment passes
            // both, converted to local-midnight milliseconds.
            if (minDate != null && maxDate != null) {
                setLimitDate(minDate.toStartOfDayMillis(), maxDate.toStartOfDayMillis())
            }
            // The picked date arrives as text. If parseLocalDate cannot read it, onDateSelected is
            // skipped and the fragment state is left unchanged.
            setOnDialogButtonFragmentListener { date ->
                parseLocalDate(date)?.let(onDateSelected)
            }
        }
        dialog.show(parentFragmentManager, "DateBottomSheetFragment")
    }

    // 顯示時間選擇器（BottomSheet）
    private fun showTimePickerDialog(
        currentTime: String? = null,
        onTimeSelected: (Int, Int) -> Unit
    ) {
        // Derives the picker's start position from HH:mm text, so 09:30 gives (9, 30). Null,
        // empty, colon-less text, or a non-numeric part as in 12: gives (0, 0).
        val (defaultHour, defaultMinute) = currentTime
            ?.takeIf { it.isNotEmpty() && it.contains(":") }
            ?.split(":")
            ?.let {
                try {
                    Pair(it[0].toInt(), it[1].toInt())
                } catch (e: Exception) {
                    Pair(DEFAULT_TIME_PICKER_HOUR, DEFAULT_TIME_PICKER_MINUTE)
                }
            }
            ?: Pair(DEFAULT_TIME_PICKER_HOUR, DEFAULT_TIME_PICKER_MINUTE)

        val dialog = TimePickerBottomSheetFragment(
            initialHour = defaultHour,
            initialMinute = defaultMinute,
            onTimeSelected = { hour, minute ->
                onTimeSelected(hour, minute)
            }
        )
        dialog.show(parentFragmentManager, "TimePickerBottomSheet")
    }

    // 綁定畫面互動事件與備註欄字數限制
    private fun setupListeners() {
        // 新增上班時段按鈕點擊事件
        binding.llAddWorkTimeButton.setOnClickListener {
            addWorkTimeItem()
        }

        // Single date: any day from today to today+90, opening at the current choice or at today.
        binding.tvImmediateStartSingleDate.setOnClickListener {
            val today = LocalDate.now()
            showDatePickerDialog(
                currentDate = startDate,
                defaultDate = today,
                minDate = today,
                maxDate = today.plusDays(IMMEDIATE_START_SINGLE_DATE_MAX_OFFSET_DAYS)
            ) {
                startDate = it
                renderDateSelections()
            }
        }

        // Range start: today to today+89. The new start is checked against the existing end date;
        // on error a tip is shown and the previous start is restored, so an end on day 5 rejects a
        // start picked on day 10.
        binding.tvImmediateStartMultipleStartDate.setOnClickListener {
            val today = LocalDate.now()
            showDatePickerDialog(
                currentDate = startDate,
                defaultDate = today,
                minDate = today,
                maxDate = today.plusDays(IMMEDIATE_START_PERIOD_START_MAX_OFFSET_DAYS)
            ) {
                val previousStartDate = startDate
                startDate = it
                getImmediateStartMultipleDateErrorRes(startDate, endDate)?.let { errorResId ->
                    showTipDialog(getString(errorResId))
                    startDate = previousStartDate
                }
                renderDateSelections()
            }
        }

        binding.tvImmediateStartMultipleEndDate.setOnClickListener {
            val today = LocalDate.now()
            // The end must be at least one day after the start, or after today when no start is
            // chosen yet.
            val minEndDate = startDate?.plusDays(1) ?: today.plusDays(1)
            // The end maximum is the earlier of today+90 and start+89. A start at today+10 gives
            // today+90; a start today gives today+89.
            showDatePickerDialog(
                currentDate = endDate,
                defaultDate = minEndDate,
                minDate = minEndDate,
                maxDate = minOf(
                    today.plusDays(IMMEDIATE_START_PERIOD_END_MAX_OFFSET_DAYS),
                    startDate?.plusDays(IMMEDIATE_START_PERIOD_MAX_DAYS - 1)
                        ?: today.plusDays(IMMEDIATE_START_PERIOD_END_MAX_OFFSET_DAYS)
                )
            ) {
                val previousEndDate = endDate
                val endDateCandidate = it
                endDate = endDateCandidate
                // Checked like the start: an invalid end shows a tip and the previous end,
                // possibly null, is put back.
                getImmediateStartMultipleDateErrorRes(startDate, endDateCandidate)?.let { errorResId ->
                    showTipDialog(getString(errorResId))
                    endDate = previousEndDate
                }
                renderDateSelections()
            }
        }

        binding.rgImmediateStartType.setOnCheckedChangeListener { _, checkedId ->
            val isSingle = checkedId == R.id.rb_immediate_start_single
            // Dates are cleared only when the mode actually changes, so a repeated check of the
            // same button keeps the selection.
            if (isSingleDate != isSingle) {
                startDate = null
                endDate = null
            }
            updateImmediateStartIsSingleDate(isSingle)
            renderDateSelections()
        }

        // 限制備註欄位的輸入長度為 100 字
        binding.etWorktimeDes.filters = arrayOf(InputFilter.LengthFilter(MAX_REMARKS_INPUT_LENGTH))

        // 更新字數計數顯示
        binding.etWorktimeDes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Updates the counter on every edit; the LengthFilter keeps the length at or below
                // 100.
                updateRemarkCounter(s?.length ?: 0)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /** 顯示班別選擇器，選取後新增一個工作時段項目並重新渲染畫面。 */
    private fun addWorkTimeItem() {
        // Guard matching the hidden add button, so the picker never opens at the limit.
        if (workTimeItems.size >= MAX_WORK_TIME_ITEMS) return

        val workClassStringArray = arrayListOf("0")

        pickerConditionManager.setPickerShow(
            baseActivity,
            context,
            PickerConditionManager.CONDITION_WORKTIME,
            workClassStringArray
        ) { output ->
            if (output != null && output.size > 0) {
                // The first output element is read as a map from a WorkClassType value string to
                // tab data. The first entry with selected == 1 becomes a new row with no times, so
                // each pick adds at most one row. The re-render runs whenever output is non-empty,
                // even if nothing was selected.
                val item: HashMap<String, TabOutPutData> =
                    output[0] as HashMap<String, TabOutPutData>
                for ((value, tabOutPutData) in item) {
                    if (tabOutPutData.selected == 1) {
                        val workClassType = WorkClassType.fromValue(value.toInt())!!
                        workTimeItems.add(WorkTimeItemState(workClassType = workClassType))
                        break
                    }
                }
                renderWorkTimeItems()
                updateAddButtonVisibility()
            }
        }
    }

    /** 重新渲染整個工作時段清單。 */
    private fun renderWorkTimeItems() {
        // Rebuilds every row view from workTimeItems on each change, so row views keep no state of
        // their own.
        binding.llWorkTimeItems.removeAllViews()

        val selectText = getString(R.string.please_select)
        workTimeItems.forEachIndexed { index, item ->
            val itemBinding = ItemJobWorkTimeOptionBinding.inflate(
                layoutInflater,
                binding.llWorkTimeItems,
                false
            )

            itemBinding.tvShiftName.text = getWorkClassDisplayName(item.workClassType)
            // Rows without a time show the please-select text. That text is never written back,
            // because the model keeps null.
            itemBinding.tvStartTime.text = item.startTime ?: selectText
            itemBinding.tvEndTime.text = item.endTime ?: selectText

            itemBinding.tvStartTime.setOnClickListener {
                val previousTime = item.startTime
                // The new time is applied first so isTimeRangeInvalid can check it. If the pair is
                // rejected, a tip is shown and the previous time, possibly null, is restored
                // before re-rendering.
                showTimePickerDialog(currentTime = item.startTime) { hour, minute ->
                    item.startTime = String.format("%02d:%02d", hour, minute)
                    if (item.isTimeRangeInvalid()) {
                        showTipDialog(getString(R.string.work_time_period_error))
                        item.startTime = previousTime
                    }
                    renderWorkTimeItems()
                }
            }

            itemBinding.tvEndTime.setOnClickListener {
                val previousTime = item.endTime
                // Same apply, check and revert order as the start time.
                showTimePickerDialog(currentTime = item.endTime) { hour, minute ->
                    item.endTime = String.format("%02d:%02d", hour, minute)
                    if (item.isTimeRangeInvalid()) {
                        showTipDialog(getString(R.string.work_time_period_error))
                        item.endTime = previousTime
                    }
                    renderWorkTimeItems()
                }
            }

            itemBinding.ibRemove.setOnClickListener {
                // The captured index matches the list because every removal re-renders all rows,
                // rebinding each one to its new position.
                workTimeItems.removeAt(index)
                renderWorkTimeItems()
                updateAddButtonVisibility()
            }

            binding.llWorkTimeItems.addView(itemBinding.root)
        }
    }

    private fun updateRemarkCounter(currentLength: Int) {
        // Shows text such as 37/100. The colour turns red only when the length reaches the
        // 100-character limit.
        binding.tvRemarkCounter.text = "$currentLength/$MAX_REMARKS_INPUT_LENGTH"
        val color = if (currentLength >= MAX_REMARKS_INPUT_LENGTH) ContextCompat.getColor(requireContext(), R.color.red) else ContextCompat.getColor(requireContext(), R.color.Grey_400_Tertiary)
        binding.tvRemarkCounter.setTextColor(color)
    }

    private fun updateAddButtonVisibility() {
        if (workTimeItems.size >= MAX_WORK_TIME_ITEMS) {
            binding.llAddWorkTimeButton.isVisible = false
        } else {
            binding.llAddWorkTimeButton.isVisible = true
        }
    }

    // 切換單日或日期區間的顯示
    private fun updateImmediateStartIsSingleDate(value: Boolean) {
        // Single mode shows one date label and range mode shows the start/end pair, always
        // together with the flag.
        isSingleDate = value
        binding.tvImmediateStartSingleDate.isVisible = value
        binding.llImmediateStartMultiple.isVisible = !value
    }

    // 取得工時中文名稱
    private fun getWorkClassDisplayName(workClassType: WorkClassType): String {
        val context = requireContext()
        // An exhaustive when over the enum, so adding a WorkClassType constant stops compilation
        // until a label is added here.
        return when (workClassType) {
            WorkClassType.DAY_SHIFT -> context.getString(R.string.work_time_day_shift)
            WorkClassType.MID_SHIFT -> context.getString(R.string.work_time_mid_shift)
            WorkClassType.EVENING_SHIFT -> context.getString(R.string.work_time_evening_shift)
            WorkClassType.NIGHT_SHIFT -> context.getString(R.string.work_time_night_shift)
            WorkClassType.ROTATING_SHIFT -> context.getString(R.string.work_time_rotating_shift)
            WorkClassType.WEEKEND_SHIFT -> context.getString(R.string.work_time_weekend_shift)
            WorkClassType.FLEXIBLE_HOURS -> context.getString(R.string.work_time_flexible_hours)
            WorkClassType.NEGOTIABLE -> context.getString(R.string.work_time_negotiable)
        }
    }

    /** 從 [SaveEmpData.dateRange] 還原單天或日期區間。 */
    private fun applyImmediateStartDateRange() {
        // Both dates are reset first. A stored list of any size other than 1 or 2, or one that
        // fails to parse, leaves both dates null and checks no radio button here.
        startDate = null
        endDate = null
        when (saveEmpData.dateRange.orEmpty().size) {
            1 -> {
                val dates = saveEmpData.dateRange.orEmpty()
                // An unparsable single entry returns early, leaving startDate null.
                startDate = parseLocalDate(dates[0]) ?: return
                binding.rbImmediateStartSingle.isChecked = true
            }

            2 -> {
                val dates = saveEmpData.dateRange.orEmpty()
                // Both entries must parse before either is assigned, so a half-valid pair restores
                // nothing.
                val parsedStartDate = parseLocalDate(dates[0]) ?: return
                val parsedEndDate = parseLocalDate(dates[1]) ?: return
                startDate = parsedStartDate
                endDate = parsedEndDate
                binding.rbImmediateStartMultiple.isChecked = true
            }

            else -> Unit
        }
    }

    // 確認選擇：
    // 1. 先檢查日期與時段的必填條件。
    // 2. 再寫回 saveEmpData 並回傳結果。
    private fun onConfirmMenuClicked(): Boolean {
        // Single mode needs startDate and range mode needs both dates. This is computed for every
        // role but acted on only in immediate-start mode.
        val needInputWorkTime = startDate == null || (!isSingleDate && endDate == null)
        if (isImmediateStart() && needInputWorkTime) {
            showTipDialog(
                getString(
                    if (isSingleDate) {
                        R.string.please_select_work_time_date
                    } else {
                        R.string.please_select_work_time_date_range
                    }
                )
            )
            return false
        }

        // Checked again at confirm because a range restored from the draft has not passed through
        // the picker checks. A start after the end, or a span over 90 days, is rejected here.
        val immediateStartMultipleDateErrorRes =
            getImmediateStartMultipleDateErrorRes(startDate, endDate)
        if (isImmediateStart() && !isSingleDate && immediateStartMultipleDateErrorRes != null) {
            showTipDialog(getString(immediateStartMultipleDateErrorRes))
            return false
        }

        // Row checks run in order: at least one row, then both times set on every row, then a
        // valid range on every row. The first rule that fails decides the message.
        if (workTimeItems.isEmpty()) {
            showTipDialog(getString(R.string.work_time_minimum_one_shift))
            return false
        }
        if (workTimeItems.any { it.hasIncompleteTimeRange() }) {
            showTipDialog(getString(R.string.please_confirm_work_time_period))
            return false
        }
        if (workTimeItems.any { it.isTimeRangeInvalid() }) {
            showTipDialog(getString(R.string.work_time_period_error))
            return false
        }

        // 使用 distinct() 去除重複的完整時段項目
        val uniqueWorkTime = ArrayList<TimeRange>().apply {
            workTimeItems.distinct().forEach { item ->
                add(item.toTimeRange())
            }
        }
        // The deduplicated list is serialized for the result bundle, and the same list object is
        // assigned to the draft.
        val workTimeJson = gson.toJson(uniqueWorkTime)
        val worktimeDes = binding.etWorktimeDes.text?.toString()?.trim().orEmpty()
        // Computed before the draft is written, comparing the screen state with the initial
        // snapshot rather than with the draft.
        val hasChanged = hasDataChanged()

        val resultBundle = Bundle().apply {
            putString(BUNDLE_KEY_WORK_TIME_JSON, workTimeJson)
            putString(BUNDLE_KEY_WORKTIME_DES, worktimeDes)
            putBoolean(BUNDLE_KEY_WORK_TIME_CHANGED, hasChanged)
            if (isImmediateStart()) {
                putString(BUNDLE_KEY_IMMEDIATE_START_START_DATE, startDate?.format(formatter) ?: "")
                // return@apply leaves only the apply block, so in single mode the end-date key is
                // left out of the bundle entirely.
                if (!binding.rbImmediateStartMultiple.isChecked) return@apply
                putString(BUNDLE_KEY_IMMEDIATE_START_END_DATE, endDate?.format(formatter) ?: "")
            }
        }

        // 將選取的日期範圍寫回 saveEmpData
        val dates = arrayListOf<String>().apply {
            if (isImmediateStart()) {
                startDate?.let { add(it.format(formatter)) }
                if (!binding.rbImmediateStartMultiple.isChecked) return@apply
                endDate?.let { add(it.format(formatter)) }
            }
        }

        // The draft fields are replaced and the draft is stored again under the same key. Only
        // then is the result posted and the screen closed.
        saveEmpData.time = uniqueWorkTime
        saveEmpData.dateRange = dates
        saveEmpData.worktimeDes = worktimeDes // 將備註寫回 saveEmpData
        dataManager.setData(DataManagerKey.EMP_DATA_POST_TEMP, saveEmpData)
        setFragmentResult(REQUEST_KEY_WORK_TIME, resultBundle)
        gotoBack()
        return true
    }

    // 返回鍵點擊事件
    private fun onBackClicked() {
        // With edits, the dialog offers to keep editing (a no-op) or to exit without saving; the
        // draft stays unchanged either way.
        if (hasDataChanged()) {
            baseActivity.showDialog(
                stringRes(R.string.title_tip),
                stringRes(R.string.jobeditnotcompleted),
                stringRes(R.string.keepedit),
                { _, _ -> },
                stringRes(R.string.exit),
                { _, _ ->
                    gotoBack()
                }
            )
            return
        }
        gotoBack()
    }

    // 判斷資料是否有變更（用於決定是否顯示提醒）
    private fun hasDataChanged(): Boolean {
        // Compares by equals on the snapshot type, so any difference in rows, dates, mode or
        // trimmed remark counts as a change.
        return initialSnapshot != createCurrentSnapshot()
    }

    private fun createCurrentSnapshot(): WorkTimeOptionsSnapshot {
        // The remark is trimmed here and in onConfirmMenuClicked, so added leading or trailing
        // spaces alone do not register as an edit.
        return WorkTimeOptionsSnapshot(
            workTimeItems = workTimeItems.map { it.toSnapshot() },
            startDate = startDate,
            endDate = endDate,
            isSingleDate = isSingleDate,
            worktimeDes = binding.etWorktimeDes.text?.toString()?.trim().orEmpty()
        )
    }

    private fun renderDateSelections() {
        val selectText = getString(R.string.please_select_date)
        // The single label and the range start label both show startDate, because both modes share
        // that field.
        binding.tvImmediateStartSingleDate.text = startDate?.format(formatter) ?: selectText
        binding.tvImmediateStartMultipleStartDate.text = startDate?.format(formatter) ?: selectText
        binding.tvImmediateStartMultipleEndDate.text = endDate?.format(formatter) ?: selectText
    }

    /**
     * Accepts year/month/day as three slash-separated integers, including the formatter's output.
     * Blank text, a wrong part count, non-numbers, or an impossible date such as day 30 of month 2
     * yield null instead of throwing.
     */
    private fun parseLocalDate(dateText: String): LocalDate? {
        if (dateText.isBlank()) {
            return null
        }
        return try {
            val parts = dateText.split("/")
            if (parts.size == 3) {
                LocalDate.of(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun getImmediateStartMultipleDateErrorRes(
        selectedStartDate: LocalDate?,
        selectedEndDate: LocalDate?
    ): Int? {
        // A missing date is not an error here; required-date checks are in onConfirmMenuClicked.
        if (selectedStartDate == null || selectedEndDate == null) return null
        return when {
            // Equal start and end dates pass this check.
            selectedStartDate.isAfter(selectedEndDate) -> {
                R.string.work_time_start_date_after_end_date
            }

            // Fails when start+89 falls before end: a start on day 0 with an end on day 90 fails,
            // and an end on day 89 passes.
            selectedStartDate.plusDays(IMMEDIATE_START_PERIOD_MAX_DAYS - 1).isBefore(selectedEndDate) -> {
                R.string.work_time_period_error
            }

            else -> null
        }
    }

    private fun isImmediateStart(): Boolean {
        // Read from the draft's role on every call rather than cached.
        return JobEmploymentType.fromValue(saveEmpData.role) == JobEmploymentType.IMMEDIATE_START
    }

    // Clean up binding
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

private const val MAX_WORK_TIME_DURATION_MINUTES = 12 * 60
private const val MINUTES_PER_DAY = 24 * 60

/**
 * Removes the colon for the request format, so 09:30 becomes 0930; null or blank becomes an empty
 * string.
 */
internal fun String?.toRequestWorkTime(): String {
    val text = this?.trim().orEmpty()
    return if (text.isBlank()) "" else text.replace(":", "")
}

/**
 * Converts HH:mm to minutes since midnight: 09:30 gives 570 and 23:59 gives 1439. A missing colon,
 * extra parts, non-numbers, hour 24 or minute 60 give null.
 */
internal fun String?.toWorkTimeMinutes(): Int? {
    val text = this?.trim().orEmpty()
    if (!text.contains(":")) return null

    val parts = text.split(":")
    if (parts.size != 2) return null

    val hour = parts[0].toIntOrNull() ?: return null
    val minute = parts[1].toIntOrNull() ?: return null
    if (hour !in 0..23 || minute !in 0..59) return null

    return hour * 60 + minute
}

/**
 * Display form of stored times. Text with a colon is returned as it is, 930 becomes 09:30 and 1730
 * becomes 17:30. Digit counts outside 3 to 4 return the text unchanged, and blank gives null.
 */
internal fun String?.toDisplayWorkTime(): String? {
    val text = this?.trim().orEmpty()
    if (text.isBlank()) return null
    if (text.contains(":")) return text

    val digits = text.filter(Char::isDigit)
    if (digits.length !in 3..4) return text

    val paddedDigits = digits.padStart(4, '0')
    return "${paddedDigits.substring(0, 2)}:${paddedDigits.substring(2, 4)}"
}

internal fun LocalDate.toStartOfDayMillis(): Long {
    // Local midnight in the default time zone. The month is zero-based for Calendar, and
    // milliseconds are cleared because getInstance starts from the current instant.
    return Calendar.getInstance().apply {
        set(year, monthValue - 1, dayOfMonth, 0, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
