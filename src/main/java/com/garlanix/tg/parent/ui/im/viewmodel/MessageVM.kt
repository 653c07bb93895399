/*
 * Fetches the latest message from MainRepository on viewModelScope and hands it to the caller
 * through LiveData.
 */
package com.garlanix.tg.parent.ui.im.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.ui.conversation.model.QueryLastMessageBean
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import kotlinx.coroutines.launch

class MessageVM(app: Application) : BaseViewModel(app) {

    val repository:MainRepository by lazy { MainRepository() }

    /**
     * Each call creates a new LiveData and starts its own request. The returned object stays empty
     * until the coroutine sets value, so observers must attach to this exact instance; if the
     * repository call throws, no value is set.
     */
    fun queryLastMessage() : MutableLiveData<ComponentResponseBean<QueryLastMessageBean>> {
        val data = MutableLiveData<ComponentResponseBean<QueryLastMessageBean>>()
        viewModelScope.launch {
            data.value = repository.queryLastMessage()
        }
        return data
    }
}
