/*
 * Defines the view and presenter pair for the paged order list: the presenter fetches a page by
 * order type, and the view receives the rows.
 */
package com.garlanix.tg.parent.ui.orders.contract;

import com.garlanix.tg.parent.api.orders.Order;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.refresh.RefreshView;

import java.util.List;

public interface OrderContract {

    interface View extends RefreshView {

        void updateList(List<Order> orderList, boolean isFirstLoaded);
    }

    interface Presenter extends BasePresenter<View> {
        void pageList(Integer type, boolean isFirstLoaded);
    }
}
