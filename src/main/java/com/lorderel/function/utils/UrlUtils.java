package com.lorderel.function.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlUtils {
    /**
     * Name of the setting (a Java system property) that holds the base URL of the local server,
     * e.g. http://127.0.0.1:41234/ .
     */
    public static final String SERVER_PROPERTY = "onehr.server";

    public static String toURLEncoded(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return value;
        }
    }

    /**
     * Returns url with its scheme, host and port replaced by the onehr.server setting, keeping
     * its path and query; url itself when the setting is not set.
     */
    public static String toServer(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        int hostStart = url.indexOf("://");
        int pathStart = hostStart < 0 ? -1 : url.indexOf('/', hostStart + 3);
        String path = pathStart < 0 ? "" : url.substring(pathStart + 1);
        return (server.endsWith("/") ? server : server + "/") + path;
    }
}
