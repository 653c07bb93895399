/*
 * Declares Retrofit endpoints, returned as Rx Observables, for course details, pricing, sign-up,
 * trial and visit bookings, order payment, the user's course list and refunds. Two response
 * wrappers are used side by side: most /course/ paths and payFreeOrder return HttpResult, the
 * others return Result, so callers must unwrap with the matching type. Requests are built three
 * ways: a RequestBody through @Body, form fields through @FormUrlEncoded with @Field or @FieldMap,
 * and URL queries through @Query or @QueryMap. checkUserCourseRefund takes the same lastDate and
 * userCourseId that refundCourse posts, so a refund can be calculated before it is requested.
 */
package com.garlanix.tg.parent.api.course;

import com.garlanix.tg.parent.ui.course.bean.CourseDetailBeanV2;
import com.garlanix.tg.parent.ui.course.bean.CourseFeeDetail;
import com.garlanix.tg.parent.ui.course.bean.EntSettingBean;
import com.garlanix.tg.parent.ui.course.bean.FeeBean;
import com.garlanix.tg.parent.ui.course.bean.OrderBean;
import com.garlanix.tg.parent.ui.course.bean.SpecialCourseSearchResult;
import com.garlanix.tg.parent.ui.course.model.SignUpResponseModel;
import com.garlanix.tg.parent.ui.course.model.product.EntCourseProductModel;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface CourseApi {
    /**
     * 获取课程详情
     *
     * @param productId 课程id
     */
    @GET("/product/load-product-entInfoV2/{productId}")
    Observable<Result<CourseDetailBeanV2>> getCourseDetail(@Path("productId") String productId);

    /**
     * 获取课程
     *
     * @param productId 课程id
     */
    @GET("/product/load-product-signUpV2/{productId}")
    Observable<Result<EntCourseProductModel>> getCourseProduct(@Path("productId") String productId);

    /**
     * 获取优惠课程列表
     *
     * @param params userId;shopId
     */
    @GET("search/shop/index-shop-special-price-product/")
    Observable<Result<SpecialCourseSearchResult>> getSpecialCourseList(@QueryMap Map<String, Object> params);

    /**
     * Form-encoded: each map entry becomes one form field, so the server receives the keys exactly
     * as the caller spells them. No payload type is declared on the HttpResult, so callers get
     * only the wrapper and nothing typed from the body.
     */
    @FormUrlEncoded
    @POST("/account/payOrder/payZeroAmountOrderV2")
    Observable<HttpResult> payFreeOrder(@FieldMap Map<String, Object> params);

    /**
     * Shares its parameter style with payBussinessOrder further down but posts to the /v2 path and
     * is wrapped in Result rather than HttpResult. The payload is a raw Map, so the returned
     * payment parameters have untyped keys and values that the caller must cast; their shape
     * depends on the server and the converter, not on this declaration.
     */
    @FormUrlEncoded
    @POST("/account/payOrder/pay-business-order/v2")
    Observable<Result<Map>> payBusinessOrder(@FieldMap Map<String, Object> params);

    /**
     * 预先算费用
     */
    @POST("/user-order/order-price-v2")
    Observable<Result<CourseFeeDetail>> computeCourseFee(@Body RequestBody requestBody);

    /**
     * 提交报名信息
     */
    @POST("/user-order/v2")
    Observable<Result<SignUpResponseModel>> submitSignUpInfo(@Body RequestBody body);

    /**
     * 立即支付家教订单
     */
    @POST("/resume/home-tutor-order/home-tutor-order/{homeTutorOrderId}/request-payment/")
    Observable<Result<Map>> payHomeTeacherOrder(@Path("homeTutorOrderId") String homeTutorOrderId, @Query("channelId") int channelId);

    /**
     * 学校订单支付
     */
    @POST("/school/school-order/pay")
    Observable<Result<Map>> paySchoolOrder(@Query("orderId") String orderId, @Query("channelId") int channelId);

    /**
     * 搜索课程
     * queryMap 排序key(""代表综合，sellingprice代表价格正序，sellingprice_desc 价格倒序） sortByPriceKey=sellingprice_desc
     * "综合排序" -> "" "距离最近" -> "distance" "课程倒序"->"onlineTime" "教师排序"->"edu_order"
     * param 教育阶段（后台英文key值如：kindergarten、primary_school）academicLevel;城市city;当前选中的年级key值grade;页数pageNo;每页数pageSize;搜索的关键字keyword;
     * 机构shopIdList;入学名师 graduateSchoolId
     * 最好水平 level=fundamentals等级水平，值（如：fundamentals、middle、higher）
     * 老师性别（male，female）
     * sex=male
     * 评分-整数
     * scoreNum=5（星）
     */
    @GET("/search/shop/index-shop-product/")
    Observable<Result<Pager>> searchCourse(@QueryMap Map<String, String> queryMap);

    /**
     * 预约体验（体验价、课程、机构）
     */
    @FormUrlEncoded
    @POST("/course/trial/order")
    Observable<HttpResult> submitTrialOrder(@Field("trialPrice") Float trialPrice,
                                            @Field("trainingCourseId") long trainingCourseId,
                                            @Field("eId") long eid);

    /**
     * 计算订单费用（含体验价）
     */
    @GET("/course/compute-fee")
    Observable<HttpResult<FeeBean>> computeFee(@QueryMap Map<String, Object> params);

    /**
     * 取消预约体验
     */
    @FormUrlEncoded
    @POST("/course/trial/cancel")
    Observable<HttpResult<Integer>> cancelTrial(@FieldMap Map<String, Object> params);

    /**
     * 取消预约参观
     */
    @FormUrlEncoded
    @POST("/course/visit/cancel")
    Observable<HttpResult<Integer>> cancelVisit(@FieldMap Map<String, Object> params);

    /**
     * 取消报名订单
     */
    @FormUrlEncoded
    @POST("/course/order/cancel")
    Observable<HttpResult<Integer>> cancelPay(@FieldMap Map<String, Object> params);

    /**
     * 修改紧急联系人
     */
    @FormUrlEncoded
    @POST("/course/emergency-contact")
    Observable<HttpResult> updateEmergencyContact(@Field("linkman") String linkman, @Field("linkmanPhone") String linkmanPhone);

    /**
     * 预约参观（课程、机构）
     */
    @FormUrlEncoded
    @POST("/course/visit/order")
    Observable<HttpResult> submitVisitOrder(@Field("trainingCourseId") Integer trainingCourseId, @Field("eId") Long eId);

    /**
     * 机构报名设置（首单优惠、门店补贴、餐食）
     */
    @GET("/course/ent-setting/{eId}")
    Observable<HttpResult<EntSettingBean>> queryEntSetting(@Path("eId") Long eId);

    /**
     * 提交报名订单
     */
    @FormUrlEncoded
    @POST("/course/order")
    Observable<HttpResult<OrderBean>> submitOrder(@FieldMap Map<String, Object> params);

    /**
     * 校验推荐人手机号
     */
    @GET("/course/inviter/check")
    Observable<HttpResult> checkInviterPhone(@Query("inviterPhone") String inviterPhone);

    /**
     * 支付报名订单（余额、微信、支付宝）
     */
    @FormUrlEncoded
    @POST("/account/payOrder/pay-business-order")
    Observable<HttpResult<Map>> payBussinessOrder(@FieldMap Map<String, Object> params);

    /**
     * 我的课程（分页）
     */
    @GET("/course/user-course")
    Observable<HttpResult<HttpPager<Course>>> getCourseList(@QueryMap Map<String, Object> params);

    /**
     * 申请退课
     */
    @FormUrlEncoded
    @POST("/course/refund")
    Observable<HttpResult> refundCourse(@Field("content") String content, @Field("lastDate") String lastDate,
                                        @Field("userCourseId") Integer userCourseId);

    /**
     * 退课试算（按最后上课日期）
     */
    @GET("/course/refund/check")
    Observable<HttpResult<Refund>> checkUserCourseRefund(@Query("lastDate") String lastDate, @Query("userCourseId") Integer userCourseId);

    /**
     * 取消退课申请
     */
    @FormUrlEncoded
    @POST("/course/refund/cancel")
    Observable<HttpResult> cancelRefund(@Field("refundId") Integer refundId);
}
