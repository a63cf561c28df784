/*
 * Network image view that shows each non-null bitmap as a circle. A placeholder is set at
 * construction. setImageBitmap passes bitmaps through getCircleBitmap, which paints the top-left
 * square through a circular shader fill onto a new square bitmap.
 */
package tw.com.torrovik.IMAndroidSdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

import tw.com.torrovik.IMAndroidSdk.R;

public class CircularUrlImageView extends NetworkImageView {

    /**
     * Kept to reach resources when wrapping the circular bitmap in a drawable.
     */
    private Context context;

    public CircularUrlImageView(Context context) {
        this(context, null);
    }

    public CircularUrlImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularUrlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        setLoadingImage();
    }

    private void setLoadingImage(){
        setImageResource(R.drawable.default_user_photo_circle);
    }

    public Bitmap getCircleBitmap(Bitmap bitmap) {
        final Bitmap output;
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();

        // Both sides become the shorter side. For example, 200x100 gives 100x100, and the shader,
        // anchored at the origin, uses only the left 100 columns.
        if(width > height) {
            width = height;
        } else {
            height = width;
        }

        final Rect rect = new Rect(0, 0, width, height);

        int min = Math.min(rect.width(), rect.height());

        output = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);

        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setShader(shader);
        Canvas canvas = new Canvas(output);

        // Radius is computed with integer division
        float radius = min / 2;
        // Odd sizes lose a pixel: min 101 gives radius 50, a 100-pixel circle in a 101-pixel
        // bitmap.
        canvas.drawCircle(radius, radius, radius, mPaint);
        return output;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // A null bitmap is ignored, leaving the current image, such as the placeholder, in place.
        if(bm==null){
            return;
        }

        setImageDrawable(new BitmapDrawable(context.getResources(), getCircleBitmap(bm)));
    }
}
