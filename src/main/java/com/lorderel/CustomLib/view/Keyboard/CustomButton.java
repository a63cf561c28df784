package com.lorderel.CustomLib.view.Keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.R;

/**
 * Custom key of KeyboardLayout (buttonCustom_1..7): a text key whose background colour or image
 * the picker sets.
 */
public class CustomButton extends AppCompatButton {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Background image (a drawable resource). */
    public void setBackground(int resId) {
        setBackgroundResource(resId);
    }

    /** Background colour, given as a colour resource or as a colour value. */
    public void setButtonBackgroundColor(int color) {
        try {
            setBackgroundColor(ContextCompat.getColor(getContext(), color));
        } catch (Resources.NotFoundException e) {
            setBackgroundColor(color);
        }
    }

    public void setButtonBackGroundDefaultColor() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.button_color));
    }
}
