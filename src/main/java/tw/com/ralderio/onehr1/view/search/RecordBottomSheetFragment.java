/*
 * Shows the text given to setRecord in a scrollable view inside a bottom-sheet dialog that has a
 * close button. onCreateDialog inflates the layout only once and fills it through initView. It
 * then attaches the same view to each new dialog and makes the sheet open fully expanded. initView
 * copies the text only when the layout is first inflated, so setRecord must be called before the
 * dialog is first created.
 */
package tw.com.ralderio.onehr1.view.search;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import tw.com.ralderio.onehr1.R;

public class RecordBottomSheetFragment extends BottomSheetDialogFragment {

    private BottomSheetBehavior mBehavior;
    private BottomSheetDialog dialog;
    /**
     * Kept across dialog re-creations, so the inflated layout and its text are built only once per
     * fragment instance.
     */
    private View contentView;

    /**
     * Defaults to an empty string, so the text view shows nothing rather than receiving null when
     * setRecord is never called.
     */
    private String record = "";

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    private void initView(){
        // Reads the current value of record once; changing record later does not update an already
        // inflated view.
        TextView tvRecord = (TextView) contentView.findViewById(R.id.tv_all_record);
        tvRecord.setText(record);
        // 可以滾動
        tvRecord.setMovementMethod(new ScrollingMovementMethod());
        // 關閉按鈕
        TextView btnClose = (TextView) contentView.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        if (contentView == null) {
            contentView = View.inflate(getContext(), R.layout.bottom_search_record_all_condition, null);
            initView();
        }
        // A view can have only one parent, and a retained contentView may still be attached to the
        // previous dialog's container, so it is detached before setContentView.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.setContentView(contentView);
        // After setContentView, the parent of contentView is the sheet container that carries the
        // BottomSheetBehavior, so the behavior is looked up from the parent.
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        // Skipping the collapsed state, using a very large peek height and requesting
        // STATE_EXPANDED together make the sheet open at full height. Dragging it down hides it
        // instead of stopping halfway.
        mBehavior.setSkipCollapsed(true);
        mBehavior.setHideable(true);
        mBehavior.setPeekHeight(3000);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }

}
