/*
 * Suspending call that passes cruxWord to IRepository.listByHotWordAssociate and returns the
 * AssociateBean list untouched; a null word is forwarded as is, without trimming or checks.
 */
package com.garlanix.tg.parent.ui.home.bean

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.home.model.AssociateBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun listByHotWordAssociate(cruxWord: String?): IHttpResult<List<AssociateBean>> {
    val repository = ApiFactory.createService(IRepository::class.java)
    return repository.listByHotWordAssociate(cruxWord)
}
