/*
 * Checks date text in year/month/day form against today's date from the device Calendar. Each
 * public method removes an optional label taken from string resources and splits the text on
 * slashes. It needs exactly three parts and turns each one into an int through getDateNum. A part
 * that can't be read becomes the -1 sentinel and makes the method return false. The contract and
 * remark checks need an exact day match, while the pause check also accepts past days.
 */
package tw.com.ralderio.onehr1.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Calendar;

import tw.com.ralderio.onehr1.R;

public class AuthorityUtils {
    /**
     * Sentinel for a date part that couldn't be read; a part that really parses to -1 is treated
     * the same way and also fails the checks.
     */
    private static int DEFAULT_NUMBER = -1;

    /**
     * Returns the int value of num when Utils.isNumeric accepts it, otherwise the -1 sentinel.
     */
    private static int getDateNum(String num) {
        int number = DEFAULT_NUMBER;
        if (Utils.isNumeric(num)) {
            number = Integer.valueOf(num);
        }
        return number;
    }

    /**
     * 判斷是否為合約到期日
     */
    public static boolean isContractExpireDay(Context context, String publishDay) {
        if (TextUtils.isEmpty(publishDay)) return false;
        // The label may appear anywhere in the text; every occurrence is removed and the ends
        // trimmed before splitting.
        if (publishDay.contains(context.getString(R.string.publishDay_deadline))) {
            publishDay = publishDay.replace(context.getString(R.string.publishDay_deadline), "").trim();
        }
        String[] spDateArr = publishDay.split("/");
        //參數資料格式不為年/月/天
        if (spDateArr.length != 3) return false;
        Calendar currentCalendar = Calendar.getInstance();
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int currentMonth = currentCalendar.get(Calendar.MONTH) + 1; //避免從0開始
        int currenDayOfMonth = currentCalendar.get(Calendar.DAY_OF_MONTH);
        int specYear = getDateNum(spDateArr[0]);
        int specMonth = getDateNum(spDateArr[1]);
        int specDayOfMonth = getDateNum(spDateArr[2]);
        boolean valid = false;
        if (!isDefaultNum(specYear) && !isDefaultNum(specMonth) && !isDefaultNum(specDayOfMonth)) {
            // True only when the parsed date equals today in the device's default time zone; any
            // other day, earlier or later, gives false.
            if (currentYear == specYear && currentMonth == specMonth && currenDayOfMonth == specDayOfMonth) {
                valid = true;
            }
        }
        return valid;
    }

    private static boolean isDefaultNum(int num) {
        return num == DEFAULT_NUMBER;
    }

    /**
     * 暫停剩餘日期是否到期
     */
    public static boolean isPauseLeftDateExpire(Context context, String pauseLeftDays) {
        if (TextUtils.isEmpty(pauseLeftDays)) return false;
        if (pauseLeftDays.contains(context.getString(R.string.publishDay_keep))) {
            pauseLeftDays = pauseLeftDays.replace(context.getString(R.string.publishDay_keep), "").trim();
        }
        String[] spDateArr = pauseLeftDays.split("/");
        //參數資料格式不為年/月/天
        if (spDateArr.length != 3) return false;
        int specYear = getDateNum(spDateArr[0]);
        int specMonth = getDateNum(spDateArr[1]);
        int specDayOfMonth = getDateNum(spDateArr[2]);
        boolean isExpire = false;
        if (!isDefaultNum(specYear) && !isDefaultNum(specMonth) && !isDefaultNum(specDayOfMonth)) {
            //設定暫停剩餘時間
            Calendar pauseLeftCalendar = Calendar.getInstance();
            // Moves the month back to Calendar's zero-based form, while the time of day stays as
            // getInstance set it. Calendar is lenient by default, so an out-of-range month or day
            // rolls into a later month or year here; the isToday check below still compares the
            // raw numbers.
            pauseLeftCalendar.set(specYear, specMonth - 1, specDayOfMonth);
            //取得當天日期
            Calendar currentCalendar = Calendar.getInstance();
            int currentYear = currentCalendar.get(Calendar.YEAR);
            int currentMonth = currentCalendar.get(Calendar.MONTH) + 1; //避免從0開始
            int currenDayOfMonth = currentCalendar.get(Calendar.DAY_OF_MONTH);
            LogInfo.e("", "pauseLeftCalendar = " + pauseLeftCalendar.getTime());
            LogInfo.e("", "currentCalendar = " + currentCalendar.getTime());
            //判斷是否到期
            boolean isToday = false;
            if (currentYear == specYear && currentMonth == specMonth && currenDayOfMonth == specDayOfMonth) {
                isToday = true;
            }
            // Both calendars carry about the current time of day, so this in effect compares whole
            // days; isToday covers the same day, where the order of the two instants isn't
            // dependable.
            boolean isBefore = pauseLeftCalendar.before(currentCalendar);
            LogInfo.e("", "isToday ? " + isToday);
            LogInfo.e("", "isBefore ? " + isBefore);

            // Expired means the date is today or any earlier day; a future date gives false.
            isExpire = isToday || isBefore;
        }
        return isExpire;
    }

    /**
     * 判斷選取的日期，是否 跟 最後一筆備註的週期設定日期相同
     *
     * @param remarkDay        User選取的日期
     * @param lastRemarkSetDay 最後一筆備註上的週期設定
     */
    public static boolean isSelectedDateSameDeadLineDay(Context context, String lastRemarkSetDay, String remarkDay) {
        if (TextUtils.isEmpty(lastRemarkSetDay) || TextUtils.isEmpty(remarkDay)) return false;
        // Only lastRemarkSetDay has the deadline label stripped; remarkDay must already be bare
        // year/month/day text or its split won't give three readable parts.
        if (lastRemarkSetDay.contains(context.getString(R.string.publishDay_deadline))) {
            lastRemarkSetDay = lastRemarkSetDay.replace(context.getString(R.string.publishDay_deadline), "").trim();
        }
        String[] spDateArr = lastRemarkSetDay.split("/");
        String[] remarkDateArr = remarkDay.split("/");
        //參數資料格式不為年/月/天
        if (spDateArr.length != 3 || remarkDateArr.length != 3) return false;
        int otherYear = getDateNum(remarkDateArr[0]);
        int otherMonth = getDateNum(remarkDateArr[1]);
        int otherDayOfMonth = getDateNum(remarkDateArr[2]);
        int holderYear = getDateNum(spDateArr[0]);
        int holderMonth = getDateNum(spDateArr[1]);
        int holderDayOfMonth = getDateNum(spDateArr[2]);
        boolean valid = false;
        if (!isDefaultNum(otherYear) && !isDefaultNum(otherMonth) && !isDefaultNum(otherDayOfMonth) &&
                !isDefaultNum(holderYear) && !isDefaultNum(holderMonth) && !isDefaultNum(holderDayOfMonth)
        ) {
            // Compares the parsed ints rather than the text.
            valid = otherYear == holderYear && otherMonth == holderMonth && otherDayOfMonth == holderDayOfMonth;
        }
        return valid;
    }
}
