/*
 * Sends the advertisement request through Retrofit to a MockWebServer and checks both what goes
 * out and how the answer's envelope is delivered. Each test queues one canned response, then calls
 * requestAds. That method subscribes with an HttpSubscribe that records either the parsed
 * HttpResult or the Throwable in outcome, and the test reads that value. The cases cover a
 * successful envelope with its headers and fields, a failing code with its message, a 401 that
 * arrives with an empty message, and an HTTP 404 that comes out as a translated network error.
 */
package com.pelratro.soft.httplibrary.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garlanix.tg.parent.api.ad.AdvertisementApi;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.common.base.config.ApiConfig;
import com.pelratro.soft.httplibrary.AccountManager;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An api/ Retrofit interface through the app's own set-up (ApiConfig address, RetrofitHelper with
 * GsonConverterFactory2 and the header/params interceptors, RxSchedulers, HttpSubscribe).
 */
@RunWith(RobolectricTestRunner.class)
public class HttpEnvelopeTest {

    private MockWebServer server;
    /**
     * Holds whichever callback fires: an HttpResult on success or a Throwable on failure; null
     * means nothing has arrived yet. JUnit makes a new instance for each test, so it starts empty
     * every time.
     */
    private final AtomicReference<Object> outcome = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Points the app's server address at the mock server before requestAds builds any Retrofit
        // instance.
        ApiConfig.setServerUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void requestAds() {
        AdvertisementApi api = RetrofitHelper.createRetrofit(RuntimeEnvironment.getApplication(), ApiConfig.APP_URL)
                .create(AdvertisementApi.class);
        api.getAdList(3)
                .compose(RxSchedulers.<HttpResult<List<Advertisement>>>applySchedulers())
                .subscribe(new HttpSubscribe<HttpResult<List<Advertisement>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<Advertisement>> o) {
                        outcome.set(o);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        outcome.set(throwable);
                    }
                });
        // results come back on the main thread
        for (int i = 0; i < 500 && outcome.get() == null; i++) {
            // Under Robolectric the main looper is paused, so queued callbacks run only when it is
            // idled. Up to 500 rounds of 10 ms give about 5 seconds before the loop gives up with
            // outcome still null.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Marks the body as UTF-8 JSON, so the Chinese text in the envelopes is read in that charset.
     */
    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=UTF-8").setBody(body);
    }

    @Test
    public void envelopeIsParsedAndRequestCarriesTokenAndCommonHeaders() throws Exception {
        AccountManager.setToken("token-42");
        server.enqueue(json("{\"success\":true,\"code\":200,\"msg\":\"ok\",\"message\":\"ok\",\"errorCode\":0,"
                + "\"result\":[{\"id\":7,\"title\":\"开学季\",\"thumb\":\"http://127.0.0.1/ad.png\",\"url\":\"tg://home\","
                + "\"needLogin\":1,\"positionId\":\"3\"}]}"));

        requestAds();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // The argument 3 passed to getAdList becomes the positionId query parameter.
        assertEquals("/ad/v2/getAdList?positionId=3", request.getPath());
        assertEquals("token-42", request.getHeader("PROTOCOL-TOKEN"));
        assertEquals("ANDROID-PROTOCOL", request.getHeader("PROTOCOL-TYPE"));
        assertEquals("application/json", request.getHeader("Accept"));

        // This is an unchecked cast; if the call failed, outcome holds a Throwable and the cast
        // throws a ClassCastException.
        HttpResult<List<Advertisement>> result = (HttpResult<List<Advertisement>>) outcome.get();
        assertTrue(result.isCodeSucceed());
        Advertisement ad = result.getResult().get(0);
        assertEquals(Integer.valueOf(7), ad.getId());
        assertEquals("开学季", ad.getTitle());
        assertEquals("tg://home", ad.getUrl());
        assertEquals(1, ad.getNeedLogin());
        assertEquals("3", ad.getPositionId());
    }

    @Test
    public void failedEnvelopeReachesTheErrorPathWithTheServerMessage() {
        server.enqueue(json("{\"success\":false,\"code\":500,\"msg\":\"广告位不存在\",\"message\":\"广告位不存在\","
                + "\"errorCode\":500,\"result\":null}"));

        requestAds();

        Throwable error = (Throwable) outcome.get();
        // Code 500 in the envelope arrives as an ApiThrowable whose message is the server's text.
        assertTrue(error instanceof ApiThrowable);
        assertEquals("广告位不存在", error.getMessage());
    }

    @Test
    public void lostLoginReachesTheErrorPathWithAnEmptyMessage() {
        server.enqueue(json("{\"success\":false,\"code\":401,\"msg\":\"请重新登录\",\"message\":\"请重新登录\","
                + "\"errorCode\":401,\"result\":null}"));

        requestAds();

        Throwable error = (Throwable) outcome.get();
        assertTrue(error instanceof ApiThrowable);
        // With code 401 the same ApiThrowable type arrives, but its message is empty rather than
        // the server's text.
        assertEquals("", error.getMessage());
    }

    @Test
    public void httpFailureReachesTheErrorPathTranslated() {
        server.enqueue(new MockResponse().setResponseCode(404));

        requestAds();

        Throwable error = (Throwable) outcome.get();
        // There is no envelope here: the 404 status becomes the same message the translator gives
        // for an unreachable server.
        assertEquals("无法连接到服务器", error.getMessage());
    }
}
