/*
 * Hands code, which may be null, to IRepository.loginToQQ through a service fetched from
 * ApiFactory.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

internal suspend fun loginToQQ(code: String?) = ApiFactory.createService(
    IRepository::class.java
).loginToQQ(code)
