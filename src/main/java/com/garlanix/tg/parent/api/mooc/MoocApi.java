/*
 * Declares the Retrofit endpoints for online courses, covering browsing, ordering, subscription,
 * favorites, live rooms, replays, ad tracking and sharing. Each method returns an RxJava 1
 * Observable wrapping a Result, and with Retrofit's Rx adapter the HTTP request is sent only when
 * that Observable is subscribed. Paths that begin with a slash resolve from the host root and
 * ignore any path in the base URL, while paths without one are appended to the base URL. The
 * interface keeps no state. Callers pass ids as strings and pass any extra filters or tracking
 * fields through maps.
 */
package com.garlanix.tg.parent.api.mooc;

import com.garlanix.tg.parent.ui.mooc.model.ClipBoardInfoBean;
import com.garlanix.tg.parent.ui.mooc.model.LiveRoomState;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourse;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseAdInfoBean;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseDetailBean;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseFilterOptions;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseHomeModel;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseLiveRoomState;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCoursePCBean;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseShareInfo;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseSignUpResponse;
import com.garlanix.tg.parent.ui.mooc.model.RealPlayBean;
import com.garlanix.tg.parent.ui.mooc.model.ReplayRoomState;
import com.garlanix.tg.parent.ui.mooc.model.ReplayVisitBean;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
* 在线课程
*/
public interface MoocApi {


    /**
     * 获取机构端在线课程列表
     * @param page
     * @param pageSize
     * @param params
     * @return
     */
    @GET("online-course/")
    Observable<Result<Pager<OnlineCourse>>> getOnlineCourseList(@Query("page") int page, @Query("pageSize") int pageSize, @QueryMap Map<String, String> params);

    // 课程详情
    @GET("/online-course/detail/{courseId}")
    Observable<Result<OnlineCourseDetailBean>> getOnlineCourseDetail(@Path("courseId") String courseId, @Query("province")String province, @Query("city")String city, @Query("area")String area);


    /**
     * Fetches the advert tied to one course. The path sits under /video/advert rather than
     * /online-course, so it shares its root with adClick and adExposure, not with the other course
     * calls.
     */
    @GET("/video/advert/online-course/{onlineCourseId}")
    Observable<Result<OnlineCourseAdInfoBean>> getOnlineCourseAdInfo(@Path("onlineCourseId") String onlineCourseId);

    //home
    @GET("online-course/index-home")
    Observable<Result<OnlineCourseHomeModel>> getOnlineCourseHomeInfo();

    /**
     * 获取在线课程列表筛选条件
     *
     * @return
     */
    @GET("online-course/course-search-options")
    Observable<Result<OnlineCourseFilterOptions>> getOnlineCourseFilterOptions();


    /**
     * 家长添加在线课程服务记录
     * @param map
     * @return
     */
    @POST("online-course/student/")
    Observable<Result> addVisitRecord(@QueryMap Map<String,String> map);

    /**
     * 保存上报记录
     * @return
     */
    @POST("online-course/chapter/view-log/")
    Observable<Result> addWatchRecord(@Body RequestBody body);


    /**
     * 在线课程下单
     * @param courseId
     * @return
     */
    @POST("online-course/order/")
    Observable<Result<OnlineCourseSignUpResponse>> addOnlineCourseOrder(@Query("courseId") String courseId, @Query("payAmount") String payAmount, @Query("recommendedShopId") String recommendedShopId);

    /**
     * 课程兑换卡码
     * @param coupNumber
     * @return
     */
    @POST("user-coupon-card/card/online-course-coupon-card/")
    Observable<Result> exchangeCourse(@Query("serialNumber") String coupNumber);



    /**
     * 删除订阅课程
     * @param ids 多个id用逗号分隔
     * @return
     */
    @PUT("online-course/subscribed-course/batch-unsubscribed")
    Observable<Result> unSubscribeCourse(@Query("courseIdArray") String ids);

    /**
     * 在线课程获取分享信息
     * @param courseId
     * @return
     */
    @GET("/online-course/detail/{courseId}/share-url")
    Observable<Result<OnlineCourseShareInfo>> getOnlineCourseShareInfo(@Path("courseId") String  courseId);



    // 我的课程
    @GET("online-course/subscribed-course/")
    Observable<Result<Pager<OnlineCourse>>> getMineOnlineCourseList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Returns a LiveRoomState by room id. getOnlineCourseRoomStatus hits the calc-live-room-status
     * path for an OnlineCourseLiveRoomState, and getLiveUtl fetches the live address. A caller
     * that needs both the state and the address therefore makes two requests.
     */
    @GET("online-course/live-room/{roomId}")
    Observable<Result<LiveRoomState>> getLiveRoomState(@Path("roomId") String roomId);

    /**
     * Reports an advert click. Every detail travels as a query parameter taken from the map, so
     * the POST carries no body. Retrofit throws when the map holds a null key or a null value.
     */
    @POST("/video/advert/click")
    Observable<Result> adClick(@QueryMap Map<String,String> map);

    /**
     * Reports an advert exposure in the same map-as-query form as adClick. The two are independent
     * requests, so each event needs its own subscription.
     */
    @POST("/video/advert/exposure")
    Observable<Result> adExposure(@QueryMap Map<String,String> map);

    /**
     * Resolves a chapter id to a RealPlayBean for playback. The id goes in the query string, and
     * the trailing slash of the path is sent exactly as written.
     */
    @GET("/online-course/chapter/video/play/")
    Observable<Result<RealPlayBean>> getRealPath(@Query("chapterId") String  chapterId);

    // 获取直播地址
    @GET("/online-course/live-room/{roomId}/live-url")
    Observable<Result<String>> getLiveUtl(@Path("roomId") String  roomId);

    // 房间状态
    @GET("online-course/live-room/{liveRoomId}/calc-live-room-status/")
    Observable<Result<OnlineCourseLiveRoomState>> getOnlineCourseRoomStatus(@Path("liveRoomId") String  roomId);

    // 标记免费课程已订阅
    @POST("/online-course/subscribed-course/free-subscribed/{courseId}")
    Observable<Result> freeSubscribe(@Path("courseId") String  courseId);

    // 添加观看记录
    @POST("/online-course/student/{courseId}/{chapterId}")
    Observable<Result<ReplayVisitBean>> addRecord(@Path("courseId") String  courseId,@Path("chapterId") String  chapterId);

    // 课程收藏
    @POST("/online-course/course-favorite/course/{courseId}/")
    Observable<Result> collectCourse(@Path("courseId") String  courseId);

    // 取消课程收藏
    @DELETE("/online-course/course-favorite/course/{courseId}/")
    Observable<Result> unCollectCourse(@Path("courseId") String  courseId);

    // 家长选择课程并确定支付 在线免费课程
    @POST("/online-course/subscribed-course/")
    Observable<Result> subscribeOnlineCourse(@Body RequestBody body);

    /**
     * Looks up an OnlineCoursePCBean by buzzId and buzzType, both sent as path segments. Retrofit
     * percent-encodes any reserved characters in these strings before inserting them into the
     * path.
     */
    @GET("/online-course/course-video-code/buzz-id/{buzzId}/buzz-type/{buzzType}")
    Observable<Result<OnlineCoursePCBean>> getOnlineCoursePCInfo(@Path("buzzId") String  buzzId,@Path("buzzType") String  buzzType);

    // 序列号对应的在线课程
    @GET("user-coupon-card/card/online-course-coupon-card")
    Observable<Result<OnlineCourseDetailBean>> getSerialNumberCourse(@Query("serialNumber") String  serialNumber);

    // 获取复制分享的信息
    @GET("/online-course/no-login/copy-share-info")
    Observable<Result<ClipBoardInfoBean>> getClipBoardInfo(@Query("type") String type,@Query("id") String id);

    // 获取直播回放状态
    @GET("/online-course/live-room/{liveRoomId}/video-play/")
    Observable<Result<ReplayRoomState>> getReplayRoomState(@Path("liveRoomId") String roomId);

    // 获取收藏课程列表
    @GET("online-course/course-favorite/index")
    Observable<Result<Pager<OnlineCourse>>> getFavoriteOnlineCourseList(@Query("page") int page, @Query("pageSize") int pageSize);

}
