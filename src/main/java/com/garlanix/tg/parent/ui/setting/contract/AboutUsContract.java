/*
 * Pairs a presenter that loads advertisements for a city or deregisters the account with a view
 * that gets each outcome back as a success flag plus either the loaded list or a message.
 */
package com.garlanix.tg.parent.ui.setting.contract;

import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

import java.util.List;

public interface AboutUsContract {
    interface Presenter extends BasePresenter<View> {
        void loadAd(String city);

        void writtenOff();
    }

    interface View extends BaseView {
        void onLoadAdFinish(boolean succeed, List<Advertisement> data);
        void writtenOffFinish(boolean succeed, String msg);
    }
}
