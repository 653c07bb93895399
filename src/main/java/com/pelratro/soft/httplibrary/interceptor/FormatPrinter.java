/*
 * Callbacks a logging interceptor calls with a request, with or without its body text, and with a
 * response's timing, status, headers, URL and optional body text.
 */
package com.pelratro.soft.httplibrary.interceptor;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 网络日志的打印格式
 */
public interface FormatPrinter {

    void logRequest(Request request);

    void logRequestWithBody(Request request, String bodyString);

    /**
     * chainMs is the time the call took in milliseconds; headers arrive already as text.
     */
    void logResponse(long chainMs, boolean isSuccessful, int code, String headers,
                     List<String> segments, String message, String responseUrl);

    void logResponseWithBody(long chainMs, boolean isSuccessful, int code, String headers, MediaType contentType,
                             String bodyString, List<String> segments, String message, String responseUrl);
}
