/*
 * Wraps calls to MainRepository for the home screen and turns each reply into LiveData. Each
 * public method builds its request parameters at once on the calling thread. It then launches a
 * coroutine in viewModelScope that awaits the repository call and returns a new MutableLiveData
 * straight away. Because every call makes a new LiveData, callers must observe the instance they
 * get back; the value arrives later, and the work is cancelled when the view model is cleared.
 * getIsLocationConfine also writes into CacheManager and AppPrefs when the request succeeds.
 */
package com.garlanix.tg.parent.ui.home.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.garlanix.tg.framework.service.location.LocationManager
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.common.utils.GsonUtils2
import com.garlanix.tg.parent.common.utils.RefreshTokenUtils
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.storage.CacheManager
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.h5.model.ResourceListBean
import com.garlanix.tg.parent.ui.home.bean.HomeAdvertBean
import com.garlanix.tg.parent.ui.home.bean.SquareSettingBean
import com.garlanix.tg.parent.ui.home.model.CornerMarkSettingBean
import com.garlanix.tg.parent.ui.home.utils.DataUtil
import com.garlanix.tg.parent.ui.update.model.UpdateAppInfoVo
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository

import app.device.AppPrefs

import kotlinx.coroutines.launch

class MainVM(application:Application) : BaseViewModel(application) {

    /**
     * Created on first access and then shared by every method of this view model instance.
     */
    val responsity by lazy { MainRepository() }

    fun checkH5Resource() : MutableLiveData<ComponentResponseBean<MutableList<ResourceListBean>>>{
        val resource = MutableLiveData<ComponentResponseBean<MutableList<ResourceListBean>>>()
        viewModelScope.launch {

        }
        return resource
    }

    fun checkAppVersion() : MutableLiveData<ComponentResponseBean<UpdateAppInfoVo>>{
        val resource = MutableLiveData<ComponentResponseBean<UpdateAppInfoVo>>()

        viewModelScope.launch {
            val response = responsity.checkAppVersion("jtg",20260723)
            // viewModelScope dispatches on the main thread, so assigning value directly here needs
            // no postValue.
            resource.value = response
        }
        return resource
    }

    fun cacheUserInfo():MutableLiveData<ComponentResponseBean<String>>{
        val map = HashMap<String,Any?>()
        // The user id is read when the method is called, before the coroutine starts, so the
        // request carries the id current at that moment.
        map["userId"] = UserLoginManager.getInstance().userId
        val resultVal = MutableLiveData<ComponentResponseBean<String>>()
        viewModelScope.launch {
            val response = responsity.cacheUserInfo(generalRequestBody(map))
            LogUtils.dTag("CacheUserInfo",GsonUtils2.toJsonString(response))
        }
        return resultVal
    }

    fun squareSetting():MutableLiveData<ComponentResponseBean<SquareSettingBean>>{
        val resultVal = MutableLiveData<ComponentResponseBean<SquareSettingBean>>()
        viewModelScope.launch {
           val response = responsity.squareSetting()
            resultVal.value = response
        }
        return resultVal
    }

    fun getMarkSetting(): MutableLiveData<ComponentResponseBean<CornerMarkSettingBean>>{
        var locationVo = LocationManager.getInstance().cachedLocation
        if (locationVo ==null){
            //给一个默认的地区
            locationVo = DataUtil.getDefaultLocation()
        }

        val map = HashMap<String, Any?>()

        // Coordinates are turned into strings by concatenation with an empty string, so a latitude
        // of 31.2 is sent as "31.2". Longitude goes under the key "lon", and the location's area
        // goes under "district".
        map["lat"]= ""+locationVo.lat
        map["lon"]= ""+locationVo.lng
        map["province"] = locationVo.province
        map["city"] = locationVo.city
        map["district"] = locationVo.area


        val resultVal = MutableLiveData<ComponentResponseBean<CornerMarkSettingBean>>()
        viewModelScope.launch {
            // Unlike cacheUserInfo, this passes the raw map to the repository without wrapping it
            // in generalRequestBody.
            val response = responsity.getMarkSetting(map)
            resultVal.value = response
        }
        return resultVal

    }

    fun  getIsLocationConfine(province:String?,city:String?,area:String?) :  MutableLiveData<ComponentResponseBean<String>>{
        val resultVal = MutableLiveData<ComponentResponseBean<String>>()
        viewModelScope.launch {
            // Null province, city or area values are passed on unchanged.
            val response = responsity.getIsLocationConfine(province,city,area)
            resultVal.value = response
            Log.d("Location","Location--getIsLocationConfine:"+GsonUtils2.toJsonString(response))
            // Both stores are written only on a successful reply; on failure, whatever was stored
            // before stays as it was.
            if (response.isSuccess){
                CacheManager.getInstance().putBoolean("location_by_sdk_select",true) //定位范围内才执行sdk定位
                AppPrefs.setDxLocation(response.result.toString())
            }

        }
        return resultVal
    }

    //首页广告
    fun  homePageAdvert() :  MutableLiveData<ComponentResponseBean<HomeAdvertBean>>{
        val  resultVal = MutableLiveData<ComponentResponseBean<HomeAdvertBean>>()
        viewModelScope.launch {
            val response = responsity.homePageAdvert()
            resultVal.value = response
        }
        return  resultVal
    }

    //设备管理
    fun  deviceManagement(sole : String){
        // The request body holds the single key "sole" taken from the argument.
        val map = HashMap<String,Any>()
        map["sole"]=sole
        viewModelScope.launch {
            val defered = responsity.deviceManagement(generalRequestBody(map))
            if (defered.isSuccess){
            }
        }
    }

    //续签sso
    fun  renewalToken() : MutableLiveData<ComponentResponseBean<String>>{
        // Both the refresh token and the SSO value are read from UserLoginManager before
        // launching, so the request uses the login state of the moment of the call.
        val refreshToken = UserLoginManager.getInstance().loginInfo.refreshToken
        val reqMap = HashMap<String, Any?>()
        reqMap["token"] = UserLoginManager.getInstance().ssoValue
        reqMap["refreshToken"] = refreshToken
        // Only the key names of the request map are logged, not the token values.
        Log.e(RefreshTokenUtils.instance.TAG,"提前续签传参"+ reqMap.keys)
        val  resultVal = MutableLiveData<ComponentResponseBean<String>>()
        viewModelScope.launch {
            val response = responsity.renewalToken(generalRequestBody(reqMap))
            resultVal.value = response
            // Only the success flag is logged. The full response is delivered to observers through
            // resultVal.
            Log.e(RefreshTokenUtils.instance.TAG,"提前续签返回数据:"+ response.isSuccess)
        }
        return  resultVal
    }


}
