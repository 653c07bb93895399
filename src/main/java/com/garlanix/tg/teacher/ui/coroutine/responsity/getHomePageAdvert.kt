/*
 * Loads home page advert data through IRepository.getHomePageAdvert with no parameters; being a
 * suspend function, it must run inside a coroutine.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.home.bean.HomeAdvertBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun getHomePageAdvert(): IHttpResult<HomeAdvertBean> {
    val iRepository = ApiFactory.createService(IRepository::class.java)
    return iRepository.getHomePageAdvert()
}
