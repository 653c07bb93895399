package com.pelratro.soft.httplibrary.bean

/**
 * 登录 model 的监听：自动登录成功后把登录 model 交给监听者保存
 */
object LoginModelUtil {
    /**
     * Holds only one listener; assigning again replaces the old one. With none set, the model is
     * dropped.
     */
    var loginListener: ((Any?) -> Unit)? = null

    fun onLoginModel(model: Any?) {
        loginListener?.invoke(model)
    }
}
