/*
 * Shows a paged list of notices on a toolbar list screen. The list type and title come from the
 * fragment arguments. The base list class asks getAdapter for the adapter and calls loadNext with
 * a page index starting at 0. loadNext passes the type, that index and a page size of 20 to the
 * injected presenter, whose results return through the view callbacks.
 */
package com.garlanix.tg.parent.ui.conversation.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.ui.conversation.adapter.NoticeAdapter;
import com.garlanix.tg.parent.ui.conversation.contact.PushConversationContract;
import com.garlanix.tg.parent.ui.conversation.model.NoticeBean;
import com.garlanix.tg.parent.ui.conversation.model.QueryLastMessageBean;
import com.garlanix.tg.parent.ui.conversation.presenter.AfficheListPresenter;

public class AfficheListFragment extends BaseToolbarListFragment<AfficheListPresenter> implements PushConversationContract.View {

    private NoticeAdapter mAdapter;

    private int mType;

    public static AfficheListFragment newInstance(Bundle bundle) {
        AfficheListFragment fragment = new AfficheListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        // The adapter is built once and then reused, so the child-click listener is attached only
        // on this first call.
        if (mAdapter == null) {
            mAdapter = new NoticeAdapter();
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Only taps on the store-entry child view are passed on; taps on other child views
                // are ignored.
                if (view.getId() == R.id.rl_enter_store) {
                    jump2Store(mAdapter.getItem(position));
                }
            });
        }
        return mAdapter;
    }

    @Override
    protected int getIndexPage() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public boolean isCanLoad() {
        return true;
    }

    @Override
    protected String getTitle() {
        String title = FragmentArgs.getArgs(this).getString("title");
        // A missing or empty title argument falls back to fixed default text.
        if (TextUtils.isEmpty(title)) {
            title = "消息";
        }
        return title;
    }



    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // loadNext sends this value to the presenter, so when the arguments hold no type key,
        // getInt gives 0 and type 0 is requested.
        mType = FragmentArgs.getArgs(this).getInt("type");
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectAfficheListFragment(this);
    }

    @Override
    public void loadNext(int indexPage) {
        mPresenter.getConversationList(mType, indexPage, getPageSize());
    }

    private void jump2Store(NoticeBean item) {
    }


    @Override
    public void queryLastMessageFinish(boolean isStartLoad, QueryLastMessageBean queryLastMessageBean) {

    }
}
