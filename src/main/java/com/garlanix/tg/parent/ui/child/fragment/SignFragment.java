/*
 * Shows the sign list under a toolbar titled 每日签到. Unlike the other list fragments here, it keeps
 * its own backing list: mSignList is created together with SignAdapter and passed to it.
 * setSignList changes that list in place, then calls notifyDataSetChanged. Refresh and load-more
 * both go through getSignList, and initEventAndData requests the first load only after the list
 * and adapter exist.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.child.ChildSign;
import com.garlanix.tg.parent.common.widget.recycle.SwipeRecyclerView;
import com.garlanix.tg.parent.refresh.MVPListFragment;
import com.garlanix.tg.parent.ui.child.adapter.SignAdapter;
import com.garlanix.tg.parent.ui.child.contract.SignContract;
import com.garlanix.tg.parent.ui.child.presenter.SignPresenter;

import java.util.ArrayList;
import java.util.List;

public class SignFragment extends MVPListFragment<SignPresenter> implements SignContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_recycler_sign)
    SwipeRecyclerView mSwipeRecyclerSign;
    /**
     * Passed to SignAdapter at construction and afterwards only cleared and appended to, never
     * reassigned.
     */
    private List<ChildSign> mSignList;
    private SignAdapter mAdapter;

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "每日签到");
        initSwipeRecycler();
        mPresenter.getSignList(true);
    }

    private void initSwipeRecycler() {
        mSignList = new ArrayList<>();
        mAdapter = new SignAdapter(mActivity, mSignList);
        mSwipeRecyclerSign.setRefreshEnable(true);
        mSwipeRecyclerSign.setAdapter(mAdapter);
        mSwipeRecyclerSign.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.getSignList(true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getSignList(false);
            }
        });
        bindSwipeRecycleView(mSwipeRecyclerSign);
    }

    @Override
    public void setSignList(List<ChildSign> signList, boolean isRefresh) {
        if (isRefresh) {
            mSignList.clear();
        }
        mSignList.addAll(signList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectSignFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign;
    }

    public static SignFragment newInstance() {
        SignFragment fragment = new SignFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
