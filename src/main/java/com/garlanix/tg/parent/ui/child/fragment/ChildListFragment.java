/*
 * Lists a parent's children with swipe-to-refresh, loading either their own children or the whole
 * family's depending on the getChildrenType argument. Tapping a child saves it as the default and
 * closes the activity. The add button opens the Flutter child-information screen, and an OK result
 * carrying a true refresh extra reloads the list.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.recycle.MyDividerItemDecoration;
import com.garlanix.tg.parent.flutter.TGFlutterActivity;
import com.garlanix.tg.parent.model.user.DefaultChildManager;
import com.garlanix.tg.parent.refresh.MVPListFragment;
import com.garlanix.tg.parent.ui.child.adapter.SelectChildAdapter;
import com.garlanix.tg.parent.ui.child.contract.ChildInfoContract;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;
import com.garlanix.tg.parent.ui.child.presenter.ChildInfoPresenter;

import io.flutter.embedding.android.FlutterFragmentActivity;

import java.util.List;

/**
 * 小孩列表
 */

public class ChildListFragment extends MVPListFragment<ChildInfoPresenter> implements ChildInfoContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.txt_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * The request code for the add screen. onActivityResult does not compare it, so any OK result
     * is handled the same way.
     */
    private static final int ADD_CHILD = 0;
    private static final int EDIT_CHILD = 1;
    private static final int DEFAULT_VALUE = 0;
    public static final int GET_MY_CHILDREN = 0;
    public static final int GET_ALL_CHILDREN = 1;
    private SelectChildAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private int getChildrenType;

    /**
     * Left empty. Loading is started by autoRefresh and by the swipe listener instead.
     */
    @Override
    protected void load() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_list;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectChildListFragment(this);
    }

    public static ChildListFragment newInstance() {
        Bundle bundle = new Bundle();
        ChildListFragment childListFragment = new ChildListFragment();
        childListFragment.setArguments(bundle);
        return childListFragment;
    }

    public static ChildListFragment newInstance(int requestCode, int getChildrenType) {
        Bundle bundle = new Bundle();
        bundle.putInt("requestCode", requestCode);
        bundle.putInt("getChildrenType", getChildrenType);
        ChildListFragment childListFragment = new ChildListFragment();
        childListFragment.setArguments(bundle);
        return childListFragment;
    }

    @Override
    protected void initEventAndData() {
        mLayoutManager = new LinearLayoutManager(mActivity);
        setToolBar(mToolbar, "小孩信息");
        // With the no-argument newInstance the bundle is empty, so getInt returns 0, which equals
        // GET_MY_CHILDREN.
        getChildrenType = getArguments().getInt("getChildrenType");
        mAdapter = new SelectChildAdapter();
        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(mContext, LinearLayoutManager.HORIZONTAL, 1));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        autoRefresh();

        // position indexes the adapter's current items. The chosen child is saved before the
        // activity closes.
        mAdapter.setOnItemClickListener((position, id) -> {
            ChildInfo childInfo = mAdapter.getItems().get(position);
            DefaultChildManager.getInstance().saveDefaultChild(childInfo);
            getActivity().finish();
        });

        mSwipeRefresh.setOnRefreshListener(() -> {
            getChildren();
        });
    }

    private void getChildren() {
        // Values other than the two constants send no request.
        if (getChildrenType == GET_MY_CHILDREN) {
            mPresenter.getMyChildren();
        } else if (getChildrenType == GET_ALL_CHILDREN) {
            mPresenter.getFamilyChildren();
        }
    }


    @Override
    public void setChildList(List<ChildInfo> childInfos) {
        mAdapter.setData(childInfos);
        // Hides the refresh spinner once the presenter delivers the list.
        closeRefresh();
    }

    private void autoRefresh() {
        // Posted so it runs after the view is laid out. It turns on the spinner, then starts the
        // request.
        mSwipeRefresh.post(() -> {
            if (mSwipeRefresh != null) {
                mSwipeRefresh.setRefreshing(true);
            }
            getChildren();
        });
    }

    private void closeRefresh() {
        mSwipeRefresh.post(() -> {
            if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }


    @OnClick({R.id.txt_add_child})
    public void onViewClicked() {
        String addChildRoute = TGFlutterActivity.buildRoute("/childInformation");
        startActivityForResult(new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                .initialRoute(addChildRoute)
                .build(getContext()), ADD_CHILD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data whose refresh extra is true triggers a reload.
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isRefresh = data.getBooleanExtra("refresh", false);
            if (isRefresh) {
                autoRefresh();
            }
        }
    }


}
