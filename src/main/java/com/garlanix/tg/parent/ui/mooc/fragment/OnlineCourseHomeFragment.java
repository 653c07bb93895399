/*
 * Shows the online course home in two lists, subscribed and recommended, each with its own adapter
 * built by initList. initEventAndData sets up the toolbar and lists first; load asks the presenter
 * for home info with an empty parameter map, and getOnlineCourseHomeInfoFinish fills both lists or
 * shows a message. A tap on any row opens that course, and a successful exchange opens the sign-up
 * page for the redeemed course.
 */
package com.garlanix.tg.parent.ui.mooc.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.community.fragment.BaseCommunityMVPFragment;
import com.garlanix.tg.parent.ui.mooc.activity.OnlineCourseSignUpActivity;
import com.garlanix.tg.parent.ui.mooc.adapter.OnlineCourseAdapter;
import com.garlanix.tg.parent.ui.mooc.contract.OnlineCourseHomeContract;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourse;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseDetailBean;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseHomeInfo;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseHomeModel;
import com.garlanix.tg.parent.ui.mooc.presenter.OnlineCourseHomePresenter;
import com.garlanix.tg.parent.utils.CourseNavigator;

import java.util.HashMap;
import java.util.List;

/**
 * 在线课程首页: my subscribed courses and the recommended ones; a tap opens the course.
 */
public class OnlineCourseHomeFragment extends BaseCommunityMVPFragment<OnlineCourseHomePresenter> implements OnlineCourseHomeContract.View {

    private OnlineCourseAdapter mSubscribeAdapter;
    private OnlineCourseAdapter mRecommendAdapter;
    /**
     * The whole subscribed section, hidden when there are no subscribed courses.
     */
    private View mLlSubscribe;
    /**
     * One message view used both for a failed load and for the case where both lists are empty.
     */
    private TextView mTvEmpty;

    public static OnlineCourseHomeFragment newInstance(Bundle bundle) {
        OnlineCourseHomeFragment fragment = new OnlineCourseHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_course_home;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectOnlineCourseHomeFragment(this);
    }

    @Override
    protected void initEventAndData() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar is set only when the host is a BaseActivity; under any other host it stays
        // as laid out.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).setToolBar(toolbar, "在线课程");
        }
        mLlSubscribe = findViewById(R.id.ll_subscribe_course);
        mTvEmpty = findViewById(R.id.tv_empty_msg);
        mSubscribeAdapter = initList(R.id.rv_subscribe_course);
        mRecommendAdapter = initList(R.id.rv_recommend_course);
    }

    private OnlineCourseAdapter initList(int id) {
        RecyclerView recyclerView = findViewById(id);
        OnlineCourseAdapter adapter = new OnlineCourseAdapter(R.layout.item_online_course);
        // The item is read from the adapter at click time, so a tap opens whatever setNewData last
        // put at that position.
        adapter.setOnItemClickListener((a, view, position) -> CourseNavigator.openCourse(mActivity, adapter.getItem(position)));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected void load() {
        mPresenter.getOnlineCourseHomeInfo(new HashMap<>());
    }

    @Override
    public void getOnlineCourseHomeInfoFinish(boolean success, OnlineCourseHomeModel model, ErrorResponse errorResponse) {
        // On failure or a null model both lists keep their old data; the message shows the server
        // text when there is one and 加载失败 otherwise.
        if (!success || model == null) {
            mTvEmpty.setVisibility(View.VISIBLE);
            mTvEmpty.setText(errorResponse != null && errorResponse.getMessage() != null ? errorResponse.getMessage() : "加载失败");
            return;
        }
        OnlineCourseHomeInfo info = model.getOnlineCourseInfo();
        // A null info yields null lists, which ListUtils.isEmpty below counts as empty.
        List<OnlineCourse> subscribed = info == null ? null : info.getSubscribeCourseList();
        List<OnlineCourse> recommended = info == null ? null : info.getRecommendCourseList();
        mLlSubscribe.setVisibility(ListUtils.isEmpty(subscribed) ? View.GONE : View.VISIBLE);
        mSubscribeAdapter.setNewData(subscribed);
        mRecommendAdapter.setNewData(recommended);
        // Example: no subscribed and three recommended courses hide the subscribed section, fill
        // the recommended list and hide the message; both empty show the message.
        mTvEmpty.setVisibility(ListUtils.isEmpty(subscribed) && ListUtils.isEmpty(recommended) ? View.VISIBLE : View.GONE);
        // Read back from the view so the empty text is set only when the line above made the
        // message visible.
        if (mTvEmpty.getVisibility() == View.VISIBLE) {
            mTvEmpty.setText("暂无课程");
        }
    }

    @Override
    public void exchangeFinish(boolean success, String serialNumber, OnlineCourseDetailBean course, String message) {
        // Opens sign-up only when the course and its model are present, passing the serial number
        // on; any other result shows the message as a toast.
        if (success && course != null && course.getOnlineCourseModel() != null) {
            startActivity(OnlineCourseSignUpActivity.getIntent(mActivity, course.getOnlineCourseModel().getId(), serialNumber));
        } else {
            showToast(message);
        }
    }
}
