/*
 * Builds Retrofit instances over one shared OkHttpClient, adding the lenient Gson converter and
 * the RxJava call adapter. The client is built on the first initHttpClient call with 20-second
 * timeouts, a persistent cookie jar, header and parameter interceptors, connection retry and a
 * custom hostname check. The nested LoggingInterceptor prints requests and responses, including
 * bodies for text-like media types, and decodes gzip or zlib responses from a copy of the buffered
 * bytes. HttpLogger sends OkHttp log lines to Timber.
 */
package com.pelratro.soft.httplibrary.http;

import android.content.Context;

import androidx.annotation.Nullable;

import com.pelratro.soft.httplibrary.cookie.PersistentCookieJar;
import com.pelratro.soft.httplibrary.util.CompressionUtils;
import com.pelratro.soft.httplibrary.util.JsonFormatter;
import com.pelratro.soft.httplibrary.util.LogUtils2;
import com.pelratro.soft.httplibrary.util.UrlEncodingUtils;
import com.pelratro.soft.httplibrary.interceptor.HeaderInterceptor;
import com.pelratro.soft.httplibrary.interceptor.HttpLogPrinter;
import com.pelratro.soft.httplibrary.interceptor.ParamsInterceptor;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import timber.log.Timber;

public class RetrofitHelper {

    private static final int CONNECT_TIMEOUT = 20;
    private static final int READ_TIMEOUT = 20;
    private static final int WRITE_TIMEOUT = 20;
    /**
     * Null until the first initHttpClient call, then reused by every later createRetrofit call.
     */
    private static OkHttpClient httpClient;

    /**
     * Holds no state; every member used elsewhere is static.
     */
    public RetrofitHelper(Context context) {
    }

    /**
     * root becomes the base URL and is handed to initHttpClient for the hostname check.
     */
    public static Retrofit createRetrofit(Context context, String root) {
        initHttpClient(root);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(root)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory2.createDefault())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit;
    }

    public static void initHttpClient(final String root) {
        OkHttpClient.Builder builder;
        // Because of this null check, later calls with a different root keep the client and
        // hostname rule built for the first root.
        if (httpClient == null) {
            builder = new OkHttpClient.Builder();
            builder.hostnameVerifier(new HostnameVerifier() {
                // Accepts the hostname outright only when root contains "https" and equals the
                // hostname string exactly; every other case is decided by the platform default
                // verifier.
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    //判断请求的域名和当前请求的服务器地址是否一致，如果是则可以访问
                    if (root.contains("https") && root.equals(hostname)) {
                        //如果是https请求,则重新定义hostname验证为true
                        return true;
                    } else {
                        //默认方式判断
                        HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                        // The default verifier checks the hostname against the server's
                        // certificate.
                        return defaultHostnameVerifier.verify(hostname, session);
                    }
                }
            });
            //设置一些请求参数
            builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
            builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
            builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
            // Cookies persist through PersistentCookieJar, and the header and parameter
            // interceptors run on every call in the order they are added.
            builder.cookieJar(new PersistentCookieJar());
            builder.addInterceptor(new HeaderInterceptor());
            builder.addInterceptor(new ParamsInterceptor());
            // Lets OkHttp retry a request on its own after a connection-level failure.
            builder.retryOnConnectionFailure(true);
            httpClient = builder.build();
        }
    }

    /**
     * Installs on the given builder the same hostname rule that initHttpClient uses, capturing
     * root for the comparison.
     */
    private static void setHostnameVerifier(OkHttpClient.Builder builder, final String root) {
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                //判断请求的域名和当前请求的服务器地址是否一致，如果是则可以访问
                if (root.contains("https") && root.equals(hostname)) {
                    //如果是https请求,则重新定义hostname验证为true
                    return true;
                } else {
                    //默认方式判断
                    HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
                    return defaultHostnameVerifier.verify(hostname, session);
                }
            }
        });
    }

    /**
     * Logs each call at the chosen level, which defaults to ALL; bodies are printed only when
     * isPrintable accepts their media type.
     */
    public static class LoggingInterceptor implements Interceptor {
        HttpLogPrinter logger = new HttpLogPrinter();
        LoggingInterceptor.Level level = LoggingInterceptor.Level.ALL;

        /**
         * Returns the text between the first '[' and the final character, or the whole string when
         * there is no '['; for example, "x[UTF-8]" yields "UTF-8".
         */
        public static String getCharsetName(Charset charset) {
            String charsetString = charset.toString();

            final int startIndex = charsetString.indexOf("[");

            if (startIndex == -1) {
                return charsetString;
            }

            return charsetString.substring(startIndex + 1, charsetString.length() - 1);
        }

        /**
         * Matches "x-www-form-urlencoded" anywhere in the lowercased subtype; a null media type or
         * subtype yields false.
         */
        public static boolean isUrlEncoded(MediaType mediaType) {
            if (mediaType != null && mediaType.subtype() != null) {
                return mediaType.subtype().toLowerCase().contains("x-www-form-urlencoded");
            } else {
                return false;
            }
        }


        public static boolean isHtml(MediaType mediaType) {
            if (mediaType != null && mediaType.subtype() != null) {
                return mediaType.subtype().toLowerCase().contains("html");
            } else {
                return false;
            }
        }

        /**
         * Substring match, so a subtype such as "vnd.api+json" also counts as JSON.
         */
        public static boolean isJson(MediaType mediaType) {
            if (mediaType != null && mediaType.subtype() != null) {
                return mediaType.subtype().toLowerCase().contains("json");
            } else {
                return false;
            }
        }

        /**
         * 判断是否是可打印的TextMediaType
         */
        public static boolean isPrintable(MediaType mediaType) {
            // True when the type is "text" or the subtype names plain, json, form-urlencoded, html
            // or xml content; for example, "image/png" fails every check and its body is not
            // logged.
            return mediaType != null && mediaType.type() != null
                    && (isTextType(mediaType) || isPlainText(mediaType) || isJson(mediaType) || isUrlEncoded(mediaType)
                    || isHtml(mediaType) || isXml(mediaType));
        }

        public static boolean isPlainText(MediaType mediaType) {
            if (mediaType != null && mediaType.subtype() != null) {
                return mediaType.subtype().toLowerCase().contains("plain");
            } else {
                return false;
            }
        }

        public static boolean isTextType(MediaType mediaType) {
            if (mediaType != null && mediaType.type() != null) {
                // The main type must equal "text" exactly, while the subtype checks lowercase the
                // value and look for a substring.
                return mediaType.type().equals("text");
            } else {
                return false;
            }
        }

        public static boolean isXml(MediaType mediaType) {
            if (mediaType != null && mediaType.subtype() != null) {
                return mediaType.subtype().toLowerCase().contains("xml");
            } else {
                return false;
            }
        }

        /**
         * Decodes the copied bytes with the Content-Type charset, or UTF-8 when none is given; a
         * gzip or zlib Content-Encoding sends the bytes through CompressionUtils first.
         */
        private static String decodeBody(ResponseBody responseBody, String encoding, Buffer clone) {

            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = responseBody.contentType();

            if (contentType != null) {
                charset = contentType.charset(charset);
            }

            // Encoding names are compared without regard to case; any other encoding is read as
            // plain text.
            if (encoding != null && encoding.equalsIgnoreCase("gzip")) {
                return CompressionUtils.gunzip(clone.readByteArray(), getCharsetName(charset));
            }
            if (encoding != null && encoding.equalsIgnoreCase("zlib")) {
                return CompressionUtils.inflateToString(clone.readByteArray(), getCharsetName(charset));
            }

            return clone.readString(charset);
        }

        /**
         * Writes the request body into a separate buffer and decodes it with its charset; a
         * request with no body yields an empty string.
         */
        public static String getRequestBodyString(Request request) throws UnsupportedEncodingException {

            try {
                final Request copy = request.newBuilder().build();
                final RequestBody originRequestBody = copy.body();

                if (originRequestBody == null) {
                    return "";
                }

                Buffer buffer = new Buffer();
                originRequestBody.writeTo(buffer);

                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = originRequestBody.contentType();

                if (contentType != null) {
                    charset = contentType.charset(charset);
                }
                String requestBodyString = buffer.readString(charset);
                final String result;
                // URL-encoded text is decoded with the body charset before JsonFormatter formats
                // it, so form bodies are logged as readable text.
                if (UrlEncodingUtils.isEncoded(requestBodyString)) {
                    String charsetString = getCharsetName(charset);
                    result = JsonFormatter.format(URLDecoder.decode(requestBodyString, charsetString));
                } else {
                    result = JsonFormatter.format(requestBodyString);
                }


                return result;
            } catch (IOException e) {
                e.printStackTrace();
                // I/O failures become a small JSON-shaped error string instead of being thrown.
                return "{\"error\": \"" + e.getMessage() + "\"}";
            }

        }

        @Nullable
        private static String getResponseBodyString(Request request, Response response, boolean getResponseBodyString) throws IOException {
            try {
                Response clone = response.newBuilder().build();
                ResponseBody originResponseBody = clone.body();
                BufferedSource source = originResponseBody.source();
                // Asking for Long.MAX_VALUE bytes loads the whole body into the source buffer;
                // decoding a clone leaves those bytes in place for whoever reads the response body
                // next.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer();
                // The Content-Encoding header decides between gzip, zlib and plain decoding in
                // decodeBody.
                return decodeBody(originResponseBody, response.headers().get("Content-Encoding"),
                        buffer.clone());
            } catch (IOException e) {
                e.printStackTrace();
                return "{\"error\": \"" + e.getMessage() + "\"}";
            }

        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The level is read once into a local, so a single call logs consistently even if the
            // field changes during the call.
            LoggingInterceptor.Level level = this.level;
            boolean logAll = level == LoggingInterceptor.Level.ALL;
            boolean logRequest = level == LoggingInterceptor.Level.REQUEST;
            if (logAll || logRequest) {
                if (request.body() != null && isPrintable(request.body().contentType())) {
                    String requestLog = getRequestBodyString(request);
                    logger.logRequestWithBody(request, requestLog);
                } else {
                    logger.logRequest(request);
                }
            }
            logAll = level == LoggingInterceptor.Level.ALL;
            boolean logResponse = level == LoggingInterceptor.Level.RESPONSE;

            Response response;
            // Timing is measured only when responses are logged; otherwise both startNs and tookMs
            // stay 0.
            long startNs = logAll || logResponse ? System.nanoTime() : 0;
            try {
                response = chain.proceed(request);
            } catch (Exception e) {
                LogUtils2.warn("Http Error: " + e);
                // A network failure is logged as a warning and rethrown unchanged, so callers
                // still get the original exception.
                throw e;
            }
            // For example, a call lasting 1,250,000,000 ns is logged as 1250 ms.
            long tookMs = logAll || logResponse ? TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs) : 0;
            String bodyString = null;
            ResponseBody responseBody = response.body();
            // A printable body is read into memory here whatever the level is, so even at NONE
            // such a response is fully buffered before it is returned.
            if (responseBody != null && isPrintable(responseBody.contentType())) {
                bodyString = getResponseBodyString(request, response, logAll || logResponse);
            }


            if (logAll || logResponse) {
                List<String> segmentList = request.url().encodedPathSegments();
                String header = response.headers().toString();
                int code = response.code();
                boolean isSuccessful = response.isSuccessful();
                String message = response.message();
                String responseUrl = response.request().url().toString();
                if (responseBody != null && isPrintable(responseBody.contentType())) {
                    logger.logResponseWithBody(tookMs, isSuccessful, code, header, responseBody.contentType(), bodyString,
                            segmentList, message, responseUrl);
                } else {
                    logger.logResponse(tookMs, isSuccessful, code, header, segmentList, message, responseUrl);
                }
            }


            // The original response is returned, with its body already buffered if it was
            // printable.
            return response;
        }

        /**
         * 本拦截器的不同的日志打印级别
         */
        public enum Level {

            /**
             * Nothing is logged, but the call still proceeds normally.
             */
            NONE,

            /**
             * Logs only the request, with its body when the body is printable.
             */
            REQUEST,

            /**
             * Logs only the response and its timing, with its body when the body is printable.
             */
            RESPONSE,

            /**
             * Logs both request and response; new interceptors start at this level.
             */
            ALL
        }
    }

    /**
     * Passes OkHttp's log lines to Timber at debug level, each with a fixed prefix.
     */
    public static class HttpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            Timber.d("HttpLogInfo：" + message);
        }
    }

}
