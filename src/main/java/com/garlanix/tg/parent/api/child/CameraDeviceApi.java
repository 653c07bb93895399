/*
 * Retrofit endpoints for the camera devices tied to a user's children: listing, status, capture,
 * access token, video address and an open-camera notice. Each one returns an RxJava Observable
 * wrapping HttpResult, and the map-based calls send the caller's entries unchanged as query
 * parameters.
 */
package com.garlanix.tg.parent.api.child;

import com.garlanix.tg.parent.ui.child.model.AllCameraList;
import com.garlanix.tg.parent.ui.child.model.CameraCapture;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 萤石云设备相关API
 */
public interface CameraDeviceApi {

    /**
     * 获取孩子的设备列表
     */
    @GET("/ys/device/childDeviceListV4")
    Observable<HttpResult<AllCameraList>> getCameraList();

    /**
     * 获取当前设备状态
     */
    @GET("/ys/device/deviceStatusV3")
    Observable<HttpResult<CameraCapture>> getCameraStatus(@QueryMap Map<String, String> map);

    /**
     * 截图
     */
    @GET("/ys/device/capture")
    Observable<HttpResult> capture(@QueryMap Map<String, String> map);

    /**
     * 获取AccessToken
     */
    @GET("/ys/device/getAccessToken")
    Observable<HttpResult<YsAccessToken>> getAccessToken();

    /**
     * The map must hold whatever keys this endpoint expects, in the same way as getCameraStatus
     * and capture.
     */
    @GET("/ys/device/getVideoAddressV2")
    Observable<HttpResult<VideoAddress>> getVideoAddress(@QueryMap Map<String, String> map);


    /**
     * 通知打开摄像头
     */
    @POST("/ys/device/alertCameraOpen")
    Observable<HttpResult> notifyOpenCamera(@Query("eId") String eId, @Query("camera") String camera);

}
