/*
 * Declares the presenter and view for a push-message management screen. The presenter loads
 * conversation pages, fetches notification settings, marks a message type read and fetches unread
 * state for each type, and the view gets each result through a matching callback.
 */
package com.garlanix.tg.parent.ui.conversation.contact;

import com.garlanix.tg.parent.common.mvp.BaseLightPresenter;
import com.garlanix.tg.parent.common.mvp.BaseLightView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.notify.model.NotifyList;

import java.util.List;
import java.util.Map;

public interface PushManagerContract {
    interface Presenter extends BaseLightPresenter<View> {


        void getConversationList(int type, int indexPage, int pageSize);

        void getPushNotifySettings();

        void markMsgRead(String type, int readState);

        void getPushTypeUnReadState();
    }

    interface View extends BaseLightView {

        /**
         * Unlike the conversation contract, a loaded page comes back with its type, so one view
         * can tell which list the data belongs to.
         */
        void onLoadSuccess(int type, List datas);

        void onLoadFailure(ErrorResponse errorResponse);



        void getPushNotifySettingsSuccess(boolean notifyOpen, List<NotifyList> notifyLists);

        void getPushTypeUnReadStateSucceed(boolean success,Map<String,Integer> unreadMsgMap);

    }
}
