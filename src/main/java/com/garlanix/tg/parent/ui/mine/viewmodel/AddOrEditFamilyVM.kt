/*
 * Fetches the manageable child list, optionally filtered to one family user, and publishes each
 * outcome through one shared LiveData. manageableChildList builds the query map, runs the request
 * through the ioToMain scheduler and returns that same liveData. Success carries the list and
 * failure the Throwable.
 */
package com.garlanix.tg.parent.ui.mine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.mine.bean.ManageableChildBean
import com.pelratro.soft.httplibrary.bean.Result
import com.pelratro.soft.httplibrary.http.HttpSubscribe
import com.pelratro.soft.httplibrary.http.RxSchedulers
import java.util.ArrayList
import java.util.HashMap

class AddOrEditFamilyVM(application: Application) : BaseViewModel(application) {

    /**
     * Shared across calls, so it holds only the latest response and a later reply overwrites an
     * earlier one.
     */
    val liveData: MutableLiveData<ComponentResponseBean<ArrayList<ManageableChildBean>>> = MutableLiveData()

    fun manageableChildList(familyUserId: Long):
            MutableLiveData<ComponentResponseBean<ArrayList<ManageableChildBean>>> {
        val map = HashMap<String, Any>()
        // 0 means no family member is given, so the parameter is left out
        if (familyUserId != 0L) {
            map["familyUserId"] = familyUserId
        }
        ApiFactory.getChildApi().manageableChildList(map)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpSubscribe<Result<ArrayList<ManageableChildBean>>>() {
                    override fun onFailed(e: Throwable?) {
                        // Failure stores flag false with the Throwable, so observers can tell it
                        // from an empty successful list.
                        liveData.value = ComponentResponseBean(false, e)
                        ToastHelper.showShortToast(e?.message)
                    }

                    override fun onSucceed(response: Result<ArrayList<ManageableChildBean>>?) {
                        // response?.result may be null, so a success can still deliver a null list
                        // with flag true.
                        liveData.value = ComponentResponseBean(true, response?.result)
                    }

                })
        // Returned before the request finishes; the value arrives on this object later.
        return liveData
    }
}
