/*
 * Toggle row with two looks. Off is the item background with primary text, and on is a flat
 * primary fill with white text. btnSwitch starts false to match the off look set at inflation, and
 * isBtnSwitch reports it. setLayoutBackground applies the filter shape with white text and leaves
 * the flag unchanged.
 */
package tw.com.ralderio.onehr1.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.com.ralderio.onehr1.R;

public class SearchButtonGradeup extends RelativeLayout {

    private TextView textView;
    private RelativeLayout layout;

    private boolean btnSwitch = false;

    public SearchButtonGradeup(Context context) {
        super(context);
        initContext();
    }

    public SearchButtonGradeup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext();
    }

    private void initContext() {
        // With this view as root, the row becomes a child, and the lookups search it.
        View v = View.inflate(getContext(), R.layout.item_search_gradeup, this);
        layout = v.findViewById(R.id.item_searchgradeup);
        textView = v.findViewById(R.id.title_search_gradeup);
        textView.setTextColor(getResources().getColor(R.color.primary));
        layout.setBackgroundResource(R.drawable.bg_gradeup_item);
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

    public void setBtnSwitch(boolean btnSwitch) {
        this.btnSwitch = btnSwitch;

        if (btnSwitch) {
            // A colour resource as background gives a flat rectangular fill without the item
            // shape.
            layout.setBackgroundResource(R.color.primary);
            textView.setTextColor(getResources().getColor(R.color.white));
        }
        else {
            layout.setBackgroundResource(R.drawable.bg_gradeup_item);
            textView.setTextColor(getResources().getColor(R.color.primary));
        }

    }

    /**
     * The flag is not changed here, so isBtnSwitch keeps its earlier value and the next
     * setBtnSwitch call replaces this look.
     */
    public void setLayoutBackground(){
        layout.setBackgroundResource(R.drawable.filter_button_shape);
        textView.setTextColor(getResources().getColor(R.color.white));
    }
}
