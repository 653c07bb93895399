package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.api.login.UserInfo
import com.garlanix.tg.parent.api.login.WechatBindStatusInfo
import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult
import okhttp3.RequestBody

/**
 * Each call builds its service through ApiFactory.createService rather than holding one, so the
 * class keeps no state and any instance serves any caller.
 */
class MainRepository {
    /**
     * This one goes through IDiscoverRepository, not IRepository like the rest, so moving it means
     * changing the interface too.
     */
    suspend fun stopUserGradientTask(
        taskId: String,
        time: String
    ): IHttpResult<Any> = ApiFactory.createService(IDiscoverRepository::class.java)
        .stopUserGradientTask(taskId, time)

    suspend fun vipSetting(): IHttpResult<Map<*, *>> =
        ApiFactory.createService(IRepository::class.java).vipSetting()

    suspend fun wechatBindStatus(userId: String): IHttpResult<WechatBindStatusInfo> =
        ApiFactory.createService(IRepository::class.java).wechatBindStatus(userId)

    suspend fun tbMaterialEvent(requestBody: RequestBody): IHttpResult<Any> =
        ApiFactory.createService(IRepository::class.java).tbMaterialEvent(requestBody)

    /**
     * Delegates to saveMyInfo; the repository name differs from the endpoint method.
     */
    suspend fun updateUserInfo(body: RequestBody): IHttpResult<UserInfo> =
        ApiFactory.createService(IRepository::class.java).saveMyInfo(body)

    suspend fun wechatBindingByUserId(body: RequestBody): IHttpResult<WechatBindStatusInfo> =
        ApiFactory.createService(IRepository::class.java).wechatBindingByUserId(body)
}
