/*
 * Sends a map of query values, which may hold nulls, to IRepository's mark-setting call, and
 * returns the result as CornerMarkSettingBean.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.home.model.CornerMarkSettingBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun getMarkSetting(map:Map<String,Any?>):IHttpResult<CornerMarkSettingBean>
            = ApiFactory.createService(IRepository::class.java).getMarkSetting(map)
