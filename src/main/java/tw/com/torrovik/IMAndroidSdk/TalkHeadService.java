package tw.com.torrovik.IMAndroidSdk;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.IBinder;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lorderel.CustomLib.utils.ImageUtils;

/**
 * Floating call head: the company logo shown over other apps while the call screen is away.
 */
public class TalkHeadService extends Service
{
    private final IBinder mBinder = new LocalBinder();
    private String mLogoUrl;

    @Override
    public IBinder onBind(Intent intent)
    {
        return mBinder;
    }

    public void handleStart()
    {
        ImageView head = new ImageView(this);
        ImageUtils.getInstance(this).circleDisplay(true, head, mLogoUrl, mLogoUrl);
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(head, new WindowManager.LayoutParams(160, 160,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT));
    }

    public class LocalBinder extends Binder
    {
        public TalkHeadService getService(String logoUrl)
        {
            mLogoUrl = logoUrl;
            return TalkHeadService.this;
        }
    }
}
