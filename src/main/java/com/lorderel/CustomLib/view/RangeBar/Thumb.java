/*
 * Keeps a slider thumb's position and pressed state and draws it either as one of two decoded
 * bitmaps or as a circle in one of two colours. The y position is fixed at construction while x is
 * set by the owner; press and release switch which bitmap or paint draw uses. Hit testing uses a
 * zone wider than the drawn circle, so a touch near the thumb still grabs it.
 */
package com.lorderel.CustomLib.view.RangeBar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * A thumb of RangeBar: drawn from an image (normal / pressed) or as a filled circle, centred on
 * (x, y). Touches within its target radius grab it.
 */
class Thumb {
    private static final float DEFAULT_RADIUS_DP = 14f;
    private static final float TARGET_RADIUS_DP = 24f;

    private final float mY;
    private float mX;
    private boolean mPressed = false;
    private final boolean mUseBitmap;
    private final Bitmap mImageNormal;
    private final Bitmap mImagePressed;
    private final Paint mPaintNormal = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintPressed = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mHalfWidth;
    private final float mRadius;
    private final float mTargetRadius;

    Thumb(Context ctx, float y, int colorNormal, int colorPressed, boolean useBitmap, int imageNormal, int imagePressed) {
        mY = y;
        mPaintNormal.setColor(colorNormal);
        mPaintPressed.setColor(colorPressed);
        float density = ctx.getResources().getDisplayMetrics().density;
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_RADIUS_DP, ctx.getResources().getDisplayMetrics());
        // 24 dp scaled by density, the same conversion applyDimension does for dp, so the touch
        // zone reaches past the 14 dp circle.
        mTargetRadius = TARGET_RADIUS_DP * density;
        Bitmap normal = useBitmap ? BitmapFactory.decodeResource(ctx.getResources(), imageNormal) : null;
        Bitmap pressed = useBitmap ? BitmapFactory.decodeResource(ctx.getResources(), imagePressed) : null;
        // Bitmap mode needs both images to decode; if either comes back null the thumb falls back
        // to circles even when useBitmap was true.
        mUseBitmap = normal != null && pressed != null;
        mImageNormal = normal;
        mImagePressed = pressed;
        // In bitmap mode the half width comes from the normal image; otherwise it equals the
        // circle radius.
        mHalfWidth = mUseBitmap ? normal.getWidth() / 2f : mRadius;
    }

    float getHalfWidth() {
        return mHalfWidth;
    }

    float getX() {
        return mX;
    }

    void setX(float x) {
        mX = x;
    }

    boolean isPressed() {
        return mPressed;
    }

    void press() {
        mPressed = true;
    }

    void release() {
        mPressed = false;
    }

    boolean isInTargetZone(float x, float y) {
        // Compares each axis on its own, so the zone is a square of side twice the target radius
        // around the centre, not a circle.
        return Math.abs(x - mX) <= mTargetRadius && Math.abs(y - mY) <= mTargetRadius;
    }

    void draw(Canvas canvas) {
        if (mUseBitmap) {
            Bitmap bitmap = mPressed ? mImagePressed : mImageNormal;
            // Offsets by half the bitmap's width and height so the image is centred on (x, y).
            canvas.drawBitmap(bitmap, mX - bitmap.getWidth() / 2f, mY - bitmap.getHeight() / 2f, null);
        } else {
            canvas.drawCircle(mX, mY, mRadius, mPressed ? mPaintPressed : mPaintNormal);
        }
    }
}
