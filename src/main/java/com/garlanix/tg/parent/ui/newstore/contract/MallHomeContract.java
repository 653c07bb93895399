/*
 * Pairs getMallXjp with the getMallXjpSuccess callback carrying a Vip4Bean; the view extends
 * ILoadingViewSuccess.
 */
package com.garlanix.tg.parent.ui.newstore.contract;

import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4Bean;

public interface MallHomeContract {
    interface View extends ILoadingViewSuccess {
        void getMallXjpSuccess(boolean isRefresh, Vip4Bean vip4Bean,
                               ErrorResponse error);
    }

    interface Presenter extends BasePresenter<View> {
        void getMallXjp();
        /**
         * No matching callback is declared in this View, so any location result must reach the
         * screen another way.
         */
        void startLocation();
    }
}
