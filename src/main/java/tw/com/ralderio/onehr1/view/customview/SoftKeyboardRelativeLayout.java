/*
 * Watches every global layout pass while attached and compares the window's visible frame with the
 * root view's height to decide whether the soft keyboard is open. Listeners are called only when
 * that decision changes, so repeated layouts with the keyboard open send one show call. The layout
 * listener is added in onAttachedToWindow and removed in onDetachedFromWindow, so no calls are
 * made while detached.
 */
package tw.com.ralderio.onehr1.view.customview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * RelativeLayout that tells its listeners when the soft keyboard opens or closes. The keyboard
 * counts as open while the visible part of the window is more than a quarter shorter than the
 * root view.
 */
public class SoftKeyboardRelativeLayout extends RelativeLayout {

    public interface OnSoftKeyboardListener {
        void onSoftKeyboardShow();

        void onSoftKeyboardHide();
    }

    private final List<OnSoftKeyboardListener> mListeners = new ArrayList<>();
    /**
     * Starts as hidden, so a first layout without a keyboard sends nothing.
     */
    private boolean mKeyboardShown = false;

    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            getWindowVisibleDisplayFrame(visible);
            int rootHeight = getRootView().getHeight();
            // Before the root has been laid out its height is 0 and nothing can be judged.
            if (rootHeight == 0) {
                return;
            }
            // With a root of 2000 px the threshold is 500: a visible height of 1400 leaves 600 and
            // counts as shown, 1600 leaves 400 and counts as hidden.
            boolean shown = rootHeight - visible.height() > rootHeight / 4;
            if (shown != mKeyboardShown) {
                mKeyboardShown = shown;
                // Iterates over a copy, so a listener that adds another listener during the call
                // does not break the loop.
                for (OnSoftKeyboardListener listener : new ArrayList<>(mListeners)) {
                    if (shown) {
                        listener.onSoftKeyboardShow();
                    } else {
                        listener.onSoftKeyboardHide();
                    }
                }
            }
        }
    };

    public SoftKeyboardRelativeLayout(Context context) {
        super(context);
    }

    public SoftKeyboardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftKeyboardRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSoftKeyboardListener(OnSoftKeyboardListener listener) {
        // A listener already registered is not added twice, so it is never called twice per
        // change.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        super.onDetachedFromWindow();
    }
}
