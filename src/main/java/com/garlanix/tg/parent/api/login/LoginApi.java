/*
 * Declares Retrofit endpoints for sign-in and account linking: password or SMS-code login, sending
 * SMS codes with a captcha step, third-party quick login and phone binding, token refresh, logout,
 * and fetching IM, shop and WP token data. Each method returns an RxJava Observable of the server
 * reply, wrapped in HttpResult or Result, or a raw ResponseBody. Form-encoded methods send @Field
 * values in the body, while @Query values go into the URL.
 */
package com.garlanix.tg.parent.api.login;

import com.garlanix.tg.parent.ui.login.bean.WPTokenBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths that begin with a slash resolve against the host root of the Retrofit base URL, while
 * paths without one, such as user/logindo, are appended to the base URL's own path.
 */
public interface LoginApi {

    /**
     * The mobile number is sent under the form key "mobile" even though the parameter is named
     * username; keepLogin goes out as the text true or false.
     */
    @FormUrlEncoded
    @POST("user/logindo")
    Observable<HttpResult<UserLoginInfo>> login(
            @Field("keepLogin") boolean keepLogin,
            @Field("mobile") String username,
            @Field("password") String password,
            @Field("verifyCode") String verifyCode);


    @GET("/smsCodeJson/trySendCode")
    Observable<Result> getTrySendCode(@Query("mobile") String mobile);

    /**
     * Passes the captcha result (ticket and randstr) together with the scene and business ids as
     * query parameters, so all five values appear in the URL.
     */
    @GET("/smsCodeJson/sendCode/captcha")
    Observable<Result> captcha(@Query("mobile") String mobile, @Query("ticket") String ticket, @Query("randstr") String randstr, @Query("sceneId") String sceneId, @Query("businessId") String businessId);

    @POST("smsCodeJson/sendCode/sms-verify/")
    Observable<HttpResult> getSmsCode(@Query("mobile") String mobile);

    @FormUrlEncoded
    @POST("/user/changPasswordAfterSMSLogin")
    Observable<HttpResult> modifyPassword(@Field("password") String password);

    //qq一键登录
    @GET("/user/quick-login/qq")
    Observable<Result<UserLoginInfo>> loginToQQ(@Query("code") String code);

    //手机绑定
    @POST("/user/quick-login/binding")
    Observable<Result<UserLoginInfo>> bindPhone(@Body RequestBody requestBody);

    // 无验证码绑定
    @POST("/user/quick-login/binding-without-code")
    Observable<Result<UserLoginInfo>> bindWithoutCode(@Body RequestBody requestBody);

    //验证码验证登陆
    @FormUrlEncoded
    @POST("user/loginBySmsCode")
    Observable<HttpResult<UserLoginInfo>> loginBySmsCode(@Field("veirfyCode") String verifyCode,
                                                         @Field("mobile") String mobile,
                                                         @Field("regFrom") int regFrom,
                                                         @Field("keepLogin") boolean keepLogin);

    /**
     * Returns the undecoded ResponseBody, so the caller reads and decodes the bytes itself.
     */
    @GET("user/captcha")
    Observable<ResponseBody> getCaptcha();

    @GET("/user/userExist")
    Observable<HttpResult<Integer>> userExist(@Query("mobile") String mobile);

    @POST("/user/cacheUserInfo")
    Observable<Result> cacheUserInfo(@Body RequestBody requestBody);

    /**
     * Request bodies are prebuilt okhttp RequestBody objects, so the caller chooses the content
     * type and the encoding.
     */
    @POST("/user/refresh/token")
    Observable<Result<UserLoginInfo>> refreshToken(@Body RequestBody requestBody);

    @POST("/user/logout")
    Observable<HttpResult> logout();

    @GET("/user/get-user-wechat-binding-status")
    Observable<HttpResult<WechatBindStatusInfo>> wechatBindStatus(@Query("userId") String userId);

    /**
     * 解绑并绑定 微信
     */
    @POST("/user/quick-login/change-binding")
    Observable<HttpResult<UserLoginInfo>> changeWechatBinding(@Body RequestBody requestBody);

    /**
     * 获取IM用户信息
     */
    @POST("/user-account/im-user/load-or-create-current-user-im-user/")
    Observable<Result<Map<String, Object>>> getIMUserInfo();

    @GET("/user-account/im-user/load-shop-default-im-user/shop/{shopId}/")
    Observable<Result<Map<String, Object>>> getIMShopInfo(@Path("shopId") String shopId);

    /**
     * 获取微信快闪社群
     */
    @GET("wpforum-account/access-token")
    Observable<Result<WPTokenBean>> getWPToken();

    /**
     * 填写邀请码
     */
    @POST("/user/invitation/{invitationCode}/")
    Observable<Result> inviteCode(@Path("invitationCode") String invitationCode);
}
