/*
 * Turns raw network error text into a short readable message for users by matching substrings, and
 * returns any other text unchanged.
 */
package com.pelratro.soft.httplibrary.http;

import android.text.TextUtils;

public class HttpCodeUtils {

    /**
     * Checks run in order and the first match wins; for example, "java.net.SocketTimeoutException:
     * timeout" gets the timeout message, while null or empty input is returned as is.
     */
    public static String getStupidReadMsg(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {

            if (errorMsg.contains("SocketTimeoutException") || errorMsg.contains("timed out")) {
                errorMsg = "连接超时";
            } else if (errorMsg.contains("404") || errorMsg.contains("504")|| errorMsg.toLowerCase().contains("failed to connect to")) {
                errorMsg = "无法连接到服务器";
            }else if(errorMsg.contains("No address")){
                errorMsg = "请检查网络是否链接";
            }
        }
        return errorMsg;
    }
}
