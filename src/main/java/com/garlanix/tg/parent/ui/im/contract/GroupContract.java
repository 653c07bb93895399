/*
 * Declares the MVP pairing for group-member work: a presenter bound to this view, and a view
 * callback that reports whether inviting members succeeded, with a text that the fragment shows as
 * a toast.
 */
package com.garlanix.tg.parent.ui.im.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

public interface GroupContract {

    interface Presenter extends BasePresenter<View>{

    }

    interface View extends BaseView{

        void inviteGroupMemberFinished(boolean isSuccess, String type);
    }

}
