/*
 * Forwards veirfyCode, mobile, regFrom and keepLogin in that order to IRepository.loginBySmsCode,
 * on a service fetched from ApiFactory on every call.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

internal suspend fun loginBySmsCode(
    veirfyCode: String?,
    mobile: String?,
    regFrom: Int,
    keepLogin: Boolean
) = ApiFactory.createService(
    IRepository::class.java
).loginBySmsCode(veirfyCode, mobile, regFrom, keepLogin)
