/*
 * Pairs the enrollment form view with its presenter. The presenter handles four requests: an
 * inviter phone check, an institution settings lookup by entId, a fee trial calculation and an
 * order submission, the last two built from parameter maps. Each request has a view callback with
 * a success flag, the parsed bean where there is one, and an error message.
 */
package com.garlanix.tg.parent.ui.course.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.course.bean.EntSettingBean;
import com.garlanix.tg.parent.ui.course.bean.FeeBean;
import com.garlanix.tg.parent.ui.course.bean.OrderBean;

import java.util.Map;

public interface FillEnrollInfoContract {
    interface View extends BaseView {
        /**
         * Carries no bean, only pass or fail and the message.
         */
        void onCheckInviterPhoneFinish(boolean isSuccess, String errorMessage);
        void onQureyEntSettingFinish(boolean isSuccess, EntSettingBean bean, String errorMessage);
        void onComputeFeeFinish(boolean isSuccess, FeeBean bean, String errorMessage);
        void onSubmitOrderFinish(boolean isSuccess, OrderBean bean, String errorMessage);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 检测邀请人手机号是否正确
         * @param mobile
         */
        void checkInviterPhone(String mobile);

        /**
         * 查询机构设置，学校id etc..
         * @param entId
         */
        void queryEntSetting(Long entId);

        /**
         * 费用试算
         * @param params
         */
        void computeFee(Map<String, Object> params);

        /**
         * 结算订单
         * @param params
         */
        void submitOrder(Map<String, Object> params);
    }
}
