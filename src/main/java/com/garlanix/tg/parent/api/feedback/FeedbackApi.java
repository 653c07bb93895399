/*
 * Retrofit interface with one form-encoded POST that submits feedback fields and emits the
 * server's HttpResult through an RxJava Observable.
 */
package com.garlanix.tg.parent.api.feedback;

import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface FeedbackApi {

    /*提交意见反馈*/
    @POST("/user/userMessageWallJson/addMessageWall")
    @FormUrlEncoded
    Observable<HttpResult> addFeedback(@FieldMap Map<String,Object> params);
}
