/*
 * Paged list screen titled "查看批改" that shows StudentHomeworkItemList entries from the presenter
 * and opens a submission detail screen on tap. Each loadNext call asks the presenter for the list,
 * and the reply arrives in getHomeWorkDetailListFinished, which passes it to onLoadSuccess.
 */
package com.garlanix.tg.parent.ui.work.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.parent.ui.work.activity.HomeworkCommitDetailActivity;
import com.garlanix.tg.parent.ui.work.adapter.HomeWorkListAdapter;
import com.garlanix.tg.parent.ui.work.contract.HomeWorkDetailListContract;
import com.garlanix.tg.parent.ui.work.model.StudentHomeworkItemList;
import com.garlanix.tg.parent.ui.work.presenter.HomeWorkDetailListPresenter;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkDetailListFragment extends BaseToolbarListFragment<HomeWorkDetailListPresenter>
        implements HomeWorkDetailListContract.View {

    private HomeWorkListAdapter mAdapter;

    public static HomeWorkDetailListFragment newInstance(Bundle args) {
        HomeWorkDetailListFragment fragment = new HomeWorkDetailListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return "查看批改";
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectHomeWorkDetailListFragment(this);
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        // The adapter is created once and reused. A tap passes the item's id and its homework's id
        // to HomeworkCommitDetailActivity.
        if (mAdapter == null) {
            mAdapter = new HomeWorkListAdapter();
            mAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(HomeworkCommitDetailActivity.getIntent(getActivity(), mAdapter.getItem(position).getId(), mAdapter.getItem(position).getHomeworkModel().getId())));
        }
        return mAdapter;
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.home_work_list_layout_page_empty, parent, false);
    }

    @Override
    public boolean isCanLoad() {
        return true;
    }

    @Override
    public void loadNext(int currentPage) {
        // currentPage is not passed on, so each load requests the same list.
        mPresenter.getHomeWorkDetailList();
    }

    @Override
    public void getHomeWorkDetailListFinished(boolean isSuccess, List<StudentHomeworkItemList> bean, String message) {
        if (isSuccess) {
            // A null or empty successful result becomes an empty list, so onLoadSuccess never gets
            // null. A failure only shows the message and does not call onLoadSuccess.
            if (bean == null || bean.isEmpty()) {
                onLoadSuccess(new ArrayList<>());
            } else {
                onLoadSuccess(bean);
            }
        } else {
            showToast(message);
        }
    }
}
