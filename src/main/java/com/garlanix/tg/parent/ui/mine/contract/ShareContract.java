/*
 * Declares the MVP contract for fetching a share code: getShareCode takes no arguments, and
 * getShareCodeSucceed gives the view a ShareCode with a success flag.
 */
package com.garlanix.tg.parent.ui.mine.contract;

import com.garlanix.tg.parent.api.share.ShareCode;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

public interface ShareContract {
    interface View extends BaseView{
        void getShareCodeSucceed(boolean isSuccess,ShareCode shareCode);
    }

    /**
     * The bare View here refers to the nested ShareContract.View.
     */
    interface Presenter extends BasePresenter<View>{
        void getShareCode();
    }
}
