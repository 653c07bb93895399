/*
 * Exposes the login, verification-code, invitation and WeChat/QQ binding requests to the UI as
 * LiveData, forwarding each one to a MainRepository. Each public method builds its arguments,
 * sometimes as a map converted by generalRequestBody, then launches a coroutine in viewModelScope
 * and returns a new MutableLiveData at once. The LiveData stays empty until the repository call
 * returns, so callers must observe it rather than read it right away. Every call makes a new
 * request and a new LiveData. Coroutines are cancelled when the view model is cleared.
 * deviceManagement returns nothing and only records an expiry timestamp in AppPrefs.
 */
package com.garlanix.tg.parent.ui.login.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.device.AppPrefs
import com.garlanix.tg.parent.api.login.UserLoginInfo
import com.garlanix.tg.parent.api.login.WechatBindStatusInfo
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import kotlinx.coroutines.launch

class LoginVM(app: Application) : BaseViewModel(app) {

    /**
     * Created on first access and then shared by every request from this view model.
     */
    val repository by lazy {
        MainRepository()
    }

    //QQ登录
    fun loginToQQ(code: String?): MutableLiveData<ComponentResponseBean<UserLoginInfo>> {
        val liveData = MutableLiveData<ComponentResponseBean<UserLoginInfo>>()
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly from here is
            // allowed.
            liveData.value = repository.loginToQQ(code)
        }
        return liveData
    }

    //微信绑定手机号或者登录
    fun WXBindPhoneNumber(
        tokenCode: String,
        platformUserId: String
    ): MutableLiveData<ComponentResponseBean<UserLoginInfo>> {
        val liveData = MutableLiveData<ComponentResponseBean<UserLoginInfo>>()
        // The request body always sets platformType to "wechat" and passes the caller's two values
        // through unchanged.
        val map = HashMap<String, Any>()
        map["platformUserId"] = platformUserId
        map["platformType"] = "wechat"
        map["tokenCode"] = tokenCode
        viewModelScope.launch {
            liveData.value = repository.bindWechatPhone(generalRequestBody(map))
        }
        return liveData
    }

    //微信解绑、绑定
    fun changeWechatBinding(
        platformUserId: String?,
        userId: String?, bindingTypes: List<String>?
    ): MutableLiveData<ComponentResponseBean<UserLoginInfo>> {
        val liveData = MutableLiveData<ComponentResponseBean<UserLoginInfo>>()
        val map = HashMap<String, Any?>()
        // userId must be non-null and numeric; otherwise this throws before any request starts.
        map["userId"] = userId!!.toLong()
        // A null or empty list falls back to ["1", "2"], so an empty selection never reaches the
        // server as an empty list.
        if (bindingTypes != null && bindingTypes.size > 0) {
            map["bindingTypes"] = bindingTypes
        } else {
            val types = ArrayList<String>()
            types.add("1")
            types.add("2")
            map["bindingTypes"] = types
        }
        // A null platformUserId throws here, after userId has already been checked.
        map["platformUserId"] = platformUserId!!
        map["platformType"] = "wechat"
        viewModelScope.launch {
            liveData.value = repository.changeWechatBinding(generalRequestBody(map))
        }
        return liveData
    }

    //设备唯一标识绑定
    fun deviceManagement(sole: String) {
        val map = HashMap<String, Any>()
        map["sole"] = sole
        viewModelScope.launch {
            val bean = repository.deviceManagement(generalRequestBody(map))
            // Only a successful response updates the timestamp; a failure leaves the stored value
            // as it was.
            if (bean.isSuccess) {
                //记录30天后的时间戳
                AppPrefs.setSaveTokenTimestamp((System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000).toString())
            }
        }
    }

    // 发送验证码
    fun getTrySendCode(mobile: String?): MutableLiveData<ComponentResponseBean<*>> {
        val responseBeanLiveData = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            responseBeanLiveData.value  = repository.getTrySendCode(mobile)
        }
        return responseBeanLiveData
    }

    fun inviteCode(invitationCode: String?): MutableLiveData<ComponentResponseBean<*>> {
        val responseBeanLiveData = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            responseBeanLiveData.value  = repository.inviteCode(invitationCode)
        }
        return responseBeanLiveData
    }

    fun loginByCode(
        keepLogin: Boolean,
        mobile: String,
        regFrom: Int,
        veirfyCode: String
    ): MutableLiveData<ComponentResponseBean<UserLoginInfo>> {
        val liveData = MutableLiveData<ComponentResponseBean<UserLoginInfo>>()
        viewModelScope.launch {
            // The repository takes the code first and keepLogin last, which differs from this
            // method's parameter order.
            liveData.value = repository.loginByCode(veirfyCode, mobile, regFrom, keepLogin)
        }
        return liveData
    }

    //快速登录
    fun loginByPhone(code: String): MutableLiveData<ComponentResponseBean<UserLoginInfo>> {
        val liveData = MutableLiveData<ComponentResponseBean<UserLoginInfo>>()
        viewModelScope.launch {
            liveData.value = repository.loginByPhone(code)
        }
        return liveData
    }

    fun sendVoiceCode(mobile: String?, ticket: String?): MutableLiveData<ComponentResponseBean<*>> {
        val liveData = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            // When the ticket is empty, the plain voice-code request is sent; otherwise the
            // ticket-bearing variant is used. Both results reach the same LiveData.
            if (StringUtils.isEmpty(ticket)) {
                val data = repository.sendVoiceCode(mobile)
                liveData.value = data
            } else {
                val data = repository.sendVoiceCodeWithTicket(mobile, ticket)
                liveData.value = data
            }
        }
        return liveData
    }

    fun captcha(
        mobile: String,
        ticket: String?,//图形验证码
        randstr: String?,
        sceneId: String,
        businessId: String
    ): MutableLiveData<ComponentResponseBean<*>> {
        val liveData = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            // ticket and randstr are forwarded even when null, and the repository decides how to
            // handle them.
            liveData.value = repository.captcha(mobile, ticket, randstr, sceneId, businessId)
        }
        return liveData
    }

    //微信绑定/解绑信息查询用户id
    fun wechatBindStatus(userId: String?): MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>> {
        val liveData = MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>>()
        viewModelScope.launch {
            liveData.value = repository.wechatBindStatus(userId)
        }
        return liveData
    }

    //根据用户id绑定微信
    fun wechatBindingByUserId(
        userId: String?,
        code: String?
    ): MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>> {
        val liveData = MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>>()
        val map = HashMap<String, Any?>()
        map["code"] = code
        // A null userId is sent as null, but a non-numeric one throws before the coroutine is
        // launched.
        map["userId"] = userId?.toLong()
        viewModelScope.launch {
            liveData.value = repository.wechatBindingByUserId(generalRequestBody(map))
        }
        return liveData
    }

}
