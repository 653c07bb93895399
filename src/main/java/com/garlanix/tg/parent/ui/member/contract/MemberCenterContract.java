/*
 * Pairs a view and a presenter for the member centre. The presenter fetches an exclusive list from
 * a parameter map, starts location and loads centre info. The view receives the paged list with an
 * int mIsVip and address update results, and it supplies a type value.
 */
package com.garlanix.tg.parent.ui.member.contract;

import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.pelratro.soft.httplibrary.bean.Pager;

import java.util.Map;

/**
 * 会员中心
 */
public interface MemberCenterContract {
    interface View extends ILoadingViewSuccess{
        void getExclusiveListFinish(boolean success, int mIsVip, Pager response, ErrorResponse errorResponse);

        void updateAddressFinish(boolean success,String msg);
        int getType();
    }

    interface Presenter extends BasePresenter<View>{
        void getExclusiveList(Map<String, Object> params);
        /*
         * 启动定位
         * */
        void startLocation();
        /**
         * 获取会员中心信息
         */
        void getMemberCenterInfo();
    }
}
