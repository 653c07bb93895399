/*
 * Subclass of the chat SessionPanel whose overrides all pass straight to the superclass, except
 * hideEmptyView, which afterwards notifies an optional Refresh callback. The callback sits in the
 * public field refreshs, set directly or through setRefreshs. With no callback set, the panel
 * behaves exactly like its parent. Callers can use it in place of SessionPanel and learn each time
 * the empty view is hidden.
 */
package com.garlanix.tg.parent.ui.im.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.qcloud.uikit.api.session.ISessionAdapter;
import com.tencent.qcloud.uikit.business.session.model.SessionInfo;
import com.tencent.qcloud.uikit.business.session.view.DynamicSessionIconView;
import com.tencent.qcloud.uikit.business.session.view.SessionPanel;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionClickListener;
import com.tencent.qcloud.uikit.business.session.view.wedgit.SessionListEvent;
import com.tencent.qcloud.uikit.common.component.action.PopMenuAction;

import java.util.List;

public class NewSessionPanel extends SessionPanel {
    public NewSessionPanel(Context context) {
        super(context);
    }

    public NewSessionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewSessionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public DynamicSessionIconView getInfoView() {
        return super.getInfoView();
    }

    @Override
    public ISessionAdapter getSessionAdapter() {
        return super.getSessionAdapter();
    }

    @Override
    public void hideEmptyView() {
        super.hideEmptyView();
        // The callback is optional, so a null field skips the notice. It fires only after the
        // superclass has finished hiding the empty view, never before.
        if (refreshs != null) {
            refreshs.newRefresh();
        }
    }

    @Override
    public void initDefault() {
        super.initDefault();
    }

    @Override
    public void loadSessionData() {
        super.loadSessionData();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns the parent's intercept decision unchanged, so touch handling is the same as in
        // SessionPanel.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public void setEmptyView(View emptyView) {
        super.setEmptyView(emptyView);
    }

    @Override
    public void setHeadHight(float heightDp) {
        super.setHeadHight(heightDp);
    }

    @Override
    public void setMorePopActions(List<PopMenuAction> morePopActions, boolean overrideDefault) {
        super.setMorePopActions(morePopActions, overrideDefault);
    }

    @Override
    public void setSessionAdapter(ISessionAdapter sessionAdapter) {
        super.setSessionAdapter(sessionAdapter);
    }

    @Override
    public void setSessionClick(SessionClickListener onSessionClick) {
        super.setSessionClick(onSessionClick);
    }

    @Override
    public void setSessionIconInvoke(DynamicSessionIconView informationalView) {
        super.setSessionIconInvoke(informationalView);
    }

    @Override
    public void setSessionListEvent(SessionListEvent sessionListEvent) {
        super.setSessionListEvent(sessionListEvent);
    }

    @Override
    public void setSessionPopActions(List<PopMenuAction> sessionPopActions, boolean overrideDefault) {
        super.setSessionPopActions(sessionPopActions, overrideDefault);
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
    }

    @Override
    public void startChat(SessionInfo info) {
        super.startChat(info);
    }

    /**
     * Single-method callback. hideEmptyView runs it once per call while a listener is set.
     */
    public interface Refresh {
        void newRefresh();
    }

    /**
     * Public and nullable. Null means no notice is sent. Assigning directly has the same effect as
     * calling setRefreshs.
     */
    public Refresh refreshs;

    /**
     * Only one listener is held: a new one replaces the old, and passing null removes it.
     */
    public void setRefreshs(Refresh refreshs) {
        this.refreshs = refreshs;
    }
}
