/*
 * Connects screens to MainRepository: each public method creates a fresh MutableLiveData, starts a
 * coroutine in viewModelScope that calls one or more repository methods, and posts the response to
 * that LiveData, which the caller observes. Parameters are packed into HashMaps that go either
 * straight to the repository or through generalRequestBody from BaseViewModel first. Four methods
 * (updateUserInfo, postconfirmUserInfo, isConfirmUserInfo and getDatas) run two repository calls
 * in sequence and merge or gate them into one result. The only shared state is the lazily created
 * repository, so results from separate calls land on separate LiveData objects and never overwrite
 * each other.
 */
package com.garlanix.tg.parent.ui.home.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.garlanix.tg.parent.api.home.SystemColorSetBean
import com.garlanix.tg.parent.common.base.BaseApplication
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.ui.coupons.model.CouponsDialogInfo
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.home.bean.ArticlePageBean
import com.garlanix.tg.parent.ui.home.bean.IsConfirmUserInfo
import com.garlanix.tg.parent.ui.home.bean.MyHomePageCircleCombine
import com.garlanix.tg.parent.ui.home.bean.MyHomepageBean
import com.garlanix.tg.parent.ui.home.model.AnswerTaskBean
import com.garlanix.tg.parent.ui.home.model.BannedAccountBean
import com.garlanix.tg.parent.ui.home.model.BillAdBean
import com.garlanix.tg.parent.ui.home.model.BlockedAccountBean
import com.garlanix.tg.parent.ui.home.model.CompleteTask
import com.garlanix.tg.parent.ui.home.model.IntegralGradientInfo
import com.garlanix.tg.parent.ui.home.model.IntegralSignTaskInfo
import com.garlanix.tg.parent.ui.home.model.IntegralSignTaskInfoNew
import com.garlanix.tg.parent.ui.map.util.LocationBean
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import com.pelratro.soft.httplibrary.model.UploadImageModel
import kotlinx.coroutines.launch

/**
 * Every method returns its LiveData before the coroutine has produced anything, so observers see
 * no value until the repository call finishes. If the view model is cleared first, viewModelScope
 * cancels the job and that LiveData is never set.
 */
class FindNewVM(application: Application) : BaseViewModel(application) {
    /**
     * Created on first access and then reused by every method of this instance.
     */
    val responsity by lazy { MainRepository() }

    fun getBlockedAccount(): MutableLiveData<ComponentResponseBean<BlockedAccountBean>> {
        val result = MutableLiveData<ComponentResponseBean<BlockedAccountBean>>()
        viewModelScope.launch {
            // Assigning value directly needs the main thread; viewModelScope dispatches on the
            // main dispatcher by default, which is why no postValue is needed.
            result.value = responsity.getBlockedAccount()
        }
        return result
    }

    fun getBannedAccount(userId: String): MutableLiveData<ComponentResponseBean<BannedAccountBean>> {

        val map = HashMap<String, Any?>()
        // The parameter is named userId but is sent under the key "userKey".
        map["userKey"] = userId
        val result = MutableLiveData<ComponentResponseBean<BannedAccountBean>>()
        viewModelScope.launch {
            result.value = responsity.getBannedAccount(map)
        }
        return result
    }

    /**
     * 广告列表弹窗
     *
     */
    fun getPopupAd(mCurrentLocation: LocationBean?): MutableLiveData<ComponentResponseBean<BillAdBean>> {
        val map = HashMap<String, Any?>()
        // With a null location the map stays empty and the request carries no position. With a
        // location, lon and lat are always sent as strings, while province, city and district are
        // added only when non-empty. For example, a location with an empty city yields lon, lat
        // and province only.
        mCurrentLocation?.let {
            map["lon"] = it.lng.toString()
            map["lat"] = it.lat.toString()
            if (!StringUtils.isEmpty(it.province))
                map["province"] = it.province
            if (!StringUtils.isEmpty(it.city))
                map["city"] = it.city

            if (!StringUtils.isEmpty(it.area))
                // The location's area field is sent under the key "district".
                map["district"] = it.area
        }

        val result = MutableLiveData<ComponentResponseBean<BillAdBean>>()
        viewModelScope.launch {
            result.value = responsity.getPopupAd(map)
        }
        return result
    }

    /*引导页-获取完善用户信息弹窗状态*/
    fun getUserGuidePopupShow(pos: Int?):
            MutableLiveData<ComponentResponseBean<Boolean>> {
        val result = MutableLiveData<ComponentResponseBean<Boolean>>()
        viewModelScope.launch {
            // The JSON is rebuilt from the application instance on every call, inside the
            // coroutine, and is sent together with pos, which may be null.
            val json = UploadImageModel.buildJson(BaseApplication.getInstance())
            result.value = responsity.getUserGuidePopupShow(pos, json)
        }
        return result
    }

    /**
     * 修改用户信息
     * @param img_url
     * @param imNickName
     */
    fun updateUserInfo(
        img_url: String?,
        imNickName: String?
    ): MutableLiveData<ComponentResponseBean<Any?>> {
        val map = HashMap<String, Any?>()
        map["imgUrl"] = img_url
        map["nickName"] = imNickName
        val result = MutableLiveData<ComponentResponseBean<Any?>>()
        viewModelScope.launch {
            // Both calls run in order, and the refresh runs even when the update failed. find
            // returns the first failure, so an update error takes precedence over a refresh error.
            // For example, if res1 succeeds and res2 fails, the result carries res2's exception
            // and its message is toasted. On full success the result holds null.
            val res1 = responsity.updateUserInfo(generalRequestBody(map))
            val res2 = responsity.refreshUserInfo()
            val failedResponse = listOf(res1, res2).find { !it.isSuccess }
            if (failedResponse != null) {
                result.value = ComponentResponseBean(
                    isSuccess = false, e = failedResponse.e
                )
                // The message may be null when the failed response has no exception.
                ToastUtils.showLong(failedResponse.e?.message)
            } else {
                result.value = ComponentResponseBean(
                    isSuccess = true, result = null
                )
            }
        }
        return result
    }

    /**
     * 提交确认的昵称和头像，再查确认状态（status 1 为已确认）；提交失败时带回提交的错误。
     */
    fun postconfirmUserInfo(
        imgUrl: String?,
        nickName: String?
    ): MutableLiveData<ComponentResponseBean<IsConfirmUserInfo>> {
        val map = HashMap<String, Any?>()
        map["imgUrl"] = imgUrl
        map["nickName"] = nickName
        val result = MutableLiveData<ComponentResponseBean<IsConfirmUserInfo>>()
        viewModelScope.launch {
            // The confirmation status is queried only after the update succeeds. On failure, the
            // update's exception is returned and isConfirmUserInfo is never called.
            val response = responsity.updateUserInfo(generalRequestBody(map))
            result.value = if (response.isSuccess) responsity.isConfirmUserInfo()
            else ComponentResponseBean(isSuccess = false, e = response.e)
        }
        return result
    }

    // 用户引导页完成后是否出现用户信息编辑窗口
    fun isConfirmUserInfo(): MutableLiveData<ComponentResponseBean<IsConfirmUserInfo>> {
        val result = MutableLiveData<ComponentResponseBean<IsConfirmUserInfo>>()
        viewModelScope.launch {
            // Only a failure with code 40001 stops here; its code and exception are copied into
            // the result. Any other outcome, including a failure with a different code, falls
            // through to isConfirmUserInfo, and the LiveData then carries that second response
            // rather than this one.
            val response = responsity.getUserInfoStatus()
            // 如果获取用户信息失败, 且是错误码为 40001, 不调用获取用户信息接口
            if (!response.isSuccess && (response.code == 40001)) {
                result.value = ComponentResponseBean(
                    isSuccess = false, result = null, e = response.e, code = response.code
                )
            } else {
                result.value = responsity.isConfirmUserInfo()
            }
        }
        return result
    }

    /**
     * 获取系统配置
     */
    fun getSystemConfi(): MutableLiveData<ComponentResponseBean<SystemColorSetBean>> {
        val result = MutableLiveData<ComponentResponseBean<SystemColorSetBean>>()
        viewModelScope.launch {
            result.value = responsity.getSystemConfig()
        }
        return result
    }

    /**
     * 获取自己的昵称
     *
     */
    fun getPostNickname(): MutableLiveData<ComponentResponseBean<String>> {
        val result = MutableLiveData<ComponentResponseBean<String>>()
        viewModelScope.launch {
            result.value = responsity.getPostNickname()
        }
        return result
    }


    fun getDatas(
        page: Int, pageSize: Int,
        userKey: Long, type: Int
    ): MutableLiveData<ComponentResponseBean<MyHomePageCircleCombine>> {
        val map0 = HashMap<String, Any?>()
        // map0 holds only the profile key for postUserInfo, while map below carries the paging
        // parameters for postsPage.
        map0["userKey"] = userKey

        val map = HashMap<String, Any?>()
        map["page"] = page
        map["pageSize"] = pageSize
        map["userKey"] = userKey
        // A type of 0 is left out of the request entirely. postsPage, by contrast, always sends
        // type.
        if (type != 0) {
            map["type"] = type
        }

        val result = MutableLiveData<ComponentResponseBean<MyHomePageCircleCombine>>()
        viewModelScope.launch {
            // The two requests run one after the other, and the second is issued even if the first
            // failed.
            val userHomePage = responsity.postUserInfo(map0)
            val hotPage = responsity.postsPage(map)
            val failedResponse = listOf(userHomePage, hotPage).find { !it.isSuccess }
            if (failedResponse != null) {
                // Even on failure, the result wraps whatever data arrived, so the screen can
                // render part of the page. The profile is unwrapped to its result, while the posts
                // response is passed whole. The first failure's exception is attached and its
                // message toasted.
                result.value = ComponentResponseBean(
                    isSuccess = false,
                    result = MyHomePageCircleCombine(
                        userHomePage.result, hotPage
                    ),
                    e = failedResponse.e
                )
                ToastUtils.showLong(failedResponse.e?.message)
            } else {
                result.value = ComponentResponseBean(
                    isSuccess = true, result = MyHomePageCircleCombine(
                        userHomePage.result, hotPage
                    )
                )
            }

        }
        return result
    }

    /**
     * 查询用户信息
     * @param userKey
     */
    fun postUserInfo(userKey: Long):
            MutableLiveData<ComponentResponseBean<MyHomepageBean>> {
        // Values here are non-null Any, unlike the nullable maps elsewhere, because a Long key is
        // always present.
        val map = HashMap<String, Any>()
        map["userKey"] = userKey
        val result = MutableLiveData<ComponentResponseBean<MyHomepageBean>>()
        viewModelScope.launch {
            result.value =
                responsity.postUserInfo(map)
        }
        return result
    }

    /**
     * 查询圈子数据
     * @param userKey
     */
    fun postsPage(
        page: Int,
        pageSize: Int,
        userKey: Long,
        type: Int
    ): MutableLiveData<ComponentResponseBean<ArticlePageBean>> {
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = pageSize
        map["userKey"] = userKey
        // type is sent even when it is 0, unlike in getDatas.
        map["type"] = type
        val result = MutableLiveData<ComponentResponseBean<ArticlePageBean>>()
        viewModelScope.launch {
            result.value = responsity.postsPage(map)
        }
        return result
    }


    /**
     * 关注用户/取消关注
     *
     * @param userId
     * @param userKey
     * @param isFollow
     */
    fun homepageFollow(
        userId: Long?,
        userKey: Long,
        isFollow: Int = 1
    ): MutableLiveData<ComponentResponseBean<Any?>> {
        // A null userId is still put into the map as a null entry. isFollow defaults to 1 when the
        // caller omits it.
        val map = HashMap<String, Any?>()
        map["userId"] = userId
        map["userKey"] = userKey
        map["isFollow"] = isFollow
        val result = MutableLiveData<ComponentResponseBean<Any?>>()
        viewModelScope.launch {
            result.value = responsity.homepageFollow(
                generalRequestBody(map)
            )
        }
        return result
    }

    /**
     * 点赞收藏
     *
     * @param postId
     */
    fun likeOrCollection(
        postId: Int?, status: Int,
        type: Int = 1, commentType: Int?
    ): MutableLiveData<ComponentResponseBean<Any?>> {
        // type defaults to 1, and a null postId or commentType is still put into the map as a null
        // entry before being wrapped by generalRequestBody.
        val map = HashMap<String, Any?>()
        map["postId"] = postId
        map["type"] = type
        map["status"] = status
        map["commentType"] = commentType
        val result = MutableLiveData<ComponentResponseBean<Any?>>()
        viewModelScope.launch {
            result.value = responsity.likeOrCollection(
                generalRequestBody(map)
            )
        }
        return result
    }

    /**
     * 举报
     */

    fun reportPost(map: HashMap<String, Any>): MutableLiveData<ComponentResponseBean<Any?>> {
        // The caller's map is wrapped as is; no keys are added or checked here.
        val result = MutableLiveData<ComponentResponseBean<Any?>>()
        viewModelScope.launch {
            result.value = responsity.reportPost(
                generalRequestBody(map)
            )
        }
        return result
    }

    /**
     * 广告位奖励活动
     */
    fun getCouponsDialogInfo(sceneId: String): MutableLiveData<ComponentResponseBean<CouponsDialogInfo>> {
        val result = MutableLiveData<ComponentResponseBean<CouponsDialogInfo>>()
        viewModelScope.launch {
            // sceneId is forwarded directly, without a map or request body.
            result.value = responsity.getCouponsDialogInfo(sceneId)
        }
        return result
    }

    /**
     *  小程序宝贝物品奖励
     * @param sceneId
     */
    fun getActivityCouponInfo(
        sceneId: String,
        couponId: String
    ): MutableLiveData<ComponentResponseBean<CouponsDialogInfo>> {
        val result = MutableLiveData<ComponentResponseBean<CouponsDialogInfo>>()
        viewModelScope.launch {
            // Both identifiers are passed straight through, with no map or request body.
            result.value = responsity.getActivityCouponInfo(sceneId, couponId)
        }
        return result
    }

    /**
     * 获取定制福利
     */
    fun brushTime(): MutableLiveData<ComponentResponseBean<IntegralGradientInfo>> {
        val result = MutableLiveData<ComponentResponseBean<IntegralGradientInfo>>()
        viewModelScope.launch {
            result.value = responsity.brushTime()
        }
        return result
    }

    /**
     * 停止积分任务
     */
    fun stopUserGradientTask(taskId: String, time: String):
            MutableLiveData<ComponentResponseBean<Any>> {
        val result = MutableLiveData<ComponentResponseBean<Any>>()
        viewModelScope.launch {
            // taskId and time are forwarded as strings, unchanged and unvalidated.
            result.value = responsity.stopUserGradientTask(taskId, time)
        }
        return result
    }

    /**
     * A null taskId is forwarded to the repository as is.
     */
    fun getIntegralTaskInfo(taskId: String?): MutableLiveData<ComponentResponseBean<IntegralSignTaskInfo>> {
        val result = MutableLiveData<ComponentResponseBean<IntegralSignTaskInfo>>()
        viewModelScope.launch {
            result.value = responsity.getIntegralTaskInfo(taskId)
        }
        return result
    }

    /**
     * Uses the same nullable taskId as getIntegralTaskInfo but calls a different repository method
     * and returns IntegralSignTaskInfoNew.
     */
    fun getIntegralTaskInfoNew(taskId: String?): MutableLiveData<ComponentResponseBean<IntegralSignTaskInfoNew>> {
        val result = MutableLiveData<ComponentResponseBean<IntegralSignTaskInfoNew>>()
        viewModelScope.launch {
            result.value = responsity.getIntegralTaskInfoNew(taskId)
        }
        return result
    }

    /**
     * The result type is CompleteTask, whereas completeIntegralTaskNew returns
     * IntegralSignTaskInfoNew for the same kind of input.
     */
    fun completeIntegralTask(taskId: String?): MutableLiveData<ComponentResponseBean<CompleteTask>> {
        val result = MutableLiveData<ComponentResponseBean<CompleteTask>>()
        viewModelScope.launch {
            result.value = responsity.completeIntegralTask(taskId)
        }
        return result
    }

    /**
     * A null taskId is forwarded unchanged, as in the other integral task methods.
     */
    fun completeIntegralTaskNew(taskId: String?): MutableLiveData<ComponentResponseBean<IntegralSignTaskInfoNew>> {
        val result = MutableLiveData<ComponentResponseBean<IntegralSignTaskInfoNew>>()
        viewModelScope.launch {
            result.value = responsity.completeIntegralTaskNew(taskId)
        }
        return result
    }

    /**
     * Passes taskId directly, while finishAnswerTask sends the same id inside a request body.
     */
    fun getAnswerTask(taskId: String): MutableLiveData<ComponentResponseBean<AnswerTaskBean>> {
        val result = MutableLiveData<ComponentResponseBean<AnswerTaskBean>>()
        viewModelScope.launch {
            result.value = responsity.getAnswerTask(taskId)
        }
        return result
    }

    fun finishAnswerTask(taskId: String): MutableLiveData<ComponentResponseBean<AnswerTaskBean>> {
        val result = MutableLiveData<ComponentResponseBean<AnswerTaskBean>>()
        viewModelScope.launch {
            // The single taskId is wrapped in a one-entry map and converted by generalRequestBody
            // before it reaches the repository.
            result.value = responsity.finishAnswerTask(generalRequestBody(mapOf("taskId" to taskId)))
        }
        return result
    }

    /**
     * Takes no parameters, and the response is posted unchanged, whether it succeeded or failed.
     */
    fun clearInvalidFavorites(): MutableLiveData<ComponentResponseBean<Any?>> {
        val result = MutableLiveData<ComponentResponseBean<Any?>>()
        viewModelScope.launch {
            result.value = responsity.clearInvalidFavorites()
        }
        return result
    }
}
