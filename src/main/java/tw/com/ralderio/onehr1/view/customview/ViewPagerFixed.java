/*
 * A ViewPager whose two touch entry points share one gate: while mScrollable is false both return
 * false, and otherwise both hand the event to ViewPager but turn its IllegalArgumentException into
 * false.
 */
package tw.com.ralderio.onehr1.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off (setScrollable(false)); it also swallows the
 * "pointerIndex out of range" error ViewPager throws on some multi-touch gestures.
 */
public class ViewPagerFixed extends ViewPager {
    /**
     * Starts true, so a new pager swipes like a plain ViewPager until setScrollable(false) is
     * called.
     */
    private boolean mScrollable = true;

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here as well as in onInterceptTouchEvent keeps the pager from consuming
        // a touch that reaches it directly.
        if (!mScrollable) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mScrollable) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
