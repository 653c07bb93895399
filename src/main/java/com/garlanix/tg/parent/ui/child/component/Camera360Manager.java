/*
 * Keeps one process-wide instance that polls camera status for every CameraCapture in the lists
 * passed to initCameraList. Each reply is stored in a map keyed by serial, institution, type and
 * an optional course ID. A main-looper Handler drives the loop: startPollTask schedules
 * MSG_REFRESH and sends one status request per camera, and on that message refreshCameraCapture
 * notifies the listener (unless paused) and calls startPollTask again. Callers read results
 * through getCameraCaptureMap, or through notifyCameraCapture, which copies cached fields onto
 * matching items of another list. release stops the loop and cancels pending requests, while
 * logout also clears the list and restores the short first delay.
 */
package com.garlanix.tg.parent.ui.child.component;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garlanix.tg.parent.api.child.CameraDeviceApi;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.network.retrofit.RetrofitFactory;
import com.garlanix.tg.parent.storage.ExpiringCache;
import com.garlanix.tg.parent.ui.child.model.CameraCapture;
import com.garlanix.tg.parent.ui.child.model.CameraList;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 360摄像头管理类
 */
public class Camera360Manager {

    private static final String TAG = "Camera360Manager";
    /**
     * Poll period of 30000 ms; the first tick after creation or logout waits a tenth of it, 3000
     * ms.
     */
    private static final long REFRESH_TIME = 30 * 1000; //30s刷新一次
    private static final int MSG_REFRESH = 1;

    public interface ICameraCaptureListener {
        void onCameraCaptureUpdate();
    }


    // HashMap的key 摄像头序列号 + '&' + 机构ID + '&' + 设备类型 + '&' + 课程ID(非课程类型没有课程ID)
    private Map<String, CameraCapture> mCameraCaptureMap;
    /**
     * Only holds back the listener callback; polling and requests go on while paused.
     */
    private volatile boolean mPause = false;
    private List<CameraList> mCameraList;
    private ICameraCaptureListener mCameraCaptureListener;

    private Handler mTimerHandler;
    private static volatile Camera360Manager sInstance;

    private CompositeSubscription mCompositeSubscription;
    private CameraDeviceApi mCameraClient;
    /**
     * Selects the shorter first delay in startPollTask; only logout sets it back to true.
     */
    private boolean mFirstEnter = true;

    private Camera360Manager() {
        mCameraCaptureMap = new HashMap<>();
    }

    public static Camera360Manager getInstance() {
        if (sInstance == null) {
            synchronized (Camera360Manager.class) {
                if (sInstance == null) {
                    sInstance = new Camera360Manager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 初始化摄像头列表
     *
     * @param list 摄像头列表
     */
    public synchronized void initCameraList(List<CameraList> list) {
        // Dropping the old handler cancels any pending tick, so calling this again restarts a
        // single loop instead of adding a second one.
        if (mTimerHandler != null) {// 停止计时器
            mTimerHandler.removeCallbacksAndMessages(null);
            mTimerHandler = null;
        }
        initCameraClient();
        // An empty or null list leaves the loop stopped and keeps the previous mCameraList.
        if (!ListUtils.isEmpty(list)) {// 开启计时器
            mCameraList = list;
            startPollTask();
        }

    }

    private void initCameraClient() {
        if (mCameraClient == null) {
            RetrofitFactory factory = new RetrofitFactory(10, 10, 10);

            mCameraClient = factory.getRetrofit().create(CameraDeviceApi.class);
        }
    }

    // 检测摄像头状态
    private void getCameraCapture(final CameraCapture cameraCapture) {
        // Items without an institution ID are skipped, so they never get a cached status.
        if (cameraCapture == null || StringUtils.isEmpty(cameraCapture.getInstitutionId())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("deviceSerial", cameraCapture.getDeviceSerial());
        params.put("institutionId", cameraCapture.getInstitutionId());
        params.put("type", String.valueOf(cameraCapture.getType()));
        // 有课程ID时一并传入
        if (!StringUtils.isEmpty(cameraCapture.getId())) {
            params.put("courseId", cameraCapture.getId());
        }
        // The subscription does not exist yet while the callbacks are being written, so a one-slot
        // array lets them remove it from the composite once it is assigned below.
        final Subscription[] holder = new Subscription[1];
        Subscription subscription = mCameraClient.getCameraStatus(params)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<HttpResult<CameraCapture>>() {

                    @Override
                    public void onSucceed(HttpResult<CameraCapture> model) {
                        if (model != null && model.getResult() != null) {
                            model.getResult().setId(cameraCapture.getId());
                            // The key is built from the request item, not the reply, so the stored
                            // status always sits under the requested camera's key.
                            mCameraCaptureMap.put(buildKey(cameraCapture), model.getResult());
                        }
                        removeSubscription(holder[0]);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        removeSubscription(holder[0]);
                    }
                });

        holder[0] = subscription;
        addSubscription(subscription);

    }

    private void addSubscription(Subscription s) {
        // An unsubscribed composite, as left by release, would cancel anything added to it at
        // once, so a fresh one is created when requests start again.
        if (this.mCompositeSubscription == null || this.mCompositeSubscription.isUnsubscribed()) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    private void removeSubscription(Subscription s) {
        if (s != null && this.mCompositeSubscription != null) {
            this.mCompositeSubscription.remove(s);
        }
    }

    /**
     * Example: serial ABC, institution 7, type 2 and course 15 give ABC&7&2&15; without a course
     * ID the key is ABC&7&2.
     */
    private String buildKey(CameraCapture cameraCapture) {
        if (cameraCapture == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(cameraCapture.getDeviceSerial())
                .append("&")
                .append(cameraCapture.getInstitutionId())
                .append("&")
                .append(cameraCapture.getType());
        if (!StringUtils.isEmpty(cameraCapture.getId())) {
            builder.append("&")
                    .append(cameraCapture.getId());
        }
        return builder.toString();
    }

    /**
     * 判断该摄像头设备是否在线
     *
     * @param cameraCapture
     * @return
     */
    public boolean isOnline(CameraCapture cameraCapture) {
        if (cameraCapture == null) return false;
        return cameraCapture.getStatus() == 1 && cameraCapture.getSceneStatus() == 0 && cameraCapture.getConsumerStatus() == 1;
    }

    /**
     * 判断key是否一样的设备
     *
     * @param key
     * @param cameraCapture
     * @return
     */
    private boolean isSameDevice(String key, CameraCapture cameraCapture) {
        if (StringUtils.isEmpty(key) || cameraCapture == null) {
            return false;
        }
        // The key is rebuilt from the candidate, so the course ID must match as well; an item with
        // a course ID never matches a key without one.
        return key.equals(buildKey(cameraCapture));
    }

    /**
     * 处理定时轮训任务
     */
    private void startPollTask() {
        // With no cameras nothing is scheduled, and the loop ends here.
        if (ListUtils.isEmpty(mCameraList))
            return;
        initHandler();
        // The next tick is scheduled before the requests go out, so the period runs from this call
        // and not from when replies arrive.
        mTimerHandler.sendEmptyMessageDelayed(MSG_REFRESH, mFirstEnter ? REFRESH_TIME / 10 : REFRESH_TIME);
        mFirstEnter = false;
        for (CameraList cameraList : mCameraList) {
            if (cameraList != null && !ListUtils.isEmpty(cameraList.getCameraCaptureList())) {
                for (CameraCapture cameraCapture : cameraList.getCameraCaptureList()) {
                    getCameraCapture(cameraCapture);
                }
            }
        }
    }

    private void initHandler() {
        if (mTimerHandler == null) {
            // Bound to the main looper, so every tick and every listener callback runs on the UI
            // thread.
            mTimerHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == MSG_REFRESH) {
                        refreshCameraCapture();
                    }
                }
            };
        }
    }

    /**
     * 如果不在暂停状态下通知数据刷新,并重新开始轮训
     */
    private void refreshCameraCapture() {
        // The listener fires one period after the requests were sent and does not wait for them to
        // finish, so it reflects whatever replies have arrived by then.
        if (!mPause && mCameraCaptureListener != null) {
            mCameraCaptureListener.onCameraCaptureUpdate();
        }
        startPollTask();
    }

    public void logout() {
        // Apart from stopping the loop, this clears the list and resets the first-delay flag; the
        // cached status map itself is kept.
        release();
        if (mCameraList != null)
            mCameraList.clear();
        mFirstEnter = true;
    }

    public Map<String, CameraCapture> getCameraCaptureMap() {
        // Returns the live map itself, so callers see entries as soon as replies add them.
        return this.mCameraCaptureMap;
    }

    /**
     * 用缓存的摄像头状态更新列表中相同设备的数据
     *
     * @param cameraLists 摄像头列表
     */
    public void notifyCameraCapture(List<CameraList> cameraLists) {
        // Reads the singleton's map even when called on another reference; the constructor is
        // private, so this is the same object.
        Map<String, CameraCapture> cameraCaptureMap = Camera360Manager.getInstance().getCameraCaptureMap();
        if (cameraLists.isEmpty()) {
            return;
        }
        // Every item of every list is checked against each cached entry. Matched items are updated
        // in place, and their course ID is left unchanged.
        if (!cameraCaptureMap.isEmpty()) {
            for (Map.Entry<String, CameraCapture> entry : cameraCaptureMap.entrySet()) {
                CameraCapture itemCapture = entry.getValue();
                if (itemCapture == null) {
                    continue;
                }
                for (CameraList cameraList : cameraLists) {
                    if (ListUtils.isEmpty(cameraList.getCameraCaptureList())) {
                        continue;
                    }
                    for (CameraCapture cameraCapture : cameraList.getCameraCaptureList()) {
                        if (isSameDevice(entry.getKey(), cameraCapture)) {
                            cameraCapture.setCaptureUrl(itemCapture.getCaptureUrl());
                            cameraCapture.setConsumerStatus(itemCapture.getConsumerStatus());
                            cameraCapture.setDeviceName(itemCapture.getDeviceName());
                            cameraCapture.setDeviceSerial(itemCapture.getDeviceSerial());
                            cameraCapture.setSceneStatus(itemCapture.getSceneStatus());
                            cameraCapture.setStatus(itemCapture.getStatus());
                            cameraCapture.setOpenStatus(itemCapture.getOpenStatus());
                        }
                    }
                }
            }
        }
    }

    public void registerCameraCaptureListener(ICameraCaptureListener cameraCaptureListener) {
        this.mCameraCaptureListener = cameraCaptureListener;
    }

    public void release() {
        if (mTimerHandler != null) {
            mTimerHandler.removeCallbacksAndMessages(null);
            mTimerHandler = null;
        }
        // The composite stays unsubscribed; addSubscription replaces it on the next request.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    public void onResume() {
        mPause = false;
    }

    public void onPause() {
        mPause = true;
    }

    /**
     * 摄像头消息通知: 开启后 为 true, 没有key为false
     */
    public boolean isCameraNotify(String notifyCameraKey) {
        // Only the exact string "true" stored under the key counts; a missing key or any other
        // value gives false.
        String isReceive = ExpiringCache.of(BaseApplication.getInstance(), "camera_notify").get(notifyCameraKey);
        return "true".equals(isReceive);
    }

}
