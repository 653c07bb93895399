/*
 * Fetches an upload token from the IRepository service that ApiFactory creates on each call.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

suspend fun getUploadToken() = ApiFactory.createService(IRepository::class.java).getUploadToken()
