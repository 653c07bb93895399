package com.garlanix.tg.parent.api.community;

import com.garlanix.tg.parent.common.base.http.CommunityResult;
import com.garlanix.tg.parent.ui.community.model.CommentBean;
import com.garlanix.tg.parent.ui.community.model.CommunityDetail;
import com.garlanix.tg.parent.ui.community.model.FanFollowBean;
import com.garlanix.tg.parent.ui.community.model.PostDetail;
import com.garlanix.tg.parent.ui.community.model.PostShareInfo;
import com.garlanix.tg.parent.ui.community.model.UserProfile;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 社区优惠api
 */

public interface CommunityApi {

    /**
     * 获取社区板块详情
     */
    @GET("wp-json/jtg/v2/home")
    Observable<CommunityResult<CommunityDetail>> getCommunityDetail(@Query("province") String province,
                                                                    @Query("city") String city,
                                                                    @Query("pre_page") int pageSize,
                                                                    @Query("page") int currentPage);

    /**
     * 获取文章列表
     */
    @GET("wp-json/jtg/v1/posts.{category}")
    Observable<CommunityResult<List<PostDetail>>> getPostList(@Path("category") String category,
                                                              @Query("pre_page") int pageSize,
                                                              @Query("page") int currentPage,
                                                              @QueryMap Map<String, String> queryMap);

    /**
     * 获取精选文章列表
     */
    @GET("wp-json/jtg/v1/category.{category}.posts")
    Observable<CommunityResult<List<PostDetail>>> getFeaturePostList(@Path("category") String category,
                                                                     @Query("pre_page") int pageSize,
                                                                     @Query("page") int currentPage,
                                                                     @QueryMap Map<String, String> queryMap);

    /**
     * 获取文章详情
     */
    @GET("wp-json/jtg/v1/posts.{id}")
    Observable<CommunityResult<PostDetail>> getPostDetail(@Path("id") String id);

    /**
     * 删除文章
     */
    @DELETE("wp-json/jtg/v1/posts.{id}")
    Observable<CommunityResult> deletePost(@Path("id") String id);

    /**
     * 获取文章评论列表
     */
    @GET("wp-json/jtg/v1/comments")
    Observable<CommunityResult<List<CommentBean>>> getPostCommentList(@Query("pre_page") int pageSize,
                                                                      @Query("page") int currentPage,
                                                                      @Query("post_id") String postId);

    /**
     * 评论文章
     */
    @POST("wp-json/jtg/v1/comments")
    Observable<CommunityResult> commentPost(@Body RequestBody body);

    /**
     * 删除评论
     */
    @HTTP(method = "DELETE", path = "wp-json/jtg/v1/comments", hasBody = true)
    Observable<CommunityResult> deleteComment(@Body RequestBody body);


    //============================================点赞相关=====================================================================

    /**
     * 点赞文章
     */
    @POST("wp-json/jtg/v1/posts.like")
    Observable<CommunityResult> addPraise(@Body RequestBody body);

    /**
     * 取消点赞一篇文章
     */
    @HTTP(method = "DELETE", path = "wp-json/jtg/v1/posts.like", hasBody = true)
    Observable<CommunityResult> cancelPraise(@Body RequestBody body);


    //============================================文章发布=====================================================================

    /**
     * 发布文章
     */
    @POST("wp-json/jtg/v1/posts")
    Observable<CommunityResult> publishPost(@Body RequestBody body);


    //============================================文章收藏=====================================================================

    /**
     * 取消收藏
     */
    @HTTP(method = "DELETE", path = "wp-json/jtg/v1/posts.collection", hasBody = true)
    Observable<CommunityResult> cancelCollection(@Body RequestBody body);

    /**
     * 收藏
     */
    @POST("wp-json/jtg/v1/posts.collection")
    Observable<CommunityResult> collectionPost(@Body RequestBody body);


    //============================================关注=====================================================================
    /**
     * 读取关注/粉丝列表
     *
     * @param type 0 关注 1 粉丝
     */
    @GET("wp-json/jtg/v1/users.follow")
    Observable<CommunityResult<List<FanFollowBean>>> getFollowList(@Query("pre_page") int pageSize,
                                                                   @Query("page") int currentPage,
                                                                   @Query("user_id") String userId,
                                                                   @Query("type") int type);
    /**
     * 取消关注
     */
    @HTTP(method = "DELETE", path = "wp-json/jtg/v1/users.follow", hasBody = true)
    Observable<CommunityResult> cancelFollow(@Body RequestBody body);

    /**
     * 关注一个用户
     */
    @POST("wp-json/jtg/v1/users.follow")
    Observable<CommunityResult> follow(@Body RequestBody body);

    /**
     * 读取用户基本信息
     */
    @GET("wp-json/jtg/v1/users.{id}")
    Observable<CommunityResult<UserProfile>> getUserProfile(@Path("id") String id);

    /**
     * 获取分享信息
     */
    @GET("wp-json/jtg/v1/posts.{id}.share.info")
    Observable<CommunityResult<PostShareInfo>> share(@Path("id") String id);

}
