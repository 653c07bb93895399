/*
 * Declares the MVP contract for loading the family user list and changing one member's status. A
 * load reports through separate success and failure callbacks, while a status change reports a
 * flag, a message and a code.
 */
package com.garlanix.tg.parent.ui.mine.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;

import java.util.List;

public interface FamilyUserListContract {
    interface View extends BaseView{
        /**
         * The parameter is a raw List, so the element type is not checked and the view must cast
         * each item.
         */
        void onLoadSuccess(List familyUserList);

        void onLoadFailure(ErrorResponse errorResponse);

        void changeStatusFinished(boolean success, String msg, String code);
    }

    interface Presenter extends BasePresenter<FamilyUserListContract.View>{
        void getFamilyUserList();
        void changeStatus(int status, int familyId);
    }
}
