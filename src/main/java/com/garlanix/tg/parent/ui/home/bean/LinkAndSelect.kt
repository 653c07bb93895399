/*
 * Suspending call that fetches a LinkAndSelectBean for childId through IRepository.linkAndSelect,
 * passing a null id straight through and returning the result unchanged.
 */
package com.garlanix.tg.parent.ui.home.bean

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.newstore.bean.LinkAndSelectBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun linkAndSelect(childId: String?): IHttpResult<LinkAndSelectBean> {
    val repository = ApiFactory.createService(IRepository::class.java)
    return repository.linkAndSelect(childId)
}
