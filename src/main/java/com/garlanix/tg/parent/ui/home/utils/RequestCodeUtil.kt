/*
 * Holds the request code, 3001, used for the forced-login flow.
 */
package com.garlanix.tg.parent.ui.home.utils

class RequestCodeUtil {
    companion object {
        // 登录 强制登录
        const val CODE_LOGIN_IN: Int = 3001
    }
}
