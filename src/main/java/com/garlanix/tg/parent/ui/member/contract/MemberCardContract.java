/*
 * Pairs a view and a presenter: the poster request reports back to the view with a success flag
 * and an image URL.
 */
package com.garlanix.tg.parent.ui.member.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

public interface MemberCardContract {
    interface View extends BaseView{
        void getVipCardPosterFinish(boolean success,String imageUrl);
    }

    interface Presenter extends BasePresenter<View>{
        void getMemberCardPoster();
    }
}
