package com.garlanix.tg.parent.ui.work.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseLoadingListFragment;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.ui.work.activity.CommitHomeworkActivity;
import com.garlanix.tg.parent.ui.work.adapter.WorkAdapter;
import com.garlanix.tg.parent.ui.work.contract.HomeworkCommitDetailContract;
import com.garlanix.tg.parent.ui.work.holder.WorkDetailHolder;
import com.garlanix.tg.parent.ui.work.model.Homework;
import com.garlanix.tg.parent.ui.work.model.HomeworkCommitDetail;
import com.garlanix.tg.parent.ui.work.presenter.HomeworkCommitDetailPresenter;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.ArrayList;
import java.util.List;

public class HomeworkCommitDetailFragment extends BaseLoadingListFragment<HomeworkCommitDetailPresenter> implements HomeworkCommitDetailContract.View {
    public static final int REQUEST_COMMIT_WORK = 0x91;

    private View mHeaderView;
    private WorkDetailHolder mDetailHolder;
    private WorkAdapter mAdapter;

    private String mHomeworkStudentId;
    private String mWorkId;

    private HomeworkCommitDetail mHomeworkCommitDetail;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    public static HomeworkCommitDetailFragment newInstance(Bundle bundle) {
        HomeworkCommitDetailFragment fragment = new HomeworkCommitDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void addHeader() {
        if (null == mHeaderView) {
            mHeaderView = LayoutInflater.from(mActivity).inflate(R.layout.layout_work_commit_detail_header, null);
            mDetailHolder = new WorkDetailHolder(mActivity, mHeaderView);
            mAdapter.addHeaderView(mHeaderView);
        }
        if (null != mHomeworkCommitDetail) {
            mDetailHolder.bindData(mHomeworkCommitDetail);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_work_commit_detail;
    }

    @Override
    public void deleteCommitWorkFinish(boolean isSuccess, String deletedHomeworkId, String message) {
        showToast(message);
        if (isSuccess) {
            autoRefresh();
        }

    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new WorkAdapter();
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.ll_edit) {
                    startActivityForResult(CommitHomeworkActivity.getIntent(mActivity,mHomeworkCommitDetail, mHomeworkStudentId, mWorkId,mAdapter.getItem(position)), REQUEST_COMMIT_WORK);
                } else if (view.getId() == R.id.ll_delete) {
                    showDeleteConfirmDialog(mAdapter.getItem(position).getId());
                }
            });
            mAdapter.setHeaderAndEmpty(true);
        }
        return mAdapter;
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_commit_empty_page, parent, false);
    }

    @Override
    public boolean enableLoadMore() {
        return false;
    }

    @Override
    protected void addItemDecoration() {
    }

    @Override
    public boolean isCanLoad() {
        return true;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        Bundle bundle = FragmentArgs.getArguments(this);
        mHomeworkStudentId = bundle.getString("homeworkStudentId");
        mWorkId = bundle.getString("workId");
    }


    @Override
    protected void initEventAndUI() {
        super.initEventAndUI();
        setToolBar((Toolbar) mView.findViewById(R.id.toolbar), "作业详情");
        mTvCommit.setOnClickListener(v -> {startActivityForResult(CommitHomeworkActivity.getIntent(mActivity,mHomeworkCommitDetail, mHomeworkStudentId, mWorkId), REQUEST_COMMIT_WORK);});
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectHomeworkCommitDetailFragment(this);
    }

    @Override
    public void loadNext(int pageNo) {
        mPresenter.getHomeworkCommitDetail(mHomeworkStudentId, mWorkId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COMMIT_WORK && -1 == resultCode) {
            autoRefresh();
        }
    }

    @Override
    protected void onLoadingSucceed(Object object) {
        final Result<HomeworkCommitDetail> result = (Result) object;
        if (result.getCode() == 250) {
            showToast(result.getMessage());
            mActivity.finish();
        } else {
            List<Homework> list = new ArrayList<Homework>();
            mHomeworkCommitDetail = result.getResult();
            if (!ListUtils.isEmpty(mHomeworkCommitDetail.getCommitList())) {
                for (Homework homework : mHomeworkCommitDetail.getCommitList()) {
                    homework.setItemType(1);
                    list.add(homework);
                    if (!ListUtils.isEmpty(homework.getCommentList())) {
                        for (Homework comment : homework.getCommentList()) {
                            comment.setItemType(2);
                            list.add(comment);
                        }
                    }
                    // an empty item of type 3 closes each commit's block
                    Homework endLine = new Homework();
                    endLine.setItemType(3);
                    list.add(endLine);
                }
            }


            super.onLoadingSucceed(list);
            addHeader();
            if (mTvCommit.getVisibility() != View.VISIBLE) {
                mTvCommit.setVisibility(View.VISIBLE);
            }
            if(mAdapter.isEmpty()) {
                mTvCommit.setText("去提交");
            }else {
                mTvCommit.setText("继续提交");
            }
        }
    }

    protected void showDeleteConfirmDialog(String commitWorkId) {
        new AlertCommonDialog.Builder(mActivity)
                .setTitle("提示")
                .setMessage("是否确定删除？")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    if (null != mPresenter) {
                        mPresenter.deleteCommitWork(commitWorkId);
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .create().show();
    }
}
