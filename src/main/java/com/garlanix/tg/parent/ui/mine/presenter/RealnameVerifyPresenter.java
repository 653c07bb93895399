/*
 * Drives real-name verification: it loads the stored ID-card record, saves edits to it, uploads
 * certificate images and lists the certificate files for a given type. Listing takes two chained
 * requests: first the user's auth info for the type, then the file list keyed by that info's id.
 * The view sees only the final outcome. Each result goes back to the view through a matching
 * callback with a success flag. On failure, most callbacks get null or a fixed message, while
 * updateIdCardInfo passes the error's message.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.mine.RealnameVerify;
import com.garlanix.tg.parent.api.mine.RealnameVerifyApi;
import com.garlanix.tg.parent.api.mine.UserAuthInfo;
import com.garlanix.tg.parent.api.mine.UserCertFile;
import com.garlanix.tg.parent.api.upload.UploadApi;
import com.garlanix.tg.parent.api.upload.UploadBean;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.mine.contract.RealnameVerifyContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class RealnameVerifyPresenter extends BasePresenter3<RealnameVerifyContract.View> implements RealnameVerifyContract.Presenter {

    private RealnameVerifyApi mRealnameVerifyApi;
    private UploadApi mUploadApi;

    @Inject
    public RealnameVerifyPresenter(RealnameVerifyApi realnameVerifyApi, UploadApi uploadApi) {
        this.mRealnameVerifyApi = realnameVerifyApi;
        this.mUploadApi = uploadApi;
    }

    /**
     * The second request runs only after the first response arrives, and certType is final because
     * the inner function reuses it. The scheduler transform is applied after flatMap, so it covers
     * both requests in the chain.
     */
    @Override
    public void getAuthImages(final int certType) {
        addSubscribe(mRealnameVerifyApi.getUserAuthInfo(certType)
                .flatMap(new Func1<HttpResult<UserAuthInfo>, Observable<HttpResult<List<UserCertFile>>>>() {
                    @Override
                    public Observable<HttpResult<List<UserCertFile>>> call(HttpResult<UserAuthInfo> userAuthInfoResult) {
                        // A response the server marks unsuccessful becomes an error carrying its
                        // message, so it reaches onFailed instead of starting the second request.
                        if (userAuthInfoResult.isSuccess()) {
                            UserAuthInfo info = userAuthInfoResult.getResult();
                            return mRealnameVerifyApi.getUserCertFileList(info.getId(), certType);
                        } else {
                            return Observable.error(new RuntimeException(userAuthInfoResult.getMsg()));
                        }
                    }
                })
                .compose(RxSchedulers.ioToMainThread())
                .subscribe(new LoadingHttpSubscribe<HttpResult<List<UserCertFile>>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<List<UserCertFile>> response) {
                        mView.onGetAuthImages(true, response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // A failure in either request, or an unsuccessful first response, ends
                        // here with a null list.
                        mView.onGetAuthImages(false, null);
                    }

                }));


    }

    @Override
    public void getIdCardInfo() {
        addSubscribe(mRealnameVerifyApi.getIdCardInfo().compose(RxSchedulers.ioToMainThread())
                .subscribe(new LoadingHttpSubscribe<HttpResult<RealnameVerify>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<RealnameVerify> response) {
                        mView.onGetIdCardInfoFinish(true, response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.onGetIdCardInfoFinish(false, null);
                    }

                }));
    }

    /**
     * Sends the edited ID-card fields as given. Success passes on the server's message, and
     * failure passes the error's message.
     */
    @Override
    public void updateIdCardInfo(Map<String, Object> couldObject) {
        addSubscribe(mRealnameVerifyApi.updateIdCardInfo(couldObject)
                .compose(RxSchedulers.ioToMainThread())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult response) {
                        mView.onUpdateIdCardInfoFinish(true, response.getMsg());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.onUpdateIdCardInfoFinish(false, e.getMessage());
                    }

                }));
    }

    @Override
    public void uploadPicture(String imgPath) {
        // Uploads a certificate image as the part "uploadFile" into "/user/cert". Unlike the
        // avatar upload, the part is typed multipart/form-data.
        File file = new File(imgPath);  //图片地址
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), fileBody);
        addSubscribe(mUploadApi.uploadPicture("/user/cert", part)
                .compose(RxSchedulers.ioToMainThread())
                .subscribe(new LoadingHttpSubscribe<HttpResult<UploadBean>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<UploadBean> response) {
                        // Success carries the upload bean with an empty message, and failure
                        // carries a null bean with a fixed error text.
                        mView.onUploadFileFinish(true, response.getResult(), "");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.onUploadFileFinish(false, null, "上传失败");
                    }

                }));
    }
}
