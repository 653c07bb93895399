/*
 * Requests a live replay by long id and reports back a success flag, the SchoolLiveModel result
 * and a message.
 */
package com.garlanix.tg.parent.ui.home.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.home.bean.SchoolLiveModel;

public interface LivingReplayContract {
    interface View extends BaseView {
        void liveReplayFinish(boolean isSuccessful,SchoolLiveModel model,String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void liveReplay(long liveId);
    }
}
