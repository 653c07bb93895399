/*
 * Reads two device identifiers through AppInfoUtils and can pack both into a JSON object text with
 * keys deviceId and deviceNum.
 */
package com.pelratro.soft.httplibrary.model;

import android.content.Context;

import com.google.gson.JsonObject;
import com.pelratro.soft.httplibrary.util.AppInfoUtils;

/**
 * 上报用的设备标识
 */
public class UploadImageModel {

    public static String getDeviceId(Context context) {
        return AppInfoUtils.getDeviceId(context);
    }

    public static String getDeviceNum(Context context) {
        return AppInfoUtils.getUniqueId(context);
    }

    public static String buildJson(Context context) {
        // Gson's JsonObject escapes the values, so identifiers containing quotes still give valid
        // JSON.
        JsonObject json = new JsonObject();
        json.addProperty("deviceId", getDeviceId(context));
        json.addProperty("deviceNum", getDeviceNum(context));
        return json.toString();
    }
}
