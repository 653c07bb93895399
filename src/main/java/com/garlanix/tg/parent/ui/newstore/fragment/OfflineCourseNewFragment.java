/*
 * Lists offline course products for one catalog in two 2-column grids: a main list and a
 * recommended list. Pages of 20 are requested from the presenter with the fixed age, subject and
 * brand values, the catalog id and the selected tag ids. getOfflineListSuccess appends each page
 * to the two lists and sets the empty, hint and end-of-list views. A tag filter popup, opened and
 * closed through EventBus PopuBean events, keeps tentative selections until cancel or confirm
 * rebuilds the tag ids and reloads from page 1. Each popup open or close is announced with a
 * PopuIsShowBean post, and scrolling to the bottom requests the next page.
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
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.DensityUtils;

import butterknife.BindView;

import com.garlanix.tg.framework.widget.flowlayout.TagFlowLayout;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.BaseMVPFragment;
import com.garlanix.tg.parent.common.utils.FragmentArgs;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.home.adapter.ShopScreenAdapter;
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct;
import com.garlanix.tg.parent.ui.newstore.adapter.RvShopAdapter;
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType;
import com.garlanix.tg.parent.ui.newstore.bean.OfflineCourseBean;
import com.garlanix.tg.parent.ui.newstore.bean.PopuBean;
import com.garlanix.tg.parent.ui.newstore.bean.PopuIsShowBean;
import com.garlanix.tg.parent.ui.newstore.bean.RefreshShopBean;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4Bean;
import com.garlanix.tg.parent.ui.newstore.contract.OfflineCourseContract;
import com.garlanix.tg.parent.ui.newstore.presenter.OfflineCoursePresenter;
import com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService;
import com.garlanix.tg.parent.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class OfflineCourseNewFragment extends BaseMVPFragment<OfflineCoursePresenter>
        implements OfflineCourseContract.View {

    /**
     * mSubject, mBrand and mAgeTypeId are passed unchanged to every list request, and nothing in
     * this class assigns them.
     */
    protected String mSubject;
    protected String mBrand;
    protected int mAgeTypeId = -1;
    /**
     * Read from the "catalogId" argument; events carrying a catalog id are compared with it, so
     * each instance reacts only to its own catalog.
     */
    public String mCatalogId;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.rv_shop_recommend)
    RecyclerView rvShopRecommend;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.nested_scrollView)
    NestedScrollView nestedScrollView1;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    private String mHintStr = "附近暂无结果，为您推荐更多";
    private String mHintLessStr = "附近结果较少，为您推荐更多";
    private String mHintEndStr = "已展示附近所有结果，为您推荐更多";
    /**
     * The two adapters are built over the lists below, which are never reassigned; they are
     * cleared or appended to and the adapters are then notified.
     */
    private RvShopAdapter rvShopAdapter, rvShopAdapterRecommend;
    private List<OfflineCourseBean.VipProductResultVoListBean.VipProductItemVoListBean> vipProductItemVoListBeans = new ArrayList<>();
    private List<OfflineCourseBean.VipProductResultVoListBean.VipProductItemVoListBean> vipProductItemVoListBeansRecommend = new ArrayList<>();
    private PopupWindow popupWindow;
    private TagFlowLayout tflSearchHistory;
    private Vip4Bean.CatalogTagList catalogTagList;
    /**
     * Comma-joined tag ids of the confirmed filter tags, empty when none are chosen; it is sent
     * with every request, including next-page requests.
     */
    private String ids = "";
    private NestedScrollView nestedScrollView;

    public static OfflineCourseNewFragment newInstance(Bundle bundle) {
        OfflineCourseNewFragment instance = new OfflineCourseNewFragment();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * The first call creates the adapter and grid and wires item clicks; later calls only notify,
     * so it must run after the list has been changed.
     */
    private void setRvShop() {
        if (rvShopAdapter == null) {
            rvShopAdapter = new RvShopAdapter(vipProductItemVoListBeans, getContext());
            rvShopAdapter.setOnClickListener(new RvShopAdapter.OnClickListener() {
                @Override
                public void onClick(OfflineCourseBean.VipProductResultVoListBean.VipProductItemVoListBean vipProductItemVoListBean, int position) {
                    // The tracking type is read from the arguments at click time and passed with
                    // the product id to the details screen.
                    MaiDianType type=(MaiDianType) getArguments().getSerializable(BaiduStatService.MaiDianType);
                    startActivity(GoodsDetailsAct.getIntent(mActivity, String.valueOf(vipProductItemVoListBean.getId()),type));
                }
            });
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            rvShop.setAdapter(rvShopAdapter);
            rvShop.setLayoutManager(gridLayoutManager);
        } else {
            rvShopAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Same as setRvShop, but for the recommended list and its own adapter.
     */
    private void setRvShopRecommend() {
        if (rvShopAdapterRecommend == null) {
            rvShopAdapterRecommend = new RvShopAdapter(vipProductItemVoListBeansRecommend, getContext());
            rvShopAdapterRecommend.setOnClickListener(new RvShopAdapter.OnClickListener() {
                @Override
                public void onClick(OfflineCourseBean.VipProductResultVoListBean.VipProductItemVoListBean vipProductItemVoListBean, int position) {
                    MaiDianType type=(MaiDianType) getArguments().getSerializable(BaiduStatService.MaiDianType);
                    startActivity(GoodsDetailsAct.getIntent(mActivity, String.valueOf(vipProductItemVoListBean.getId()),type));

                }
            });
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            rvShopRecommend.setAdapter(rvShopAdapterRecommend);
            rvShopRecommend.setLayoutManager(gridLayoutManager);
        } else {
            rvShopAdapterRecommend.notifyDataSetChanged();
        }
    }

    /**
     * Null until the popup is first built, so showScreen also uses it to decide between building
     * and reusing the popup.
     */
    ShopScreenAdapter shopScreenAdapter;

    /**
     * Builds the filter popup on first use and shows it below v; later calls reuse it, refresh the
     * tags, recompute the list height and show it again. catalogTagList must already be set from
     * the "FilterList" argument.
     */
    private void showScreen(View v) {
        if (shopScreenAdapter == null) {
            View popupWindowView = LayoutInflater.from(getContext()).inflate(R.layout.popu_screen, null);
            shopScreenAdapter = new ShopScreenAdapter(getContext(), catalogTagList.getTagVoList());
            shopScreenAdapter.setOnClickListener(new ShopScreenAdapter.OnClickListener() {
                @Override
                public void onItemClick(Vip4Bean.TagVoListBean tagVoListBean, int position) {
                    // Only the tentative flag is toggled here; the confirmed flag changes only
                    // when cancel or confirm is pressed.
                    if (tagVoListBean.isCheckTemporary()) {
                        catalogTagList.getTagVoList().get(position).setCheckTemporary(false);
                    } else {
                        catalogTagList.getTagVoList().get(position).setCheckTemporary(true);
                    }
                    shopScreenAdapter.notifyDataChanged();
                }
            });
            tflSearchHistory = (TagFlowLayout) popupWindowView.findViewById(R.id.tfl_search_history);
            nestedScrollView = (NestedScrollView) popupWindowView.findViewById(R.id.nested_scrollView);
            tflSearchHistory.setAdapter(shopScreenAdapter);
            // With more than 8 tags the scroll area is capped at 7 rows of dpToPx(30). Otherwise
            // it takes one row per line reported by the flow layout, or 2 rows when it reports 0
            // lines, so 3 lines give 3 × dpToPx(30).
            if (catalogTagList.getTagVoList() != null && catalogTagList.getTagVoList().size() > 8) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nestedScrollView.getLayoutParams();
                layoutParams.height = DensityUtils.dpToPx(30.0F) * 7;
                nestedScrollView.setLayoutParams(layoutParams);
            } else {
                if (tflSearchHistory.getLineCountNew() == 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nestedScrollView.getLayoutParams();
                    layoutParams.height = DensityUtils.dpToPx(30.0F) * 2;
                    nestedScrollView.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nestedScrollView.getLayoutParams();
                    layoutParams.height = DensityUtils.dpToPx(30.0F) * tflSearchHistory.getLineCountNew();
                    nestedScrollView.setLayoutParams(layoutParams);
                }
            }
            // Full width with the height of its content, anchored below v, which is imgTop when
            // opened from onEvent.
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.PopupWindowAnimStyle);
            popupWindow.showAsDropDown(v);

            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
            // Cancel clears both flags on every tag first. The rebuild loop that follows then
            // finds no tentative tag, so ids ends up empty and the list reloads from page 1 with
            // no tag filter. When the tag list is null or empty, nothing is reloaded.
            popupWindowView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    PopuIsShowBean popuIsShowBean = new PopuIsShowBean();
                    popuIsShowBean.setShow(false);
                    EventBus.getDefault().post(popuIsShowBean);
                    if (catalogTagList.getTagVoList() != null && catalogTagList.getTagVoList().size() > 0) {
                        {
                            for (int i = 0; i < catalogTagList.getTagVoList().size(); i++) {
                                catalogTagList.getTagVoList().get(i).setCheck(false);
                                catalogTagList.getTagVoList().get(i).setCheckTemporary(false);

                            }
                        }
                    }
                    shopScreenAdapter.notifyDataChanged();
                    ids = "";
                    if (catalogTagList.getTagVoList() != null && catalogTagList.getTagVoList().size() > 0) {
                        {
                            for (int i = 0; i < catalogTagList.getTagVoList().size(); i++) {
                                catalogTagList.getTagVoList().get(i).setCheck(catalogTagList.getTagVoList().get(i).isCheckTemporary());
                                if (catalogTagList.getTagVoList().get(i).isCheckTemporary()) {
                                    ids += catalogTagList.getTagVoList().get(i).getTagId() + ",";
                                }
                            }
                            // Drops the trailing comma, so tags 3 and 7 turn "3,7," into "3,7". An
                            // empty string is left as it is.
                            if (ids != null && ids.length() > 0) {
                                ids = ids.substring(0, ids.length() - 1);
                            }
                        }
                        // Both lists are cleared before requesting page 1 because
                        // getOfflineListSuccess appends rather than replaces.
                        llTop.setVisibility(View.GONE);
                        vipProductItemVoListBeans.clear();
                        vipProductItemVoListBeansRecommend.clear();
                        mPresenter.getOfflineList(mAgeTypeId, mSubject, mBrand, "", 1, 20, mCatalogId,ids);
                    }
                }
            });
            // Confirm copies each tentative flag into the confirmed flag, builds ids from the
            // chosen tags and reloads from page 1. When the tag list is null or empty, the popup
            // just closes.
            popupWindowView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopuIsShowBean popuIsShowBean = new PopuIsShowBean();
                    popuIsShowBean.setShow(false);
                    EventBus.getDefault().post(popuIsShowBean);
                    popupWindow.dismiss();
                    ids = "";

                    if (catalogTagList.getTagVoList() != null && catalogTagList.getTagVoList().size() > 0) {
                        {
                            for (int i = 0; i < catalogTagList.getTagVoList().size(); i++) {
                                catalogTagList.getTagVoList().get(i).setCheck(catalogTagList.getTagVoList().get(i).isCheckTemporary());
                                if (catalogTagList.getTagVoList().get(i).isCheckTemporary()) {
                                    ids += catalogTagList.getTagVoList().get(i).getTagId() + ",";
                                }
                            }
                            if (ids != null && ids.length() > 0) {
                                ids = ids.substring(0, ids.length() - 1);
                            }
                        }
                        vipProductItemVoListBeans.clear();
                        vipProductItemVoListBeansRecommend.clear();
                        llTop.setVisibility(View.GONE);
                        mPresenter.getOfflineList(mAgeTypeId, mSubject, mBrand, "", 1, 20, mCatalogId, ids);
                    }
                }
            });
            // Only closes the popup, so tentative selections stay and are applied by a later
            // confirm.
            popupWindowView.findViewById(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopuIsShowBean popuIsShowBean = new PopuIsShowBean();
                    popuIsShowBean.setShow(false);
                    EventBus.getDefault().post(popuIsShowBean);
                    popupWindow.dismiss();
                }
            });
        } else {
            // Reuse path: the tags are redrawn and the height is recomputed with the same rules as
            // on first build, because the line count may have changed.
            shopScreenAdapter.notifyDataChanged();
            if (catalogTagList.getTagVoList() != null && catalogTagList.getTagVoList().size() > 8) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nestedScrollView.getLayoutParams();
                layoutParams.height = DensityUtils.dpToPx(30.0F) * 7;
                nestedScrollView.setLayoutParams(layoutParams);
            } else {
                if (tflSearchHistory.getLineCountNew() == 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nestedScrollView.getLayoutParams();
                    layoutParams.height = DensityUtils.dpToPx(30.0F) * 2;
                    nestedScrollView.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nestedScrollView.getLayoutParams();
                    layoutParams.height = DensityUtils.dpToPx(30.0F) * tflSearchHistory.getLineCountNew();
                    nestedScrollView.setLayoutParams(layoutParams);
                }
            }
            popupWindow.showAsDropDown(v);
        }
    }


    /**
     * Acts only when isUpdate is true. Index 0 of pager fills the main list, and index 1 fills the
     * recommendations only when pager has exactly two entries. Results are appended, so page 1
     * reloads must clear both lists first, as their callers do.
     */
    @Override
    public void getOfflineListSuccess(boolean isUpdate, List<OfflineCourseBean.VipProductResultVoListBean> pager, ErrorResponse error) {
        if (isUpdate) {
            if (pager != null && pager.size() > 0) {
                if (pager.get(0).getVipProductItemVoList() != null) {
                    vipProductItemVoListBeans.addAll(pager.get(0).getVipProductItemVoList());

                }
                if (pager.size() == 2) {
                    if (pager.get(1).getVipProductItemVoList() != null) {
                        vipProductItemVoListBeansRecommend.addAll(pager.get(1).getVipProductItemVoList());
                    }
                }
            }
            // The empty-state text shows only when both lists are empty, and the back-to-top bar
            // is hidden with it.
            if (vipProductItemVoListBeans.size() == 0 && vipProductItemVoListBeansRecommend.size() == 0) {
                llTop.setVisibility(View.GONE);
                tvNull.setVisibility(View.VISIBLE);
            } else {
                tvNull.setVisibility(View.GONE);
            }
            // The recommendation header shows only when there are recommendations. Its text is
            // mHintLessStr when the main list has fewer than 5 items, otherwise mHintStr.
            if (vipProductItemVoListBeansRecommend.size() == 0) {
                llDesc.setVisibility(View.GONE);
            } else {
                llDesc.setVisibility(View.VISIBLE);
                if (vipProductItemVoListBeans.size() < 5) {
                    tvDesc.setText(mHintLessStr);
                } else {
                    tvDesc.setText(mHintStr);
                }
            }
            // The end marker shows when the main count is not a multiple of 20, meaning the last
            // page came back short: 47 items show it, while 40 hide it because another page may
            // follow. This is the same test the scroll listener uses for paging.
            if (vipProductItemVoListBeans.size() > 0) {
                if (vipProductItemVoListBeans.size() % 20 == 0) {
                    llBottom.setVisibility(View.GONE);
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                }
            }else {
                llBottom.setVisibility(View.GONE);
            }
            setRvShop();
            setRvShopRecommend();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_offline_course_new;
    }

    @Override
    protected void initInject() {
        // Injection through the fragment component sets mPresenter, which load and every reload
        // use.
        getFragmentComponent().injectOfflineCourseNewFragment(this);
    }

    @Override
    protected void initEventAndData() {
        // Registration here is paired with unregistering in onDestroy; the two @Subscribe handlers
        // receive events only while registered.
        EventBusUtils.register(this);
        Bundle args = FragmentArgs.getArgs(this);
        mCatalogId = args.getString("catalogId");
        nestedScrollView1.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The back-to-top bar appears once the scroll offset passes 400 px and hides again
                // above that.
                if (scrollY > 400) {
                    llTop.setVisibility(View.VISIBLE);
                } else {
                    llTop.setVisibility(View.GONE);
                }

                if (scrollY > oldScrollY) {
                    Log.e("=====", "下滑");
                }

                if (scrollY < oldScrollY) {
                    Log.e("=====", "上滑");
                }


                if (scrollY == 0) {
                    Log.e("=====", "滑倒顶部");
                }

                // scroll offset at which the bottom of the content is reached
                int tag = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();

                // At the bottom, the next page is requested only when the main list holds at least
                // 20 items and is a multiple of 20. The page number is count/20 + 1, so 40 items
                // requests page 3.
                if (scrollY == tag) {
                    Log.e("=====", "滑倒底部");
                    // rvShopAdapter stays null until the first result arrives, so reaching the
                    // bottom before then requests nothing.
                    if (rvShopAdapter != null) {
                        if (rvShopAdapter.getItemCount() < 20) {
                        } else {
                            if (rvShopAdapter.getItemCount() % 20 == 0) {
                                if (mPresenter != null) {
                                    mPresenter.getOfflineList(mAgeTypeId, mSubject, mBrand, "", (rvShopAdapter.getItemCount() / 20) + 1, 20, mCatalogId, ids);
                                }
                            }

                        }
                    }

                }
            }
        });

        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the back-to-top bar scrolls the content smoothly back to the top.
                nestedScrollView1.smoothScrollTo(0, 0);
            }
        });
        // Must be non-null before a PopuBean open event arrives, because showScreen reads its tag
        // list without a null check.
        catalogTagList = (Vip4Bean.CatalogTagList) args.getSerializable("FilterList");

    }

    @Override
    protected void load() {
        // Initial request for page 1 of 20 with the current filters; the lists are still empty, so
        // appending is correct.
        mPresenter.getOfflineList(mAgeTypeId, mSubject, mBrand, "", 1, 20, mCatalogId, ids);
    }

    @Override
    public void onDestroy() {
        // Unregistering happens only in onDestroy, so events can still arrive while the view is
        // being torn down.
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PopuBean messageEvent) {
        // An open request for this catalog announces the popup as shown and opens it. Any other
        // PopuBean, whether a close or another catalog's open, dismisses a showing popup.
        // getCatalogId is read only when isOpen is true and must then be non-null.
        if (messageEvent.isOpen() && messageEvent.getCatalogId().equals(mCatalogId)) {
            PopuIsShowBean popuIsShowBean = new PopuIsShowBean();
            popuIsShowBean.setShow(true);
            EventBus.getDefault().post(popuIsShowBean);
            showScreen(imgTop);
        } else {
            //在其他界面就要把这个弹窗关闭了，让他不存在
            if (popupWindow != null) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    PopuIsShowBean popuIsShowBean = new PopuIsShowBean();
                    popuIsShowBean.setShow(false);
                    EventBus.getDefault().post(popuIsShowBean);
                }
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshShopBean messageEvent) {
        // Any refresh event closes a showing popup and announces it hidden, whichever catalog it
        // names.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                PopuIsShowBean popuIsShowBean = new PopuIsShowBean();
                popuIsShowBean.setShow(false);
                EventBus.getDefault().post(popuIsShowBean);
            }
        }
        // getCatalogId() is dereferenced, so it must not be null. A matching refresh reloads page
        // 1 and keeps the current tag filter in ids.
        if (messageEvent.getCatalogId().equals(mCatalogId)) {
            vipProductItemVoListBeans.clear();
            vipProductItemVoListBeansRecommend.clear();
            llTop.setVisibility(View.GONE);
            mPresenter.getOfflineList(mAgeTypeId, mSubject, mBrand, "", 1, 20, mCatalogId, ids);
        }
    }
}
