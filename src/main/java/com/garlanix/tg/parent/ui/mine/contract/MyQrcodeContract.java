/*
 * Declares the QR code MVP pair: getMyQrCode takes a user id and a first-show flag, and the view
 * receives a map through setEntInfo.
 */
package com.garlanix.tg.parent.ui.mine.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

import java.util.Map;

public interface MyQrcodeContract {

    interface View extends BaseView {
        void setEntInfo(Map<String, Object> map);
    }

    interface Presenter extends BasePresenter<View> {
        void getMyQrCode(Long userId, boolean isFirstShow);
    }

}
