/*
 * Sends article-page, follow and like/collection requests through one lazily created repository.
 * Each method packs its arguments into a map, turns it into a body with generalRequestBody, and
 * launches a coroutine. It returns a new MutableLiveData at once, and the response arrives in it
 * later, so callers must observe it. Nothing is cached, so each call starts its own request.
 */
package com.garlanix.tg.parent.ui.home.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.home.bean.ArticlePageBean
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import kotlinx.coroutines.launch

class SearchUserVM(application: Application) : BaseViewModel(application) {
    /**
     * Created on first use and shared by all three methods.
     */
    val responsity by lazy { MainRepository() }

    /**
     * 获取文章分页数据
     */
    fun getDatas(page: Map<String, Any?>): MutableLiveData<ComponentResponseBean<ArticlePageBean>> {
        val data = MutableLiveData<ComponentResponseBean<ArticlePageBean>>()
        // viewModelScope cancels this coroutine when the view model is cleared, so the LiveData
        // may never get a value.
        viewModelScope.launch {
            val bean = responsity.fetchArticlePage(generalRequestBody(page))
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            data.value = bean
        }
        return data
    }

    /**
     *    关注
     */
    fun homepageFollow(
        userId: Long?,
        userKey: Long,
        isFollow: Int = 1,
    ): MutableLiveData<ComponentResponseBean<Any?>> {
        // A null userId stays in the map as a null entry rather than being left out.
        val map = HashMap<String, Any?>()
        map["userId"] = userId
        map["userKey"] = userKey
        map["isFollow"] = isFollow
        val data = MutableLiveData<ComponentResponseBean<Any?>>()
        viewModelScope.launch {
            data.value = responsity.homepageFollow(generalRequestBody(map))
        }
        return data
    }

    /**
     *
     * 喜欢/收藏
     */
    fun likeOrCollection(
        postId: Int?,
        status: Int,
        type: Int = 1,
        commentType: Int?,
    ): MutableLiveData<ComponentResponseBean<Any?>> {
        // postId and commentType may be null and are put in as nulls, like the non-null fields.
        val map = HashMap<String, Any?>()
        map["postId"] = postId
        map["type"] = type
        map["status"] = status
        map["commentType"] = commentType
        val data = MutableLiveData<ComponentResponseBean<Any?>>()
        viewModelScope.launch {
            data.value = responsity.likeOrCollection(generalRequestBody(map))
        }
        return data
    }
}
