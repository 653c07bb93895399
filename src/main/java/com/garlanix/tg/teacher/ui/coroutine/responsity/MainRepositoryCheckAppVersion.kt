/*
 * Queries the IRepository service from ApiFactory with an app name and version code, and suspends
 * until it returns update info.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.update.model.UpdateAppInfoVo
import com.pelratro.soft.httplibrary.bean.IHttpResult

/**
 * Unlike the name, versionCode is a non-null Int.
 */
suspend fun checkAppVersion(appName: String?, versionCode: Int): IHttpResult<UpdateAppInfoVo>
        = ApiFactory.createService(IRepository::class.java).checkAppVersion(appName,versionCode)
