/*
 * Declares the presenter and view contract for a camera viewing screen. The Presenter fetches the
 * camera list, an access token and a video address built from a key-value map, and sends an
 * open-camera notice. The View receives each outcome, plus a general onLoadFailure that carries an
 * ErrorResponse.
 */
package com.garlanix.tg.parent.ui.child.contract;

import com.garlanix.tg.parent.api.child.VideoAddress;
import com.garlanix.tg.parent.api.child.YsAccessToken;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.child.model.CameraList;

import java.util.List;
import java.util.Map;

public interface Camera360Contract {

    interface Presenter extends BasePresenter<View> {

        void getCameraList();

        void getYsAccessToken();

        void getVideoAddress(Map<String, String> map);

        void notifyOpenCamera(String classCamera_id, String classId, String schoolCamera_id);
    }

    interface View extends BaseView {

        void getCameraListResult(List<CameraList> cameraLists);

        void getAccessTokenSuccess(boolean isSuccess, YsAccessToken ysAccessToken);

        void getVideoAddressSuccess(boolean isSuccess, VideoAddress videoAddress);

        /**
         * Reports a message code alongside the message text.
         */
        void notifyOpenCameraSuccess(boolean isSuccess, String msg, String msgCode);

        void onLoadFailure(ErrorResponse errorResponse);
    }
}
