/*
 * Draws a check mark as two stroked lines scaled to the size and color given by setTickParameter.
 * Until that method is called, width and height are 0 and nothing visible is drawn.
 */
package com.lorderel.CustomLib.view.MultiPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.R;

public class CheckMarkView extends View {

    private int tickColor = 0;
    private int width = 0;
    private int height = 0;

    public CheckMarkView(Context context) {
        super(context);
    }

    public CheckMarkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        Path path = new Path();
        // A color of 0 falls back to the black resource, so a fully transparent black cannot be
        // chosen.
        if (tickColor == 0) {
            paint.setColor(getResources().getColor(R.color.black));
        } else {
            paint.setColor(tickColor);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width / 16f);

        // For a 48 by 48 size the stroke is 3 wide, and with integer division the path runs from
        // (3,24) to (11,32) to (30,13).
        path.moveTo(width / 16, height / 2);
        path.rLineTo(width / 6, height / 6);
        path.rLineTo(width * 2 / 5, height * -2 / 5);
        canvas.drawPath(path, paint);
    }

    /**
     * Does not invalidate, so call it before the view is drawn or redraw afterwards.
     */
    public void setTickParameter(int color, int width, int height) {
        this.tickColor = color;
        this.width = width;
        this.height = height;
    }
}
