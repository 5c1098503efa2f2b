/*
 * Pulls single fields out of a server JSON envelope and maps its data member onto a Gson class or
 * a list of that class.
 */
package com.dorvavio.sybc.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;

/**
 * Reads the server envelope {"responseCode":..,"message":..,"data":..}.
 */
public class GsontoBans<T> {

    /**
     * responseCode，解析失败返回 ""
     */
    public static String getCode(String json) {
        try {
            return new JSONObject(json).optString("responseCode");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * data 的文本：字符串原样，对象/数组为 JSON 文本；解析失败返回 ""
     */
    public static String getData(String json) {
        try {
            // Because data comes back as text, a string field holding JSON is parsed just like an
            // object or array. A missing data member gives "", which the Gson methods below turn
            // into null.
            return new JSONObject(json).optString("data");
        } catch (Exception e) {
            return "";
        }
    }

    public T jsonToBans(String json, Class<T> clazz) {
        return new Gson().fromJson(getData(json), clazz);
    }

    public List<T> jsonToBansList(String json, Class<T> clazz) {
        return new Gson().fromJson(getData(json), TypeToken.getParameterized(List.class, clazz).getType());
    }
}
