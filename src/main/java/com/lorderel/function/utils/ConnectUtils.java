package com.lorderel.function.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ConnectUtils {
    /**
     * Reads the stream to its end; the stream is not closed.
     */
    public static byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    /**
     * The part of fileName after its last dot ("" if none), with the dot when withDot is true.
     */
    public static String getFileExtension(String fileName, boolean withDot) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        if (dot < 0) {
            return "";
        }
        return withDot ? fileName.substring(dot) : fileName.substring(dot + 1);
    }
}
