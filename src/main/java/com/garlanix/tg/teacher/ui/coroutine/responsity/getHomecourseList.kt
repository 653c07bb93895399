/*
 * Fetches the home course list from IRepository without parameters and returns the list wrapped in
 * IHttpResult as the service gives it.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.newstore.bean.HomecourseList
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun getHomecourseList(): IHttpResult<List<HomecourseList>> {
    val iRepository = ApiFactory.createService(IRepository::class.java)
    return iRepository.getHomecourseList()
}
