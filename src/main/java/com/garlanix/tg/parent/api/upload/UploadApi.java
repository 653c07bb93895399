/*
 * Declares Retrofit endpoints for uploads: a multipart image upload whose server folder is chosen
 * by the fileDir query value, and two requests for upload tokens, one for video with a thumbnail
 * and one returned as a bare string.
 */
package com.garlanix.tg.parent.api.upload;

import com.garlanix.tg.parent.common.upload.model.UploadToken;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface UploadApi {
    /**
     * 上传头像用户端
     */
    String USER_HEADER_PATH = "/head";
    /**
     * 上传资质证书用户端
     */
    String USER_CERT_PATH = "/user/cert";

    /**
     * 上传头像孩子端
     */
    String CHILD_HEADER_PATH = "child/head";


      /**
       * The response is parsed into UploadBean, whose fields describe the file the server stored.
       */
      @Multipart
       @POST("/uploadFileCtrl/uploadImage")
        Observable<HttpResult<UploadBean>> uploadPicture(@Query("fileDir") String fileDir, @Part
        MultipartBody.Part file);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, while
     * the other two resolve against the host root.
     */
    @GET("online-course/video/uptoken-with-thumb")
    Observable<HttpResult<UploadToken>> getVideoUploadToken();

    @GET("/qiniu/uptoken")
    Observable<HttpResult<String>> getUploadStringToken();

}
