/*
 * Draws a horizontal bar of mtickCount ticks with two draggable thumbs and a line joining them,
 * and reports the tick index under each thumb. onSizeChanged builds the bar, thumbs and line from
 * the view size, so drawing and touch handling need it to have run first. A touch presses one
 * thumb, moves drag it while keeping it from passing the other thumb, indices are recomputed from
 * positions with the listener told of changes, and release snaps the thumb to the nearest tick.
 * The setters change indices, colors or images and rebuild the thumbs through createThumbs.
 */
package com.lorderel.CustomLib.view.RangeBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.R;

public class RangeBar extends View{

    private static final int DEFAULT_THUMB_IMAGE_NORMAL = R.drawable.seek_thumb_normal;
    private static final int DEFAULT_THUMB_IMAGE_PRESSED = R.drawable.seek_thumb_pressed;

    private Bar mBar;
    private float mY;
    private Thumb mLeftThumb;
    private Thumb mRightThumb;
    private ConnectingLine mConnectingLine;
    private float mLeftX;
    private  float barlength;
    private float oldx;

    private OnRangeBarChangeListener mListener;
    private float mRightX;
    private int mDefaultWidth = 500;
    private int mDefaultHeight = 300;
    private int mConnectingLineColor = Color.argb(170, 104, 0, 0);
    private int mThumbColorNormal = Color.argb(170, 104, 0, 0);
    private int mThumbColorPressed = Color.argb(255, 104, 0, 0);
    private int mThumbImageNormal = DEFAULT_THUMB_IMAGE_NORMAL;
    private int mThumbImagePressed = DEFAULT_THUMB_IMAGE_PRESSED;
    private int mtickCount = 10;
    private int mLeftIndex = 0;
    /**
     * Computed from mtickCount when the object is built, so it starts at 9; setTickCount resets
     * both indices to the new full range.
     */
    private int mRightIndex = mtickCount-1;
    private boolean mUseBitmap = true;

    /**
     * NO_ERROR and ERROR_OUTOFRANGE equal the 1 and 0 that setThumbIndices returns.
     */
    public static int NO_ERROR = 1;
    public static int  ERROR_OUTOFRANGE = 0;
    public interface OnRangeBarChangeListener{
        public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex);
    }

    public RangeBar(Context context) {
        super(context);
    }

    public RangeBar(Context context, @Nullable AttributeSet attrs){
        super(context,attrs);
    }

    public RangeBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilds both thumbs, so they come back unpressed with the current colors and images, and
     * places each at index/(tickCount-1) of the bar length past the left margin. Example: width
     * 500, thumb half width 20, 10 ticks, index 3 gives 20 + 3/9*460 ≈ 173.3. The locals mLeftX
     * and barlength shadow the fields, which stay unchanged, and mBar is not rebuilt.
     */
    private void createThumbs(){
        Context ctx = getContext();
        float y = getYPos();
        mLeftThumb = new Thumb(ctx, y,
                mThumbColorNormal, mThumbColorPressed, mUseBitmap, mThumbImageNormal, mThumbImagePressed);
        mRightThumb = new Thumb(ctx, y,
                mThumbColorNormal, mThumbColorPressed, mUseBitmap, mThumbImageNormal, mThumbImagePressed);
        float mLeftX = getMarginLeft();
        float barlength = getBarLength();
        mLeftThumb.setX(mLeftX + ((float) mLeftIndex /(mtickCount-1))*(barlength));
        mRightThumb.setX(mLeftX+((float) mRightIndex /(mtickCount-1))*(barlength));
        invalidate();
    }

    /**
     * Width minus one thumb half width on each side; with no thumb yet the margin is 0 and the
     * whole width is used.
     */
    private float getBarLength() {
        float barlength = getWidth() - 2*getMarginLeft();
        return barlength;
    }

    private float getMarginLeft() {
        float margin = 0;
        if (mLeftThumb != null){
            margin = mLeftThumb.getHalfWidth();
        }
        return margin;
    }

    private float getYPos() {
        return getHeight() / 2.0f;
    }

    /**
     * Both indices must lie in 0..mtickCount-1; nothing here requires left to be at most right.
     */
    private boolean indexOutOfRange(int leftThumbIndex, int rightThumbIndex) {
        boolean out = (
                leftThumbIndex < 0 || leftThumbIndex >= mtickCount ||
                        rightThumbIndex < 0 || rightThumbIndex >= mtickCount);
        return out;
    }

    /**
     * An x beyond either bar end is ignored rather than clamped, so a fast drag past the end
     * leaves the thumb at its last accepted position.
     */
    private void moveThumb(Thumb thumb, float x){
        boolean withinBounds = !(x < mBar.getLeftX() || x > mBar.getRightX());
        if (withinBounds){
            thumb.setX(x);
            invalidate();
        }
    }

    /**
     * When the thumbs sit at different x, presses the one whose target zone holds the touch,
     * checking the left thumb first; when they overlap neither is pressed here. oldx records the
     * down point for onActionMove.
     */
    private void onActionDown(float x, float y) {
        // when both thumbs overlap, the thumb is picked by the move direction
        if (mLeftThumb.getX() != mRightThumb.getX()) {
            if (!mLeftThumb.isPressed() && mLeftThumb.isInTargetZone(x, y)) {
                pressThumb(mLeftThumb);
            } else if (!mLeftThumb.isPressed() && mRightThumb.isInTargetZone(x, y)) {
                pressThumb(mRightThumb);
            }
        }
        oldx = x;
    }


    /**
     * With the thumbs overlapping and none pressed, motion right of oldx presses the right thumb
     * and motion left presses the left one; equal x presses neither. oldx is only set on down, so
     * the direction is judged against the first touch point.
     */
    private void onActionMove(float x) {
        if (!mLeftThumb.isPressed() && !mRightThumb.isPressed()) {
                if (mLeftThumb.getX() == mRightThumb.getX()) {

                    if (x > oldx) {
                        releaseThumb(mLeftThumb);
                        pressThumb(mRightThumb);
                    }else if (x < oldx){
                        releaseThumb(mRightThumb);
                        pressThumb(mLeftThumb);
                    }
            }
        }

        if (mLeftThumb.isPressed()) {
            // The left thumb follows x but is held at the right thumb's x once x passes it; the
            // right thumb is held at the left thumb's x the same way.
            if (x <= mRightThumb.getX()) {
                    moveThumb(mLeftThumb, x);
            } else if (x > mRightThumb.getX()) {
                moveThumb(mLeftThumb, mRightThumb.getX());
            }
        } else if (mRightThumb.isPressed()) {
            if (x >= mLeftThumb.getX()) {
                    moveThumb(mRightThumb, x);
            } else if (x < mLeftThumb.getX()) {
                moveThumb(mRightThumb, mLeftThumb.getX());
            }
        }
        // Indices come from the thumbs' current positions on every move, even with no thumb
        // pressed, and the listener fires only when at least one differs from the stored value.
        int leftIndex = mBar.getNearestTickIndex(mLeftThumb);
        int rightIndex = mBar.getNearestTickIndex(mRightThumb);
        if (leftIndex != mLeftIndex || rightIndex != mRightIndex) {
            mLeftIndex = leftIndex;
            mRightIndex = rightIndex;
            if (mListener != null) {
                mListener.onIndexChangeListener(this, leftIndex, rightIndex);
            }
        }
    }


    /**
     * Releasing snaps the pressed thumb to its nearest tick; only one thumb is released, the left
     * checked first.
     */
    private void onActionUp(float x, float y) {
        if (mLeftThumb.isPressed()) {
                releaseThumb(mLeftThumb);
        } else if (mRightThumb.isPressed()) {
                releaseThumb(mRightThumb);
        }
    }

    private void pressThumb(Thumb thumb){
        thumb.press();
        invalidate();
    }

    private void releaseThumb(Thumb thumb){
        float nearestTickCoordinate = mBar.getNearestTickCoordinate(thumb);
        thumb.setX(nearestTickCoordinate);
        thumb.release();
        invalidate();
    }

    /**
     * The connecting line is drawn last, so it lies on top of both thumbs.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mBar.draw(canvas);
        mLeftThumb.draw(canvas);
        mRightThumb.draw(canvas);
        mConnectingLine.draw(canvas, mLeftThumb, mRightThumb);
    }

    /**
     * Width uses the given size for AT_MOST and EXACTLY and 500 only when unspecified; height is
     * capped at 300 under AT_MOST, so an AT_MOST limit of 800 gives 300 and one of 200 gives 200.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int resultWidth = 0;
        int resultHeight = 0;

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        switch (modeWidth) {
            case MeasureSpec.UNSPECIFIED:
                resultWidth = mDefaultWidth;
                break;

            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                resultWidth = sizeWidth;
                break;
        }

        switch (modeHeight) {
            case MeasureSpec.UNSPECIFIED:
                resultHeight = mDefaultHeight;
                break;

            case MeasureSpec.AT_MOST:
                resultHeight = Math.min(mDefaultHeight, sizeHeight);
                break;

            case MeasureSpec.EXACTLY:
                resultHeight = sizeHeight;
                break;
        }
        setMeasuredDimension(resultWidth, resultHeight);
    }

    /**
     * Rebuilds the thumbs, bar and connecting line at half the height and places the thumbs from
     * the stored indices, so indices set before layout take effect here. The bar runs from one
     * thumb half width to width minus that half width, so a thumb centered on either end still
     * fits in the view.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mY = (float) (h / 2.0);
        mLeftThumb = new Thumb(getContext(), mY,
                mThumbColorNormal, mThumbColorPressed, mUseBitmap, mThumbImageNormal, mThumbImagePressed);
        mRightThumb = new Thumb(getContext(), mY,
                mThumbColorNormal, mThumbColorPressed, mUseBitmap, mThumbImageNormal, mThumbImagePressed);

        barlength = w - (2* mLeftThumb.getHalfWidth());
        mLeftX = mLeftThumb.getHalfWidth();
        mRightX = barlength+ mLeftX;
        mBar = new Bar(getContext(), mLeftX, mY,
                barlength, mtickCount, 24.0f, 2);
        // init thumb  position
        mLeftThumb.setX( mLeftThumb.getHalfWidth() + (mLeftIndex /((float)(mtickCount-1)))*(barlength));
        mRightThumb.setX( mRightThumb.getHalfWidth() + (mRightIndex)/((float)(mtickCount-1))*(barlength));

        mConnectingLine = new ConnectingLine(getContext(), mY, 4, mConnectingLineColor);
    }

    /**
     * Returning true on down keeps the later events of the gesture coming here. During a move the
     * parent is told not to intercept so a scrolling container does not take over the drag, and
     * that is undone on up or cancel; cancel is handled like up and also snaps the thumb.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                onActionMove(event.getX());
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                onActionUp(event.getX(), event.getY());
                return true;
            default:
                return false;
        }
    }

    /**
     * Uses the current mY, which is 0 before the first size change; onSizeChanged builds a new
     * line in any case.
     */
    public void setConnectingLineColor(int connectingLineColor){
        mConnectingLineColor = connectingLineColor;
        mConnectingLine = new ConnectingLine(getContext(), mY, 4, mConnectingLineColor);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        mListener = listener;
    }

    /**
     * set seek_thumb_normal image color and seek_thumb_pressed  image color
     */
    public void setThumbColor(int thumbColorNormal, int thumbColorPressed) {
        mThumbColorNormal = thumbColorNormal;
        mThumbColorPressed = thumbColorPressed;
        createThumbs();
    }

    /**
     * Rebuilds the thumbs at once; before layout the height is 0 so y is 0, but onSizeChanged
     * rebuilds them again at the centered y.
     */
    public void setThumbImage(int ImageNormal, int ImagePressed) {
        mThumbImageNormal = ImageNormal;
        mThumbImagePressed = ImagePressed;
        createThumbs();
    }

    /**
     * Returns 1 after storing both indices, rebuilding the thumbs and notifying the listener, even
     * when the indices are unchanged; out-of-range input leaves everything unchanged and returns
     * 0. Both paths invalidate and request layout.
     */
    public int setThumbIndices(int leftThumbIndex, int rightThumbIndex){
        int result;
        boolean outOfRange = indexOutOfRange(leftThumbIndex, rightThumbIndex);
        if (outOfRange) {
            result = 0;
        }
        else{
            mLeftIndex = leftThumbIndex;
            mRightIndex = rightThumbIndex;
            createThumbs();
            if (mListener != null) {
                mListener.onIndexChangeListener(this, mLeftIndex, mRightIndex);
            }
            result = 1;
        }

        invalidate();
        requestLayout();
        return result;
    }

    /**
     * Only stores the count and resets the indices to 0 and tickCount-1; the bar and thumbs pick
     * up the new count the next time onSizeChanged or createThumbs runs.
     */
    public void setTickCount(int tickCount) {
        mtickCount = tickCount;
        mLeftIndex = 0;
        mRightIndex = mtickCount - 1;
    }
    /**
     * Only stored; it takes effect when the thumbs are next built.
     */
    public void setUseBitmap(boolean useBitmap){
        mUseBitmap = useBitmap;
    }
}
