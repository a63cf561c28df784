package tw.com.ralderio.onehr1.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the JSON files bundled in res/raw.
 */
public class JsonParserUtils {

    /**
     * @return the whole text of the raw resource (UTF-8), or "" when the context is null or the
     * resource can't be read
     */
    public static String get(Context context, int rawResId) {
        if (context == null) {
            return "";
        }
        try (InputStream in = context.getResources().openRawResource(rawResId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException | RuntimeException e) {
            LogInfo.d(JsonParserUtils.class, "raw resource not readable: " + e.getMessage());
            return "";
        }
    }
}
