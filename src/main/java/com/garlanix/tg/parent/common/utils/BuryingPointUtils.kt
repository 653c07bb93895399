/*
 * Builds analytics event payloads, serializes them to JSON with GsonUtils2 and posts them through
 * one shared MainRepository inside the caller's lifecycleScope. Single-event methods take a
 * caller-owned map and often enrich it in place with device number, phone model, user id or
 * timestamps before sending. Three of them return early when the user is not logged in. The list
 * methods wrap one map per item under a "list" key, and methods returning MutableLiveData hand it
 * back empty and fill it once the request finishes. When owner is null the payload is still built
 * but no request is made.
 */
package com.garlanix.tg.parent.common.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.garlanix.tg.parent.common.base.BaseApplication
import com.garlanix.tg.parent.model.user.UserLoginManager
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.h5.model.WebEvent
import com.garlanix.tg.parent.ui.home.bean.ArticleBean
import com.garlanix.tg.parent.ui.home.model.AssociateBean
import com.garlanix.tg.parent.ui.home.model.HotWord
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import com.pelratro.soft.httplibrary.model.UploadImageModel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

object BuryingPointUtils {
    /**
     * Shared by every method below and created only on the first call that needs it, so merely
     * loading the object builds no repository.
     */
    val repository by lazy { MainRepository() }
    /**
     * Sends no matter whether the user is logged in, and writes into the caller's map, overwriting
     * those keys; for example {"behaviorType":3} leaves here holding four keys.
     */
    fun postBuryingPoint(owner: LifecycleOwner?,map: HashMap<String, Any>) {

        map["deviceNumber"] = UploadImageModel.getDeviceNum(BaseApplication.getInstance())
        map["phoneModel"] = DeviceUtils.getModel()
        map["behaviorTime"] = System.currentTimeMillis()
        // The body is serialized after the enrichment above, so the added device and time fields
        // are part of the request.
        val body: RequestBody =
            RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(),
                GsonUtils2.toJson(map))
        LogUtils.dTag("postBuryingPoint","----postBuryingPoint--map---"+GsonUtils2.toJson(map))
        // lifecycleScope is cancelled when the owner is destroyed, so a request still in flight at
        // that point is dropped; a null owner sends nothing.
        owner?.lifecycleScope?.launch {
            var data = repository.postBuryingPoint(body)
            LogUtils.dTag("postBuryingPoint", data)
        }

    }

    /**
     * Uses the key names time and deviceNum, where postBuryingPoint uses behaviorTime and
     * deviceNumber, because it posts to a different repository call.
     */
    fun buryingPoint(owner: LifecycleOwner?,map: HashMap<String, Any>) {
        if (!UserLoginManager.getInstance().isLoggedIn){
            return
        }
        //eventType 为 1 时带上缓存的点击来源，缓存为空则为 4
        if (map.containsKey("eventType")&&map["eventType"]==1.0){
            // Only a stored Double equal to 1.0 takes this branch, because the Any value is
            // compared with equals; an Int 1 put by the caller does not match. A stored
            // clickSource of zero or below falls to the default 4.
            val clickSource = SPUtils.getInstance().getInt("clickSource")
            if (clickSource>0){
                map.put("clickSource",clickSource)
                // Resetting to 0 consumes the cached source once, so the next eventType 1 call
                // gets 4 unless something caches a new source first.
                SPUtils.getInstance().put("clickSource", 0)
            }else{
                map.put("clickSource",4)
            }
        }
        if (UserLoginManager.getInstance().isLoggedIn) {
            // Overwrites any userId the caller already put in the map.
            map["userId"] = UserLoginManager.getInstance().userId
        }
        map["time"] = System.currentTimeMillis()
        map["deviceNum"] = UploadImageModel.getDeviceNum(BaseApplication.getInstance())
        map["phoneModel"] = DeviceUtils.getModel()
        val body: RequestBody = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonUtils2.toJson(map)
        )
        LogUtils.dTag("buryingPoint","----buryingPoint--map---"+GsonUtils2.toJson(map))
        owner?.lifecycleScope?.launch {
            val data = repository.buryingPoint(body)
            LogUtils.dTag("buryingPoint", data)
        }
    }
    /**
     * Sends the caller's map unchanged, with no device or time fields added, and only for a
     * logged-in user.
     */
    fun tbMaterialEvent(owner: LifecycleOwner?,map: HashMap<String, Any>) {
        if (!UserLoginManager.getInstance().isLoggedIn){
            return
        }
        val body: RequestBody = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonUtils2.toJson(map)
        )
        LogUtils.dTag("buryingPoint","----buryingPoint--map---"+GsonUtils2.toJson(map))
        owner?.lifecycleScope?.launch {
            val data = repository.tbMaterialEvent(body)
            if (data.isSuccess){
            }
            LogUtils.dTag("buryingPoint", data)
        }
    }
    /**
     * Same endpoint and payload as tbMaterialEvent but with no login check, so it also sends for
     * logged-out users.
     */
    fun tbMaterialEvents(owner: LifecycleOwner?,map: HashMap<String, Any>) {
        val body: RequestBody = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonUtils2.toJson(map)
        )
        LogUtils.dTag("buryingPoint","----buryingPoint--map---"+GsonUtils2.toJson(map))
        owner?.lifecycleScope?.launch {
            val data = repository.tbMaterialEvent(body)
            if (data.isSuccess){
            }
            LogUtils.dTag("buryingPoint", data)
        }
    }
    /*
    * 搜索-联想词埋点不依赖用户登录
    * */
    fun postBuryingAssociatePoint(owner: LifecycleOwner?,list:MutableList<AssociateBean>?): MutableLiveData<ComponentResponseBean<*>> {
        return postBuryingAssociatePointBatch(owner,list)
    }
    /**
     * One map is built per word, each with its own behaviorTime; a null or empty list still sends
     * {"list":[]}. Example: words with hotWordId 5 and 9 give two entries, both with behaviorType
     * 24 and sourceType 6.
     */
    fun postBuryingAssociatePointBatch(owner: LifecycleOwner?,list:MutableList<AssociateBean>?):  MutableLiveData<ComponentResponseBean<*>>{
        val lists = ArrayList<java.util.HashMap<String, Any?>>()
        val listMap = HashMap<String, Any?>()
        list?.let {
            it.forEach { word->
                val map = HashMap<String, Any?>()
                map["behaviorType"] = 24
                map["hotWordId"] = word.hotWordId
                map["deviceNumber"] = UploadImageModel.getDeviceNum(BaseApplication.getInstance())
                map["phoneModel"] = DeviceUtils.getModel()
                map["behaviorTime"] = System.currentTimeMillis()
                map["sourceType"] = 6 //6 -表示联想词模块
                lists.add(map)
            }
        }
        listMap["list"] = lists
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonUtils2.toJson(listMap))
        // Returned before the request finishes, so callers must observe it; it stays empty if
        // owner is null.
        val liveData = MutableLiveData<ComponentResponseBean<*>>()
        owner?.lifecycleScope?.launch {
            // lifecycleScope runs on the main dispatcher, which is why value can be set directly
            // instead of through postValue.
            liveData.value = repository.postBuryingPointBatch(body)
            LogUtils.dTag("postBuryingPointBatch", liveData.value)
        }
        return liveData
    }

    /*
    * 热点信息埋点不依赖用户登录
    * */
    fun postBuryingHotPoint(owner: LifecycleOwner?,list:MutableList<HotWord>?): MutableLiveData<ComponentResponseBean<*>> {
        return postBuryingHotPointBatch(owner,list)
    }
    /**
     * Same shape and endpoint as the associate-word batch, but the id comes from HotWord.id and
     * sourceType is 7, which is how the two sources are told apart.
     */
    fun postBuryingHotPointBatch(owner: LifecycleOwner?,list:MutableList<HotWord>?):  MutableLiveData<ComponentResponseBean<*>>{
        val lists = ArrayList<java.util.HashMap<String, Any?>>()
        //热搜
        val listMap = HashMap<String, Any?>()
        list?.let {
            it.forEach { word->
                val map = HashMap<String, Any?>()
                map["behaviorType"] = 24
                map["hotWordId"] = word.id
                map["deviceNumber"] = UploadImageModel.getDeviceNum(BaseApplication.getInstance())
                map["phoneModel"] = DeviceUtils.getModel()
                map["behaviorTime"] = System.currentTimeMillis()
                map["sourceType"] = 7 //7 -表示热搜相关
                lists.add(map)
            }
        }
        listMap["list"] = lists
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonUtils2.toJson(listMap))
        val liveData = MutableLiveData<ComponentResponseBean<*>>()
        owner?.lifecycleScope?.launch {
            liveData.value = repository.postBuryingPointBatch(body)
            LogUtils.dTag("postBuryingPointBatch", liveData.value)
        }
        return liveData
    }

    /**
     * One entry per ArticleBean with the given behaviorType; singleJump only changes the payload
     * when it equals 1.
     */
    fun postBuryingPointBatch(
        owner: LifecycleOwner?,
        list:MutableList<ArticleBean>?,
        behaviorType:Int?,
        singleJump:Int=0,
    ): MutableLiveData<ComponentResponseBean<*>> {
        val lists = ArrayList<java.util.HashMap<String, Any?>>()
        //素材
        val listMap = HashMap<String, Any?>()
        list?.let {
            it.forEach { orderDetailBean ->
                val map = HashMap<String, Any?>()
                map["behaviorType"] = behaviorType
                map["contentId"] = orderDetailBean.id
                map["type"] = orderDetailBean.type
                map["sourceDataId"] = orderDetailBean.sourceDataId
                map["postType"] = orderDetailBean.postType

                map["deviceNumber"] = UploadImageModel.getDeviceNum(BaseApplication.getInstance())
                map["phoneModel"] = DeviceUtils.getModel()
                map["behaviorTime"] = System.currentTimeMillis()
                map["behaviorTime"] = System.currentTimeMillis()
                // The key is labelList but the value is the bean's labelId, added only when it is
                // non-null.
                if (orderDetailBean.labelId!=null){
                    map["labelList"] = orderDetailBean.labelId
                }
                // Left out entirely when StringUtils.isEmpty reports the id as empty.
                if (!StringUtils.isEmpty(orderDetailBean.placingProductsId)) {
                    map["placingProductsId"] = orderDetailBean.placingProductsId
                }
                //支付成功页的内容曝光
                if (singleJump==1){
                    // behaviorStartTime is set only in this payment-success branch, so other
                    // batches carry behaviorTime alone.
                    map["currentPageCode"] = "01_PaymentSuccessPage"
                    map["eventCode"] = "APP-campus-payment-success-page-content-exposure-event"
                    map["behaviorStartTime"] = System.currentTimeMillis()
                }
                lists.add(map)
            }
        }
        listMap["list"] = lists
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonUtils2.toJson(listMap))
        val liveData = MutableLiveData<ComponentResponseBean<*>>()
        owner?.lifecycleScope?.launch {
            liveData.value = repository.postBuryingPointBatch(body)
            LogUtils.dTag("postBuryingPointBatch", liveData.value)
        }
        return liveData
    }
    fun postBuryingPointBatchDefault(owner: LifecycleOwner?, list:MutableList<ArticleBean>?): MutableLiveData<ComponentResponseBean<*>> {
        // Fixes behaviorType to 1 and leaves singleJump at 0, so no payment-success fields are
        // added.
        return postBuryingPointBatch(owner,list,1)
    }

    /**
     * Every item gets currentPageCode, eventCode, labelId and behaviorStartTime. The id field
     * depends on an exact eventCode match: the product event sends sourceDataId as productId, the
     * content event sends id as contentId, and any other eventCode sends neither.
     */
    fun postBuryingPointAnalysisBatch(
        owner: LifecycleOwner?,
        list:MutableList<ArticleBean>?,
        currentPageCode:String?,
        eventCode:String?,
    ): MutableLiveData<ComponentResponseBean<*>> {
        val lists = ArrayList<java.util.HashMap<String, Any?>>()
        val listMap = HashMap<String, Any?>()
        list?.let {
            it.forEach { bean ->
                val map = HashMap<String, Any?>()
                map["currentPageCode"] = currentPageCode
                map["eventCode"] = eventCode
                map["labelId"] = bean?.labelId
                if ("search-results-page-product-exposure-event" == eventCode) {
                    map["productId"] = bean.sourceDataId
                } else if ("search-results-page-content-exposure-event" == eventCode) {
                    map["contentId"] = bean.id
                    //按文章类型和帖子类型标记内容类型
                    if (bean.type == 1) {
                        // type is tested before postType, so an item with type 1 and postType 2
                        // gets "a". An item matching none of these branches has no contentType
                        // key.
                        map["contentType"] = "a"
                    } else if (bean.postType == 1) {
                        map["contentType"] = "b"
                    } else if (bean.postType == 2) {
                        map["contentType"] = "c"
                    } else if (bean.postType == 3) {
                        map["contentType"] = "d"
                    }
                }
                if (!map.containsKey("behaviorStartTime")){
                    // Each item is stamped at its own loop iteration, so items in one batch can
                    // differ by a few milliseconds.
                    map["behaviorStartTime"] = System.currentTimeMillis()
                }
                lists.add(map)
            }
        }
        listMap["list"] = lists
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonUtils2.toJson(listMap))
        LogUtils.d("buryingPoint:params",GsonUtils2.toJson(listMap))
        var liveData = MutableLiveData<ComponentResponseBean<*>>()
        owner?.lifecycleScope?.launch {
            // Posts to a different repository call from the other batch methods, even though the
            // payload is again wrapped under "list".
            liveData.value = repository.postBuryingPointAnalysisBatch(body)
            LogUtils.dTag("postBuryingPointBatch", liveData.value)
        }
        return liveData
    }

    /**
     * Sends the caller's map as is, only for a logged-in user.
     */
    fun postAnswerBuryingPoint(owner: LifecycleOwner?,map: HashMap<String, Any>) {
        if (!UserLoginManager.getInstance().isLoggedIn){
            return
        }
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonUtils2.toJson(map))
        LogUtils.dTag("buryingPoint","----buryingPoint--map---"+GsonUtils2.toJson(map))
        owner?.lifecycleScope?.launch {
            val data = repository.postAnswerBuryingPoint(body)
            if (data.isSuccess){
                // Posted only after a successful response, so EventBus subscribers to WebEvent(7)
                // are not notified when the request fails or owner is null.
                EventBus.getDefault().post(WebEvent(7))
            }
            LogUtils.dTag("buryingPoint", data)
        }
    }
    /**
     * No login check. A behaviorStartTime already in the caller's map is kept, so a caller can
     * report the moment an action began. Without one, the send time is used.
     */
    fun buryingPointUserAnalysis(owner: LifecycleOwner?,map: HashMap<String, Any>):MutableLiveData<ComponentResponseBean<*>>{
        if (!map.containsKey("behaviorStartTime")){
            map["behaviorStartTime"] = System.currentTimeMillis()
        }
        val body = RequestBody.create(
            "application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonUtils2.toJson(map))
        LogUtils.d("buryingPoint:params",GsonUtils2.toJson(map))
        var liveData = MutableLiveData<ComponentResponseBean<*>>()
        owner?.lifecycleScope?.launch {
            liveData.value = repository.buryingPointUserAnalysis(body)
            LogUtils.dTag("downloadFileBuryingPoint", liveData.value)
        }
        return liveData
    }
    /*
    * 资料下载日志记录
    * */
    fun downloadFileBuryingPoint(owner: LifecycleOwner?,map: HashMap<String, String>):MutableLiveData<ComponentResponseBean<*>>{
        // The map holds only strings, so the user id and the millisecond timestamp are sent as
        // text. The phone model goes under deviceModel, not phoneModel, and any caller values for
        // these four keys are overwritten.
        map["userId"] = "${UserLoginManager.getInstance().userId}"
        map["deviceNumber"] = UploadImageModel.getDeviceNum(BaseApplication.getInstance())
        map["deviceModel"] = DeviceUtils.getModel()
        map["downloadDate"] = "${System.currentTimeMillis()}"
        val body = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(),
            GsonUtils2.toJson(map))
        var liveData = MutableLiveData<ComponentResponseBean<*>>()
        owner?.lifecycleScope?.launch {
            liveData.value = repository.downloadFileBuryingPoint(body)
            LogUtils.dTag("downloadFileBuryingPoint", liveData.value)
        }
        return liveData
    }



}
