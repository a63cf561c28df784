/*
 * Finds forbidden keywords in text with regular expressions and looks up place names with the
 * platform geocoder. A '|'-separated keyword list becomes one pattern per keyword, built from
 * single-character classes and wrapped so it matches anywhere in the input. filterIllegalString
 * tests each pattern and joins the hits, while filterIllegalStringNew takes a regex from the
 * caller. getUtils stores a Context statically, and it must be called with a non-null Context
 * before addressToLatLon can return anything.
 */
package com.lorderel.CustomLib.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseUtils {

    private static BaseUtils baseUtils;
    /**
     * Set only once, by the first getUtils call that passes a non-null value, and shared by every
     * instance.
     */
    private static Context mContext;
    /**
     * Each entry wraps a run of one-character classes in ".*(...).*". A nested class such as
     * [男[女]] is a union, so that position accepts either character.
     */
    final static String failString[] = {
            ".*([限][男[女]]).*",
            ".*([限][男[女]][性[生]]).*",
            ".*([男[女]][各]).*",
            ".*([男[女]][性[生]][佳]).*",
            ".*([男[女]][性[生]][尤[優]][佳[先]]).*",
            ".*([限][單[已][未][結]][身[婚]]).*",
            ".*([小][妹]).*",
            ".*([阿][姨[伯]]).*",
            ".*([混][血]).*",
            ".*(party\\sgirl).*",
            ".*(show\\sgirl).*",
            ".*([童][星]).*",
            ".*([中][高][齡]).*",
            ".*([二][度][就][業][婦][女]).*",
            ".*([身][體[心]][健][壯[康]]).*",
            ".*([年][輕][體][健]).*",
            ".*([體][健]).*",
            ".*([健][壯]).*",
            ".*([無][家][累]).*",
            ".*([夫[情]][妻[侶]][檔]).*",
            ".*([已][領][勞][保][退][休][金]).*",
            ".*([新][住][民]).*",
            ".*([年][齡[紀][次][滿]]).*",
            ".*([太][醜[肥][胖][高][矮]]).*",//太胖
            ".*([美][醜]).*",//美醜
            ".*([肥[過]][胖]).*",
            ".*([過][瘦]).*",
            ".*([高][大]).*",
            ".*([矮[嬌]][小]).*",
            ".*([纖][細]).*",
            ".*([苗][條]).*",
            ".*([豐][滿[腴]]).*",
            ".*([臃][腫]).*",
            ".*([壯][碩]).*",
            ".*([窈][窕]).*",
            ".*([身][材[形]]).*",
            ".*([長][相]).*",
            ".*([外[容][相]][貌]).*",
            ".*([貌][美]).*",
            ".*([外][表[形]]).*",
            ".*([五][官][端][正]).*",
            ".*([漂][亮]).*",
            ".*([英][俊]).*",
            ".*([清][秀]).*",
            ".*([姣][好]).*",
            ".*([外][型][亮][麗]).*",
            ".*([僑][生]).*",//僑生
            ".*([華][僑]).*"};//華僑

    /**
     * For "ab|c" the count is 2. outputs[0] builds "[a][b]" and is wrapped at the '|', then
     * outputs[1] builds "[c]" and is wrapped after the loop. Null or empty input yields {""}. A
     * trailing '|' leaves its last slot as an unwrapped "".
     */
    public static String[] failString(String strings){
        // The array is sized by separator count plus one, so k never passes the last index.
        String[] outputs = new String[numberOfKeywords(strings,'|')];
        Arrays.fill(outputs, "");
        int k = 0;
        if (strings != null && !strings.isEmpty()) {
            for (int i=0; i<strings.length(); i++) {
                if (strings.charAt(i) == '|') {
                    // Wrapping happens when a '|' is reached, and for a last keyword after the loop.
                    outputs[k] = ".*(" + outputs[k] + ").*";
                    k ++;
                }
                else {
                    outputs[k] += "["+strings.charAt(i)+"]";
                }
            }
            if (!outputs[k].isEmpty()) {
                outputs[k] = ".*(" + outputs[k] + ").*";
            }
        }
        return outputs;
    }

    /**
     * 过滤违法内容
     */
    public static String filterIllegalString(String str, String strings) {
        // The patterns keep the keyword order, which sets the order of hits in the result.
        String mFailString[] = BaseUtils.failString(strings);
        String illegalStr = "";
        for (String aMFailString : mFailString) {
            Pattern pattern = Pattern.compile(aMFailString, Pattern.MULTILINE | Pattern.DOTALL);
            Matcher matcher = pattern.matcher(str);
            // matches() needs the whole input to fit, and the surrounding .* spans line breaks.
            if (matcher.matches()) {
                if (illegalStr.length() > 0) {
                    illegalStr += ", ";
                }
                // Hits are joined with ", ", so matching both "ab" and "c" from "ab|c" returns
                // "ab, c". No hit returns "".
                illegalStr += matcher.group(1);//group(1)  是第一个()中的表达式
            }
        }
        return illegalStr;
    }

    /**
     * 过滤违法内容
     */
    public static String filterIllegalStringNew(String str, String strings) {
        String illegalStr = "";
        if (strings == null) return illegalStr;
        // Here strings is taken as a complete regex, not a '|' keyword list.
        Pattern pattern = Pattern.compile(strings);
        Matcher matcher = pattern.matcher(str);
        if (matcher.matches()) {
            illegalStr += matcher.group(0);//group(0)  是整个匹配的内容
        }
        // find() runs from the start after reset(), so it replaces any whole-input text that
        // matches() stored. The result is the first match's first group that took part, or the
        // whole match when no group did.
        if (matcher.reset().find()){
            illegalStr = matcher.group(0);
            for (int i=1; i<=matcher.groupCount(); i++){
                if (matcher.group(i)!=null) {
                    illegalStr = matcher.group(i);//group(i)  是()(第i个)中的表达式
                    break;
                }
            }
        }
        return illegalStr;
    }

    /**
     * Later calls never replace a stored Context.
     */
    public static BaseUtils getUtils(Context mContext) {
        if (BaseUtils.mContext == null) {
            BaseUtils.mContext = mContext;
        }

        if (baseUtils == null) {
            baseUtils = new BaseUtils();
        }
        return baseUtils;
    }

    /**
     * Returns separators plus one, so "a|b|c" gives 3 and null or "" gives 1.
     */
    public static int numberOfKeywords(String keywords, char lable){
        int number = 1;
        if (keywords != null && !keywords.isEmpty()) {
            for (int i=0; i<keywords.length(); i++) {
                if (keywords.charAt(i) == lable) {
                    number ++;
                }
            }
        }
        return number;
    }

    /**
     * Returns at most one Address. It returns null when no Context is stored, when the geocoder
     * gives null, or when the lookup throws. It can also return an empty list.
     */
    public List<Address> addressToLatLon(String address) {
        if (mContext == null)
            return null;

        Geocoder gc = new Geocoder(mContext, Locale.getDefault());
        List<Address> ads;
        try {
            // 取得地址相對應的座標，最多1個
            ads = gc.getFromLocationName(address, 1);
            if (ads != null) {
                return ads;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
