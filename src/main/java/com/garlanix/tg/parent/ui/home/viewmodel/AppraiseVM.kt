/*
 * Fetches a page of appraisals and deletes an appraisal through MainRepository. Each method builds
 * its request, launches a coroutine in viewModelScope and returns a new MutableLiveData at once.
 * The coroutine fills that LiveData when the repository call finishes, so callers must observe the
 * returned object. Calls share only the repository.
 */
package com.garlanix.tg.parent.ui.home.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.common.utils.GsonUtils2
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.newstore.bean.AppraiseDetailsBean
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class AppraiseVM(app: Application) : BaseViewModel(app){

    /**
     * Created on first use.
     */
    val responsity: MainRepository by lazy { MainRepository() }

    fun getDatas(
        page: Int,pageSize: Int,productId : String,orderId: Int = 0
    ): MutableLiveData<ComponentResponseBean<AppraiseDetailsBean>>{
        val map = HashMap<String, Any?>()
        map["page"] = page
        map["pageSize"] = pageSize
        map["productId"] = productId
        // orderId 0 means no order filter
        if (orderId != 0) {
            map["orderId"] = orderId
        }
        val data = MutableLiveData<ComponentResponseBean<AppraiseDetailsBean>>()
        viewModelScope.launch {
            val datas = responsity.getAppraiseDatas(map)
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            data.value = datas
        }
        return data
    }


    fun deleteAppraise(
        taskId : Int
    ): MutableLiveData<ComponentResponseBean<Any?>>{
        val data = MutableLiveData<ComponentResponseBean<Any?>>()
        // For taskId 5 this gives the JSON {"id":5}.
        val jsonData: String = GsonUtils2.toJsonString(mapOf("id" to taskId))
        val requestBody = jsonData.toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
        viewModelScope.launch {
            val datas = responsity.deleteAppraise(requestBody)
            data.value = datas
        }
        return data
    }

}
