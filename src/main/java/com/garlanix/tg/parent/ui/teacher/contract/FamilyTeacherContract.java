/*
 * Pairs the teacher-search screen with its presenter: the screen asks for a page of teachers with
 * filter options, and one callback answers with a success flag plus the result or the error.
 */
package com.garlanix.tg.parent.ui.teacher.contract;

import com.garlanix.tg.parent.api.teacher.FamilyTeacherResult;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;

import java.util.Map;

/**
 * 找家教
 */

public interface FamilyTeacherContract {

    interface View extends BaseView {

        void getFamilyTeacherListFinish(boolean success, FamilyTeacherResult result, ErrorResponse errorResponse);
    }

    interface Presenter extends BasePresenter<View> {

        void getFamilyTeacherList(int pageIndex, int pageSize, Map<String, String> options);
    }
}
