/*
 * Declares the MVP contract for loading a paged course list: the presenter's request takes two int
 * paging arguments, and the view receives a HttpPager of ChooseACourseBean items together with a
 * success flag and a message.
 */
package com.garlanix.tg.parent.ui.mine.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.mine.bean.ChooseACourseBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;

public interface ChooseACourseContract {
    interface View extends BaseView{
        /**
         * 挑一课列表回调
         * @param success
         * @param pager 挑一课列表
         * @param msg
         */
        void chooseACourseSucceed(boolean success, HttpPager<ChooseACourseBean> pager, String msg);
    }

    interface Presenter extends BasePresenter<ChooseACourseContract.View>{
        /**
         * 挑一课列表
         * @param pageIndex
         * @param currentPage
         */
        void chooseACourse(int pageIndex, int currentPage);
    }
}
