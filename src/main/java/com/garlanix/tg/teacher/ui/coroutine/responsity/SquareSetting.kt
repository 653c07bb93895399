/*
 * Fetches the square settings with a parameterless suspend call to IRepository and returns the
 * SquareSettingBean result as the service delivers it.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.home.bean.SquareSettingBean
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend fun squareSetting(): IHttpResult<SquareSettingBean> = ApiFactory.createService(IRepository::class.java).squareSetting()
