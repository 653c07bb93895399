/*
 * Defines the two sides of the child add-or-edit screen's model-view-presenter pairing. The
 * Presenter interface, typed on the View through BasePresenter, issues requests for a child's
 * record, document lists, school and class lookups, ads, member info and image uploads. The View
 * interface receives the outcomes. Every Presenter method except getDtAllergyList returns void, so
 * those results arrive through View callbacks, most of which pair an isSucceed flag with a result
 * object or a message.
 */
package com.garlanix.tg.parent.ui.child.contract;

import com.garlanix.tg.parent.api.child.PapersList;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.api.upload.UploadBean;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.model.db.AllergyEntity;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;
import com.garlanix.tg.parent.ui.child.model.ClassesListModel;
import com.garlanix.tg.parent.ui.child.model.LoadNumberByFormBean;
import com.garlanix.tg.parent.ui.child.model.SchoolStudentBean;
import com.garlanix.tg.parent.ui.member.model.MemberInfo;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface AddOrEditChildInfoContract {
    interface Presenter extends BasePresenter<AddOrEditChildInfoContract.View> {
        void getChildren(long childId);

        void getChildPapers();

        void getLoadNumberByForm(String schoolCode, String schoolName, String className, String matchGrade);

        void getAdListV2(String showPosition);

        void getBindingStudent(String schoolId, Map<String, Object> map);

        /**
         * The only Presenter method that hands back data directly rather than through a View
         * callback.
         */
        List<AllergyEntity> getDtAllergyList();

        void getMemberInfo();

        void uploadPic(File avatar);

        void uploadHeader(String file);

        void getClassList(int gradeId);

        void getSchoolStudent(String schoolId,String name);
    }

    interface View extends BaseView {

        void getChildrenSucceed(boolean isSucceed, ChildInfo child);

        void addChildInfoCompleted(boolean isSucceed, int childId, String msg);

        void getChildPapersSucceed(boolean isSucceed, List<PapersList> list, String msg);

        void getLoadNumberByFormFinish(boolean isSucceed, LoadNumberByFormBean msg);

        void getAdListV2Finish(boolean isSucceed, List<Advertisement> ad);

        void getBindingStudentFinish(boolean isSucceed, String msg);

        /**
         * Besides the member info, reports a separate relation string.
         */
        void getMemberInfoFinish(boolean isSucceed, MemberInfo info,String relation);

        /**
         * Neither upload callback carries an isSucceed flag; each receives only an UploadBean.
         */
        void uploadPicResult(UploadBean uploadBean);

        void setImgHeader(UploadBean headUrl);

        void getClassListFinish(boolean isSucceed, ClassesListModel model,String msg);

        void getSchoolStudentFinish(boolean isSucceed, SchoolStudentBean model,String msg);
    }
}
