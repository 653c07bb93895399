/*
 * Declares the MVP pairing for fetching an instant-messaging user signature: the presenter's
 * getIMUserSig request is answered by the view's getIMUsersigSuccess with a success flag and the
 * Usersig.
 */
package com.garlanix.tg.parent.ui.im.contract;

import com.garlanix.tg.parent.api.im.Usersig;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

public interface MessageContract {

    interface  Presenter extends BasePresenter<View>{

        void  getIMUserSig();

    }

    interface  View  extends BaseView{

        void  getIMUsersigSuccess(boolean isSuccess, Usersig usersig);

    }

}
