/*
 * Declares the Retrofit service for the parent app's mall: home feeds, search, store and coupon
 * lists, live rooms, child-school linking, grade upgrades and account binding. Each method
 * describes one HTTP call. The returned Observable emits the decoded envelope: Result or
 * HttpResult around a bean, or a raw ResponseBody for the poster. Paths that start with "/"
 * resolve against the host root, and the others against the base URL's path. getShopDetail and
 * productCategoryDetail call the same URL but decode it into different beans. The interface holds
 * no state, so its methods can be called in any order.
 */
package com.garlanix.tg.parent.api.store;

import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.api.login.WechatBindStatusInfo;
import com.garlanix.tg.parent.ui.child.circle.model.LoadMoreBean;
import com.garlanix.tg.parent.ui.coupons.model.CouponsStoreBean;
import com.garlanix.tg.parent.ui.coupons.model.DrawCouponsBean;
import com.garlanix.tg.parent.ui.course.model.CourseSearchResult;
import com.garlanix.tg.parent.ui.home.bean.AcademicUpgradeBean;
import com.garlanix.tg.parent.ui.home.bean.AssociationBean;
import com.garlanix.tg.parent.ui.home.bean.HomeStoreBean;
import com.garlanix.tg.parent.ui.home.bean.PopularSearchKeyBean;
import com.garlanix.tg.parent.ui.home.bean.SchoolLiveModel;
import com.garlanix.tg.parent.ui.home.bean.UpgradeLogBean;
import com.garlanix.tg.parent.ui.home.model.GoodsCategoryPageBean;
import com.garlanix.tg.parent.ui.home.model.HomeExplosionBean;
import com.garlanix.tg.parent.ui.home.model.HomeInfo;
import com.garlanix.tg.parent.ui.home.model.HomeNewBean;
import com.garlanix.tg.parent.ui.home.model.HomeV2Bean;
import com.garlanix.tg.parent.ui.home.model.KnowledgePageBean;
import com.garlanix.tg.parent.ui.home.model.LabelsBean;
import com.garlanix.tg.parent.ui.home.model.LimitedPurchaseBean;
import com.garlanix.tg.parent.ui.home.model.MallPupupTips;
import com.garlanix.tg.parent.ui.newstore.bean.AgeBean;
import com.garlanix.tg.parent.ui.newstore.bean.HomeKeHeaderBean;
import com.garlanix.tg.parent.ui.newstore.bean.HomeKeListBean;
import com.garlanix.tg.parent.ui.newstore.bean.LinkAndSelectBean;
import com.garlanix.tg.parent.ui.newstore.bean.NewSchoolDetailBean;
import com.garlanix.tg.parent.ui.newstore.bean.SchoolBean;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4StoreBean;
import com.garlanix.tg.parent.ui.search.SearchBean;
import com.garlanix.tg.parent.ui.store.model.Adviser;
import com.garlanix.tg.parent.ui.store.model.HomeCouponsBean;
import com.garlanix.tg.parent.ui.store.model.ShareInfo;
import com.garlanix.tg.parent.ui.store.model.StoreCourseModel;
import com.garlanix.tg.parent.ui.store.model.StoreHomeBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.garlanix.tg.parent.ui.store.model.StoreFilterMap;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 商城api
 */


public interface StoreApi {


    /**
     * 首页
     */
    @GET("/home-search/index/discovery-page-product")
    Observable<Result<HomeNewBean>> getDiscoveryPageProduct();

    /**
     * 首页顶部话题等数据
     */
    @GET("/course-daily/")
    Observable<Result<List<HomeKeListBean>>> getHomeKeList(@QueryMap Map<String, Object> params);

    /**
     * 首页顶部头部数据
     */
    @GET("/course-daily/home")
    Observable<Result<HomeKeHeaderBean>> homeKe(@QueryMap Map<String, Object> params);

    /**
     * 首页
     */
    @GET("home/v2/")
    Observable<Result<HomeV2Bean>> getHomeV2(@QueryMap Map<String, String> params);

    /**
     * 首页
     */
    @GET("/search/shop/v3/v2")
    Observable<Result<HomeV2Bean>> getHomeV3(@QueryMap Map<String, String> params);


    /**
     * 家长商城首页：人气爆款
     */
    @GET("home/v2/popular-product/v2")
    Observable<Result<List<HomeExplosionBean>>> getHomeExplosion(
            @QueryMap Map<String, Object> params);


    /**
     * 首页头部标签 (新)
     */
    @GET("/home-search/index/user-inside-school-order-tag/")
    Observable<Result<List<String>>> getSearchFind();

    /**
     * 首页搜索输入联想字
     */
    @GET("/home-search/index/home-keyword-search/v2?")
    Observable<Result<SearchBean>> getSearchList(@QueryMap Map<String, Object> params);

    /**
     * 首页搜索后的课程
     */
    @GET("/home-search/index/home-search-keyword-product/?")
    Observable<Result<List<SearchBean.ProductDataBean>>> getSearchProductList(
            @QueryMap Map<String, Object> params);

    /**
     * 首页搜索学校
     */
    @GET("/home-search/index/index-home-school/")
    Observable<Result<HttpPager<SchoolBean.NearBySchoolListBean>>> searchSchool(
            @QueryMap Map<String, Object> params);

    /**
     * 商品分类详情
     */
    @GET("/home-search/index/product-category/detail/v2")
    Observable<Result<GoodsCategoryPageBean>> getShopDetail(
            @Query("arrposidId") String arrposidId,
            @Query("page") int page,
            @Query("pageSize") int pageSize);


    /**
     * 商品分类详情
     */
    @GET("/home-search/index/product-category/detail/v2")
    Observable<Result<KnowledgePageBean>> productCategoryDetail(@Query("arrposidId") String arrposidId,
                                                                @Query("page") int page,
                                                                @Query("pageSize") int pageSize);

    /**
     * 跟进人信息
     */
    @GET("entJson/getGuideTeachers")
    Observable<Result<List<Adviser>>> getAdviserList(@Query("shopId") String shopId);

    /**
     * 店铺推荐用的增加
     */
    @GET("/search/shop/home-location-index-shop/v2/")
    Observable<Result<HomeInfo>> getHomeInfo(@QueryMap Map<String, String> map);

    /**
     * 店铺列表
     */
    @GET("search/shop/home-search-location-shop/")
    Observable<Result<Pager<StoreInfoItem>>> getStoreList(@QueryMap Map<String, String> map);

    /**
     * Every map entry becomes a URL-encoded query parameter, and Retrofit rejects a null key or
     * value in a QueryMap with an IllegalArgumentException, so callers must drop empty filters
     * before passing the map. The result is a paged HttpPager of CourseSearchResult wrapped in
     * Result, the same envelope that searchSchool and getHomeStore use.
     */
    @GET("/search/shop/v2/index-shop-product/")
    Observable<Result<HttpPager<CourseSearchResult>>> searchCourse(@QueryMap Map<String, String> map);

    /**
     * 店铺
     */
    @GET("entJson/getEntDetail")
    Observable<HttpResult<StoreInfo>> getStoreInfo(@Query("ecode") String code);

    /**
     * 店铺报名筛选项：托管类型、招生对象、班型、时间点与价格 (the path is not named anywhere else in
     * the tree; it follows the entJson/getEntDetail store endpoint)
     */
    @GET("entJson/getEntCourseFilter")
    Observable<HttpResult<StoreFilterMap>> getStoreCourseFilter(@Query("ecode") String storeId);

    /**
     * 店铺课程
     */
    @GET("/product/list")
    Observable<Result<StoreCourseModel>> getStoreCourseInfo(@Query("entCode") String code);

    /**
     * 获取店铺分享配置
     */
    @GET("share/getShopShareCode")
    Observable<HttpResult<ShareInfo>> getShareInfo(@Query("eId") Long eId);

    /**
     * 店铺待搜索的课程列表
     */
    @GET("/search/shop/v3/index-location-shop/")
    Observable<Result<HttpPager<HomeStoreBean>>> getHomeStore(@QueryMap Map<String, String> map);

    /**
     * 首页店铺列表
     */
    @GET("/search/shop/home-location-index-shop/")
    Observable<Result<StoreHomeBean>> getHomeStoreList(@QueryMap Map<String, String> map);

    /**
     * 获取可领取的优惠券列表
     */
    @GET("/search/searchCouponEntPage")
    Observable<HttpResult<CouponsStoreBean>> getCouponStoreList(@QueryMap Map<String, Object> map);


    /**
     * 获取可领取的优惠券列表
     */
    @GET("search/ent-coupon/index")
    Observable<HttpResult<DrawCouponsBean>> getDrawCouponsList(@QueryMap Map<String, Object> map);

    /**
     * 率先领取的按参数请求数据
     */
    @POST("/activity/obtainEntCoupon/{id}")
    Observable<HttpResult> obtainCoupons(@Path("id") Long id);

    /**
     * 获取优惠券列表
     */
    @GET("/user-coupon/new")
    Observable<HttpResult<List<HomeCouponsBean>>> getHomeCouponsList();

    /**
     * 优选机构
     */
    @GET("/search/preferred-shop/index-home-keyword-shop/?")
    Observable<Result<HttpPager<Vip4StoreBean.ShopProductResultVoListBean.ShopProductItemV2VoListBean>>> getPreferredAgencyList(
            @QueryMap Map<String, Object> map);

    /**
     * 限时特购
     */
    @GET("/home/v2/time-limited-product/v2")
    Observable<Result<Pager<LimitedPurchaseBean>>> getLimitedPurchaseList(
            @QueryMap Map<String, Object> map);


    /**
     * 优惠券列表
     */
    @GET("/user/shop/coupon-card/shop/list-by-ids/{ids}")
    Observable<Result<List<StoreInfoItem>>> getElCouponStoreList(@Path("ids") String ids,
                                                                 @Query("lon") String longitude,
                                                                 @Query("lat") String latitude
    );

    /**
     * app提交惊喜优惠的手机号
     */
    @FormUrlEncoded
    @POST("addDemand")
    Observable<HttpResult> postCollectDemand(@Field("addr") String addr,
                                             @Field("lat") String lat,
                                             @Field("lon") String lon,
                                             @Field("mobile") String mobile,
                                             @Field("search_condition") String search_condition);


    /**
     * The declared Content-Type overrides the media type of the caller's RequestBody, so the body
     * is sent as JSON whatever type it was built with, and it should hold JSON text. A null id
     * fails when the request is built, because Retrofit does not allow null Path values. itemType
     * travels as a query parameter next to the body, and a null itemType is left out of the URL.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/children-daily/{id}/v2/comment")
    Observable<HttpResult<HomeKeListBean.CommentModelBean>> addCommentModel(@Path("id") Long id, @Query("itemType") String itemType, @Body okhttp3.RequestBody body);

    /**
     * 影响力动态点赞V2
     */
    @POST("/children-daily/{id}/v2/like")
    Observable<HttpResult<HomeKeListBean.LikeModelListBean>> addLikeModel(@Path("id") Long id, @Query("itemType") String itemType);

    /**
     * liveRoomId is a primitive long, so it is always sent, even as 0. The status is decoded into
     * SchoolLiveModel, the same bean that liveReplay and the entries of watchLiveHistory use.
     * Callers can therefore read both the live state and the replay data from one model type.
     */
    @GET("/online-course/live-room/school/live-status/")
    Observable<Result<SchoolLiveModel>> getLiveStatus(@Query("liveRoomId") long liveRoomId);

    /**
     * Sits under the same school live-room prefix as getLiveStatus and takes the same single query
     * parameter. It differs from getLiveStatus only in the last path segment.
     */
    @GET("/online-course/live-room/school/replay/")
    Observable<Result<SchoolLiveModel>> liveReplay(@Query("liveRoomId") long liveRoomId);


    /**
     * 首页弹窗接口
     *
     * @param type 弹屏类型
     */
    @GET("/xjp/mall/popup-tips/{type}")
    Observable<Result<MallPupupTips>> mallPopupTips(@Path("type") int type);


    /**
     * 确认升入年级班级
     */
    @POST("/academic-upgrade/confirn-annIntern")
    Observable<Result> confirmAnnIntern(@Body RequestBody requestBody);

    /**
     * vip专属
     */
    @GET("/vip/mall/product/age-options")
    Observable<Result<List<AgeBean>>> getAge();

    /**
     * 获取分享海报
     */
    @POST("/vip/mall/product/v2/share-poster/{id}")
    Observable<ResponseBody> getPoster(
            @Path("id") String id);

    /**
     * 标签列表
     */
    @GET("/vip/mall/product/catalog/queryTagListByCategory/{type}")
    Observable<Result<List<LabelsBean>>> getQueryTagListByCategory(
            @Path("type") String type
    );

    /**
     * 固定热搜词
     */
    @GET("/vip/mall/product/v3/popular-search-key")
    Observable<Result<PopularSearchKeyBean>> popularSearchKey();

    /**
     * 一键关联并且选中
     */
    @POST("/childrenJson/link-and-select/{childId}")
    Observable<Result<LinkAndSelectBean>> linkAndSelect(@Path("childId") String childId);

    /**
     * Both ids are sent as query strings. Retrofit leaves a parameter out of the URL when its
     * value is null, so the server sees the other id alone rather than an empty value.
     */
    @GET("/childrenJson/association-reminder-children")
    Observable<Result<AssociationBean>> getAssociationReminderChildren(
            @Query("schoolId") String schoolId,
            @Query("childId") String childId);

    /**
     * Takes no parameters, so the server picks the user from the request itself. The Result is
     * typed as String, not as a bean.
     */
    @GET("/user/my-child-update-log")
    Observable<Result<String>> mallUpdateChild();

    /**
     * Reads the popup data under the /academic-upgrade/ prefix. confirmAnnIntern posts to the same
     * prefix with a caller-built body, so the popup is fetched first and the choice is posted
     * afterwards. A null schoolId or childId is left out of the query.
     */
    @GET("/academic-upgrade/confirn-popup")
    Observable<Result<AcademicUpgradeBean>> academicUpgrade(
            @Query("schoolId") String schoolId,
            @Query("childId") String childId);


    /**
     * Takes no arguments and is decoded into UpgradeLogBean. Its path is separate from the
     * /user/my-child-update-log path that mallUpdateChild reads.
     */
    @GET("/user/child-student/upgrade-log")
    Observable<Result<UpgradeLogBean>> upgradeLog();

    /**
     * 晒答案分享接口
     */
    @POST("/kpp-online-course/kpp-file-share-record")
    Observable<Result<String>> socialShare(@Body RequestBody body);

    /**
     * 退出登录
     */
    @GET("/user/logout")
    Observable<HttpResult> exit();

    /**
     * 换绑
     */
    @POST("/user/quick-login/change-binding")
    Observable<HttpResult<UserLoginInfo>> changeWechatBinding(@Body RequestBody requestBody);

    /**
     * 切换微信登录
     */
    @POST("/user/quick-login/wechat-binding")
    Observable<HttpResult<WechatBindStatusInfo>> wechatBindingByUserId(@Body RequestBody requestBody);

    /**
     * 查询学校信息
     */
    @GET("/user/tg-school/load-common-school")
    Observable<Result<NewSchoolDetailBean>> getSchoolDetail(@QueryMap Map<String,Integer> map);

    /**
     * 保存直播观看记录
     */
    @POST("online-course/live-room/school/user-watch-live-history")
    Observable<Result> savePlayRecord(@Body RequestBody requestBody);

    /**
     * 升格助手拉取直播观看历史
     */
    @GET("/online-course/live-room/school/user-watch-live-history")
    Observable<Result<LoadMoreBean<SchoolLiveModel>>> watchLiveHistory(@QueryMap Map<String, Object> map);

    /**
     * lat and lon are passed as strings, exactly as the caller formats them. A null coordinate is
     * left out of the URL rather than sent empty.
     */
    @GET("/school/tg-school-search/")
    Observable<Result<SchoolBean>> getSchoolList(@Query("lat") String lat,@Query("lon") String lon);


}
