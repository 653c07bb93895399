/*
 * Declares Retrofit suspend endpoints for the discovery page, product search, comment deletion and
 * coin tasks. Each endpoint returns either an HttpResult or a Result wrapper, and both feed
 * getResultX through the IHttpResult type. Path values are substituted into the URL segments.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.ui.home.model.CompleteTask
import com.garlanix.tg.parent.ui.home.model.HomeNewBean
import com.garlanix.tg.parent.ui.home.model.HomeV2Bean
import com.garlanix.tg.parent.ui.home.model.IntegralGradientInfo
import com.garlanix.tg.parent.ui.home.model.IntegralSignTaskInfo
import com.garlanix.tg.parent.ui.home.model.IntegralSignTaskInfoNew
import com.garlanix.tg.parent.ui.home.model.ProductPageBean
import com.pelratro.soft.httplibrary.bean.HttpResult
import com.pelratro.soft.httplibrary.bean.Result
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface IDiscoverRepository {
    /**
     * 完成积分任务
     */
    @POST("jc/coin-task/finish/{taskId}")
    suspend fun completeIntegralTask(@Path("taskId") taskId: String?): HttpResult<CompleteTask>


    /**
     * 获取发现页面信息
     */
    @GET("/home-search/index/discovery-page-product")
    suspend fun getDiscoveryPageProduct(): Result<HomeNewBean>

    /**
     * 获取发现页面信息
     */
    @GET("/home-search/index/discovery-page-product/v2")
    suspend fun getDiscoveryProductV2(): Result<ArrayList<ProductPageBean>>


    /**
     * The RequestBody is sent as given. The reply is typed Any?, so no payload is read.
     */
    @POST("/vp-product-comment/delete")
    suspend fun deleteProductComment(@Body body: RequestBody?): HttpResult<Any?>

    /**
     * Without a leading slash, this path resolves relative to the base URL's path, unlike the
     * rooted "/jc/..." paths below.
     */
    @GET("jc/coin-task/get/{taskId}")
    suspend fun getIntegralTaskInfo(@Path("taskId") taskId: String?): HttpResult<IntegralSignTaskInfo>

    @GET("/jc/coin-task/gradient-info")
    suspend fun getIntegralGradientInfo(): HttpResult<IntegralGradientInfo>

    @GET("/jc/coin-task/get/v2/{taskId}")
    suspend fun getIntegralTaskInfoV2(@Path("taskId") taskId: String?): Result<IntegralSignTaskInfoNew>

    @POST("/jc/coin-task/finish/v2/{taskId}")
    suspend fun finishIntegralTaskV2(@Path("taskId") taskId: String?): HttpResult<IntegralSignTaskInfoNew>

    @POST("/jc/coin-task/stop-user-gradient-task/{taskId}/{time}")
    suspend fun stopUserGradientTask(
        @Path("taskId") taskId: String?, @Path(
            "time"
        ) time: String?
    ): HttpResult<Any>


    @GET("/search/shop/v3/v2")
    suspend fun getHomeV3(@QueryMap map: Map<String, @JvmSuppressWildcards Any>?): Result<HomeV2Bean>
}
