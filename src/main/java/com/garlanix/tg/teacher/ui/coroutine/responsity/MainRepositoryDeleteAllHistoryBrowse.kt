/*
 * Asks the IRepository service from ApiFactory to delete all browsing history, with no arguments
 * and an untyped result.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun deleteAllHistoryBrowse(): IHttpResult<*> {
        return ApiFactory.createService(IRepository::class.java).deleteAllHistoryBrowse()
}
