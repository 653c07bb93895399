/*
 * Wraps suspend HTTP calls so that callers get a ComponentResponseBean rather than a raw result or
 * an exception. getResultX runs the callback on the IO dispatcher and logs the serialized result.
 * If the result reports an invalid login, it starts a token refresh on the current activity. It
 * then converts the result with toComponentResponseBean, and any exception becomes a failed bean.
 */
package com.garlanix.tg.teacher.ui.coroutine.entity

import androidx.lifecycle.LifecycleOwner
import com.garlanix.tg.parent.common.utils.ActivityStackUtils
import com.garlanix.tg.parent.common.utils.GsonUtils2
import com.garlanix.tg.parent.common.utils.RefreshTokenUtils
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.pelratro.soft.httplibrary.bean.IHttpResult
import com.pelratro.soft.httplibrary.bean.Result
import com.pelratro.soft.httplibrary.http.ErrorMessageTranslator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

fun <T> IHttpResult<T>.toComponentResponseBean(): ComponentResponseBean<T> {
    // Either success flag counts as success, so a true isCodeSucceed is enough even when isSuccess
    // is false.
    return if (isSuccess || isCodeSucceed) {
        ComponentResponseBean(true, result, null, message = msg)
    } else {
        var code = 0
        if (this is Result<*>) {
            code = this.code
            // A Result whose code is 0 but whose errorCode is not uses errorCode, so code 0 with
            // errorCode 401 gives 401; types other than Result keep code 0.
            if (this.code == 0 && this.errorCode != 0) {
                code = this.errorCode
            }
        }
        ComponentResponseBean(
            false,
            result,
            if (isLoginInvalidate) {
                // An invalid login yields an empty error message, so the server msg is not shown
                // for it.
                Throwable("")
            } else {
                Throwable(msg)
            },
            null,
            code = code
        )
    }
}

suspend fun <T> getResultX(
    isLoginRefresh: Boolean = true,
    callback: suspend () -> IHttpResult<T>
): ComponentResponseBean<T> {
    return withContext(Dispatchers.IO) {
        try {
            val result = callback.invoke()
            Timber.e("开始在io执行后:" + GsonUtils2.toJsonString(result))
            if (isLoginRefresh && result.isLoginInvalidate) {
                val activity = ActivityStackUtils.currentActivity() as LifecycleOwner
                RefreshTokenUtils.instance.refreshToken(activity, false, false)
            }
            result.toComponentResponseBean()
        } catch (e: Exception) {
            Timber.e("异常：" + e.message)
            ComponentResponseBean(
                false, Throwable(
                    ErrorMessageTranslator.translate(e.message)
                )
            )
        }
    }
}
