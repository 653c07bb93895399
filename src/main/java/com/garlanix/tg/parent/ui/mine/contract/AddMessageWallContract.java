/*
 * Declares the MVP contract for posting a message-wall entry: the presenter takes the entry as a
 * key-value map, and the view hears back through a single callback with a success flag and a
 * message.
 */
package com.garlanix.tg.parent.ui.mine.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

import java.util.Map;

public interface AddMessageWallContract {
    interface View extends BaseView{

        /**
         * 添加留言墙回调
         * @param success
         * @param msg
         */
        void addMessageWallSucceed(boolean success, String msg);
    }

    interface Presenter extends BasePresenter<AddMessageWallContract.View>{
        /**
         * 添加留言墙
         * @param map
         */
        void addMessageWall(Map<String, Object> map);
    }
}
