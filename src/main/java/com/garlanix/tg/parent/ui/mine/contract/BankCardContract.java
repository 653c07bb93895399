/*
 * Declares the bank-card screen's MVP pair: the presenter loads the bank list and saves a bank
 * account, and it reports back through setBankPopupWindow and addBankCardSuccessed.
 */
package com.garlanix.tg.parent.ui.mine.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.model.dt.DtBank;

import java.util.List;
import java.util.Map;

public interface BankCardContract {

    interface View extends BaseView {
        void setBankPopupWindow(List<DtBank> bankList);

        void addBankCardSuccessed(boolean isSuccess, String msg);



    }


    interface Presenter extends BasePresenter<View> {
        void queryDtBanks();

        void saveBankAccount(Map<String, Object> map);
    }
}
