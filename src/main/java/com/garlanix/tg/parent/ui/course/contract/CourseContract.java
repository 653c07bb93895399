/*
 * Declares the view and presenter pair for the course screen. The presenter takes three requests:
 * change the emergency contact, book a trial class, or book a visit. Each request reports back
 * through its own view callback, which carries a Boolean result and an error message.
 */
package com.garlanix.tg.parent.ui.course.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

public interface CourseContract {
    interface View extends BaseView {
        /**
         * 紧急联系人信息修改结果
         * @param bean
         * @param errorMessage
         */
        void onUpdateSuccess(Boolean bean, String errorMessage);

        /**
         * Receives the outcome of submitTrialOrder, just as the next callback receives
         * submitVisitOrder's.
         */
        void onSubmitTrialOrderSuccess(Boolean bean, String errorMessage);

        void onSubmitVisitOrderSuccess(Boolean bean, String errorMessage);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 修改紧急联系人信息
         * @param emergency_contact_name
         * @param emergency_contact_phone
         */
        void updateEmergencyContact(String emergency_contact_name, String emergency_contact_phone);

        /**
         * 报名试课
         * @param quantity
         * @param classesId
         */
        void submitTrialOrder(Float quantity, Integer assistantId, Long classesId);

        /**
         * @param assistantId
         * @param classesId
         */
        void submitVisitOrder(Integer assistantId, Long classesId);
    }
}
