/*
 * Pairs a view and a presenter for a live-stream history screen. The presenter loads a list for a
 * parent and child, deletes the history and queries one stream's status. Each request reports back
 * through the matching view callback with a success flag plus data, an error or a message.
 */
package com.garlanix.tg.parent.ui.member.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.home.bean.SchoolLiveModel;

import java.util.List;

public interface LivingHistoryContract {


    interface View extends BaseView {
        void getLivingHistoryFinish(boolean success, List<SchoolLiveModel> list, ErrorResponse errorResponse);

        void deleteLivingHistoryFinish(boolean success, ErrorResponse errorResponse);

        void schoolLiveStatusFinish(boolean success, SchoolLiveModel model, String message);
    }


    interface Presenter extends BasePresenter<View> {

        /**
         * 获取列表
         */
        void getLivingHistory(int parentID, int childID);

        /**
         * 删除历史记录
         */
        void deleteLivingHistory();


        /**
         * 直播状态
         * @param id
         */
        void schoolLiveStatus(long id);
    }


}
