/*
 * Pairs the presenter and view contract for fetching the latest message: the presenter's
 * queryLastMessage is answered by the view's queryLastMessageFinish, which gets a success flag and
 * the result.
 */
package com.garlanix.tg.parent.ui.im.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.conversation.model.QueryLastMessageBean;

public class MessageContent {
    public interface Presenter extends BasePresenter<View> {
        void  queryLastMessage();

    }

    public interface View extends BaseView {
        void  queryLastMessageFinish(boolean isSuccess, QueryLastMessageBean queryLastMessageBean);

    }

}
