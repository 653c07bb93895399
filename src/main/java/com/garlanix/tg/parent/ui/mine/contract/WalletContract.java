/*
 * Declares the wallet screen's MVP pair. The presenter pages bills, loads the balance for an
 * integer type, and fetches ID card info. The view receives the balance, the ID card result with a
 * success flag, and bill pages through a refreshable view.
 */
package com.garlanix.tg.parent.ui.mine.contract;

import com.garlanix.tg.parent.api.mine.RealnameVerify;
import com.garlanix.tg.parent.api.mine.wallet.Account;
import com.garlanix.tg.parent.api.mine.wallet.Bills;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.refresh.RefreshView;

import java.util.List;

public interface WalletContract {

    interface View extends RefreshView {


        void setWalletBalanceView(Account account);

        void onGetIdCardInfoFinish(boolean isSuccess, RealnameVerify pageRealnameVerify);

        void setBillsList(List<Bills> bills, boolean isRefresh);

    }

    interface Presenter extends BasePresenter<View> {

        void pageBillList(boolean isRefresh);

        void getWalletBalance(Integer type);

        void getIdCardInfo();
    }
}
