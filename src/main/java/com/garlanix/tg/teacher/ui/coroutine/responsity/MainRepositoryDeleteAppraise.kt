/*
 * Deletes a product comment through IDiscoverRepository, while most files here use IRepository.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.pelratro.soft.httplibrary.bean.IHttpResult
import okhttp3.RequestBody

/**
 * The service method it calls is named deleteProductComment, not deleteAppraise.
 */
suspend fun deleteAppraise(requestBody: RequestBody?): IHttpResult<Any?>
 = ApiFactory.createService(IDiscoverRepository::class.java).deleteProductComment(requestBody)
