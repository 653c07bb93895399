/*
 * Exposes the square screen's network requests as LiveData results. Each public method puts its
 * request parameters into a map and creates a new MutableLiveData. It then launches a coroutine in
 * viewModelScope that calls MainRepository, and returns the LiveData before any value is set, so
 * callers must observe it. Methods that combine several calls run them one after another. They
 * report the first failed result in list order and show its message as a toast.
 */
package com.garlanix.tg.parent.ui.home.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.home.bean.IsConfirmUserInfo
import com.garlanix.tg.parent.ui.home.bean.SquareCombine
import com.garlanix.tg.parent.ui.home.bean.SquarePagination
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository

import java.util.HashMap

import kotlinx.coroutines.launch

class SquareVM(application: Application) : BaseViewModel(application) {

    /**
     * Created on first access and shared by every request this view model makes.
     */
    val responsity: MainRepository by lazy {
        MainRepository()
    }

    /**
     * Three requests run in sequence: square list, one posts page, then square setting. Only the
     * list and the posts page decide success, so a failed setting call still gives true with its
     * result passed through. Example: list succeeds and posts page fails, so data gets false plus
     * the posts page's error, and a toast is shown.
     */
    fun getDatas(page: Int, pageSize: Int, circleId: Int? = null): MutableLiveData<ComponentResponseBean<SquareCombine>> {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = pageSize
        val data = MutableLiveData<ComponentResponseBean<SquareCombine>>()
        viewModelScope.launch {
            val list = responsity.getSquareList()
            // circleId is added only when non-null, so a null value leaves the key out of the
            // request body.
            circleId?.let {
                map["circleId"] = it
            }
            val postsPagination = responsity.getPostsPage(generalRequestBody(map)
            )
            val squareSetting = responsity.getSquareSetting()
            // find returns the first failure in list order, so when both fail the list's error is
            // the one reported.
            val errorCombineBean = listOf(list, postsPagination).find { !it.isSuccess }
            if (errorCombineBean != null) {
                data.value = ComponentResponseBean(false,
                        SquareCombine(list.result,
                                postsPagination,
                                squareSetting.result),
                        errorCombineBean.e)
                ToastUtils.showLong(errorCombineBean.e?.message)
            } else {
                data.value = ComponentResponseBean(true,
                        SquareCombine(list.result,
                                postsPagination,
                                squareSetting.result))
            }
        }
        return data
    }


    fun getPostNickname(): MutableLiveData<ComponentResponseBean<String>> {
        val data = MutableLiveData<ComponentResponseBean<String>>()
        viewModelScope.launch {
            data.value = responsity.getPostNickname()
        }
        return data
    }

    fun isConfirmUserInfo(): MutableLiveData<ComponentResponseBean<IsConfirmUserInfo>> {
        val data = MutableLiveData<ComponentResponseBean<IsConfirmUserInfo>>()
        viewModelScope.launch {
            // checkUserInfo is awaited first. isConfirmUserInfo is requested only when the check
            // did not fail with code 40001, and its result is posted in place of the check's.
            responsity.checkUserInfo().apply {
                // code 40001 is passed on without requesting the user info
                if (!this.isSuccess && this.code == 40001)
                    data.value = ComponentResponseBean(false, null, this.e, null, this.code)
                else data.value = responsity.isConfirmUserInfo()
            }
        }
        return data
    }

    /**
     * type defaults to 1; postId, type and status are sent under those keys unchanged.
     */
    fun likeOrCollection(postId: Int, status: Int, type: Int = 1): MutableLiveData<ComponentResponseBean<Any?>> {
        val map = HashMap<String, Any>()
        map["postId"] = postId
        map["type"] = type
        map["status"] = status
        val data = MutableLiveData<ComponentResponseBean<Any?>>()
        viewModelScope.launch {
            data.value = responsity.likeOrCollection(generalRequestBody(map))
        }
        return data
    }

    /**
     * Same parameters as getDatas, but only the posts page is fetched.
     */
    fun postsPage(page: Int, pageSize: Int, circleId: Int? = null): MutableLiveData<ComponentResponseBean<SquarePagination>> {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = pageSize
        circleId?.let {
            map["circleId"] = it
        }
        val data = MutableLiveData<ComponentResponseBean<SquarePagination>>()
        viewModelScope.launch {
            data.value = responsity.getPostsPage(generalRequestBody(map)
            )
        }
        return data
    }

    fun updateUserInfo(img_url: String?, imNickName: String?): MutableLiveData<ComponentResponseBean<Any?>> {
        val map = HashMap<String, Any?>()
        map["imgUrl"] = img_url
        map["nickName"] = imNickName
        val data = MutableLiveData<ComponentResponseBean<Any?>>()
        viewModelScope.launch {
            // refreshUserInfo runs even when the profile update failed. A failure posts false with
            // only the error, and success posts true with null data.
            val imgUpdate = responsity.updateUserInfo(generalRequestBody(map))
            val appUpdate = responsity.refreshUserInfo()
            val errorCombineBean = listOf(imgUpdate, appUpdate).find { !it.isSuccess }
            if (errorCombineBean != null) {
                data.value = ComponentResponseBean(false, e = errorCombineBean.e)
                ToastUtils.showLong(errorCombineBean.e?.message)
            } else {
                data.value = ComponentResponseBean(true, null)
            }
        }
        return data
    }


}
