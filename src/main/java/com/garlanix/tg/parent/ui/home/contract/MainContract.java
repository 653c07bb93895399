/*
 * Declares the main screen MVP pair: the Presenter checks the version, loads children and loads
 * corner mark settings, and the View receives mark settings or an update to download.
 */
package com.garlanix.tg.parent.ui.home.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.home.model.CornerMarkSettingBean;
import com.garlanix.tg.parent.ui.update.model.UpdateAppInfoVo;

public interface MainContract {

    interface Presenter extends BasePresenter<View>{

        void checkVersion();

        void getChildList();

        void getMarkSetting();
    }

    interface View extends BaseView{

        void getMarkSettingSuccess(boolean result, CornerMarkSettingBean data, String msg);

        void downloadApp(UpdateAppInfoVo appInfoVo);



    }
}
