package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean
import com.garlanix.tg.parent.ui.newstore.bean.HomeKeListBean
import com.garlanix.tg.teacher.ui.coroutine.entity.getResultX
import okhttp3.RequestBody

/**
 * Repository that turns each endpoint call into a suspend function. Every method delegates to
 * getResultX with a block that names one request builder, so callers must invoke these from a
 * coroutine.
 */
class MainRepository {
    /**
     * The map allows null keys and null values, and the map itself may be null, so it is forwarded
     * as-is to findListRequest.
     */
    suspend fun findList(map: MutableMap<String?, Any?>?) = getResultX { findListRequest(map) }

    suspend fun getAdListV2(position: String?) = getResultX { getAdListV2Request(position) }

    suspend fun getAlmostExpiredCouponList(type: String) =
        getResultX { getAlmostExpiredCouponListRequest(type) }

    suspend fun getBlockedAccount() =
        getResultX { getBlockedAccountRequest() }

    /**
     * Declares its return type as ComponentResponseBean<*>? explicitly, while the other methods
     * let it be inferred from getResultX. A null result has to be handled by callers.
     */
    suspend fun isBlock(): ComponentResponseBean<*>? {
        return getResultX {
            isBlockRequest()
        }
    }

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

    suspend fun renewalToken(body: RequestBody?) =
        getResultX { renewalTokenRequest(body) }

    suspend fun getMarkSetting(map: HashMap<String, Any>)  =
        getResultX { getMarkSettingRequest(map) }

    suspend fun listByUserRecommend(map: Map<String, Any>)  =
        getResultX { listByUserRecommendRequest(map) }

    suspend fun postsPageMine(map: Map<String, Any>) =  getResultX {postsPageMineRequest(map)}

    suspend fun postsPageMy(map: Map<String, Any>) =  getResultX {postsPageMyRequest(map)}

    suspend fun getAssociationReminderChildren(childId: String?, status: String?) = getResultX { getAssociationReminderChildrenRequest(childId,status)}

    suspend fun squareSetting() = getResultX { squareSettingRequest() }

    suspend fun getHomeworkRecordPage( type: Int?, keyword: String) =
        getResultX {
            getHomeworkRecordPageRequest(type, keyword)
        }

    suspend fun getAnswerTask(id: String) = getResultX {
        getAnswerTaskRequest(id)
    }

    suspend fun stopUserGradientTask( taskId: String, userId: String) = getResultX {
        stopUserGradientTaskRequest( taskId, userId)
    }

    suspend fun brushTime() = getResultX { brushTimeRequest() }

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

    suspend fun postsPage(body: RequestBody?)  = getResultX { postsPageRequest(body) }

    suspend fun getListFollowerContent(body: RequestBody?)  = getResultX { getListFollowerContentRequest(body) }

    suspend fun getHomecourseList() = getResultX { getHomecourseListRequest() }

    suspend fun cacheUserInfo(body: RequestBody?) = getResultX {
        cacheUserInfoRequest(body)
    }

    /**
     * The parameter is named map but is a RequestBody. Several other methods here use the same
     * naming.
     */
    suspend fun postBuryingPoint(map: RequestBody?) = getResultX {
        postBuryingPointRequest(map)
    }

    suspend fun postBuryingPointBatch(body: RequestBody?) = getResultX {
        postBuryingPointBatchRequest(body)
    }

    suspend fun postBuryingPointAnalysisBatch(body: RequestBody?) = getResultX {
        postBuryingPointAnalysisBatchRequest(body)
    }

    suspend fun getMyHistoryBrowse(map: Map<String, Any>) = getResultX {
        getMyHistoryBrowseRequest(map)
    }
    suspend fun deleteAllHistoryBrowse() = getResultX {
        deleteAllHistoryBrowseRequest()
    }

    suspend fun clearInvalidFavorites()  = getResultX {
        clearInvalidFavoritesRequest()
    }

    suspend fun deleteHistoryBrowseByIds(body: RequestBody?)  = getResultX {
        deleteHistoryBrowseByIdsRequest(body)
    }

    suspend fun queryLastMessage()  = getResultX {
        queryLastMessageRequest()
    }

    suspend fun alreadyConfirm()   = getResultX {
        alreadyConfirmRequest()
    }
    suspend fun isConfirmUserInfo()   = getResultX {
        isConfirmUserInfoRequest()
    }


     /**
      * Takes page values as Int and a non-null couponId. getProductCouponList below takes all
      * three as nullable Strings and calls a different builder, so the two are not
      * interchangeable.
      */
     suspend fun getCouponsProductList(pageNum: Int, pageSize: Int, couponId: String)   = getResultX {
         couponsProductListRequest(pageNum, pageSize, couponId)
    }
    /**
     * Page values are passed as nullable Strings here, unlike the Int page values of the
     * neighbouring product list calls.
     */
    suspend fun getProductCouponList(pageNum: String?, pageSize: String?, couponId: String?) = getResultX {
        productCouponListRequest(pageNum, pageSize, couponId)
    }
    suspend fun getProductList(pageNum: Int, pageSize: Int)  = getResultX {
        productListRequest(pageNum, pageSize)
    }

    /**
     * Two overloads share this name. The two-argument form calls sendVoiceCodeRequest, while the
     * one-argument form below calls voiceCodeRequest, so dropping the type argument reaches a
     * different request.
     */
    suspend fun sendVoiceCode(phone: String?,type: String?) = getResultX { sendVoiceCodeRequest(phone,type) }

    suspend fun sendVoiceCode(phone: String?) = getResultX { voiceCodeRequest(phone) }

    suspend fun loginBySmsCode(phone: String?, code: String?, type: Int, isRemember: Boolean) =
        getResultX { loginBySmsCodeRequest(phone, code, type, isRemember) }

    suspend fun getTrySendCode(phone: String?) = getResultX { getTrySendCodeRequest(phone) }

    suspend fun loginByPhone(phone: String?) = getResultX {
        loginByPhoneRequest(phone)
    }

    suspend fun bindPhone(body: RequestBody?) = getResultX {
        bindPhoneRequest(body)
    }

    suspend fun wechatBindStatus(unionId: String?) = getResultX { wechatBindStatusRequest(unionId) }

    suspend fun wechatBindingByUserId(map: RequestBody?) =
        getResultX { wechatBindingByUserIdRequest(map) }

    suspend fun changeWechatBinding(map: RequestBody?) = getResultX {
        changeWechatBindingRequest(map)
    }

    suspend fun loginToQQ(token: String?) = getResultX {
        loginToQQRequest(token)
    }

    suspend fun bindWeChat(code: String?) = getResultX {
        bindWeChatRequest(code)
    }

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
     * ignoreMd5 is passed through unchanged as an Int to checkAppVersionRequest.
     */
    suspend fun checkAppVersion(versionName: String?, ignoreMd5: Int) = getResultX {
        checkAppVersionRequest(versionName, ignoreMd5)
    }


    suspend fun modifyAddress(body: RequestBody?) = getResultX {
        modifyAddressRequest(body)
    }

    suspend fun postUserInfo(map: Map<String, Any>) = getResultX {
        postUserInfoRequest(map)
    }

    suspend fun getGoodsDetails(skuId: String?, activityId: String?, activityType: String?) =
        getResultX {
            goodsDetailsRequest(skuId, activityId, activityType)
        }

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

    suspend fun getAnalysisSource(body: RequestBody?) = getResultX {
        getAnalysisSourceRequest(body)
    }

    suspend fun getUploadToken() = getResultX {
        getUploadTokenRequest()
    }

    suspend fun searchContentHotWord(body: RequestBody?) = getResultX {
        searchContentHotWordRequest(body)
    }

    suspend fun listByHotWordAssociate(keyword: String) = getResultX {
        searchWordAssociateRequest(keyword)
    }

    suspend fun plazaBlockPost(body: RequestBody?) = getResultX {
        plazaBlockPostRequest(body)
    }

    suspend fun getHistoryHotWord() = getResultX {
        getHistoryHotWordRequest()
    }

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
     * Calls completeIntegralTasketRequest, not a "New"-suffixed builder. Keep this pairing in mind
     * if the request functions are renamed.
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

    suspend fun getUserInfo()  = getResultX {
        getUserInfoRequest()
    }
    suspend fun getAdvertisement() = getResultX {
        getAdvertisementRequest()
    }

    suspend fun homeKe(map: HashMap<String, Any>) = getResultX {
        homeKeRequest(map)
    }

    suspend fun getHomeKeList(map: HashMap<String, Any>) = getResultX {
        homeKeListRequest(map)
    }

    /**
     * Passes the nullable id and the whole HomeKeListBean to addLikeModelRequest, rather than a
     * RequestBody.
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
     * The only call here that passes false to getResultX; every other method relies on its
     * default. Keep that argument when editing this method, because changing it would make the
     * token refresh behave like the ordinary calls.
     */
    suspend fun refreshToken(isParent: Boolean?) = getResultX(false) {
        refreshTokenRequest(isParent)
    }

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

    suspend fun vipSetting() = getResultX {
        vipSettingRequest()
    }

    suspend fun getChildrenList() = getResultX {
        getChildrenListRequest()
    }

    suspend fun circleList() = getResultX {
        circleListRequest()
    }

    /**
     * The five nullable values are forwarded positionally. Their order must match captchaRequest's
     * parameter order, since all are Strings and a swap would still compile.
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

    suspend fun getSystemConfi() =
        getResultX { systemConfiRequest() }



    suspend fun buryingPoint(map: RequestBody?) = getResultX { buryingPointRequest(map)}

    /**
     * The user token is passed as an explicit argument here instead of being read inside the
     * request.
     */
    suspend fun getIsLocationConfine(userToken: String?, productCode: String?, appSource: String?) =
        getResultX { getIsLocationConfineRequest(userToken, productCode, appSource)}

    suspend fun getPopupAd(map: MutableMap<String, Any>?) =
        getResultX { getPopupAdRequest(map)}

    /**
     * The body is non-null here, unlike the nullable RequestBody taken by most other methods.
     */
    suspend fun finishAnswerTask(body: RequestBody) =
        getResultX { finishAnswerTaskRequest(body)}

    suspend fun getHomeworkRecord(body: RequestBody?) =
        getResultX { getHomeworkRecordRequest(body)}

    suspend fun deleteHomeWork(body: RequestBody?) =
        getResultX { deleteHomeWorkRequest(body)}

    suspend fun confirmAnnIntern(body: RequestBody?) =
        getResultX { confirmAnnInternRequest(body)}

    suspend fun academicUpgrade(sceneId: String?, gradeId: String?) =
        getResultX { academicUpgradeRequest(sceneId,gradeId)}

    suspend fun checkH5Resource(type: String) =
        getResultX { checkH5ResourceRequest(type)}

    suspend fun tbMaterialEvent(map: RequestBody?) =
        getResultX { tbMaterialEventRequest(map)}


    /**
     * Accepts a nullable map with nullable values and forwards it unchanged.
     */
    suspend fun getBannedAccount(map: MutableMap<String, Any?>?) =
        getResultX { getBannedAccountRequest(map)}

    suspend fun inviteCode(id:String?)=getResultX {
        inviteCodeRequest(id)
    }
}
