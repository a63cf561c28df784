/*
 * Text field with a left icon and, while focused and not empty, a right clear icon; tapping that
 * icon empties the text. Focus and text-change callbacks, registered on the view itself in init,
 * toggle the clear icon. The hasFoucs flag links them, so text changes only show the icon while
 * the field has focus.
 */
package tw.com.ralderio.onehr1.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import tw.com.ralderio.onehr1.R;

public class ClearEdittext extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable mClearDrawable;

    private boolean hasFoucs;

    public ClearEdittext(Context context) {
        super(context);
        init();
    }

    public ClearEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Keeps any left drawable set in XML, otherwise uses the search icon; both icons are
        // forced to 65 by 65 pixels.
        Drawable drawable = getCompoundDrawables()[0];

        if (drawable == null) {
            drawable = getResources().getDrawable(R.drawable.ic_action_searchicon);
        }

        drawable.setBounds(0, 0, 65, 65);
        setCompoundDrawables(drawable, getCompoundDrawables()[1],
                getCompoundDrawables()[2], getCompoundDrawables()[3]);
        // The clear icon is stored before it is hidden, so setClearIconVisible can put it back
        // later.
        mClearDrawable = getCompoundDrawables()[2];

        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.ic_action_searchcancel);
        }

        mClearDrawable.setBounds(0, 0, 65, 65);

        setClearIconVisible(false);

        // The view is its own focus listener; another focus listener set by a caller replaces it,
        // and the icon then stops following focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // The x range is the strip at the right edge taken by the right drawable and its
                // padding.
                boolean touchable = x > (getWidth() - getTotalPaddingRight()) && (x < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    int drawableHeight = getCompoundDrawables()[2].getBounds().height();
                    int bottom = getHeight();
                    // The band is centered vertically: for a 120 px tall view and a 65 px icon,
                    // top is 27, so taps with y from 28 to 91 clear the text.
                    int top = (bottom - drawableHeight) / 2;

                    if (y > top && y < top + drawableHeight) {
                        // Clearing fires onTextChanged, which hides the icon; the event still goes
                        // on to the superclass for normal cursor and focus handling.
                        this.setText("");
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 設置清除圖標的顯示與隱藏，調用setCompoundDrawables為EditText繪製上去文框
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 焦點改變時，依輸入內容顯示或隱藏清除圖標
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
