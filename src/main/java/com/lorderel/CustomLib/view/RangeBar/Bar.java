/*
 * Draws the track of a range slider with its ticks, and turns a thumb's x position into the
 * nearest tick index or tick x-coordinate, clamping so a thumb dragged past either end snaps to
 * the first or last tick.
 */
package com.lorderel.CustomLib.view.RangeBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * The line of RangeBar from leftX to leftX + length at height y, with tickCount evenly spaced
 * ticks (tickCount >= 2); thumbs snap to the nearest tick.
 */
class Bar {
    private final float mLeftX;
    private final float mRightX;
    private final float mY;
    private final int mTickCount;
    private final float mTickDistance;
    private final float mTickHalfHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Bar(Context ctx, float x, float y, float length, int tickCount, float tickHeightDP, float barWeightPx) {
        mLeftX = x;
        mRightX = x + length;
        mY = y;
        // A tick count below two is raised to two, keeping the divisor on the next line at least 1
        // so the spacing stays finite.
        mTickCount = Math.max(2, tickCount);
        // Spacing between neighbouring ticks; a length of 300 px with 4 ticks gives 100 px.
        mTickDistance = length / (mTickCount - 1);
        // Tick height arrives in dp and is converted to pixels, then halved so each tick is drawn
        // centred on the bar line.
        mTickHalfHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tickHeightDP,
                ctx.getResources().getDisplayMetrics()) / 2f;
        mPaint.setColor(Color.LTGRAY);
        mPaint.setStrokeWidth(barWeightPx);
    }

    float getLeftX() {
        return mLeftX;
    }

    float getRightX() {
        return mRightX;
    }

    int getNearestTickIndex(Thumb thumb) {
        // Rounds the thumb's offset measured in tick spacings; with spacing 100, an offset of 149
        // gives 1 and 151 gives 2.
        int index = Math.round((thumb.getX() - mLeftX) / mTickDistance);
        // Clamps to 0 through tickCount - 1, so positions left or right of the bar still map to an
        // end tick.
        return Math.max(0, Math.min(mTickCount - 1, index));
    }

    float getNearestTickCoordinate(Thumb thumb) {
        return mLeftX + getNearestTickIndex(thumb) * mTickDistance;
    }

    void draw(Canvas canvas) {
        canvas.drawLine(mLeftX, mY, mRightX, mY, mPaint);
        for (int i = 0; i < mTickCount; i++) {
            float x = mLeftX + i * mTickDistance;
            canvas.drawLine(x, mY - mTickHalfHeight, x, mY + mTickHalfHeight, mPaint);
        }
    }
}
