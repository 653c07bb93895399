/*
 * Serves the personal-centre screen by wrapping each server request in a coroutine call on one
 * shared MainRepository. Every public method creates a fresh MutableLiveData, launches the
 * repository call in viewModelScope and returns the LiveData right away. The value is set later on
 * the main dispatcher, so callers must observe the returned object rather than read it at once.
 * Methods that send a body first collect their arguments into a HashMap and turn it into a request
 * body with generalRequestBody from BaseViewModel. Because each call returns a new LiveData,
 * repeated calls give independent results that are never merged.
 */
package com.garlanix.tg.parent.ui.member.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlanix.tg.parent.api.home.SystemColorSetBean
import com.garlanix.tg.parent.api.login.UserLoginInfo
import com.garlanix.tg.parent.api.login.WechatBindStatusInfo
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.common.utils.GsonUtils2
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.home.bean.ArticlePageBean
import com.garlanix.tg.parent.ui.member.model.MemberInfo
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import kotlinx.coroutines.launch

/**
 * 个人中心的vm
 */

class MineVM(application: Application) : BaseViewModel(application) {
    /**
     * Created on first use and then shared by every request this ViewModel makes.
     */
    val repository by lazy { MainRepository() }


    /**
     * vip支付表格设置
     */
    fun getVipSetting(): MutableLiveData<ComponentResponseBean<Map<*, *>>> {
        val liveData = MutableLiveData<ComponentResponseBean<Map<*, *>>>()
        // If the ViewModel is cleared before the repository call returns, viewModelScope cancels
        // the coroutine, and the returned LiveData never receives a value.
        viewModelScope.launch {
            liveData.value = repository.getVipSetting()
        }
        return liveData
    }

    /**
     * 系统配置
     */
    fun getSystemConfi(): MutableLiveData<ComponentResponseBean<SystemColorSetBean>> {
        val liveData = MutableLiveData<ComponentResponseBean<SystemColorSetBean>>()
        viewModelScope.launch {
            liveData.value = repository.getSystemConfig()
        }
        return liveData
    }

    /**
     * 会员信息的信息
     */
    fun getMemberInfo(): MutableLiveData<ComponentResponseBean<MemberInfo>> {
        val liveData = MutableLiveData<ComponentResponseBean<MemberInfo>>()
        viewModelScope.launch {
            liveData.value = repository.getMemberInfo()
        }
        return liveData
    }

    /**
     * 微信绑定状态
     */
    fun wechatBindStatus(userId: String?): MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>> {
        val liveData = MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>>()
        viewModelScope.launch {
            liveData.value = repository.wechatBindStatus(userId)
        }
        return liveData
    }

    /**
     * 根据用户id绑定微信
     */
    fun wechatBindingByUserId(
        userId: String?,
        code: String?
    ): MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>> {
        val liveData = MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>>()
        /**
         * code为微信登录获取到的参数
         */
        val requestMap: HashMap<String, Any?> = HashMap()
        requestMap["code"] = code
        // A null userId becomes a null map value. A non-numeric string throws
        // NumberFormatException on the caller's thread before any request is launched.
        requestMap["userId"] = userId?.toLong()
        viewModelScope.launch {
            liveData.value = repository.wechatBindingByUserId(generalRequestBody(requestMap))
        }
        return liveData
    }



    /**
     * 个人中心：家长数据统计接口
     */
    fun getMyStatistics(userId: String?): MutableLiveData<ComponentResponseBean<Map<*, *>>> {
        val liveData = MutableLiveData<ComponentResponseBean<Map<*, *>>>()
        viewModelScope.launch {
            liveData.value = repository.getMyStatistics(userId)
        }
        return liveData
    }

    /**
     * 绑定微信，
     * platformType微信平台(wechat-微信)
     * @param bindingTypes 为空时默认传1和2
     */
    fun changeWechatBinding(
        platformUserId: String?,
        userId: String?,
        bindingTypes: List<String>?
    ): MutableLiveData<ComponentResponseBean<UserLoginInfo>> {
        val liveData = MutableLiveData<ComponentResponseBean<UserLoginInfo>>()
        val requestMap: HashMap<String, Any> = HashMap()
        // The conversion runs before launch. A null userId fails the !! with NullPointerException,
        // and non-numeric text fails toLong, so no LiveData is returned in either case.
        requestMap["userId"] = userId!!.toLong()
        // A null or empty list falls back to the two types "1" and "2". For example, passing
        // emptyList() sends ["1", "2"], which matches the default described in the doc comment.
        if (bindingTypes != null && bindingTypes.size > 0) {
            requestMap["bindingTypes"] = bindingTypes
        } else {
            val types = ArrayList<String>()
            types.add("1")
            types.add("2")
            requestMap["bindingTypes"] = types
        }
        // Must be non-null, or !! throws before the request is sent.
        requestMap["platformUserId"] = platformUserId!!
        // Fixed value; this method only ever binds the wechat platform.
        requestMap["platformType"] = "wechat"

        viewModelScope.launch {
            liveData.value = repository.changeWechatBinding(generalRequestBody(requestMap))
        }
        return liveData
    }

    /**
     * 点赞/收藏
     */
    fun likeOrCollection(
        postId: Int?,
        status: Int,
        type: Int = 1,
        commentType: Int?
    ): MutableLiveData<ComponentResponseBean<*>> {
        val requestMap = HashMap<String, Any?>()
        requestMap["postId"] = postId
        // When the caller omits type, it defaults to 1.
        requestMap["type"] = type
        requestMap["status"] = status
        // postId and commentType may be null and are stored as null map values. Whether they
        // appear in the body depends on generalRequestBody.
        requestMap["commentType"] = commentType
        val liveData = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            liveData.value = repository.likeOrCollection(generalRequestBody(requestMap))
        }
        return liveData
    }

    /**
     * 查看我的浏览记录
     */
    fun getMyHistoryBrowse(
        page: Int,
        pageSize: Int
    ): MutableLiveData<ComponentResponseBean<ArticlePageBean>> {
        val requestMap = HashMap<String, Any>()
        requestMap["page"] = page
        requestMap["pageSize"] = pageSize
        val liveData = MutableLiveData<ComponentResponseBean<ArticlePageBean>>()
        viewModelScope.launch {
            // Unlike the other requests, this map is handed to the repository as-is instead of
            // going through generalRequestBody.
            liveData.value = repository.getMyHistoryBrowse(requestMap)
        }
        return liveData
    }

    /**
     * 根据ids删除浏览数据
     */
    fun deleteHistoryBrowseByIds(idsList: List<String>): MutableLiveData<ComponentResponseBean<*>> {
        val requestMap = HashMap<String, Any>()
        // The body key is idList, not the parameter name idsList.
        requestMap["idList"] = idsList

        // Logs the whole request map as JSON under this tag before the delete request is sent.
        Log.d("deleteBrowseByIds", "idList," + GsonUtils2.toJsonString(requestMap))
        val liveData = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            liveData.value = repository.deleteHistoryBrowseByIds(generalRequestBody(requestMap))
        }
        return liveData
    }

    /**
     * 删除全部浏览数据
     */
    fun deleteAllHistoryBrowse(): MutableLiveData<ComponentResponseBean<*>> {
        val liveData = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            // Takes no arguments, so the repository call carries no id list and targets the whole
            // browse history.
            liveData.value = repository.deleteAllHistoryBrowse()
        }
        return liveData
    }

    /**
     * 账单消费条数
     */
    fun getBillNum(): MutableLiveData<ComponentResponseBean<Int>> {
        val liveData = MutableLiveData<ComponentResponseBean<Int>>()
        viewModelScope.launch {
            // The result wraps a single Int count.
            liveData.value = repository.getBillNum()
        }
        return liveData
    }
}
