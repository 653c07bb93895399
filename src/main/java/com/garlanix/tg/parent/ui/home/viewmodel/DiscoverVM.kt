/*
 * Exposes home/discover data, sign-in task details and task completion to the UI by calling
 * DiscoverRepository inside viewModelScope. Each public method creates a new MutableLiveData,
 * starts a coroutine and returns the LiveData at once, so observers receive a value only after the
 * request finishes. The discover load builds a query map from an optional location, starts two
 * repository calls concurrently and merges them into one DiscoverCombine, or reports the first
 * failure. The repository is the only state shared between calls, so calling a method twice starts
 * two independent requests.
 */
package com.garlanix.tg.parent.ui.home.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.common.utils.StringUtils
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.home.model.CompleteTask
import com.garlanix.tg.parent.ui.home.model.DiscoverCombine
import com.garlanix.tg.parent.ui.home.model.IntegralSignTaskInfo
import com.garlanix.tg.parent.ui.map.util.LocationBean
import com.garlanix.tg.teacher.ui.coroutine.responsity.DiscoverRepository

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/*--------app首页/发现--------*/
class DiscoverVM(application: Application) : BaseViewModel(application) {

    /**
     * Created on first access and then reused by every call on this ViewModel.
     */
    val responsity: DiscoverRepository by lazy { DiscoverRepository() }

    //--------------------app首页店发现参数--------------------
    fun getDatas(mCurrentLocation: LocationBean?): MutableLiveData<ComponentResponseBean<DiscoverCombine>> {

        // With a null location this map stays empty and both requests still run.
        val params = hashMapOf<String, Any>()
        //-------------------当前打开的城市逻辑---------------
        if (mCurrentLocation != null) {
            params["lon"] = mCurrentLocation.lng.toString()
            params["lat"] = mCurrentLocation.lat.toString()
            if (!StringUtils.isEmpty(mCurrentLocation.province)) {
                params["province"] = mCurrentLocation.province
            }
            if (!StringUtils.isEmpty(mCurrentLocation.city)) {
                params["city"] = mCurrentLocation.city
            }
            if (!StringUtils.isEmpty(mCurrentLocation.area)) {
                params["district"] = mCurrentLocation.area
            }

        }

        val data = MutableLiveData<ComponentResponseBean<DiscoverCombine>>()
        viewModelScope.launch {
            // Both requests start before either is awaited, so neither waits for the other to
            // begin.
            val homeDeferred = async { responsity.getHomeV3(params) }
            val productDeferred = async { responsity.getDiscoveryProduct() }
            val homeResult = homeDeferred.await()
            val productResult = productDeferred.await()
            //合并请求
            val failed = arrayListOf(homeResult, productResult).find { it.isSuccess.not() }
            // find returns the first failing result in list order, so when both fail the home
            // error is the one stored and shown.
            if (failed != null) {
                data.value = (ComponentResponseBean(false, failed.e))
                ToastUtils.showLong(failed.e?.message)
            } else {
                data.value = (ComponentResponseBean(
                    true, DiscoverCombine(
                        homeResult.result,
                        productResult.result
                    )
                ))
            }
        }
        // Returned empty; the coroutine sets its value later on the main dispatcher.
        return data
    }

    //获取签到任务详情
    fun getIntegralTaskInfo(taskId: String?): MutableLiveData<ComponentResponseBean<IntegralSignTaskInfo>> {
        val liveData = MutableLiveData<ComponentResponseBean<IntegralSignTaskInfo>>()
        viewModelScope.launch {
            liveData.value = responsity.getIntegralTaskInfo(taskId)
        }
        return liveData
    }

    //完成任务獲取積分
    fun completeIntegralTask(taskId: String?): MutableLiveData<ComponentResponseBean<CompleteTask>> {
        val liveData = MutableLiveData<ComponentResponseBean<CompleteTask>>()
        viewModelScope.launch {
            liveData.value = responsity.completeIntegralTask(taskId)
        }
        return liveData
    }
}
