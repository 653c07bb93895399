/*
 * Pairs a view and a presenter where the presenter has the single request getVip and the view adds
 * no callbacks.
 */
package com.garlanix.tg.parent.ui.member.contract;

import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;

public interface VipContract {
    interface View extends ILoadingViewSuccess{

    }

    interface Presenter extends BasePresenter<View>{
        void getVip();
    }
}
