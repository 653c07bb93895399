/*
 * Declares the bill list MVP pair: pageBillList loads a page, and the view receives it through
 * setBillsList with the same isRefresh flag.
 */
package com.garlanix.tg.parent.ui.mine.contract;

import com.garlanix.tg.parent.api.mine.wallet.Bills;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.refresh.RefreshView;

import java.util.List;

public interface BillListContract {


    interface View extends RefreshView {

        void setBillsList(List<Bills> bills, boolean isRefresh);

    }

    interface Presenter extends BasePresenter<View> {
        void pageBillList(boolean isRefresh);
    }
}
