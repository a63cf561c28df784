/*
 * Shows a round logo as a 160×160 overlay window above other apps. A client binds, passes the logo
 * URL through LocalBinder.getService, and then calls handleStart. onDestroy takes the window down
 * again.
 */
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
    private ImageView mHead;

    @Override
    public IBinder onBind(Intent intent)
    {
        return mBinder;
    }

    @Override
    public void onDestroy()
    {
        if (mHead != null) ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(mHead);
        mHead = null;
        super.onDestroy();
    }

    public void handleStart()
    {
        // Removes any head from an earlier start first, so repeated starts leave at most one head
        // on screen.
        if (mHead != null) ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(mHead);
        mHead = null;
        ImageView head = new ImageView(this);
        ImageUtils.getInstance(this).circleDisplay(true, head, mLogoUrl, mLogoUrl);
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(head, new WindowManager.LayoutParams(160, 160,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT));
        // Stored only after addView returns, so onDestroy removes only a view that was actually
        // added.
        mHead = head;
    }

    public class LocalBinder extends Binder
    {
        public TalkHeadService getService(String logoUrl)
        {
            // Sets the URL that handleStart reads, so getService must come before handleStart.
            mLogoUrl = logoUrl;
            return TalkHeadService.this;
        }
    }
}
