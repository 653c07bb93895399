package com.garlanix.tg.parent.ui.pay.contract;

import com.garlanix.tg.parent.api.mine.wallet.Account;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

import java.util.Map;

/**
 * Payment screen contract. The presenter accepts order type codes (0, 1, 2, 100, 101), and the
 * view receives each result through a single callback per action.
 */
public interface PayMoneyContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * 获取账户金额
         */
        void getAccount(Integer moneyId);

        /**
         * 获取订单支付的状态
         * @param orderId 订单id
         * @param type  订单类型 0-学校订单 ,1-普通订单, 2-家教订单，100-在线课程订单
         */
        void checkPayStatus(String orderId, int type);


        /**
         * 支付业务订单
         * @param type 0-学校订单 ,1-普通业务订单, 2-家教订单，101-会员订单
         * @param params 支付参数
         */
        void payBusinessOrder(int type, Map<String, Object> params);

        /**
         * 免费订单支付
         */
        void payFreeOrder(String orderId);


    }

    /**
     * Each callback is made only while the view is attached, so a detached view receives none of
     * them.
     */
    interface View extends BaseView {

        void onGetAccountFinish(boolean success, Account account, String msg);


        /**
         * 支付业务订单完成
         * @param isSuccess  是否成功
         * @param result  支付返回的数据
         * @param errMsg    失败原因
         */
        void onPayBusinessOrderFinish(boolean isSuccess, Map result, String errMsg);

        /**
         * 支付免费订单动作完成
         * @param isSuccess 是否支付成功
         * @param msg 付款信息
         */
        void onPayFreeOrderFinish(boolean isSuccess, String msg);

        /**
         * Called once per status check. It reports true only when the server reports the order as
         * paid before the polling window closes; otherwise it reports false.
         */
        void onGetPayStatusFinish(boolean isSuccess);
    }
}
