/*
 * Process-wide holder of server-provided configuration: news tabs, plus comment star options and
 * tags. init() creates a ConfigPresenter once, attaches this object as its view and asks it to
 * load config. The presenter answers through the two ConfigContract.View callbacks, which swap in
 * new lists only when those lists are non-empty. The getters return the stored lists themselves,
 * and one RefreshData listener is told when the news tabs change.
 */
package com.garlanix.tg.parent.common.config;

import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.ui.comment.model.CommentConfig;
import com.garlanix.tg.parent.ui.comment.model.CommentStar;
import com.garlanix.tg.parent.ui.comment.model.CommentTag;
import com.garlanix.tg.parent.ui.config.contract.ConfigContract;
import com.garlanix.tg.parent.ui.config.presenter.ConfigPresenter;
import com.garlanix.tg.parent.ui.news.bean.NewsTab;

import java.util.ArrayList;
import java.util.List;

public class ServerConfig implements ConfigContract.View {

    /**
     * volatile makes the fully built instance visible to threads that skip the lock in
     * getInstance.
     */
    private static volatile ServerConfig instance;

    /**
     * Single slot: setRefreshListener replaces any earlier listener, and null stops notifications.
     */
    RefreshData refreshListener = null;

    private List<NewsTab> newsTabs = new ArrayList<>();

    private ConfigPresenter presenter;

    private List<CommentTag> commentTags = new ArrayList<>();
    private List<CommentStar> commentStars = new ArrayList<>();

    private ServerConfig() {
        //cache server config
    }

    public static ServerConfig getInstance() {
        if (instance == null) {
            synchronized (ServerConfig.class) {
                if (instance == null) {
                    instance = new ServerConfig();
                }
            }
        }
        return instance;
    }

    public List<CommentStar> getCommentStars() {
        return commentStars;
    }

    public List<CommentTag> getCommentTags() {
        return commentTags;
    }

    public List<NewsTab> getNewsTabs() {
        return newsTabs;
    }

    public void init() {
        // The presenter is created and attached only on the first call; later calls just ask it to
        // load config again.
        if (presenter == null) {
            presenter = new ConfigPresenter();
            presenter.attachView(this);
        }
        presenter.initConfig();
    }

    /**
     * Uses the presenter that init() (application start) made.
     */
    public void loadNewsTabs() {
        presenter.getNewsTabList();
    }

    public void setRefreshListener(RefreshData listener) {
        this.refreshListener = listener;
    }

    @Override
    public void getNewsTabListSucceed(List<NewsTab> tabList) {
        // An empty or null result keeps the previous tabs and sends no notification.
        if (!ListUtils.isEmpty(tabList)) {
            this.newsTabs = tabList;
            if (refreshListener != null) {

                refreshListener.onNewsTabsChanged(tabList);
            }
        }
    }

    @Override
    public void getStoreCommentConfig(CommentConfig commentConfig) {
        // A null config changes nothing. Otherwise each list below is replaced on its own, so a
        // config with stars but no tags keeps the old tags.
        if (commentConfig == null) return;
        if (!ListUtils.isEmpty(commentConfig.getCommentOptionList())) {
            commentStars = commentConfig.getCommentOptionList();
        }
        if (!ListUtils.isEmpty(commentConfig.getCommentTagList())) {
            this.commentTags = commentConfig.getCommentTagList();
        }
    }

    public interface RefreshData {
        void onNewsTabsChanged(List<NewsTab> newsTabs);
    }
}
