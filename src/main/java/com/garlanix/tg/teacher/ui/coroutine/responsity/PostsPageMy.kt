/*
 * Requests a paged list of SquareBean items through the IRepository service; unlike postsPageMine,
 * the query map here cannot hold null values.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.home.bean.SquareBean
import com.pelratro.soft.httplibrary.bean.HttpPager
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun postsPageMy(map: Map<String, Any>): IHttpResult<HttpPager<SquareBean>> = ApiFactory.createService(IRepository::class.java).postsPageMy(map)
