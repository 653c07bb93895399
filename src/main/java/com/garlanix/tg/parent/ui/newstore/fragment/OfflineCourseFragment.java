/*
 * Shows a two-column grid of offline courses for one catalog, fetched through the presenter in
 * pages of 20, with a tag filter popup. load(), the popup's cancel and confirm buttons and a
 * RefreshShopBean event each clear the list state and request page 1. getOfflineListSuccess then
 * merges each response into mListBean, inserting a full-width hint row and the second list when
 * the first list is short or empty, and isNullPager records that switch so later pages append from
 * the second list. The fragment listens for popup and refresh events from initEventAndUI until
 * onDestroy.
 */
package com.garlanix.tg.parent.ui.newstore.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.DensityUtils;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.framework.widget.flowlayout.TagFlowLayout;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.home.adapter.ShopScreenAdapter;
import com.garlanix.tg.parent.ui.newstore.activity.BaseVip4Fragment;
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct;
import com.garlanix.tg.parent.ui.newstore.adapter.BaseMultipleAdapter;
import com.garlanix.tg.parent.ui.newstore.adapter.OfflineCourseAdapter;
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType;
import com.garlanix.tg.parent.ui.newstore.bean.OfflineCourseBean;
import com.garlanix.tg.parent.ui.newstore.bean.PopuBean;
import com.garlanix.tg.parent.ui.newstore.bean.RefreshShopBean;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4Bean;
import com.garlanix.tg.parent.ui.newstore.contract.IVipChildEventCallback;
import com.garlanix.tg.parent.ui.newstore.contract.OfflineCourseContract;
import com.garlanix.tg.parent.ui.newstore.contract.Vip4FilterChooseListener;
import com.garlanix.tg.parent.ui.newstore.presenter.OfflineCoursePresenter;
import com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService;
import com.garlanix.tg.parent.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfflineCourseFragment extends BaseVip4Fragment<OfflineCoursePresenter> implements OfflineCourseContract.View, IVipChildEventCallback, Vip4FilterChooseListener {

    /**
     * The three hint texts go into the hint row: mHintStr when the first page is empty,
     * mHintLessStr when it has fewer than 5 courses, and mHintEndStr when the nearby list has run
     * out.
     */
    private String mHintStr = "附近暂无结果，为您推荐更多";
    private String mHintLessStr = "附近结果较少，为您推荐更多";
    private String mHintEndStr = "已展示附近所有结果，为您推荐更多";
    private OfflineCourseAdapter mOfflineCourseAdapter;
    /**
     * Holds the rows accumulated across all pages, hint rows included; the whole list is handed to
     * onLoadingSucceed after each response, so every reset path clears it before requesting page
     * 1.
     */
    private List<OfflineCourseBean.VipProductResultVoListBean.VipProductItemVoListBean> mListBean = new ArrayList<>();
    /**
     * Tags from the "FilterList" argument; showScreen reads it without a null check. Each tag
     * carries a temporary check for the popup and a confirmed check that drives ids.
     */
    private Vip4Bean.CatalogTagList catalogTagList;
    private PopupWindow popupWindow;
    private TagFlowLayout tflSearchHistory;
    ShopScreenAdapter shopScreenAdapter;
    private NestedScrollView nestedScrollView;
    @BindView(R.id.img_top)
    ImageView imgTop;

    /**
     * Builds the filter popup on the first call and reuses it afterwards, re-sizing the scroll
     * area and showing it below viewBottom each time.
     */
    private void showScreen(View viewBottom) {
        if (shopScreenAdapter == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.popu_screen, null);
            shopScreenAdapter = new ShopScreenAdapter(getContext(), catalogTagList.getTagVoList());
            shopScreenAdapter.setOnClickListener(new ShopScreenAdapter.OnClickListener() {
                @Override
                public void onItemClick(Vip4Bean.TagVoListBean tagVoListBean, int i) {
                    // Tapping a tag only flips its temporary check; confirmed checks and ids
                    // change only when confirm is pressed.
                    if (tagVoListBean.isCheckTemporary()) {
                        catalogTagList.getTagVoList().get(i).setCheckTemporary(false);

                    } else {
                        catalogTagList.getTagVoList().get(i).setCheckTemporary(true);

                    }

                    shopScreenAdapter.notifyDataChanged();
                }
            });
            tflSearchHistory = view.findViewById(R.id.tfl_search_history);
            nestedScrollView = view.findViewById(R.id.nested_scrollView);
            tflSearchHistory.setAdapter(shopScreenAdapter);
            // Scroll area height in rows of 30dp: more than 8 tags caps it at 7 rows (7 × 30dp =
            // 210dp); otherwise it follows the flow layout's line count, with 2 rows when that
            // count is 0.
            if (catalogTagList.getTagVoList() != null && catalogTagList.getTagVoList().size() > 8) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) nestedScrollView.getLayoutParams();
                lp.height = 7 * DensityUtils.dpToPx(30.0F);
                nestedScrollView.setLayoutParams(lp);
            } else {
                if (tflSearchHistory.getLineCountNew() == 0) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) nestedScrollView.getLayoutParams();
                    lp.height = 2 * DensityUtils.dpToPx(30.0F);
                    nestedScrollView.setLayoutParams(lp);
                } else {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) nestedScrollView.getLayoutParams();
                    lp.height = tflSearchHistory.getLineCountNew() * DensityUtils.dpToPx(30.0F);
                    nestedScrollView.setLayoutParams(lp);
                }
            }


            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.PopupWindowAnimStyle);
            popupWindow.showAsDropDown(viewBottom);
            // These are set after showing; touches outside do not close the popup, so it closes
            // through cancel, confirm, the ll_all view or the PopuBean and RefreshShopBean events.
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    // Cancel clears both check flags on every tag, so the loop below finds nothing
                    // checked, ids stays empty and the list reloads with no tag filter.
                    if (catalogTagList.getTagVoList() != null && catalogTagList.getTagVoList().size() > 0) {
                        for (int i = 0; i < catalogTagList.getTagVoList().size(); i++) {
                            catalogTagList.getTagVoList().get(i).setCheck(false);
                            catalogTagList.getTagVoList().get(i).setCheckTemporary(false);

                        }
                    }
                    shopScreenAdapter.notifyDataChanged();
                    ids = "";
                    // The reload runs only when the tag list is non-empty; with no tags, cancel
                    // just closes the popup.
                    if (catalogTagList.getTagVoList() != null && catalogTagList.getTagVoList().size() > 0) {
                        for (int i = 0; i < catalogTagList.getTagVoList().size(); i++) {
                            catalogTagList.getTagVoList().get(i).setCheck(catalogTagList.getTagVoList().get(i).isCheckTemporary());
                            if (catalogTagList.getTagVoList().get(i).isCheckTemporary()) {
                                ids = ids + catalogTagList.getTagVoList().get(i).getTagId() + ",";
                            }
                        }
                        // Drops the trailing comma, for example "3,7," becomes "3,7".
                        if (ids != null && ids.length() > 0) {
                            ids = ids.substring(0, ids.length() - 1);
                        }
                        // Paging state is reset before asking for page 1, so getPage() sees an
                        // empty adapter and the response is handled as a first page.
                        mListBean.clear();
                        isNullPager = false;
                        mRecyclerView.scrollToPosition(0);
                        mmRvScrollY = 0;
                        mOfflineCourseAdapter.clear();
                        llTop.setVisibility(View.GONE);
                        mPresenter.getOfflineList(mAgeTypeId, mSubject, mBrand, "", 1, 20, mCatalogId, ids);
                    }
                }
            });
            view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    ids = "";
                    if (catalogTagList.getTagVoList() != null && catalogTagList.getTagVoList().size() > 0) {
                        for (int i = 0; i < catalogTagList.getTagVoList().size(); i++) {
                            // Confirm copies each temporary check into the confirmed check and
                            // joins the ids of checked tags with commas: tags 3 and 7 give "3,7",
                            // and no checked tags give "" for an unfiltered reload.
                            catalogTagList.getTagVoList().get(i).setCheck(catalogTagList.getTagVoList().get(i).isCheckTemporary());
                            if (catalogTagList.getTagVoList().get(i).isCheckTemporary()) {
                                ids = ids + catalogTagList.getTagVoList().get(i).getTagId() + ",";
                            }
                        }
                        if (ids != null && ids.length() > 0) {
                            ids = ids.substring(0, ids.length() - 1);
                        }
                        mListBean.clear();
                        mRecyclerView.scrollToPosition(0);
                        mOfflineCourseAdapter.clear();
                        llTop.setVisibility(View.GONE);
                        mPresenter.getOfflineList(mAgeTypeId, mSubject, mBrand, "", 1, 20, mCatalogId, ids);
                    }
                }
            });
            view.findViewById(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View vs) {
                    popupWindow.dismiss();
                }
            });
        } else {
            // On later opens the existing views are reused, so the adapter is refreshed to show
            // the current temporary checks before the height is measured again.
            shopScreenAdapter.notifyDataChanged();
            if (catalogTagList.getTagVoList() != null && catalogTagList.getTagVoList().size() > 8) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) nestedScrollView.getLayoutParams();
                lp.height = 7 * DensityUtils.dpToPx(30.0F);
                nestedScrollView.setLayoutParams(lp);
            } else {
                if (tflSearchHistory.getLineCountNew() == 0) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) nestedScrollView.getLayoutParams();
                    lp.height = 2 * DensityUtils.dpToPx(30.0F);
                    nestedScrollView.setLayoutParams(lp);
                } else {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) nestedScrollView.getLayoutParams();
                    lp.height = tflSearchHistory.getLineCountNew() * DensityUtils.dpToPx(30.0F);
                    nestedScrollView.setLayoutParams(lp);
                }
            }

            popupWindow.showAsDropDown(viewBottom);
        }

    }

    /**
     * 插入提示项后展示推荐结果
     *
     * @param pager   返回的数据
     * @param hintStr 提示信息
     */
    private void explosionNull(List<OfflineCourseBean.VipProductResultVoListBean> pager, String hintStr) {

        // The hint row is a synthetic item with itemType 1 and span 2, so it fills a whole row of
        // the two-column grid and getCourseCount skips it.
        OfflineCourseBean.VipProductResultVoListBean.VipProductItemVoListBean VipProductItemVoListBean = new OfflineCourseBean.VipProductResultVoListBean.VipProductItemVoListBean();
        VipProductItemVoListBean.setItemType(1);
        VipProductItemVoListBean.setHintName(hintStr);
        VipProductItemVoListBean.setSpan(2);
        mListBean.add(VipProductItemVoListBean);

        //直接展示推荐结果
        moreRecommend(pager, 1, true);
    }

    /**
     * 展示已有结果和提示项后展示推荐结果
     *
     * @param pager   返回的数据
     * @param hintStr 提示信息
     */
    private void explosionEnd(List<OfflineCourseBean.VipProductResultVoListBean> pager, String hintStr) {

        OfflineCourseBean.VipProductResultVoListBean.VipProductItemVoListBean vipProductItemVoListBean = new OfflineCourseBean.VipProductResultVoListBean.VipProductItemVoListBean();
        vipProductItemVoListBean.setItemType(1);
        vipProductItemVoListBean.setHintName(hintStr);
        vipProductItemVoListBean.setSpan(2);
        // Nearby courses go first, then the hint row, then the items of pager entry 1 through
        // moreRecommend.
        mListBean.addAll(pager.get(0).getVipProductItemVoList());
        mListBean.add(vipProductItemVoListBean);
        moreRecommend(pager, 1, true);
    }

    /**
     * 追加指定索引的数据并通知加载完成
     *
     * @param pager    返回的数据
     * @param positon  数据索引
     * @param isMdata  是否加载更多数据
     */
    private void moreRecommend(List<OfflineCourseBean.VipProductResultVoListBean> pager,int positon, boolean isMdata) {
        // Appends the items of pager entry positon. When positon is 1, the isMdata argument is
        // replaced: more loading stays on only if that entry held at least 20 items, so 12 items
        // end paging while 20 keep it open.
        mListBean.addAll(pager.get(positon).getVipProductItemVoList());
        if (positon == 1) {
            if (ListUtils.getSize(pager.get(1).getVipProductItemVoList()) < 20) {
                isMdata = false;
            } else {
                isMdata = true;
            }
        }
        // The whole accumulated list is passed on, not just the newly added items.
        onLoadingSucceed(mListBean, isMdata);
    }

    /**
     * Set once results switch to the second list, and cleared only by load(), cancel and the
     * refresh event; while it is set, an empty later page appends from the second list instead of
     * inserting another hint row.
     */
    private boolean isNullPager; //是否已转为展示推荐结果
    /**
     * Estimates the page as the adapter's item size divided by 10, plus 1: no adapter or fewer
     * than 10 items give 1, and 25 items give 3. Callers only compare the result with 1 to tell a
     * first-page response from a later one.
     */
    private int getPage() {
        if (mOfflineCourseAdapter == null) {
            return 1;
        }
        return mOfflineCourseAdapter.getItemSize() / 10 + 1;
    }

    public static OfflineCourseFragment newInstance(Bundle args) {
        OfflineCourseFragment fragment = new OfflineCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns; each row's width comes from its span through the lookup set in
        // getMultipleAdapter.
        return new GridLayoutManager(mActivity, 2);
    }

    @Override
    protected void addItemDecoration() {
    }

    @Override
    public BaseMultipleAdapter getMultipleAdapter() {

        // Created once and reused; a click opens GoodsDetailsAct with the item id as a string and
        // the MaiDianType stored in the fragment arguments.
        if (mOfflineCourseAdapter == null) {
            mOfflineCourseAdapter = new OfflineCourseAdapter();
            mOfflineCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MaiDianType maiDianType = (MaiDianType) getArguments().getSerializable(BaiduStatService.MaiDianType);
                    startActivity(GoodsDetailsAct.getIntent(mActivity, mOfflineCourseAdapter.getItem(position).getId() + "", maiDianType));
                }
            });
            mOfflineCourseAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    // Hint rows return span 2 and so take a full row.
                    return mOfflineCourseAdapter.getData().get(position).getSpan();
                }
            });
        }

        return mOfflineCourseAdapter;
    }

    @Override
    public void getOfflineListSuccess(boolean isSuccess, List<OfflineCourseBean.VipProductResultVoListBean> pager, ErrorResponse error) {
        dismissLoadingDialog();
        if (isSuccess) {
            // Pager entry 0 is read without a check, so a successful response must hold at least
            // one entry; a second entry (size 2) is the list that the hint paths show after the
            // hint row.
            boolean isDataEmpty = ListUtils.isEmpty(pager.get(0).getVipProductItemVoList());
            int size = pager.size();
            // getPage() is 1 when the adapter holds fewer than 10 items, as it does right after a
            // reset; this chooses between first-page and load-more handling.
            if (isDataEmpty && getPage() == 1) { //第一页结果为空
                isNullPager = true;
                if (size == 2) {  //包含推荐结果
                    explosionNull(pager, mHintStr);
                } else {
                    Log.d("执行这里", "duiduidudi");
                    // With an empty first page and no second entry, nothing is added and the
                    // refresh ends on an empty list.
                    onRefreshComplete();
                    mOfflineCourseAdapter.notifyDataSetChanged();
                }
            } else if (isDataEmpty && getPage() != 1) {  //加载更多
                // On an empty later page, if the switch has already happened, the next slice of
                // the second list is appended; otherwise this is the first switch, so the end hint
                // goes in before it.
                if (isNullPager) {
                    if (size == 2) {
                        moreRecommend(pager,1, true);
                    } else {
                        openLoadMoreA(false);
                    }
                } else {
                    isNullPager = true;
                    if (size == 2) {
                        explosionNull(pager, mHintEndStr);
                    } else {
                        openLoadMoreA(false);
                    }
                }
            } else if (!isDataEmpty && getPage() == 1) {  //第一页结果不为空
                // Fewer than 5 nearby courses counts as a short first page: with a second entry
                // they are followed by the less-results hint; without one they are shown with more
                // loading turned off.
                if (ListUtils.getSize(pager.get(0).getVipProductItemVoList()) < 5) {
                    isNullPager = true;
                    if (pager.size() == 2) {
                        explosionEnd(pager, mHintLessStr);
                    } else {
                        moreRecommend(pager,0, false);
                    }
                } else {
                    // A first page of 5 or more courses that still comes with a second entry means
                    // the nearby list has ended, so the end hint and the second list follow it.
                    if (size == 2) {
                        isNullPager = true;
                        explosionEnd(pager, mHintEndStr);
                    } else {
                        // Without a second entry, more loading stays on only for a full page: 20
                        // courses keep it on, 15 turn it off.
                        moreRecommend(pager,0, ListUtils.getSize(pager.get(0).getVipProductItemVoList()) < 20 ? false : true);
                    }
                }
            } else {
                //加载更多部分
                if (size == 2) {
                    // A later page that has nearby items and a second entry appends the nearby
                    // items, the end hint and the second list together.
                    isNullPager = true;
                    explosionEnd(pager, mHintEndStr);
                } else {
                    moreRecommend(pager,0, true);
                }
            }
            onLoadingComplete();
        } else {
            onLoadingFailure(error);
        }
        // Runs on both success and failure, after the state changes above.
        mOfflineCourseAdapter.notifyDataSetChanged();

    }


    @Override
    public void onLoadingStart(String msg) {
        super.onLoadingStart(msg);
    }

    @Override
    public void loadNext(int page) {
        // A next page is requested only when the course count, not counting hint rows, is a
        // non-zero multiple of 20. For example, at 20 it requests page 2; at 25 it stops.
        if (mOfflineCourseAdapter != null && getCourseCount() > 0 && getCourseCount() % 20 == 0) {
            mPresenter.getOfflineList(mAgeTypeId, mSubject, mBrand, "", getCourseCount() / 20 + 1, 20, mCatalogId, ids);
        }
    }

    /**
     * Counts rows whose itemType is not 1, so hint rows do not shift the paging arithmetic in
     * loadNext.
     */
    private int getCourseCount() {
        int count = 0;
        for (OfflineCourseBean.VipProductResultVoListBean.VipProductItemVoListBean bean : mOfflineCourseAdapter.getData()) {
            if (bean.getItemType() != 1) {
                count++;
            }
        }
        return count;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        Bundle args = FragmentArgs.getArgs(this);
        // The catalog id goes into every request and is matched against PopuBean events, so only
        // this catalog's fragment opens its popup.
        mCatalogId = args.getString("catalogId");
        catalogTagList = (Vip4Bean.CatalogTagList) args.getSerializable("FilterList");
    }

    @Override
    protected void initEventAndUI() {
        super.initEventAndUI();
        // Unregistered in onDestroy; both onEvent handlers run on the main thread.
        EventBusUtils.register(this);
    }
    /**
     * Comma-separated ids of the confirmed tags, sent with every request; "" means no tag filter.
     * It survives load() and refresh events, so those reloads keep the confirmed filter.
     */
    private String ids="";


    @Override
    protected void initInject() {
        getFragmentComponent().injectOfflineCourseFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_offline;
    }

    @Override
    protected void load() {
        super.load();
        // Discards the accumulated rows and the switch flag, scrolls to the top and hides the top
        // bar before requesting page 1 with 20 items.
        mListBean.clear();
        isNullPager = false;
        mRecyclerView.scrollToPosition(0);
        mmRvScrollY = 0;
        mOfflineCourseAdapter.clear();
        llTop.setVisibility(View.GONE);
        mPresenter.getOfflineList(mAgeTypeId, mSubject, mBrand, "", 1, 20, mCatalogId, ids);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PopuBean messageEvent) {
        // Opens the popup only for an open event carrying this fragment's catalog id; any other
        // PopuBean closes a popup that is showing, so fragments for other catalogs close theirs.
        if (messageEvent.isOpen() && messageEvent.getCatalogId().equals(mCatalogId)) {
            showScreen(imgTop);
        } else {
            if (popupWindow != null&&popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshShopBean messageEvent) {
        // A refresh closes the popup and reloads page 1 with the current ids, using the same reset
        // steps as load().
        if (popupWindow != null&&popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        mListBean.clear();
        isNullPager = false;
        mRecyclerView.scrollToPosition(0);
        mmRvScrollY = 0;
        mOfflineCourseAdapter.clear();
        llTop.setVisibility(View.GONE);
        mPresenter.getOfflineList(mAgeTypeId, mSubject, mBrand, "", 1, 20, mCatalogId, ids);

    }


}
