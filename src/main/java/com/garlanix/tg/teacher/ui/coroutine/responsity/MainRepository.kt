/*
 * Gives coroutine callers one suspend method per backend call, and each public method ends up
 * running a single request function inside getResultX and returning what getResultX yields for it.
 * Most requests are top-level functions imported under a Request-suffixed alias. Six private
 * helpers at the top instead ask ApiFactory for an interface-based service and call it directly.
 * The class has no fields, so calls share no state and need no set order. Many methods near the
 * end are further names for an existing request, either calling the same alias or delegating to
 * another member.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.api.login.UserInfo
import com.garlanix.tg.parent.api.login.WechatBindStatusInfo
import com.garlanix.tg.parent.network.api.ApiFactory
import com.garlanix.tg.parent.ui.coroutine.responsity.IRepository
import com.pelratro.soft.httplibrary.bean.IHttpResult
import okhttp3.RequestBody
import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.newstore.bean.HomeKeListBean
import com.garlanix.tg.teacher.ui.coroutine.entity.getResultX
import com.garlanix.tg.teacher.ui.coroutine.responsity.findList as findListRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getAdListV2 as getAdListV2Request
import com.garlanix.tg.teacher.ui.coroutine.responsity.getAlmostExpiredCouponList as getAlmostExpiredCouponListRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getBlockedAccount as getBlockedAccountRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getBillNum as getBillNumRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getArticleList as getArticleListRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getMemberInfo as getMemberInfoRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getPostNickname as getPostNicknameRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.renewalToken as renewalTokenRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getMarkSetting as getMarkSettingRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.postsPageMine as postsPageMineRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.postsPageMy as postsPageMyRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getAssociationReminderChildren as getAssociationReminderChildrenRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.squareSetting as squareSettingRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getHomeworkRecordPage as getHomeworkRecordPageRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getAnswerTask as getAnswerTaskRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.brushTime as brushTimeRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getIdentificationStatus as getIdentificationStatusRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getIdentificationResult as getIdentificationResultRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getIdentificationDetail as getIdentificationDetailRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.bindWithoutCode as bindWithoutCodeRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getPaymentAdList as getPaymentAdListRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.postsPage as postsPageRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getListFollowerContent as getListFollowerContentRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getHomecourseList as getHomecourseListRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.cacheUserInfo as cacheUserInfoRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.postBuryingPoint as postBuryingPointRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.postBuryingPointBatch as postBuryingPointBatchRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.postBuryingPointAnalysisBatch as postBuryingPointAnalysisBatchRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getMyHistoryBrowse as getMyHistoryBrowseRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.deleteAllHistoryBrowse as deleteAllHistoryBrowseRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.clearInvalidFavorites as clearInvalidFavoritesRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.deleteHistoryBrowseByIds as deleteHistoryBrowseByIdsRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.queryLastMessage as queryLastMessageRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.alreadyConfirm as alreadyConfirmRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.sendVoiceCode as sendVoiceCodeRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.loginBySmsCode as loginBySmsCodeRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getTrySendCode as getTrySendCodeRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.loginByPhone as loginByPhoneRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.bindPhone as bindPhoneRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.changeWechatBinding as changeWechatBindingRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.loginToQQ as loginToQQRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.bindWeChat as bindWeChatRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.checkAppVersion as checkAppVersionRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.modifyAddress as modifyAddressRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.postUserInfo as postUserInfoRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.reportPost as reportPostRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.deleteAppraise as deleteAppraiseRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getAnalysisSource as getAnalysisSourceRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getUploadToken as getUploadTokenRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.searchContentHotWord as searchContentHotWordRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.plazaBlockPost as plazaBlockPostRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getHistoryHotWord as getHistoryHotWordRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getAddressList as getAddressListRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.completeIntegralTask as completeIntegralTaskRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getIntegralTaskInfo as getIntegralTaskInfoRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getIntegralTaskInfoNew as getIntegralTaskInfoNewRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getAdvertisement as getAdvertisementRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.addLikeModel as addLikeModelRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.addDownloadRecordPoint as addDownloadRecordPointRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getHomePageAdvert as getHomePageAdvertRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getTimetableToQualityId as getTimetableToQualityIdRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.refreshToken as refreshTokenRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getMyStatistics as getMyStatisticsRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getCouponList as getCouponListRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getCouponDetail as getCouponDetailRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.deviceManagement as deviceManagementRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getChildrenList as getChildrenListRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.circleList as circleListRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.captcha as captchaRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.answerBuryingPoint as answerBuryingPointRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getPayParams as getPayParamsRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.buryingPoint as buryingPointRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getIsLocationConfine as getIsLocationConfineRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getPopupAd as getPopupAdRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.finishAnswerTask as finishAnswerTaskRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getHomeworkRecord as getHomeworkRecordRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.deleteHomeWork as deleteHomeWorkRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.confirmAnnIntern as confirmAnnInternRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.academicUpgrade as academicUpgradeRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.checkH5Resource as checkH5ResourceRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getBannedAccount as getBannedAccountRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getCouponsProductList as couponsProductListRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getProductCouponList as productCouponListRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getProductList as productListRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.sendVoiceCode as voiceCodeRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getCouponsDialogInfo as couponsDialogInfoRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getActivityCouponInfo as activityCouponInfoRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getGoodsDetails as goodsDetailsRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getGoodsAppraise as goodsAppraiseRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.completeIntegralTaskNew as completeIntegralTasketRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getHomeKeList as homeKeListRequest
import com.garlanix.tg.teacher.ui.coroutine.responsity.getSystemConfi as systemConfiRequest
import com.garlanix.tg.parent.ui.home.bean.isBlock as isBlockRequest
import com.garlanix.tg.parent.ui.home.bean.homepageFollow as homepageFollowRequest
import com.garlanix.tg.parent.ui.home.bean.listByUserRecommend as listByUserRecommendRequest
import com.garlanix.tg.parent.ui.home.bean.likeOrCollection as likeOrCollectionRequest
import com.garlanix.tg.parent.ui.home.bean.linkAndSelect as linkAndSelectRequest
import com.garlanix.tg.parent.ui.home.bean.getUserInfo as getUserInfoRequest
import com.garlanix.tg.parent.ui.home.bean.homeKe as homeKeRequest
import com.garlanix.tg.parent.ui.home.bean.getUserGuidePopupShow as getUserGuidePopupShowRequest
import com.garlanix.tg.parent.ui.home.bean.inviteCode as inviteCodeRequest
import com.garlanix.tg.parent.ui.home.bean.isConfirmUserInfo as isConfirmUserInfoRequest
import com.garlanix.tg.parent.ui.home.bean.listByHotWordAssociate as searchWordAssociateRequest

/**
 * Has no constructor parameters or fields, so an instance only groups these calls and separate
 * instances behave alike. The Request aliases on the imports matter here: inside a class body a
 * member wins over a top-level function with the same name and parameters. If findList called
 * findList(map) instead of findListRequest(map), it would call itself again and never return.
 */
class MainRepository {
    /**
     * Builds its service from IDiscoverRepository rather than IRepository, unlike the other
     * private helpers. ApiFactory is asked for the service each time this runs, and the raw
     * IHttpResult is returned for a public wrapper to unwrap.
     */
    private suspend fun stopUserGradientTaskRequest(
        taskId: String,
        time: String
    ): IHttpResult<Any> = ApiFactory.createService(IDiscoverRepository::class.java)
        .stopUserGradientTask(taskId, time)

    /**
     * The payload is an untyped Map, and both vipSetting and getVipSetting unwrap it through
     * getResultX.
     */
    private suspend fun vipSettingRequest(): IHttpResult<Map<*, *>> =
        ApiFactory.createService(IRepository::class.java).vipSetting()

    /**
     * The id goes to the service unchanged, null included; wechatBindStatus is the only caller.
     */
    private suspend fun wechatBindStatusRequest(userId: String?): IHttpResult<WechatBindStatusInfo> =
        ApiFactory.createService(IRepository::class.java).wechatBindStatus(userId)

    /**
     * The body is passed through unchanged, null included; tbMaterialEvent is the only caller.
     */
    private suspend fun tbMaterialEventRequest(requestBody: RequestBody?): IHttpResult<Any> =
        ApiFactory.createService(IRepository::class.java).tbMaterialEvent(requestBody)

    /**
     * Calls the service's saveMyInfo and types the payload as UserInfo, so updateUserInfo reaches
     * that endpoint under a different name.
     */
    private suspend fun updateUserInfoRequest(body: RequestBody?): IHttpResult<UserInfo> =
        ApiFactory.createService(IRepository::class.java).saveMyInfo(body)

    /**
     * Uses the same WechatBindStatusInfo payload type as wechatBindStatusRequest, but sends a
     * request body instead of an id.
     */
    private suspend fun wechatBindingByUserIdRequest(body: RequestBody?): IHttpResult<WechatBindStatusInfo> =
        ApiFactory.createService(IRepository::class.java).wechatBindingByUserId(body)


    /**
     * The map is forwarded as-is to findListRequest.
     */
    suspend fun findList(map: Map<String, Any>) = getResultX { findListRequest(map) }

    /**
     * The position may be null and is forwarded as-is to the request.
     */
    suspend fun getAdListV2(position: String?) = getResultX { getAdListV2Request(position) }

    suspend fun getAlmostExpiredCouponList(type: String) =
        getResultX { getAlmostExpiredCouponListRequest(type) }

    suspend fun getBlockedAccount() =
        getResultX { getBlockedAccountRequest() }

    /**
     * This is the only member here with a declared return type, so what getResultX yields for
     * isBlockRequest must fit ComponentResponseBean<*>?. checkUserState sends the same request but
     * leaves its type inferred.
     */
    suspend fun isBlock(): ComponentResponseBean<*>? {
        return getResultX {
            isBlockRequest()
        }
    }

    /**
     * The body may be null and reaches the imported request unchanged.
     */
    suspend fun homepageFollow(body: RequestBody?) = getResultX {
        homepageFollowRequest(body)
    }

    suspend fun getBillNum() =
        getResultX { getBillNumRequest() }

    suspend fun getArticleList(wxUrl: String?) =
        getResultX { getArticleListRequest(wxUrl) }

    suspend fun getMemberInfo() = getResultX { getMemberInfoRequest() }

    suspend fun getPostNickname() =
        getResultX { getPostNicknameRequest() }

    /**
     * Uses getResultX's default first argument; compare refreshToken further down, which is the
     * only call that passes false.
     */
    suspend fun renewalToken(body: RequestBody?) =
        getResultX { renewalTokenRequest(body) }

    /**
     * Map values may be null here, while listByUserRecommend and postsPageMy take maps whose
     * values must be non-null.
     */
    suspend fun getMarkSetting(map: Map<String, Any?>)  =
        getResultX { getMarkSettingRequest(map) }

    suspend fun listByUserRecommend(map: Map<String, Any>)  =
        getResultX { listByUserRecommendRequest(map) }

    /**
     * Also reached through postsPage(map) near the end, which hands its map straight to this
     * method.
     */
    suspend fun postsPageMine(map: Map<String, Any?>) =  getResultX {postsPageMineRequest(map)}

    suspend fun postsPageMy(map: Map<String, Any>) =  getResultX {postsPageMyRequest(map)}

    suspend fun getAssociationReminderChildren(childId: String?, status: String?) = getResultX { getAssociationReminderChildrenRequest(childId,status)}

    suspend fun squareSetting() = getResultX { squareSettingRequest() }

    /**
     * Both values may be null. The two-argument getIdentificationResult overload at the end of the
     * class also lands here.
     */
    suspend fun getHomeworkRecordPage( type: Int?, keyword: String?) =
        getResultX {
            getHomeworkRecordPageRequest(type, keyword)
        }

    suspend fun getAnswerTask(id: String) = getResultX {
        getAnswerTaskRequest(id)
    }

    /**
     * Routes to the private helper above instead of an imported function, so this request goes
     * through the IDiscoverRepository service.
     */
    suspend fun stopUserGradientTask( taskId: String, userId: String) = getResultX {
        stopUserGradientTaskRequest( taskId, userId)
    }

    suspend fun brushTime() = getResultX { brushTimeRequest() }

    /**
     * The id may be null; the trailing comma in the parameter list has no effect.
     */
    suspend fun getIdentificationStatus(id: String?, ) = getResultX {
        getIdentificationStatusRequest(id)
    }

    suspend fun getIdentificationResult( id: String?) =
        getResultX { getIdentificationResultRequest(id) }

    suspend fun getIdentificationDetail( id: String?) = getResultX { getIdentificationDetailRequest(id) }

    suspend fun bindWithoutCode(
        body: RequestBody?,
    )  = getResultX { bindWithoutCodeRequest(body) }

    suspend fun getPaymentAdList()= getResultX { getPaymentAdListRequest() }

    /**
     * Overloaded by postsPage(map) near the end. Kotlin picks this one for a RequestBody? argument
     * and the other one for a Map.
     */
    suspend fun postsPage(body: RequestBody?)  = getResultX { postsPageRequest(body) }

    suspend fun getListFollowerContent(body: RequestBody?)  = getResultX { getListFollowerContentRequest(body) }

    suspend fun getHomecourseList() = getResultX { getHomecourseListRequest() }

    suspend fun cacheUserInfo(body: RequestBody?) = getResultX {
        cacheUserInfoRequest(body)
    }

    suspend fun postBuryingPoint(map: RequestBody?) = getResultX {
        postBuryingPointRequest(map)
    }

    suspend fun postBuryingPointBatch(body: RequestBody?) = getResultX {
        postBuryingPointBatchRequest(body)
    }

    suspend fun postBuryingPointAnalysisBatch(body: RequestBody?) = getResultX {
        postBuryingPointAnalysisBatchRequest(body)
    }

    /**
     * The map needs non-null values and is forwarded unchanged.
     */
    suspend fun getMyHistoryBrowse(map: Map<String, Any>) = getResultX {
        getMyHistoryBrowseRequest(map)
    }
    suspend fun deleteAllHistoryBrowse() = getResultX {
        deleteAllHistoryBrowseRequest()
    }

    suspend fun clearInvalidFavorites()  = getResultX {
        clearInvalidFavoritesRequest()
    }

    /**
     * The id list travels inside the request body, which may be null.
     */
    suspend fun deleteHistoryBrowseByIds(body: RequestBody?)  = getResultX {
        deleteHistoryBrowseByIdsRequest(body)
    }

    suspend fun queryLastMessage()  = getResultX {
        queryLastMessageRequest()
    }

    suspend fun alreadyConfirm()   = getResultX {
        alreadyConfirmRequest()
    }
    /**
     * Both this and alreadyConfirm take no arguments; this one calls the request imported from the
     * home bean package.
     */
    suspend fun isConfirmUserInfo()   = getResultX {
        isConfirmUserInfoRequest()
    }


     /**
      * The page number and size are required Ints and keep their order, followed by the coupon id.
      */
     suspend fun getCouponsProductList(pageNum: Int, pageSize: Int, couponId: String)   = getResultX {
         couponsProductListRequest(pageNum, pageSize, couponId)
    }
    /**
     * Values are passed as nullable Strings here, unlike the Int page values of the neighbouring
     * product list calls; the builder takes the detail id first.
     */
    suspend fun getProductCouponList(productId: String?, productCount: String?, specsItemComposeDetailId: String?) = getResultX {
        productCouponListRequest(specsItemComposeDetailId, productId, productCount)
    }
    /**
     * getAllCouponsGoodsList near the end sends the same request with the same two Ints.
     */
    suspend fun getProductList(pageNum: Int, pageSize: Int)  = getResultX {
        productListRequest(pageNum, pageSize)
    }

    /**
     * This is the two-argument overload, and sendVoiceCodeWithTicket near the end reaches the same
     * request with its ticket in the second slot.
     */
    suspend fun sendVoiceCode(phone: String?,type: String?) = getResultX { sendVoiceCodeRequest(phone,type) }

    /**
     * voiceCodeRequest is a second alias for the imported sendVoiceCode name. Called with one
     * argument, Kotlin resolves it to the one-parameter overload instead of the two-parameter one
     * used above.
     */
    suspend fun sendVoiceCode(phone: String?) = getResultX { voiceCodeRequest(phone) }

    /**
     * type must be an Int and isRemember a Boolean, neither nullable; loginByCode near the end
     * reaches the same request.
     */
    suspend fun loginBySmsCode(phone: String?, code: String?, type: Int, isRemember: Boolean) =
        getResultX { loginBySmsCodeRequest(phone, code, type, isRemember) }

    suspend fun getTrySendCode(phone: String?) = getResultX { getTrySendCodeRequest(phone) }

    suspend fun loginByPhone(phone: String?) = getResultX {
        loginByPhoneRequest(phone)
    }

    /**
     * bindWechatPhone and verifyLoginToken near the end send their bodies to this same request.
     */
    suspend fun bindPhone(body: RequestBody?) = getResultX {
        bindPhoneRequest(body)
    }

    /**
     * Goes through the private wechatBindStatusRequest helper, which calls
     * IRepository.wechatBindStatus.
     */
    suspend fun wechatBindStatus(unionId: String?) = getResultX { wechatBindStatusRequest(unionId) }

    suspend fun wechatBindingByUserId(map: RequestBody?) =
        getResultX { wechatBindingByUserIdRequest(map) }

    /**
     * changeBindWeChat near the end forwards its body to the same request.
     */
    suspend fun changeWechatBinding(map: RequestBody?) = getResultX {
        changeWechatBindingRequest(map)
    }

    suspend fun loginToQQ(token: String?) = getResultX {
        loginToQQRequest(token)
    }

    suspend fun bindWeChat(code: String?) = getResultX {
        bindWeChatRequest(code)
    }

    /**
     * Unwraps the IHttpResult<UserInfo> from the private helper, which calls saveMyInfo on the
     * service.
     */
    suspend fun updateUserInfo(body: RequestBody?) = getResultX {
        updateUserInfoRequest(body)
    }

    suspend fun getCouponsDialogInfo(id: String?) = getResultX {
        couponsDialogInfoRequest(id)
    }

    suspend fun getActivityCouponInfo(activityId: String?, couponId: String?) = getResultX {
        activityCouponInfoRequest(activityId, couponId)
    }

    /**
     * The version name may be null, and ignoreMd5 is a plain Int passed unchanged.
     */
    suspend fun checkAppVersion(versionName: String?, ignoreMd5: Int) = getResultX {
        checkAppVersionRequest(versionName, ignoreMd5)
    }


    suspend fun modifyAddress(body: RequestBody?) = getResultX {
        modifyAddressRequest(body)
    }

    suspend fun postUserInfo(map: Map<String, Any?>) = getResultX {
        postUserInfoRequest(map)
    }

    /**
     * getGoodsList and getGoodsDates near the end also reach this request with three nullable
     * strings.
     */
    suspend fun getGoodsDetails(skuId: String?, activityId: String?, activityType: String?) =
        getResultX {
            goodsDetailsRequest(skuId, activityId, activityType)
        }

    /**
     * The map values must be non-null here, while getAppraiseDatas sends the same request with a
     * map whose values may be null.
     */
    suspend fun getGoodsAppraise(map: Map<String, Any>) = getResultX {
        goodsAppraiseRequest(map)
    }

    suspend fun reportPost(body: RequestBody?) = getResultX {
        reportPostRequest(body)
    }

    suspend fun likeOrCollection(body: RequestBody?) = getResultX {
        likeOrCollectionRequest(body)
    }

    suspend fun deleteAppraise(body: RequestBody?) = getResultX {
        deleteAppraiseRequest(body)
    }

    /**
     * buryingPointUserAnalysis near the end sends its body to the same request.
     */
    suspend fun getAnalysisSource(body: RequestBody?) = getResultX {
        getAnalysisSourceRequest(body)
    }

    suspend fun getUploadToken() = getResultX {
        getUploadTokenRequest()
    }

    /**
     * getArticlePage, and through it fetchArticlePage, reuse this request.
     */
    suspend fun searchContentHotWord(body: RequestBody?) = getResultX {
        searchContentHotWordRequest(body)
    }

    /**
     * The keyword must be non-null. The alias searchWordAssociateRequest is the imported
     * listByHotWordAssociate from the home bean package.
     */
    suspend fun listByHotWordAssociate(keyword: String) = getResultX {
        searchWordAssociateRequest(keyword)
    }

    suspend fun plazaBlockPost(body: RequestBody?) = getResultX {
        plazaBlockPostRequest(body)
    }

    suspend fun getHistoryHotWord() = getResultX {
        getHistoryHotWordRequest()
    }

    /**
     * getLinkAndSelect near the end reuses this request with its own id.
     */
    suspend fun linkAndSelect(orderDetailId: String?) = getResultX {
        linkAndSelectRequest(orderDetailId)
    }

    suspend fun getAddressList() = getResultX {
        getAddressListRequest()
    }

    suspend fun completeIntegralTask(typeId: String?) = getResultX {
        completeIntegralTaskRequest(typeId)
    }

    /**
     * The alias completeIntegralTasketRequest is the imported completeIntegralTaskNew, not
     * completeIntegralTask.
     */
    suspend fun completeIntegralTaskNew(typeId: String?) = getResultX {
        completeIntegralTasketRequest(typeId)
    }


    suspend fun getIntegralTaskInfo(typeId: String?) = getResultX {
        getIntegralTaskInfoRequest(typeId)
    }

    suspend fun getIntegralTaskInfoNew(typeId: String?) = getResultX {
        getIntegralTaskInfoNewRequest(typeId)
    }

    /**
     * refreshUserInfo, and through it syncUserInfo, reach the same request.
     */
    suspend fun getUserInfo()  = getResultX {
        getUserInfoRequest()
    }
    suspend fun getAdvertisement() = getResultX {
        getAdvertisementRequest()
    }

    /**
     * Requires a HashMap rather than any Map; getHeader near the end reuses this request.
     */
    suspend fun homeKe(map: HashMap<String, Any>) = getResultX {
        homeKeRequest(map)
    }

    suspend fun getHomeKeList(map: HashMap<String, Any>) = getResultX {
        homeKeListRequest(map)
    }

    /**
     * Sends both values unchanged, and either may be null.
     */
    suspend fun addLikeModel(id: Long?, likeModel: HomeKeListBean?) = getResultX {
        addLikeModelRequest(id, likeModel)
    }
    suspend fun addDownloadRecordPoint(body: RequestBody?) = getResultX {
        addDownloadRecordPointRequest(body)
    }

    suspend fun getHomePageAdvert() = getResultX {
        getHomePageAdvertRequest()
    }

    suspend fun getTimetableToQualityId(courseId: String?, gradeId: String?) = getResultX {
        getTimetableToQualityIdRequest(courseId, gradeId)
    }

    /**
     * Every other call here uses getResultX's default first argument. Only this one passes false.
     */
    suspend fun refreshToken(isParent: Boolean?) = getResultX(false) {
        refreshTokenRequest(isParent)
    }

    /**
     * The type value may be null and is forwarded unchanged.
     */
    suspend fun getMyStatistics(taType: String?) = getResultX {
        getMyStatisticsRequest(taType)
    }

    suspend fun getUserGuidePopupShow(type: Int?, logId: String?) = getResultX {
        getUserGuidePopupShowRequest(type, logId)
    }

    suspend fun getCouponList(type: String) = getResultX {
        getCouponListRequest(type)
    }

    suspend fun getCouponDetail(couponId: String) = getResultX {
        getCouponDetailRequest(couponId)
    }

    suspend fun deviceManagement(body: RequestBody?) = getResultX {
        deviceManagementRequest(body)
    }

    /**
     * getVipSetting near the end is a second name for the same private helper.
     */
    suspend fun vipSetting() = getResultX {
        vipSettingRequest()
    }

    suspend fun getChildrenList() = getResultX {
        getChildrenListRequest()
    }

    /**
     * getSquareList near the end reuses this request.
     */
    suspend fun circleList() = getResultX {
        circleListRequest()
    }

    /**
     * All five values are nullable and are forwarded in the order declared.
     */
    suspend fun captcha(wxOpenId: String?,
                        appSource: String?,
                        productFrom: String?,
                        scene: String?,
                        mobile: String?) = getResultX {
        captchaRequest(wxOpenId,appSource,productFrom,scene,mobile)
    }

    suspend fun answerBuryingPoint(body: RequestBody?) =
        getResultX { answerBuryingPointRequest(body) }

    suspend fun getPayParams(map: RequestBody?) =
        getResultX { getPayParamsRequest(map) }

    /**
     * getSystemConfig near the end reuses this request.
     */
    suspend fun getSystemConfi() =
        getResultX { systemConfiRequest() }



    suspend fun buryingPoint(map: RequestBody?) = getResultX { buryingPointRequest(map)}

    /**
     * All three values may be null and keep their declared order.
     */
    suspend fun getIsLocationConfine(userToken: String?, productCode: String?, appSource: String?) =
        getResultX { getIsLocationConfineRequest(userToken, productCode, appSource)}

    suspend fun getPopupAd(map: Map<String, Any?>) =
        getResultX { getPopupAdRequest(map)}

    /**
     * This is the only body parameter in the class that is non-null, so callers must build a
     * RequestBody before calling.
     */
    suspend fun finishAnswerTask(body: RequestBody) =
        getResultX { finishAnswerTaskRequest(body)}

    suspend fun getHomeworkRecord(body: RequestBody?) =
        getResultX { getHomeworkRecordRequest(body)}

    suspend fun deleteHomeWork(body: RequestBody?) =
        getResultX { deleteHomeWorkRequest(body)}

    suspend fun confirmAnnIntern(body: RequestBody?) =
        getResultX { confirmAnnInternRequest(body)}

    /**
     * Both ids may be null and are passed in the order declared.
     */
    suspend fun academicUpgrade(sceneId: String?, gradeId: String?) =
        getResultX { academicUpgradeRequest(sceneId,gradeId)}

    /**
     * The type must be non-null.
     */
    suspend fun checkH5Resource(type: String) =
        getResultX { checkH5ResourceRequest(type)}

    /**
     * Goes through the private tbMaterialEventRequest helper rather than an imported function.
     */
    suspend fun tbMaterialEvent(map: RequestBody?) =
        getResultX { tbMaterialEventRequest(map)}


    /**
     * Accepts a map with nullable values and forwards it unchanged.
     */
    suspend fun getBannedAccount(map: Map<String, Any?>) =
        getResultX { getBannedAccountRequest(map)}

    /**
     * The id may be null and is passed straight to the imported request.
     */
    suspend fun inviteCode(id:String?)=getResultX {
        inviteCodeRequest(id)
    }

    /**
     * From here to the end, each method gives an existing request another name. This one sends its
     * body to the same request as bindPhone.
     */
    suspend fun bindWechatPhone(body: RequestBody?) = getResultX { bindPhoneRequest(body) }

    /**
     * Also sends the body unchanged to the bindPhone request.
     */
    suspend fun verifyLoginToken(body: RequestBody?) = getResultX { bindPhoneRequest(body) }

    suspend fun changeBindWeChat(body: RequestBody?) = getResultX { changeWechatBindingRequest(body) }

    /**
     * Shares loginBySmsCode's request and passes its four values in the order listed.
     */
    suspend fun loginByCode(veirfyCode: String?, mobile: String?, regFrom: Int, keepLogin: Boolean) =
        getResultX { loginBySmsCodeRequest(veirfyCode, mobile, regFrom, keepLogin) }

    /**
     * Calls the two-argument sendVoiceCode request, with the ticket going where that overload
     * takes its second value.
     */
    suspend fun sendVoiceCodeWithTicket(mobile: String?, ticket: String?) =
        getResultX { sendVoiceCodeRequest(mobile, ticket) }

    /**
     * 发帖、评论前检查用户状态（禁言时返回 code 40001）
     */
    suspend fun checkUserState() = getResultX { isBlockRequest() }

    /**
     * This method and the next two all delegate to checkUserState, so each sends the same
     * isBlockRequest call as isBlock.
     */
    suspend fun checkUserStatus() = checkUserState()

    suspend fun checkUserInfo() = checkUserState()

    suspend fun getUserInfoStatus() = checkUserState()

    /**
     * 修改资料后重新取用户信息
     */
    suspend fun refreshUserInfo() = getResultX { getUserInfoRequest() }

    /**
     * Delegates to refreshUserInfo, which makes the same request as getUserInfo.
     */
    suspend fun syncUserInfo() = refreshUserInfo()

    /**
     * Sends the body to the same request as getAnalysisSource.
     */
    suspend fun buryingPointUserAnalysis(body: RequestBody?) = getResultX { getAnalysisSourceRequest(body) }

    /**
     * Sends the body to the same request as addDownloadRecordPoint.
     */
    suspend fun downloadFileBuryingPoint(body: RequestBody?) = getResultX { addDownloadRecordPointRequest(body) }

    /**
     * Sends the body to the same request as answerBuryingPoint.
     */
    suspend fun postAnswerBuryingPoint(body: RequestBody?) = getResultX { answerBuryingPointRequest(body) }

    /**
     * Sends the body to the same request as searchContentHotWord.
     */
    suspend fun getArticlePage(body: RequestBody?) = getResultX { searchContentHotWordRequest(body) }

    /**
     * Delegates to getArticlePage, adding one more step on the way to the same request.
     */
    suspend fun fetchArticlePage(body: RequestBody?) = getArticlePage(body)

    /**
     * Uses the same request and the same map type as findList.
     */
    suspend fun getFindArticles(map: Map<String, Any>) = getResultX { findListRequest(map) }

    /**
     * Uses the same request as getListFollowerContent.
     */
    suspend fun getAttentionList(body: RequestBody?) = getResultX { getListFollowerContentRequest(body) }

    /**
     * Passes articleId to the slot where getArticleList passes wxUrl.
     */
    suspend fun getArticleGoods(articleId: String?) = getResultX { getArticleListRequest(articleId) }

    /**
     * Sends its three nullable strings, in order, to the request that getGoodsDetails uses.
     */
    suspend fun getGoodsList(productId: String?, lon: String?, lat: String?) =
        getResultX { goodsDetailsRequest(productId, lon, lat) }

    /**
     * Delegates to getGoodsList with the arguments unchanged.
     */
    suspend fun getGoodsDates(productId: String?, lon: String?, lat: String?) = getGoodsList(productId, lon, lat)

    /**
     * Same request as getProductList, with the page and size in the same order.
     */
    suspend fun getAllCouponsGoodsList(page: Int, pageSize: Int) = getResultX { productListRequest(page, pageSize) }

    suspend fun getAppraiseDatas(map: Map<String, Any?>) = getResultX { goodsAppraiseRequest(map) }

    /**
     * Same request as getAlmostExpiredCouponList, given a status string.
     */
    suspend fun getCouponPageList(status: String) = getResultX { getAlmostExpiredCouponListRequest(status) }

    /**
     * Same request and HashMap type as homeKe.
     */
    suspend fun getHeader(map: HashMap<String, Any>) = getResultX { homeKeRequest(map) }

    /**
     * Same request as getHomecourseList.
     */
    suspend fun getHomeKindActivity() = getResultX { getHomecourseListRequest() }

    /**
     * Same request as linkAndSelect, given a child id.
     */
    suspend fun getLinkAndSelect(childId: String?) = getResultX { linkAndSelectRequest(childId) }

    /**
     * Same request as circleList.
     */
    suspend fun getSquareList() = getResultX { circleListRequest() }

    /**
     * Same request as the RequestBody overload of postsPage.
     */
    suspend fun getPostsPage(body: RequestBody?) = getResultX { postsPageRequest(body) }

    /**
     * Same request as squareSetting.
     */
    suspend fun getSquareSetting() = getResultX { squareSettingRequest() }

    /**
     * Same request as getSystemConfi.
     */
    suspend fun getSystemConfig() = getResultX { systemConfiRequest() }

    /**
     * Same private helper as vipSetting.
     */
    suspend fun getVipSetting() = getResultX { vipSettingRequest() }

    /**
     * Same request as getHomePageAdvert.
     */
    suspend fun homePageAdvert() = getResultX { getHomePageAdvertRequest() }

    /**
     * 用户主页的发帖列表（page、pageSize、userKey、type）
     */
    suspend fun postsPage(map: Map<String, Any?>) = postsPageMine(map)

    /**
     * Overloads the one-argument getIdentificationResult by parameter count. It delegates to
     * getHomeworkRecordPage and passes both values in order.
     */
    suspend fun getIdentificationResult(page: Int?, pageSize: String?) = getHomeworkRecordPage(page, pageSize)
}
