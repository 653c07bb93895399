/*
 * Declares the MVP contract for loading identity card data on the payment management screen:
 * getIdCardInfo requests it, and onGetIdCardInfoFinish delivers a RealnameVerify with a success
 * flag.
 */
package com.garlanix.tg.parent.ui.mine.contract;

import com.garlanix.tg.parent.api.mine.RealnameVerify;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

public interface PayManagerContract {
    interface View extends BaseView{
        void onGetIdCardInfoFinish(boolean success, RealnameVerify realnameVerify);
    }

    interface Presenter extends BasePresenter<PayManagerContract.View>{
        void getIdCardInfo();
    }
}
