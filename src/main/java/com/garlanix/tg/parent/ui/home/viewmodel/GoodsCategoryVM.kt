/*
 * Fetches three kinds of store data for a goods-category screen: a paged limited-purchase list,
 * the tags for a category type, and a paged category page. Each method starts one request through
 * the store API and routes it through RxSchedulers.io(). It then returns a fresh MutableLiveData,
 * which the subscriber fills once with a success flag and either the result or the thrown error.
 * Calls share no state.
 */
package com.garlanix.tg.parent.ui.home.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.home.model.GoodsCategoryPageBean
import com.garlanix.tg.parent.ui.home.model.LabelsBean
import com.garlanix.tg.parent.ui.home.model.LimitedPurchaseBean
import com.pelratro.soft.httplibrary.bean.Pager
import com.pelratro.soft.httplibrary.bean.Result
import com.pelratro.soft.httplibrary.http.HttpSubscribe
import com.pelratro.soft.httplibrary.http.RxSchedulers

class GoodsCategoryVM(application: Application) : BaseViewModel(application) {


    /**
     * The LiveData is returned before the request finishes, so its value stays null until onFailed
     * or onSucceed runs. Each call makes a new request and a new LiveData, so callers must observe
     * the instance that this call returned.
     */
    fun getLimitedPurchaseList(params: Map<String, Any>): MutableLiveData<ComponentResponseBean<Pager<LimitedPurchaseBean>>> {
        val data = MutableLiveData<ComponentResponseBean<Pager<LimitedPurchaseBean>>>()

        ApiFactory.getStoreApi().getLimitedPurchaseList(params)
            .compose(RxSchedulers.io())
            .subscribe(object :
                HttpSubscribe<Result<Pager<LimitedPurchaseBean>>>() {
                override fun onFailed(e: Throwable) {
                    // On failure the bean holds false and the Throwable, so observers must check
                    // the flag before reading the payload.
                    data.value = ComponentResponseBean(false, e)
                }

                override fun onSucceed(bean: Result<Pager<LimitedPurchaseBean>>) {
                    data.value = ComponentResponseBean(true, bean.result)
                }

            })
        return data
    }

    /**
     * type is passed to the API as it is, null included.
     */
    fun getQueryTagListByCategory(type: String?): MutableLiveData<ComponentResponseBean<MutableList<LabelsBean>>> {
        val data = MutableLiveData<ComponentResponseBean<MutableList<LabelsBean>>>()

        ApiFactory.getStoreApi().getQueryTagListByCategory(type)
            .compose(RxSchedulers.io())
            .subscribe(object :
                HttpSubscribe<Result<MutableList<LabelsBean>>>() {
                override fun onFailed(e: Throwable) {
                    data.value = ComponentResponseBean(false, e)
                }

                override fun onSucceed(bean: Result<MutableList<LabelsBean>>) {
                    data.value = ComponentResponseBean(true, bean.result)
                }

            })
        return data
    }


    /**
     * page and pageSize go to the API unchecked, and each call asks for exactly one page.
     */
    fun getShopDetail(
        arrposidId: String?,
        page: Int,
        pageSize: Int
    ): MutableLiveData<ComponentResponseBean<GoodsCategoryPageBean>> {
        val data = MutableLiveData<ComponentResponseBean<GoodsCategoryPageBean>>()

        ApiFactory.getStoreApi().getShopDetail(arrposidId, page, pageSize)
            .compose(RxSchedulers.io())
            .subscribe(object :
                HttpSubscribe<Result<GoodsCategoryPageBean>>() {
                override fun onFailed(e: Throwable) {
                    data.value = ComponentResponseBean(false, e)
                }

                override fun onSucceed(bean: Result<GoodsCategoryPageBean>) {
                    data.value = ComponentResponseBean(true, bean.result)
                }

            })
        return data
    }


}
