/*
 * Pairs the address list, delete and save requests with getAddressSuccess, delAddress and
 * savaAddress on the view.
 */
package com.garlanix.tg.parent.ui.newstore.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.bean.AddressBean;

import java.util.List;
import java.util.Map;

public interface NewsAddressContract {
    interface View extends BaseView {


        void getAddressSuccess(boolean isRefresh, List<AddressBean> list,
                               ErrorResponse error);
        /**
         * Takes no arguments. Called after each save, as a failure too, which showToast tells first.
         */
        void savaAddress( );
        /**
         * Receives only a String named error after a delete, with no ErrorResponse or result
         * object.
         */
        void delAddress(String error);
    }

    interface Presenter extends BasePresenter<View> {
        void getAddressList();
        void delAddressList(int id);
        /**
         * Sends the address as an untyped Object-to-Object map, so field names and value types are
         * up to the caller.
         */
        void savaAddress( Map<Object, Object> hashMap);
    }
}
