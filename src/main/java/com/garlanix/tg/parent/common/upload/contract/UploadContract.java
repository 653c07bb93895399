package com.garlanix.tg.parent.common.upload.contract;

import com.garlanix.tg.parent.common.mvp.BaseLightPresenter;
import com.garlanix.tg.parent.common.mvp.BaseLightView;
import com.garlanix.tg.parent.common.upload.model.UploadToken;

/**
 * Contract between the upload token presenter and its view.
 */
public interface UploadContract {

    interface Presenter extends BaseLightPresenter<View> {
        void requestUploadStringToken();

        /**
         * Requests a video upload token for the file at filePath.
         */
        void requestVideoUploadToken(String filePath);
    }


    interface View extends BaseLightView {
        /**
         * The key is passed back so the view can match the result to its request.
         */
        void getUploadTokenFinish(boolean success, UploadToken token, String key, String error);

        void getUploadTokenFinish(boolean success, String token, String error);
    }
}
