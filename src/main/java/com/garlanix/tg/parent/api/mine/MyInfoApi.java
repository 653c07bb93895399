/*
 * Declares endpoints for the signed-in user's own data: fetching and updating the profile, the
 * head image, children, personal-centre and member info, the upgrade log, poster downloads, the QR
 * code, the distributor application, binding status and changes, and promotion progress. Replies
 * come as RxJava Observables of HttpResult or Result wrappers, except the two poster calls, which
 * return the raw ResponseBody.
 */
package com.garlanix.tg.parent.api.mine;

import com.garlanix.tg.parent.api.login.UserInfo;
import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.api.login.WechatBindStatusInfo;
import com.garlanix.tg.parent.ui.home.bean.UpgradeLogBean;
import com.garlanix.tg.parent.ui.member.model.MarqueeBonus;
import com.garlanix.tg.parent.ui.member.model.MemberInfo;
import com.garlanix.tg.parent.ui.member.model.PartnerBean;
import com.garlanix.tg.parent.ui.mine.model.MineInfo;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The binding-status and change-binding endpoints here use the same paths and return types as
 * those declared in LoginApi.
 */
public interface MyInfoApi {

    @GET("/user/getUserInfoV2")
    Observable<HttpResult<MyInfo>> getUserInfo();

    /**
     * Sends the new image URL as a query parameter of the POST and gets back an untyped Map, so
     * callers pick fields out by key.
     */
    @POST("user/updateHeader")
    Observable<HttpResult<Map>> updateHeader(@Query("img_url") String img_url);

    /**
     * Each map entry becomes one form field in the body, so the keys must be the server's field
     * names.
     */
    @FormUrlEncoded
    @POST("/user/updateUserInfoV3")
    Observable<HttpResult<UserInfo>> saveMyInfo(@FieldMap Map<String, Object> params);

    /**
     * The element type is Object, so each item comes back as whatever the JSON parser builds for
     * untyped values, and callers must convert it themselves.
     */
    @GET("childrenJson/my-children-v3")
    Observable<Result<ArrayList<Object>>> getMyChildren();

    /**
     * 个人中心数据
     */
    @GET("/user/my-info")
    Observable<HttpResult<MineInfo>> getMineInfo();

    /**
     * 个人中心升级日志
     */
    @GET("/user/child-student/upgrade-log")
    Observable<Result<UpgradeLogBean>> upgradeLog();

    /**
     * 个人中心会员信息
     */
    @GET("user/my-info-v4")
    Observable<Result<MemberInfo>> getMemberInfo();

    /**
     * 下载会员分享图片
     */
    @GET("/vipcard/vipcard/poster")
    Observable<ResponseBody> getMemberCardPoster();


    /**
     * 下载vip卡注册页分享图片
     */
    @GET("vipcard/vipcard/reg/poster")
    Observable<ResponseBody> getVipCardPoster();

    /**
     * 我的二维码: name, avatar, address and the QR code picture (eId: the organisation, may be null)
     */
    @GET("/user/getQrCode")
    Observable<HttpResult<Map>> getQrCode(@Query("eId") Long eId, @Query("isCreate") boolean isCreate);

    /**
     * 成为分销商
     */
    @POST("/vipcard/partner/apply")
    Observable<Result<PartnerBean>> getApplyPartner(@Body RequestBody body);

    /**
     * 获取用户微信绑定状态
     */
    @GET("/user/get-user-wechat-binding-status")
    Observable<HttpResult<WechatBindStatusInfo>> wechatBindStatus(@Query("userId") String userId);

    /**
     * 微信绑定并登入(未绑定的才可使用)
     */
    @POST("/user/quick-login/wechat-binding")
    Observable<HttpResult<WechatBindStatusInfo>> wechatBindingByUserId(@Body RequestBody requestBody);


    /**
     * 解绑并绑定 微信
     */
    @POST("/user/quick-login/change-binding")
    Observable<HttpResult<UserLoginInfo>> changeWechatBinding(@Body RequestBody requestBody);

    /**
     * 获取推广进度
     */
    @GET("vipcard/virtual-user-income/")
    Observable<Result<Pager<MarqueeBonus>>> getMarqueeBonus();


}
