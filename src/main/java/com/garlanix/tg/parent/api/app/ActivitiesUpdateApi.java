/*
 * Declares one Retrofit GET that sends the caller's map entries as query parameters and returns
 * the corner-mark setting as an Observable.
 */
package com.garlanix.tg.parent.api.app;

import com.garlanix.tg.parent.ui.home.model.CornerMarkSettingBean;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ActivitiesUpdateApi {

    @GET("/search/shop/v3/get/corner-mark-setting")
    Observable<Result<CornerMarkSettingBean>> getMarkSetting(@QueryMap Map<String, String> mUserParams);


}
