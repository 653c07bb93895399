/*
 * Declares a Retrofit GET whose full URL is supplied per call; @Streaming lets the body be read
 * without buffering, emitted through an Rx Observable, with the old APK MD5 sent as a header.
 */
package com.downloader;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface DownloadApi {

    /**
     * 下载增量包
     *
     * @param oldApkMD5 旧包MD5值，用来校验补丁包
     * @param url       下载链接
     */
    @Streaming
    @Headers({"Accept:application/vnd.android.package-archive,android-patch"})
    @GET
    Observable<ResponseBody> downloadPatch(@Header("oldApkMd5") String oldApkMD5, @Url String url);
}
