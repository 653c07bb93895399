/*
 * Declares the MVP contract for a refreshable message-wall list, where the view extends
 * RefreshView and updateList carries the same isRefresh flag that pageList takes.
 */
package com.garlanix.tg.parent.ui.mine.contract;

import com.garlanix.tg.parent.api.messageWall.MessageWall;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.refresh.RefreshView;

import java.util.List;

public interface MessageWallContract {
    interface View extends RefreshView {
        void updateList(List<MessageWall> list, boolean isRefresh);
    }

    interface Presenter extends BasePresenter<MessageWallContract.View> {
        void pageList(final boolean isRefresh);
    }
}
