/*
 * A process-wide singleton holding the device's default ringtone, created once from the
 * application context. play and stop both act on that one Ringtone.
 */
package tw.com.torrovik.IMAndroidSdk.utility;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;

/**
 * The device's ringtone, rung while a call waits.
 */
public class PhoneRingtone
{
    private static PhoneRingtone sInstance;
    private final Ringtone mRingtone;

    private PhoneRingtone(Context context)
    {
        // This can be null when no default ringtone resolves. play and stop then do nothing.
        mRingtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
    }

    public static synchronized PhoneRingtone getInstance(Context context)
    {
        if (sInstance == null) sInstance = new PhoneRingtone(context.getApplicationContext());
        return sInstance;
    }

    public void play()
    {
        // Skipping play while the tone is already playing keeps repeated calls from restarting it.
        if (mRingtone != null && !mRingtone.isPlaying()) mRingtone.play();
    }

    public void stop()
    {
        if (mRingtone != null) mRingtone.stop();
    }
}
