/*
 * Shows a DatePicker in a bottom-sheet dialog with a confirm button. On confirm it passes the
 * chosen date to the listener as "year/month/day" with a 1-based month, then dismisses. The
 * content view is inflated and wired once per fragment instance and reattached each time a dialog
 * is created. A date given through setSelectDate is pushed into the picker when the dialog is
 * built, so it has to be set before the dialog is created. The sheet skips its collapsed state and
 * can be hidden.
 */
package tw.com.ralderio.onehr1.view.member;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import tw.com.ralderio.onehr1.R;

public class DateBottomSheetFragment extends BottomSheetDialogFragment {

    private View contentView;
    private BottomSheetDialog dialog;
    private BottomSheetBehavior mBehavior;
    private DatePicker mDatePicker;

    private int year;
    private int month;
    private int day;

    /**
     * Must be set through setOnDialogButtonFragmentListener before the confirm button is pressed,
     * since onClick calls it directly.
     */
    public OnDialogButtonFragmentListener onDialogButtonFragmentListener;

    interface OnDialogButtonFragmentListener {
        void onSelectDialog(String time);
    }

    private void initView() {
        mDatePicker = contentView.findViewById(R.id.picker_date);
        TextView btn = contentView.findViewById(R.id.btn_success);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int mYear = mDatePicker.getYear();
                int mMonth = mDatePicker.getMonth();
                int mDay = mDatePicker.getDayOfMonth();
                // DatePicker months start at 0, hence the +1; no zero padding is added, so month
                // index 2 and day 5 come out as "…/3/5".
                onDialogButtonFragmentListener.onSelectDialog(mYear+"/"+(mMonth+1)+"/"+mDay);
                dismiss();
            }
        });
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Inflation and initView run only on the first dialog for this fragment; later dialogs
        // reuse the same view and its click listener.
        if (contentView == null) {
            // 初始化 BottomSheet View
            contentView = View.inflate(getContext(), R.layout.content_dialog_bottom_sheet, null); // .xml檔
            initView();
        }
        // A view can have only one parent, so a content view still attached to an earlier dialog
        // is detached before it is set again.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.setContentView(contentView);
        // 获得Behavior
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        // 设置跳过折叠状态
        mBehavior.setSkipCollapsed(true);
        // 设置可以隐藏
        mBehavior.setHideable(true);

        //取得bottomsheet最外層的view，將背景變成透明
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        // A year or day of 0 counts as unset, and the picker keeps its own default. The month goes
        // to updateDate unchanged, so it is 0-based.
        if (year != 0 && day != 0) {
            mDatePicker.updateDate(year,month,day);
        }

        return dialog;
    }

    public void setOnDialogButtonFragmentListener(OnDialogButtonFragmentListener onDialogButtonFragmentListener) {
        this.onDialogButtonFragmentListener = onDialogButtonFragmentListener;
    }

    /**
     * Expects a 0-based month, as updateDate uses it unchanged.
     */
    public void setSelectDate(int year,int month,int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
