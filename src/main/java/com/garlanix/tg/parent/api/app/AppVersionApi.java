package com.garlanix.tg.parent.api.app;

import com.garlanix.tg.parent.ui.update.model.UpdateAppInfoVo;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * <p>
 * 检查版本APi
 * </p>
 *
 */
public interface AppVersionApi {

    /**
     * 检查版本更新
     * @param appName 应用名称
     * @param versionNum 应用版本
     */
    @GET("/app/versionJson/getVersionV3")
    Observable<HttpResult<UpdateAppInfoVo>> checkAppVersion(@Query("appName") String appName, @Query("versionNum") int versionNum);
}
