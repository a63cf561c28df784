/*
 * Paints the highlighted segment of the range slider between the current x positions of the left
 * and right thumbs, at a fixed height.
 */
package com.lorderel.CustomLib.view.RangeBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * The coloured stretch of RangeBar between its two thumbs.
 */
class ConnectingLine {
    private final float mY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    ConnectingLine(Context ctx, float y, float weightDP, int color) {
        mY = y;
        mPaint.setColor(color);
        // The weight is given in dp and converted to pixels for the stroke width.
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, weightDP,
                ctx.getResources().getDisplayMetrics()));
        // Round caps extend each end past the thumb centre by half the stroke width.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    void draw(Canvas canvas, Thumb leftThumb, Thumb rightThumb) {
        canvas.drawLine(leftThumb.getX(), mY, rightThumb.getX(), mY, mPaint);
    }
}
