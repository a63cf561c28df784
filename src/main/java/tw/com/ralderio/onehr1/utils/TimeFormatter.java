/*
 * Converts between four-character "HHmm" strings and either "HH:mm" text or an hour and minute
 * pair. Null input gives empty results, and input of any other length also gives empty results.
 */
package tw.com.ralderio.onehr1.utils;

public class TimeFormatter {

    public static String insertColon(String time) {
        String result = "";
        if (time == null) {
            return result;
        }
        if (time.length() == 4) {  //確定輸入的時間字串，長度正常
            // For example, "0930" gives "09:30", while "930" stays "".
            result = time.substring(0, 2) + ":"
                    + time.substring(2, 4);
        }
        return result;
    }

    public static String[] splitTime(String time) {
        String[] result = new String[]{"", ""};
        if (time == null) {
            return result;
        }
        if (time.length() == 4) {  //確定輸入的時間字串，長度正常
            result = new String[]{time.substring(0, 2), time.substring(2, 4)};
        }
        return result;
    }

    /**
     * Returns a value only when the input contains a colon: "09:30" gives "0930", but "0930" with
     * no colon gives "".
     */
    public static String removeColon(String time) {
        String result = "";
        if (time == null) {
            return result;
        }
        if (time.contains(":")) {
            result = time.replace(":", "");
        }
        return result;
    }
}
