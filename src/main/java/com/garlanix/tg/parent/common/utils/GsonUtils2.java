/*
 * Converts objects to and from JSON with one static Gson. Every other method name is an alias of
 * toJson or fromJson. Every parse returns null for null or empty text without reaching Gson.
 */
package com.garlanix.tg.parent.common.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON through one shared Gson.
 */
public class GsonUtils2 {

    /**
     * Gson instances are thread-safe, so one shared instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static String toJsonString(Object obj) {
        return toJson(obj);
    }

    public static String GsonString(Object obj) {
        return toJson(obj);
    }

    /** Null for null or empty text. */
    public static <T> T fromJson(String json, Type type) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJsonList(String json, Type type) {
        return fromJson(json, type);
    }

    public static <T> java.util.List<T> gson2List(String json, Type type) {
        // The element type comes from the Type argument, and the cast to List is unchecked.
        return fromJson(json, type);
    }

    public static <T> T fromJsonThreadLocal(String json, Type type) {
        return fromJson(json, type);
    }

    public static <T> T parseJson(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> T fromJson2(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }
}
