package com.garlanix.tg.parent.api.child;

import com.garlanix.tg.common.ui.trends.model.CommentModel;
import com.garlanix.tg.common.ui.trends.model.LikeModel;
import com.garlanix.tg.common.ui.trends.model.TrendsModel;
import com.garlanix.tg.common.ui.trends.model.TrendsPageModel;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 孩子圈汇总
 */
public interface ChildCircleApi {

    /**
     * 获取孩子圈列表
     *
     * @param type           排序方向
     * @param page           页数
     * @param pageSize       每页数量
     * @param queryTimeStamp 查询时间戳
     */
    @GET("children-daily/user-daily/{direction}")
    Observable<HttpResult<TrendsPageModel>> getChildCircleList(@Path("direction") String type,
                                                               @Query("page") Integer page,
                                                               @Query("pageSize") Integer pageSize,
                                                               @Query("queryTimeStamp") Long queryTimeStamp);

    /**
     * 点赞
     *
     * @param id 目标圈子ID
     */
    @POST("/children-daily/{id}/like")
    Observable<HttpResult<LikeModel>> addLikeModel(@Path("id") Long id);

    /**
     * 点赞-V2
     *
     * @param id 目标圈子ID
     */
    @POST("/children-daily/{id}/v2/like")
    Observable<HttpResult<LikeModel>> addLikeModelNew(@Path("id") Long id);
    /**
     * 评论
     *
     * @param id   动态圈表ID
     * @param body entity-> {@link  RequestBody}
     */
    @Headers({"Content-Type: application/json", "Accept: application/json" })
    @POST("/children-daily/{id}/comment")
    Observable<HttpResult<CommentModel>> addCommentModel(@Path("id") Long id, @Body RequestBody body);

    /**
     * 评论-V2
     *
     * @param id   动态圈表ID
     * @param body entity-> {@link  RequestBody}
     */
    @Headers({"Content-Type: application/json", "Accept: application/json" })
    @POST("/children-daily/{id}/v2/comment")
    Observable<HttpResult<CommentModel>> addCommentModelNew(@Path("id") Long id, @Body RequestBody body);


    /**
     * 获取孩子圈详情
     *
     * @param id 孩子圈的id
     */
    @GET("/children-daily/{id}")
    Observable<HttpResult<TrendsModel>> getChildCircleDetail(@Path("id") Long id);


}
