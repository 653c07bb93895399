/*
 * Fetches system configuration through the IRepository service, which takes no arguments.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

suspend fun getSystemConfi() = ApiFactory.createService(IRepository::class.java).getSystemConfi()
