/*
 * Declares a view and an empty presenter, where the view extends ILoadingViewSuccess instead of
 * BaseView.
 */
package com.garlanix.tg.parent.ui.newstore.contract;

import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.ui.map.util.LocationBean;

/**
 * ke的view协议
 */
public interface HomeKeContract {
    interface View extends ILoadingViewSuccess {
        /**
         * Receives the located position as a LocationBean with an isRefresh flag and no error
         * argument.
         */
        void onLocationFinish(boolean isRefresh,LocationBean bean);
    }

    /**
     * Adds no methods beyond those of BasePresenter.
     */
    interface Presenter extends BasePresenter<View> {

    }
}
