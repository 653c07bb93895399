/*
 * Drives real OkHttp failures against a MockWebServer and checks how ErrorMessageTranslator turns
 * their exception text into messages for the user. It also checks that other text comes back
 * unchanged.
 */
package com.pelratro.soft.httplibrary.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorMessageTranslatorTest {

    /**
     * Runs the call synchronously and hands the exception's toString, which is the class name plus
     * the message, to the translator. fail throws an AssertionError, which is not an IOException,
     * so a request that succeeds ends the test.
     */
    private static String failureOf(OkHttpClient client, HttpUrl url) {
        try {
            client.newCall(new Request.Builder().url(url).build()).execute();
            fail("request should fail");
            return null;
        } catch (IOException e) {
            return ErrorMessageTranslator.translate(e.toString());
        }
    }

    @Test
    public void realNetworkFailuresAreTranslatedForTheUser() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        HttpUrl url = server.url("/user/logindo");
        // The server takes the connection but never answers, so the 200 ms read timeout fires.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(200, TimeUnit.MILLISECONDS).build();
        assertEquals("连接超时", failureOf(client, url));

        // With the server stopped, the port refuses connections, which is a different failure from
        // the timeout.
        server.shutdown();
        assertEquals("无法连接到服务器", failureOf(client, url));
    }

    @Test
    public void otherMessagesPassThrough() {
        assertEquals("参数错误", ErrorMessageTranslator.translate("参数错误"));
        assertEquals("", ErrorMessageTranslator.translate(""));
    }
}
