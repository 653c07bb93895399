package com.garlanix.tg.parent.ui.h5.contract;

import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.course.bean.BankABCPayBean;

import java.util.List;

/**
 * ABC bank payment of an order: the payment token, the order a returning token belongs to, the
 * order's pay status, and the page's ads.
 */
public interface BankABCPayMoneyContract {

    interface View extends BaseView {

        void onGetBankABCPayTokenIdFinish(boolean isSuccess, BankABCPayBean payBean, String message);

        /**
         * One string carries either the order id or the message, so isSuccess decides how to read
         * it.
         */
        void onGetOrderIdFinish(boolean isSuccess, String orderIdOrMessage);

        void onGetPayStatusFinish(boolean isSuccess, boolean isPaid, String message);

        void onLoadAdFinish(boolean isSuccess, List<Advertisement> ads);
    }

    interface Presenter extends BasePresenter<View> {

        void checkPayStatus(String orderId);

        void getBankABCPayTokenId(String orderId, int channelId);

        void getOrderId(String tokenId);

        void loadAd(String adCode);
    }
}
