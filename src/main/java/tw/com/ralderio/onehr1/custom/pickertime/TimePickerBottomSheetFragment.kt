/*
 * Shows a bottom sheet with an hour wheel and a minute wheel in five-minute steps, both starting
 * near the given time. On confirm it passes the chosen hour and minute to the callback and closes.
 * The binding exists only between onCreateView and onDestroyView. The minute wheel's value is an
 * index into minuteDisplayedValues, so setupPickers must fill that list before the confirm handler
 * can turn the index back into minutes.
 */
package tw.com.ralderio.onehr1.custom.pickertime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import tw.com.ralderio.onehr1.databinding.BottomSheetTimePickerBinding

// Every parameter has a default, so the fragment manager can recreate the sheet through the no-arg
// constructor. The recreated sheet starts at 00:00 and its confirm only closes it.
class TimePickerBottomSheetFragment(
    private val initialHour: Int = 0,
    private val initialMinute: Int = 0,
    private val onTimeSelected: (hour: Int, minute: Int) -> Unit = { _, _ -> },
) : BottomSheetDialogFragment() {



    // Null before the view is inflated and again after it is destroyed; reading binding at those
    // times throws because of the !! assertion.
    private var _binding: BottomSheetTimePickerBinding? = null
    private val binding get() = _binding!!

    // 保存 minute picker 實際的數據
    private val minuteDisplayedValues = mutableListOf<String>()

    companion object {
        const val TAG = "TimePickerBottomSheet"
        // Step in minutes; 60 divides evenly by 5, which gives twelve minute labels.
        private const val TIME_PICKER_INTERVAL = 5
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetTimePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPickers()

        binding.btnSuccess.setOnClickListener {
            val hour = binding.numpickerHour.value
            val minuteIndex = binding.numpickerMin.value
            // The wheel value is an index, so it is mapped back through the labels, e.g. index 7
            // gives "35" and then 35.
            val minute = if (minuteIndex < minuteDisplayedValues.size) {
                minuteDisplayedValues[minuteIndex].toInt()
            } else {
                0
            }

            onTimeSelected(hour, minute)
            // The callback runs before the sheet closes, while the binding is still valid.
            dismiss()
        }
    }

    private fun setupPickers() {
        // 設置時間選擇器 (0-23)
        binding.numpickerHour.apply {
            minValue = 0
            maxValue = 23
            value = initialHour
            wrapSelectorWheel = true

            // 設定 2 位數格式
            setFormatter { value ->
                String.format(Locale.US, "%02d", value) // ex: 12, 09, 05
            }
        }

        // 設置分鐘選擇器,使用自定義數字
        minuteDisplayedValues.clear()

        // Keeps 0, 5, …, 55, which become the labels "00" to "55".
        val minutes = (0..59).filter { it % TIME_PICKER_INTERVAL == 0 }
        for (i in 0 until minutes.size){
            minuteDisplayedValues.add(String.format(Locale.US,"%02d",minutes[i]))
        }

        binding.numpickerMin.apply {
            minValue = 0
            maxValue = minuteDisplayedValues.size - 1
            // The wheel shows these labels, but its value stays the index from 0 to 11.
            displayedValues = minuteDisplayedValues.toTypedArray()
            wrapSelectorWheel = true
        }

        // 設定 minute picker 初始值
        val initialMinuteIndex = ((initialMinute + (TIME_PICKER_INTERVAL / 2)) / TIME_PICKER_INTERVAL * TIME_PICKER_INTERVAL) / TIME_PICKER_INTERVAL
        // Rounds to the nearest step, then divides to get an index: 38 gives 40 and then index 8.
        // 58 gives 60 and index 12, which is clamped to 11 ("55").
        binding.numpickerMin.value = initialMinuteIndex.coerceIn(0, minuteDisplayedValues.size - 1)

    }
}
