/*
 * Contract for the sign list screen. setSignList takes the list first and the refresh flag second,
 * the reverse of the feedback and growth contracts.
 */
package com.garlanix.tg.parent.ui.child.contract;

import com.garlanix.tg.parent.api.child.ChildSign;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.refresh.RefreshView;

import java.util.List;

public interface SignContract {

    interface Presenter extends BasePresenter<View> {
        void getSignList(boolean isRefresh);
    }

    interface View extends RefreshView {
        void setSignList(List<ChildSign> signList, boolean isRefresh);
    }
}
