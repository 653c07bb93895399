/*
 * Gives the discovery and homepage screens their network calls: each public method builds a
 * parameter map, sometimes wrapped with generalRequestBody, launches a coroutine in viewModelScope
 * that calls the MainRepository held in responsity, and stores the resulting ComponentResponseBean
 * in a new MutableLiveData that it returns at once. The returned LiveData is empty when the method
 * returns and only gets a value once the coroutine finishes, so callers must observe it rather
 * than read it. updateUserInfo and the four-argument getDatas run two repository calls one after
 * the other, report the first failure and show its message in a long toast. isConfirmUserInfo
 * makes its second request only when the first does not return code 40001. Every call creates its
 * own LiveData, so repeated calls give separate streams.
 */
package com.garlanix.tg.parent.ui.home.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.home.bean.ArticlePageBean
import com.garlanix.tg.parent.ui.home.bean.FindHeaderBean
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

/*
* 发现--Hot Topics
* */
class FindVM(application: Application) : BaseViewModel(application) {
    /**
     * Created on first use and then shared by every method here, so all requests go through this
     * one MainRepository instance.
     */
    val responsity by lazy { MainRepository() }

    /**
     * 修改用户信息
     *
     */
    fun updateUserInfo(img_url: String?, imNickName: String?): MutableLiveData<ComponentResponseBean<*>> {
        val mData = MutableLiveData<ComponentResponseBean<*>>()

        fun netConfigUserInfo() {
            viewModelScope.launch {
                val map = HashMap<String, Any?>()
                map["imgUrl"] = img_url
                map["nickName"] = imNickName
                // Both keys are always put in the map, even when the matching argument is null.
                val requestBody = generalRequestBody(map)

                // The two suspend calls run in sequence inside one coroutine, so refreshUserInfo
                // starts only after the update returns. It runs even when the update failed.
                val bean = responsity.updateUserInfo(requestBody)
                val bean2 = responsity.refreshUserInfo()
                val beanList = listOf(bean, bean2)
                // Failed responses are collected in call order, so when both fail the update's
                // error is the one reported and toasted.
                val errorList = arrayListOf<ComponentResponseBean<*>>().apply {
                    beanList.forEach {
                        if (!it.isSuccess) add(it)
                    }
                }
                val errorBean = errorList.firstOrNull()
                if (errorBean != null) {
                    // On failure the LiveData gets a new unsuccessful bean that carries only the
                    // first error, not either response's data.
                    mData.value = ComponentResponseBean<String>(false,errorBean.e)
                    ToastUtils.showLong(errorBean.e?.message)
                }else{
                    // On success the payload is null; observers should check only the success
                    // flag.
                    mData.value = ComponentResponseBean<Any>(true,null)
                }
            }
        }
        netConfigUserInfo()
        return mData
    }

    /**
     * 我的主页
     * */
    fun postUserInfo(userKey: Long): MutableLiveData<ComponentResponseBean<MyHomepageBean>> {
        val map = HashMap<String, Any>()
        map["userKey"] = userKey
        val mData = MutableLiveData<ComponentResponseBean<MyHomepageBean>>()

        fun netUserInfo() {
            viewModelScope.launch {
                // value is set directly rather than posted, which relies on viewModelScope
                // resuming on the main thread after the repository call.
                mData.value = responsity.postUserInfo(map)
            }
        }
        netUserInfo()
        return mData
    }

    /**
     * 我的主页 发帖列表
     * */
    fun postsPage(page: Int, pageSize: Int, userKey: Long, type: Int): MutableLiveData<ComponentResponseBean<ArticlePageBean>> {
        // All four parameters are sent unchanged, including type = 0, unlike the four-argument
        // getDatas, which leaves out a zero type.
        val mData = MutableLiveData<ComponentResponseBean<ArticlePageBean>>()
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = pageSize
        map["userKey"] = userKey
        map["type"] = type
        fun netDatas() {
            viewModelScope.launch {
                mData.value = responsity.postsPage(map)
            }
        }
        netDatas()
        return mData
    }

    /**
     * 获取发言昵称
     * */
    fun getPostNickname(): MutableLiveData<ComponentResponseBean<String>> {
        val mData = MutableLiveData<ComponentResponseBean<String>>()
        viewModelScope.launch {
            mData.value = responsity.getPostNickname()
        }
        return mData
    }

    /**
     * Same pattern as getPostNickname: the LiveData receives whatever the repository returns,
     * success or failure.
     */
    fun clearInvalidFavorites(): MutableLiveData<ComponentResponseBean<*>> {
        val mData = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            mData.value = responsity.clearInvalidFavorites()
        }
        return mData
    }

    /**
     * 完成积分任务
     *
     */
    fun completeIntegralTask(taskId: String?): MutableLiveData<ComponentResponseBean<CompleteTask>> {
        val mData = MutableLiveData<ComponentResponseBean<CompleteTask>>()

        fun netSignData() {
            viewModelScope.launch {
                // A null taskId is passed straight to the repository; no check happens here.
                val bean = responsity.completeIntegralTask(taskId)
                mData.value = bean
            }
        }
        netSignData()
        return mData
    }

    /**
     * 获取积分任务
     *
     */
    fun getIntegralTaskInfo(taskId: String?): MutableLiveData<ComponentResponseBean<IntegralSignTaskInfo>> {
        val mData = MutableLiveData<ComponentResponseBean<IntegralSignTaskInfo>>()

        fun netSignData() {
            viewModelScope.launch {
                val bean = responsity.getIntegralTaskInfo(taskId)
                mData.value = bean
            }
        }

        netSignData()
        return mData
    }

    /**
     * 是否认证用户
     *
     */
    fun isConfirmUserInfo(): MutableLiveData<ComponentResponseBean<IsConfirmUserInfo>> {
        val mData = MutableLiveData<ComponentResponseBean<IsConfirmUserInfo>>()

        // This local function has the same name as the enclosing method; the call at the end
        // resolves to the local one, so it runs the request once and does not recurse.
        fun isConfirmUserInfo() {
            viewModelScope.launch {
                val bean = responsity.checkUserState()
                // Only a failed check with code 40001 stops the flow, and then the LiveData gets
                // the error and code while the repository's isConfirmUserInfo is never called. Any
                // other result goes on to the second request, e.g. a failure with code 500 still
                // leads to it.
                if (bean.isSuccess.not() && bean.code == 40001) {
                    mData.value = ComponentResponseBean(false, null, bean.e, null, bean.code)
                } else {
                    mData.value = responsity.isConfirmUserInfo()
                }
            }
        }
        isConfirmUserInfo()
        return mData
    }

    fun getAdvertisement(): MutableLiveData<ComponentResponseBean<FindHeaderBean>> {
        val mData = MutableLiveData<ComponentResponseBean<FindHeaderBean>>()
        viewModelScope.launch {
            val bean = responsity.getAdvertisement()
            mData.value = bean
        }
        return mData
    }

    /**
     * 帖子举报
     *
     */
    fun reportPost(map: HashMap<String, Any>): MutableLiveData<ComponentResponseBean<*>> {


        val mData = MutableLiveData<ComponentResponseBean<*>>()

        viewModelScope.launch {
            // Every key and value of the report comes from the caller's map; nothing is added
            // here.
            val requestBody = generalRequestBody(map)
            mData.value = responsity.reportPost(requestBody)
        }
        return mData
    }


    /*
    * 点赞或收藏评论
    * */
    fun likeOrCollection(postId: Int?, status: Int, type: Int = 1, commentType: Int?): MutableLiveData<ComponentResponseBean<*>> {
        // type defaults to 1; postId and commentType may be null and are still put into the map
        // under their keys.
        val map: HashMap<String, Any?> = HashMap()
        map.run {
            put("postId", postId)
            put("type", type)
            put("status", status)
            put("commentType", commentType)
        }

        val mData = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            val requestBody = generalRequestBody(map)
            mData.value = responsity.likeOrCollection(requestBody)
        }
        return mData
    }


    /**
     * 首页关注数据源
     *
     */
    fun homepageFollow(userId: Long?, userKey: Long, isFollow: Int = 1): MutableLiveData<ComponentResponseBean<*>> {
        val mData = MutableLiveData<ComponentResponseBean<*>>()

        fun netData() {
            viewModelScope.launch {
                // isFollow defaults to 1; a null userId is still sent as an entry under userId.
                val map = HashMap<String, Any?>()
                map["userId"] = userId
                map["userKey"] = userKey
                map["isFollow"] = isFollow
                val requestBody = generalRequestBody(map)
                mData.value = responsity.homepageFollow(requestBody)
            }
        }
        netData()
        return mData
    }

    /**
     * 广告 专用源
     *
     */
    fun getDatas(page: Int, pageSize: Int): MutableLiveData<ComponentResponseBean<ArticlePageBean>> {
        val mData = MutableLiveData<ComponentResponseBean<ArticlePageBean>>()
        val map = HashMap<String, Any>()
        // Only page 1 sets dropDownFlag to "1"; any other page, e.g. 2, sends "0". The flag is the
        // only entry this map ever holds.
        when (page) {
            1 -> {
                map["dropDownFlag"] = "1" //true
            }
            else -> {
                map["dropDownFlag"] = "0" //false
            }
        }

        fun netDatas() {
            viewModelScope.launch {
                mData.value = responsity.getFindArticles(map)
            }
        }
        netDatas()
        return mData
    }

    /**
     * Loads a user's profile and post page one after the other and delivers them together as one
     * MyHomePageCircleCombine. The profile request sends only userKey, while the post request
     * sends page, pageSize and userKey, and adds type only when it is not 0. If either request
     * fails, the unsuccessful bean carries the first error in call order (the profile's when both
     * fail), and that error's message is shown as a long toast.
     */
    fun getDatas(page: Int, pageSize: Int, userKey: Long, type: Int): MutableLiveData<ComponentResponseBean<MyHomePageCircleCombine>> {
        val map = HashMap<String, Any>()
        map["userKey"] = userKey

        val map2 = HashMap<String, Any>()
        map2["page"] = page
        map2["pageSize"] = pageSize
        map2["userKey"] = userKey
        if (type != 0) {
            map2["type"] = type
        }

        val mData = MutableLiveData<ComponentResponseBean<MyHomePageCircleCombine>>()
        viewModelScope.launch {
            val data1 = responsity.postUserInfo(map)
            // Runs after postUserInfo has returned, even when that call failed.
            val data2 = responsity.postsPage(map2)
            val list = listOf(data1, data2)
            val errorList = arrayListOf<ComponentResponseBean<*>>()
            list.forEach {
                if (!it!!.isSuccess) {
                    errorList.add(it)
                }
            }
            val findFirst = errorList.firstOrNull()
            if (findFirst != null) {
                // On failure the combined bean is still built from both responses; a failed
                // profile response leaves its part null.
                mData.value = ComponentResponseBean(
                    false,
                    MyHomePageCircleCombine(
                        data1.result,
                        data2
                    ),
                    e = findFirst.e
                )
                ToastUtils.showLong(findFirst.e?.message)
            } else
                mData.value = ComponentResponseBean(
                    true,
                    MyHomePageCircleCombine(
                        data1.result as MyHomepageBean,
                        data2
                    )
                )
        }
        return mData
    }

    /**
     * 举报 封面用户数据源
     *
     */
    fun getBlockedAccount(): MutableLiveData<ComponentResponseBean<BlockedAccountBean>> {
        val mData = MutableLiveData<ComponentResponseBean<BlockedAccountBean>>()

        fun netData() {
            viewModelScope.launch {
                // Takes no parameters; the repository's response is passed to observers unchanged.
                val bean = responsity.getBlockedAccount()
                mData.value = bean
            }
        }
        netData()

        return mData
    }

    /**
     * 举报 封面用户数据源
     *
     */
    fun getBannedAccount(userId: String): MutableLiveData<ComponentResponseBean<BannedAccountBean>> {
        val map = HashMap<String, Any>()
        // The userId argument is sent under the key userKey, not userId.
        map["userKey"] = userId

        val mData = MutableLiveData<ComponentResponseBean<BannedAccountBean>>()

        fun netData() {
            viewModelScope.launch {
                val bean = responsity.getBannedAccount(map)
                mData.value = bean
            }
        }
        netData()

        return mData
    }

    /**
     * 获取 首页弹窗源
     */
    fun getPopupAd(mCurrentLocation: LocationBean?): MutableLiveData<ComponentResponseBean<BillAdBean>> {
        val mData = MutableLiveData<ComponentResponseBean<BillAdBean>>()

        fun netDatas() {
            viewModelScope.launch {
                val map = HashMap<String, Any>()
                // With a null location the map stays empty, and the popup request is still sent
                // with no parameters.
                mCurrentLocation?.let {
                    // Longitude and latitude are sent as strings, under the keys lon and lat.
                    map["lon"] = it.lng.toString()

                    map["lat"] = it.lat.toString()

                    // province, city and area are each added only when StringUtils.isEmpty returns
                    // false for them; area is sent under the key district.
                    if (!StringUtils.isEmpty(mCurrentLocation.province))
                        map["province"] = mCurrentLocation.province

                    if (!StringUtils.isEmpty(mCurrentLocation.city))
                        map["city"] = mCurrentLocation.city

                    if (!StringUtils.isEmpty(mCurrentLocation.area))
                        map["district"] = mCurrentLocation.area
                }
                mData.value = responsity.getPopupAd(map)
            }
        }
        netDatas()

        return mData
    }
}
