package com.lorderel.function.connect;

import android.util.Base64;

/**
 * Thin wrapper over android.util.Base64, with the same flags.
 */
public class Base64Adapter {
    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }

    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }
}
