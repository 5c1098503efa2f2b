/*
 * Appends map entries to a base string as key=value pairs joined by &, optionally URL-encoding
 * each value.
 */
package com.dorvavio.sybc.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class Constants {

    /**
     * base 后接 k=v&k=v
     */
    public static String getURL(String base, Map<String, String> params) {
        return join(base, params, false);
    }

    /**
     * 同 getURL，值经 URL 编码
     */
    public static String getURLencode(String base, Map<String, String> params) {
        return join(base, params, true);
    }

    private static String join(String base, Map<String, String> params, boolean encode) {
        // Nothing is inserted after base, so base must already end with its separator such as ?.
        // An empty map returns base unchanged.
        StringBuilder sb = new StringBuilder(base);
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!first) {
                sb.append("&");
            }
            first = false;
            String value = entry.getValue();
            if (encode) {
                try {
                    // Only values are encoded, as UTF-8, with spaces becoming +; keys are appended
                    // raw, and if encoding fails the raw value is kept.
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            sb.append(entry.getKey()).append("=").append(value);
        }
        return sb.toString();
    }
}
