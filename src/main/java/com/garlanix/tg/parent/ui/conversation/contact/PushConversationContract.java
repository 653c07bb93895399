/*
 * Pairs a presenter and a view for a paged message list. The presenter gets a page by type, page
 * index and page size, and answers through onLoadSuccess or onLoadFailure. A separate last-message
 * query reports back through queryLastMessageFinish.
 */
package com.garlanix.tg.parent.ui.conversation.contact;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.conversation.model.QueryLastMessageBean;

import java.util.List;

/**
 * 消息中心/推送
 */
public interface PushConversationContract {

    interface Presenter extends BasePresenter<View> {
        void getConversationList(int type, int indexPage, int pageSize);

        void queryLastMessage();
    }

    interface View extends BaseView {

        void onLoadSuccess(List datas);

        void onLoadFailure(ErrorResponse errorResponse);

        void queryLastMessageFinish(boolean isStartLoad,QueryLastMessageBean queryLastMessageBean);
    }
}
