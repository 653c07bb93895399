/*
 * Declares Retrofit endpoints for orders and the mall. They cover paged order and refund lists,
 * order detail and logistics, confirming, cancelling and deleting orders, product search, payment
 * and member card data. Each call returns an RxJava Observable of Result and sends its request
 * when subscribed. List and search calls take loosely typed query maps, and each entry becomes a
 * query parameter. Calls on a single order put its int id into the path.
 */
package com.garlanix.tg.parent.api.order;

import com.garlanix.tg.parent.ui.order.model.LogisticsInfoBean;
import com.garlanix.tg.parent.ui.order.model.OrderDetailBean;
import com.garlanix.tg.parent.ui.order.model.OrderInfoBean;
import com.garlanix.tg.parent.ui.order.model.OrderListRefundBean;
import com.garlanix.tg.parent.ui.order.model.SearchIbsListInfoBean;
import com.garlanix.tg.parent.ui.order.model.SearchLabelBean;
import com.garlanix.tg.parent.ui.order.model.SearchListInfoBean;
import com.garlanix.tg.parent.ui.order.model.SearchStoreListInfoBean;
import com.garlanix.tg.parent.ui.order.model.VipCardInfoBean;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Three search methods share the path /vip/mall/product/index/ and differ only in the bean type
 * each result page is parsed into, so the caller must pick the method that matches what its query
 * asks for. Deletion is split across four endpoints under different path roots, and each one
 * targets its own order route. getPayInfo returns a raw Map, which leaves reading its keys to the
 * caller. Every path here begins with a slash and resolves from the host root.
 */
public interface OrderApi {

    /**
     * 订单列表
     * @return
     */
    @GET("/user/order/list/v3")
    Observable<Result<Pager<OrderInfoBean>>> getOrderInfoList(@QueryMap Map<String, Object> params);
    /**
     * 订单详情
     * */
    @GET("/vip/mall/order/detailV2/{orderId}")
    Observable<Result<OrderDetailBean>> getOrderDetail(@Path("orderId") int  orderId);

    /*退款订单列表*/
    @GET("/school/school-order/refund-order-list/")
    Observable<Result<Pager<OrderListRefundBean>>> getOrderListRefund(@QueryMap Map<String, Object> params);


    /**
     * 商品分类label
     */
    @GET("/vip/mall/product/catalog/")
    Observable<Result<List<SearchLabelBean>>> getSearchLabel();

    /**
     * 搜索商品列表
     */
    @GET("/vip/mall/product/index/")
    Observable<Result<Pager<SearchListInfoBean>>> getSearchListInfo(@QueryMap Map<String, Object> params);

    /**
     * 搜索积分商城商品列表
     */
    @GET("/vip/mall/product/index/")
    Observable<Result<Pager<SearchIbsListInfoBean>>> getSearchIbsListInfo(@QueryMap Map<String, Object> params);

    /**
     * 搜索优惠券商品列表
     */
    @GET("/vip/mall/product/index/")
    Observable<Result<Pager<SearchStoreListInfoBean>>> getSearchStoreListInfo(@QueryMap Map<String, Object> params);


    /*订单物流信息*/
    @GET("/vip/mall/order/{orderId}/delivery-information/")
    Observable<Result<LogisticsInfoBean>> getOrderLogistics(@Path("orderId") int  orderId);

    /**
     * 确认收货
     */
    @PUT("/vip/mall/order/receive-confirm/{orderId}")
    Observable<Result> getConfirmOrder(@Path("orderId") int  orderId);

    /**
     * 订单删除
     */
    @DELETE("/vip/mall/order/delete/{orderId}")
    Observable<Result> getDeleteOrder(@Path("orderId") int  orderId);

    /**
     * 取消订单
     */
    @PUT("/vip/mall/order/cancel/{orderId}")
    Observable<Result> getCancelOrder(@Path("orderId") int  orderId);

    /**
     *进行支付
     */
    @POST("/vip/mall/order/paid/")
    Observable<Result<Map>> getPayInfo(@Body RequestBody body);

    /*获取会员卡信息*/
    @GET("/vipcard/vipcard/index")
    Observable<Result<VipCardInfoBean>> getVidCardInfo();


    /*优惠券orderId查shop_coupon_card_id接口*/
    @GET("/vip/mall/order/{orderId}/shop-coupon-card-id")
    Observable<Result<String>> getShopCouponCard(@Path("orderId") int  orderId);


    /*金管家/school/school-order/{orderId}*/
    @DELETE("/school/school-order/{orderId}")
    Observable<Result> getSchoolDeleteOrder(@Path("orderId") int  orderId);

    /*云配餐 订单删除*/
    @DELETE("/period-end-bill-second/delete-order-batch/{orderBatchId}")
    Observable<Result> deleteSchoolEndOrder(@Path("orderBatchId") int  orderId);

    /*云点餐/school/school-order/cancel/{id}  取消订单id*/
    @DELETE("/school/school-order/cancel/{id}")
    Observable<Result> deleteOrder(@Path("id") int  orderId);
}
