/*
 * A tab view of a title and a divider underline; setItemPressed shows the underline and colours
 * the title with the given colours, falling back to black for pressed and gray for unpressed.
 */
package com.lorderel.CustomLib.view.CustomBottomSheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorderel.CustomLib.R;

public class CustomTab extends RelativeLayout {

    private TextView tabTitle;
    private View divider;
    private Integer titleColor;
    private Integer noPressedColor;

    public CustomTab(Context context) {
        super(context);
        initView();
    }

    /**
     * Null colours choose the black and gray fallbacks in setItemPressed.
     */
    public CustomTab(Context context, Integer nowTabColor, Integer notNowTabColor) {
        super(context);
        this.titleColor = nowTabColor;
        this.noPressedColor = notNowTabColor;
        initView();
    }

    public CustomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.custom_tab_layout, this);
        tabTitle = view.findViewById(R.id.tab_title);
        divider = view.findViewById(R.id.divider);
    }

    public void setDividerColor(int color){
        divider.setBackgroundColor(color);
    }

    public void setItemPressed(boolean isPressed) {
        divider.setVisibility(isPressed?VISIBLE:INVISIBLE);
        // Custom colours apply only when both are given; one alone is ignored.
        if (titleColor != null && noPressedColor != null) {
            tabTitle.setTextColor(isPressed ? titleColor : noPressedColor);
        } else {
            tabTitle.setTextColor(isPressed ? getResources().getColor(R.color.black) : getResources().getColor(R.color.gray));
        }
    }

    public void setTabTitle(String title) {
        tabTitle.setText(title);
        // Resets the colour to black each time, so callers set any custom colour afterwards.
        tabTitle.setTextColor(getResources().getColor(R.color.black));
    }

    public void setTextColor(int titleColor) {
        tabTitle.setTextColor(titleColor);
    }
}
