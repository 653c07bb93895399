/*
 * Search screen of the info feed: a horizontal row of labels picks a category, and the list below
 * loads matching items by keyword, location and category. Loading goes through loadNext in stages.
 * It first asks the presenter for a location, then for the labels, and only then pages the item
 * list. The location and label callbacks store their result and call autoRefresh to start loading
 * again. The selected label sets mId and mDataModelType, which pick the adapter that getAdapter
 * hands to the base list and filter which list responses are accepted.
 */
package com.garlanix.tg.parent.ui.order.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseRefreshListFragment;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct;
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType;
import com.garlanix.tg.parent.ui.newstore.utils.NewsSharedPreferencesUtils;
import com.garlanix.tg.parent.ui.order.adapter.SearchIbsItemAdapter;
import com.garlanix.tg.parent.ui.order.adapter.SearchItemAdapter;
import com.garlanix.tg.parent.ui.order.adapter.SearchLabelAdapter;
import com.garlanix.tg.parent.ui.order.adapter.SearchStoreItemAdapter;
import com.garlanix.tg.parent.ui.order.contract.SearchListContract;
import com.garlanix.tg.parent.ui.order.model.SearchLabelBean;
import com.garlanix.tg.parent.ui.order.presenter.SearchListPresenter;
import com.pelratro.soft.httplibrary.bean.Pager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:<信息流－搜索>
 */
public class SearchListFragment extends BaseRefreshListFragment<SearchListPresenter>
        implements SearchListContract.View {

    //USE_TYPE //1 普通列表 2 特色列表 3 商城列表
    public static final int TYPE_ORDINARY_PRODUCT = 1;
    public static final int TYPE_IBS_PRODUCT = 2;
    public static final int TYPE_STORE_PRODUCT = 3;

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rv_label_list)
    RecyclerView mRvLabelList;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    private SearchLabelAdapter mSearchLabelAdapter;
    private SearchItemAdapter mSearchItemAdapter;
    private SearchIbsItemAdapter mSearchIbsItemAdapter;
    private SearchStoreItemAdapter mSearchStoreItemAdapter;
    /**
     * Catalog id of the selected label, sent as catalogId in every page request.
     */
    private int mId;
    /**
     * Data model type of the selected label, one of the TYPE_ constants; drives getAdapter and
     * getType and causes list responses of any other type to be discarded.
     */
    private int mDataModelType;
    /**
     * Null until the presenter reports a location; while null, loadNext only starts locating.
     */
    private LocationBean mLocationBean;
    /**
     * Read from the vipFlag argument; sent with requests only when it equals "1".
     */
    private String mVipFlag;
    /**
     * Set once a non-empty label list arrives; until then loadNext requests labels instead of
     * items.
     */
    private boolean mGetLabelFinish = false;

    /**
     * Only the label adapter is created up front; the list adapters are created lazily by
     * modelTypeSelect.
     */
    private void initAdapters() {
        mSearchLabelAdapter = new SearchLabelAdapter(R.layout.item_search_label);
        setupRecyclerView(mRvLabelList, mSearchLabelAdapter);
    }

    public static SearchListFragment newInstance(Bundle bundle) {
        SearchListFragment fragment = new SearchListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lays the label row out horizontally and makes a tap switch the category: it stores the
     * label's id and type, ensures the matching list adapter exists, marks that label selected and
     * reloads the list.
     */
    private void setupRecyclerView(RecyclerView mRecyclerView, SearchLabelAdapter adapter) {
        LinearLayoutManager linearLayout = new LinearLayoutManager(mActivity);
        linearLayout.setOrientation(linearLayout.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayout);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter2, view, position) -> {
            mId = adapter.getItem(position).getId();
            mDataModelType = adapter.getItem(position).getDataModelType();
            modelTypeSelect(adapter.getItem(position).getDataModelType(),"");
            adapter.select(position);
            adapter.refresh();
            autoRefresh();
        });
    }

    /**
     * Unknown or unset types fall back to the ordinary adapter, which is still null if
     * modelTypeSelect has not run for type 1; for example type 3 returns mSearchStoreItemAdapter.
     */
    @Override
    public MyBaseQuickAdapter getAdapter() {
        if (mDataModelType == TYPE_ORDINARY_PRODUCT) {
            return mSearchItemAdapter;
        } else if (mDataModelType == TYPE_IBS_PRODUCT) {
            return mSearchIbsItemAdapter;
        } else if (mDataModelType == TYPE_STORE_PRODUCT) {
            return mSearchStoreItemAdapter;
        }
        return mSearchItemAdapter;
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_empty, parent, false);
        return inflate;
    }

    @Override
    public void getExclusiveListFinish(boolean isSuccess, int type, Pager pager, ErrorResponse errorResponse) {
        // Responses for a type other than the current one are dropped, so a late reply for a label
        // the user has left does not fill the new list; e.g. after switching from type 1 to 2, a
        // type-1 page arrives while mDataModelType is 2 and is ignored.
        if (mDataModelType == type) {
            if (isSuccess) {
                onLoadingSucceed(true, pager, errorResponse);
            } else {
                onLoadingFailure(errorResponse);
            }
        }
    }

    @Override
    public void getSearchLabel(boolean isSuccess, List<SearchLabelBean> searchLabelBean, ErrorResponse errorResponse) {
        if (isSuccess) {
            // A null or empty list leaves mGetLabelFinish false, so the next loadNext asks for
            // labels again, and no failure is shown.
            if (searchLabelBean == null || searchLabelBean.size() <= 0) {
                return;
            }
            mGetLabelFinish = true;
            mSearchLabelAdapter.setNewData(searchLabelBean);
            // The first label becomes the default selection, as if it had been tapped.
            mId = searchLabelBean.get(0).getId();
            mDataModelType = searchLabelBean.get(0).getDataModelType();
            modelTypeSelect(mDataModelType,"");
            autoRefresh();
        } else {
            onLoadingFailure(errorResponse);
        }
    }

    @Override
    public int getType() {
        return mDataModelType;
    }

    @Override
    protected void initEventAndUI() {
        super.initEventAndUI();
        mVipFlag = FragmentArgs.get(this).getString("vipFlag");
        initAdapters();
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action reloads; returning false leaves the event to
                // the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    modelTypeSelect(mId,textView.getText().toString());
                    autoRefresh();
                }
                return false;
            }
        });
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectSearchListFragment(this);
    }

    /**
     * Works in three stages: with no location it starts locating and stops; with no labels it
     * requests them; otherwise it requests page nextPage of items for the selected catalog.
     */
    @Override
    public void loadNext(int nextPage) {
        if (mLocationBean == null) {
            if (mPresenter != null) {
                mPresenter.startLocation();
            }
            return;
        }
        if (mPresenter != null) {
            if (mGetLabelFinish) {
                Map<String, Object> map = new HashMap<>();
                map.put("catalogId", mId);
                // An empty search box is sent as an empty keyword.
                map.put("keyword", !TextUtils.isEmpty(mEtSearch.getText().toString()) ? mEtSearch.getText().toString() : "");
                map.put("ageOptionId", NewsSharedPreferencesUtils.getString(mActivity));
                map.put("lat", String.valueOf(mLocationBean.getLat()));
                map.put("lon", String.valueOf(mLocationBean.getLng()));
                // Only a flag of "1" adds the vipFlag parameter; any other value omits it.
                if (mVipFlag.equals("1")) {
                    map.put("vipFlag", mVipFlag);
                }
                map.put("page", nextPage);
                map.put("pageSize", getPageSize());
                mPresenter.getExclusiveList(map);
            } else {
                mPresenter.getSearchLabelInfo();
            }
        }
    }

    /**
     * Makes sure the adapter for the given type exists, creating it with its item layout and click
     * handler on first use, then calls the no-argument setupRecyclerView. The first argument is
     * matched against the TYPE_ constants.
     */
    public void modelTypeSelect(int mId,String keyWord) {
        switch (mId) {
            case TYPE_ORDINARY_PRODUCT:
                if (mSearchItemAdapter == null) {
                    mSearchItemAdapter = new SearchItemAdapter(R.layout.item_search_info);
                    mSearchItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Opens the goods details page for the tapped item's id, tagging the
                            // visit with the search source.
                            startActivity(GoodsDetailsAct.getIntent(mActivity, String.valueOf(mSearchItemAdapter.getItem(position).getId()),MaiDianType.SOURCE_SEARCH));
                        }
                    });
                }
                break;
            case TYPE_IBS_PRODUCT:
                if (mSearchIbsItemAdapter == null) {
                    mSearchIbsItemAdapter = new SearchIbsItemAdapter(R.layout.item_search_ibs_list);
                    mSearchIbsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            startActivity(GoodsDetailsAct.getIntent(mActivity, String.valueOf(mSearchIbsItemAdapter.getItem(position).getId()), MaiDianType.SOURCE_SEARCH));
                        }
                    });
                }
                break;
            case TYPE_STORE_PRODUCT:
                if (mSearchStoreItemAdapter == null) {
                    mSearchStoreItemAdapter = new SearchStoreItemAdapter(R.layout.item_search_store_list);
                    mSearchStoreItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        }
                    });
                }
                break;
            // Other values create no adapter, so getAdapter falls back to the ordinary one.
            default:
                break;
        }
        setupRecyclerView();
    }

    @OnClick({R.id.iv_delete, R.id.tv_search})
    public void onViewClicked(View view) {
        // The delete icon only clears the query; tv_search closes the hosting activity.
        switch (view.getId()) {
            case R.id.iv_delete:
                mEtSearch.setText("");
                break;
            case R.id.tv_search:
                mActivity.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateAddressFinishs(boolean isSuccess, LocationBean locationBean) {
        // On success it stores the location and reloads so loadNext can pass the location stage;
        // on failure it asks the user to enable location and does not reload.
        if (isSuccess) {
            mLocationBean = locationBean;
            autoRefresh();
        } else {
            ToastHelper.showToast("定位失败,请开启定位");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip_search;
    }

    @Override
    public boolean isCanLoad() {
        return true;
    }
}
