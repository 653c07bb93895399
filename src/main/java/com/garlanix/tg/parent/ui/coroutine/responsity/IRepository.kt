/*
 * Declares the Retrofit service contract for the app's backend, where each suspend method stands
 * for one HTTP endpoint and Retrofit builds the implementation from the annotations at runtime.
 * Because every method suspends, it can only be called from a coroutine or another suspend
 * function. Each call returns the decoded response inside either HttpResult or Result, and callers
 * must unwrap whichever wrapper the method declares. Request bodies arrive as ready-made OkHttp
 * RequestBody objects, so the caller owns both the serialization and the content type. The
 * interface holds no state, and no method depends on another having been called first.
 */
package com.garlanix.tg.parent.ui.coroutine.responsity

import com.garlanix.tg.parent.api.home.Advertisement
import com.garlanix.tg.parent.api.home.ChildrenInfo
import com.garlanix.tg.parent.api.home.SystemColorSetBean
import com.garlanix.tg.parent.api.login.UserInfo
import com.garlanix.tg.parent.api.login.UserLoginInfo
import com.garlanix.tg.parent.api.login.WechatBindStatusInfo
import com.garlanix.tg.parent.api.mine.MyInfo
import com.garlanix.tg.parent.ui.conversation.model.QueryLastMessageBean
import com.garlanix.tg.parent.ui.coupons.model.Coupons
import com.garlanix.tg.parent.ui.coupons.model.CouponsDialogInfo
import com.garlanix.tg.parent.ui.coupons.model.CouponsPageBean
import com.garlanix.tg.parent.ui.h5.model.ResourceListBean
import com.garlanix.tg.parent.ui.home.bean.AcademicUpgradeBean
import com.garlanix.tg.parent.ui.home.bean.ArticlePageBean
import com.garlanix.tg.parent.ui.home.bean.AssociationBean
import com.garlanix.tg.parent.ui.home.bean.AttentionBean
import com.garlanix.tg.parent.ui.home.bean.CircleBean
import com.garlanix.tg.parent.ui.home.bean.FindHeaderBean
import com.garlanix.tg.parent.ui.home.bean.HomeAdvertBean
import com.garlanix.tg.parent.ui.home.bean.IsConfirmUserInfo
import com.garlanix.tg.parent.ui.home.bean.MyHomepageBean
import com.garlanix.tg.parent.ui.home.bean.SquareBean
import com.garlanix.tg.parent.ui.home.bean.SquarePagination
import com.garlanix.tg.parent.ui.home.bean.SquareSettingBean
import com.garlanix.tg.parent.ui.home.model.AnswerTaskBean
import com.garlanix.tg.parent.ui.home.model.AssociateBean
import com.garlanix.tg.parent.ui.home.model.BannedAccountBean
import com.garlanix.tg.parent.ui.home.model.BillAdBean
import com.garlanix.tg.parent.ui.home.model.BlockedAccountBean
import com.garlanix.tg.parent.ui.home.model.CornerMarkSettingBean
import com.garlanix.tg.parent.ui.home.model.SearchHotBean
import com.garlanix.tg.parent.ui.member.model.MemberInfo
import com.garlanix.tg.parent.ui.newstore.bean.AddressBean
import com.garlanix.tg.parent.ui.newstore.bean.AppraiseDetailsBean
import com.garlanix.tg.parent.ui.newstore.bean.ArticleGoodsBean
import com.garlanix.tg.parent.ui.newstore.bean.HomeKeHeaderBean
import com.garlanix.tg.parent.ui.newstore.bean.HomeKeListBean
import com.garlanix.tg.parent.ui.newstore.bean.HomecourseList
import com.garlanix.tg.parent.ui.newstore.bean.LinkAndSelectBean
import com.garlanix.tg.parent.ui.newstore.bean.NewsDetailsBean
import com.garlanix.tg.parent.ui.pay.model.PaymentAdBean
import com.garlanix.tg.parent.ui.update.model.UpdateAppInfoVo
import com.garlanix.tg.parent.ui.work.model.HomeWorkRecordBean
import com.garlanix.tg.parent.ui.work.model.IdentifyHistoryBean
import com.pelratro.soft.httplibrary.bean.HttpPager
import com.pelratro.soft.httplibrary.bean.HttpResult
import com.pelratro.soft.httplibrary.bean.Pager
import com.pelratro.soft.httplibrary.bean.Result
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit requires exactly one HTTP-method annotation on each method here, and it resolves paths
 * against the base URL. A path starting with "/" replaces any path the base URL has, so with a
 * base path of /api/ the path "/qiniu/uptoken" becomes /qiniu/uptoken. A path without the leading
 * slash, such as "user/loginBySmsCode", is appended, giving /api/user/loginBySmsCode. Overloads
 * are allowed because Retrofit keys each Java method separately, which is why sendVoiceCode and
 * getProductCouponList each appear twice. By default, a malformed annotation only throws when that
 * method is first invoked.
 */
interface IRepository {

    @FormUrlEncoded
    @POST("user/loginBySmsCode")
    suspend fun loginBySmsCode(
        @Field("veirfyCode") veirfyCode: String?,
        @Field("mobile") mobile: String?,
        @Field("regFrom") regFrom: Int,
        @Field("keepLogin") keepLogin: Boolean
    ): HttpResult<UserLoginInfo>

    //上传七牛token
    @GET("/qiniu/uptoken")
    suspend fun getUploadToken(): HttpResult<String>

    @POST("/payment/order-pay")
    suspend fun getPayParams(@Body requestBody: RequestBody?): Result<Map<*, *>>

    //我的信息
    @GET("user/my-info-v4")
    suspend fun getMemberInfo(): Result<MemberInfo>

    /**
     * The full generic type List<ChildrenInfo> stays in the method signature, which lets the
     * converter decode each element as ChildrenInfo rather than as a raw map. An empty list is
     * still a successful result.
     */
    @GET("/childrenJson/children/list/get-v4")
    suspend fun getChildrenList(): Result<List<ChildrenInfo>>

    //用户信息
    @GET("/user/getUserInfoV2")
    suspend fun getUserInfo(): HttpResult<MyInfo>

    //App版本信息
    @GET("/app/versionJson/getVersionV3")
    suspend fun checkAppVersion(
        @Query("appName") appName: String?,
        @Query("versionNum") versionCode: Int
    ): HttpResult<UpdateAppInfoVo>

    //我的发贴
    @GET("/plaza/post-userinfo/page")
    suspend fun postsPageMy(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Result<HttpPager<SquareBean>>

    //获取搜索关联词
    @GET("/discover-home-page/listByHotWordAssociate")
    suspend fun listByHotWordAssociate(@Query("cruxWord") cruxWord: String?): HttpResult<List<AssociateBean>>

    //发贴页面
    @POST("/plaza/simple-post/page-v2")
    suspend fun postsPage(@Body body: RequestBody?): Result<SquarePagination>

    //查看发布人所有帖子
    @GET("plaza/post-userinfo/details")
    suspend fun postUserInfo(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): Result<MyHomepageBean>

    //续费验证
    @POST("/user-renewal/validate")
    suspend fun renewalToken(@Body body: RequestBody?): Result<String>

    //刷新token
    @POST("/user/refresh/token")
    suspend fun refreshToken(@Body requestBody: RequestBody?): Result<UserLoginInfo>

    //帖子举报
    @POST("/plaza/report-post")
    suspend fun reportPost(@Body body: RequestBody?): Result<Any?>

    //屏蔽帖子
    @POST("/plaza/block-post-v2")
    suspend fun plazaBlockPost(@Body body: RequestBody?): Result<*>

    //查看是否屏蔽该用户
    @GET("/plaza/simple-post/blocked-status")
    suspend fun isBlock(): Result<*>

    //个人中心页面查看/关注/取关
    @POST("/plaza/my-homepage/follow")
    suspend fun homepageFollow(@Body body: RequestBody?): Result<Any?>

    //收藏/取消收藏帖子
    @POST("/plaza/like-or-collection")
    suspend fun likeOrCollection(@Body body: RequestBody?): Result<Any?>

    //清除失效收藏
    @POST("/plaza/post-clear-invalid-favorites")
    suspend fun clearInvalidFavorites(): Result<Any?>

    //广场设置
    @GET("/plaza/detail")
    suspend fun squareSetting(): Result<SquareSettingBean>

    //知识详情
    @GET("/course-daily/home")
    suspend fun homeKe(@QueryMap map: HashMap<String, Any>): Result<HomeKeHeaderBean>

    //知识列表
    @GET("/course-daily/index")
    suspend fun getHomeKeList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Result<List<HomeKeListBean>>

    //知识点赞/不赞
    @POST("/children-daily/{id}/v2/like")
    suspend fun addLikeModel(
        @Path("id") id: Long?,
        @Query("itemType") itemType: String?
    ): HttpResult<HomeKeListBean.LikeModelListBean>

    //关联并选中孩子
    @POST("/childrenJson/link-and-select/{childId}")
    suspend fun linkAndSelect(@Path("childId") childId: String?): Result<LinkAndSelectBean>

    //获取个人主页信息
    @GET("/plaza/userinfo/statistics")
    suspend fun getMyStatistics(@Query("userKey") userKey: String?): Result<Map<*, *>>

    //确认用户信息
    @GET("/plaza/confirm-user-info")
    suspend fun isConfirmUserInfo(): Result<IsConfirmUserInfo>

    //更新个人主页信息
    @POST("/user/updateUserInfoV4")
    suspend fun saveMyInfo(@Body body: RequestBody?): HttpResult<UserInfo>

    //我的帖子
    @GET("/plaza/post-userinfo/page-v2")
    suspend fun postsPageMine(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): Result<ArticlePageBean>

    @GET("/user/quick-login/device")
    suspend fun loginByPhone(@Query("code") code: String?): Result<UserLoginInfo>

    @GET("/user-browse-history/page")
    suspend fun getMyHistoryBrowse(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Result<ArticlePageBean>

    /**
     * This deletes selected records by sending their identifiers in a POST body, while
     * deleteAllHistoryBrowse takes no arguments and clears them all. The star projection Result<*>
     * leaves the payload type open, so callers can read the payload only as Any?.
     */
    @POST("/user-browse-history/delete")
    suspend fun deleteHistoryBrowseByIds(@Body body: RequestBody?): Result<*>

    @DELETE("/user-browse-history/delete-by-user")
    suspend fun deleteAllHistoryBrowse(): Result<*>

    /**
     * 绑定手机号
     */
    @POST("/user/quick-login/binding")
    suspend fun bindPhone(@Body body: RequestBody?): Result<UserLoginInfo>

    /**
     * 绑定手机号不校验手机验证码
     */
    @POST("/user/quick-login/binding-without-code")
    suspend fun bindWithoutCode(@Body body: RequestBody?): Result<UserLoginInfo>

    /**
     * 修改微信绑定
     */
    @POST("/user/quick-login/change-binding")
    suspend fun changeWechatBinding(@Body body: RequestBody?): Result<UserLoginInfo>

    /**
     * 查询历史关键字
     */
    @GET("/discover-home-page/getHistoryHotWord")
    suspend fun getHistoryHotWord(): HttpResult<SearchHotBean>

    /**
     * 搜索热点词关键字提交记录
     */
    @POST("/discover-home-page/searchContentHotWord")
    suspend fun searchContentHotWords(@Body body: RequestBody?): Result<ArticlePageBean>

    /**
     * 发现页搜索列表
     */
    @GET("/discover-home-page/search-list")
    suspend fun findList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>?): Result<ArticlePageBean>

    /**
     * 获取搜索内容
     */
    @POST("/search-content/list-follower-content")
    suspend fun getSearchContent(@Body body: RequestBody?): Result<AttentionBean>

    /**
     * 获取发现页广告
     */
    @GET("/discover-home-page/get-advertisement")
    suspend fun getAdvertisement(): Result<FindHeaderBean>

    /**
     * 是否显示用户引导弹窗
     */
    @GET("/discover-home-page/getUserGuidePopupShow")
    suspend fun getUserGuidePopupShow(
        @Query("pos") pos: Int?,
        @Query("deviceId") deviceId: String?
    ): Result<Boolean>

    /**
     * 获取系统颜色配置
     */
    @GET("/system-colour/get")
    suspend fun getSystemConfi(): Result<SystemColorSetBean>

    /**
     * Only the annotation value reaches the request, so this sends taskId=<argument> even though
     * the Kotlin parameter is named mobile. The type is a non-null String, so Kotlin refuses null
     * here and the taskId parameter is always present.
     */
    @GET("/at/activity/get-task-detail")
    suspend fun getAnswerTask(@Query("taskId") mobile: String): Result<AnswerTaskBean>

    /**
     * This returns the same AnswerTaskBean type as getAnswerTask, so one model decodes both the
     * task detail and the response to finishing it.
     */
    @POST("/at/activity/finish-task")
    suspend fun finishAnswerTask(@Body body: RequestBody?): Result<AnswerTaskBean>

    /**
     * This endpoint is wrapped in HttpResult rather than Result. The declared wrapper must match
     * the shape the server returns, or the converter will fail or leave fields empty when
     * decoding.
     */
    @GET("/notify/pushNotifyJson/queryLastMessage")
    suspend fun queryLastMessage(): HttpResult<QueryLastMessageBean>

    /**
     * 保存设备信息
     */
    @POST("/device/management/save")
    suspend fun deviceManagement(@Body body: RequestBody?): Result<Any>

    /**
     * 账号禁言状态
     */
    @GET("/discover-home-page/bannedAccount")
    suspend fun getBannedAccount(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>?): Result<BannedAccountBean>

    //商品标签
    @GET("/search/shop/v3/get/corner-mark-setting")
    suspend fun getMarkSetting(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>?): Result<CornerMarkSettingBean>

    //查询封禁账号
    @GET("/discover-home-page/blockedAccount")
    suspend fun getBlockedAccount(): Result<BlockedAccountBean>

    /**
     * 绑定微信
     */
    @GET("/user/quick-login/wechat")
    suspend fun bindWeChat(@Query("code") code: String?): Result<UserLoginInfo>

    /**
     * QQ登录
     */
    @GET("/user/quick-login/qq")
    suspend fun loginToQQ(@Query("code") code: String?): Result<UserLoginInfo>

    /**
     * 发贴填充昵称
     */
    @GET("/plaza/simple-post/fill-nickname")
    suspend fun getPostNickname(): Result<String>

    /**
     * 查询是否有账单广告
     */
    @GET("/search/shop/v3/popup-ad")
    suspend fun getPopupAd(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>?): Result<BillAdBean>

    /**
     * 获取首页广告
     */
    @GET("/ala/activity/get-home-page-advert")
    suspend fun getHomePageAdvert(): Result<HomeAdvertBean>


    /**
     * 获取购买页面广告信息
     */
    @GET("/payment/get-adList-by-App")
    suspend fun getPaymentAdList(): Result<PaymentAdBean>

    /**
     *  查询账单下的待办项
     */
    @GET("/childrenJson/get-user-period-end-bill-num-by-status")
    suspend fun getBillNum(): Result<Int>

    /**
     * 根据省市区判断是否受地区限制
     */
    @GET("/home/v2/is-telecom-region")
    suspend fun getIsLocationConfine(
        @Query("province") province: String?,
        @Query("city") city: String?,
        @Query("area") area: String?
    ): Result<String>

    /**
     * 根据类型获取广告位
     */
    @GET("/ad/ad-position/list-advert-detail/v2/")
    suspend fun getAdListV2(@Query("adPositionCode") adPositionCode: String?): Result<List<Advertisement>>

    /**
     *  根据文章id获取对应的商品
     */
    @GET("/article/vp/product/list-lower-hanging-by-article-id")
    suspend fun getArticle(@Query("articleId") province: String?): Result<ArticleGoodsBean>

    /**
     * 文件检查更新
     */
    @GET("/tg-front-source/list")
    suspend fun checkH5Resource(@Query("name") name: String): HttpResult<List<ResourceListBean>>

    /**
     * 关联孩子提醒
     */
    @GET("/childrenJson/association-reminder-children")
    suspend fun getAssociationReminderChildren(
        @Query("schoolId") schoolId: String?,
        @Query("childId") childId: String?
    ): Result<AssociationBean>

    /**
     * 查询学部升级弹窗
     */
    @GET("/academic-upgrade/confirn-popup")
    suspend fun academicUpgrade(
        @Query("schoolId") schoolId: String?,
        @Query("childId") childId: String?
    ): Result<AcademicUpgradeBean>

    /**
     * 确认学部升级
     */
    @POST("/academic-upgrade/confirn-annIntern")
    suspend fun confirmAnnIntern(@Body body: RequestBody?): Result<*>

    /**
     * 登录发送验证码
     */
    @GET("/smsCodeJson/trySendCode")
    suspend fun getTrySendCode(@Query("mobile") mobile: String?): Result<*>

    /**
     * 登录发送语音验证码
     */
    @GET("/smsCodeJson/sendCode/voice")
    suspend fun sendVoiceCode(@Query("mobile") mobile: String?): Result<*>

    /**
     * 滑动验证码
     */
    @GET("/smsCodeJson/sendCode/captcha")
    suspend fun captcha(
        @Query("mobile") mobile: String?,
        @Query("ticket") ticket: String?,
        @Query("randstr") randstr: String?,
        @Query("sceneId") sceneId: String?,
        @Query("businessId") businessId: String?
    ): Result<*>

    /**
     * 登录语音验证码
     */
    @GET("/smsCodeJson/sendCode/voice")
    suspend fun sendVoiceCode(
        @Query("mobile") mobile: String?,
        @Query("ticket") ticket: String?
    ): Result<*>

    /**
     * 邀请码
     */
    @POST("/user/invitation/{invitationCode}/")
    suspend fun inviteCode(@Path("invitationCode") invitationCode: String?): Result<*>

    /**
     * 收货地址列表
     */
    @GET("/vip/mall/address/list")
    suspend fun getAddressList(): Result<Pager<AddressBean>>

    /**
     * hom页商品列表
     */
    @GET("/jsz/course/quality/product/page")
    suspend fun getHomecourseList():Result<List<HomecourseList>>

    /**
     * hom页页Tabl标识
     */
    @GET("jsz/course/quality/product/timetable/get-timetable-to-quality-id")
    suspend fun getTimetableToQualityId(@Query("qualityTimetableId") courseQualityProductTimetableId:String?,@Query("courseTimetableId") courseTimetableId:String?):Result<Int>

    /**
     * 检查答案开启新列表数据点击意图
     */
    @POST("/at/activity/click-task")
    suspend fun answerBuryingPoint(@Body body: RequestBody?): Result<Any>

    /**
     * 修改商品地址
     */
    @POST("/vip/mall/address/update-delivery-Info")
    suspend fun modifyAddress(@Body body: RequestBody?):Result<String>

    /**
     * 商品详情
     */
    @GET("/vip/mall/product/info/v2/{productId}")
    suspend fun getNewsDetailsNormal(
        @Path("productId") productId: String?,
        @Query("lon") lon: String?,
        @Query("lat") lat: String?
    ): Result<NewsDetailsBean>

    /**
     * 缓存用户信息
     */
    @POST("/user/cacheUserInfo")
    suspend fun cacheUserInfo(@Body body: RequestBody?): Result<String>

    /**
     * 删除识别记录
     */
    @POST("/correct-math-homework-record/delete")
    suspend fun deleteHomeWork(@Body body: RequestBody?): Result<String>

    /**
     * 提交作业识别
     */
    @POST("/correct-math-homework-record/identification")
    suspend fun getHomeworkRecord(@Body body: RequestBody?): Result<String>

    /**
     * 发现历史推荐
     */
    @GET("/discover-home-page/listByUserRecommend")
    suspend fun listByUserRecommend(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Result<ArticlePageBean>

    /**
     * 识别历史
     */
    @GET("/correct-math-homework-record/page")
    suspend fun getHomeworkRecordPage(
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: String?
    ): Result<IdentifyHistoryBean>

    /**
     * 识别详情
     */
    @GET("/correct-math-homework-record/detail")
    suspend fun getIdentificationDetail(@Query("id") id: String?): Result<HomeWorkRecordBean>

    /**
     * 识别结果
     */
    @GET("/correct-math-homework-record/getIdentificationResult")
    suspend fun getIdentificationResult(@Query("resultId") mobile: String?): Result<HomeWorkRecordBean>

    /**
     * 识别状态
     */
    @GET("/correct-math-homework-record/getIdentificationStatus")
    suspend fun getIdentificationStatus(@Query("resultId") mobile: String?): Result<HomeWorkRecordBean>


    /**
     * 获取直接购买页面优惠券列表
     */
    @GET("/vp-order-coupon/get-product-coupon-List")
    suspend fun getProductCouponList(
        @Query("productId") productId: String?,
        @Query(
            "productCount"
        ) productCount: String?, @Query("specsItemComposeDetailId") specsItemComposeDetailId: String?
    ): Result<CouponsPageBean>
    /**
     * This is an overload of the call above with the same path but without
     * specsItemComposeDetailId. Retrofit drops null query values, so calling the three-argument
     * form with null sends the same request as this one. For example, productId "7" and
     * productCount "2" give productId=7&productCount=2 either way.
     */
    @GET("/vp-order-coupon/get-product-coupon-List")
    suspend fun getProductCouponList(
        @Query("productId") productId: String?,
        @Query(
            "productCount"
        ) productCount: String?
    ): Result<CouponsPageBean>


    /**
     * 优惠券列表
     */
    @GET("/vp-order-coupon/get-user-coupon-page")
    suspend fun getCouponList(  @Query("status") status: String?): Result<CouponsPageBean>

    /**
     * 优惠券详情
     */
    @GET("/vp-order-coupon/get-coupon-detail")
    suspend fun getCouponDetail(  @Query("userCouponId") userCouponId: String?): Result<Coupons>

    /**
     * 即将过期优惠券
     */
    @GET("/vp-order-coupon/get-user-coupon-almost-expired-list")
    suspend fun getAlmostExpiredCouponList(  @Query("status") status: String?): Result<CouponsPageBean>



    /**
     * 优惠活动
     */
    @GET("/vip/mall/coupon-activity/getActivityCouponInfo")
    suspend fun getActivityCouponInfo(  @Query("sceneId") sceneId: String?,@Query("couponId") couponId: String?): Result<CouponsDialogInfo>

    /**
     * 优惠券弹窗信息
     */
    @GET("/vip/mall/coupon-activity/get-pre-pop")
    suspend fun getCouponsDialogInfo(  @Query("sceneId") sceneId: String?): Result<CouponsDialogInfo>




    /**
     * 获取商品id集合
     */
    @GET("/vp-product/product/getProductList")
   suspend fun getProductList(  @Query("page") page: Int?,@Query("pageSize") pageSize: Int?): Result<ArticleGoodsBean>


    /**
     * 优惠卷对应商品id集合
     */
    @GET("/vp-product/product/getCouponProductList")
    suspend fun getCouponsProductList(  @Query("page") page: Int?,@Query("pageSize") pageSize: Int?,@Query("couponId") couponId: String?): Result<ArticleGoodsBean>


    /**
     *获取商品评论列表
     */
    @GET("/vp-product-comment/page")
   suspend fun getGoodsAppraise(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): Result<AppraiseDetailsBean>


    /**
     *事件分析来源打点
     */
    @POST("/user-event-analysis-source/save")
   suspend fun getAnalysisSource( @Body body: RequestBody?): Result<*>


    /**
     * 圈子列表
     */
    @POST("/plaza/circle-list")
    suspend fun circleList(): Result<List<CircleBean>>


    /**
     * 用户行为
     */
    @POST("/jc/event/")
    suspend fun buryingPoint(@Body body: RequestBody?): Result<String>

    /**
     *设备服务端打点
     */
    @POST("/user-behavior/save")
    suspend fun postBuryingPoint(
        @Body body: RequestBody?
    ): Result<*>

    /**
     *设备服务端打点
     */
    @POST("/user-behavior/save-batch")
    suspend fun postBuryingPointBatch(
        @Body body: RequestBody?
    ): Result<*>
    /**
     *设备服务端打点
     */
    @POST("/user-event-analysis-source/save-batch")
    suspend fun postBuryingPointAnalysisBatch(
        @Body body: RequestBody?
    ): Result<*>

    /**
     * 素材事件记录
     */
    @POST("/tb-material-event/save")
    suspend fun tbMaterialEvent(@Body body: RequestBody?): Result<Any>


    /**
     * This records a download-centre entry from a caller-built body, and its Result<*> payload has
     * no declared type. A null body throws before the request is sent.
     */
    @POST("/user-download-centre/historical-record/add-new-record")
    suspend fun addDownloadRecordPoint(@Body body: RequestBody?): Result<*>


    /**
     * This sends no parameters, so the request is only the path plus whatever headers the client
     * adds. The payload type is left open, so only the Result wrapper's own fields carry meaning
     * that callers can rely on.
     */
    @GET("/plaza/already-confirm")
    suspend fun alreadyConfirm(): Result<*>

    /**
     * 微信绑定状态
     */
    @GET("/user/get-user-wechat-binding-status")
    suspend fun wechatBindStatus(@Query("userId") userId: String?): Result<WechatBindStatusInfo>
    /**
     * 微信绑定
     */
    @POST("/user/quick-login/wechat-binding")
    suspend fun wechatBindingByUserId(@Body body: RequestBody?): Result<WechatBindStatusInfo>
    /**
     * VIP配置
     */
    @GET("/vipcard/vipcard/load-vip-vard-setting")
    suspend fun vipSetting( ): Result<Map<*,*>>

}
