/*
 * Takes no arguments: it asks IRepository for the member info and returns it as MemberInfo in
 * IHttpResult, suspending until it arrives.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.garlanix.tg.parent.ui.member.model.MemberInfo
import com.pelratro.soft.httplibrary.bean.IHttpResult

suspend
fun getMemberInfo(): IHttpResult<MemberInfo>
        = ApiFactory.createService(IRepository::class.java).getMemberInfo()
