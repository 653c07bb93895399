/*
 * Lists the user's children in a swipe-to-refresh list and lets the user open, edit or add a
 * child. The injected ChildInfoPresenter loads the list through getMyChildren. Its View callback
 * setChildList fills the adapter and stops the spinner. A menu action switches the adapter between
 * two modes: in normal mode a tap opens the native detail screen, and in edit mode a tap opens a
 * Flutter route for that child's id. The add and edit screens are started for a result, and a
 * returned "refresh" flag triggers a reload.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.garlanix.tg.parent.refresh.MVPListFragment;
import com.garlanix.tg.parent.ui.child.activity.ChildrenInfoActivity;
import com.garlanix.tg.parent.ui.child.adapter.ChildInfoAdapter;
import com.garlanix.tg.parent.ui.child.contract.ChildInfoContract;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;
import com.garlanix.tg.parent.ui.child.presenter.ChildInfoPresenter;

import io.flutter.embedding.android.FlutterFragmentActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChildManageFragment extends MVPListFragment<ChildInfoPresenter> implements
        ChildInfoContract.View {
    @BindView(R.id.txt_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    private LinearLayoutManager mLayoutManager;
    private ChildInfoAdapter mAdapter;

    /**
     * Read from the host activity's "flag" intent extra, and DEFAULT_VALUE (0) when the extra is
     * absent.
     */
    private int mFlag;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Request codes for the add and edit Flutter screens. onActivityResult does not tell them
     * apart.
     */
    private static final int ADD_CHILD =0;
    public static final int EDIT_CHILD =1;

    /**
     * Posting to the view's queue means this works when called from initEventAndData before the
     * list is laid out. The null check covers bound views that were cleared before the runnable
     * ran.
     */
    private void autoRefresh() {
        mSwipeRefresh.post(() -> {
            if (null != mSwipeRefresh) {
                mSwipeRefresh.setRefreshing(true);
            }
            mPresenter.getMyChildren();
        });
    }

    /**
     * Posted the same way as autoRefresh, so the two run in the order they were called. It only
     * clears the spinner if it is still spinning.
     */
    private void closeRefresh() {
        mSwipeRefresh.post(() -> {
            if (null != mSwipeRefresh && mSwipeRefresh.isRefreshing()) {
                mSwipeRefresh.setRefreshing(false);
            }
        });

    }

    public static ChildManageFragment newInstance() {
        Bundle args = new Bundle();
        ChildManageFragment fragment = new ChildManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_list;
    }

    @Override
    protected void initEventAndData() {
        mLayoutManager = new LinearLayoutManager(mActivity);
        setToolBar(mToolbar, "小孩信息");
        // The host activity must already have its intent here. A missing extra gives 0.
        mFlag = mActivity.getIntent().getIntExtra("flag", DEFAULT_VALUE);

        mAdapter = new ChildInfoAdapter();
        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(mContext, 0, 1));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        autoRefresh();

        // Only a null item list or a null entry at the index is skipped. In edit mode the child's
        // id goes into the Flutter route parameters through buildRoute. In normal mode the id is
        // sent as the CHILD_ID extra, which ChildrenInfoFragment reads back from its activity
        // intent.
        mAdapter.setOnItemClickListener((index) -> {
            if (mAdapter.getItems() != null && mAdapter.getItems().get(index) != null) {
                if (mAdapter.getMode() == ChildInfoAdapter.MODE_EDIT) {
                    Map<String, Object> columnParams= new HashMap<>();
                    columnParams.put("id",mAdapter.getItems().get(index).getId());
                    String route = TGFlutterActivity.buildRoute("/childInformation", columnParams);
                    startActivityForResult(new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                            .initialRoute(route).build(getContext()), EDIT_CHILD);
                } else if (mAdapter.getMode() == ChildInfoAdapter.MODE_NORMAL) {
                    Intent intent = ChildrenInfoActivity.getIntent(mActivity);
                    intent.putExtra(ChildrenInfoFragment.CHILD_ID,
                            mAdapter.getItems().get(index).getId());
                    startActivity(intent);
                }
            }
        });

        // The swipe gesture already shows the spinner, so this only starts the request.
        // setChildList hides the spinner when data arrives.
        mSwipeRefresh.setOnRefreshListener(() -> mPresenter.getMyChildren());
    }

    @Override
    protected void load() {

    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectChildManageFragment(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK, non-null data and a true "refresh" extra reloads the
        // list. Cancelled results and results without the flag leave the list as it is.
        if (resultCode == Activity.RESULT_OK && data != null
                ) {
            boolean isAdd = data.getBooleanExtra("refresh",false);
            if (isAdd){
                autoRefresh();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_manager, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_manager) {
            // The item title holds the current state. A title containing "管理" means normal mode,
            // so the click switches to edit mode and shows "完成". Any other title switches back to
            // normal mode.
            if (item.getTitle().toString().indexOf("管理") > -1) {
                item.setTitle("完成");
                mAdapter.setMode(ChildInfoAdapter.MODE_EDIT);
            } else {
                item.setTitle("管理");
                mAdapter.setMode(ChildInfoAdapter.MODE_NORMAL);
            }
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Opens the child-information Flutter route without parameters to add a child. The result
     * comes back through onActivityResult with ADD_CHILD.
     */
    @OnClick(R.id.tv_add_child)
    public void onViewClicked() {
        Map<String, Object> columnParams= new HashMap<>();
        columnParams.put("flag",mFlag);
        String route = TGFlutterActivity.buildRoute("/childInformation");
        startActivityForResult(new FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity.class)
                .initialRoute(route).build(getContext()), ADD_CHILD);

    }


    /**
     * Replaces the adapter data, then hides the spinner started by autoRefresh or by the swipe.
     */
    @Override
    public void setChildList(List<ChildInfo> childs) {
        mAdapter.setData(childs);
        closeRefresh();
    }


}
