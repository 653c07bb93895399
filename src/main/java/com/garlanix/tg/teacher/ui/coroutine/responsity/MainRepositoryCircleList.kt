/*
 * Loads the list of CircleBean items from the IRepository service that ApiFactory creates, and
 * takes no arguments.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.home.bean.CircleBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun circleList(): IHttpResult<List<CircleBean>> {
    return ApiFactory.createService(
        IRepository::class.java
    ).circleList()
}
