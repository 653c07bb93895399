/*
 * Shows a course list that loads ten items per page through the injected presenter. The first page
 * is requested in initEventAndData, further pages when the list is scrolled to its bottom, and a
 * swipe refresh clears the list and starts again at page one. Each result reaches
 * chooseACourseSucceed, which appends the items, shows or hides the empty-state layout, and then
 * builds or refreshes the adapter through setRvChooseACourse. The next page number is derived only
 * from the current list size.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.ui.mine.adapter.RvChooseACourseAdapter;
import com.garlanix.tg.parent.ui.mine.bean.ChooseACourseBean;
import com.garlanix.tg.parent.ui.mine.contract.ChooseACourseContract;
import com.garlanix.tg.parent.ui.mine.presenter.ChooseACoursePresenter;
import com.pelratro.soft.httplibrary.bean.HttpPager;

import java.util.ArrayList;
import java.util.List;

public class ChooseACourseFragment extends MVPFragment<ChooseACoursePresenter> implements ChooseACourseContract.View {
    @BindView(R.id.rv_choose_a_course)
    RecyclerView rvChooseACourse;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    private RvChooseACourseAdapter rvChooseACourseAdapter;
    /**
     * Backing list handed to the adapter. Results are appended here and a refresh clears it.
     */
    private List<ChooseACourseBean> chooseACourseBeans = new ArrayList<>();
    // List size at which the last next-page request was sent; the same page is not asked for twice.
    private int requestedAtSize = -1;

    public static ChooseACourseFragment newInstance() {
        ChooseACourseFragment fragment = new ChooseACourseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The first call builds the adapter, the layout manager and the bottom-scroll listener. Later
     * calls only tell the adapter that the list changed. So the adapter first exists after the
     * first result or refresh, not when the view is created.
     */
    private void setRvChooseACourse() {
        if (rvChooseACourseAdapter == null) {
            rvChooseACourseAdapter = new RvChooseACourseAdapter(chooseACourseBeans, getContext());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            rvChooseACourse.setAdapter(rvChooseACourseAdapter);
            rvChooseACourse.setLayoutManager(linearLayoutManager);
            rvChooseACourse.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (isSlideToBottom(recyclerView)) {
                        if (chooseACourseBeans.size() >= 10) {
                            // More items are requested only when the size is a whole number of
                            // pages and that size has not already been requested. For example, at
                            // 20 items the request is page 20 / 10 + 1 = 3, and requestedAtSize
                            // becomes 20. If that page brings 7 items, the size is 27, which is
                            // not a multiple of 10, so no further page is requested. If it brings
                            // none, the size stays 20 and the guard stops a repeat.
                            if (chooseACourseBeans.size() % 10 == 0 && chooseACourseBeans.size() != requestedAtSize) {
                                if (mPresenter != null) {
                                    requestedAtSize = chooseACourseBeans.size();
                                    mPresenter.chooseACourse(chooseACourseBeans.size() / 10 + 1, 10);
                                }
                            }
                        }

                    }
                }
            });
        } else {
            rvChooseACourseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_a_course;
    }

    @Override
    protected void initEventAndData() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the list and resetting requestedAtSize before the call makes the page
                // number 0 / 10 + 1 = 1 and lets page requests start afresh.
                chooseACourseBeans.clear();
                requestedAtSize = -1;
                setRvChooseACourse();
                mPresenter.chooseACourse(chooseACourseBeans.size() / 10 + 1, 10);
            }
        });
        if (mPresenter != null) {
            mPresenter.chooseACourse(chooseACourseBeans.size() / 10 + 1, 10);
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectChooseACourseFragment(this);
    }

    @Override
    protected void load() {

    }

    @Override
    public void chooseACourseSucceed(boolean flag, HttpPager<ChooseACourseBean> data, String msg) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (data.getList() != null) {
            chooseACourseBeans.addAll(data.getList());
            if (chooseACourseBeans != null && chooseACourseBeans.size() > 0) {
                llNull.setVisibility(View.GONE);
            } else {
                llNull.setVisibility(View.VISIBLE);
            }
        } else {
            llNull.setVisibility(View.VISIBLE);
        }
        setRvChooseACourse();
    }

    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // True when the visible extent plus the scroll offset reaches the total scroll range,
        // meaning the end of the content is on screen. This also holds when all content fits
        // inside the view.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }


    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                getActivity().finish();
                break;
        }
    }
}
