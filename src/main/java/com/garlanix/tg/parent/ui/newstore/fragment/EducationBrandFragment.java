/*
 * Shows one education brand's header, subject labels and a two-column paged list of its items, and
 * lets the user switch brand or subject. The list base class asks for pages through loadNext; the
 * first call fetches the brand page through the presenter, and its result in getEducationBrandList
 * fills the labels, the brand list for the filter popup and the header. Every later page comes
 * from the search call, whose result arrives in getEducationBrandSearchList. Tapping a label or
 * picking a brand in the popup changes mSubject or mBrandName and calls autoRefresh, and later
 * loads read those two fields, so the request always reflects the latest choice.
 */
package com.garlanix.tg.parent.ui.newstore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.parent.common.base.fragment.BaseLoadingListFragment;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.SquareImageView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct;
import com.garlanix.tg.parent.ui.newstore.adapter.EducationBrandAdapter;
import com.garlanix.tg.parent.ui.newstore.adapter.EducationLabelAdapter;
import com.garlanix.tg.parent.ui.newstore.bean.BrandBean;
import com.garlanix.tg.parent.ui.newstore.bean.CommonBrandBean;
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType;
import com.garlanix.tg.parent.ui.newstore.contract.EducationBrandContract;
import com.garlanix.tg.parent.ui.newstore.dialog.BrandFilterPopupWindow;
import com.garlanix.tg.parent.ui.newstore.presenter.EducationBrandPresenter;
import com.garlanix.tg.parent.ui.newstore.widget.ExpandTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EducationBrandFragment extends BaseLoadingListFragment<EducationBrandPresenter> implements EducationBrandContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_brand_name)
    TextView mTvBrandName;
    @BindView(R.id.tv_content)
    ExpandTextView mTvContent;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.rv_label)
    RecyclerView mRvLabel;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ll_brand)
    LinearLayout mLlBrand;
    @BindView(R.id.iv_brand)
    ImageView mIvBrand;
    @BindView(R.id.iv_san_line)
    ImageView mIvSanLine;


    /**
     * Both adapters are created lazily and then reused for the life of the fragment.
     */
    private EducationLabelAdapter mEducationLabelAdapter;
    private EducationBrandAdapter mEducationBrandAdapter;

    private BrandFilterPopupWindow mBrandFilterPopupWindow;
    /**
     * Starts from the "brandName" argument, is replaced by the main brand's name when the brand
     * page arrives, and again by each popup pick; it is sent as the brand filter.
     */
    private String mBrandName;
    /**
     * Read from the arguments and passed to the popup when it is first built.
     */
    private int mPosition;
    /**
     * Null until a label is tapped; any value containing "全部" means no subject filter is sent.
     */
    private String mSubject;

    /**
     * Set from the brand page response; the filter popup's picked position indexes into it, so it
     * is null until the first brand load succeeds.
     */
    List<BrandBean.BrandVoListBean> mBrandVoListBeans;

    @Override
    public boolean isCanLoad() {
        return true;
    }

    /**
     * True until the whole brand page has been fetched; a failed brand load sets it back so the
     * next loadNext tries again. Every later load, including refreshes, goes through the search
     * endpoint.
     */
    private boolean mFirst = true;

    /**
     * Builds the label row only once, because the adapter is created just the first time; later
     * brand results leave the labels unchanged. The list is mutated by inserting "全部" at index 0,
     * so it must support add.
     */
    private void initLabelAdapter(List<String> list) {
        if (mEducationLabelAdapter == null) {
            list.add(0, "全部");
            mEducationLabelAdapter = new EducationLabelAdapter(list);
            mRvLabel.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            mRvLabel.setAdapter(mEducationLabelAdapter);
            mEducationLabelAdapter.setLabelListener(new EducationLabelAdapter.LabelListener() {
                @Override
                public void onClick(int pos, String tag) {
                    // The tapped tag becomes the subject filter for the search that the refresh
                    // triggers.
                    mSubject = tag;
                    showLoadingDialog("");

                    autoRefresh();
                }
            });
        }

    }

    private void initView() {

        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0); once it
        // starts collapsing, any running refresh indicator is stopped and the gesture is disabled.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (mSwipeRefreshLayout != null) {
                if (verticalOffset >= 0) {
                    mSwipeRefreshLayout.setEnabled(true);

                } else {
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(() -> autoRefresh());

        // Show the "back to top" button once the list has scrolled far enough
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of vertical scroll deltas for this list; for example scrolling down 250
            // then 200 gives 450 and shows the button, and scrolling back up 100 gives 350 and
            // hides it.
            int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                if (totalDy > 400) {
                    mLlTop.setVisibility(View.VISIBLE);
                } else {
                    mLlTop.setVisibility(View.GONE);
                }
            }
        });
    }

    public static EducationBrandFragment newInstance(Bundle bundle) {
        EducationBrandFragment fragment = new EducationBrandFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {

        // "distanceGone" is passed to the adapter as it stands; the click listener is attached
        // once with the adapter.
        if (mEducationBrandAdapter == null) {

            mEducationBrandAdapter = new EducationBrandAdapter("distanceGone");
            mEducationBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CommonBrandBean listBean = mEducationBrandAdapter.getItem(position);
                    // The item id is turned into a string by concatenation before being passed to
                    // the detail screen.
                    startActivity(GoodsDetailsAct.getIntent(mActivity, listBean.getId() + "", MaiDianType.SOURCE_BRAND));
                }
            });
        }
        return mEducationBrandAdapter;
    }

    @Override
    public void getEducationBrandList(boolean success, BrandBean reslut, ErrorResponse error) {
        if (success) {
            // The back-to-top button is hidden when the brand page has no products, overriding the
            // scroll-based visibility until the next scroll event.
            mLlTop.setVisibility(reslut.getProductPagination().getTotal() == 0 ? View.GONE : View.VISIBLE);
            initLabelAdapter(reslut.getContentList());
            mBrandVoListBeans = reslut.getBrandVoList();
            // The brand page's product pagination drives the list here, while searches later use
            // the course item pagination.
            onLoadingSucceed(success, reslut.getProductPagination(), error);

            // Replacing mBrandName with the main brand's name makes every later search filter by
            // that brand.
            mBrandName = reslut.getMainBrandVo().getName();

            mTvContent.setText(reslut.getMainBrandVo().getDetail());
            mTvBrandName.setText(reslut.getMainBrandVo().getName());
            Glide.with(mActivity)
                    .load(reslut.getMainBrandVo().getLogo())
                    .placeholder(R.mipmap.ic_default_logo)
                    .error(R.mipmap.ic_default_logo)
                    .transform(new CenterCrop(), new GlideRoundTransform(BaseApplication.getInstance(), 2))
                    .into((SquareImageView) mIvLogo);
        } else {
            mFirst = true;
            onLoadingFailure(error);
        }
    }

    @Override
    public void getEducationBrandSearchList(boolean success, BrandBean reslut, ErrorResponse error) {
        // Closes the loading dialog opened by a label tap or popup pick, and turns pull-to-refresh
        // off until the app bar offset listener fires again at offset 0 or more.
        dismissLoadingDialog();
        mSwipeRefreshLayout.setEnabled(false);
        if (success) {
            mLlTop.setVisibility(reslut.getCourseItemPagination().getTotal() == 0 ? View.GONE : View.VISIBLE);
            onLoadingSucceed(success, reslut.getCourseItemPagination(), error);
        } else {
            onLoadingFailure(error);
        }
    }

    @Override
    public View getEmptyView(ViewGroup viewGroup) {
        // Replaces the empty-list view with the shared empty layout, a custom message and image.
        View notDataView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_empty,
                viewGroup, false);
        ImageView ivEmpty = notDataView.findViewById(R.id.iv_empty);
        TextView tv_content = notDataView.findViewById(R.id.tv_empty_msg);
        tv_content.setText("～抱歉，暂无相关内容～");
        ivEmpty.setBackground(getResources().getDrawable(R.mipmap.ic_empty_result));

        return notDataView;
    }

    @Override
    public View getEndView(ViewGroup viewGroup) {
        // Relies on the end view from the base class containing a tv_content text view.
        View endView = super.getEndView(viewGroup);
        TextView tv_content = endView.findViewById(R.id.tv_content);
        tv_content.setText("已经到底啦");
        return endView;
    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Items are laid out two per row.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        // If an argument is absent, brandName is null and position falls back to 0, which is
        // Bundle.getInt's default.
        Bundle args = FragmentArgs.getBundle(this);
        mBrandName = args.getString("brandName");
        mPosition = args.getInt("position");
    }

    @Override
    protected void addItemDecoration() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_education_brand;
    }

    @Override
    protected void initEventAndUI() {
        super.initEventAndUI();

        setToolBar(mToolbar, "教育品牌");
        initView();
    }


    @Override
    protected void initInject() {
        getFragmentComponent().injectEducationBrandFragment(this);

    }


    @Override
    public void loadNext(int page) {

        // Until the presenter is injected, a page request does nothing.
        if (mPresenter != null) {
            // The first load fetches the brand itself; later loads page through the filtered search
            if (mFirst) {

                mPresenter.getEducationBrandList(mBrandName);
                // The flag is cleared as soon as the request is sent, so the next call searches
                // even before the brand response returns; a failed brand response sets it back.
                mFirst = false;
            } else {
                Map<String, Object> paramsMap = new HashMap<>();
                // For example with mSubject "全部" and mBrandName "X", page 2 sends {brand: X, page:
                // 2, pageSize: 6}; a null or empty subject is also omitted.
                if (!StringUtils.isEmpty(mSubject) && !mSubject.contains("全部")) {
                    paramsMap.put("subject", mSubject);
                }
                if (!StringUtils.isEmpty(mBrandName)) {
                    paramsMap.put("brand", mBrandName);
                }
                paramsMap.put("page", page);
                paramsMap.put("pageSize", 6);
                mPresenter.getEducationBrandSearchList(paramsMap);
            }


        }
    }

    @OnClick({R.id.ll_top, R.id.ll_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_brand: {

                // The popup and its listeners are built on the first tap only; later taps reuse
                // the same instance.
                if (mBrandFilterPopupWindow == null) {
                    mBrandFilterPopupWindow = new BrandFilterPopupWindow(mActivity, mPosition);
                    // A freshly built popup is never showing, so the icon switches to its "on"
                    // image, but only on the first tap; dismissing the popup sets it back to the
                    // "under" image.
                    if (!mBrandFilterPopupWindow.isShowing()) {
                        mIvBrand.setBackground(getResources().getDrawable(R.mipmap.icon_on));
                    }
                    mBrandFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mIvBrand.setBackground(getResources().getDrawable(R.mipmap.icon_under));
                        }
                    });
                    mBrandFilterPopupWindow.setOnFilterListener(new BrandFilterPopupWindow.FilterListener() {
                        @Override
                        public void onClick(int position, String title) {
                            // The picked position indexes mBrandVoListBeans, the same list handed
                            // to the popup below, so the two must stay in the same order.
                            mBrandName = title;

                            // Collapses the description first so the new brand's text starts
                            // folded.
                            mTvContent.setExpand(false);

                            mTvBrandName.setText(title);

                            mTvContent.setText(mBrandVoListBeans.get(position).getDetail());

                            Glide.with(mActivity)
                                    .load(mBrandVoListBeans.get(position).getLogo())
                                    .placeholder(R.mipmap.ic_default_logo)
                                    .error(R.mipmap.ic_default_logo)
                                    .transform(new CenterCrop(), new GlideRoundTransform(BaseApplication.getInstance(), 2))
                                    .into((SquareImageView) mIvLogo);

                            // The dialog is closed again when the search result arrives in
                            // getEducationBrandSearchList.
                            showLoadingDialog("");
                            autoRefresh();
                        }
                    });
                }

                // The data is handed over on every tap, so the popup always shows the brand list
                // from the latest brand response.
                mBrandFilterPopupWindow.setData(mBrandVoListBeans);

                mBrandFilterPopupWindow.showPopupWindow(mLlBrand);
            }
            break;
            case R.id.ll_top:
                mRecyclerView.smoothScrollToPosition(0);
                // Expanding the app bar brings its offset back to 0, which lets the offset
                // listener re-enable pull-to-refresh.
                mAppBarLayout.setExpanded(true);
                break;
        }
    }
}
