/*
 * Exposes wallet and coupon requests to the UI as LiveData. Each method creates a fresh
 * MutableLiveData, starts its request and returns at once, so the value arrives later and every
 * call sends a new request. The coupon calls run as coroutines through the repository, while the
 * upload and wallet-type calls use Rx observables from ApiFactory. Results are wrapped in
 * ComponentResponseBean with a success flag and either a payload or an error.
 */
package com.garlanix.tg.parent.ui.wallet.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coupons.model.CouponsDialogInfo
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.wallet.model.IdCardIdentifyModel
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import com.pelratro.soft.httplibrary.bean.Result
import com.pelratro.soft.httplibrary.http.HttpSubscribe
import com.pelratro.soft.httplibrary.http.RxSchedulers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.concurrent.TimeUnit

class WalletVM(application: Application) : BaseViewModel(application) {

    /**
     * Built the first time a coupon method uses it, then shared by both coupon methods.
     */
    val repository: MainRepository by lazy {
        MainRepository()
    }

    /**
     * 活动优惠券信息
     * */
    fun getActivityCouponInfo(sceneId: String, couponId: String): MutableLiveData<ComponentResponseBean<CouponsDialogInfo>> {
        val mModel = MutableLiveData<ComponentResponseBean<CouponsDialogInfo>>()
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared and
        // the value is set on the main thread.
        viewModelScope.launch {
            val response = repository.getActivityCouponInfo(sceneId, couponId)
            mModel.value = response
        }
        // Returned before the response arrives; observers see nothing until the coroutine assigns
        // a value.
        return mModel
    }

    /**
     * 优惠券弹窗
     */
    fun getCouponsDialogInfo(sceneId: String): MutableLiveData<ComponentResponseBean<CouponsDialogInfo>> {
        val mModel = MutableLiveData<ComponentResponseBean<CouponsDialogInfo>>()
        viewModelScope.launch {
            val response = repository.getCouponsDialogInfo(sceneId)
            mModel.value = response
        }
        return mModel
    }

    fun idCardIdentifyUpload(file: File, idCardSide: String?): MutableLiveData<ComponentResponseBean<IdCardIdentifyModel>> {
        //表单上传文件
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val filename = file.name

        val multipartBody = MultipartBody.Builder()
            .addFormDataPart("idCardSide", idCardSide ?: "")
            .addFormDataPart("idcardFile", filename, requestBody)
            .setType(MultipartBody.FORM)
            .build()


        val mModel = MutableLiveData<ComponentResponseBean<IdCardIdentifyModel>>()
        ApiFactory.getWalletApi()
            .idCardIdentifyUpload(multipartBody)
            .delay(2, TimeUnit.SECONDS)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpSubscribe<Result<IdCardIdentifyModel>>() {
                override fun onFailed(e: Throwable) {
                    // On failure the Throwable itself travels as the payload, with the flag set to
                    // false.
                    mModel.value = ComponentResponseBean(false, e)
                }

                override fun onSucceed(response: Result<IdCardIdentifyModel>?) {
                    // A null response still counts as success, with a null payload.
                    mModel.value = ComponentResponseBean(true, response?.result)
                }
            })
        return mModel
    }

    /**
     * 钱包开户类型
     * */
    fun isOpenWallet(): MutableLiveData<ComponentResponseBean<ArrayList<Any>>> {
        val mModel = MutableLiveData<ComponentResponseBean<ArrayList<Any>>>()
        ApiFactory.getWalletApi()
            .walletType()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : HttpSubscribe<Result<ArrayList<Any>>>() {
                override fun onFailed(e: Throwable) {
                    mModel.value = ComponentResponseBean(false, e)
                }

                override fun onSucceed(response: Result<ArrayList<Any>>) {
                    mModel.value = ComponentResponseBean(true, response.result)
                }
            })
        return mModel
    }



}
