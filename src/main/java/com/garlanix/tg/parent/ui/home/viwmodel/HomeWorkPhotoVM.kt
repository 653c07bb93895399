/*
 * Exposes three repository requests to the UI as LiveData. Each method makes a new MutableLiveData
 * and starts a coroutine in viewModelScope that awaits the MainRepository call and stores its
 * response. It then returns the LiveData at once, so observers get the value only after the
 * request finishes. The repository is created lazily on first use and shared by all three methods.
 */
package com.garlanix.tg.parent.ui.home.viwmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.home.model.AssociateBean
import com.garlanix.tg.parent.ui.home.model.SearchHotBean
import com.garlanix.tg.parent.ui.update.model.UpdateAppInfoVo
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository

import kotlinx.coroutines.launch

class HomeWorkPhotoVM(application: Application) : BaseViewModel(application) {
    val responsity: MainRepository by lazy { MainRepository() }

    /**
     * 检测版本
     */
    fun checkAppVersion(): MutableLiveData<ComponentResponseBean<UpdateAppInfoVo>> {
        val data = MutableLiveData<ComponentResponseBean<UpdateAppInfoVo>>()
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher by default, which is why the response can
            // be assigned through value directly.
            data.value = responsity.checkAppVersion("jtg", 20260723)
        }
        return data
    }

    /**
     * 获取历史记录热词
     */
    fun getHistoryHotWord(): MutableLiveData<ComponentResponseBean<SearchHotBean>> {
        val data = MutableLiveData<ComponentResponseBean<SearchHotBean>>()
        viewModelScope.launch {
            data.value = responsity.getHistoryHotWord()
        }
        return data
    }

    /**
     * 搜索热词关联
     */
    fun listByHotWordAssociate(
        cruxWord: String
    ): MutableLiveData<ComponentResponseBean<List<AssociateBean>>> {
        // A new LiveData is made on every call, so each keyword lookup is observed on its own.
        val data = MutableLiveData<ComponentResponseBean<List<AssociateBean>>>()
        viewModelScope.launch {
            data.value = responsity.listByHotWordAssociate(cruxWord)
        }
        return data
    }
}
