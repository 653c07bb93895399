/*
 * Declares a presenter offering two child-loading requests and a view whose only callback,
 * setChildList, takes a list of ChildInfo without any success flag.
 */
package com.garlanix.tg.parent.ui.child.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;

import java.util.List;

public interface ChildInfoContract {

    interface Presenter extends BasePresenter<View> {

        void getMyChildren();

        void getFamilyChildren();
    }

    interface View extends BaseView {

        void setChildList(List<ChildInfo> list);
    }
}
