/*
 * Turns failures into ErrorResponse values: fixed-code responses for the code constants, and typed
 * responses built from a Throwable by checking for null, the device's connectivity,
 * connection-level exceptions and ApiThrowable. Load and refresh classification differ only in
 * whether ApiThrowable is checked before or after connectivity. getErrorMessage then maps a
 * response's type back to a short user message.
 */
package com.garlanix.tg.parent.network;

import com.garlanix.tg.parent.common.utils.NetworkUtils;
import com.pelratro.soft.httplibrary.http.ApiThrowable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ErrorFactory {

    /**
     * Each code-only factory leaves type and message null, so getErrorMessage returns the
     * refresh-failed text for them.
     */
    public static ErrorResponse refreshError() {

        return fromCode(ErrorCodes.REFRESH_ERROR);
    }

    public static ErrorResponse loadError() {
        return fromCode(ErrorCodes.LOAD_ERROR);
    }

    public static ErrorResponse networkError() {
        return new ErrorResponse.Builder().setCode(ErrorCodes.NETWORK_ERROR).build();
    }

    public static ErrorResponse serverError() {
        return new ErrorResponse.Builder().setCode(ErrorCodes.SERVER_ERROR).build();
    }

    //加载失败
    public static ErrorResponse loadErrorFrom(Throwable error) {
        ErrorResponse.Builder builder = new ErrorResponse.Builder();

        if (error == null) {
            builder.setType(ErrorType.SERVER);
            builder.setMessage("加载失败，请点击屏幕重试");

        } else if (NetworkUtils.isConnected()
                && !(error instanceof ConnectException)
                && !(error instanceof UnknownHostException)
                && !(error instanceof SocketTimeoutException)) {

            // Reached only when online and the error is not a connect, unknown-host or timeout
            // exception; an ApiThrowable raised while offline therefore falls to CLIENT instead.
            if (error instanceof ApiThrowable) {
                builder.setType(ErrorType.FOURHUNDRED);
                builder.setMessage(error.getMessage());

            } else {//api错误
                builder.setType(ErrorType.API);
                builder.setMessage("加载失败，请点击屏幕重试");
            }

        } else {
            builder.setType(ErrorType.CLIENT);
            builder.setMessage("网络开小差了，请点击屏幕重试");
        }

        return builder.build();
    }

    /**
     * Error of a failed request, as shown by the loading views.
     */
    public static ErrorResponse createRequestError(Throwable error) {
        return loadErrorFrom(error);
    }

    //刷新失败
    public static ErrorResponse refreshErrorFrom(Throwable error) {
        ErrorResponse.Builder builder = new ErrorResponse.Builder();

        if (error == null) {
            builder.setType(ErrorType.SERVER);
            builder.setMessage("加载失败，请点击屏幕重试");

        } else if (error instanceof ApiThrowable) {
            builder.setType(ErrorType.API);
            builder.setMessage(error.getMessage());

        } else if (NetworkUtils.isConnected()
                && !(error instanceof ConnectException)
                && !(error instanceof UnknownHostException)
                && !(error instanceof SocketTimeoutException)) {

            builder.setType(ErrorType.API);
            builder.setMessage("加载失败，请点击屏幕重试");

        } else {
            builder.setType(ErrorType.CLIENT);
            builder.setMessage("网络开小差了，请点击屏幕重试");
        }

        return builder.build();
    }


    public static ErrorResponse fromCode(int code) {
        return new ErrorResponse.Builder().setCode(code).build();
    }


    /**
     * Code stays 0 and type null.
     */
    public static ErrorResponse fromMessage(String msg) {
        return new ErrorResponse.Builder().setMessage(msg).build();
    }


    public static String getErrorMessage(ErrorResponse errorResponse) {

        // Only CLIENT maps to the network text; null and every other type, including SERVER and
        // API, get the refresh-failed text.
        if (errorResponse != null
                && errorResponse.getType() == ErrorType.CLIENT) {
            return "网络开小差了，请稍候重试";
        } else {
            return "刷新失败，请稍候重试";
        }
    }
}
