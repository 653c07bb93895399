/*
 * Shows a searchable, filterable list of stores that loads page by page, driven by the injected
 * PreferredAgencyPresenter. Each request leaves from loadNext, which sends the filter layout's
 * current option, the page number, a fixed sort type and mKeyword to the presenter. The result
 * comes back through getPreferredAgencySuccess, which on page 1 clears the adapter and the scroll
 * counter before passing the page to the base class. The keyword can come from the fragment
 * arguments, the keyboard search action or the search button, and clearing the field resets it. A
 * running scroll offset decides whether the back-to-top bar llTop is visible.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.KeyboardUtils2;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.course.bean.SortType;
import com.garlanix.tg.parent.ui.home.contract.PreferredAgencyContract;
import com.garlanix.tg.parent.ui.home.presenter.PreferredAgencyPresenter;
import com.garlanix.tg.parent.ui.newstore.adapter.BaseMultipleAdapter;
import com.garlanix.tg.parent.ui.newstore.adapter.Vip4StoreAdapter;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4StoreBean;
import com.garlanix.tg.parent.ui.newstore.fragment.BaseListLoadingListFragment;
import com.garlanix.tg.parent.ui.store.widget.filter.CourseFilterLayout;
import com.garlanix.tg.parent.ui.store.widget.filter.HomeCourseFilterLayout;
import com.pelratro.soft.httplibrary.bean.HttpPager;

import java.util.ArrayList;
import java.util.List;

public class PreferredAgencyFragment extends BaseListLoadingListFragment<PreferredAgencyPresenter>
        implements PreferredAgencyContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.home_course_filter)
    HomeCourseFilterLayout mCourseFilterLayout;

    @BindView(R.id.tv_1)
    TextView tv1;

    @BindView(R.id.tv_2)
    TextView tv2;

    @BindView(R.id.tv_3)
    TextView tv3;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.et_search)
    EditText mSearch;

    /**
     * Built on first use by getMultipleAdapter and reused after that; getPreferredAgencySuccess
     * calls it without a null check, so the adapter must exist before any result arrives.
     */
    private Vip4StoreAdapter mAdapter;

    /**
     * Sent with every request. It is null when the field is cleared, and it is whatever the field
     * holds (possibly "") after a search tap or the keyboard search action.
     */
    private String mKeyword;

    /**
     * Running sum of vertical scroll deltas rather than a measured position. It is set back to 0
     * when llTop is tapped or when page 1 is shown.
     */
    private int mmRvScrollY = 0;

    /**
     * Last sort sent through tv1 or tv2. It starts at 2, which matches tv1, so tapping tv1 first
     * does nothing.
     */
    private int mTag = 2;

    private boolean isNullPager;

    private String mHintStr = "附近暂无结果，为您推荐更多";

    private  String mHintLessStr = "附近结果较少，为您推荐更多";

    private String mHintEndStr = "已展示附近所有结果，为您推荐更多";

    private List<Vip4StoreBean.ShopProductResultVoListBean.ShopProductItemV2VoListBean> mListBean = new ArrayList<>();


    /**
     * 展示附近结果并追加提示，再加载推荐
     * @param pager
     * @param hintStr
     */
    private void explosionEnd(HttpPager<Vip4StoreBean.ShopProductResultVoListBean> pager, String hintStr){
        Vip4StoreBean.ShopProductResultVoListBean.ShopProductItemV2VoListBean bean =
                new Vip4StoreBean.ShopProductResultVoListBean.ShopProductItemV2VoListBean();
        bean.setItemType(1);
        bean.setHintName(hintStr);
        mListBean.addAll(pager.getList().get(0).getShopProductItemV2VoList());
        mListBean.add(bean);
        moreRecommend(pager,1, true);
    }

    /**
     * 附近为空时展示提示，再加载推荐
     * @param pager
     * @param hintStr
     */
    private void explosionNull(HttpPager<Vip4StoreBean.ShopProductResultVoListBean> pager, String hintStr){
        Vip4StoreBean.ShopProductResultVoListBean.ShopProductItemV2VoListBean bean =
                new Vip4StoreBean.ShopProductResultVoListBean.ShopProductItemV2VoListBean();
        bean.setItemType(1);
        bean.setHintName(hintStr);
        mListBean.add(bean);
        moreRecommend(pager, 1, true);
    }

    /**
     * 追加推荐数据并展示
     * @param pager
     * @param index
     * @param isSuccess
     */
    private void moreRecommend(HttpPager<Vip4StoreBean.ShopProductResultVoListBean> pager, int index, boolean isSuccess){
        mListBean.addAll(pager.getList().get(index).getShopProductItemV2VoList());
        boolean res;
        if(index==1){
            if (ListUtils.getSize(pager.getList().get(1).getShopProductItemV2VoList()) < 20){
                res = false;
            }else{
                res = true;
            }
        }else{
            res = isSuccess;
        }
        onLoadingSucceed(mListBean,res);
    }


    /**
     * setupSearch reads the "key" entry from the arguments, so args must not be null or
     * setupSearch throws.
     */
    public static PreferredAgencyFragment newInstance(Bundle args) {
        PreferredAgencyFragment fragment = new PreferredAgencyFragment();

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initArguments() {
        super.initArguments();

    }

    @Override
    protected void initEventAndUI() {
        super.initEventAndUI();
        setToolBar(mToolbar, "优选");
        mCourseFilterLayout.initMenu(true);
        mCourseFilterLayout.setColorBg(Color.parseColor("#ffffff"));
        mCourseFilterLayout.setOnMenuItemClickListener(new CourseFilterLayout.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int id) {
                return false;
            }
        });
        // Filter changes go through startRequestByFilter, so the list reloads 250 ms later rather
        // than at once.
        mCourseFilterLayout.setFilterOptionChangeListener(() -> startRequestByFilter());

        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is zeroed along with the jump so that the next onScrolled starts
                // from the top and hides the bar again.
                mRecyclerView.scrollToPosition(0);
                mmRvScrollY = 0;
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: scrolls of 120, 120 and 80 px sum to 320, which is over 300 and shows
                // llTop; scrolling back up 40 px leaves 280 and hides it.
                mmRvScrollY = mmRvScrollY + dy;
                if (mmRvScrollY > 300) {
                    llTop.setVisibility(View.VISIBLE);
                } else {
                    llTop.setVisibility(View.GONE);
                }
            }
        });


        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps on the active sort are ignored. mTag only tracks these two tabs, so
                // a sort chosen elsewhere in the filter layout does not update it.
                if (mTag != 2) {
                    mCourseFilterLayout.performClickSort(2);
                    mTag = 2;
                }
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTag != 1) {
                    mCourseFilterLayout.performClickSort(1);
                    mTag = 1;
                }
            }
        });

        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the filter panel of the same layout that loadNext reads its filter option
                // from.
                if (mCourseFilterLayout != null) {
                    mCourseFilterLayout.performClickFilter();
                }
            }
        });

        setupSearch();

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.swipeColors));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                autoRefresh();
            }
        });
    }

    private void setupSearch() {
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for any edit, including the empty text set by iv_cancel. It acts only when
                // the field becomes empty, dropping the keyword and refreshing the unfiltered
                // list.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    mKeyword = null;
                    autoRefresh();
                }
            }
        });
        // Returns true for every editor action, so non-search actions are consumed as well and
        // have no effect.
        mSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mKeyword = mSearch.getText().toString();
                KeyboardUtils2.hideKeyboard(mSearch);
                autoRefresh();
            }
            return true;
        });
        // The watcher is already attached, but setting a non-empty keyword does not trigger its
        // reset branch, so the initial keyword survives.
        mKeyword = getArguments().getString("key");

        if (!TextUtils.isEmpty(mKeyword)) {
            mSearch.setText(mKeyword);
            // Puts the cursor after the prefilled keyword.
            mSearch.setSelection(mKeyword.length());
        }
    }

    private void startRequestByFilter() {
        if (null != mCourseFilterLayout) {
            // Waits 250 ms before scrolling to the top and calling load. The cast depends on
            // getLayoutManager returning a LinearLayoutManager.
            mCourseFilterLayout.postDelayed(() -> {
                if (null != mRecyclerView) {
                    mRecyclerView.scrollToPosition(0);
                    ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    load();
                }
            }, 250);
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectPreferredAgencyFragment(this);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // startRequestByFilter casts the manager to LinearLayoutManager, so changing this type
        // breaks that cast.
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void addItemDecoration() {

    }

    @Override
    public boolean isCanLoad() {
        return true;
    }


    @Override
    public void loadNext(int nextPage) {
        // Does nothing until the presenter is injected and the filter layout is bound, so no
        // request goes out before both exist.
        if (null == mPresenter
                || null == mCourseFilterLayout)
            return;
        mListBean.clear();
        // A first-page load hides the back-to-top bar; getPreferredAgencySuccess resets the scroll
        // counter once the page arrives.
        if (nextPage == 1){
            isNullPager = false;
            llTop.setVisibility(View.GONE);
        }
        // The sort argument is always SortType.AI here.
        mPresenter.getPreferredAgency(mCourseFilterLayout.getFilterOption(), nextPage,
                SortType.AI.getType(), mKeyword);
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.layout_page_empty, parent, false);
        ImageView ivEmpty = view.findViewById(R.id.iv_empty);
        TextView tvEmpty = view.findViewById(R.id.tv_empty_msg);
        tvEmpty.setText("～抱歉，暂无相关内容～");
        // The empty view is built fresh on each call from layout_page_empty, with its own message
        // and image.
        ivEmpty.setBackground(getResources().getDrawable(R.mipmap.ic_empty_result));
        return view;
    }


    @Override
    public View getEndView(ViewGroup parent) {
        // Relies on the base class's end view containing a TextView with id tv_content.
        View view = super.getEndView(parent);
        TextView tvEnd = view.findViewById(R.id.tv_content);
        tvEnd.setText("已经到底啦");
        return view;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_preferred_agency;
    }

    @Override
    public BaseMultipleAdapter getMultipleAdapter() {
        if (null == mAdapter) {
            mAdapter = new Vip4StoreAdapter();
        }
        return mAdapter;
    }

    @Override
    public void getPreferredAgencySuccess(boolean isSuccess, HttpPager<Vip4StoreBean.ShopProductResultVoListBean.ShopProductItemV2VoListBean> pager, ErrorResponse requestError) {
        // The refresh spinner and loading dialog are closed whether the request succeeded or
        // failed.
        if (null != mSwipeRefreshLayout && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        dismissLoadingDialog();
        if (isSuccess) {
            // Only page 1 clears the adapter and jumps to the top; later pages are appended by
            // onLoadingSucceed.
            if (getCurrentPage() == 1) {
                mRecyclerView.scrollToPosition(0);
                mAdapter.clear();
                mmRvScrollY = 0;
                // Hands the adapter the keyword that was current when this page was shown.
                mAdapter.setKey(mKeyword);
            }
            onLoadingSucceed(isSuccess,pager, requestError);
        } else {
            onLoadingFailure(requestError);
        }
    }

    @OnClick({R.id.tv_search, R.id.iv_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // An empty field sends "" as the keyword, not null.
                mKeyword = mSearch.getText().toString();
                autoRefresh();
                break;
            case R.id.iv_cancel:
                // Clearing the text triggers the TextWatcher, which sets the keyword to null and
                // refreshes.
                mSearch.setText("");
                break;
        }
    }
}
