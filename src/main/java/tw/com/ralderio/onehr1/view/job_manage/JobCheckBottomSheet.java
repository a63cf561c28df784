/*
 * A bottom-sheet confirmation with a title, an HTML description, an optional checkbox and two
 * buttons, whose texts and checkbox visibility depend on type. Callers set the listeners, type and
 * checkbox title before the sheet is first shown. initView reads them only once, when
 * onCreateDialog first inflates the view. The inflated view is kept and moved into each new
 * dialog, which is forced fully expanded. Only a cancel, not every dismissal, notifies the
 * DismissListener.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import tw.com.ralderio.onehr1.R;

public class JobCheckBottomSheet extends BottomSheetDialogFragment {
    /**
     * Public so callers can read the checkbox state. It stays null until onCreateDialog has
     * inflated the view.
     */
    public CheckBox item_check;
    private DismissListener dismissListener;
    private BottomSheetDialog dialog;
    private BottomSheetBehavior mBehavior;

    private Button leftBtn, rightBtn;
    private TextView tvTitle, tvDescription;
    protected String title;
    private View.OnClickListener leftClickListener, rightClickListener;
    private View v, layoutCheckBox;
    /**
     * Values 1, 2 and 3 select their own wording. 0 and any other value fall to the default case,
     * which uses the send-mail wording and hides the checkbox.
     */
    private int type = 0;
    protected String checkboxTitle = "";

    protected void initView() {
        tvTitle = v.findViewById(R.id.jobchecktitle);
        rightBtn = v.findViewById(R.id.rightBtn);
        rightBtn.setOnClickListener(rightClickListener);
        leftBtn = v.findViewById(R.id.leftBtn);
        leftBtn.setOnClickListener(leftClickListener);
        layoutCheckBox = v.findViewById(R.id.layout_checkbox);
        item_check = v.findViewById(R.id.skip);
        // An empty title leaves the checkbox text from the layout unchanged.
        if (!checkboxTitle.isEmpty()) {
            item_check.setText(checkboxTitle);
        }
        tvDescription = v.findViewById(R.id.description);
        // The description string resource is parsed as HTML, so any markup in it is rendered
        // rather than shown as text.
        tvDescription.setText(Html.fromHtml(getContext().getString(R.string.jobmanager_tip)));
        // Cases 2 and 3 differ only in whether the checkbox row is visible. Case 1 shows it with
        // the open-job wording.
        switch (type) {
            default:
                tvTitle.setText(getActivity().getString(R.string.sendcheckmail));
                layoutCheckBox.setVisibility(View.GONE);
                leftBtn.setText(getActivity().getText(R.string.nosend));
                rightBtn.setText(getActivity().getText(R.string.send));
                break;
            case 1:
                tvTitle.setText(getActivity().getString(R.string.check_openjob));
                layoutCheckBox.setVisibility(View.VISIBLE);
                leftBtn.setText(getActivity().getText(R.string.alwaysclose));
                rightBtn.setText(getActivity().getText(R.string.openjob));
                break;
            case 2:
                tvTitle.setText(getActivity().getString(R.string.checkopenjob));
                layoutCheckBox.setVisibility(View.VISIBLE);
                leftBtn.setText(getActivity().getText(R.string.cancel));
                rightBtn.setText(getActivity().getText(R.string.check_confirm));
                break;
            case 3:
                tvTitle.setText(getActivity().getString(R.string.checkopenjob));
                layoutCheckBox.setVisibility(View.GONE);
                leftBtn.setText(getActivity().getText(R.string.cancel));
                rightBtn.setText(getActivity().getText(R.string.check_confirm));
                break;
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // onCancel fires for back presses, outside taps and cancel(), but not for a plain
        // dismiss(), so a dismiss() call never reaches the listener.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The view is inflated and initView runs only on the first creation. Setters called
        // afterwards do not change the buttons or texts already built.
        if (v == null) {
            v = View.inflate(getContext(), R.layout.view_jobcheckbottomsheet, null);
            initView();
        }

        // A reused view may still be attached to the previous sheet container.
        if (v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        // setContentView places v inside the sheet container. BottomSheetBehavior.from on the next
        // line needs that container as v's parent, so this order is required.
        dialog.setContentView(v);
        mBehavior = BottomSheetBehavior.from((View) v.getParent());

        // Collapsing is skipped and the sheet opens expanded, with a very large peek height.
        // Together these keep it from resting half open, while hideable still lets the user drag
        // it away.
        mBehavior.setSkipCollapsed(true);
        mBehavior.setHideable(true);
        mBehavior.setPeekHeight(3000);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        ((View) v.getParent()).setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }

    public void setCheckboxTitle(String title) {
        checkboxTitle = title;
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        leftClickListener = listener;
    }

    public void setRightClickListener(View.OnClickListener listener) {
        rightClickListener = listener;
    }

    public void setType(int i) {
        type = i;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
