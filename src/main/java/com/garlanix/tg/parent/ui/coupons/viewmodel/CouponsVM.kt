/*
 * Fetches coupon and goods data through a shared MainRepository and hands each result to the UI as
 * LiveData. Each public method creates a new MutableLiveData, starts a coroutine in viewModelScope
 * that calls the repository, and returns the LiveData straight away. The value is set later, so
 * callers must observe the returned object rather than read it. Most methods pass the repository
 * response through unchanged. getGoodsDates and getFirstPageData also check for success and show a
 * toast on failure. Pending work is cancelled when the ViewModel is cleared, so a returned
 * LiveData may never receive a value.
 */
package com.garlanix.tg.parent.ui.coupons.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garlanix.tg.framework.service.location.LocationManager
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.ui.coupons.model.Coupons
import com.garlanix.tg.parent.ui.coupons.model.CouponsCombine
import com.garlanix.tg.parent.ui.coupons.model.CouponsPageBean
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.newstore.bean.ArticleGoodsBean
import com.garlanix.tg.parent.ui.newstore.bean.NewsDetailsBean
import com.garlanix.tg.parent.ui.newstore.utils.NewsSharedPreferencesUtils
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CouponsVM(application: Application) : BaseViewModel(application) {
    /**
     * Created on first use and then reused by every request method in this ViewModel.
     */
    val repository: MainRepository by lazy {
        MainRepository()
    }

    fun getCouponList(status: String): MutableLiveData<ComponentResponseBean<CouponsPageBean>> {
        val data = MutableLiveData<ComponentResponseBean<CouponsPageBean>>()
        viewModelScope.launch {
            // The raw response is posted whether it succeeded or failed, so observers must check
            // isSuccess themselves.
            val couponList = repository.getCouponList(status)
            data.value = couponList
        }
        return data
    }

    fun getGoodsDates(page: String): MutableLiveData<NewsDetailsBean> {
        val loc = LocationManager.getInstance().cachedLocation
        var lng = ""
        var lat = ""
        val data = MutableLiveData<NewsDetailsBean>()

        // Fall back to the last saved location when no current one is available
        if (loc == null) {
            val location = NewsSharedPreferencesUtils.getLocation()
            // Coordinates from either source are sent to the repository as strings.
            lng = location.lng.toString()
            lat = location.lat.toString()
        } else {
            lng = loc.lng.toString()
            lat = loc.lat.toString()
        }

        viewModelScope.launch {

            val componentResponseBean = repository.getGoodsDates(page, lng, lat)
            // The LiveData only gets a value on success; on failure observers receive nothing and
            // the error message is shown as a toast instead.
            if (componentResponseBean.isSuccess) {
                data.value = componentResponseBean.result!!
            } else {
                ToastHelper.showToast(componentResponseBean.e?.message)
            }

        }
        return data
    }

    fun getProductCouponList(
        productId: String?,
        productCount: String?,
        specsItemComposeDetailId: String?,
    ): MutableLiveData<ComponentResponseBean<CouponsPageBean>> {
        val data = MutableLiveData<ComponentResponseBean<CouponsPageBean>>()
        viewModelScope.launch {
            // Nullable arguments are forwarded to the repository as they are, without checks or
            // defaults.
            val couponList = repository.getProductCouponList(productId, productCount, specsItemComposeDetailId)
            data.value = couponList
        }
        return data
    }

    fun getAllCouponsGoodsList(page: Int, pageSize: Int): MutableLiveData<ComponentResponseBean<ArticleGoodsBean?>> {
        val data = MutableLiveData<ComponentResponseBean<ArticleGoodsBean?>>()
        viewModelScope.launch {
            // Returns the response unwrapped from nothing, with its nullable result left for the
            // observer to handle.
            val couponList = repository.getAllCouponsGoodsList(page, pageSize)
            data.value = couponList
        }
        return data
    }

    fun getFirstPageData(status: String): MutableLiveData<ComponentResponseBean<CouponsCombine>> {
        val data = MutableLiveData<ComponentResponseBean<CouponsCombine>>()
        viewModelScope.launch {
            // Both requests are started with async before either is awaited, so they run
            // concurrently and the total wait is the longer call rather than the sum of both.
            val deferedList = this.async {
                repository.getCouponPageList(status)
            }
            val deferedCouponList = this.async {
                repository.getCouponList(status)
            }
            val list = deferedList.await()
            val couponList = deferedCouponList.await()
            // The first failure in list order wins, so if both calls fail, the error from
            // getCouponPageList is the one reported.
            val errorAPI = listOf(list, couponList).firstOrNull { !it.isSuccess }
            if (errorAPI != null) {

                data.value = ComponentResponseBean<CouponsCombine>(false, errorAPI.e)
                ToastHelper.showErrorMessage(errorAPI.e?.message)
            } else {

                // The page list's coupons come first, then the coupon list's; a null result or
                // list adds nothing. For example, 3 and 2 items give a merged list of 5.
                val mergedCoupons = ArrayList<Coupons>()
                list.result?.list?.let {
                    mergedCoupons.addAll(it)
                }
                couponList.result?.list?.let {
                    mergedCoupons.addAll(it)
                }
                data.value = ComponentResponseBean<CouponsCombine>(
                    true,
                    CouponsCombine(couponsList = mergedCoupons)
                )
            }
        }
        return data
    }

    fun getCouponsProductList(
        page: Int,
        pageSize: Int,
        couponId: String
    ): MutableLiveData<ComponentResponseBean<ArticleGoodsBean>> {
        val data = MutableLiveData<ComponentResponseBean<ArticleGoodsBean>>()
        viewModelScope.launch {
            // Passes the repository response through unchanged, including any failure.
            data.value = repository.getCouponsProductList(page, pageSize, couponId)
        }
        return data
    }

    fun getCouponDetail(userCouponId: String): MutableLiveData<ComponentResponseBean<Coupons>> {
        val data = MutableLiveData<ComponentResponseBean<Coupons>>()
        viewModelScope.launch {
            data.value = repository.getCouponDetail(userCouponId)
        }
        return data
    }
}
