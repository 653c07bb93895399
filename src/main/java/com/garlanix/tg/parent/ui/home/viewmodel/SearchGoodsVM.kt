/*
 * Sends search-page requests to a lazily created MainRepository: an article page, a follow toggle
 * and a like-or-collect action, each as a body built by generalRequestBody. Every method makes its
 * own MutableLiveData, starts a coroutine in viewModelScope and returns the LiveData at once. The
 * LiveData has no value until the repository call finishes, so callers must observe the instance
 * they got back.
 */
package com.garlanix.tg.parent.ui.home.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.home.bean.ArticlePageBean
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository

import java.util.HashMap

import kotlinx.coroutines.launch

class SearchGoodsVM(application: Application) : BaseViewModel(application) {
    /**
     * Built on first use, so no repository exists until one of the request methods runs.
     */
    val responsity: MainRepository by lazy { MainRepository() }

    fun getDatas(page: Map<String, Any?>): MutableLiveData<ComponentResponseBean<ArticlePageBean>> {
        val datas = MutableLiveData<ComponentResponseBean<ArticlePageBean>>()
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting value directly is allowed; if the
            // view model is cleared first, the coroutine is cancelled and no value arrives.
            datas.value = responsity.getArticlePage(generalRequestBody(page))
        }
        return datas
    }
    fun homepageFollow(userId: Long?, userKey: Long, isFollow: Int = 1): MutableLiveData<ComponentResponseBean<*>> {
        // A null userId stays in the map as a null value; isFollow is 1 when the caller leaves it
        // out.
        val map = hashMapOf<String, Any?>().apply {
            put("userId", userId)
            put("userKey", userKey)
            put("isFollow", isFollow)
        }

        val data = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            data.value =
                responsity.homepageFollow(generalRequestBody(map))
        }
        return data
    }

    fun likeOrCollection(
        postId: Int?,
        status: Int,
        type: Int = 1,
        commentType: Int?
    ): MutableLiveData<ComponentResponseBean<*>> {
        val map = hashMapOf<String, Any?>().apply {
            put("postId", postId)
            put("type", type)
            put("status", status)
            put("commentType", commentType)
        }

        val data = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            data.value = responsity.likeOrCollection(
                generalRequestBody(map)
            )
        }
        return data
    }
}
