/*
 * Pairs savaAddress(map) on the presenter with getSuccess on the view, which returns a single
 * AddressBean and an ErrorResponse.
 */
package com.garlanix.tg.parent.ui.newstore.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.bean.AddressBean;

import java.util.Map;

public interface NewsEditAddressContract {
    interface View extends BaseView {
        void getSuccess(boolean isRefresh, AddressBean list, ErrorResponse error);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Same untyped Object-to-Object map as the save in NewsAddressContract.
         */
        void savaAddress(Map<Object, Object> hashMap);
    }
}
