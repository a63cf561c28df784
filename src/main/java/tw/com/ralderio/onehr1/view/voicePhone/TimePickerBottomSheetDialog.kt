/*
 * Shows a bottom-sheet dialog that picks a date, a time, or a date and then a time, as set by a
 * TimePickerParams object that the companion factories store in the fragment arguments. On view
 * creation the title is set, the date or time view is initialized from the params and one of them
 * is shown, then the header and confirm listeners are attached. Confirm dispatches on the params
 * type to a handler that reads the selection, passes it to the optional Callback and dismisses.
 * Schedule mode instead uses schedulePickerState: the first confirm switches from the date view to
 * the time view, and only the second confirm returns a LocalDateTime.
 */
package tw.com.ralderio.onehr1.view.voicePhone

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntRange
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.NoWhenBranchMatchedException
import timber.log.Timber
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.DialogBottomSheetTimePickerViewBinding
import tw.com.ralderio.onehr1.utils.widget.timPicker.TimePickerView

/**
 * 日期、時間選取 Dialog
 * = [com.google.android.material.bottomsheet.BottomSheetDialogFragment]
 *
 * 使用方式:
 * val dialog = TimePickerBottomSheetDialog.newDatePicker(
 * minDateMillis = System.currentTimeMillis()
 * )
 * dialog.show(supportFragmentManager, null)
 */
class TimePickerBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Read once on first access. API 33+ uses the typed getParcelable, and older versions use the
     * untyped call with a safe cast, so a value of another type becomes null. Missing arguments or
     * a null result fall back to a default DatePicker().
     */
    private val params by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_PARAMS, TimePickerParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARG_PARAMS) as? TimePickerParams
            }
        } ?: TimePickerParams.DatePicker()
    }

    /**
     * Held only in memory and not in the arguments, so a recreated instance starts with null and
     * reports nothing until setCallback is called again.
     */
    private var callback: Callback? = null
    /**
     * Only meaningful in schedule mode. It starts at DATE and is not saved, so a recreated dialog
     * restarts at the date step.
     */
    private var schedulePickerState: SchedulePickerState = SchedulePickerState.DATE

    private var _binding: DialogBottomSheetTimePickerViewBinding? = null
    /**
     * Throws if used outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The background tweak runs from the show listener, so it is applied each time the dialog
        // is shown.
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            (dialog as BottomSheetDialog).run {
                setOnShowListener { di ->
                    setupBottomSheet(di)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Stored so the binding getter works until onDestroyView clears it.
        _binding = DialogBottomSheetTimePickerViewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callback = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the title is set and the pickers are initialized and one is made visible
        // before the confirm handler is attached.
        setupUIText()
        doInitialized()
        setListener()
    }

    /*
     Settings
    */
    private fun doInitialized() {
        binding.apply {
            // Explicit casts are needed because params is a lazy delegated property, so Kotlin
            // does not smart-cast it after the is check.
            when (params) {
                is TimePickerParams.DatePicker -> (params as TimePickerParams.DatePicker).run {
                    datePicker.doInitialized(includeYear, minDate, maxDate, defaultDate)
                    showDatePicker()
                }

                is TimePickerParams.TimePicker -> (params as TimePickerParams.TimePicker).run {
                    timePicker.doInitialized(is24Hour, minuteStep, validHour, validMinute)
                    showTimePicker()
                }

                is TimePickerParams.SchedulePicker -> (params as TimePickerParams.SchedulePicker).run {
                    // this@apply selects the binding's views, because inside run the bare names
                    // datePicker and timePicker resolve to the SchedulePicker's nested params.
                    // Both pickers are initialized up front, and the time view stays hidden until
                    // the first confirm.
                    this@apply.datePicker.doInitialized(
                        this.datePicker.includeYear,
                        this.datePicker.minDate,
                        this.datePicker.maxDate,
                        this.datePicker.defaultDate
                    )
                    this@apply.timePicker.doInitialized(
                        this.timePicker.is24Hour,
                        this.timePicker.minuteStep,
                        this.timePicker.validHour,
                        this.timePicker.validMinute
                    )
                    showDatePicker()
                }
            }
        }
    }

    private fun setListener() {
        binding.apply {
            // Only this icon calls onCanceled. No other way of closing the sheet calls a callback
            // method in this class.
            sheetHeader.setTrailingIconClick {
                callback?.onCanceled()
                dismiss()
            }
            btnConfirm.setOnClickListener {
                handleConfirmClick()
            }
        }
    }

    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // Clears the background of the Material bottom-sheet container, so only the inflated
        // layout draws. If the view is not found, nothing changes.
        bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun setupUIText() {
        binding.apply {
            sheetHeader.setTitle(
                when {
                    // A non-blank custom title always wins. Otherwise the prompt depends on the
                    // mode, and schedule mode starts with the date prompt. The else branch exists
                    // because an is-chain without a subject is not treated as exhaustive.
                    params.title.isNotBlank() -> params.title
                    params is TimePickerParams.DatePicker -> "請選擇日期"
                    params is TimePickerParams.TimePicker -> "請選擇時間"
                    params is TimePickerParams.SchedulePicker -> "請選擇日期"
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            btnConfirm.text = "確認"
        }
    }

    /*
     Action
    */
    private fun handleConfirmClick() {
        binding.apply {
            when (params) {
                is TimePickerParams.DatePicker -> handleDatePickerConfirm()

                is TimePickerParams.SchedulePicker -> handleSchedulePickerConfirm()

                is TimePickerParams.TimePicker -> handleTimePickerConfirm()
            }
        }
    }

    private fun handleDatePickerConfirm() {
        // Reports the date and then dismisses. With no callback set, the pick is only logged.
        binding.datePicker.getSelectedDate().apply {
            Timber.d("date picked: $this")
            callback?.onDatePicked(this)
            dismiss()
        }
    }

    private fun handleTimePickerConfirm() {
        binding.timePicker.getSelectedTime().apply {
            Timber.d("time picked: $this")
            callback?.onTimePicked(this)
            dismiss()
        }
    }

    private fun handleSchedulePickerConfirm() {
        binding.apply {
            when (schedulePickerState) {
                SchedulePickerState.DATE -> {
                    // First confirm: a custom title stays unchanged, and otherwise the title
                    // changes to the time prompt. The date picker is only hidden, so it keeps its
                    // selection for the second step.
                    sheetHeader.setTitle(params.title.ifBlank { "請選擇時間" })
                    schedulePickerState = SchedulePickerState.TIME
                    showTimePicker()
                }

                SchedulePickerState.TIME -> {
                    // Second confirm: reads the still-hidden date picker together with the time
                    // picker and joins them. A selected date D and a time of 09:30 give D at
                    // 09:30.
                    val date = datePicker.getSelectedDate()
                    val time = timePicker.getSelectedTime()
                    LocalDateTime.of(date, time).apply {
                        Timber.d("Schedule picked - $this")
                        callback?.onSchedulePicked(this)
                        dismiss()
                    }
                }
            }
        }
    }

    /*
     UI
    */
    private fun showDatePicker() {
        binding.apply {
            // isVisible toggles between VISIBLE and GONE, so exactly one picker takes space at a
            // time.
            datePicker.isVisible = true
            timePicker.isVisible = false
        }
    }

    private fun showTimePicker() {
        binding.apply {
            datePicker.isVisible = false
            timePicker.isVisible = true
        }
    }

    /**
     * Callback
     */
    fun setCallback(callback: Callback): TimePickerBottomSheetDialog = apply {
        this.callback = callback
    }

    /**
     * The methods have empty defaults, so an implementer overrides only the one for its mode. Each
     * confirm calls exactly one of them: onDatePicked, onTimePicked or onSchedulePicked.
     */
    interface Callback {
        fun onCanceled() {}

        fun onDatePicked(date: LocalDate) {}

        fun onTimePicked(time: LocalTime) {}

        fun onSchedulePicked(dateTime: LocalDateTime) {}
    }

    private enum class SchedulePickerState {
        DATE,
        TIME
    }

    companion object {
        const val ARG_PARAMS = "arg_params"

        @JvmStatic
        fun newDatePicker(
            title: String = "",
            minDateMillis: Long? = null,
            maxDateMillis: Long? = null,
            defaultDateMillis: Long? = null,
            includeYear: Boolean = true
        ): TimePickerBottomSheetDialog {
            // The millisecond bounds and default are passed through unchanged. Null means the
            // DatePicker params' own default applies.
            return newInstance(
                TimePickerParams.DatePicker(
                    title = title,
                    minDateMillis = minDateMillis,
                    maxDateMillis = maxDateMillis,
                    defaultDateMillis = defaultDateMillis,
                    includeYear = includeYear,
                )
            )
        }

        @JvmStatic
        fun newSchedulePicker(
            title: String = "",
            minDateMillis: Long? = null,
            maxDateMillis: Long? = null,
            defaultDateMillis: Long? = null,
            //datePicker
            includeYear: Boolean = true,
            //timePicker
            is24Hour: Boolean = true,
            minuteStep: TimePickerView.MinuteStep = TimePickerView.MinuteStep.ONE,
            @IntRange(from = 0L, to = 23L)
            defaultHour: Int = 0,
            @IntRange(from = 0L, to = 59L)
            defaultMinute: Int = 0,
        ): TimePickerBottomSheetDialog {
            // Only the outer SchedulePicker gets the title. The nested params keep their default
            // titles, which this class never reads, because it always uses params.title.
            return newInstance(
                TimePickerParams.SchedulePicker(
                    title = title,
                    datePicker = TimePickerParams.DatePicker(
                        minDateMillis = minDateMillis,
                        maxDateMillis = maxDateMillis,
                        defaultDateMillis = defaultDateMillis,
                        includeYear = includeYear,
                    ),
                    timePicker = TimePickerParams.TimePicker(
                        is24Hour = is24Hour,
                        minuteStep = minuteStep,
                        defaultHour = defaultHour,
                        defaultMinute = defaultMinute,
                    )
                )
            )
        }

        @JvmStatic
        fun newTimePicker(
            title: String = "",
            is24Hour: Boolean = true,
            minuteStep: TimePickerView.MinuteStep = TimePickerView.MinuteStep.ONE,
            @IntRange(from = 0L, to = 23L)
            defaultHour: Int = 0,
            @IntRange(from = 0L, to = 59L)
            defaultMinute: Int = 0,
        ): TimePickerBottomSheetDialog {
            return newInstance(
                TimePickerParams.TimePicker(
                    title = title,
                    is24Hour = is24Hour,
                    minuteStep = minuteStep,
                    defaultHour = defaultHour,
                    defaultMinute = defaultMinute,
                )
            )
        }

        @JvmStatic
        fun newInstance(params: TimePickerParams): TimePickerBottomSheetDialog {
            return TimePickerBottomSheetDialog().apply {
                // Keeping the params in the arguments bundle lets them survive fragment
                // recreation, unlike the callback. bundleOf stores the value as a Parcelable.
                arguments = bundleOf(ARG_PARAMS to params)
            }
        }
    }
}
