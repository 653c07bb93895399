/*
 * Fetches the address list and an order's details through Rx APIs, and submits address edits
 * through a coroutine repository. Each method creates a new LiveData, starts the request and
 * returns that LiveData at once. Callers must observe the returned instance, because the result
 * arrives later wrapped in a ComponentResponseBean that holds a success flag and either the
 * payload or the Throwable.
 */
package com.garlanix.tg.parent.ui.newstore.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.common.utils.GsonUtils2
import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.newstore.bean.AddressBean
import com.garlanix.tg.parent.ui.order.model.OrderDetailBean
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import com.pelratro.soft.httplibrary.bean.Pager
import com.pelratro.soft.httplibrary.bean.Result
import com.pelratro.soft.httplibrary.http.HttpSubscribe
import com.pelratro.soft.httplibrary.http.RxSchedulers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class AddressVM(application: Application) : BaseViewModel(application) {

    /**
     * Created on first access and then reused by every modifyAddress call; the two Rx-based
     * methods go through ApiFactory instead.
     */
    val repository by lazy { MainRepository() }


    /**
   * 获取地址列表
     */
    fun getAddressList(): MutableLiveData<ComponentResponseBean<Pager<AddressBean>>> {
        // A new LiveData is made on each call, so repeated calls share no results, and it holds no
        // value until the request finishes.
        val data = MutableLiveData<ComponentResponseBean<Pager<AddressBean>>>()
        // ioToMain runs the request on an IO thread and delivers the callbacks on the main thread,
        // which is where the LiveData value setter must be called.
        ApiFactory.getNewsStoreApi()
            .addressList
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpSubscribe<Result<Pager<AddressBean>>>() {
                override fun onFailed(e: Throwable) {
                    // A failure still emits a value, flagged false and carrying the Throwable, so
                    // observers see both outcomes on the same LiveData.
                    data.value = ComponentResponseBean(false, e)
                }

                override fun onSucceed(response: Result<Pager<AddressBean>>) {
                    data.value = ComponentResponseBean(true, response.result)

                }

            })
        return data
    }

    /**
     * 获取订单详情
     */
    fun getOrderDetailInfo(orderId: Int): MutableLiveData<ComponentResponseBean<OrderDetailBean>> {
        val data = MutableLiveData<ComponentResponseBean<OrderDetailBean>>()
        // Follows the same pattern as getAddressList; orderId is passed to the API unchecked.
        ApiFactory.getOrderApi().getOrderDetail(orderId).compose(RxSchedulers.ioToMain())
            .subscribe(object : HttpSubscribe<Result<OrderDetailBean>>() {
                override fun onFailed(e: Throwable) {
                    data.value = ComponentResponseBean(false, e)
                }

                override fun onSucceed(response: Result<OrderDetailBean>) {
                    data.value = ComponentResponseBean(true, response.result)
                }

            })
        return data
    }


    /**
     * 修改地址
     */
    fun modifyAddress(map: MutableMap<String, Any?>): MutableLiveData<ComponentResponseBean<String>> {
        val jsonMediaType = "application/json;charset=UTF-8".toMediaTypeOrNull()
        // The map is serialized to JSON with GsonUtils2 and sent as the raw request body; for
        // example, a map with one entry becomes a one-field JSON object.
        val jsonStr = GsonUtils2.toJson(map)
        val requestBody = jsonStr.toRequestBody(jsonMediaType)
        val data = MutableLiveData<ComponentResponseBean<String>>()
        // viewModelScope runs on the main thread, so setting value directly is allowed; if the
        // ViewModel is cleared before the repository returns, the coroutine is cancelled and no
        // value is ever set.
        viewModelScope.launch {
            data.value = repository.modifyAddress(requestBody)
        }
        return data
    }


}
