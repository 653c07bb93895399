/*
 * Turns each logging callback into one debug message through LogUtils2. Requests print method, URL
 * and headers. Responses print code, message, URL, elapsed milliseconds and headers, and the body
 * text is appended when given.
 */
package com.pelratro.soft.httplibrary.interceptor;

import com.pelratro.soft.httplibrary.util.LogUtils2;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 默认的网络日志打印，经 LogUtils2 输出
 */
public class HttpLogPrinter implements FormatPrinter {

    @Override
    public void logRequest(Request request) {
        // request.headers() prints as one name: value line per header, each ending in a newline,
        // so the header block starts on the line after the URL.
        LogUtils2.debug("Request: " + request.method() + " " + request.url() + "\n" + request.headers());
    }

    @Override
    public void logRequestWithBody(Request request, String bodyString) {
        // The body text is appended straight after the header block with no extra separator.
        LogUtils2.debug("Request: " + request.method() + " " + request.url() + "\n" + request.headers() + bodyString);
    }

    @Override
    public void logResponse(long chainMs, boolean isSuccessful, int code, String headers,
                            List<String> segments, String message, String responseUrl) {
        // For code 200, message OK and 120 ms the first line reads like Response: 200 OK <url>
        // (120ms), followed by the headers.
        LogUtils2.debug("Response: " + code + " " + message + " " + responseUrl + " (" + chainMs + "ms)\n" + headers);
    }

    @Override
    public void logResponseWithBody(long chainMs, boolean isSuccessful, int code, String headers, MediaType contentType,
                                    String bodyString, List<String> segments, String message, String responseUrl) {
        LogUtils2.debug("Response: " + code + " " + message + " " + responseUrl + " (" + chainMs + "ms)\n" + headers + bodyString);
    }
}
