/*
 * Shows and edits a user's voice-call answering schedule, and the full-screen notification
 * permission status. The schedule has two rules: weekdays (Monday to Friday) and weekends
 * (Saturday and Sunday). onViewCreated sets the static texts, fills both day lists with their
 * default days, asks the view model to load the saved setting, starts collecting its state and
 * events, and then wires the clicks. User actions never change the views directly. They call the
 * view model, and its next state is drawn by handleUIState, which refreshes both rule panels and
 * only then recomputes the save button from the error states those refreshes set. Back navigation
 * asks for confirmation while the state reports unsaved changes.
 */
package tw.com.ralderio.onehr1.view.voicePhone

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.mumble1111.toast.CustomToastDialog

import java.time.DayOfWeek
import java.time.LocalTime

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.basepage.AppBaseFragment
import tw.com.ralderio.onehr1.databinding.FragmentVoipSettingBinding
import tw.com.ralderio.onehr1.databinding.ItemVoipSettingRuleBinding
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.utils.SpacesItemDecoration
import tw.com.ralderio.onehr1.utils.TutorialHelper
import tw.com.ralderio.onehr1.utils.Utilskt
import tw.com.ralderio.onehr1.utils.getDP
import tw.com.ralderio.onehr1.utils.widget.AlertView
import tw.com.ralderio.onehr1.utils.widget.CheckboxView
import tw.com.ralderio.onehr1.utils.widget.TextFieldView
import tw.com.ralderio.onehr1.utils.widget.timPicker.TimePickerView

/**
 * Both rule panels use the same ItemVoipSettingRuleBinding layout, each with its own
 * VoipDaysAdapter. The isWeekdays flag passed between methods selects which panel and adapter pair
 * is meant.
 */
class VoipSettingFragment : AppBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = VoipSettingFragment().apply {
            // The fragment takes no arguments; the empty bundle only gives it a non-null arguments
            // object.
            arguments = bundleOf()
        }
    }

    //教學圖
    private val images = intArrayOf(
        R.drawable.voice_call_setting
    )

    /**
     * Holds a value only between onCreateView and onDestroyView. Reading binding outside that
     * window throws, so coroutines that touch it run in viewLifecycleOwner's scope.
     */
    private var _binding: FragmentVoipSettingBinding? = null

    private val binding get() = _binding!!

    /**
     * Kept so onPause can remove it. onResume creates a new one, so back handling is active only
     * while the fragment is resumed.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null

    internal val viewModel: VoipSettingViewModel by viewModel()

    /**
     * Read lazily because requireContext needs an attached fragment. The first read happens in
     * doInitialized.
     */
    private val userId by lazy { SharedPreferencesManager.getoUserNo(requireContext()).toString() }

    /**
     * Holds the five weekday models; getHintInfoText and updatedTextState read its currentList
     * selection flags back.
     */
    internal val weekdaysAdapter: VoipDaysAdapter by lazy { VoipDaysAdapter() }

    /**
     * Holds the Saturday and Sunday models, used the same way as weekdaysAdapter.
     */
    internal val weekendsAdapter: VoipDaysAdapter by lazy { VoipDaysAdapter() }

    private val dayOfWeekMap by lazy{
        mapOf(
            DayOfWeek.MONDAY to "週一",
            DayOfWeek.TUESDAY to "週二",
            DayOfWeek.WEDNESDAY to "週三",
            DayOfWeek.THURSDAY to "週四",
            DayOfWeek.FRIDAY to "週五",
            DayOfWeek.SATURDAY to "週六",
            DayOfWeek.SUNDAY to "週日"
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, 
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentVoipSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Removing the callback here, and adding it again in onResume, keeps a second callback
        // from stacking on the dispatcher.
        onBackPressedCallback?.remove()
        onBackPressedCallback = null
    }

    override fun onResume() {
        super.onResume()
        configOnBackPressedCallback()
        baseActivity.noTitle()

        // Refreshed on every resume, so the status reflects any change made in the system settings
        // screen opened from clSecondController.
        viewModel.updateFullScreenNotificationStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUIText()
        doInitialized()
        setObserver()
        setListener()
    }

    private fun closedTextFieldEditor() {
        // Edit mode is turned off for all four time fields. Their values are set only through the
        // time picker that setListener opens on container clicks.
        binding.itemWeekdays.tfStartTime.toggleEditMode(false)
        binding.itemWeekdays.tfEndTime.toggleEditMode(false)
        binding.itemWeekends.tfStartTime.toggleEditMode(false)
        binding.itemWeekends.tfEndTime.toggleEditMode(false)
    }

    private fun configOnBackPressedCallback() {
        // The null check stops a second registration if onResume runs again without onPause
        // removing the callback first.
        if (onBackPressedCallback == null) {
            onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleOnBackPressedEvent()
                }
            }
            // Registered against viewLifecycleOwner, so the dispatcher also drops it when the view
            // is destroyed.
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                onBackPressedCallback!!
            )
        }
    }

    private fun displayedTimePickerView(
        isStartTime: Boolean,
        time: LocalTime,
        onTimePicked: (LocalTime) -> Unit
    ) {
        // The title depends on isStartTime. The picker opens at the given time's hour and minute
        // with MinuteStep.THIRTY. The chosen time goes to onTimePicked, which setListener forwards
        // to the view model instead of writing the field.
        TimePickerBottomSheetDialog.newTimePicker(
            if (isStartTime) "請選擇起始時間" else "請選擇結束時間",
            false,
            TimePickerView.MinuteStep.THIRTY,
            time.hour,
            time.minute,
        ).setCallback(object : TimePickerBottomSheetDialog.Callback {
            override fun onTimePicked(time: LocalTime) {
                onTimePicked.invoke(time)
            }
        }).show(childFragmentManager, "TimePicker")
    }

    private fun doInitialized() = binding.run {
        // Order matters: the adapters need their default lists before any state arrives.
        // updatedSelectWeekData maps over adapter.currentList, so an empty list would stay empty
        // and no day could show as selected.
        setupRecyclerView()
        closedTextFieldEditor()
        viewModel.getVoipSetting(userId)
    }

    /**
     * 取得預設星期清單 (平日：週一 到 週五)
     * @return List<VoipDaysAdapter.Model>
     */
    private fun getDefaultWeekdaysList(): List<VoipDaysAdapter.Model> {
        // The set of days is fixed here. Later states only change each model's selected flag; they
        // never add or remove days.
        return listOf(
            VoipDaysAdapter.Model(DayOfWeek.MONDAY, dayOfWeekMap[DayOfWeek.MONDAY] ?: ""),
            VoipDaysAdapter.Model(DayOfWeek.TUESDAY, dayOfWeekMap[DayOfWeek.TUESDAY] ?: ""),
            VoipDaysAdapter.Model(DayOfWeek.WEDNESDAY, dayOfWeekMap[DayOfWeek.WEDNESDAY] ?: ""),
            VoipDaysAdapter.Model(DayOfWeek.THURSDAY, dayOfWeekMap[DayOfWeek.THURSDAY] ?: ""),
            VoipDaysAdapter.Model(DayOfWeek.FRIDAY, dayOfWeekMap[DayOfWeek.FRIDAY] ?: ""),
        )
    }

    /**
     * 取得預設星期清單 (周末：週六 到 週日)
     * @return List<VoipDaysAdapter.Model>
     */
    private fun getDefaultWeekendsList(): List<VoipDaysAdapter.Model> {
        return listOf(
            VoipDaysAdapter.Model(DayOfWeek.SATURDAY, dayOfWeekMap[DayOfWeek.SATURDAY] ?: ""),
            VoipDaysAdapter.Model(DayOfWeek.SUNDAY, dayOfWeekMap[DayOfWeek.SUNDAY] ?: ""),
        )
    }

    /**
     * Builds the info sentence for a panel from the adapter's selected days and the time range.
     * Example: Monday and Wednesday selected, not all day, 09:00 to 18:00, gives "週一、週三
     * 09:00~18:00 可接聽語音通話。". All five weekdays with isAllDay gives "平日 全天可接聽語音通話。".
     */
    private fun getHintInfoText(isWeekdays: Boolean, data: VoipSettingViewModel.SettingItem): String {
        val adapter = if (isWeekdays) weekdaysAdapter else weekendsAdapter
        val currentList = adapter.currentList
        // For an empty list, all is true and any is false. The !anySelected branch is tested
        // first, so that case gets the no-answering-time message.
        val allSelected = currentList.all { it.selected }
        val anySelected = currentList.any { it.selected }
        val selected = currentList.filter { it.selected }
            .joinToString("、") { it.text }
        val weekType = if (isWeekdays) "平日" else "週末"
        // LocalTime.toString drops zero seconds, so 9:00 prints as "09:00".
        val timeRange = "${data.startTime.toString()}~${data.endTime.toString()}"
        return when {
            !anySelected -> {
                "無設定可接聽時段，${weekType}全天無法接聽語音通話。"
            }
            allSelected && data.isAllDay -> {
                "$weekType 全天可接聽語音通話。"
            }
            allSelected -> {
                "$weekType $timeRange 可接聽語音通話。"
            }
            anySelected && data.isAllDay -> {
                "$selected 全天可接聽語音通話。"
            }
            anySelected -> {
                "$selected $timeRange 可接聽語音通話。"
            }
            else -> {
                ""
            }
        }
    }

    private fun handleEvent(event: VoipSettingViewModel.Event) {
        when (event) {
            is VoipSettingViewModel.Event.SaveSuccess -> {
                // A successful save shows a toast only when the event asks for it. A failed save
                // always shows the failure toast.
                if (event.showHint) {
                    CustomToastDialog.show(
                        childFragmentManager,
                        "儲存成功"
                    )
                }
            }
            VoipSettingViewModel.Event.SaveError -> {
                CustomToastDialog.show(
                    childFragmentManager,
                    "儲存失敗，請稍後再試。"
                )
            }
        }
    }

    private fun handleOnBackPressedEvent() {
        // Only the confirm button leaves the page. Dismissing the dialog or choosing the stay
        // button keeps the user here with the edits intact.
        if (viewModel.state.value.isChanged) {
            ModalDialog.newInstance(
                title = "確定要離開嗎？",
                content = "您尚未儲存目前的變更，離開後內容將會遺失。",
                cancelBtnText = "留在此頁",
                confirmBtnText = "捨棄並離開",
                confirmBtnType = ModalDialog.ButtonType.PRIMARY
            ).setCallback(object : ModalDialog.Callback {
                override fun onConfirm() {
                    gotoBack()
                }
            }).show(childFragmentManager, "Modal")
        } else {
            gotoBack()
        }
    }

    private fun handleUIState(uiState: VoipSettingViewModel.UiState) = binding.run {
        // Main.immediate runs without a dispatch hop when the code is already on the main thread,
        // so drawing starts in the same pass that collected the state.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            if (uiState.isLoading) showProgressView(true) else dismissProgressView()
            tvCallWhenScreenLockStatus.text = when (uiState.fullScreenNotification) {
                CanUseFullScreenIntent.ENABLED -> getString(R.string.open)
                CanUseFullScreenIntent.ENABLED_BY_DEFAULT -> getString(R.string.open)
                CanUseFullScreenIntent.DISABLED -> getString(R.string.close)
            }
            // When full-screen notifications are enabled by default there is nothing to change, so
            // the row stops taking clicks.
            binding.clSecondController.isClickable = uiState.fullScreenNotification != CanUseFullScreenIntent.ENABLED_BY_DEFAULT
            // animate is !isLoading, so panels drawn while loading change visibility without a
            // transition. awaitAll suspends until both panels' submitList callbacks have completed
            // their deferreds.
            awaitAll(
                updatedSelectWeekData(itemWeekdays, !uiState.isLoading, true, uiState.weekdays, weekdaysAdapter),
                updatedSelectWeekData(itemWeekends, !uiState.isLoading, false, uiState.weekends, weekendsAdapter),
            )
            // Must follow awaitAll because the ERROR states it reads are set inside those
            // callbacks.
            updateSaveButtonEnableState()
        }
    }

    private fun setListener() = binding.run {
        navTopBar.setLeadingIconClick {
            // Goes through the dispatcher so the same unsaved-changes check as the system back
            // button applies.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        clSecondController.setOnClickListener {
            // The settings action used here exists only from API 34. On older versions the tap
            // does nothing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return@setOnClickListener
            try {
                val intent = Intent()
                intent.setAction(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT)
                intent.setData(Uri.parse("package:" + requireContext().packageName))
                startActivity(intent)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        navTopBar.setTitleIconClick {
            showNextAnnouncementIfAny()
        }
        btnSave.setOnClickListener {
            // Only the start-time fields are checked. In this file updatedTextState sets start and
            // end to ERROR together, so the start field stands for its panel. A save runs only
            // when neither panel is in error.
            var isError = false
            if (itemWeekdays.tfStartTime.state == TextFieldView.TextFieldState.ERROR) {
                isError = true
            }
            if (itemWeekends.tfStartTime.state == TextFieldView.TextFieldState.ERROR) {
                return@setOnClickListener
            }
            if (!isError) {
                viewModel.saveAllSetting(userId)
            }
        }
        // Taps do not edit the list here. The view model toggles the day, and its next state
        // redraws the list.
        weekdaysAdapter.setOnItemClick { item ->
            viewModel.selectedDay(true, item.dayOfWeek)
        }
        weekendsAdapter.setOnItemClick { item ->
            viewModel.selectedDay(false, item.dayOfWeek)
        }
        itemWeekdays.apply {
            // Only CHECKED counts as all day; every other tri-state value is sent as false.
            cbAllDay.setOnTriStateChangedListener { state ->
                val checked = state == CheckboxView.TriState.CHECKED
                viewModel.selectedAllDay(true, checked)
            }
            tfStartTime.setTextFieldContainerClick {
                // The picker starts from the time in the latest state, not from the field's text.
                displayedTimePickerView(
                    isStartTime = true,
                    time = viewModel.state.value.weekdays.startTime
                ) { time ->
                    viewModel.updatedSelectedTime(true, true, time)
                }
            }
            tfEndTime.setTextFieldContainerClick {
                displayedTimePickerView(
                    isStartTime = false,
                    time = viewModel.state.value.weekdays.endTime
                ) { time ->
                    viewModel.updatedSelectedTime(true, false, time)
                }
            }
        }
        itemWeekends.apply {
            cbAllDay.setOnTriStateChangedListener { state ->
                val checked = state == CheckboxView.TriState.CHECKED
                viewModel.selectedAllDay(false, checked)
            }
            tfStartTime.setTextFieldContainerClick {
                displayedTimePickerView(
                    isStartTime = true,
                    time = viewModel.state.value.weekends.startTime
                ) { time ->
                    viewModel.updatedSelectedTime(false, true, time)
                }
            }
            tfEndTime.setTextFieldContainerClick {
                displayedTimePickerView(
                    isStartTime = false,
                    time = viewModel.state.value.weekends.endTime
                ) { time ->
                    viewModel.updatedSelectedTime(false, false, time)
                }
            }
        }
    }

    private fun setObserver() = viewLifecycleOwner.lifecycleScope.launch {
        // Collection runs while the view is at least STARTED. It is cancelled below that and
        // restarted when the view returns, so the page redraws from the current state.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each flow has its own child coroutine, so a collector suspended on one flow does not
            // block the other.
            launch { viewModel.state.collect(::handleUIState) }
            launch { viewModel.event.collect(::handleEvent) }
        }
    }

    private fun setupHintInfo(
        binding: ItemVoipSettingRuleBinding,
        isError: Boolean,
        text: String
    ) {
        // Errors use the danger color and error icon; otherwise the hint uses the info color and
        // icon.
        val alertType = if (isError) AlertView.AlertType.ERROR else AlertView.AlertType.INFO
        val colorStateList = if (isError) ContextCompat.getColorStateList(
            requireContext(),
            R.color.state_danger
        ) else ContextCompat.getColorStateList(
            requireContext(),
            R.color.state_info
        )
        val icon = if (isError) ContextCompat.getDrawable(
            requireContext(),
            R.drawable.vector_error
        ) else ContextCompat.getDrawable(
            requireContext(),
            R.drawable.vector_info
        )
        binding.avHint.setAlertType(alertType)
        binding.avHint.setAlertText(text, colorStateList)
        binding.avHint.setIcon(icon)
    }

    private fun setupRecyclerView() = binding.run {
        itemWeekdays.rvDays.apply {
            adapter = weekdaysAdapter
            // Adds 10dp horizontal spacing between day items. This runs once per view creation, so
            // each RecyclerView gets one decoration.
            addItemDecoration(
                SpacesItemDecoration(
                    SpacesItemDecoration.Direction.HORIZONTAL,
                    10.getDP()
                )
            )
        }
        // Gives the weekday adapter its five default days.
        weekdaysAdapter.submitList(getDefaultWeekdaysList())
        itemWeekends.rvDays.apply {
            adapter = weekendsAdapter
            addItemDecoration(
                SpacesItemDecoration(
                    SpacesItemDecoration.Direction.HORIZONTAL,
                    10.getDP()
                )
            )
        }
        // Gives the weekend adapter its two default days.
        weekendsAdapter.submitList(getDefaultWeekendsList())
    }

    private fun setupUIText() = binding.run {
        navTopBar.setTitle("語音通話接聽時段設定")
        // Three notes about the answering times, shown as an indented list in avNoDisturbRule.
        var hintList = listOf(
            "請設定您可接聽語音通話的時段，求職者於該時段來電時，系統將顯示來電通知。",
            "若求職者在可接聽時段以外來電，您的裝置將不會響鈴，但系統仍會留下未接來電紀錄，方便您之後回覆。",
            "所有時間均以臺灣時間（UTC+8）為準。",
        )
        avNoDisturbRule.setAlertText(Utilskt.buildStyledIndentedList(hintList, avNoDisturbRule.textView))
        btnSave.text = "儲存"
        // Both panels share one layout, so the all-day checkbox label and the time field titles
        // and hints are set the same way on each.
        arrayOf(itemWeekdays, itemWeekends).forEach { item ->
            item.cbAllDay.text = "全天"
            item.tfStartTime.setTitle("起始時間")
            item.tfEndTime.setTitle("結束時間")
            item.tfStartTime.setHint("請選擇")
            item.tfEndTime.setHint("請選擇")
        }
    }

    /**
     * 顯示功能教學圖
     * @return Unit
     */
    private fun showNextAnnouncementIfAny() {
        // images holds one drawable, so this check always passes and the tutorial opens through
        // parentFragmentManager.
        if (images.isEmpty().not()) {
            TutorialHelper.TutorialUIUseCase(parentFragmentManager).showTutorial(
                Utilskt.toList(images), null, false, null
            )
        }
    }

    private fun toggleSettingItemVisible(
        binding: ItemVoipSettingRuleBinding,
        animate: Boolean,
        isVisible: Boolean
    ) {
        if (animate) {
            // beginDelayedTransition must run before the visibility change. It records the current
            // layout and then animates to the layout after the change. ChangeBounds moves the
            // surrounding content, and Fade targets only clSettingItem, over 250 ms.
            TransitionManager.beginDelayedTransition(
                binding.root,
                TransitionSet().apply {
                    duration = 250L
                    addTransition(ChangeBounds())
                    addTransition(
                        Fade(if (isVisible) Fade.MODE_IN else Fade.MODE_OUT).addTarget(
                            binding.clSettingItem
                        )
                    )
                }
            )
        }
        binding.clSettingItem.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Either panel with an ERROR start field disables the button and grays it out. Otherwise the
     * button is enabled with the primary color and white text.
     */
    internal fun updateSaveButtonEnableState() = binding.run {
        var isError = false
        if (itemWeekdays.tfStartTime.state == TextFieldView.TextFieldState.ERROR) {
            isError = true
        }
        if (itemWeekends.tfStartTime.state == TextFieldView.TextFieldState.ERROR) {
            isError = true
        }
        if (!isError) {
            btnSave.isEnabled = true
            btnSave.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.primary)
            )
            btnSave.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.text_white)
            )
        } else {
            btnSave.isEnabled = false
            btnSave.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.neutral_gray_200)
            )
            btnSave.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.disabled_tv)
            )
        }
    }

    /**
     * 更新選中的星期資料（平日或週末）
     * @param binding 要更新的 ItemVoipSettingRuleBinding
     * @param animate 是否有動畫效果
     * @param isWeekdays 是否為平日（false 則為週末）
     * @param data 更新的星期資料
     * @param adapter 對應的 VoipDaysAdapter
     */
    internal fun updatedSelectWeekData(
        binding: ItemVoipSettingRuleBinding,
        animate: Boolean,
        isWeekdays: Boolean,
        data: VoipSettingViewModel.SettingItem,
        adapter: VoipDaysAdapter
    ) = CompletableDeferred<Unit>().also {
        // Selection is rebuilt from data.week. For example, week = {MONDAY, FRIDAY} marks those
        // two of the five weekday models as selected. Days in week that are missing from this
        // adapter's list are ignored.
        val updatedList = adapter.currentList.map { model ->
            model.copy(selected = data.week.contains(model.dayOfWeek))
        }
        // The views are updated in the submitList callback, so currentList already holds the new
        // flags when updatedTextState and getHintInfoText read it.
        adapter.submitList(updatedList) {
            binding.run {
                tfStartTime.setText(data.startTime.toString())
                tfEndTime.setText(data.endTime.toString())
                cbAllDay.setChecked(data.isAllDay)
                // All day hides the time group and disables both fields; their text is still set
                // from data.
                groupTextField.visibility = if (data.isAllDay) View.GONE else View.VISIBLE
                tfStartTime.isEnabled = !data.isAllDay
                tfEndTime.isEnabled = !data.isAllDay
                updatedTextState(
                    binding = binding,
                    isWeekdays = isWeekdays,
                    data = data
                )
                // The setting area of the panel shows only while at least one day is in week.
                toggleSettingItemVisible(
                    binding = binding,
                    animate = animate,
                    isVisible = data.week.isNotEmpty()
                )
                // Completing the deferred lets awaitAll in handleUIState continue.
                it.complete(Unit)
            }
        }
    }

    /**
     * 更新文字欄位狀態
     * @param binding 要更新的 ItemVoipSettingRuleBinding
     * @param isWeekdays 是否為平日（false 則為週末）
     * @param data 更新的星期資料
     */
    private fun updatedTextState(
        binding: ItemVoipSettingRuleBinding,
        isWeekdays: Boolean,
        data: VoipSettingViewModel.SettingItem
    ) {
        val adapter = if (isWeekdays) weekdaysAdapter else weekendsAdapter
        // With no days selected, time errors are not reported. An equal or reversed range on an
        // unused panel gets the info hint instead.
        val anySelected = adapter.currentList.any { it.selected }
        when {
            // A range cannot be equal or cross midnight. 09:00 to 09:00 hits this branch, and
            // 18:00 to 09:00 hits the next one because 18:00 > 09:00.
            anySelected && data.startTime == data.endTime -> {
                binding.tfStartTime.state = TextFieldView.TextFieldState.ERROR
                binding.tfEndTime.state = TextFieldView.TextFieldState.ERROR
                setupHintInfo(binding, true, "起始時間不可與結束時間相同。")
            }
            anySelected && data.startTime > data.endTime -> {
                binding.tfStartTime.state = TextFieldView.TextFieldState.ERROR
                binding.tfEndTime.state = TextFieldView.TextFieldState.ERROR
                setupHintInfo(binding, true, "起始時間不可晚於結束時間。")
            }
            else -> {
                // Any other case uses the info style with the summary sentence built by
                // getHintInfoText.
                setupHintInfo(binding, false, getHintInfoText(isWeekdays, data))
            }
        }
    }
}
