/*
 * Passes province, city and area, each of which may be null, to IRepository's location-confine
 * call, and returns the answer as a plain String in IHttpResult.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult

/**
 * 获取地区逻辑是否限制
 */
suspend
fun getIsLocationConfine(province: String?, city: String?, area: String?): IHttpResult<String>
        = ApiFactory.createService(IRepository::class.java).getIsLocationConfine(province, city, area)
