/*
 * Defines the view and presenter pair for fetching coupon counts: getCouponsCount takes no
 * arguments, and the view receives a success flag together with the typed result in a single
 * callback.
 */
package com.garlanix.tg.parent.ui.coupons.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.coupons.model.CouponsCountBeanV2;
import com.pelratro.soft.httplibrary.bean.Result;

public interface CouponsCountContract {
    interface View extends BaseView {

        void getCouponsCountFinished(boolean isSuccess, Result<CouponsCountBeanV2> result);

    }

    interface Presenter extends BasePresenter<CouponsCountContract.View> {

        void getCouponsCount();

    }
}
