/*
 * Shows the interaction message list under a fixed title, loading each page through the presenter
 * with the fixed value 11 and the page size. It registers with the event bus in onCreate and
 * unregisters in onDestroy, so for the fragment's whole life any ReplyEvent triggers onRefresh.
 * Row clicks do nothing, and getEndView returns null.
 */
package com.garlanix.tg.parent.ui.community.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.parent.ui.child.circle.model.ReplyEvent;
import com.garlanix.tg.parent.ui.community.adapter.InteractMsgAdapter;
import com.garlanix.tg.parent.ui.community.contract.InteractMsgContract;
import com.garlanix.tg.parent.ui.community.presenter.InteractMsgPresenter;
import com.garlanix.tg.parent.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;

public class InteractMsgFragment extends
        BaseToolbarListFragment<InteractMsgPresenter> implements InteractMsgContract.View{

    private InteractMsgAdapter mAdapter;

    public static InteractMsgFragment newInstance(Bundle args) {
        InteractMsgFragment fragment = new InteractMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectInteractMsgFragment(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate rather than with the view, so a ReplyEvent can arrive while the
        // view is gone; onDestroy is the matching unregister.
        EventBusUtils.register(this);
    }


    /**
     * 刷新UI
     */
    @Subscribe ()
    public void eventMessage(ReplyEvent event) {
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected String getTitle() {
        return "互动消息";
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new InteractMsgAdapter(getContext());
            // The click listener is set but empty, so tapping a row has no effect.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
            });
        }
        return mAdapter;
    }


    @Override
    public void loadNext(int pageNum) {

        mPresenter.getInteractMsgList(11, pageNum,getPageSize());
    }

    @Override
    public View getEndView(ViewGroup parent) {
        return null;
    }

    @Override
    public boolean isCanLoad() {
        return true;
    }
}
