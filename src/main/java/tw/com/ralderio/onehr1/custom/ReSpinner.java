/*
 * Spinner that also reports reselecting the already-selected position to its
 * OnItemSelectedListener, and keeps a flag marking that its drop-down was opened by a click.
 */
package tw.com.ralderio.onehr1.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class ReSpinner extends AppCompatSpinner {

    /**
     * True from the first click until a caller sets it back.
     */
    private boolean isDropDownMenuShown = false;

    public ReSpinner(Context context) {
        super(context);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // Compared before super applies the new selection, since the comparison has to be against
        // the old one.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected && getOnItemSelectedListener() != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    public ReSpinner(Context context, int mode) {
        super(context, mode);
    }

    @Override
    public void setSelection(int position) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected && getOnItemSelectedListener() != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }


    public ReSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isDropDownMenuShown() {
        return isDropDownMenuShown;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public boolean performClick() {
        // Set on every click; nothing in this class clears it, so callers reset it through
        // setDropDownMenuShown.
        isDropDownMenuShown = true;
        return super.performClick();
    }

    public void setDropDownMenuShown(boolean dropDownMenuShown) {
        isDropDownMenuShown = dropDownMenuShown;
    }
}
