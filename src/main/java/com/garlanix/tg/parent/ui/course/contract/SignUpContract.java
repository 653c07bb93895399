/*
 * MVP contract for the sign-up screen: the presenter loads the product, given a coupon code, and
 * the view only reports loading and success.
 */
package com.garlanix.tg.parent.ui.course.contract;

import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;

public interface SignUpContract {

    interface View extends ILoadingViewSuccess {

    }

    interface Presenter extends BasePresenter<View> {

        void loadProduct(String couponCode);
    }
}
