/*
 * Pairs a presenter that logs out, deregisters the account or checks for a newer app version with
 * a view told of each result; the version check has no success flag, and its callback takes the
 * update details instead.
 */
package com.garlanix.tg.parent.ui.setting.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.update.model.UpdateAppInfoVo;

public interface SettingContract {
    interface Presenter extends BasePresenter<View> {
        void exit();

        void writtenOff();

        void checkAppVersion();
    }

    interface View extends BaseView {
        void exitSucceed(boolean succeed, String msg);

        void writtenOffFinish(boolean succeed, String msg);

        void downloadNewApp(UpdateAppInfoVo updateAppInfoVo);
    }
}
