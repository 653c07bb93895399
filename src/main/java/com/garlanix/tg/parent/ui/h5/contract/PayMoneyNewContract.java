package com.garlanix.tg.parent.ui.h5.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

/**
 * Payment page contract; the presenter keeps the payment APIs.
 */
public interface PayMoneyNewContract {

    /**
     * No methods. The page and the presenter share nothing beyond BaseView and BasePresenter.
     */
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
