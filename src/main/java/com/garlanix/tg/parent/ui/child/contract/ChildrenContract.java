/*
 * Declares a single-request contract in which the presenter loads one child by a long id and the
 * view gets a success flag with the ChildInfo.
 */
package com.garlanix.tg.parent.ui.child.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;

public interface ChildrenContract {

    interface Presenter extends BasePresenter<ChildrenContract.View> {

        void getChild(long childId);
    }

    interface View extends BaseView{

        void getChildSucceed(boolean isSucceed, ChildInfo child);
    }
}
