/*
 * Pairs the publish screen with a presenter that takes all post fields as one map and reports back
 * through publishPostSuccess with a success flag and a message.
 */
package com.garlanix.tg.parent.ui.community.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

import java.util.Map;

public interface PublishPostContract {

    interface View extends BaseView {
        void publishPostSuccess(boolean success, String message);
    }

    interface Presenter extends BasePresenter<View> {

        void publishPost(Map<String, Object> map);

    }

}
