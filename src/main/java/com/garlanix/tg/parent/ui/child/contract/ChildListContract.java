/*
 * Declares a one-request contract: the presenter loads a child list, and the view receives a
 * success flag, a list of FilterChildInfo and a code string.
 */
package com.garlanix.tg.parent.ui.child.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.course.model.FilterChildInfo;

import java.util.List;

public interface ChildListContract {
    interface Presenter extends BasePresenter<View> {
        void getChildList();
    }
    interface View extends BaseView {
        void getChildListFinish(boolean isSucceed, List<FilterChildInfo> msg, String code);
    }
}
