/*
 * Declares the MVP contract for managing family users by name and mobile number: the presenter
 * adds users, deletes them by a Long guid and lists them, and the view receives each result.
 */
package com.garlanix.tg.parent.ui.mine.contract;

import com.garlanix.tg.parent.api.mine.FamilyUser;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

import java.util.List;

public interface FamilyUserContract {
    interface View extends BaseView{
        /**
         * Takes no arguments, so it can only signal that this case happened, apart from the
         * callbacks that take a success flag.
         */
        void familyUserNotRegister();
        void addFamilyUserFinished(boolean success, String message);
        void deleteFamilyUserFinished(boolean success, String message);
        void setFamilyUserList(boolean success, List<FamilyUser> data);
    }

    interface Presenter extends BasePresenter<FamilyUserContract.View>{
        void addFamilyUser(String name, String mobile);
        void deleteFamilyUser(Long guid);
        void getFamilyUserList();
    }
}
