/*
 * Shows a banner, recommended products and horizontal category tags, with the selected tag's
 * products below them. Loading first calls the presenter's getMallXjp. Its success callback fills
 * the banner, recommendations and tags and then selects a tag, which requests that catalog's shop
 * list. The three adapters are built over the activity's own lists, so each callback clears and
 * refills a list and then notifies its adapter. mCatalogId is shared by tag drawing, selection and
 * refresh, so the chosen tag survives pull-to-refresh.
 */
package com.garlanix.tg.parent.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.common.widget.banner.Banner;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.home.contract.MallHomeNewContract;
import com.garlanix.tg.parent.ui.home.model.ShopListBean;
import com.garlanix.tg.parent.ui.home.presenter.MallHomeNewPresenter;
import com.garlanix.tg.parent.ui.newstore.bean.Vip5Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The new mall home: banner, the goods near the user, and the category tags; a tag shows its
 * category's goods. Pull to refresh loads it again.
 */
public class MallHomeNewActivity extends MVPActivity<MallHomeNewPresenter> implements MallHomeNewContract.View {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nested_scrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.rv_shop_recommend)
    RecyclerView rvShopRecommend;

    /**
     * The adapters hold these same list instances, so the lists are cleared and filled in place,
     * never replaced.
     */
    private final List<Vip5Bean.CatalogTagList> mTags = new ArrayList<>();
    private final List<ShopListBean.VipProductItemVoList> mShops = new ArrayList<>();
    private final List<Vip5Bean.ProductPaginationBean.ListBean> mRecommends = new ArrayList<>();
    /**
     * -1 means no tag has been chosen yet; the first successful load then picks the first tag.
     */
    private int mCatalogId = -1;

    @Override
    protected int getLayout() {
        return R.layout.activity_mall_home_new;
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectMallHomeNewActivity(this);
    }

    @Override
    protected void initEventAndData() {
        rvTag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter<Vip5Bean.CatalogTagList, BaseViewHolder> tagAdapter =
                new BaseQuickAdapter<Vip5Bean.CatalogTagList, BaseViewHolder>(android.R.layout.simple_list_item_1, mTags) {
                    @Override
                    protected void convert(BaseViewHolder helper, Vip5Bean.CatalogTagList item) {
                        helper.setText(android.R.id.text1, item.getCatalogName());
                        // Only the selected tag's view is marked selected, so selectTag refreshes
                        // the whole tag list.
                        helper.itemView.setSelected(item.getCatalogId() == mCatalogId);
                    }
                };
        // The position indexes mTags directly; no header is added to this adapter.
        tagAdapter.setOnItemClickListener((adapter, view, position) -> selectTag(mTags.get(position).getCatalogId()));
        rvTag.setAdapter(tagAdapter);
        rvShop.setLayoutManager(new LinearLayoutManager(this));
        rvShop.setAdapter(new BaseQuickAdapter<ShopListBean.VipProductItemVoList, BaseViewHolder>(android.R.layout.simple_list_item_2, mShops) {
            @Override
            protected void convert(BaseViewHolder helper, ShopListBean.VipProductItemVoList item) {
                // The price is shown as returned by getPrice, with ¥ in front.
                helper.setText(android.R.id.text1, item.getTitle()).setText(android.R.id.text2, "¥" + item.getPrice());
            }
        });
        rvShopRecommend.setLayoutManager(new LinearLayoutManager(this));
        rvShopRecommend.setAdapter(new BaseQuickAdapter<Vip5Bean.ProductPaginationBean.ListBean, BaseViewHolder>(android.R.layout.simple_list_item_2, mRecommends) {
            @Override
            protected void convert(BaseViewHolder helper, Vip5Bean.ProductPaginationBean.ListBean item) {
                helper.setText(android.R.id.text1, item.getTitle()).setText(android.R.id.text2, "¥" + item.getPrice());
            }
        });
        // Pull-to-refresh reruns the full load, and getMallXjpSuccess stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(this::load);
        load();
    }

    private void load() {
        // Resets the presenter to page 1 before every load.
        mPresenter.setPage("1");
        mPresenter.getMallXjp();
    }

    private void selectTag(int catalogId) {
        mCatalogId = catalogId;
        rvTag.getAdapter().notifyDataSetChanged();
        // The shop list is always requested for page 1 with an empty third argument.
        mPresenter.getShopList(String.valueOf(catalogId), "1", "");
    }

    @OnClick({R.id.img_back, R.id.tv_screen})
    public void onViewClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        } else if (mCatalogId != -1) {
            selectTag(mCatalogId);
        }
    }

    @Override
    public void getMallXjpSuccess(boolean isSuccess, Vip5Bean model, ErrorResponse error) {
        // Stops the spinner on every outcome, including failure.
        swipeRefreshLayout.setRefreshing(false);
        if (!isSuccess || model == null) {
            // On failure, the previous banner, tags and lists stay on screen.
            showToast(error == null ? null : error.getMessage());
            return;
        }
        // With no banner data, the previous banner stays.
        if (model.getBanner() != null) {
            banner.initBanner(model.getBanner());
        }
        mRecommends.clear();
        if (model.getProductPagination() != null && model.getProductPagination().getList() != null) {
            mRecommends.addAll(model.getProductPagination().getList());
        }
        rvShopRecommend.getAdapter().notifyDataSetChanged();
        mTags.clear();
        if (model.getCatalogTagList() != null) {
            mTags.addAll(model.getCatalogTagList());
        }
        if (!mTags.isEmpty()) {
            // The earlier choice is kept across refreshes. For example, a refresh while tag 7 is
            // chosen requests catalog 7 again, even when the new tags no longer include it.
            selectTag(mCatalogId == -1 ? mTags.get(0).getCatalogId() : mCatalogId);
        } else {
            // selectTag notifies the tag adapter itself, so this branch only redraws an empty tag
            // list.
            rvTag.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void getShopListSuccess(boolean isSuccess, List<ShopListBean.VipProductResultVoList> list, ErrorResponse error) {
        // Cleared first, so a failed request leaves an empty product list and the empty view
        // shows.
        mShops.clear();
        if (isSuccess && list != null) {
            // The groups are flattened into one list, and groups with a null item list are
            // skipped.
            for (ShopListBean.VipProductResultVoList group : list) {
                if (group.getVipProductItemVoList() != null) {
                    mShops.addAll(group.getVipProductItemVoList());
                }
            }
        } else if (!isSuccess) {
            // A success with a null list shows no toast, only the empty view.
            showToast(error == null ? null : error.getMessage());
        }
        tvNull.setVisibility(mShops.isEmpty() ? View.VISIBLE : View.GONE);
        rvShop.getAdapter().notifyDataSetChanged();
    }
}
