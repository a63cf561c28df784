/*
 * Slides the last child sideways over the first so a row can be swiped open. ViewDragHelper drives
 * drags and settle animations. Every position change goes through dispatchPosition, which stores
 * the slide, reports the fraction and flips the opened flag for both listeners. onLayout reapplies
 * the stored slide after each layout pass, and computeScroll keeps settle animations going frame
 * by frame.
 */
package tw.com.ralderio.onehr1.utils.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * List row that slides open sideways. The last child is the front (main) view; the first child
 * is the view behind it (the action buttons), aligned as its layout params say. Dragging the
 * front view to the left by up to the width of the view behind reveals it; letting go past half
 * way (or flinging left) opens, otherwise it closes.
 */
public class SwipeRevealLayout extends FrameLayout {

    /**
     * onSlide receives the fraction revealed, from 0 to 1, and is called only when that fraction
     * changes.
     */
    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    /** ViewBinderHelper's hook, kept apart from the caller's SwipeListener. */
    interface StateListener {
        void onStateChanged(SwipeRevealLayout view, boolean opened);
    }

    /**
     * Converted to pixels in onViewReleased, so on a density-3 screen the threshold is 900 px per
     * second.
     */
    private static final int MIN_FLING_VELOCITY = 300; // dp per second

    private final ViewDragHelper mDragHelper;
    private SwipeListener mSwipeListener;
    private StateListener mStateListener;
    /**
     * Set only on reaching fully open and cleared only on returning fully to 0, so a partial slide
     * keeps the previous state.
     */
    private boolean mOpened = false;
    /**
     * Left offset of the front view: 0 when closed, down to minus the reveal width when open.
     */
    private int mMainLeft = 0;
    private float mLastOffset = 0f;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setSwipeListener(SwipeListener listener) {
        mSwipeListener = listener;
    }

    void setStateListener(StateListener listener) {
        mStateListener = listener;
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void open(boolean animation) {
        // A negative left moves the front view left by the back view's width, uncovering it.
        moveTo(-revealWidth(), animation);
    }

    public void close(boolean animation) {
        moveTo(0, animation);
    }

    private View mainView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    /**
     * With fewer than two children this is 0, which also stops tryCaptureView from allowing a
     * drag.
     */
    private int revealWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    private void moveTo(int left, boolean animation) {
        View main = mainView();
        if (main == null) {
            return;
        }
        // An unlaid view has no position to animate from, so it jumps straight to the target.
        if (animation && isLaidOut()) {
            // smoothSlideViewTo returns true while motion remains; the invalidation leads to
            // computeScroll, which continues it.
            if (mDragHelper.smoothSlideViewTo(main, left, main.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            // Shifts by the difference from the current left, then notifies listeners just as a
            // drag would.
            main.offsetLeftAndRight(left - main.getLeft());
            mMainLeft = left;
            dispatchPosition(left);
        }
    }

    private void dispatchPosition(int left) {
        mMainLeft = left;
        int width = revealWidth();
        // With a 200 px back view, left -50 gives 0.25 and left -200 gives 1; values outside the
        // range are clamped.
        float offset = width == 0 ? 0f : Math.min(1f, Math.max(0f, -left / (float) width));
        if (offset != mLastOffset && mSwipeListener != null) {
            mSwipeListener.onSlide(this, offset);
        }
        mLastOffset = offset;
        if (offset >= 1f && !mOpened && width > 0) {
            mOpened = true;
            if (mSwipeListener != null) mSwipeListener.onOpened(this);
            if (mStateListener != null) mStateListener.onStateChanged(this, true);
        } else if (offset <= 0f && mOpened) {
            mOpened = false;
            if (mSwipeListener != null) mSwipeListener.onClosed(this);
            if (mStateListener != null) mStateListener.onStateChanged(this, false);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View main = mainView();
        if (main != null) {
            // keep the slide across layout passes (open rows stay open)
            int target = mOpened ? -revealWidth() : Math.max(-revealWidth(), Math.min(0, mMainLeft));
            // A partial slide is clamped to the current range, so left -150 with a back view now
            // 100 px wide becomes -100.
            main.offsetLeftAndRight(target - main.getLeft());
            mMainLeft = target;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The drag helper takes the gesture once it turns into a horizontal drag; until then,
        // children get the touches.
        return mDragHelper.shouldInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to the drag helper.
        return true;
    }

    @Override
    public void computeScroll() {
        // Runs once per frame while a settle animation is moving and stops reposting when it ends.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the front view can be grabbed, and only when there is a view behind it.
            return child == mainView() && revealWidth() > 0;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if (getParent() != null) {
                // Once a drag is under way, an enclosing scrolling parent is kept from taking over
                // the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // With a 200 px back view, a left of 30 becomes 0 and a left of -260 becomes -200.
            return Math.max(-revealWidth(), Math.min(0, left));
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A non-zero range lets ViewDragHelper treat horizontal movement past the touch slop
            // as a drag.
            return revealWidth();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // Fires for both finger drags and settle animations, so listeners see every step.
            dispatchPosition(left);
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            float minFling = MIN_FLING_VELOCITY * getResources().getDisplayMetrics().density;
            boolean open;
            if (xvel < -minFling) {
                open = true;
            } else if (xvel > minFling) {
                open = false;
            } else {
                // Below fling speed, the row opens when more than half is uncovered: with 200 px,
                // a release at -120 opens and one at -90 closes.
                open = -releasedChild.getLeft() > revealWidth() / 2;
            }
            // The settle animation is continued by computeScroll and ends at exactly 0 or minus
            // the reveal width.
            if (mDragHelper.settleCapturedViewAt(open ? -revealWidth() : 0, releasedChild.getTop())) {
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }
        }
    }
}
