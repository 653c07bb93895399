/*
 * Pairs the presenter call that requests a popup ad by page type with the view callback that
 * receives a success flag and the ad data.
 */
package com.garlanix.tg.parent.ui.marketing.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.marketing.bean.XJPMallPopupAdBean;

public interface MarketingAdContract {

    interface Presenter extends BasePresenter<View> {

        void getXJPMallMarketingAd(int type);
    }

    interface View extends BaseView {

        void onGetXJPMallMarketingAdFinished(boolean isSuccess, XJPMallPopupAdBean data);

    }
}
