/*
 * Pairs getVip4Shop with getVip4ShopSuccess, which delivers a CommonVip4Bean and an ErrorResponse.
 */
package com.garlanix.tg.parent.ui.newstore.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.bean.CommonVip4Bean;

public interface VipOnlineContract {
    interface View extends BaseView {


        void getVip4ShopSuccess(boolean isRefresh, CommonVip4Bean commonVip4Bean,
                                ErrorResponse error);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * seriesId and coordinates are strings, while page and testId are ints.
         */
        void getVip4Shop(String seriesId, int page, int testId, String lon, String lat);
    }
}
