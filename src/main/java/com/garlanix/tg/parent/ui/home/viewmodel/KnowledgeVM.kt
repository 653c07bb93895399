/*
 * Loads a paged knowledge page through the store API's productCategoryDetail call. Each call
 * publishes it through a new MutableLiveData, set once to a success bean with the result or a
 * failure bean with the error.
 */
package com.garlanix.tg.parent.ui.home.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.home.model.KnowledgePageBean
import com.pelratro.soft.httplibrary.bean.Result
import com.pelratro.soft.httplibrary.http.HttpSubscribe
import com.pelratro.soft.httplibrary.http.RxSchedulers

class KnowledgeVM(application: Application) : BaseViewModel(application) {


    /**
     * Although it shares its name with the goods-category method, this calls productCategoryDetail
     * and returns KnowledgePageBean. The LiveData comes back empty and is filled only when the
     * request answers.
     */
    fun getShopDetail(
        arrposidId: String?,
        page: Int,
        pageSize: Int
    ): MutableLiveData<ComponentResponseBean<KnowledgePageBean>> {
        val data = MutableLiveData<ComponentResponseBean<KnowledgePageBean>>()

        ApiFactory.getStoreApi().productCategoryDetail(arrposidId, page, pageSize)
            .compose(RxSchedulers.io())
            .subscribe(object :
                HttpSubscribe<Result<KnowledgePageBean>>() {
                override fun onFailed(e: Throwable) {
                    data.value = ComponentResponseBean(false, e)
                }

                override fun onSucceed(bean: Result<KnowledgePageBean>) {
                    data.value = ComponentResponseBean(true, bean.result)
                }

            })
        return data
    }


}
