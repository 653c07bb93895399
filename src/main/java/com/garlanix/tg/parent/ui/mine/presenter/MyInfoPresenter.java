/*
 * Drives the profile screen: each public method builds a request for the MyInfo, upload or
 * real-name API and reports the outcome to the view through a matching contract callback. Changing
 * the avatar takes two steps. uploadHeader sends the image file and, on success, passes the
 * returned URL to updateHeader, which then updates the view and the stored user image. saveMyInfo
 * waits for the server to accept the fields, then copies the same map into the locally kept login
 * info through updateFakeDB. Every request is registered with addSubscribe, and all of them report
 * to the view held by the base presenter.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.garlanix.tg.parent.api.login.UserInfo;
import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.api.login.WechatBindStatusInfo;
import com.garlanix.tg.parent.api.mine.MyInfo;
import com.garlanix.tg.parent.api.mine.MyInfoApi;
import com.garlanix.tg.parent.api.mine.RealnameVerify;
import com.garlanix.tg.parent.api.mine.RealnameVerifyApi;
import com.garlanix.tg.parent.api.upload.UploadApi;
import com.garlanix.tg.parent.api.upload.UploadBean;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.mine.contract.MyInfoContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyInfoPresenter extends BasePresenter3<MyInfoContract.View> implements MyInfoContract.Presenter {

    /**
     * Holds the cached login info that updateFakeDB rewrites and that updateHeader updates with
     * the new avatar address.
     */
    private UserLoginManager loginManager;
    private MyInfoApi myInfoApi;
    private UploadApi uploadApi;

    /**
     * Used here only by getRealnameVerify.
     */
    private RealnameVerifyApi mRealnameVerifyApi;

    @Inject
    public MyInfoPresenter(UserLoginManager loginManager, MyInfoApi myInfoApi, UploadApi uploadApi, RealnameVerifyApi realnameVerifyApi) {
        this.loginManager = loginManager;
        this.myInfoApi = myInfoApi;
        this.uploadApi = uploadApi;
        this.mRealnameVerifyApi = realnameVerifyApi;
    }

    /**
     * Rebinds a WeChat account to the user by posting a JSON body. userId is parsed to a long
     * first, so a null or non-numeric id throws NumberFormatException before any request is made.
     */
    @Override
    public void changeWechatBinding(String platformUserId, String userId, List<String> bindingTypes) {
        Map map = new HashMap();
        map.put("userId", Long.parseLong(userId));
        // A null or empty list falls back to both types "1" and "2", so the request always carries
        // bindingTypes; passing an empty list sends ["1","2"].
        if(bindingTypes != null && bindingTypes.size() > 0){
            map.put("bindingTypes",bindingTypes);
        }else {
            List types = new ArrayList();
            types.add("1");
            types.add("2");
            map.put("bindingTypes",types);
        }
        map.put("platformUserId", platformUserId);
        map.put("platformType", "wechat");

        // Gson writes the map as JSON with userId as a number rather than a string, for example
        // "userId":42.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscribe(myInfoApi.changeWechatBinding(body).compose(RxSchedulers.ioToMainThread())
                .subscribe(new LoadingHttpSubscribe<HttpResult<UserLoginInfo>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<UserLoginInfo> response) {
                        mView.onChangeWechatBinding(true, response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // On failure the view first gets a false flag with no login info, then the
                        // error message as a toast.
                        mView.onChangeWechatBinding(false, null);
                        mView.showToast(e.getMessage());
                    }
                }));
    }

    /**
     * Loads the profile. On failure only a toast is shown, so onGetMyInfo is never called with
     * false.
     */
    @Override
    public void getMyInfo() {
        addSubscribe(myInfoApi.getUserInfo().compose(RxSchedulers.ioToMainThread())
                .subscribe(new LoadingHttpSubscribe<HttpResult<MyInfo>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<MyInfo> response) {
                        mView.onGetMyInfo(true, response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.showToast(e.getMessage());
                    }
                }));
    }

    /**
     * Same shape as getMyInfo: success passes the real-name record to the view, and failure only
     * shows the error text.
     */
    @Override
    public void getRealnameVerify() {
        addSubscribe(mRealnameVerifyApi.getIdCardInfo().compose(RxSchedulers.ioToMainThread())
                .subscribe(new LoadingHttpSubscribe<HttpResult<RealnameVerify>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<RealnameVerify> response) {
                        mView.onRealnameVerify(true, response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.showToast(e.getMessage());
                    }
                }));
    }

    /**
     * Sends the edited fields. The map is final because the success callback reuses it to update
     * the local copy.
     */
    @Override
    public void saveMyInfo(final Map<String, Object> map) {
        addSubscribe(myInfoApi.saveMyInfo(map).compose(RxSchedulers.ioToMainThread())
                .subscribe(new LoadingHttpSubscribe<HttpResult<UserInfo>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<UserInfo> response) {
                        // The view is notified before the local record is rewritten from the same
                        // map.
                        mView.saveMyInfoResult(true, "修改成功");
                        updateFakeDB(map);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.saveMyInfoResult(false, e.getMessage());
                    }
                }));
    }

    /**
     * 修改完成后，刷新定数据库
     */
    public void updateFakeDB(Map<String, Object> map) {
        // Reads the saved fields back out of the request map, so the keys must match those the
        // caller sent to saveMyInfo.
        String name = StringUtils.toStr(map.get("name"));
        String birthday = StringUtils.toStr(map.get("birthday"));
        // "gender" must be present as an Integer. The cast unboxes it, so a missing value throws
        // NullPointerException and any other type throws ClassCastException.
        int gender = (int) map.get("gender");
        String address = StringUtils.toStr(map.get("address"));
        String linman = StringUtils.toStr(map.get("linkman"));
        String linman_phone = StringUtils.toStr(map.get("linkman_phone"));
        String doorNum = StringUtils.toStr(map.get("doorNum"));

        // The object returned here is changed in place below and then handed back to saveLoginInfo
        // to persist.
        UserLoginInfo info = loginManager.getLoginInfo();
        UserInfo userInfo = info.getUserInfo();
        userInfo.setName(name);
        // An empty birthday leaves the stored value untouched. Otherwise it must match "yyyy-MM",
        // such as "2020-05", and is stored as milliseconds.
        if (!StringUtils.isEmpty(birthday)) {
            userInfo.setBirthday(DateUtils2.parseToMillis(birthday, "yyyy-MM"));
        }
        userInfo.setGender(gender);
        userInfo.setAddress(address);
        userInfo.setLinkman(linman);
        userInfo.setLinkman_phone(linman_phone);
        userInfo.setDoor_num(doorNum);

        //本地数据库修改一下
        loginManager.saveLoginInfo(info);
    }

    /**
     * @param imgPath 图片地址
     */
    @Override
    public void updateHeader(final String imgPath) {
        // Sets the user's avatar to an address already on the server, such as the URL that
        // uploadHeader obtains.
        addSubscribe(myInfoApi.updateHeader(imgPath).compose(RxSchedulers.ioToMainThread())
                .subscribe(new LoadingHttpSubscribe<HttpResult<Map>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<Map> response) {
                        Map map = response.getResult();
                        String img_url = map.get("img_url") + "";
                        // Both the view and the stored login info take imgPath, the address sent
                        // in this request.
                        mView.setImgHeader(imgPath);

                        loginManager.updateUserImg(imgPath + "");
                        mView.showToast("修改头像成功");

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Failure is reported through saveMyInfoResult with a false flag, the same
                        // callback that profile saves use.
                        mView.saveMyInfoResult(false, "修改头像失败");
                    }
                }));
    }

    /**
     * 上传头像
     */
    @Override
    public void uploadHeader(String imgPath) {
        // First half of the avatar change: the local file is sent as a multipart part named
        // "uploadFile" into the "/head" folder.
        File file = new File(imgPath);
        // OkHttp reads the file when the request body is written, so the path must point to a
        // readable file at that time.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
        addSubscribe(uploadApi.uploadPicture("/head", part)
                .compose(RxSchedulers.ioToMainThread())
                .subscribe(new LoadingHttpSubscribe<HttpResult<UploadBean>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<UploadBean> mImgUrl) {
                        UploadBean bean = mImgUrl.getResult();
                        //图片上传成功后，调用修改头像的接口
                        updateHeader(bean.getFUrl());
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // A failed upload ends the chain, so updateHeader is not called.
                        mView.showToast("上传头像失败");
                    }
                }));

    }

    /**
     * Asks whether the user has WeChat bound. Failure only shows a toast and does not call
     * onWechatBindStatus.
     */
    @Override
    public void wechatBindStatus(String userId) {
        addSubscribe(myInfoApi.wechatBindStatus(userId).compose(RxSchedulers.ioToMainThread())
                .subscribe(new LoadingHttpSubscribe<HttpResult<WechatBindStatusInfo>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<WechatBindStatusInfo> httpResult) {
                        mView.onWechatBindStatus(true, httpResult.getResult());
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        mView.showToast(throwable.getMessage());
                    }
                }));
    }

    /**
     * Binds WeChat with an authorization code. Like changeWechatBinding, it parses userId to a
     * long and posts the map as JSON.
     */
    @Override
    public void wechatBindingByUserId(String userId, String code) {
        Map map = new HashMap();
        map.put("userId", Long.parseLong(userId));
        map.put("code", code);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscribe(myInfoApi.wechatBindingByUserId(body).compose(RxSchedulers.ioToMainThread())
                .subscribe(new LoadingHttpSubscribe<HttpResult<WechatBindStatusInfo>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<WechatBindStatusInfo> response) {
                        // Passes on the response code along with the result, so the view can act
                        // on the server's code.
                        mView.onWechatBindingByUserId(false,response.getCode(),response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        mView.showToast(throwable.getMessage());
                    }
                }));

    }
}
