/*
 * Wraps four child-lookup network requests in the same way: each method builds a parameter map,
 * sends it through the child API composed with RxSchedulers.ioToMain, and returns a new
 * MutableLiveData that is filled later with a ComponentResponseBean. Success stores true with the
 * response's result, and failure stores false with the Throwable, so observers tell the outcomes
 * apart by the boolean. Calls share no state, because each invocation creates its own LiveData and
 * subscription, so callers must observe the object they get back.
 */
package com.garlanix.tg.parent.ui.member.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.parent.common.base.viewmodel.BaseViewModel
import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.member.model.ChildSearchBean
import com.garlanix.tg.parent.ui.member.model.PhoneCheckBean
import com.garlanix.tg.parent.ui.member.model.SameNameCheckBean
import com.garlanix.tg.parent.ui.member.model.SearchChildFilterBean
import com.pelratro.soft.httplibrary.bean.Result
import com.pelratro.soft.httplibrary.http.HttpSubscribe
import com.pelratro.soft.httplibrary.http.RxSchedulers

class SearchChildVm(application: Application) : BaseViewModel(application) {

    /**
     * 电话号码四位校验
     */
    fun phoneCheck(targetSchoolId: String, targetGradeId: String, targetClassName: String, schoolStudentId: String, fourPhoneNum: String): MutableLiveData<ComponentResponseBean<PhoneCheckBean>> {
        // The LiveData is returned before the request finishes, so it stays empty until onSucceed
        // or onFailed assigns its one value; calling the method again starts a separate request
        // with a separate LiveData.
        val mBean = MutableLiveData<ComponentResponseBean<PhoneCheckBean>>()
        val params = HashMap<String, Any>()
        params["targetSchoolId"] = targetSchoolId
        params["targetGradeId"] = targetGradeId
        params["targetClassName"] = targetClassName
        params["schoolStudentId"] = schoolStudentId
        params["fourPhoneNum"] = fourPhoneNum
        // All five arguments go into the map as given, with no check for empty strings, unlike
        // studentSearch, which leaves out unset filters.
        ApiFactory.getChildApi().phoneCheck(params).compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpSubscribe<Result<PhoneCheckBean>>() {
                    override fun onSucceed(response: Result<PhoneCheckBean>) {
                        // Only response.result is kept, and the rest of the Result wrapper is
                        // dropped.
                        mBean.value = ComponentResponseBean(true, response.result)

                    }

                    override fun onFailed(e: Throwable) {
                        // The Throwable is passed in place of data, and false marks the failure
                        // for observers.
                        mBean.value = ComponentResponseBean(false, e)
                    }
                })
        return mBean
    }

    /**
     * 同名同班预检测
     */
    fun sameNameCheck(schoolId: String, gradeId: String, className: String, childName: String): MutableLiveData<ComponentResponseBean<SameNameCheckBean>> {
        val mBean = MutableLiveData<ComponentResponseBean<SameNameCheckBean>>()
        val params = HashMap<String, Any>()
        params["schoolId"] = schoolId
        params["gradeId"] = gradeId
        params["className"] = className
        params["childName"] = childName
        // The same four keys are always sent whatever their content, so an empty childName is
        // still posted.
        ApiFactory.getChildApi().sameNameCheck(params).compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpSubscribe<Result<SameNameCheckBean>>() {
                    override fun onSucceed(response: Result<SameNameCheckBean>) {
                        mBean.value = ComponentResponseBean(true, response.result)

                    }

                    override fun onFailed(e: Throwable) {
                        mBean.value = ComponentResponseBean(false, e)
                    }
                })
        return mBean
    }

    /**
     * 学生查重
     */
    fun studentCheck(bean: SearchChildFilterBean, keyword: String): MutableLiveData<ComponentResponseBean<Boolean>> {
        // Only schoolId is taken from the filter bean here, and its grade and class name are not
        // sent, unlike in studentSearch.
        val mBean = MutableLiveData<ComponentResponseBean<Boolean>>()
        val params = HashMap<String, Any>()
        params["schoolId"] = bean.schoolId
        params["keyword"] = keyword
        ApiFactory.getChildApi().studentCheck(params).compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpSubscribe<Result<Boolean>>() {
                    override fun onSucceed(response: Result<Boolean>) {
                        mBean.value = ComponentResponseBean(true, response.result)

                    }

                    override fun onFailed(e: Throwable) {
                        mBean.value = ComponentResponseBean(false, e)
                    }
                })
        return mBean
    }

    /**
     * 学生搜索
     */
    fun studentSearch(bean: SearchChildFilterBean, keyword: String): MutableLiveData<ComponentResponseBean<ChildSearchBean>> {
        val mBean = MutableLiveData<ComponentResponseBean<ChildSearchBean>>()
        val params = HashMap<String, Any>()
        params["schoolId"] = bean.schoolId
        // A grade of 0 is treated as unset, so gradeId is left out; for example, grade 3 sends
        // gradeId=3, while grade 0 sends no grade key.
        if (bean.grade!=0){
            params["gradeId"] = bean.grade
        }
        // The class name is sent only when StringUtils.isEmpty is false for it, so a missing class name
        // widens the search instead of matching an empty name.
        if (!StringUtils.isEmpty(bean.className)){
            params["className"] = bean.className
        }

        // The keyword is always added, even when empty, after the optional filters.
        params["keyword"] = keyword
        ApiFactory.getChildApi().studentSearch(params).compose(RxSchedulers.ioToMain())
                .subscribe(object : HttpSubscribe<Result<ChildSearchBean>>() {
                    override fun onSucceed(response: Result<ChildSearchBean>) {
                        mBean.value = ComponentResponseBean(true, response.result)

                    }

                    override fun onFailed(e: Throwable) {
                        mBean.value = ComponentResponseBean(false, e)
                    }
                })
        return mBean
    }
}
