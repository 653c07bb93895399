/*
 * Declares the MVP pair for the mine page: the Presenter loads the child list and refreshes mine
 * info, and the View gets each result with a success flag.
 */
package com.garlanix.tg.parent.ui.home.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.home.model.ChildListBean;
import com.garlanix.tg.parent.ui.mine.model.MineInfo;

import java.util.List;

public interface NewMineContract {

    interface Presenter extends BasePresenter<View> {

        void getChildList();

        void updateMineInfo();

    }

    interface View extends BaseView {

        void getChildListFinish(boolean isSuccessful, List<ChildListBean> childList);

        void getMineInfoFinish(boolean isSuccessful, MineInfo mineInfo);

    }
}
