/*
 * Stand-in for the maker's SDK helper com.gtdev5.geetolsdk.mylibrary.util.GsonUtils, written for
 * this app from its callers: a JSON array read into a list with Gson.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtils {

    private GsonUtils() {
    }

    /** The JSON array as a list of clazz; null when the text is null, empty or not such an array. */
    public static <T> List<T> getFromList(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
