/*
 * Defines the contract for editing a child's details. The presenter loads a child by cid and
 * exposes an allergy list, and the view is given the loaded ChildInfo and told whether an update
 * succeeded.
 */
package com.garlanix.tg.parent.ui.child.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.model.db.AllergyEntity;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;

import java.util.List;

public interface EditChildInfoContract {


    interface Presenter extends BasePresenter<View> {
        void getChildren(Integer cid);

        List<AllergyEntity> getDtAllergyList();
    }

    interface View extends BaseView {

        void setChildInfo(ChildInfo child);

        void updateChildInfoCompleted(boolean isSuccess);
    }
}
