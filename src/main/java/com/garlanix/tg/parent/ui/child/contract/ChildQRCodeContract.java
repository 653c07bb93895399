/*
 * Declares a presenter that loads the child list and requests one child's QR code by integer id.
 * The view gets each outcome with a success flag, and the code arrives as a URL string.
 */
package com.garlanix.tg.parent.ui.child.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.home.model.ChildListBean;

import java.util.List;

public interface ChildQRCodeContract {
    interface Presenter extends BasePresenter<View> {
        void getChildList();

        void getChildQRCode(int childId);
    }

    interface View extends BaseView {
        void getChildListFinished(boolean isSucceed, List<ChildListBean> msg);

        void getChildQRCodeFinished(boolean isSucceed, String qrCodeUrl, String msg);
    }
}
