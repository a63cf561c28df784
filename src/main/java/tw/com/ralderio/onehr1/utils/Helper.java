/*
 * Static UI helpers: hiding the soft keyboard, turning dates into short display strings or day
 * comparisons, converting dp to pixels with a stored density, and formatting second counts and
 * weekdays. The date methods use Calendar.getInstance, so a calendar day is judged in the device's
 * default time zone.
 */
package tw.com.ralderio.onehr1.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Helper {
    /**
     * density starts at 0, so dpToPx returns 0 until a caller assigns it.
     */
    public static int heightPixel, widthPixel;
    public static float density;

    public static void hideKeyboard(Activity activity) {

        // Uses the focused view. When nothing has focus, getCurrentFocus returns null and the
        // overload below does nothing.
        hideKeyboard(activity, activity.getCurrentFocus());
    }

    public static void hideKeyboard(Activity activity, View editText) {

        try {

            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (editText != null) {
                // HIDE_NOT_ALWAYS leaves the keyboard up if it was opened with SHOW_FORCED. Any
                // exception is printed and swallowed.
                imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String parseDateString(String date, SimpleDateFormat format, boolean needTimeIfOtherDay) {
        try {
            return parseDateString(format.parse(date), needTimeIfOtherDay);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparsable string yields an empty string instead of an exception.
            return "";
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String parseDateString(Date pDate, boolean needTimeIfOtherDay) {

        String sToday = "";

        Calendar cal = Calendar.getInstance();
        Date todayDate = cal.getTime();

        int achrYear = cal.get(Calendar.YEAR);
        int achrMonth = cal.get(Calendar.MONTH);
        int achrDay = cal.get(Calendar.DAY_OF_MONTH);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(pDate);

        int achrYear2 = cal2.get(Calendar.YEAR);
        int achrMonth2 = cal2.get(Calendar.MONTH);
        int achrDay2 = cal2.get(Calendar.DAY_OF_MONTH);

        // The same local calendar day as now gives the time only, e.g. 14:05. Any other day, past
        // or future and even in another year, gives month/day with no year: 03/07 PM2:05 with the
        // time flag (aa is locale text), otherwise 03/07.
        if (achrYear == achrYear2 && achrMonth == achrMonth2 && achrDay == achrDay2) {
            sToday = new SimpleDateFormat("HH:mm").format(pDate);
        } else {
            if (needTimeIfOtherDay) {
                sToday = new SimpleDateFormat("MM/dd aah:mm").format(pDate);
            } else {
                sToday = new SimpleDateFormat("MM/dd").format(pDate);
            }
        }

        return sToday;
    }


    /**
     * Returns true when the two epoch-millisecond values fall on different local calendar days.
     * Example: 23:59 and 00:01 of the next day are two minutes apart yet return true.
     */
    public static boolean compareDatebyDate(long date1, long date2) {
        int nYear, nMonth, nDay, nYear2, nMonth2, nDay2;
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(date1);

            nYear = cal.get(Calendar.YEAR);
            nMonth = cal.get(Calendar.MONTH);
            nDay = cal.get(Calendar.DAY_OF_MONTH);

            Calendar cal2 = Calendar.getInstance();
            cal2.setTimeInMillis(date2);

            nYear2 = cal2.get(Calendar.YEAR);
            nMonth2 = cal2.get(Calendar.MONTH);
            nDay2 = cal2.get(Calendar.DAY_OF_MONTH);

            if (nYear != nYear2 || nMonth != nMonth2 || nDay != nDay2) {
                return true;
            }

            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 比較時間顯示用
     */
    public static Integer compareDateforToday(Date date) {
        // The week bound is 24 × 60 × 60000 × 7 = 604,800,000 ms counted back from now, not in
        // calendar days. A future date gives a negative diff, so any future day other than today
        // returns 1. An exception, such as one from a null date, yields 2.
        int ret = 2;
//	      0.現在日期
//	      1.一星期內且不同天
//	      2.一星期外
        int nYear, nMonth, nDay, nYear2, nMonth2, nDay2;
        try {
            Calendar cal = Calendar.getInstance();
            Date todayDate = cal.getTime();

            nYear = cal.get(Calendar.YEAR);
            nMonth = cal.get(Calendar.MONTH);
            nDay = cal.get(Calendar.DAY_OF_MONTH);

            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date);

            nYear2 = cal2.get(Calendar.YEAR);
            nMonth2 = cal2.get(Calendar.MONTH);
            nDay2 = cal2.get(Calendar.DAY_OF_MONTH);

            if (nYear == nYear2 && nMonth == nMonth2 && nDay == nDay2) {
                ret = 0;
            } else {
                long diff = todayDate.getTime() - date.getTime();
                if (diff <= (24L * 60L * 60000L * 7L)) {
                    ret = 1;
                } else {
                    ret = 2;
                }
            }
        } catch (Exception e) {
            ret = 2;
            e.printStackTrace();
        }
        return ret;
    }

    public static int dpToPx(float dp) {
        return (int) (density * dp);
    }

    /**
     * Under an hour gives m:ss, e.g. 125 → 2:05. From 3600 up it gives h:mm:ss, e.g. 3725 →
     * 1:02:05.
     */
    public static String getPhoneCallDurationString(int duration) {
        String duration_string; // 格式: 時:分:秒

        if (duration >= 0 && duration < 3600) {
            duration_string = String.format(Locale.getDefault(), "%d:%02d", duration / 60, duration % 60);
        } else {
            duration_string = String.format(Locale.getDefault(), "%d:%02d:%02d", (duration / 3600), (duration % 3600 / 60), (duration % 3600 % 60));
        }

        return duration_string;
    }

    @SuppressLint("SwitchIntDef")
    public static String getWeekdayString(Calendar calendar) {
        String weekday_string = "";

        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                weekday_string = "週日";
                break;

            case Calendar.MONDAY:
                weekday_string = "週一";
                break;

            case Calendar.TUESDAY:
                weekday_string = "週二";
                break;

            case Calendar.WEDNESDAY:
                weekday_string = "週三";
                break;

            case Calendar.THURSDAY:
                weekday_string = "週四";
                break;

            case Calendar.FRIDAY:
                weekday_string = "週五";
                break;

            case Calendar.SATURDAY:
                weekday_string = "週六";
                break;
        }

        return weekday_string;
    }

    /**
     * Each part is padded to two digits, e.g. 3725 → 01:02:05. Hours are not capped, so 360000
     * gives 100:00:00.
     */
    public static String parseSecondToTimeFormat(int second) {
        return new DecimalFormat("00").format(second / 3600) + ":" +
                new DecimalFormat("00").format((second % 3600) / 60) + ":" +
                new DecimalFormat("00").format((second % 3600) % 60);
    }
}
