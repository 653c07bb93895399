/*
 * Suspending call that hands the caller's HashMap unaltered to IRepository.homeKe, so the caller
 * decides which keys the request carries, and returns the HomeKeHeaderBean result as is.
 */
package com.garlanix.tg.parent.ui.home.bean

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.newstore.bean.HomeKeHeaderBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

import java.util.HashMap

suspend fun homeKe(map: HashMap<String, Any>): IHttpResult<HomeKeHeaderBean> {
    val repository = ApiFactory.createService(IRepository::class.java)
    return repository.homeKe(map)
}
