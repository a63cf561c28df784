/*
 * Wraps android.util.Log: debug and info lines pass only while isDebug is set, errors always pass,
 * and String.valueOf turns a null message into "null".
 */
package tw.com.torrovik.IMAndroidSdk;

import android.util.Log;

/**
 * Log helper of the IM SDK.
 */
public class LogInfo
{
    private static boolean isDebug = true;

    public static void d(String tag, String msg)
    {
        if (isDebug)
        {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg)
    {
        if (isDebug)
        {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg)
    {
        Log.e(tag, String.valueOf(msg));
    }
}
