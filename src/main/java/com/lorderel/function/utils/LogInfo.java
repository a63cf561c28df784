/*
 * Wraps android.util.Log. d and i write only while isDebug is true, which it is from the start and
 * nothing here changes, while e always writes. String.valueOf prints a null msg as "null".
 */
package com.lorderel.function.utils;

import android.util.Log;

public class LogInfo {
    private static boolean isDebug = true;

    public static void d(Class<?> type, String msg) {
        d(type.getSimpleName(), msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
