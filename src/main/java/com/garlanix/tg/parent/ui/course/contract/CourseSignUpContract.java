/*
 * MVP contract for course sign-up: the presenter computes fees, loads the user's children and
 * submits the order, and the view receives each outcome with a success flag.
 */
package com.garlanix.tg.parent.ui.course.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.course.bean.CourseFeeDetail;
import com.garlanix.tg.parent.ui.course.model.FilterChildInfo;
import com.garlanix.tg.parent.ui.course.model.OrderProductModel;
import com.garlanix.tg.parent.ui.course.model.SignUpResponseModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardInsuredModel;

import java.util.List;

public interface CourseSignUpContract {

    interface View extends BaseView {
        /**
         * 计算费用
         *
         * @param fee                计算的费用
         * @param couponCodeIfSuccess 优惠劵编号
         */
        void computeFeeFinish(boolean success, String msg, CourseFeeDetail fee, String couponCodeIfSuccess);

        /**
         * Children returned here are the candidates for whom the course can be booked.
         */
        void getChildListFinish(boolean success, List<FilterChildInfo> result);

        /**
         * On failure, errorMsg carries the reason and result should not be relied on.
         */
        void submitSignUpInfoFinish(boolean success, SignUpResponseModel result, String errorMsg);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 计算费用
         */
        void computeFee(OrderProductModel productDetail,
                        String classCode,
                        String couponCode,
                        boolean hasSecurity,
                        boolean isUseCoupon,
                        boolean isUserBalance);

        /**
         * 获取孩子列表
         */
        void getChildList();

        /**
         * 生成订单
         *
         * @param selectQualityUnitCode 商品数量的单位（月数、天数等）
         */
        void submitSignUpInfo(OrderProductModel model, String couponCode, String selectQualityUnitCode, boolean hasSecurity,
                              SafeguardInsuredModel safeModel);
    }
}
