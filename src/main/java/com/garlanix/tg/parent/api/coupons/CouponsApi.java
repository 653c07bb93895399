/*
 * Declares Retrofit endpoints, each returned as an Rx Observable wrapping the library's Result
 * type, for online and electronic coupons, course and meal renewals, in-progress course lists and
 * details, course evaluations, timetables, semesters and the gift package. Requests carry data
 * three ways: raw bodies passed as RequestBody, values substituted into path segments, and query
 * parameters. Retrofit leaves a null @Query value out of the URL, which is how getClassList's
 * semesterCode can be left unset. getClassDetail and getCourseTimetable both key on a
 * course-student id, and getMyEvaluate and postCourseEvaluate share the CourseEvaluateModel
 * response under the same evaluation path prefix.
 */
package com.garlanix.tg.parent.api.coupons;

import com.garlanix.tg.parent.ui.coupons.model.CouponsBeanV2;
import com.garlanix.tg.parent.ui.coupons.model.CouponsCountBeanV2;
import com.garlanix.tg.parent.ui.coupons.model.ElCouponDetailBean;
import com.garlanix.tg.parent.ui.coupons.model.ElCouponsBean;
import com.garlanix.tg.parent.ui.coupons.model.SelectCouponsBean;
import com.garlanix.tg.parent.ui.course_in_progress.bean.ComboRenewBean;
import com.garlanix.tg.parent.ui.course_in_progress.bean.CourseEvaluateModel;
import com.garlanix.tg.parent.ui.course_in_progress.bean.CourseInProgressDetailBean;
import com.garlanix.tg.parent.ui.course_in_progress.bean.CourseTimetableBean;
import com.garlanix.tg.parent.ui.course_in_progress.bean.MealOrderModel;
import com.garlanix.tg.parent.ui.course_in_progress.bean.ProgressListBean;
import com.garlanix.tg.parent.ui.course_in_progress.bean.SemesterListBean;
import com.garlanix.tg.parent.ui.home.model.GiftPackage;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseDetailBean;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 关于优惠券相关
 */
public interface CouponsApi {

    /**
     * 获取当前用户可用的优惠券接口带参数
     *
     * @param orderInfo 订单,含用户,商品信息
     */
    @POST("/user-order/check-product-coupons")
    Observable<Result<SelectCouponsBean>> getCouponsCount(@Body RequestBody orderInfo);
//=====================================================优惠券分类查询 start========================================================================

    /**
     * * 【用户】线上优惠券分类查询
     * status 优惠券状态 0 未生效 1 生效中 2 已用完 3 已过期
     * type 优惠券类型 0 正常优惠券/中免 1 商品分享赠送优惠券
     */
    @GET("/user-coupon/current-user-coupon/status/{status}/")
    Observable<Result<CouponsBeanV2>> getCouponsListV2(@Path("status") String status,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("page") int page,
                                                       @Query("type") int type);

    /**
     * 获取优惠券数量(统计用户下线上优惠券的数量)
     */
    @GET("/user-coupon-card/card/load-user-coupon-count/")
    Observable<Result<CouponsCountBeanV2>> getCouponsCountV2();

    /**
     * * 【用户】电子优惠券分页
     *
     * @param status 状态 0 未生效 1 生效中 2 已用完 3 已过期
     * @param page   页码 从0开始
     */
    @GET("/user-coupon-card/card/page-user-coupon-card/{status}")
    Observable<Result<ElCouponsBean>> getElCouponsList(@Path("status") int status, @Query("pageSize") int pageSize, @Query("page") int page);

    /**
     * 【用户】查看电子优惠券
     */
    @GET("/user-coupon-card/card/{id}")
    Observable<Result<ElCouponDetailBean>> getElCouponDetail(@Path("id") String id);

    /**
     * 【用户】使用电子优惠券
     *
     * @param id 电子券id
     */
    @PUT("/user-coupon-card/card/{id}/status/used/")
    Observable<Result> setUsedElCoupon(@Path("id") String id);

    /**
     * 【用户】获取线上课详情
     *
     * @param serialNumber 线上课程编号
     */
    @GET("/user-coupon-card/card/online-course-coupon-card")
    Observable<Result<OnlineCourseDetailBean>> getOnlineCourseDetail(@Query("serialNumber") String serialNumber);
//=====================================================优惠券分类查询 end========================================================================


    /**
     * 续费
     */
    @POST("/school/school-order/combo/renew/v2")
    Observable<Result<ComboRenewBean>> postComboRenew(@Body RequestBody body);

    /**
     * 续课 (适用于仅套餐 仅台费,台费+套餐)
     */
    @POST("/school/school-order/course-and-meal/renew")
    Observable<Result<ComboRenewBean>> postCourseMealRenew(@Body RequestBody body);

    /**
     * 续餐
     */
    @POST("/school/school-order/combo/meal/renew/v2")
    Observable<Result<MealOrderModel>> postMealRenew(@Body RequestBody body);

    /**
     * 获取进行中的课程列表
     *
     * @param semesterCode 学期编号，不传即获取当前学期课程
     */
    @GET("/school-student-course/list/v3")
    Observable<Result<List<ProgressListBean>>> getClassList(@Query("semesterCode") String semesterCode);


    /**
     * 课堂列表中点击课堂详情 进入课堂详情二维码页
     */
    @GET("/school-student-course/v2/{id}/{studentMealManagementId}/{courseProductId}")
    Observable<Result<CourseInProgressDetailBean>> getClassDetail(@Path("id") String courseStudentId,
                                                                  @Path("studentMealManagementId") String studentMealManagementId,
                                                                  @Path("courseProductId") long mealGoodsNo);


    /**
     * 查已经评价的信息
     *
     * @param studentCourseId 订单id
     */
    @GET("/school-student-course/evaluation/get")
    Observable<Result<CourseEvaluateModel>> getMyEvaluate(@Query("studentCourseId") int studentCourseId);

    /**
     * 评价
     */
    @POST("/school-student-course/evaluation/create")
    Observable<Result<CourseEvaluateModel>> postCourseEvaluate(@Body RequestBody body);

    /**
     * Unlike most paths here, this one and receiveSpreeGiftPackage have no leading slash, so
     * Retrofit resolves them relative to the base URL's path instead of from the host root; they
     * only reach the same server prefix as the slash-prefixed endpoints when the base URL has no
     * path beyond the host. receiveSpreeGiftPackage sends no body or parameters and returns an
     * untyped Result, so the package contents are known to the client only through this call.
     */
    @GET("user-coupon/show-spree-tips")
    Observable<Result<GiftPackage>> getSpreeGiftPackage();

    /**
     * 课程表
     */
    @GET("/school-student-course/course-timetable/{courseStudentId}")
    Observable<Result<CourseTimetableBean>> getCourseTimetable(@Path("courseStudentId") String courseStudentId);

    /**
     * 领取大礼包
     */
    @PUT("user-coupon/spree/receive")
    Observable<Result> receiveSpreeGiftPackage();

    /**
     * 获取学年列表
     */
    @GET("/school-student-course/semester/list")
    Observable<Result<SemesterListBean>> getSemesterList();
}
