/*
 * Shows a bottom sheet holding a date picker, optionally preset to a date and limited to a range,
 * and on confirm passes the chosen date to OnDialogButtonFragmentListener as year/month/day text.
 * The preset and the range are read only when the dialog is created, so their setters must be
 * called before it is shown.
 */
package tw.com.ralderio.onehr1.custom.pickertime;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import tw.com.ralderio.onehr1.databinding.ContentDialogBottomSheetBinding;

//自定義日期選擇器
public class DateBottomSheetFragment extends BottomSheetDialogFragment {

    private ContentDialogBottomSheetBinding binding;
    /**
     * Range bounds in epoch milliseconds; 0 means unset.
     */
    private Long startDate = 0L;
    private Long endDate = 0L;
    private int year, month, day;
    private OnDialogButtonFragmentListener onDialogButtonFragmentListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        binding = ContentDialogBottomSheetBinding.inflate(getLayoutInflater());
        binding.btnSuccess.setOnClickListener(view -> {
            int year = binding.pickerDate.getYear();
            // The picker's month is zero-based, so it is shifted by one. The parts are not padded,
            // so a zero-based month 2 and day 5 give ".../3/5".
            int month = binding.pickerDate.getMonth() + 1;
            int day = binding.pickerDate.getDayOfMonth();

            onDialogButtonFragmentListener.onSelectDialog(year + "/" + month + "/" + day);
            dismiss();
        });
        dialog.setContentView(binding.getRoot());
        // The content's parent is the sheet container, which exists only after setContentView.
        View thisActivity = (View) binding.getRoot().getParent();

        BottomSheetBehavior mBehavior = BottomSheetBehavior.from(thisActivity);
        mBehavior.setSkipCollapsed(true);
        mBehavior.setHideable(true);
        thisActivity.setBackgroundColor(Color.TRANSPARENT);

        // updateDate takes a zero-based month, so the month from setSelectDate is used as given.
        // A year or day of 0 leaves the picker on its default date.
        if (year != 0 && day != 0)
            binding.pickerDate.updateDate(year, month, day);

        // The bounds are applied only when both are set.
        if (endDate > 0 && startDate > 0) {
            binding.pickerDate.setMaxDate(endDate);
            binding.pickerDate.setMinDate(startDate);
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone.
        binding = null;
    }

    /**
     * Takes epoch milliseconds, as the date picker's limits use.
     */
    public void setLimitDate(Long startDate, Long endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setOnDialogButtonFragmentListener(OnDialogButtonFragmentListener onDialogButtonFragmentListener) {
        this.onDialogButtonFragmentListener = onDialogButtonFragmentListener;
    }

    public void setSelectDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * 確認日期
     */
    public interface OnDialogButtonFragmentListener {
        public void onSelectDialog(String date);
    }
}
