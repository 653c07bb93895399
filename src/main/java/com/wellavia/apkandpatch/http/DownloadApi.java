/*
 * Retrofit service for checking an app version and downloading full APKs or patch files, each call
 * returned as an RxJava Observable.
 */
package com.wellavia.apkandpatch.http;

import com.downloader.HttpResult;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface DownloadApi {

    /**
     *【检查版本更新】
     *
     * @param appName     应用名称
     * @param currentCode 升级包版本号
     */
    @GET("app/versionJson/getVersion")
    Observable<HttpResult<UpdateAppInfoVo>> getServerVer(@Query("appName") String appName, @Query("currentCode") String currentCode);

    /**
     * 下载单个文件
     */
    @POST
    @Streaming
    Observable<ResponseBody> downloadApk(@Header("oldApkMd5") String md5, @Url String url);


    @GET
    @Headers({"Accept:application/vnd.android.package-archive,android-patch"})
    @Streaming
    Observable<ResponseBody> downloadPatch(@Header("oldApkMd5") String md5, @Url String url);

}
