/*
 * Pairs getDetails(id) on the presenter with a getDetails callback on the view that carries a
 * GoodsSpecificationBean and an ErrorResponse.
 */
package com.garlanix.tg.parent.ui.newstore.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.bean.GoodsSpecificationBean;

public interface GoodsSpecificationContract {
    interface View extends BaseView {
        void getDetails(boolean isRefresh, GoodsSpecificationBean bean,
                        ErrorResponse error);
    }

    interface Presenter extends BasePresenter<View> {
        void getDetails(String id);
    }
}
