package com.garlanix.tg.parent.ui.course.contract;

import com.garlanix.tg.parent.api.mine.wallet.Account;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

import java.util.Map;

/**
 * Contract between the payment confirmation screen and its presenter; the presenter reports each
 * request back through the matching View callback.
 */
public interface ConfirmEnrollContract {
    interface View extends BaseView {
        /**
         * 调取第三方支付返回,app业务平台
         * @param isSuccess
         * @param map
         * @param errorMessage
         */
        void onPayBussinessOrderFinish(boolean isSuccess, Map map, String errorMessage);

        /**
         * 查询用户余额返回
         * @param isSuccess
         * @param account
         * @param errorMessage
         */
        void onGetAccountFinish(boolean isSuccess, Account account, String errorMessage);
    }

    /**
     * The fragment calls getAccount when the pay method popup opens, and calls payBussinessOrder
     * once a method is chosen.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 调取第三方支付,app业务平台(微信/支付宝)
         * @param params
         */
        void payBussinessOrder(Map<String, Object> params);

        /**
         * 获取钱包账户信息
         * @param productId
         */
        void getAccount(Integer productId);
    }
}
