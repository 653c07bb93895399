/*
 * Declares the MVP contract for showing one course's detail: the presenter takes the course id as
 * a String, and the view receives a ChooseACouseDetailBean with a success flag and a message.
 */
package com.garlanix.tg.parent.ui.mine.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.mine.bean.ChooseACouseDetailBean;

public interface ChooseACourseDetailContract {
    interface View extends BaseView{
        /**
         * 挑一课详情回调
         * @param success
         * @param bean
         * @param msg
         */
        void chooseACourseDetailSucceed(boolean success,ChooseACouseDetailBean bean,String msg);
    }

    interface Presenter extends BasePresenter<ChooseACourseDetailContract.View>{
        /**
         * 挑一课详情
         * @param courseId
         */
        void chooseACourseDetail(String courseId);
    }
}
