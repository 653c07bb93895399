/*
 * Pairs four presenter requests with view callbacks: getVipCenterV4 with getVip4BeanSuccess,
 * getVipSetting with getVipSettingFinished, startLocation with updateAddressFinish, and getVipGift
 * with getVipGiftSuccess.
 */
package com.garlanix.tg.parent.ui.newstore.contract;

import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4Bean;

public interface Vip4Contract {
    interface View extends ILoadingViewSuccess {
        void getVip4BeanSuccess(boolean isRefresh, Vip4Bean vip4Bean,
                                ErrorResponse error);

        /**
         * Delivers the VIP answer as a boolean isVip alongside the ErrorResponse.
         */
        void getVipSettingFinished(boolean isRefresh, boolean isVip, ErrorResponse errorResponse);
        void updateAddressFinish(boolean isRefresh, String msg);

        /**
         * The gift price arrives as a string, not a number.
         */
        void getVipGiftSuccess(boolean isRefresh, String giftPrice, ErrorResponse errorResponse);
    }

    interface Presenter extends BasePresenter<View> {
        void getVipCenterV4();
        /**
         * 是否为vip
         */
        void getVipSetting();
        //更新位置
        void startLocation();
        void getVipGift();

    }
}
