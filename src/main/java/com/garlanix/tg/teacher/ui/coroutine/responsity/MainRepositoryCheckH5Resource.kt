/*
 * Fetches the list of H5 resource entries for a name from the IRepository service that ApiFactory
 * creates.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.h5.model.ResourceListBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

/**
 * Unlike most wrappers here, name is non-null.
 */
suspend fun checkH5Resource(name: String): IHttpResult<List<ResourceListBean>>
 = ApiFactory.createService(IRepository::class.java).checkH5Resource(name)
