/*
 * Suspends while an IRepository service from ApiFactory receives veirfyCode, passed on unchanged
 * even when null, and returns its result.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

internal suspend fun loginByPhone(veirfyCode: String?) = ApiFactory.createService(
    IRepository::class.java
).loginByPhone(veirfyCode)
