/*
 * Shows a paged list of online courses for the type given in its arguments, and sends a tapped
 * course either to the course screen or to a notice. newInstance stores the type, initEventAndData
 * reads it into mType, and loadNext passes mType, the page and the page size to the injected
 * presenter. Results come back through the View callbacks: lists go to the base class's success or
 * failure handlers, while filter-option and delete results are passed on to
 * OnlineCourseListNotifier.
 */
package com.garlanix.tg.parent.ui.mooc.fragment;

import android.os.Bundle;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.customer.utils.CustomerHelper;
import com.garlanix.tg.parent.ui.mooc.adapter.OnlineCourseAdapter;
import com.garlanix.tg.parent.ui.mooc.contract.OnlineCourseListContract;
import com.garlanix.tg.parent.ui.mooc.contract.OnlineCourseListNotifier;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourse;
import com.garlanix.tg.parent.ui.mooc.presenter.OnlineCourseListPresenter;
import com.garlanix.tg.parent.utils.CourseNavigator;

import java.util.HashMap;
import java.util.List;

public class MineOnlineCourseListFragment extends BaseListFragment<OnlineCourseListPresenter> implements OnlineCourseListContract.View {
    /**
     * The int is stored under the key "type", the same key initEventAndData reads, so the two must
     * stay in step.
     */
    public static MineOnlineCourseListFragment newInstance(int type) {
        MineOnlineCourseListFragment myFragment = new MineOnlineCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    private OnlineCourseAdapter mAdapter;
    /**
     * Chooses which list the presenter fetches and which notice showSoldOutTips gives.
     */
    private int mType;

    @Override
    public MyBaseQuickAdapter getAdapter() {
        // Built on first call and then reused, so the click listener is attached only once.
        if (mAdapter == null) {
            mAdapter = new OnlineCourseAdapter(R.layout.item_online_course);
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                OnlineCourse item = mAdapter.getItem(position);
                // Taps for which getItem gives no item are ignored.
                if (item != null) {
                    // Either check alone blocks opening: status 1 with delete status 0 opens the
                    // course, while status 1 with delete status -1 shows the notice.
                    if (item.getStatus() == 2 || item.getDeleteStatus() == -1) {
                        showSoldOutTips();
                    } else {
                        CourseNavigator.openCourse(getActivity(), mAdapter.getItem(position));
                    }
                }
            });
        }
        return mAdapter;
    }

    @Override
    public void getOnlineCourseListFinish(boolean isSuccess, List<OnlineCourse> result, ErrorResponse errorResponse) {
        if (isSuccess) {
            onLoadSuccess(result);
        } else {
            onLoadFailure(errorResponse);
        }
    }

    @Override
    public void getOnlineCourseFilterOptionsSuccess(List gradeList, List subjectList) {
        OnlineCourseListNotifier.notifyFilterOptionsSuccess(this, gradeList, subjectList);
    }

    @Override
    public void deleteSubscribeCourseFinish(boolean success, String message) {
        OnlineCourseListNotifier.notifyDeleteSubscribeFinish(this, success, message);
    }

    @Override
    protected void initEventAndData() {
        Bundle arguments = FragmentArgs.getArguments(this);
        // Falls back to 4 when the bundle has no "type" entry; it is set before the base
        // initialisation so mType is ready when loadNext builds a request.
        mType = arguments.getInt("type", 4);
        super.initEventAndData();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectMineOnlineCourseListFragment(this);
    }

    @Override
    public void loadNext(int page) {
        // No extra query parameters are sent; a fresh empty map goes with each page request.
        HashMap<String, String> queue = new HashMap<>();
        mPresenter.getOnlineCourseList(mType, page, getPageSize(), queue);
    }

    private void showSoldOutTips() {
        // Type 4 gets a dialog whose positive button dismisses it and then calls
        // CustomerHelper.login; type 5 gets only a toast; any other type shows nothing.
        if (mType == 4) {
            new AlertCommonDialog.Builder(getActivity()).setTitle("提示")
                    .setMessage("课程已被下架，如有疑问请与平台客服联系")
                    .setNegativeButton("暂不联系", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("联系客服", (dialog, which) -> {
                        dialog.dismiss();
                        CustomerHelper.login(requireActivity());
                    })
                    .create()
                    .show();
        } else if (mType == 5) {
            showToast("课程已被下架");
        }
    }
}
