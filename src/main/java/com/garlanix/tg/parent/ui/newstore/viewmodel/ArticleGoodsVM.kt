/*
 * Loads article goods and a location-based goods list through MainRepository coroutines, and
 * returns a LiveData that the coroutine fills later. Both methods emit only on success. On failure
 * they show the error message as a toast and leave the LiveData empty, so observers never receive
 * a failure.
 */
package com.garlanix.tg.parent.ui.newstore.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlanix.tg.framework.service.location.LocationManager
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.ui.newstore.bean.ArticleGoodsBean
import com.garlanix.tg.parent.ui.newstore.bean.NewsDetailsBean
import com.garlanix.tg.parent.ui.newstore.utils.NewsSharedPreferencesUtils
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import kotlinx.coroutines.launch

class ArticleGoodsVM(application: Application) : BaseViewModel(application) {

  /**
   * Created lazily on the first request and shared by both loaders.
   */
  val responsity:MainRepository by lazy { MainRepository() }

  fun getDatas(page:String):MutableLiveData<ArticleGoodsBean>{
    val result = MutableLiveData<ArticleGoodsBean>()
    viewModelScope.launch {
      val bean = responsity.getArticleGoods(page)
      if (bean.isSuccess) {
        // A successful response whose result is null emits nothing.
        bean.result?.let { result.value = it }
      } else {
        ToastHelper.showToast(bean.e?.message)
      }
    }
    return result
  }

  /**
   * 获取列表
   */
  fun getGoodsDates(page:String):MutableLiveData<NewsDetailsBean>{
    // The location is read once, when the method is called and before the coroutine starts, so a
    // location cached later does not affect this request.
    val locations = LocationManager.getInstance().cachedLocation
    val result = MutableLiveData<NewsDetailsBean>()
    var lng:String
    var lat:String
    // fall back to the saved location when no current location is cached
    if (locations == null){
      val location = NewsSharedPreferencesUtils.getLocation()
      // Coordinates are sent as their toString text, whichever source supplied them.
      lng = location.lng.toString()
      lat= location.lat.toString()
    }else{
      lng = locations.lng.toString()
      lat = locations.lat.toString()
    }
    viewModelScope.launch {
         val bean = responsity.getGoodsList(page,lng, lat)
         if(bean.isSuccess){
           result.value = bean.result!!
         }else {
           // The message comes from bean.e; when that is null, ToastHelper receives a null
           // message.
           val e = bean.e
           ToastHelper.showToast(e?.message)
         }
    }
    return result
  }

}
