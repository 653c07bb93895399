/*
 * Fetches one page of the product list, passing page and page size unchanged to IRepository.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository

suspend fun getProductList(page: Int, pageSize: Int) =
    ApiFactory.createService(IRepository::class.java).getProductList(page, pageSize)
