/*
 * Drives login through Retrofit against a Backend started fresh for each test, then checks the
 * parsed HttpResult and Result envelopes and the backend's own records. A cookie jar carries the
 * session between calls, so after login the member-info request authenticates with the cookie
 * alone. The tests cover password login, the captcha the server demands after repeated failures,
 * and SMS-code login that registers an unknown mobile and uses up its code.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.google.gson.JsonObject;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The backend stand-in answers password and SMS-code login from its state, in the envelope the
 * app's HttpResult/Result parse. The interface repeats LoginApi's declarations (LoginApi itself is
 * not in the build yet).
 */
public class BackendLoginTest {

    /**
     * Mirrors the app's login endpoints so the tests parse the same response types the app does.
     */
    interface Login {
        @FormUrlEncoded
        @POST("user/logindo")
        Observable<HttpResult<UserLoginInfo>> login(@Field("keepLogin") boolean keepLogin, @Field("mobile") String mobile,
                                                    @Field("password") String password, @Field("verifyCode") String verifyCode);

        @GET("user/captcha")
        Observable<ResponseBody> getCaptcha();

        /**
         * The leading slash makes Retrofit resolve this path from the host root, dropping any path
         * in the base URL.
         */
        @GET("/smsCodeJson/trySendCode")
        Observable<Result> getTrySendCode(@Query("mobile") String mobile);

        /**
         * The server reads the code under the field name veirfyCode, spelled as written here.
         */
        @FormUrlEncoded
        @POST("user/loginBySmsCode")
        Observable<HttpResult<UserLoginInfo>> loginBySmsCode(@Field("veirfyCode") String code, @Field("mobile") String mobile,
                                                             @Field("regFrom") int regFrom, @Field("keepLogin") boolean keepLogin);

        @GET("user/my-info-v4")
        Observable<Result<JsonObject>> memberInfo();
    }

    private Backend backend;
    private Login api;

    @Before
    public void start() {
        // A new backend per test keeps failure counters, codes and tokens from leaking between
        // tests.
        backend = Backend.start();
        List<Cookie> jar = new ArrayList<>();
        // Keeps at most one cookie per name: a newer cookie with the same name replaces the older
        // one. Every request gets a copy of all cookies, whatever the URL.
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                for (Cookie c : cookies) {
                    jar.removeIf(old -> old.name().equals(c.name()));
                    jar.add(c);
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return new ArrayList<>(jar);
            }
        }).build();
        // Gson fills HttpResult and Result. The RxJava adapter returns Observables, which the
        // tests block on with toBlocking().single().
        api = new Retrofit.Builder().baseUrl(backend.url()).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(Login.class);
    }

    @After
    public void stop() {
        // Runs after each test, passed or failed, so a backend is never left running.
        backend.shutdown();
    }

    @Test
    public void rightPasswordLogsInAndTheTokenOpensTheMemberInfo() {
        HttpResult<UserLoginInfo> result = api.login(true, "13800000001", "pass1234", "").toBlocking().single();

        assertTrue(result.isSuccess());
        assertEquals(200, result.getCode());
        UserLoginInfo info = result.getResult();
        assertEquals(1001, info.getId());
        assertEquals("13800000001", info.getUserInfo().getPhone());
        // The token returned in the login result must map back to the same stored user.
        assertEquals(backend.db().user(1001), backend.db().userByToken(info.getSsoValue()));
        // the SSO cookie set at login carries the token
        assertEquals("小明妈妈", api.memberInfo().toBlocking().single().getResult().get("nickName").getAsString());
    }

    @Test
    public void wrongPasswordFailsAndTheThirdTimeAsksForTheImageCaptcha() {
        // Failures are counted per mobile. The first two wrong passwords get WRONG_PASSWORD, and
        // the third already gets CAPTCHA_NEEDED.
        HttpResult<UserLoginInfo> first = api.login(true, "13800000001", "wrong", "").toBlocking().single();
        assertFalse(first.isSuccess());
        assertEquals(Codes.WRONG_PASSWORD, first.getCode());
        assertEquals("账号或密码错误", first.getMsg());
        api.login(true, "13800000001", "wrong", "").toBlocking().single();
        assertEquals(Codes.CAPTCHA_NEEDED, api.login(true, "13800000001", "wrong", "").toBlocking().single().getCode());
        // now even the right password needs the captcha
        assertEquals(Codes.CAPTCHA_NEEDED, api.login(true, "13800000001", "pass1234", "").toBlocking().single().getCode());

        // Requesting a captcha makes the server store its text. Closing the body releases the
        // connection.
        api.getCaptcha().toBlocking().single().close();
        // A made-up captcha is rejected even with the right password.
        assertEquals(Codes.CAPTCHA_WRONG, api.login(true, "13800000001", "pass1234", "0000x").toBlocking().single().getCode());
        api.getCaptcha().toBlocking().single().close();
        // A fresh captcha is fetched, and its text is read straight from the backend's records.
        String captcha = backend.db().lastCaptchaText();
        HttpResult<UserLoginInfo> ok = api.login(true, "13800000001", "pass1234", captcha).toBlocking().single();

        assertTrue(ok.isSuccess());
        // A successful login resets the mobile's failure counter to zero.
        assertEquals(0, backend.db().counter("loginFailures", "13800000001"));
    }

    @Test
    public void smsCodeLoginRegistersANewMobile() {
        // Sending a code to an unregistered mobile must succeed and return a result.
        Result sent = api.getTrySendCode("13900000009").toBlocking().single();
        assertTrue(sent.isSuccess());
        assertNotNull(sent.getResult());
        String code = backend.db().lastSmsCode("13900000009");

        // Chooses a code certain to differ from the real one: 111111 if the sent code is 000000,
        // otherwise 000000.
        assertEquals(Codes.SMS_CODE_WRONG, api.loginBySmsCode("000000".equals(code) ? "111111" : "000000",
                "13900000009", 1, true).toBlocking().single().getCode());
        HttpResult<UserLoginInfo> result = api.loginBySmsCode(code, "13900000009", 1, true).toBlocking().single();

        assertTrue(result.isSuccess());
        // The mobile had no account, so this login creates one and flags the user as newly
        // registered.
        assertTrue(result.getResult().isNew_reg_user());
        assertNotNull(backend.db().userByPhone("13900000009"));
        // the code is used up
        assertEquals(Codes.SMS_CODE_WRONG, api.loginBySmsCode(code, "13900000009", 1, true).toBlocking().single().getCode());
    }
}
