/*
 * Shows a paged list of home store entries inside a nested scroll area, with a filter bar and a
 * back-to-top bar that appears after scrolling. The base list fragment drives paging through
 * loadNext, which asks the presenter for a page using the filter layout's current options and the
 * AI sort type, and the result comes back through getHomeStoreSuccess. The parent's stub callback
 * decides, through isCollapse, whether list scrolls first push the header up. A filter menu click
 * while the header is expanded is deferred: the position is saved, collapse is requested, and
 * onCollapsedStateChange reopens the menu. Filter changes and location updates both trigger a new
 * load.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseLoadingListFragment;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.course.bean.SortType;
import com.garlanix.tg.parent.ui.home.adapter.MechanismAdapter;
import com.garlanix.tg.parent.ui.home.bean.HomeStoreBean;
import com.garlanix.tg.parent.ui.home.component.IHomeChildEventCallback;
import com.garlanix.tg.parent.ui.home.component.IHomeStubEventCallback;
import com.garlanix.tg.parent.ui.home.contract.MechanismContract;
import com.garlanix.tg.parent.ui.home.presenter.MechanismPresenter;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.store.widget.filter.HomeCourseFilterLayout;
import com.pelratro.soft.httplibrary.bean.HttpPager;

public class MechanismFragment extends BaseLoadingListFragment<MechanismPresenter>
        implements MechanismContract.View, IHomeChildEventCallback {
    /**
     * 爆 iconfont
     */
    @BindView(R.id.tv_explosion)
    TextView tvExplosion;
    /**
     * 筛选
     */
    @BindView(R.id.home_course_filter)
    HomeCourseFilterLayout mCourseFilterLayout;
    @BindView(R.id.nested_scrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_bao)
    LinearLayout llBao;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    /**
     * May stay null if setStubEventCallback is never called; every use checks for null, and
     * without it scrolls and filter clicks skip the collapse handling.
     */
    private IHomeStubEventCallback mStubEventCallback;
    /**
     * 记录当前点击筛选的位置
     */
    private int mCurrentMenuPosition = -1;
    private MechanismAdapter mMechanismAdapter;
    /**
     * Running total of dy, added up only in the collapsed branch of the scroll listener; reset to
     * 0 on page 1 and on the back-to-top click, and compared with 400 to show llTop.
     */
    private int mmRvScrollY = 0;

    public static MechanismFragment newInstance() {
        return new MechanismFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mechanism;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectMechanismFragment(this);
    }

    /**
     * 筛选完毕后，重新请求数据
     */
    private void startRequestByFilter() {
        if (null == mCourseFilterLayout) {
            return;
        }
        // Runs after 250 ms, so mRecyclerView is checked again because the view may be gone by
        // then.
        mCourseFilterLayout.postDelayed(() -> {
            if (null == mRecyclerView) {
                return;
            }
            mRecyclerView.scrollToPosition(0);
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            load();
        }, 250);
    }

    @Override
    protected void addItemDecoration() {
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        // Created on the first call only, so later calls return the same adapter and listener.
        if (mMechanismAdapter == null) {
            mMechanismAdapter = new MechanismAdapter();
            mMechanismAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }
        return mMechanismAdapter;
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        // Inflated against parent without attaching, so the base list can place it itself.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_empty, parent, false);
        ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        TextView textView = emptyView.findViewById(R.id.tv_empty_msg);
        textView.setText("～抱歉，暂无相关内容～");
        ivEmpty.setBackground(getResources().getDrawable(R.mipmap.ic_empty_result));
        return emptyView;
    }

    @Override
    public View getEndView(ViewGroup parent) {
        // Reuses the base end view and changes only its text, so that layout must contain
        // tv_content.
        View endView = super.getEndView(parent);
        TextView textView = endView.findViewById(R.id.tv_content);
        textView.setText("已经到底啦");
        return endView;
    }

    @Override
    protected void initEventAndUI() {
        super.initEventAndUI();
        Typeface iconfont = Typeface.createFromAsset(getContext().getAssets(), "fonts/nearstore.ttf");
        tvExplosion.setTypeface(iconfont);
        // Both start hidden; the scroll listener below toggles them.
        viewLine.setVisibility(View.INVISIBLE);
        llTop.setVisibility(View.GONE);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // While the header is not collapsed, a scroll asks the parent to slide up and
                // gives nested scrolling back to the outer view; a scroll with dy > 0 is undone by
                // jumping to position 0, so the list holds still until collapse.
                if (mStubEventCallback != null && !mStubEventCallback.isCollapse()) {
                    mStubEventCallback.slideTop(true);
                    nestedScrollView.setNestedScrollingEnabled(true);
                    viewLine.setVisibility(View.INVISIBLE);
                    if (dy > 0) {
                        mRecyclerView.scrollToPosition(0);
                        super.onScrolled(recyclerView, dx, dy);
                    }
                } else {
                    super.onScrolled(recyclerView, dx, dy);
                    // Example: deltas of 150, 200 and 100 total 450, above 400, so llTop shows; a
                    // later -100 brings it to 350 and hides it again.
                    mmRvScrollY += dy;
                    if (mmRvScrollY > 400) {
                        llTop.setVisibility(View.VISIBLE);
                    } else {
                        llTop.setVisibility(View.GONE);
                    }
                    //滑动到顶部了
                    if (mmRvScrollY <= 0) {
                        if (mStubEventCallback != null) {
                            viewLine.setVisibility(View.INVISIBLE);
                            nestedScrollView.setNestedScrollingEnabled(true);
                        }
                    } else {
                        if (mStubEventCallback != null) {
                            viewLine.setVisibility(View.VISIBLE);
                            nestedScrollView.setNestedScrollingEnabled(false);
                        }
                    }
                }
            }
        });

       llTop.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The jump is not added up as dy, so the counter is zeroed here to match.
               mRecyclerView.scrollToPosition(0);
               mmRvScrollY=0;
           }
       });
        mCourseFilterLayout.initMenu(true);
        mCourseFilterLayout.setColorBg(Color.parseColor("#ffffff"));
        // Returns true after asking the parent to collapse and saving the position for
        // onCollapsedStateChange; returns false when already collapsed or with no callback.
        mCourseFilterLayout.setOnMenuItemClickListener((position) -> {
            if (mStubEventCallback != null && !mStubEventCallback.isCollapse()) {
                mStubEventCallback.collapse();
                mCurrentMenuPosition = position;
                return true;
            }
            return false;
        });
        mCourseFilterLayout.setFilterOptionChangeListener(() -> {
            startRequestByFilter();
        });

    }

    @Override
    public void getHomeStoreSuccess(boolean isSuccess, HttpPager<HomeStoreBean> mListData, ErrorResponse errorResponse) {
        // On success the loading state is ended before the page goes to the base list; on failure
        // only the error is passed on.
        if (isSuccess) {
            onLoadingComplete();
            onLoadingSucceed(mListData);
        } else {
            onLoadingFailure(errorResponse);
        }
    }

    @Override
    public void loadNext(int page) {
        // Skipped when the presenter or filter layout is missing, as after unbind has set
        // mCourseFilterLayout to null.
        if (mPresenter == null || mCourseFilterLayout == null) {
            return;
        }
        // Page 1 starts a new list, so scroll position, counter and back-to-top bar are reset
        // first; later pages keep them.
        if (page == 1) {
            mRecyclerView.scrollToPosition(0);
            mmRvScrollY=0;
            llTop.setVisibility(View.GONE);
        }
        mPresenter.getHomeStore(mCourseFilterLayout.getFilterOption(), page, SortType.AI.getType());
    }

    @Override
    public boolean isShow() {
        return false;
    }

    @Override
    public void onCollapsedStateChange(int collapsedState) {
        //恢复状态
        if (collapsedState == 2 && mCurrentMenuPosition != -1 && mCourseFilterLayout != null) {
            mCourseFilterLayout.showMenu(mCurrentMenuPosition);
            mCurrentMenuPosition = -1;
        }
    }

    @Override
    public void updateLocation(LocationBean bean) {
        // Any location update reloads the list; the bean itself is not read here.
        load();
    }

    @OnClick({R.id.ll_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_filter:
                if (null != mCourseFilterLayout) {
                    mCourseFilterLayout.performClickFilter();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Until this is set the fragment acts as if the header were already collapsed: scrolls take
     * the collapsed branch and filter clicks return false.
     */
    public void setStubEventCallback(IHomeStubEventCallback stubEventCallback) {
        this.mStubEventCallback = stubEventCallback;
    }

}
