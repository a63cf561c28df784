/*
 * Compound button built from an inflated layout, with a RelativeLayout background holding a
 * TextView label. setSelect switches between a filled, primary-tinted look with white text and the
 * normal grey look, and records the state in isSelect. setClickable toggles whether the inner
 * layout can be clicked and applies its own background and text colour.
 */
package tw.com.ralderio.onehr1.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.com.ralderio.onehr1.R;

public class CustomButton extends RelativeLayout{

    private TextView button;
    private RelativeLayout layout;
    private boolean isSelect = false;

    public CustomButton(Context context) {
        super(context);
        setupView();
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        View.inflate(getContext(), R.layout.button, this);

        layout = findViewById(R.id.relative);
        button = findViewById(R.id.button_text);
        // Starts in the unselected text colour, the same one setSelect(false) applies.
        button.setTextColor(getContext().getResources().getColor(R.color.Grey_600_Secondary));
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        if (select) {

            ColorStateList colorStateList = ColorStateList.valueOf(getContext().getResources().getColor(R.color.primary));
            layout.setBackgroundResource(R.drawable.btn_clicked_red);
            // The tint recolours the red drawable with the primary colour.
            layout.setBackgroundTintList(colorStateList);
            button.setTextColor(getContext().getResources().getColor(R.color.white));   // readable on the primary fill
            isSelect = true;

        } else {

            layout.setBackgroundResource(R.drawable.background_normal_button);
            // Clearing the tint stops the primary colour from the selected state carrying over to
            // the normal drawable.
            layout.setBackgroundTintList(null);
            button.setTextColor(getContext().getResources().getColor(R.color.Grey_600_Secondary));
            isSelect = false;

        }
    }

    public void setText(String str) {
        button.setText(str);
    }

    public String getText(){
        return button.getText().toString();
    }

    @Override
    public void setClickable(boolean clickable) {
        // Only the inner layout's clickability changes, and the RelativeLayout's own flag stays as
        // it was, since super is not called. Both branches also replace the background that
        // setSelect set.
        if (clickable) {
            layout.setClickable(true);
            layout.setBackgroundResource(R.drawable.background_normal_button);
            button.setTextColor(getContext().getResources().getColor(R.color.Grey_400_Tertiary));
        } else {
            layout.setClickable(false);
            layout.setBackgroundResource(R.drawable.background_disable);
            button.setTextColor(getContext().getResources().getColor(R.color.Grey_600_Secondary));
        }
    }
}
