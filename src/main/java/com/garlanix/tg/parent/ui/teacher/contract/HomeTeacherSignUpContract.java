/*
 * Pairs the tutor sign-up screen with its presenter as three request and callback pairs: loading a
 * teacher by number, loading the children to choose from, and submitting a sign-up. Each callback
 * reports a success flag, and the two that return a Result also pass a message.
 */
package com.garlanix.tg.parent.ui.teacher.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.course.model.FilterChildInfo;
import com.garlanix.tg.parent.ui.teacher.model.HomeTeacherBean;
import com.garlanix.tg.parent.ui.teacher.model.TeacherOrderBean;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;

/**
 * 家教报名
 */

public interface HomeTeacherSignUpContract {

    interface View extends BaseView {

        void getChildListFinish(boolean success, List<FilterChildInfo> list);

        void getTeacherInfoFinished(boolean success, Result<HomeTeacherBean> result, String message);

        void submitSignUpInfoFinish(boolean success, Result<TeacherOrderBean> result, String message);
    }

    interface Presenter extends BasePresenter<View> {

        void getTeacherInfo(String teacherNo);

        void submitSignUpInfo(String teacherId, String childId, String comments);

        void getChildList();
    }
}
