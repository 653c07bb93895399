/*
 * Fetches pages of identification records and deletes homework entries through MainRepository.
 * Each call creates its own MutableLiveData, returns it at once, and fills it later from a
 * coroutine in viewModelScope, so callers must observe the object each call returns.
 */
package com.garlanix.tg.parent.ui.work.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.work.model.IdentifyHistoryBean
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import kotlinx.coroutines.launch

class IdentifyHistoryVM(application: Application) : BaseViewModel(application) {

    val responsity by lazy { MainRepository() }

    //识别记录数据
    var data: MutableLiveData<ComponentResponseBean<IdentifyHistoryBean>>? = null

    //获取识别记录数据
    fun getIdentificationResult(
        page: Int
    ): MutableLiveData<ComponentResponseBean<IdentifyHistoryBean>> {
        val liveData = MutableLiveData<ComponentResponseBean<IdentifyHistoryBean>>()
        viewModelScope.launch {
            val data = responsity.getIdentificationResult(page, "20")
            // Setting value directly is allowed because viewModelScope runs on the main
            // dispatcher; the value stays unset until the repository call returns.
            liveData.value = data
        }
        return liveData
    }

    //删除作业
    fun deleteHomeWork(list: List<Int>): MutableLiveData<ComponentResponseBean<String>> {
        val liveData = MutableLiveData<ComponentResponseBean<String>>()
        val params = HashMap<String, Any>()
        // An empty list leaves out the "ids" key, so the request body is built from an empty map.
        if (list.size > 0) params["ids"] = list
        viewModelScope.launch {
            val body = generalRequestBody(params)
            val data = responsity.deleteHomeWork(body)
            liveData.value = data
        }
        return liveData
    }
}
