/*
 * Filter chip without a check mark: a RelativeLayout that inflates its row into itself and
 * switches between an on look (on shape, primary text) and an off look (off shape, grey text).
 * btnSwitch is the selected flag that isBtnSwitch reports, and it starts false to match the off
 * look applied at inflation. setLayoutBackground applies a third look but leaves the flag as it
 * was.
 */
package tw.com.ralderio.onehr1.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.com.ralderio.onehr1.R;

//無勾勾
public class FilterButtonNoCheckView extends RelativeLayout {

    private TextView textView;
    private RelativeLayout layout;

    private boolean btnSwitch = false;

    public FilterButtonNoCheckView(Context context) {
        super(context);
        initContext();
    }

    public FilterButtonNoCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext();
    }

    private void initContext() {
        // With this view as root, the row is attached as a child, so v is this view and the
        // lookups search the inflated children.
        View v = View.inflate(getContext(), R.layout.item_filterbutton_nocheck, this);
        layout = v.findViewById(R.id.item_filter_button);
        textView = v.findViewById(R.id.item_filter_text);
        textView.setTextColor(getResources().getColor(R.color.Grey_900_Primary));
        layout.setBackgroundResource(R.drawable.filter_button_shape_off);
    }

    public String getTextViewtext() {
        return textView.getText().toString();
    }

    public void setTextViewtext(String textViewtext) {
        textView.setText(textViewtext);
    }

    public boolean isBtnSwitch() {
        return btnSwitch;
    }

    /**
     * Stores the flag and repaints, so calling it with the current value only reapplies the same
     * look.
     */
    public void setBtnSwitch(boolean btnSwitch) {
        this.btnSwitch = btnSwitch;

        if (btnSwitch) {
            layout.setBackgroundResource(R.drawable.filter_button_shape_on);
            textView.setTextColor(getResources().getColor(R.color.primary));
        }
        else {
            layout.setBackgroundResource(R.drawable.filter_button_shape_off);
            textView.setTextColor(getResources().getColor(R.color.Grey_900_Primary));
        }

    }

    /**
     * Has the same effect as setBtnSwitch here, since this view has no tick image; it mirrors the
     * method of the same name in FilterButtonView.
     */
    public void setBtnSwitchWithoutTick(boolean btnSwitch) {
        this.btnSwitch = btnSwitch;

        if (btnSwitch) {
            layout.setBackgroundResource(R.drawable.filter_button_shape_on);
            textView.setTextColor(getResources().getColor(R.color.primary));
        }
        else {
            layout.setBackgroundResource(R.drawable.filter_button_shape_off);
            textView.setTextColor(getResources().getColor(R.color.Grey_900_Primary));
        }

    }

    /**
     * Applies the filled shape with white text without touching btnSwitch, so isBtnSwitch still
     * reports the earlier state and the next setBtnSwitch call replaces this look.
     */
    public void setLayoutBackground(){
        layout.setBackgroundResource(R.drawable.filter_button_shape);
        textView.setTextColor(getResources().getColor(R.color.white));
    }
}
