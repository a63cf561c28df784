/*
 * A process-wide singleton around the system AudioManager that switches the audio mode between
 * MODE_NORMAL and MODE_IN_COMMUNICATION for calls.
 */
package tw.com.torrovik.IMAndroidSdk.utility;

import android.content.Context;
import android.media.AudioManager;

/**
 * Switches the device audio between normal use and a call.
 */
public class IMAudioManager
{
    private static IMAudioManager sInstance;
    private final AudioManager mAudioManager;

    private IMAudioManager(Context context)
    {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized IMAudioManager getInstance(Context context)
    {
        // Built from the application context, so the static instance never holds a passed
        // Activity. Later calls ignore their context.
        if (sInstance == null) sInstance = new IMAudioManager(context.getApplicationContext());
        return sInstance;
    }

    public void changeNormalMode()
    {
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
    }

    public void changePhoneMode()
    {
        mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }
}
