package com.garlanix.tg.parent.ui.work.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.conversation.model.PushType;
import com.garlanix.tg.parent.ui.conversation.provider.ConversationListener;
import com.garlanix.tg.parent.ui.conversation.provider.ConversationManager;
import com.garlanix.tg.parent.ui.conversation.provider.PushConversationManager;
import com.garlanix.tg.parent.ui.work.activity.HomeWorkDetailListActivity;
import com.garlanix.tg.parent.ui.work.activity.HomeworkCommitDetailActivity;
import com.garlanix.tg.parent.ui.work.adapter.HomeWorkListAdapter;
import com.garlanix.tg.parent.ui.work.contract.HomeWorkListContract;
import com.garlanix.tg.parent.ui.work.model.StudentHomeworkItemList;
import com.garlanix.tg.parent.ui.work.presenter.HomeWorkListPresenter;

import java.util.List;

public class HomeWorkListFragment extends BaseListFragment<HomeWorkListPresenter> implements
        HomeWorkListContract.View, ConversationListener {
    private HomeWorkListAdapter mAdapter;
    private View mUnReadHeader;
    private TextView mUnReadText;

    public static HomeWorkListFragment newInstance(Bundle bundle) {
        HomeWorkListFragment fragment = new HomeWorkListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new HomeWorkListAdapter();
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                startActivityForResult(HomeworkCommitDetailActivity.getIntent(getActivity(),
                        mAdapter.getItem(position).getId(), mAdapter.getItem(position).getHomeworkModel().getId()), HomeworkCommitDetailFragment.REQUEST_COMMIT_WORK);
            });
        }
        return mAdapter;
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.home_work_list_layout_page_empty, parent, false);
    }

    @Override
    public void getHomeWorkListFinished(boolean success, List<StudentHomeworkItemList> bean, ErrorResponse message) {
        if (success) {
            onLoadSuccess(bean);
        } else {
            onLoadFailure(message);
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectHomeWorkListFragment(this);
    }

    @Override
    public void loadNext(int pageNo) {
        mPresenter.getHomeWorkList(pageNo, getPageSize());
    }

    @Override
    public boolean isCanLoad() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == HomeworkCommitDetailFragment.REQUEST_COMMIT_WORK && -1 == resultCode) {
            autoRefresh();
        }
    }

    @Override
    public void onRefresh() {
        if (UserLoginManager.getInstance().isLoggedIn()) {
            super.onRefresh();
        } else {
            reset();
            if (null != mAdapter) {
                mAdapter.clear();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }
    @Override
    public void onConversationUpdate() {
        if (PushConversationManager.getInstance().getOriginalUnReadMessageNum(PushType.HOMEWORK.getKey()) > 0) {
            updateHeader((int) PushConversationManager.getInstance().getOriginalUnReadMessageNum(PushType.HOMEWORK.getKey()));
        } else if(null != mAdapter && mUnReadHeader != null) {
            mAdapter.removeHeaderView(mUnReadHeader);
        }
    }

    public void updateHeader(int number) {
        if (null == mAdapter) return;

        if (null == mUnReadHeader) {
            mUnReadHeader = LayoutInflater.from(getActivity()).inflate(R.layout.layout_trends_reply_header, null);
            mUnReadText = (TextView)mUnReadHeader.findViewById(R.id.tv_reply);
            mUnReadHeader.findViewById(R.id.ll_new_reply).setOnClickListener(v -> {
                startActivityForResult(HomeWorkDetailListActivity.getIntent(getContext()),HomeworkCommitDetailFragment.REQUEST_COMMIT_WORK);
            });
        }
        mUnReadText.setText("有" + number + "条新的作业批改");
        mAdapter.addHeaderView(mUnReadHeader);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConversationManager.getInstance().addConversationListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ConversationManager.getInstance().removeConversationListener(this);
    }
}
