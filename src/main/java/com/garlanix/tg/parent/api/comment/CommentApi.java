package com.garlanix.tg.parent.api.comment;

import com.pelratro.soft.httplibrary.bean.HttpResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 评价相关
 */
public interface CommentApi {

//============================================课堂评价==================================================
    /**
     * 提交评论
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/evaluation/")
    Observable<HttpResult> submitComment(@Body RequestBody body);
//============================================课堂评价end==================================================
}
