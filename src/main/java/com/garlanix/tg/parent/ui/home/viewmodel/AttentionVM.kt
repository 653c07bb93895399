/*
 * Serves the home screens' data: each public method builds a request parameter map, runs the
 * matching MainRepository call inside viewModelScope, and returns a new MutableLiveData that
 * receives the response once the call finishes. Callers must observe the returned LiveData,
 * because it is still empty when the method returns. The only state kept between calls is
 * sortCursor, which the paged attention-list getDatas sends and then replaces with the cursor from
 * each response. The profile-plus-posts getDatas and updateUserInfo each run two calls one after
 * the other and merge them into a single response. isConfirmUserInfo runs its main query only
 * after a status check.
 */
package com.garlanix.tg.parent.ui.home.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.home.bean.ArticlePageBean
import com.garlanix.tg.parent.ui.home.bean.AttentionBean
import com.garlanix.tg.parent.ui.home.bean.IsConfirmUserInfo
import com.garlanix.tg.parent.ui.home.bean.MyHomePageCircleCombine
import com.garlanix.tg.parent.ui.home.bean.MyHomepageBean
import com.garlanix.tg.parent.ui.home.model.BannedAccountBean
import com.garlanix.tg.parent.ui.home.model.BillAdBean
import com.garlanix.tg.parent.ui.home.model.BlockedAccountBean
import com.garlanix.tg.parent.ui.home.model.CompleteTask
import com.garlanix.tg.parent.ui.home.model.IntegralSignTaskInfo
import com.garlanix.tg.parent.ui.map.util.LocationBean
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository

import kotlinx.coroutines.launch

class AttentionVM(application: Application) : BaseViewModel(application) {
    /**
     * Created on first use and shared by every request made through this instance.
     */
    val responsity : MainRepository by lazy { MainRepository() }
    /**
     * Paging cursor for the attention list. It is empty until a response supplies one, is sent
     * with every attention-list request, and is overwritten by the cursor each response returns.
     */
    var sortCursor= mutableListOf<String>()

    fun getDatas(
        page:Int,
        pageSize:Int
    ): MutableLiveData<ComponentResponseBean<AttentionBean>>{
        Log.d("sssssssss", "getDatas: ${sortCursor}")
        // Page 1 clears the cursor so the list starts from the top. Later pages send whatever the
        // last response stored, so pages must be requested in order.
        if(page==1){
            sortCursor.clear()
        }
        val param = HashMap<String, Any>()
        param["pageSize"] = pageSize
        // The map holds the list object itself, not a copy. The request therefore carries the
        // list's contents at the moment generalRequestBody serializes it.
        param["sortCursor"] = sortCursor
        val liveData = MutableLiveData<ComponentResponseBean<AttentionBean>>()
        viewModelScope.launch {
            val requestBody = generalRequestBody(param)
            val result = responsity.getAttentionList(requestBody)
            val cursor = result.result?.sortCursor
            // The cursor is replaced only when the response carries one. A null result or null
            // cursor keeps the previous cursor, so requesting the same page again resends it.
            cursor?.let {
                sortCursor.clear()
                sortCursor.addAll(it)
            }
            // The value is published after the cursor update, so an observer that immediately asks
            // for the next page already sends the new cursor.
            liveData.value = result
        }
        return liveData
    }
    fun getPopupAd(mCurrentLocation: LocationBean?): MutableLiveData<ComponentResponseBean<BillAdBean>> {
        val param = HashMap<String,Any?>()
        // With a null location the ad is requested with an empty map. With a location, both
        // coordinates are always sent as strings, while province, city and area are added only
        // when non-empty; area is sent under the key "district".
        mCurrentLocation?.let {
            param["lon"] = it.lng.toString()
            param["lat"] = it.lat.toString()
            if (!StringUtils.isEmpty(it.province)) {
                param["province"] = it.province
            }
            if (!StringUtils.isEmpty(it.city)) {
                param["city"] = it.city
            }
            if (!StringUtils.isEmpty(it.area)) {
                param["district"] = it.area
            }
        }
        val mldCommonBean = MutableLiveData<ComponentResponseBean<BillAdBean>>()
        viewModelScope.launch {
            val result = responsity.getPopupAd(param)
            mldCommonBean.value = result
        }
        return mldCommonBean
    }

    fun clearInvalidFavorites(): MutableLiveData<ComponentResponseBean<*>> {


        // Takes no parameters; the repository's response is forwarded unchanged.
        val liveData = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            val result = responsity.clearInvalidFavorites()
            liveData.value = result
        }
        return liveData
    }
    fun getBlockedAccount(
    ): MutableLiveData<ComponentResponseBean<BlockedAccountBean>>{
        val liveData = MutableLiveData<ComponentResponseBean<BlockedAccountBean>>()
        viewModelScope.launch {
            val result = responsity.getBlockedAccount()
            liveData.value = result
        }
        return liveData
    }
    fun getPostNickname(
    ): MutableLiveData<ComponentResponseBean<String>>{
        val liveData = MutableLiveData<ComponentResponseBean<String>>()
        viewModelScope.launch {
            val result = responsity.getPostNickname()
            liveData.value = result
        }
        return liveData
    }
    /**
     * Both values go into the map even when null, so a null image or nickname is sent as an
     * explicit null entry.
     */
    fun updateUserInfo(img_url: String?, imNickName:String?): MutableLiveData<ComponentResponseBean<*>> {

        val param = HashMap<String,Any?>()
        param["imgUrl"] = img_url
        param["nickName"] = imNickName

        val mldCommonBean = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            val result1 = responsity.updateUserInfo(generalRequestBody(param)) // 修改个人信息
            // The sync runs even if the update failed, because the two calls are sequential and
            // not chained on success.
            val result2 = responsity.syncUserInfo()
            val list = listOf( result1,result2)

            val errorList = list.filter {
                    !it.isSuccess
                }

            // The first failure in list order wins, so an update error is reported ahead of a sync
            // error. Either way the response carries no data, only the success flag and the chosen
            // exception, and a failure also shows that exception's message as a toast.
            val bean = errorList.firstOrNull()
            if (bean != null) {
                mldCommonBean.value  = ComponentResponseBean<Any>(false,bean.e)
                ToastUtils.showLong( bean.e?.message)
            } else {
                mldCommonBean.value =  ComponentResponseBean<Any>(true,null)
            }

        }
        return mldCommonBean
    }

    fun getBannedAccount(userId:String): MutableLiveData<ComponentResponseBean<BannedAccountBean>> {
        val param = HashMap<String,Any>()
        param["userKey"] = userId
        val mldCommonBean = MutableLiveData<ComponentResponseBean<BannedAccountBean>>()
        viewModelScope.launch {
            val result = responsity.getBannedAccount(param)
            mldCommonBean.value = result
        }
        return mldCommonBean
    }

    /**
     * isFollow defaults to 1 when omitted. A null userId stays in the map as a null entry.
     */
    fun homepageFollow(userId: Long?, userKey: Long, isFollow: Int =1): MutableLiveData<ComponentResponseBean<*>> {
        val param = HashMap<String,Any?>()
        param["userId"] = userId
        param["userKey"] = userKey
        param["isFollow"] = isFollow

        val mldCommonBean = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            val requestBody = generalRequestBody(param)
            val result = responsity.homepageFollow(requestBody)
            mldCommonBean.value = result

        }
        return mldCommonBean
    }
    fun postUserInfo(userKey: Long): MutableLiveData<ComponentResponseBean<MyHomepageBean>>{
        val param = HashMap<String,Any>()
        param["userKey"] = userKey
        val liveData = MutableLiveData<ComponentResponseBean<MyHomepageBean>>()
        viewModelScope.launch {
            val result = responsity.postUserInfo(param)
            liveData.value = result
        }
        return liveData
    }
    /**
     * Unlike the combined getDatas below, this always sends type, including 0.
     */
    fun postsPage(page: Int,pageSize:Int,userKey: Long,type:Int): MutableLiveData<ComponentResponseBean<ArticlePageBean>>{
        val param = HashMap<String,Any>()
        param["page"] = page
        param["pageSize"] = pageSize
        param["userKey"] = userKey
        param["type"] = type
        val liveData = MutableLiveData<ComponentResponseBean<ArticlePageBean>>()
        viewModelScope.launch {
            val result = responsity.postsPage(param)
            liveData.value = result
        }
        return liveData
    }

    /**
     * Fetches the user's profile and then one page of their posts, and returns both together. A
     * type of 0 is left out of the posts request.
     */
    fun getDatas(page: Int,pageSize:Int,userKey: Long,type:Int): MutableLiveData<ComponentResponseBean<MyHomePageCircleCombine>>{
        val user = HashMap<String,Any>()
        user["userKey"] = userKey

        val postsPage = HashMap<String,Any>()
        postsPage["page"] = page
        postsPage["pageSize"] = pageSize
        postsPage["userKey"] = userKey

        if( type != 0 ){
            postsPage["type"] = type
        }


        val mldCommonBean = MutableLiveData<ComponentResponseBean<MyHomePageCircleCombine>>()
        viewModelScope.launch {

            // The calls run in sequence, so the posts request waits for the profile request to
            // finish.
            val result1 = responsity.postUserInfo(user)

            val result2 = responsity.postsPage(postsPage)
            val list = listOf( result1,result2)

            val errorList = list.filter {
                    !it.isSuccess
                }

            // The combined bean is built whether or not a call failed. It holds the profile's
            // payload and the whole posts response. For example, if the profile succeeds but the
            // posts call fails, the result has success false, the posts call's exception, the
            // profile data, and a toast of that exception's message.
            val bean = errorList.firstOrNull()
            if (bean != null) {
                mldCommonBean.value  = ComponentResponseBean(false,MyHomePageCircleCombine(
                    result1.result, result2) as MyHomePageCircleCombine?,bean.e)
                ToastUtils.showLong( bean.e?.message)
            } else {
                mldCommonBean.value =  ComponentResponseBean(true,MyHomePageCircleCombine(
                    result1.result, result2) as MyHomePageCircleCombine?)
            }

        }
        return mldCommonBean
    }

    fun reportPost(map:HashMap<String,Any>): MutableLiveData<ComponentResponseBean<*>> {
        val liveData = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            // The caller's map is sent as the body without any keys being added or checked.
            val requestBody = generalRequestBody(map)
           val result =  responsity.reportPost(requestBody)
            liveData.value = result
        }
        return liveData
    }
    /**
     * type defaults to 1. A null postId or commentType is kept in the map as a null entry.
     */
    fun likeOrCollection(postId: Int?,status: Int,type:Int =1,commentType:Int?): MutableLiveData<ComponentResponseBean<*>> {
        val param = HashMap<String,Any?>()
        param["postId"] = postId
        param["type"] = type
        param["status"] = status
        param["commentType"] = commentType
        val mldCommonBean = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            val requestBody = generalRequestBody(param)
             val result = responsity.likeOrCollection(requestBody)
            mldCommonBean.value = result

        }
        return mldCommonBean
    }

    /*获取单个积分任务信息*/
    fun getIntegralTaskInfo(taskId: String?): MutableLiveData<ComponentResponseBean<IntegralSignTaskInfo>> {
        val mldCommonBean = MutableLiveData<ComponentResponseBean<IntegralSignTaskInfo>>()
        viewModelScope.launch {
            val result = responsity.getIntegralTaskInfo(taskId)
            mldCommonBean.value = result
        }
        return mldCommonBean
    }
    /*完成积分任务*/
    fun completeIntegralTask(taskId: String?): MutableLiveData<ComponentResponseBean<CompleteTask>> {
        val mldCommonBean = MutableLiveData<ComponentResponseBean<CompleteTask>>()
        viewModelScope.launch {
            val result = responsity.completeIntegralTask(taskId)
            mldCommonBean.value = result
        }
        return mldCommonBean
    }
    /*确认用户信息有没有填过*/
    fun isConfirmUserInfo(): MutableLiveData<ComponentResponseBean<IsConfirmUserInfo>> {
        val liveData = MutableLiveData<ComponentResponseBean<IsConfirmUserInfo>>()
        viewModelScope.launch {
            // The status check runs first. On success the confirmation query runs and its response
            // is returned.
            val isConfirmUserInfo = responsity.checkUserStatus()
            if (isConfirmUserInfo.isSuccess) {
                val result = responsity.isConfirmUserInfo()
                liveData.value = result
            }else{
                // 40001 时直接返回错误，不再继续查询
                if (isConfirmUserInfo.code==40001){
                    // The returned response keeps the 40001 code and the status call's exception,
                    // so observers can tell this case apart from a failed confirmation query.
                    liveData.value = ComponentResponseBean(false,null,code = isConfirmUserInfo.code,e = isConfirmUserInfo.e)
                }else{
                    // Any other failure of the status check is not reported. The confirmation
                    // query still runs, and only its response is returned.
                    val result = responsity.isConfirmUserInfo()
                    liveData.value = result
                }
            }

        }
        return liveData
    }

    fun plazaBlockPost(userId: Int,userKey:Int): MutableLiveData<ComponentResponseBean<*>> {
        val param = HashMap<String,Any>()
        // userId is sent under "sourceDataId" and userKey under "commentType".
        param["sourceDataId"] = userId
        param["commentType"] = userKey
        val mldCommonBean = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            val requestBody = generalRequestBody(param)
            val result = responsity.plazaBlockPost(requestBody)
            mldCommonBean.value = result

        }
        return mldCommonBean
    }
}
