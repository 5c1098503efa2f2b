/*
 * Typed wrapper over one private preferences file: setParam picks the put method from the value's
 * runtime type, and getParam picks the get method from the default's type.
 */
package com.dorvavio.sybc.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file; values are stored and read back by their type.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "sybc_data";

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }
        // Types other than String, Integer, Boolean, Float and Long, and null, write nothing,
        // though apply still runs. apply updates memory at once and writes to disk asynchronously.
        editor.apply();
    }

    /**
     * 返回的值与 defaultObject 同类型
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Reading a key with a default of a different type than the one stored throws
        // ClassCastException; for example, a value saved by setParam(ctx, "n", 5) must be read
        // with an Integer default such as 0.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }
}
