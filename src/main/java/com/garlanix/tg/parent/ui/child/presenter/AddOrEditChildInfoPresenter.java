/*
 * Presenter for the add-or-edit-child screen: it sends the child's details, uploads head and
 * certificate photos, looks up classes, student numbers and school-student links, and fetches ads
 * and member info, handing each outcome to the view through its own callback. Network calls share
 * one shape: an Rx observable from ChildApi, UploadApi or an ApiFactory service, run through
 * RxSchedulers.applySchedulers() and subscribed with an HttpSubscribe, LoadingHttpSubscribe or
 * HttpResultSubscribe. Certificate types fetched by getChildPapers are written to the local
 * CardTypeEntityDao table, which getCardTypeAll and getCareType then read synchronously. Region
 * lookups go to the RegionHelper singleton.
 */
package com.garlanix.tg.parent.ui.child.presenter;

import com.garlanix.tg.common.tools.region.RegionHelper;
import com.garlanix.tg.common.tools.region.model.RegionEntity;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.api.child.PapersList;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.api.mine.MyInfoApi;
import com.garlanix.tg.parent.api.upload.UploadApi;
import com.garlanix.tg.parent.api.upload.UploadBean;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.ResourceUtils;
import com.garlanix.tg.parent.enums.AllergyType;
import com.garlanix.tg.parent.model.db.AllergyEntity;
import com.garlanix.tg.parent.model.db.CardTypeEntity;
import com.garlanix.tg.parent.model.db.CardTypeEntityDao;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.garlanix.tg.parent.ui.child.contract.AddOrEditChildInfoContract;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;
import com.garlanix.tg.parent.ui.child.model.ClassesListModel;
import com.garlanix.tg.parent.ui.child.model.LoadNumberByFormBean;
import com.garlanix.tg.parent.ui.child.model.SchoolStudentBean;
import com.garlanix.tg.parent.ui.member.model.MemberInfo;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpResultSubscribe;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddOrEditChildInfoPresenter extends BasePresenter3<AddOrEditChildInfoContract.View> implements AddOrEditChildInfoContract.Presenter {
    /**
     * Injected dependencies, set once in the constructor; the DAO backs both the certificate-type
     * cache writes and the synchronous reads.
     */
    private ChildApi mChildApi;
    private UploadApi mUploadApi;
    private CardTypeEntityDao mCardTypeEntityDao;

    @Inject
    public AddOrEditChildInfoPresenter(ChildApi childApi, UploadApi uploadApi, CardTypeEntityDao cardTypeEntityDao) {
        mChildApi = childApi;
        mUploadApi = uploadApi;
        mCardTypeEntityDao = cardTypeEntityDao;
    }

    /**
     * Caches each server certificate type locally, keyed by its id. insertOrReplace means a
     * repeated id overwrites the earlier row, while rows whose id no longer comes back are left in
     * place. The list must be non-null; an empty list writes nothing.
     */
    private void setCardType(List<PapersList> list) {
        if (list.size() > 0) {
            for (PapersList papersList : list) {
                CardTypeEntity cardTypeEntity = new CardTypeEntity();
                // The server id is an int; the entity key is a long, so it is widened here.
                cardTypeEntity.setId((long) papersList.getId());
                cardTypeEntity.setName(papersList.getName());
                cardTypeEntity.setIschild(papersList.getIschild());
                cardTypeEntity.setIsent(papersList.getIsent());
                cardTypeEntity.setIsuser(papersList.getIsuser());
                mCardTypeEntityDao.insertOrReplace(cardTypeEntity);
            }
        }
    }

    /**
     * 添加小孩
     */
    public void addChildInfo(Map<String, Object> map) {
        // Sends the form map through updateChildInfo as given; the same call serves both adding
        // and editing.
        addSubscribe(mChildApi.updateChildInfo(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult result) {
                        // A request that reaches the server lands here even when the server
                        // rejects it, so the view must check the success flag, code and message.
                        mView.addChildInfoCompleted(result.isSuccess(), result.getCode(), result.getMsg());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Transport failures are reported with a fixed code of 400 plus the
                        // exception message, and the same message is also toasted.
                        mView.addChildInfoCompleted(false, 400, e.getMessage());
                        mView.showToast(e.getMessage());

                    }
                }));
    }

    /**
     * 获取广告列表
     */
    @Override
    public void getAdListV2(String adCode) {
        // The advertisement service comes from ApiFactory on each call rather than from an
        // injected field.
        addSubscribe(ApiFactory.getAdvertisementApi().getAdListV2(adCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<List<Advertisement>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        //无广告
                        mView.getAdListV2Finish(false, null);
                    }

                    @Override
                    public void onSucceed(Result<List<Advertisement>> result) {
                        // The view is only told about a non-empty list; an empty list or null
                        // result produces no callback at all, whereas a failure reports (false,
                        // null).
                        if (result != null && !result.getResult().isEmpty()) {
                            if (isAttach()) {
                                mView.getAdListV2Finish(true, result.getResult());
                            }
                        }
                    }
                }));
    }

    @Override
    public void getBindingStudent(String number, Map<String, Object> params) {
        addSubscribe(mChildApi.getBindingStudent(number, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // The "" + concatenation turns a null message into the text "null" instead
                        // of passing null.
                        mView.getBindingStudentFinish(false, "" + e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result result) {
                        if (isAttach()) {
                            mView.getBindingStudentFinish(true, "" + result.getMessage());
                        }
                    }
                }));
    }

    /**
     * 获取所有证件类型
     */
    public List<CardTypeEntity> getCardTypeAll() {
        // Reads whatever setCardType stored earlier; it stays empty until getChildPapers has
        // succeeded at least once.
        return mCardTypeEntityDao.loadAll();
    }

    /**
     * 根据id获取证件类型
     */
    public CardTypeEntity getCareType(Long id) {
        // unique() yields null when no cached row has this id.
        return mCardTypeEntityDao.queryBuilder().where(CardTypeEntityDao.Properties.id.eq(id)).build().unique();
    }

    /**
     * 获取家长小孩证件类型List
     */
    @Override
    public void getChildPapers() {
        addSubscribe(mChildApi.getPapersList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<HttpResult<List<PapersList>>>() {

                    @Override
                    public void onSucceed(HttpResult<List<PapersList>> result) {
                        // The cache is filled before the view is notified, so a view that calls
                        // getCardTypeAll inside its callback already sees the new rows.
                        setCardType(result.getResult());
                        mView.getChildPapersSucceed(true, result.getResult(), "获取证件类型成功");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (e != null) {
                            mView.getChildPapersSucceed(false, null, e.getMessage());
                        } else {
                            mView.getChildPapersSucceed(false, null, "获取证件类型失败");
                        }
                    }
                }));

    }

    /**
     * 获取小孩信息
     */
    @Override
    public void getChildren(long childId) {
        addSubscribe(mChildApi.getChildren(childId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpResultSubscribe<ChildInfo>() {

                    @Override
                    public void onSuccess(ChildInfo data) {
                        mView.getChildrenSucceed(true, data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown; getChildrenSucceed is called solely on
                        // success.
                        if (e != null) {
                            e.printStackTrace();
                            mView.showToast(e.getMessage());
                        } else {
                            mView.showToast("获取小孩信息失败");
                        }
                    }
                }));

    }

    /**
     * 获取班级
     */
    @Override
    public void getClassList(int schoolId) {
        addSubscribe(mChildApi.getClassesList(schoolId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<ClassesListModel>>(mView) {
                    @Override
                    public void onSucceed(Result<ClassesListModel> result) {
                        // Success passes an empty message; failure below only toasts and does not
                        // call getClassListFinish.
                        mView.getClassListFinish(true, result.getResult(), "");

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.showToast(e.getMessage());
                    }
                }));
    }

    /**
     * 获取过敏史
     */
    @Override
    public List<AllergyEntity> getDtAllergyList() {
        // Built locally from the AllergyType enum in declaration order, with no network call. A
        // new list is returned on every call.
        List<AllergyEntity> list = new ArrayList<>();
        for (AllergyType allergyType : AllergyType.values()) {
            Integer id = allergyType.getId();
            String name = allergyType.getName();
            AllergyEntity allergyEntity = new AllergyEntity();
            allergyEntity.setId(id);
            allergyEntity.setName(name);
            list.add(allergyEntity);
        }
        return list;
    }

    /**
     * 根据学校、年级、姓名和班级获取编号
     */
    @Override
    public void getLoadNumberByForm(String schoolId, String gradeId, String name, String className) {
        addSubscribe(mChildApi.getLoadNumberByForm(schoolId, gradeId, name, className)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<LoadNumberByFormBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // A failure notifies two callbacks, getSchoolStudentFinish and
                        // getLoadNumberByFormFinish, both with a false flag and null data.
                        mView.getSchoolStudentFinish(false, null, "" + e.getMessage());
                        mView.getLoadNumberByFormFinish(false, null);
                    }

                    @Override
                    public void onSucceed(Result<LoadNumberByFormBean> result) {
                        if (isAttach()) {
                            mView.getLoadNumberByFormFinish(true, result.getResult());
                        }
                    }
                }));
    }

    /**
     * 获取所属会员
     */
    @Override
    public void getMemberInfo() {
        addSubscribe(ApiFactory.createService(MyInfoApi.class)
                .getMemberInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<MemberInfo>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.getMemberInfoFinish(false, null, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<MemberInfo> result) {
                        if (isAttach()) {
                            // The member info is stored in UserLoginManager before the view is
                            // told. Both happen only while a view is attached.
                            UserLoginManager.getInstance().saveMemberInfo(result.getResult());
                            mView.getMemberInfoFinish(true, result.getResult(), "");
                        }
                    }
                }));
    }

    /**
     * Returns the region's name, or an empty string when RegionHelper has no entry for the id.
     */
    public String getRegion(int id) {
        RegionEntity RegionEntity = RegionHelper.getInstance().getEntityById(id);
        if (RegionEntity == null) {
            return "";
        } else {
            return RegionEntity.getName();
        }
    }

    /**
     * 根据地区名称获取ID
     */
    public int getRegionId(String name) {
        // Returns -1 when no region has this name.
        RegionEntity RegionEntity = RegionHelper.getInstance().getEntityByName(name);
        if (RegionEntity == null) {
            return -1;
        }
        return RegionEntity.getId();
    }

    /**
     * 获取RegionEntity的下级列表
     */
    public List<RegionEntity> getRegionList(int parentId) {
        return RegionHelper.getInstance().getRegionsByParentId(parentId);
    }

    /**
     * 根据name查找RegionEntity list
     */
    public List<RegionEntity> getRegionListByName(String name) {
        return RegionHelper.getInstance().getRegionsByName(name);
    }

    /**
     * 关联学生
     */
    @Override
    public void getSchoolStudent(String childId, String schoolId) {

        // Looks up the student linked to the child at the given school and passes the server's
        // message to the view with the result.
        mChildApi.getSchoolStudent(childId, schoolId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<SchoolStudentBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.getSchoolStudentFinish(false, null, "" + e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result<SchoolStudentBean> result) {
                        if (isAttach()) {
                            mView.getSchoolStudentFinish(true, result.getResult(), "" + result.getMessage());
                        }
                    }
                });
    }

    @Override
    public void uploadHeader(String path) {
        // Wraps the file at the path as an octet-stream part in the "uploadFile" form field, named
        // after the file. It is then uploaded with the "child/head" target.
        File file = new File(path);
        RequestBody photo = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), photo);
        addSubscribe(mUploadApi.uploadPicture("child/head", part)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<HttpResult<UploadBean>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<UploadBean> result) {
                        UploadBean uploadBean = result.getResult();
                        mView.setImgHeader(uploadBean);

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Any failure shows the same fixed head-upload message, whatever the
                        // exception says.
                        mView.showToast("上传头像失败");
                    }
                }));
    }

    @Override
    public void uploadPic(File file) {
        // The certificate photo is sent as a multipart/form-data part in the same "uploadFile"
        // field, with the "/user/cert" target.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
        addSubscribe(mUploadApi.uploadPicture("/user/cert", part)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<HttpResult<UploadBean>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<UploadBean> result) {
                        mView.uploadPicResult(result.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // A null throwable falls back to the server_busy string resource.
                        if (e != null) {
                            mView.showToast(e.getMessage());
                        } else {
                            mView.showToast(ResourceUtils.getResources().getString(R.string.server_busy));
                        }
                    }
                }));
    }
}
