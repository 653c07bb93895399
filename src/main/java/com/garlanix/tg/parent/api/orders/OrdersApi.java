/*
 * Declares the Retrofit endpoints for order lookups, school-order payment through the ABC cashier,
 * member-card payment and the paged order list; each method describes one HTTP request and returns
 * an rx Observable of the parsed reply. The lookups for private-school, one-to-one, online-course
 * and school orders all take the order id as a path segment and differ only in the bean they
 * unwrap. For school orders, a POST sends orderId and channelId as query parameters to get a pay
 * token, and a separate GET maps a channel pay id back to its order. Replies are wrapped in
 * Result, except the order list, which uses HttpResult around an HttpPager.
 */
package com.garlanix.tg.parent.api.orders;

import com.garlanix.tg.parent.ui.course.bean.BankABCPayOrderBean;
import com.garlanix.tg.parent.ui.course.bean.BankABCPayRequestBean;
import com.garlanix.tg.parent.ui.course.bean.HomeTeaherOrderPayStatus;
import com.garlanix.tg.parent.ui.course.bean.OrderDetail;
import com.garlanix.tg.parent.ui.course.bean.OrderPayStatus;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths that begin with a slash resolve from the host root and drop any path in the base URL,
 * while online-course/order and vipcard/vipcard-order/pay resolve relative to the base URL.
 * Because orderType is a boxed Integer, a null value leaves that parameter out of the query.
 */
public interface OrdersApi {

    /**
     * 私塾课程，订单详情，需要在UI层处理提示信息逻辑
     *
     * @param orderId 订单id
     * @return 私塾课程订单详情
     */
    @GET("/query-order/{orderId}")
    Observable<Result<OrderDetail>> getOrderDetail(@Path("orderId") String orderId);

    /**
     * 1V1课程，订单详情，需要在UI层处理提示信息逻辑
     *
     * @param orderId 订单id
     * @return 1V1课程订单详情
     */
    @GET("/resume/home-tutor-order/{orderId}/detail")
    Observable<Result<HomeTeaherOrderPayStatus>> getHomeTeacherOrderDetail(@Path("orderId") String orderId);

    /**
     * 获取在线课程支付状态，需要在UI层处理提示信息逻辑
     *
     * @return 在线课程订单详情
     */
    @GET("online-course/order/{orderId}")
    Observable<Result<OrderPayStatus>> getOnlineCourseOrderPayStatus(@Path("orderId") String orderId);

    /**
     * 学校接口网络请求-获取学校订单支付信息
     *
     * @param orderId 订单id
     * @return 订单支付信息
     */
    @GET("/school/school-order/{orderId}")
    Observable<Result<OrderPayStatus>> getSchoolOrderDetail(@Path("orderId") String orderId);

    /**
     * 学校接口网络请求-获取支付token【ABC掌柜通用收银台】
     *
     * @param orderId
     * @return
     */
    @POST("/school/school-order/no-login/pay")
    Observable<Result<BankABCPayRequestBean>> getBankABCPayToken(@Query("orderId") String orderId, @Query("channelId") int channelId);

    /**
     * 学校接口网络请求-获取业务唯一标识【OORDER】
     *
     * @param channelPayId
     * @return
     */
    @GET("/school/school-order/no-login/find-order-id/channel-pay-id/{channelPayId}")
    Observable<Result<BankABCPayOrderBean>> getOrderIdByBankABCPayToken(@Path("channelPayId") String channelPayId);


    /**
     * 会员接口网络请求-付款
     *
     * @param requestBody
     * @return
     */
    @POST("vipcard/vipcard-order/pay")
    Observable<Result<Map>> payMemberOrder(@Body RequestBody requestBody);

    /**
     * 订单列表: one page of the user's orders of one category (OrderType code; 0 is every order).
     */
    @GET("/order/page")
    Observable<HttpResult<HttpPager<Order>>> getOrderList(@Query("orderType") Integer orderType, @Query("pageSize") int pageSize, @Query("page") int page);
}
