package com.garlanix.tg.parent.api.securebag;

import com.garlanix.tg.parent.ui.securebag.model.SafeguardDetailModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardInsuredFormModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardOrderModel;
import com.garlanix.tg.parent.ui.securebag.model.SafeguardPriceModel;
import com.pelratro.soft.httplibrary.bean.Result;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit service for the safeguard buy page, price calculation and order submission.
 */
public interface SecureBagApi {

    /**
     * 获取私塾课程 安全保单 ，信息
     *
     * @param shopId 安全保单的课程id
     * @return 私塾课程 安全保单详情
     */
    @GET("/safeguard/safeguard-product/{shopId}/buy-page")
    Observable<Result<SafeguardDetailModel>> getSafeguardDetail(@Path("shopId") String shopId);



    /**
     * 获取私塾课程 安全保单提交表单, 信息
     *
     * @reuest childId 孩子id
     * @param shopId 课程id
     * @return 安全保单提交表单
     */
    @GET("safeguard-order/select-child")
    Observable<Result<SafeguardInsuredFormModel>> getChildSafeguardInfo(@Query("childId")String childId, @Query("shopId")String shopId);

    /**
     * 计算 安全保单的总价
     *
     * @reuest childId 孩子id
     * @param quantity 购买数量
     * @param shopId 课程id
     * @return 安全保单的总价
     */
    @GET("/safeguard-order/calculate-price")
    Observable<Result<SafeguardPriceModel>> computeSafeguardPrice(@Query("childId")String childId,@Query("shopId")String shopId,@Query("quantity")String quantity);


    /**
     * 提交保单
     *
     * @param req
     * @return 提交成功生成订单 ，生成订单model
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/safeguard-order/add-order")
    Observable<Result<SafeguardOrderModel>> submitSafeguardOrder(@Body RequestBody req);

}
