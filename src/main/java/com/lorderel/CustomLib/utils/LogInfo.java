package com.lorderel.CustomLib.utils;

import android.util.Log;

/**
 * Debug log of the library. Long messages are written in chunks of MAX_LENGTH characters.
 */
public class LogInfo {
    private static boolean isDebug = true;
    private static final int MAX_LENGTH = 1000;

    public static void d(Class<?> type, String msg) {
        d(type.getName(), msg);
    }

    public static void d(String tag, String msg) {
        if (!isDebug || msg == null) {
            return;
        }
        for (int start = 0; start < msg.length() || start == 0; start += MAX_LENGTH) {
            Log.d(tag, msg.substring(start, Math.min(msg.length(), start + MAX_LENGTH)));
            if (msg.length() == 0) {
                break;
            }
        }
    }
}
