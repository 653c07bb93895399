/*
 * Defines the view and presenter pair for a coupon selection summary: the presenter takes a Bundle
 * and a token, and the view gets a success flag with the data.
 */
package com.garlanix.tg.parent.ui.coupons.contract;

import android.os.Bundle;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.coupons.model.SelectCouponsBean;

public interface SelectCouponsContract {
    interface View extends BaseView {

        void getSelectCouponsFinished(boolean isSuccess, SelectCouponsBean data);

    }

    interface Presenter extends BasePresenter<View> {

        void getCouponsCount(Bundle bundle, String token);

    }
}
