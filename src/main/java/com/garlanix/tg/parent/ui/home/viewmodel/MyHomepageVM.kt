/*
 * Backs the user homepage screen by turning each UI request into a parameter map, launching a
 * coroutine in viewModelScope that calls the repository, and returning a new MutableLiveData that
 * receives the response later. Every call creates its own LiveData, so callers must observe the
 * returned instance. The only shared state is the lazily created repository.
 */
package com.garlanix.tg.parent.ui.home.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.home.bean.HomePageCircleCombine
import com.garlanix.tg.parent.ui.home.bean.MyHomepageBean
import com.garlanix.tg.parent.ui.home.bean.SquareBean
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import com.pelratro.soft.httplibrary.bean.HttpPager
import kotlinx.coroutines.launch

class MyHomepageVM(application: Application) : BaseViewModel(application) {

    /**
     * Built on first access and reused by every request method below.
     */
    val responsity by lazy { MainRepository() }

    /***
     * 我的主页列表页包含两个接口首个是用户基本信息，其次是用户内容(是否有内容)
     * */
    fun getDatas(page: Int, pageSize: Int, userKey: Long, type: Int): MutableLiveData<ComponentResponseBean<HomePageCircleCombine>> {
        val params1 = HashMap<String, Any>().apply {
            put("userKey", userKey)
        }
        val params2 = HashMap<String, Any>().apply {
            put("page", page)
            put("pageSize", pageSize)
            put("userKey", userKey)
            put("type", type)
        }
        val result = MutableLiveData<ComponentResponseBean<HomePageCircleCombine>>()
        viewModelScope.launch {
            // The two requests run one after the other, so the posts list is fetched only after
            // the user info call returns.
            val result1 = responsity.postUserInfo(params1)
            val result2 = responsity.postsPageMy(params2)
            // Keeps only the failed responses, so an empty list means both calls succeeded.
            val combineResult = listOf(result1, result2).filter { !it.isSuccess }
            if (combineResult.isEmpty()) {
                // The combined bean carries the unwrapped user info plus the whole posts response,
                // pager and status included.
                val responseBean = ComponentResponseBean<HomePageCircleCombine>(
                    true,
                    HomePageCircleCombine(result1.result, result2)
                )
                result.value = responseBean
            } else {
                // Only one error is reported. If both calls fail, the user info error wins because
                // it comes first in the list.
                val error = combineResult.firstOrNull()
                // Even on failure, both partial results are passed along together with the error.
                val combineResult = ComponentResponseBean<HomePageCircleCombine>(
                    false,
                    HomePageCircleCombine(result1.result, result2),
                    error?.e
                )
                result.value = combineResult
                // The message may be null when the failed response carries no exception.
                ToastHelper.showShortToast(error?.e?.message)
            }
        }
        return result
    }

    /***
     * 关注和取消关注
     * */
    fun homepageFollow(
        userId: Long?,
        userKey: Long,
        isFollow: Int = 1
    ): MutableLiveData<ComponentResponseBean<*>> {
        // The map allows null values because userId is nullable.
        val params = HashMap<String, Any?>().apply {
            put("userId", userId)
            put("userKey", userKey)
            put("isFollow", isFollow)
        }
        val result = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            // Unlike the getDatas and postUserInfo paths, this request is sent as a body built by
            // generalRequestBody rather than as the raw map.
            result.value = responsity.homepageFollow(generalRequestBody(params))
        }
        return result
    }

    /***
     * 点赞或收藏
     * */
    fun likeOrCollection(postId: Int, status: Int, type: Int = 1): MutableLiveData<ComponentResponseBean<*>> {
        val params = HashMap<String, Any>().apply {
            put("postId", postId)
            put("type", type)
            put("status", status)
        }
        val result = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            // type defaults to 1 when the caller omits it.
            result.value = responsity.likeOrCollection(generalRequestBody(params))
        }
        return result
    }

    /**
     * 获取用户基本信息
     * */
    fun postUserInfo(userKey: Long): MutableLiveData<ComponentResponseBean<MyHomepageBean>> {
        val params = HashMap<String, Any>().apply {
            put("userKey", userKey)
        }
        val result = MutableLiveData<ComponentResponseBean<MyHomepageBean>>()
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the value is assigned directly and is
            // not posted.
            result.value = responsity.postUserInfo(params)
        }
        return result
    }

    /***
     * 我(或他人)发表的帖子列表
     * */
    fun postsPage(
        page: Int,
        pageSize: Int,
        userKey: Long,
        type: Int
    ): MutableLiveData<ComponentResponseBean<HttpPager<SquareBean>>> {
        val params = HashMap<String, Any>().apply {
            put("page", page)
            put("pageSize", pageSize)
            put("userKey", userKey)
            put("type", type)
        }
        val result = MutableLiveData<ComponentResponseBean<HttpPager<SquareBean>>>()
        viewModelScope.launch {
            // This is the same repository call that getDatas makes, but here it is exposed alone
            // for paging without reloading the user info.
            result.value = responsity.postsPageMy(params)
        }
        return result
    }
}
