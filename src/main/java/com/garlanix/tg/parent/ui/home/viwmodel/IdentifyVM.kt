/*
 * Submits a homework photo for identification, then polls its status until it ends.
 * getHomeworkRecord posts the photo URL, keeps the returned id in resultId, resets recordNumber
 * and starts getIdentificationStatus. getIdentificationStatus repeats every 3 seconds while the
 * server answers code 40000, and puts the final response on the shared liveData that
 * sendIdentificationStatus returns. getIdentificationResult reads resultId, so it depends on a
 * submission having succeeded first.
 */
package com.garlanix.tg.parent.ui.home.viwmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.work.model.HomeWorkRecordBean
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IdentifyVM(application: Application) : BaseViewModel(application) {
    val responsity: MainRepository by lazy { MainRepository() }

    /**
     * Remaining poll attempts. With 10, nine replies of 40000 each lower it and wait 3 s, and the
     * tenth brings it to 0 and is published, so there are 10 checks over about 27 seconds.
     */
    var recordNumber = 10
    var resultId = ""
    /**
     * One LiveData shared by all polls, so observers see only the response that ends polling.
     */
    val liveData = MutableLiveData<ComponentResponseBean<HomeWorkRecordBean>>()

    fun getHomeworkRecord(photoUrl: String): MutableLiveData<ComponentResponseBean<String>> {
        val data = MutableLiveData<ComponentResponseBean<String>>()
        val map = hashMapOf<String, Any>("photoUrl" to photoUrl)
        viewModelScope.launch {
            val body = generalRequestBody(map)
            val response = responsity.getHomeworkRecord(body)
            data.value = response
            // Reset before polling starts, so each new photo gets the full attempt budget.
            recordNumber = 10
            if (response.isSuccess) {
                resultId = response.result.toString()
                getIdentificationStatus(response.result.toString())
            }
        }
        return data
    }

    fun getIdentificationDetail(id: String): MutableLiveData<ComponentResponseBean<HomeWorkRecordBean>> {
        val data = MutableLiveData<ComponentResponseBean<HomeWorkRecordBean>>()
        viewModelScope.launch {
            data.value = responsity.getIdentificationDetail(id)
        }
        return data
    }

    fun getIdentificationResult(): MutableLiveData<ComponentResponseBean<HomeWorkRecordBean>> {
        val data = MutableLiveData<ComponentResponseBean<HomeWorkRecordBean>>()
        viewModelScope.launch {
            val response = responsity.getIdentificationResult(resultId)
            Log.d("TAG", "getIdentificationResult: $response")
            data.value = response
        }
        return data
    }

    fun getIdentificationStatus(resultId: String) {
        viewModelScope.launch {
            val response = responsity.getIdentificationStatus(resultId)
            if (response.isSuccess) {
                recordNumber = 0
                liveData.value = response
            } else if (response.code == null || response.code != 40000) {
                liveData.value = response
            } else {
                // Still processing: poll again after a pause until the attempts run out
                viewModelScope.launch {
                    recordNumber -= 1
                    if (recordNumber <= 0) {
                        // Attempts are used up, so the last still-processing response is
                        // published.
                        liveData.value = response
                    } else {
                        delay(3000)
                        getIdentificationStatus(resultId)
                    }
                }
            }
        }
    }

    fun sendIdentificationStatus(): MutableLiveData<ComponentResponseBean<HomeWorkRecordBean>> {
        return liveData
    }
}
