/*
 * Declares the recharge MVP pair: fundOrder takes an amount and an integer type, and the view
 * receives a map through fundOrderSuccessed.
 */
package com.garlanix.tg.parent.ui.mine.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

import java.util.Map;

public interface RechargeContract {

    interface View extends BaseView {
        void fundOrderSuccessed(Map<String, Object> map);
    }


    interface Presenter extends BasePresenter<View> {
        void fundOrder(Double money, Integer type);
    }

}
