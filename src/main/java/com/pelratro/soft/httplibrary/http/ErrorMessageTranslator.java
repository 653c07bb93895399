/*
 * Turns raw exception text into short user-facing messages by substring checks in order: timeout
 * first, then 404, 504 or a failed connect, then a missing address. Any other text, including null
 * or empty, is returned unchanged.
 */
package com.pelratro.soft.httplibrary.http;

import android.text.TextUtils;

/********************************************************************************
 * <pre>
 * 描     述： 错误信息翻译
 * </pre>
 *******************************************************************************/
public class ErrorMessageTranslator {

    public static String translate(String errorInfo) {
        if (!TextUtils.isEmpty(errorInfo)) {
            if (errorInfo.contains("SocketTimeoutException") || errorInfo.contains("timed out")) {
                return "连接超时";
            } else if (errorInfo.contains("404") || errorInfo.contains("504") || errorInfo.toLowerCase().contains("failed to connect to")) {
                return "无法连接到服务器";
            } else if (errorInfo.contains("No address")) {
                return "请检查网络是否链接";
            }
        }
        return errorInfo;
    }
}
