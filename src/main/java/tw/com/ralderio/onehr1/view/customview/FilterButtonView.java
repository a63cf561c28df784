/*
 * Filter chip with a check mark: it inflates its row into itself and switches between on and off
 * looks, and btnSwitch records the state that isBtnSwitch returns. setBtnSwitch also shows or
 * hides the tick. setBtnSwitchWithoutTick changes only the background and text colour.
 */
package tw.com.ralderio.onehr1.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.com.ralderio.onehr1.R;

public class FilterButtonView extends RelativeLayout {

    private TextView textView;
    /**
     * Tick image, tinted primary at inflation; initContext never sets its visibility, so before
     * the first setBtnSwitch call it is whatever the layout file gives.
     */
    private ImageView imageView;
    private RelativeLayout layout;

    private boolean btnSwitch = false;

    public FilterButtonView(Context context) {
        super(context);
        initContext();
    }

    public FilterButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext();
    }

    private void initContext() {
        // With this view as root, the row is attached as a child, and the lookups search those
        // children.
        View v = View.inflate(getContext(), R.layout.item_filterbutton, this);
        layout = v.findViewById(R.id.item_filter_button);
        textView = v.findViewById(R.id.item_filter_text);
        imageView = v.findViewById(R.id.item_filter_check);
        imageView.setColorFilter(getResources().getColor(R.color.primary));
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

    //勾勾
    public void setBtnSwitch(boolean btnSwitch) {
        // On shows the tick. Off uses GONE, so the tick gives up its space in the layout and does
        // not merely turn invisible.
        this.btnSwitch = btnSwitch;

        if (btnSwitch) {
            layout.setBackgroundResource(R.drawable.filter_button_shape_on);
            textView.setTextColor(getResources().getColor(R.color.primary));
            imageView.setVisibility(VISIBLE);
        }
        else {
            layout.setBackgroundResource(R.drawable.filter_button_shape_off);
            textView.setTextColor(getResources().getColor(R.color.Grey_900_Primary));
            imageView.setVisibility(GONE);
        }

    }

    /**
     * Changes the flag and colours but not the tick, so a tick shown by an earlier
     * setBtnSwitch(true) stays visible after setBtnSwitchWithoutTick(false).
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

}
