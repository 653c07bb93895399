/*
 * Presenter for the family-member screen: it calls the family user API and the upload API and
 * hands the results back to AddFamilyContract.View. Each request is scheduled with
 * RxSchedulers.applySchedulers and passed to addSubscribe. Most callbacks reach the view only
 * while isAttach() is true. deleteFamilyUser and updateHeader call mView without that check.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.mine.FamilyUserApi;
import com.garlanix.tg.parent.api.mine.FamilyUserListBean;
import com.garlanix.tg.parent.api.upload.UploadApi;
import com.garlanix.tg.parent.api.upload.UploadBean;
import com.garlanix.tg.parent.common.base.http.CommonCallBack;
import com.garlanix.tg.parent.common.base.http.ComponentResponse;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.ui.mine.contract.AddFamilyContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Both APIs come through the injected constructor, and the view comes from BasePresenter3 as
 * mView.
 */
public class AddFamilyUserPresenter extends BasePresenter3<AddFamilyContract.View> implements AddFamilyContract.Presenter {
    private FamilyUserApi familyUserApi;
    private UploadApi uploadApi;

    @Inject
    public AddFamilyUserPresenter(FamilyUserApi familyUserApi, UploadApi uploadApi) {
        this.familyUserApi = familyUserApi;
        this.uploadApi = uploadApi;
    }

    @Override
    public void addFamilyUserV2(Map<String, Object> params) {
        // The parameter map is turned into JSON with GsonUtils2 and sent as the request body; for
        // example, a map holding name=Tom is sent as {"name":"Tom"} with type application/json;
        // charset=utf-8.
        RequestBody body = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils2.toJsonString(params));
        // LoadingHttpSubscribe is given mView; the success callback passes both the server's
        // result string and its message to the view.
        addSubscribe(familyUserApi.addFamilyUserV2(body).compose(RxSchedulers.applySchedulers()).subscribe(new LoadingHttpSubscribe<Result<String>>(mView) {
            @Override
            public void onFailed(Throwable e) {
                if (isAttach()) {
                    // On failure the view gets false, no result, and the exception message as its
                    // text.
                    mView.addFamilyFinished(false, null, e.getMessage());
                }
            }

            @Override
            public void onSucceed(Result<String> response) {
                if (isAttach()) {
                    mView.addFamilyFinished(true, response.getResult(), response.getMessage());
                }
            }
        }));
    }

    @Override
    public void deleteFamilyUser(int userId) {
        // The user id goes straight to the API with no body.
        addSubscribe(familyUserApi.deleteFamilyUser(userId).compose(RxSchedulers.applySchedulers()).subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
            @Override
            public void onSucceed(HttpResult response) {
                // Forwards the server's own success flag rather than assuming true; the message
                // text passed is fixed.
                mView.deleteFamilyUserFinished(response.isSuccess(), "删除成功");
            }

            @Override
            public void onFailed(Throwable e) {
                // Failure only shows a toast and never calls deleteFamilyUserFinished, so the
                // view's finish handler runs only on a server response.
                mView.showToast(e.getMessage());
            }
        }));
    }

    @Override
    public void getFamilyUser(int UserId) {
        // CommonCallBack supplies an error code on failure, and that code is passed on so the view
        // can branch on it.
        addSubscribe(familyUserApi.getFamilyUser(UserId).compose(RxSchedulers.applySchedulers()).subscribe(new CommonCallBack<ComponentResponse<FamilyUserListBean>>(mView) {
            @Override
            public void onFailed(String code, Throwable e) {
                if (isAttach()) {
                    mView.getFamilyUserFinished(false, null, e.getMessage(), code);
                }
            }

            @Override
            public void onSucceed(ComponentResponse<FamilyUserListBean> response) {
                if (isAttach()) {
                    // Success passes the result, message and code fields of the response directly.
                    mView.getFamilyUserFinished(true, response.result, response.message, response.code);
                }
            }
        }));
    }

    @Override
    public void getFamilyUserList() {
        // Unlike the other requests, this subscriber is not given mView.
        addSubscribe(familyUserApi.getFamilyUserListV2().compose(RxSchedulers.applySchedulers()).subscribe(new HttpSubscribe<Result<ArrayList<FamilyUserListBean>>>() {
            @Override
            public void onFailed(Throwable e) {
                if (isAttach()){
                    mView.getFamilyUserListFinished(false,null,e.getMessage());
                }
            }

            @Override
            public void onSucceed(Result<ArrayList<FamilyUserListBean>> response) {
                if (isAttach()){
                    // A null result is replaced by an empty list, so on success the view always
                    // gets a list it can iterate.
                    if (response.getResult()!=null){
                        mView.getFamilyUserListFinished(true,response.getResult(),response.getMessage());
                    }else{
                        mView.getFamilyUserListFinished(true,new ArrayList<FamilyUserListBean>(),response.getMessage());
                    }
                }
            }
        }));
    }

    @Override
    public void updateHeader(String url) {
        // The argument is a local file path, not a URL; the file is read when the request body is
        // written.
        File file = new File(url);
        // Sent as the multipart field "uploadFile" with the file's own name and a generic binary
        // type; the server route "/head" is passed as a separate argument.
        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        addSubscribe(uploadApi.uploadPicture("/head",part).compose(RxSchedulers.applySchedulers()).subscribe(new LoadingHttpSubscribe<HttpResult<UploadBean>>(mView) {
            @Override
            public void onSucceed(HttpResult<UploadBean> response) {
                UploadBean bean = response.getResult();
                // The view receives the uploaded file's address from getFUrl, and no request
                // parameter is used.
                mView.setImgHeader(bean.getFUrl());
            }

            @Override
            public void onFailed(Throwable e) {
                mView.showToast("上传头像失败");
            }
        }));
    }
}
