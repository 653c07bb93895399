/*
 * Pages through online courses for the list base class. BaseListFragment calls loadNext with a
 * page number, this class builds the request from the fragment arguments, and the injected
 * presenter fetches it. The result comes back through getOnlineCourseListFinish, which routes to
 * onLoadSuccess or onLoadFailure. Filter options and subscription deletions are only passed on to
 * OnlineCourseListNotifier. The adapter is created on first use and opens a course on tap.
 */
package com.garlanix.tg.parent.ui.mooc.fragment;

import android.os.Bundle;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.mooc.adapter.OnlineCourseAdapter;
import com.garlanix.tg.parent.ui.mooc.contract.OnlineCourseListContract;
import com.garlanix.tg.parent.ui.mooc.contract.OnlineCourseListNotifier;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourse;
import com.garlanix.tg.parent.ui.mooc.presenter.OnlineCourseListPresenter;
import com.garlanix.tg.parent.utils.CourseNavigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Online courses of one list type ("type" argument), optionally of one "subject". For type 2 the
 * presenter loads the filter options first; the list is asked for again once they arrive.
 */
public class OnlineCourseListFragment extends BaseListFragment<OnlineCourseListPresenter> implements OnlineCourseListContract.View {

    private OnlineCourseAdapter mAdapter;

    public static OnlineCourseListFragment newInstance(Bundle bundle) {
        OnlineCourseListFragment fragment = new OnlineCourseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        // Created once and reused, so repeated calls from the base list return the same adapter
        // with its click listener.
        if (mAdapter == null) {
            mAdapter = new OnlineCourseAdapter(R.layout.item_online_course);
            mAdapter.setOnItemClickListener((adapter, view, position) ->
                    CourseNavigator.openCourse(getActivity(), mAdapter.getItem(position)));
        }
        return mAdapter;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectOnlineCourseListFragment(this);
    }

    @Override
    public boolean isCanLoad() {
        return true;
    }

    @Override
    public void loadNext(int page) {
        Bundle args = FragmentArgs.getArgs(this);
        Map<String, String> params = new HashMap<>();
        String subject = args.getString("subject");
        // A missing or empty subject is left out of the params, so the list is not narrowed by
        // subject.
        if (!StringUtils.isEmpty(subject)) {
            params.put("subject", subject);
        }
        // Type 2 is used when the argument is missing.
        mPresenter.getOnlineCourseList(args.getInt("type", 2), page, getPageSize(), params);
    }

    @Override
    public void getOnlineCourseListFinish(boolean isSuccess, List<OnlineCourse> list, ErrorResponse errorResponse) {
        if (isSuccess) {
            onLoadSuccess(list);
        } else {
            onLoadFailure(errorResponse);
        }
    }

    @Override
    public void getOnlineCourseFilterOptionsSuccess(List<String> gradeList, List<String> subjectList) {
        OnlineCourseListNotifier.notifyFilterOptionsSuccess(this, gradeList, subjectList);
        // Once the options have arrived, the list is loaded for the base list's current index
        // page.
        loadNext(getIndexPage());
    }

    @Override
    public void deleteSubscribeCourseFinish(boolean success, String message) {
        OnlineCourseListNotifier.notifyDeleteSubscribeFinish(this, success, message);
    }
}
