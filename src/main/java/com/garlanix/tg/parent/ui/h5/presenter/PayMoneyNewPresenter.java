/*
 * Declares a payment presenter that holds wallet, course and orders API clients, a start timestamp
 * and a MAX_REQUEST_TIME of 5000. It defines no methods of its own here. Every instance builds its
 * orders client with RetrofitFactory(5, 5, 5) when its fields are initialized, while the wallet
 * and course clients come from ApiFactory.
 */
package com.garlanix.tg.parent.ui.h5.presenter;

import com.garlanix.tg.parent.api.course.CourseApi;
import com.garlanix.tg.parent.api.mine.wallet.WalletApi;
import com.garlanix.tg.parent.api.orders.OrdersApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.garlanix.tg.parent.network.retrofit.RetrofitFactory;
import com.garlanix.tg.parent.ui.h5.contract.PayMoneyNewContract;

public class PayMoneyNewPresenter extends BasePresenter3<PayMoneyNewContract.View> implements PayMoneyNewContract.Presenter {
    WalletApi mWalletApi = ApiFactory.getWalletApi();
    CourseApi mCourseApi = ApiFactory.getCourseApi();
    OrdersApi mOrdersApi = new RetrofitFactory(5, 5, 5).getRetrofit().create(OrdersApi.class);
    private long mStartTimeStamp;
    public static final long MAX_REQUEST_TIME = 5000;

}
