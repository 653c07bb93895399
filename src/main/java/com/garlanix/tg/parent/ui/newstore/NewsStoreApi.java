/*
 * Declares the HTTP endpoints used by the parent app's mall, checkout, address book, membership
 * centre, short-video and plaza comment screens. It is a Retrofit service interface, and Retrofit
 * generates its implementation at runtime from these annotations. Every method except getPoster
 * returns an RxJava 1 Observable emitting a parsed Result, with paged lists wrapped in Pager.
 * Several endpoints are declared more than once with different result types, so the caller chooses
 * which bean the same JSON is parsed into by choosing the method. Paths starting with "/" resolve
 * from the host root, and paths without it resolve under the base URL's path.
 */
package com.garlanix.tg.parent.ui.newstore;

import com.garlanix.tg.parent.ui.coupons.model.CouponsAmountByProductInfo;
import com.garlanix.tg.parent.ui.home.model.ShopListBean;
import com.garlanix.tg.parent.ui.marketing.bean.XJPMallPopupAdBean;
import com.garlanix.tg.parent.ui.member.model.MemberCenterInfo;
import com.garlanix.tg.parent.ui.member.model.MemberCourse;
import com.garlanix.tg.parent.ui.member.model.MemberStore;
import com.garlanix.tg.parent.ui.newstore.bean.AddressBean;
import com.garlanix.tg.parent.ui.newstore.bean.AgeBean;
import com.garlanix.tg.parent.ui.newstore.bean.BrandBean;
import com.garlanix.tg.parent.ui.newstore.bean.CommonVip4Bean;
import com.garlanix.tg.parent.ui.newstore.bean.NewsBuyInfoBean;
import com.garlanix.tg.parent.ui.newstore.bean.NewsCreateOrderBean;
import com.garlanix.tg.parent.ui.newstore.bean.NewsDetailsBean;
import com.garlanix.tg.parent.ui.newstore.bean.NewsLBSBean;
import com.garlanix.tg.parent.ui.newstore.bean.NewsStoreBean;
import com.garlanix.tg.parent.ui.newstore.bean.NewsStoreInfoBean;
import com.garlanix.tg.parent.ui.newstore.bean.OfflineCourseBean;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4Bean;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4StoreBean;
import com.garlanix.tg.parent.ui.newstore.bean.Vip5Bean;
import com.garlanix.tg.parent.ui.video.bean.AttentionCommentBean;
import com.garlanix.tg.parent.ui.video.bean.DeleteBean;
import com.garlanix.tg.parent.ui.video.bean.LikeBean;
import com.garlanix.tg.parent.ui.video.bean.VideoBean;
import com.garlanix.tg.parent.ui.video.bean.VideoCommentListBean;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The interface holds no state, so its methods can be called in any order. With the RxJava
 * adapter, each request runs when its Observable is subscribed, not when the method is called.
 */
public interface NewsStoreApi {

    /**
     * This path is shared with getMember and getLBS, where the options map sets the query and the
     * method sets the bean. Retrofit rejects a null value in a QueryMap with an
     * IllegalArgumentException when the request is built.
     */
    @GET("/vip/mall/product/index/")
    Observable<Result<Pager<NewsStoreInfoBean>>> getStoreInfo(@QueryMap Map<String, Object> options);

    @GET("/vip/mall/product/index/")
    Observable<Result<Pager<MemberStore>>> getMember(@QueryMap Map<String, Object> options);

    @GET("/vip/mall/product/index/")
    Observable<Result<Pager<NewsLBSBean>>> getLBS(@QueryMap Map<String, Object> options);

    @GET("/vip/mall/product/v3/searchV3")
    Observable<Result<ShopListBean>> getShopList(@Query("catalogId") String catalogId,
                                                 @Query("page") String page,
                                                 @Query("pageSize") String pageSize,
                                                 @Query("tagIdList") String tagIdList);

    /**
     * Passing null for lon or lat leaves that coordinate out of the query string.
     */
    @GET("/vip/mall/product/info/v2/{productId}")
    Observable<Result<NewsDetailsBean>> getNewsDetailsNormal(@Path("productId") String productId,
                                                             @Query("lon") String lon,
                                                             @Query("lat") String lat);

    @GET("/vip/mall/product/{productId}/applicable-shop-list")
    Observable<Result<List<NewsStoreBean>>> getStoreList(@Path("productId") String productId,
                                                         @Query("lon") String lon,
                                                         @Query("lat") String lat);

    /**
     * This overload and the one below hit the same URL, and the one below sends no coordinates at
     * all.
     */
    @GET("/vip/mall/product/{productId}")
    Observable<Result<NewsDetailsBean>> getNewsDetails(@Path("productId") String productId,
                                                       @Query("lon") String lon,
                                                       @Query("lat") String lat);

    @GET("/vip/mall/product/{productId}")
    Observable<Result<NewsDetailsBean>> getNewsDetails(@Path("productId") String productId);

    /**
     * specsDetailIds is a primitive int, so it is always sent, even as 0. getBuyInfo2 calls the
     * same URL without it.
     */
    @GET("/vip/mall/order/view-info/v4")
    Observable<Result<NewsBuyInfoBean>> getBuyInfo(@Query("productIds") String productIds,
                                                   @Query("specsDetailIds") int specsDetailIds);

    @GET("/vip/mall/order/view-info/v4")
    Observable<Result<NewsBuyInfoBean>> getBuyInfo2(@Query("productIds") String productIds);

    /**
     * This is the v3 view-info endpoint, while both methods above use v4.
     */
    @GET("/vip/mall/order/view-info/v3")
    Observable<Result<NewsBuyInfoBean>> getBuyInfoLimit(@Query("productIds") String productIds);

    /**
     * The JSON is parsed into an untyped Map, so callers must cast the entries they read.
     */
    @GET("/vipcard/vipcard/load-vip-vard-setting")
    Observable<Result<Map>> vipSetting();

    /**
     * There is no leading slash, so the path is appended to the base URL's path instead of
     * replacing it.
     */
    @POST("vip/mall/order/add/v2/")
    Observable<Result<NewsCreateOrderBean>> getBuy(@Body RequestBody body);

    @POST("vip/mall/order/time-limit-add/v2")
    Observable<Result<NewsCreateOrderBean>> getBuyTime(@Body RequestBody body);

    /**
     * The caller builds the request body, and the reply comes back as an untyped Map.
     */
    @POST("/vip/mall/order/paid/")
    Observable<Result<Map>> getPayInfo(@Body RequestBody body);

    /**
     * All three values are sent as strings, for example productCount "2".
     */
    @GET("/vp-order-coupon/getCouponAmountByProductInfo")
    Observable<Result<CouponsAmountByProductInfo>> getCouponAmountByProductInfo(@Query("productId") String productId,
                                                                                @Query("productCount") String productCount,
                                                                                @Query("specsDetailId") String specsDetailId);


    /**
     * The map supplies every query parameter for this call.
     */
    @GET("/vipcard/center/v2/")
    Observable<Result<MemberCenterInfo>> getMemberCenterInfo(@QueryMap Map<String, Object> options);

    /**
     * Like the order-add paths, this path has no leading slash and resolves under the base URL's
     * path.
     */
    @GET("vipcard/center/vip-course/")
    Observable<Result<Pager<MemberCourse>>> getMemberCourseList(@QueryMap Map<String, Object> options);

    /**
     * Here paging values are strings, while getCommentList takes them as ints, which are always
     * sent.
     */
    @GET("/user-content-vlog/vlog/user-index/")
    Observable<Result<Pager<VideoBean>>> getVideoList(@Query("page") String page,
                                                      @Query("pageSize") String pageSize
    );

    @GET("/user-content-vlog/vlog/{id}")
    Observable<Result<VideoBean>> getVideoDetails(@Path("id") String id
    );

    /**
     * The video id is an int path segment, and the caller builds the body.
     */
    @POST("/user-content-vlog/vlog/{id}/like/")
    Observable<Result<LikeBean>> setLikeVideo(@Path("id") int id, @Body RequestBody body
    );

    @HTTP(method = "DELETE", path = "/user-content-vlog/vlog/{id}/like", hasBody = true)
    Observable<Result<LikeBean>> setNoLikeVideo(@Path("id") int id, @Query("userId") String userId
    );

    /**
     * Both the video id and the user id are int path segments, so neither can be omitted.
     */
    @GET("/user-content-vlog/vlog/{id}/like/user/{userId}/")
    Observable<Result<LikeBean>> postLikeStatus(@Path("id") int id, @Path("userId") int userId
    );

    /**
     * A raw Result carries no typed data, so callers only inspect its status.
     */
    @PUT("/user-content-vlog/vlog/{id}/add-realViewedCount")
    Observable<Result> realViewedCount(@Path("id") int id
    );

    @GET("/user-content-vlog/comment/list")
    Observable<Result<Pager<VideoCommentListBean>>> getCommentList(@Query("page") int page,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("vlogId") String vlogId);

    /**
     * The prentId argument is sent as the parentId query parameter.
     */
    @GET("/user-content-vlog/comment/")
    Observable<Result<Pager<VideoCommentListBean.ChildCommentModelListBean>>> getReplyList(@Query("parentId") String prentId,
                                                                                           @Query("vlogId") String vlogId,
                                                                                           @Query("page") String page,
                                                                                           @Query("pageSize") String pageSize);

    /**
     * The POST returns the comment it created, as a child-comment bean.
     */
    @POST("/user-content-vlog/comment/")
    Observable<Result<VideoCommentListBean.ChildCommentModelListBean>> getVideoComment(@Body RequestBody body);


    /**
     * Deleting a comment is sent as a PUT to the comment's id.
     */
    @PUT("/user-content-vlog/comment/{id}")
    Observable<Result> deleteComment(@Path("id") int id);


    //关注的评论接口
    @POST("/plaza/post-comment/save")
    Observable<Result<String>> getAttentionComment(@Body RequestBody body);

    //删除
    @POST("/plaza/post-comment/delete")
    Observable<Result<DeleteBean>> getAttentionCommentDelete(@Body RequestBody body);

    /**
     * The caller builds the body for this call, and the raw Result returns no typed data.
     */
    @POST("/plaza/like-or-collection")
    Observable<Result> likeOrCollection(@Body RequestBody body);

    //关注评论子项列表
    @POST("/plaza/post-comment/page")
    Observable<Result<Pager<AttentionCommentBean.ChildrenBean>>> getAttentionCommentItemList(@Body RequestBody body);

    //关注评论列表
    @POST("/plaza/post-comment/page")
    Observable<Result<Pager<AttentionCommentBean>>> getAttentionCommentList(@Body RequestBody body);

    /**
     * This call takes no parameters and returns the paged address list.
     */
    @GET("/vip/mall/address/list/")
    Observable<Result<Pager<AddressBean>>> getAddressList();

    @POST("/vip/mall/address/save/")
    Observable<Result<AddressBean>> savaAddress(@Body RequestBody body);

    /**
     * The address id is an int path segment, and no body parameter is declared.
     */
    @HTTP(method = "DELETE", path = "/vip/mall/address/del/{addressId}", hasBody = true)
    Observable<Result> delAddress(@Path("addressId") int addressId);

    /**
     * The v4 and v5 centre endpoints both parse into Vip4Bean.
     */
    @GET("/vipcard/center/v4/")
    Observable<Result<Vip4Bean>> getVip4(@QueryMap Map<String, Object> options);

    /**
     * mallXjp below uses the same URL but parses into Vip4Bean instead of Vip5Bean.
     */
    @GET("/xjp/mall/product/index/v2")
    Observable<Result<Vip5Bean>> mallXjpV2(@QueryMap Map<String, Object> options);

    @GET("/vipcard/center/v5/")
    Observable<Result<Vip4Bean>> getVip5(@QueryMap Map<String, Object> options);

    @GET("/xjp/mall/product/index/v2")
    Observable<Result<Vip4Bean>> mallXjp(@QueryMap Map<String, Object> options);

    /**
     * Retrofit appends the map's parameters after the trailing "?" in the path.
     */
    @GET("/vip/mall/product/v2/search?")
    Observable<Result<CommonVip4Bean>> getVip4Shop(@QueryMap Map<String, Object> options);

    /**
     * getParentServiceList uses this same v3 search URL but parses the data as a list of
     * OfflineCourseBean.
     */
    @GET("/vip/mall/product/v3/search?")
    Observable<Result<Vip4StoreBean>> getVip4Store(@QueryMap Map<String, Object> options);

    //品牌页
    @GET("/vip/mall/product/v2/brand/index?")
    Observable<Result<BrandBean>> getEducationBrandList(@Query("brand") String brand);

    //品牌页
    @GET("/vip/mall/product/v2/brand/search?")
    Observable<Result<BrandBean>> getEducationBrandSearchList(@QueryMap Map<String, Object> options);

    /**
     * This call takes no parameters and returns a plain list, not a Pager.
     */
    @GET("/vip/mall/product/age-options")
    Observable<Result<List<AgeBean>>> getAge();

    @GET("/vip/mall/product/v3/search?")
    Observable<Result<List<OfflineCourseBean>>> getParentServiceList(@QueryMap Map<String, Object> options);

    /**
     * The reply is the raw ResponseBody, not a Result, and the caller must read and close it.
     */
    @POST("/vip/mall/product/v2/share-poster/{id}")
    Observable<ResponseBody> getPoster(@Path("id") String id
    );

    /**
     * This is the same searchV3 path as getShopList, but here every parameter comes from the map.
     */
    @GET("/vip/mall/product/v3/searchV3?")
    Observable<Result<OfflineCourseBean>> getOfflineList(@QueryMap Map<String, Object> options);

    /**
     * type is a boxed Integer, and Retrofit throws an IllegalArgumentException if a path value is
     * null.
     */
    @GET("/xjp/mall/popup-tips/{type}")
    Observable<Result<XJPMallPopupAdBean>> getXjpMallPopupAd(@Path("type") Integer type);

}
