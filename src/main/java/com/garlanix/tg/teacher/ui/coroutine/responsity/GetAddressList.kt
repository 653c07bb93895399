/*
 * Suspending call with no arguments that asks the repository service's getAddressList for
 * AddressBean entries and returns them in a Pager inside the result.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.newstore.bean.AddressBean
import com.pelratro.soft.httplibrary.bean.IHttpResult
import com.pelratro.soft.httplibrary.bean.Pager

suspend fun getAddressList(): IHttpResult<Pager<AddressBean>> {
    return ApiFactory.createService(IRepository::class.java).getAddressList()
}
