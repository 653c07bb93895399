/*
 * Pretty-prints JSON text for logs; text Gson cannot parse is returned unchanged.
 */
package com.pelratro.soft.httplibrary.util;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

/**
 * 日志用的 JSON 格式化；不是 JSON 的文本原样返回
 */
public class JsonFormatter {

    public static String format(String json) {
        try {
            // serializeNulls keeps members whose value is null in the printed output.
            return new GsonBuilder().setPrettyPrinting().serializeNulls().create()
                    .toJson(JsonParser.parseString(json));
        } catch (RuntimeException e) {
            return json;
        }
    }
}
