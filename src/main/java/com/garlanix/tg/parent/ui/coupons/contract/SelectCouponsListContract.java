/*
 * Defines the view and presenter pair for coupon selection lists: three loads, each from a Bundle
 * and a token with only the first one paged, and a single pair of success and failure callbacks on
 * the view.
 */
package com.garlanix.tg.parent.ui.coupons.contract;

import android.os.Bundle;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;

import java.util.List;

public interface SelectCouponsListContract {

    interface View extends BaseView {

        void onLoadSuccess(List data);

        void onLoadFailure(ErrorResponse errorResponse);

    }

    interface Presenter extends BasePresenter<View> {

        void getSelectCoupons(Bundle bundle, String token, int currentPage);

        void getUnSelectCoupons(Bundle bundle, String token);

        void getAbSelectCoupons(Bundle bundle, String token);
    }
}
