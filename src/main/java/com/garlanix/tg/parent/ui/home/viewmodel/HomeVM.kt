/*
 * Home-screen view model in which each request method builds a fresh MutableLiveData, starts a
 * coroutine in viewModelScope that calls the lazily created MainRepository, and returns the
 * still-empty LiveData at once so the caller can observe it until the result is assigned. Most
 * methods pass their arguments straight to the repository. A few first assemble request maps or
 * JSON bodies. getData fans out three requests at once and merges them into one HomeCombine.
 * deviceManagement stores no result for observers and saves an expiry timestamp on success.
 */
package com.garlanix.tg.parent.ui.home.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.device.AppPrefs
import com.garlanix.tg.framework.service.location.LocationManager
import com.garlanix.tg.parent.api.home.Advertisement
import com.garlanix.tg.parent.api.home.ChildrenInfo
import com.garlanix.tg.parent.api.home.SystemColorSetBean
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.common.utils.GsonUtils2
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.storage.CacheManager
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.home.bean.AcademicUpgradeBean
import com.garlanix.tg.parent.ui.home.bean.AssociationBean
import com.garlanix.tg.parent.ui.map.util.LocationBean
import com.garlanix.tg.parent.ui.newstore.bean.HomeCombine
import com.garlanix.tg.parent.ui.newstore.bean.HomeKeHeaderBean
import com.garlanix.tg.parent.ui.newstore.bean.HomeKeListBean
import com.garlanix.tg.parent.ui.newstore.bean.HomecourseList
import com.garlanix.tg.parent.ui.newstore.bean.LinkAndSelectBean
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import timber.log.Timber
import java.util.HashMap

class HomeVM(application: Application) : BaseViewModel(application) {

    /**
     * Created on first access and then shared by every request this view model makes.
     */
    val repository by lazy { MainRepository() }

    /**
     * Each call returns a new LiveData, so observers of an earlier call never see later results;
     * if the view model is cleared first, viewModelScope is cancelled and the value may never be
     * set.
     */
    fun getSystemConfi() : MutableLiveData<ComponentResponseBean<SystemColorSetBean>>{
        val data = MutableLiveData<ComponentResponseBean<SystemColorSetBean>>()
        viewModelScope.launch {
            data.value = repository.getSystemConfig()
        }
        return data
    }


    /**
     * adPositionCode is forwarded unchanged, null included, as in getAdListV2.
     */
    fun getLinkAndSelect(adPositionCode: String?) : MutableLiveData<ComponentResponseBean<LinkAndSelectBean>>{
        val data = MutableLiveData<ComponentResponseBean<LinkAndSelectBean>>()
        viewModelScope.launch {
            data.value = repository.getLinkAndSelect(adPositionCode)
        }
        return data
    }

    fun getChildrenList() : MutableLiveData<ComponentResponseBean<List<ChildrenInfo>>>{
        val data = MutableLiveData<ComponentResponseBean<List<ChildrenInfo>>>()
        viewModelScope.launch {
            data.value = repository.getChildrenList()
        }
        return data
    }

    fun getAdListV2(adPositionCode: String?) : MutableLiveData<ComponentResponseBean<List<Advertisement>>>{
        val data = MutableLiveData<ComponentResponseBean<List<Advertisement>>>()
        viewModelScope.launch {
            data.value = repository.getAdListV2(adPositionCode)
        }
        return data
    }


    /**
     * Both ids may be null and are passed through as given.
     */
    fun getAssociationReminderChildren(schoolId: String?, childId: String?) : MutableLiveData<ComponentResponseBean<AssociationBean>>{
        val data = MutableLiveData<ComponentResponseBean<AssociationBean>>()
        viewModelScope.launch {
            data.value = repository.getAssociationReminderChildren(schoolId,childId)
        }
        return data
    }

    /**
     * Wraps the three fields in a one-element list under "childSchools", giving JSON shaped like
     * {"childSchools":[{"schoolId":..,"childId":..,"className":..}]}.
     */
    fun confirmAnnIntern(schoolId: String?, childId: String?,className: String?) : MutableLiveData<ComponentResponseBean<*>>{
        val params = HashMap<String, Any?>()
        params["schoolId"] = schoolId
        params["childId"] = childId
        params["className"] = className
        val childSchools:MutableList<Any> = mutableListOf()
        childSchools.add(params)
        val hashMap:Map<String,Any> = hashMapOf("childSchools" to childSchools)
        // The map is serialized with GsonUtils2 and sent as a UTF-8 JSON body instead of form or
        // query fields.
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), GsonUtils2.GsonString(hashMap))
        val data = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            data.value = repository.confirmAnnIntern(body)
        }
        return data
    }

    /**
     * Two parameter maps are built: mapHeader for the header request and map for the paged list.
     * Both get location fields only when a location is available.
     */
    fun getData(page: Int, pageSize: Int, selectedSchoolId: Int): MutableLiveData<ComponentResponseBean<HomeCombine>> {
        val mapHeader = HashMap<String, Any>()
        val dataBean: LocationBean? = LocationManager.getInstance().getLocationOrDefault()
        if ( dataBean != null){
            mapHeader["lat"] = dataBean.lat
            mapHeader["lon"] = dataBean.lng
            mapHeader["province"] = dataBean.province
            mapHeader["city"] = dataBean.city
            mapHeader["district"] = dataBean.area
        }
        // This flag is set on every call, whether or not a location was found.
        mapHeader["loadSchoolId"] = false
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = pageSize
        map["selectedSchoolId"] = selectedSchoolId
        if ( dataBean != null){
            map["lat"] = dataBean.lat
            map["lon"] = dataBean.lng
        }
        val data = MutableLiveData<ComponentResponseBean<HomeCombine>>()
        viewModelScope.launch {
            // 只记录是否存在，不输出令牌和 cookie 的内容
            Timber.d("HttpLogInfo：****token-getSsoValue****" + (UserLoginManager.getInstance()
                .getSsoValue() != null))
            Timber.d("HttpLogInfo：****cookie****" + (CacheManager.getInstance().get<Any>("cookie") != null))
            // All three async blocks start before the first await, so the requests overlap and the
            // total wait is roughly that of the slowest one rather than the sum.
            val deferred1 = async { repository.getHeader(mapHeader) }
            val deferred2 = async { repository.getHomeKeList(map) }
            val deferred3 = async { repository.getHomeKindActivity() }
            val responseA = deferred1.await()
            val responseB = deferred2.await()
            val responseC = deferred3.await()

            // The first failure in A, B, C order decides the outcome. For example, if B and C both
            // fail, only B's exception is toasted and returned.
            val allResponse = listOf(responseA, responseB, responseC).filter { !it.isSuccess }
            val errorResponse = allResponse.firstOrNull()
            var valueData: ComponentResponseBean<HomeCombine>
            if (errorResponse != null) {
                valueData = ComponentResponseBean(false, errorResponse.e)
                ToastHelper.showShortToast(errorResponse.e?.message)
            } else {
                // This branch runs only when all three responses succeeded. The results are cast
                // to the types HomeCombine expects.
                valueData = ComponentResponseBean(true, HomeCombine(responseA.result as HomeKeHeaderBean,
                    responseB.result as MutableList<HomeKeListBean>,responseC.result as MutableList<HomecourseList>))
            }
            //开启协程查找到数据后，重新将值赋值到data
            data.value = valueData
        }
        return data
    }

    fun getHomeKeList(
        page: Int,
        pageSize: Int,
        selectedSchoolId: Int,
        lastDailyId: Long
    ): MutableLiveData<ComponentResponseBean<List<HomeKeListBean>>> {
        // Unlike getData, the location is used here without a null check, and lat/lon are always
        // put into the map.
        val dataBean = LocationManager.getInstance().getLocationOrDefault()
        val map = HashMap<String, Any>()
        map["page"] = page
        map["pageSize"] = pageSize
        map["selectedSchoolId"] = selectedSchoolId
        map["lat"] = dataBean.lat
        map["lon"] = dataBean.lng
        // The cursor is sent only when positive, so 0 (for instance on a first load) leaves
        // "lastDailyId" out of the request.
        if (lastDailyId > 0) {
            map["lastDailyId"] = lastDailyId
        }

        val data = MutableLiveData<ComponentResponseBean<List<HomeKeListBean>>>()
        viewModelScope.launch {
            //开启协程查找到数据后，重新将值赋值到data
            data.value = repository.getHomeKeList(map)
        }
        return data
    }

    /**
     * The id and bean are forwarded as given, and the repository's result type becomes the
     * LiveData's value.
     */
    fun addLikeModel(
        id: Long?,
        bean: HomeKeListBean?
    ): MutableLiveData<ComponentResponseBean<HomeKeListBean.LikeModelListBean>> {
        val data = MutableLiveData<ComponentResponseBean<HomeKeListBean.LikeModelListBean>>()
        viewModelScope.launch {
            //开启协程查找到数据后，重新将值赋值到data
            data.value = repository.addLikeModel(
                id,
                bean)
        }
        return data
    }

    /*设备上报*/
    fun deviceManagement(sole: String) {
        // The map is passed through generalRequestBody from the base class. Nothing is returned,
        // so callers cannot observe the outcome.
        val map = HashMap<String, Any>()
        map["sole"] = sole
        viewModelScope.launch {
            val data = repository.deviceManagement(generalRequestBody(map))
            if (data.isSuccess) {
                //上报成功后保存时间戳
                AppPrefs.setSaveTokenTimestamp((System.currentTimeMillis() + 1L * 60 * 60 * 1000 * 24 * 30).toString())
            }
        }
    }

    /**
     * Both ids are forwarded as given, null included.
     */
    fun academicUpgrade(schoolId: String?, childId: String?): MutableLiveData<ComponentResponseBean<AcademicUpgradeBean>> {
        val data = MutableLiveData<ComponentResponseBean<AcademicUpgradeBean>>()
        viewModelScope.launch {
            data.value = repository.academicUpgrade(schoolId,childId)
        }
        return data
    }

    /**
     * Both timetable ids are forwarded unchanged. The result is carried as an Int inside the
     * response bean.
     */
    fun getTimetableToQualityId(courseQualityProductTimetableId: String?, courseTimetableId: String?) : MutableLiveData<ComponentResponseBean<Int>>{
        val data = MutableLiveData<ComponentResponseBean<Int>>()
        viewModelScope.launch {
            data.value = repository.getTimetableToQualityId(courseQualityProductTimetableId,courseTimetableId)
        }
        return data
    }
}
