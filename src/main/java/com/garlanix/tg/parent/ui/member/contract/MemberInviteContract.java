/*
 * Pairs a view and a presenter for inviting friends: the presenter requests a poster and the view
 * receives a success flag and an image URL.
 */
package com.garlanix.tg.parent.ui.member.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

/**
 * 会员邀请好友
 */
public interface MemberInviteContract {
    interface View extends BaseView{
        void getVipCardPosterFinish(boolean success,String imageUrl);
    }

    interface Presenter extends BasePresenter<View>{
        void getVipCardPoster();
    }
}
