/*
 * Sends an OkHttp RequestBody to IRepository's search-content call, so the follower list comes
 * from that endpoint and is returned as AttentionBean.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.home.bean.AttentionBean
import com.pelratro.soft.httplibrary.bean.IHttpResult
import okhttp3.RequestBody

suspend
fun getListFollowerContent(requestBody: RequestBody?): IHttpResult<AttentionBean>
        = ApiFactory.createService(IRepository::class.java).getSearchContent(requestBody)
