/*
 * Suspends while the IRepository service obtained from ApiFactory fetches the latest message
 * summary; it takes no arguments and adds no handling of its own.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.conversation.model.QueryLastMessageBean
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun queryLastMessage(): IHttpResult<QueryLastMessageBean> = ApiFactory.createService(IRepository::class.java).queryLastMessage()
