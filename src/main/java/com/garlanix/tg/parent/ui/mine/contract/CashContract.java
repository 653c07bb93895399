/*
 * Declares the withdrawal screen's MVP pair. The presenter fetches the withdrawal setting and bank
 * account and submits a withdrawal given as a key-value map. The view shows the balance, the
 * setting text, the bank account, and the withdrawal result with its message.
 */
package com.garlanix.tg.parent.ui.mine.contract;

import com.garlanix.tg.parent.api.mine.wallet.Account;
import com.garlanix.tg.parent.api.mine.wallet.BankAccount;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

import java.util.Map;

public interface CashContract {

    interface View extends BaseView {
        void setWalletBalance(Account account);

        void setWithdrawalsSetting(String settingText);

        void setBankAccount(BankAccount bankAccount);
        
        void withdrawalsSuccessed(boolean isSuccess, String msg);

    }


    interface Presenter extends BasePresenter<View> {
        void getWithdrawalsSetting();

        void getBankAccount();

        void saveWithdrawals(Map<String, Object> map);
    }

}
