/*
 * Converts strings to and from URL form encoding in UTF-8. Null or empty input is logged and
 * returns an empty string, and a failed conversion is logged and also returns an empty string.
 */
package com.lorderel.function.utils;

import java.net.URLDecoder;
import java.net.URLEncoder;

public class Utils {
    public static String toURLDecoded(String s) {
        String decode = "";
        if(s == null || s.equals("")) {
            LogInfo.d("Utils", "toURLDecoded error:" + s);
            return decode;
        }
        else {
            try {
                decode = URLDecoder.decode(new String(s.getBytes(), "UTF-8"), "UTF-8");
            } catch (Exception e) {
                LogInfo.d("Utils", "toURLDecoded error:" + s + "," + e);
            }
        }
        return decode;
    }
    public static String toURLEncoded(String s) {
        String encode = "";
        if(s == null || s.equals("")) {
            LogInfo.d("Utils", "toURLEncoded error:" + s);
            return encode;
        }
        else {
            try {
                encode = URLEncoder.encode(new String(s.getBytes(), "UTF-8"), "UTF-8");
            } catch (Exception e) {
                LogInfo.d("Utils", "toURLEncoded error:" + s + "," + e);
            }
        }
        return encode;
    }
}
