/*
 * Pairs the post editing screen with a presenter whose postEdit sends the post id, image list and
 * text, and whose outcome arrives through postEditFinished.
 */
package com.garlanix.tg.parent.ui.community.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;

public interface PostEditContract {

    interface View extends BaseView {

        void postEditFinished(boolean success, Result data, String errorMessage);
    }

    interface Presenter extends BasePresenter<View> {

        void postEdit(String postId, List<String> images, String context);

    }

}
