/*
 * Callers set the range, the initial year and the listener before the sheet is shown, and
 * onCreateView copies them into the NumberPicker once. The confirm button passes the picker's
 * value to the listener and then dismisses the sheet. Closing the sheet any other way calls
 * nothing.
 */
package tw.com.ralderio.onehr1.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tw.com.ralderio.onehr1.databinding.ContentDialogNumberBottomSheetBinding
import java.util.Calendar

/**
 * Bottom sheet with a year wheel between setRange's bounds (default: 50 years back to this year).
 * The confirm button hands the chosen year to the listener and closes the sheet.
 */
class YearBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * These defaults are computed when the fragment is constructed: if the current year is Y, the
     * range is Y-50..Y.
     */
    private var minValue = Calendar.getInstance().get(Calendar.YEAR) - 50
    private var maxValue = Calendar.getInstance().get(Calendar.YEAR)
    private var selectNumber: Int? = null
    private var listener: ((Int) -> Unit)? = null

    fun setSelectNumber(number: Int) {
        selectNumber = number
    }

    fun setRange(min: Int, max: Int) {
        // Swapped bounds are accepted; for example, setRange(30, 10) gives 10..30.
        minValue = minOf(min, max)
        maxValue = maxOf(min, max)
    }

    fun setOnDialogButtonFragmentListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ContentDialogNumberBottomSheetBinding.inflate(inflater, container, false)
        binding.pickerNumber.apply {
            // The this@ labels select the fragment's fields, because inside apply the names
            // minValue and maxValue refer to the picker's own properties.
            minValue = this@YearBottomSheetFragment.minValue
            maxValue = this@YearBottomSheetFragment.maxValue
            wrapSelectorWheel = false
            // Blocking descendant focus keeps the picker's text field from taking focus and
            // opening the keyboard.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            // With no selection, the newest year in the range is shown. A selection outside the
            // range is clamped; for example, 10 in a range of 20..30 becomes 20.
            value = (selectNumber ?: this@YearBottomSheetFragment.maxValue)
                .coerceIn(this@YearBottomSheetFragment.minValue, this@YearBottomSheetFragment.maxValue)
        }
        binding.btnSuccess.setOnClickListener {
            listener?.invoke(binding.pickerNumber.value)
            dismiss()
        }
        return binding.root
    }
}
