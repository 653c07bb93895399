/*
 * Defines how configuration is loaded for the screen: the presenter fetches the home news tab list
 * and the article comment settings, and each result is reported back through the matching View
 * callback.
 */
package com.garlanix.tg.parent.ui.config.contract;

import com.garlanix.tg.parent.common.mvp.BaseLightPresenter;
import com.garlanix.tg.parent.common.mvp.BaseLightView;
import com.garlanix.tg.parent.ui.comment.model.CommentConfig;
import com.garlanix.tg.parent.ui.news.bean.NewsTab;

import java.util.List;

public interface ConfigContract {
    interface View extends BaseLightView {

        /**
         * 获取首页列表结果
         */
        void getNewsTabListSucceed(List<NewsTab> tabList);

        /**
         * 获取文章互动设置结果
         */
        void getStoreCommentConfig(CommentConfig result);
    }

    /**
     * Both Presenter methods return void, so their results reach the screen only through the two
     * View methods above.
     */
    interface Presenter extends BaseLightPresenter<View> {
        /**
         * 获取首页列表
         */
        void getNewsTabList();

        /**
         * 获取文章互动设置
         */
        void getStoreCommentConfig();
    }
}
