package com.garlanix.tg.parent.api.comment;

import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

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

    /**
     * 评语列表：type 1 好评，2 差评（取消预约时为取消原因）
     */
    @GET("/evaluation/comment-list")
    Observable<HttpResult<List<CommentList>>> getCommentList(@Query("type") int type);

    /**
     * 提交机构评价（总分、分项分、评语）
     */
    @POST("/evaluation/ent")
    Observable<AddComment> addEvaluate(@Body Map<String, Object> params);
}
