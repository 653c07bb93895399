/*
 * Declares the MVP contract for fetching, adding and deleting a single family user and for listing
 * all family users: the presenter takes the requests and the view receives the results. Four of
 * the five view callbacks take a success flag and a message, and two of them also take a code
 * string.
 */
package com.garlanix.tg.parent.ui.mine.contract;

import com.garlanix.tg.parent.api.mine.FamilyUserListBean;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

import java.util.ArrayList;
import java.util.Map;

public interface AddFamilyContract {
    interface View extends BaseView{
        void getFamilyUserFinished(boolean success, FamilyUserListBean familyUser, String msg, String code);
        void addFamilyFinished(boolean success, String msg, String code);
        void deleteFamilyUserFinished(boolean success, String msg);
        void getFamilyUserListFinished(boolean success, ArrayList<FamilyUserListBean> familyUserList, String msg);
        void setImgHeader(String headerImg);
    }

    interface Presenter extends BasePresenter<AddFamilyContract.View>{
        void getFamilyUser(int familyId);
        /**
         * The new user's fields arrive as a loose key-value map, so the compiler does not check
         * the keys the request needs.
         */
        void addFamilyUserV2(Map<String, Object> paramMap);
        void deleteFamilyUser(int familyId);
        void getFamilyUserList();
        void updateHeader(String userHeaderUrl);
    }
}
