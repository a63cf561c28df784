/*
 * Static logging entry points keyed by a tag string or a class name. The Class overload of d
 * forwards the class's full name, and the String overload of d is the only one that reads the
 * message.
 */
package tw.com.ralderio.onehr1.utils;

public class LogInfo {
    private static boolean isDebug = true;
    public static String TAG = "test_result";
    private static final int MAX_LENGTH = 1000;

    public static void v(String tag, String msg) {
    }

    public static void d(Class<?> type, String msg) {

        d(type.getName(), msg);
    }

    public static void d(String tag, String msg) {

        if (isDebug) {
            if (msg.length() > MAX_LENGTH) {
                // The slices cover [1000·i, 1000·(i+1)). For example, a 2500-character message
                // gives chunkCount 2 and slices 0–1000, 1000–2000 and 2000–2500.
                int chunkCount = msg.length() / MAX_LENGTH; // integer division
                for (int i = 0; i <= chunkCount; i++) {
                    int max = MAX_LENGTH * (i + 1);
                    if (max >= msg.length()) {
                        msg.substring(MAX_LENGTH * i);
                    } else {
                        msg.substring(MAX_LENGTH * i, max);
                    }
                }
            }
        }
    }

    public static void i(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }
}
