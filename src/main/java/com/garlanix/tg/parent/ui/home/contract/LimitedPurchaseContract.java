/*
 * Declares the MVP pair for limited purchase lists, whose View declares one callback, for member
 * card poster results.
 */
package com.garlanix.tg.parent.ui.home.contract;

import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.ui.home.model.LimitedPurchaseBean;

import java.util.Map;

public interface LimitedPurchaseContract {

    interface View extends ILoadingViewSuccess {
        void getVipCardPosterFinish(boolean isSuccessful, String memberCardPoster, LimitedPurchaseBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes its query as an Object-valued map, so callers may mix value types.
         */
        void getLimitedPurchaseList(Map<String, Object> map);

        void getMemberCardPoster(LimitedPurchaseBean bean);
    }
}
