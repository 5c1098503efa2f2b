package com.dorvavio.sybc.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * {"code":..,"data":[..]} with the array read as a List of T.
 */
public class CommonJson4List<T> {
    private List<T> data;

    public static <T> CommonJson4List<T> fromJson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, TypeToken.getParameterized(CommonJson4List.class, clazz).getType());
    }

    public List<T> getData() {
        return data;
    }
}
