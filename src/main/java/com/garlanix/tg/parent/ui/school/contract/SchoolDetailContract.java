/*
 * Pairs a view and presenter for loading one school's details by uid. The result of
 * getSchoolDetail returns through getSchoolDetailFinished as a success flag, the wrapped bean and
 * an error message.
 */
package com.garlanix.tg.parent.ui.school.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.school.model.SchoolDetailBean;
import com.pelratro.soft.httplibrary.bean.Result;

/**
 * Description: <学校详情合约><br>
 */
public interface SchoolDetailContract {


    interface View extends BaseView {

        void getSchoolDetailFinished(boolean isSuccess, Result<SchoolDetailBean> data, String errorMsg);

    }


    interface Presenter extends BasePresenter<View> {
        void getSchoolDetail(String uid);

    }
}
