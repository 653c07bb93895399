/*
 * Declares the MVP contract for real-name verification: loading and updating identity card data,
 * uploading a picture from a local path, and fetching certification images by an int cert type.
 * Every view callback starts with a success flag, followed by the matching result or an error
 * message.
 */
package com.garlanix.tg.parent.ui.mine.contract;

import com.garlanix.tg.parent.api.mine.RealnameVerify;
import com.garlanix.tg.parent.api.mine.UserCertFile;
import com.garlanix.tg.parent.api.upload.UploadBean;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;

public interface RealnameVerifyContract {
    interface View extends BaseView{
        void onGetIdCardInfoFinish(boolean success, RealnameVerify idCardInfo);
        void onUpdateIdCardInfoFinish(boolean success, String errorMsg);
        /**
         * Carries both the upload result and an error message, so the view reads one or the other
         * depending on the flag.
         */
        void onUploadFileFinish(boolean success, UploadBean uploadBean , String errorMsg);
        void onGetAuthImages(boolean success, List<UserCertFile> authImageList);
    }

    interface Presenter extends BasePresenter<RealnameVerifyContract.View>{
        void getIdCardInfo();
        void updateIdCardInfo(@FieldMap Map<String, Object> paramMap);
        void uploadPicture(String path);
        void getAuthImages(int certType);
    }
}
