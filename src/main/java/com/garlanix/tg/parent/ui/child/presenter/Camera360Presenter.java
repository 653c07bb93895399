/*
 * Presenter for a camera-viewing screen: it loads school and shop camera groups, fetches a video
 * address and an access token, and notifies the server before live playback, reporting each result
 * to the attached view. All calls go through the injected CameraDeviceApi, are scheduled with
 * RxSchedulers.applySchedulers() and are registered with addSubscribe. getCameraList flattens both
 * group kinds into one list, school groups first, after stamping each contained CameraCapture with
 * its group's type, safeguard flag and title.
 */
package com.garlanix.tg.parent.ui.child.presenter;

import com.garlanix.tg.parent.api.child.CameraDeviceApi;
import com.garlanix.tg.parent.api.child.VideoAddress;
import com.garlanix.tg.parent.api.child.YsAccessToken;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.child.contract.Camera360Contract;
import com.garlanix.tg.parent.ui.child.model.AllCameraList;
import com.garlanix.tg.parent.ui.child.model.CameraCapture;
import com.garlanix.tg.parent.ui.child.model.CameraList;
import com.garlanix.tg.parent.ui.child.model.SchoolCameraList;
import com.garlanix.tg.parent.ui.child.model.ShopCameraList;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class Camera360Presenter extends BasePresenter3<Camera360Contract.View> implements Camera360Contract.Presenter {
    private CameraDeviceApi mCameraDeviceApi;

    @Inject
    public Camera360Presenter(CameraDeviceApi mCameraDeviceApi) {
        this.mCameraDeviceApi = mCameraDeviceApi;
    }

    /**
     * 获取设备列表
     * 获取设备序列列表
     */
    @Override
    public void getCameraList() {
        addSubscribe(mCameraDeviceApi.getCameraList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<HttpResult<AllCameraList>>() {

                    @Override
                    public void onSucceed(HttpResult<AllCameraList> result) {
                        if (isAttach()) {
                            // A null result still delivers this empty list to the view rather than
                            // skipping the callback.
                            List<CameraList> list = new ArrayList<>();
                            AllCameraList allCameraList = result.getResult();
                            if (allCameraList != null) {
                                if (!ListUtils.isEmpty(allCameraList.getSchoolCameraList())) {
                                    for (SchoolCameraList schoolCamera : allCameraList.getSchoolCameraList()) {
                                        // School groups that are null or have no captures are
                                        // dropped from the list entirely.
                                        if (schoolCamera == null || ListUtils.isEmpty(schoolCamera.getCameraCaptureList())) {
                                            continue;
                                        }
                                        for (CameraCapture camera : schoolCamera.getCameraCaptureList()) {
                                            // Type 1 marks a school camera and 0 marks a shop
                                            // camera. Only school captures also get their group's
                                            // id copied into their own id.
                                            camera.setType(1);
                                            camera.setId(schoolCamera.getId());
                                            camera.setmSafeguard(schoolCamera.ismSafeguard());
                                            camera.setmTitle(schoolCamera.getTitle());
                                        }
                                        list.add(schoolCamera);
                                    }
                                }
                                if (!ListUtils.isEmpty(allCameraList.getShopCameraList())) {
                                    for (ShopCameraList shopCamera : allCameraList.getShopCameraList()) {
                                        if (shopCamera == null) {
                                            continue;
                                        }
                                        // Unlike school groups, a shop group with no captures is
                                        // still added. For example, two school groups, one of them
                                        // empty, plus one capture-less shop group yield a list of
                                        // two: the non-empty school group, then the shop group.
                                        if (!ListUtils.isEmpty(shopCamera.getCameraCaptureList())) {
                                            for (CameraCapture camera : shopCamera.getCameraCaptureList()) {
                                                camera.setType(0);
                                                camera.setmSafeguard(shopCamera.ismSafeguard());
                                                camera.setmTitle(shopCamera.getTitle());
                                            }
                                        }
                                        list.add(shopCamera);
                                    }
                                }
                            }
                            mView.getCameraListResult(list);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // ErrorFactory turns the throwable into the load-error form the view
                            // expects.
                            mView.onLoadFailure(ErrorFactory.loadErrorFrom(e));
                        }
                    }
                }));
    }

    /**
     * 获取视频地址
     */
    @Override
    public void getVideoAddress(Map<String, String> map) {
        addSubscribe(mCameraDeviceApi.getVideoAddress(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<HttpResult<VideoAddress>>() {

                    @Override
                    public void onSucceed(HttpResult<VideoAddress> result) {
                        if (isAttach()) {
                            mView.getVideoAddressSuccess(true, result.getResult());
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // Failure reports false with a null address; the token call below
                            // follows the same pattern.
                            mView.getVideoAddressSuccess(false, null);
                        }
                    }
                }));
    }

    /**
     * 取accessToken
     */
    @Override
    public void getYsAccessToken() {
        addSubscribe(mCameraDeviceApi.getAccessToken()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<HttpResult<YsAccessToken>>() {
                    @Override
                    public void onSucceed(HttpResult<YsAccessToken> result) {
                        if (isAttach()) {
                            mView.getAccessTokenSuccess(true, result.getResult());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()){
                            mView.getAccessTokenSuccess(false, null);
                        }
                    }
                }));
    }

    /**
     * 播放实时视频时通知开始
     */
    @Override
    public void notifyOpenCamera(final String deviceSerial, String channelNo, final String cameraId) {
        // deviceSerial and cameraId are final so the callbacks can use them. Success echoes both,
        // while failure passes a null cameraId but still the serial, so the view can tell which
        // device failed.
        addSubscribe(mCameraDeviceApi.notifyOpenCamera(deviceSerial, channelNo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult result) {
                        mView.notifyOpenCameraSuccess(true, cameraId, deviceSerial);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.notifyOpenCameraSuccess(false, null, deviceSerial);
                    }
                }));
    }
}
