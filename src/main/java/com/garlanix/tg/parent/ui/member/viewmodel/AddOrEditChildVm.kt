/*
 * Wraps child, family, class, advertisement and name-check requests so that each result comes back
 * through LiveData. Each method makes a new MutableLiveData, starts an Rx request composed with
 * RxSchedulers.io(), and returns that LiveData at once. The subscriber later sets a
 * ComponentResponseBean that holds a success flag plus either the payload or the Throwable. The
 * class has no fields, so calls share no state, and callers must observe the instance each call
 * returns. Write requests build their bodies with generalRequestBody, and only some methods show a
 * toast on failure.
 */
package com.garlanix.tg.parent.ui.member.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.garlanix.tg.parent.api.home.Advertisement
import com.garlanix.tg.parent.api.mine.MyInfoApi
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper
import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.child.model.ChildInfo
import com.garlanix.tg.parent.ui.child.model.ClassesListModel
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.member.model.FamilyModifyBean
import com.garlanix.tg.parent.ui.member.model.NameCheckBean
import com.garlanix.tg.parent.ui.mine.bean.ManageableFamilyBean
import com.pelratro.soft.httplibrary.AccountManager
import com.pelratro.soft.httplibrary.bean.Result
import com.pelratro.soft.httplibrary.http.ErrorMessageTranslator
import com.pelratro.soft.httplibrary.http.HttpResultSubscribe
import com.pelratro.soft.httplibrary.http.HttpSubscribe
import com.pelratro.soft.httplibrary.http.ReLoginFailedThrowable
import com.pelratro.soft.httplibrary.http.RxSchedulers

import rx.Subscriber

/**
 * 新增/编辑孩子
 */
class AddOrEditChildVm(application: Application) : BaseViewModel(application) {


    /**
     * This method uses a plain rx Subscriber rather than HttpSubscribe, so it reads Result.code
     * itself. Code 200 posts success with t.result, 8578 posts a failure whose message is the
     * translated code, and any other code posts a failure built from the translated server message
     * and also shows a toast.
     */
    fun createOrUpdate(params: Map<String, Any>?):MutableLiveData<ComponentResponseBean<Any>>{
        val data = MutableLiveData<ComponentResponseBean<Any>>()
      // Work is subscribed on the io scheduler, and setValue in the callbacks needs the main
      // thread. This relies on subscribe delivering there.
      ApiFactory.getChildApi().createOrUpdate(generalRequestBody(params)).compose(RxSchedulers.io())
          .subscribe(object : Subscriber<Result<Any>>() {
              override fun onCompleted() {
              }

              override fun onError(e: Throwable?) {
              data.value = ComponentResponseBean(false,e)
                  // The toast text is the translated exception message, with "保存失败" as the
                  // fallback when the translation returns null.
                  ToastHelper.showShortToast(Throwable(ErrorMessageTranslator.translate(e!!.message)).message ?: "保存失败")
                  onCompleted()
                  // A ReLoginFailedThrowable also logs the account out, after the failure value
                  // and the toast have already been posted.
                  if (e is ReLoginFailedThrowable) {
                      AccountManager.logout()
                  }
              }

              override fun onNext(t: Result<Any>?) {
                  // A null Result posts nothing, so observers of this LiveData never receive a
                  // value for that response.
                  if (t != null) {
                      // 8578: 已存在相同的孩子
                      if (t.code == 8578){
                          // This branch shows no toast, unlike the generic failure branch, so any
                          // message for the duplicate case has to come from whoever observes the
                          // Throwable.
                          data.value=ComponentResponseBean(false,Throwable(ErrorMessageTranslator.translate("8578")))
                      }else if (t.code==200){
                          data.value=ComponentResponseBean(true,t.result)
                      }else{
                          data.value=ComponentResponseBean(false,Throwable(ErrorMessageTranslator.translate(t.message)))
                          ToastHelper.showShortToast(Throwable(ErrorMessageTranslator.translate(t.message)).message ?: "保存失败")
                      }
                  }

              }

          })
        return data
    }

    /**
     * Sends the child id in a map under the key "childId". HttpSubscribe splits the outcome into
     * onFailed and onSucceed, and a null Result still posts success with a null list.
     */
    fun familyList(childId: Long):MutableLiveData<ComponentResponseBean<ArrayList<ManageableFamilyBean>>>{
        val liveData = MutableLiveData<ComponentResponseBean<ArrayList<ManageableFamilyBean>>>()
        val hashMap = HashMap<String, Any>()
        hashMap["childId"] = childId
        ApiFactory.getChildApi().familyList(hashMap).compose(RxSchedulers.io()).subscribe(object : HttpSubscribe<Result<ArrayList<ManageableFamilyBean>>>() {
            override fun onFailed(e: Throwable?) {
               liveData.value = ComponentResponseBean(false,e)
                // The toast shows the raw exception message with no translation, unlike
                // createOrUpdate.
                ToastHelper.showShortToast(e?.message)
            }

            override fun onSucceed(result: Result<ArrayList<ManageableFamilyBean>>?) {
               liveData.value = ComponentResponseBean(true,result?.result)
            }

        })
        return liveData
    }

    /**
     * 修改监护人信息
     * */
    fun familyModify(familyModifyBean: FamilyModifyBean): MutableLiveData<ComponentResponseBean<Any>> {
        val liveData = MutableLiveData<ComponentResponseBean<Any>>()
        // Builds the body from the whole bean through generalRequestBody. A failure posts the
        // Throwable and shows a toast, and a success posts result?.result, which may be null.
        ApiFactory.getChildApi().familyModify(generalRequestBody(familyModifyBean))
            .compose(RxSchedulers.io()).subscribe(object : HttpSubscribe<Result<Any>>() {
                override fun onFailed(e: Throwable?) {
                    liveData.value = ComponentResponseBean(false, e)
                    ToastHelper.showShortToast(e?.message)
                }

                override fun onSucceed(result: Result<Any>?) {
                    liveData.value = ComponentResponseBean(true, result?.result)
                }

            })
        return liveData
    }


    //获取广告列表
    fun getAdListV2(code: String?): MutableLiveData<ComponentResponseBean<List<Advertisement>>> {
        val liveData: MutableLiveData<ComponentResponseBean<List<Advertisement>>> = MutableLiveData()
        // The code is passed through unchanged and may be null. Failures are posted without any
        // toast.
        ApiFactory.getAdvertisementApi().getAdListV2(code)
            .compose(RxSchedulers.io())
            .subscribe(object : HttpSubscribe<Result<List<Advertisement>>>() {
                override fun onFailed(e: Throwable) {
                    liveData.value = ComponentResponseBean(false, e)
                }

                override fun onSucceed(result: Result<List<Advertisement>>?) {
                    liveData.value = ComponentResponseBean(true, result?.result)
                }

            })
        return liveData
    }


    /**
     * 获取孩子
     */
    fun getChildren(id: Long): MutableLiveData<ComponentResponseBean<ChildInfo>> {
        val liveData = MutableLiveData<ComponentResponseBean<ChildInfo>>()
        // HttpResultSubscribe hands onSuccess the unwrapped ChildInfo rather than a Result, so no
        // .result access is needed here.
        ApiFactory.getChildApi().getChildrenV3(id).compose(RxSchedulers.io()).subscribe(object : HttpResultSubscribe<ChildInfo>() {
            override fun onFailed(e: Throwable?) {
                liveData.value = ComponentResponseBean(false, e)
            }

            override fun onSuccess(data: ChildInfo?) {
                liveData.value = ComponentResponseBean(true, data)
            }
        })
        return liveData
    }

    /**
     * 获取班级信息
     * */
    fun getClassList(schoolId: Int): MutableLiveData<ComponentResponseBean<ClassesListModel>> {
        val liveData = MutableLiveData<ComponentResponseBean<ClassesListModel>>()
        // A failure shows a toast with the exception message. A success posts the ClassesListModel
        // taken out of the Result.
        ApiFactory.getChildApi().getClassesList(schoolId).compose(RxSchedulers.io()).subscribe(object :HttpSubscribe<Result<ClassesListModel>>(){
            override fun onFailed(e: Throwable) {
                liveData.value = ComponentResponseBean(false,e)
                ToastHelper.showShortToast(e.message)
            }

            override fun onSucceed(t: Result<ClassesListModel>?) {
                val data = t!!.result
                liveData.value = ComponentResponseBean(true,data)
            }

        })
        return liveData
    }

    /**
     * 我添加的孩子 api
     * */
    fun getMyChildren():MutableLiveData<ComponentResponseBean<ArrayList<Any>>>{
        val liveData = MutableLiveData<ComponentResponseBean<ArrayList<Any>>>()
        // Gets MyInfoApi through ApiFactory.createService instead of a dedicated getter. The list
        // items are untyped (Any), so callers must cast them.
        ApiFactory.createService(MyInfoApi::class.java).myChildren.compose(RxSchedulers.io()).subscribe(object :HttpSubscribe<Result<ArrayList<Any>>>(){
            override fun onFailed(e: Throwable) {
                liveData.value = ComponentResponseBean(false,e)
            }

            override fun onSucceed(t: Result<ArrayList<Any>>) {
                liveData.value = ComponentResponseBean(true,t.result)
            }

        })
        return liveData
    }

    /**
     * 检查存在相同的孩子
     * */
    fun getNameCheck(schoolId: String?, gradeId: String?, className: String?, childName: String?): MutableLiveData<ComponentResponseBean<NameCheckBean>>{
        val liveData = MutableLiveData<ComponentResponseBean<NameCheckBean>>()
        // The check goes through the advertisement API object, with all four nullable strings
        // passed unchanged. A success flag only means the request itself succeeded, and the check
        // outcome is whatever the NameCheckBean holds.
        ApiFactory.getAdvertisementApi().getNameCheck(schoolId,gradeId,className,childName).compose(RxSchedulers.io()).subscribe(object :HttpSubscribe<Result<NameCheckBean>>(){
            override fun onFailed(e: Throwable) {
                liveData.value = ComponentResponseBean(false,e)
            }

            override fun onSucceed(result: Result<NameCheckBean>?) {
                liveData.value = ComponentResponseBean(true,result?.result)
            }

        })
        return liveData
    }

    /**
     * Sends the school id in a map under "schoolId". The success flag describes the request, while
     * the Boolean payload t.result is the actual answer and may be null.
     */
    fun isNeedIdCard(schoolId: Int):MutableLiveData<ComponentResponseBean<Boolean>>{
        val liveData = MutableLiveData<ComponentResponseBean<Boolean>>()
        val hashMap = HashMap<String,Any>()
        hashMap["schoolId"] = schoolId
        ApiFactory.getChildApi().isNeedIdCard(hashMap).compose(RxSchedulers.io()).subscribe(object :HttpSubscribe<Result<Boolean>>(){
            override fun onFailed(e: Throwable) {
                liveData.value = ComponentResponseBean(false,e)
            }

            override fun onSucceed(t: Result<Boolean>) {
                liveData.value = ComponentResponseBean(true,t.result)
            }

        })
        return liveData
    }

}
