/*
 * Shows a paged list of popular courses near the user and tops it up with recommended items, with
 * a sort popup, a multi-select filter panel and per-item sharing. initEventAndUI sets the
 * defaults, wires the sort popup and the scroll-to-top bar, and asks for the filter options, which
 * popularSearchKeyFinsh loads into the grade, content and brand lists behind the panel. loadNext
 * builds the request from the sort, tag, location and confirmed filter strings.
 * getHomeExplosionSuccess merges the nearby list and the optional recommendation list into
 * mListBean, with hint rows between them, before handing it to the base class. Each filter option
 * keeps two flags: check for what the open panel shows and checkConfirm for what the last confirm
 * applied. A share click asks the presenter for a poster, and getVipCardPosterFinish then opens
 * the share popup.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.fragment.BaseListRefreshListFragment;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.home.adapter.HomeV2ExplosionAdapter;
import com.garlanix.tg.parent.ui.home.adapter.RvBrandAdapter;
import com.garlanix.tg.parent.ui.home.adapter.RvCourseRelatedContentAdapter;
import com.garlanix.tg.parent.ui.home.adapter.RvGradeAdapter;
import com.garlanix.tg.parent.ui.home.bean.AgeTypeListBean;
import com.garlanix.tg.parent.ui.home.bean.BrandListBean;
import com.garlanix.tg.parent.ui.home.bean.ContentListBean;
import com.garlanix.tg.parent.ui.home.bean.PopularSearchKeyBean;
import com.garlanix.tg.parent.ui.home.contract.HomeExplosionContract;
import com.garlanix.tg.parent.ui.home.model.HomeExplosionBean;
import com.garlanix.tg.parent.ui.home.presenter.HomeExplosionPresenter;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.newstore.activity.GoodsDetailsAct;
import com.garlanix.tg.parent.ui.newstore.adapter.BaseMultipleAdapter;
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType;
import com.garlanix.tg.parent.ui.newstore.dialog.HomeFilterPopupWindow;
import com.garlanix.tg.parent.ui.newstore.dialog.NewSharePopupWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paging comes from the base list fragment: it passes page numbers to loadNext and supplies
 * getCurrentPage, getIndexPage, onLoadingSucceed, onLoadingComplete and onLoadingFailure, which
 * the response handler below calls.
 */
public class HomeExplosionFragment extends BaseListRefreshListFragment<HomeExplosionPresenter> implements HomeExplosionContract.View {

    /**
     * Quick-filter value sent as the tag parameter. It starts as the default label set in
     * initEventAndUI and is replaced by the sort popup's callback.
     */
    private String mFilterStr;
    //排序
    private String mSortStr;
    /**
     * Read from the CurrentLocation argument. When it is null the request leaves out lon and lat
     * and carries only the sort and filter fields.
     */
    private LocationBean mCurrentLocation;

    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.img_toolbar_logo)
    ImageView imgToolbarLogo;
    @BindView(R.id.fl_toolbar)
    FrameLayout flToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Sort popup created once in initEventAndUI; its listener writes mSortStr and mFilterStr.
     */
    private HomeFilterPopupWindow mHomeFilterPopupWindow;
    /**
     * Created lazily in getMultipleAdapter and used directly by the response handler to clear rows
     * on the first page.
     */
    private HomeV2ExplosionAdapter mHomeV2ExplosionAdapter;
    /**
     * Running sum of vertical scroll deltas in pixels since the last reset. It is kept by hand,
     * not read from the RecyclerView, so every jump to the top must zero it as well.
     */
    private int mmRvScrollY;

    /**
     * The bundle should not be null, because initEventAndUI reads the CurrentLocation entry from
     * getArguments() without checking the bundle.
     */
    public static HomeExplosionFragment newInstance(Bundle bundle) {
        HomeExplosionFragment fragment = new HomeExplosionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectHomeExplosionFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_vip_explosion;
    }

    @Override
    public boolean enableRefresh() {
        return super.enableRefresh();
    }

    /**
     * Left empty so this list gets no divider or spacing decoration.
     */
    @Override
    protected void addItemDecoration() {

    }

    //影藏空白页面
    @Override
    public boolean isShow() {
        return false;
    }


    @Override
    protected void initEventAndUI() {
        super.initEventAndUI();

        //工具栏
        setToolBar(toolbar, AppSettings.isCommendAccepted() ? "猜你喜欢" : "爆款课程");

        // Defaults for the first request: sort by distance and the default tag label. The popup
        // may replace both later.
        mSortStr = "DISTANCE";
        mFilterStr = "综合";
        // getArguments() must be non-null here. A missing key only leaves the location null.
        mCurrentLocation = (LocationBean) getArguments().getSerializable("CurrentLocation");
        mHomeFilterPopupWindow = new HomeFilterPopupWindow(getContext());
        // Both callbacks restore the filter button's normal text colour and icon. Only onClick
        // stores the new sort and tag, and it reloads through load() only when isLoad is true.
        mHomeFilterPopupWindow.setOnIFilterListener(new HomeFilterPopupWindow.IFilterListener() {
            @Override
            public void onClick(String sortStr, String filterStr, boolean isLoad) {
                mSortStr = sortStr;
                mFilterStr = filterStr;
                tvFilter.setTextColor(BaseApplication.appContext.getResources().getColor(R.color.text_666));
                ivFilter.setImageResource(R.mipmap.ic_home_vip_shaixuan);
                if (isLoad) {
                    load();
                }
            }

            @Override
            public void choose(int position) {
                tvFilter.setTextColor(BaseApplication.appContext.getResources().getColor(R.color.text_666));
                ivFilter.setImageResource(R.mipmap.ic_home_vip_shaixuan);
            }
        });

        // The jump-to-top bar starts hidden; only the scroll listener shows it.
        viewLine.setVisibility(View.INVISIBLE);
        llTop.setVisibility(View.GONE);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: three scrolls of 150 px sum to 450, which passes 400 and shows the bar.
                // Scrolling back up adds negative dy, and once the sum drops to 400 or below the
                // bar hides again.
                mmRvScrollY += dy;
                if (mmRvScrollY > 400) {
                    llTop.setVisibility(View.VISIBLE);
                } else {
                    llTop.setVisibility(View.GONE);
                }
            }
        });
        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // scrollToPosition jumps instead of scrolling step by step, so the running sum is
                // zeroed by hand to match the list being back at the top.
                mRecyclerView.scrollToPosition(0);

                mmRvScrollY = 0;
            }
        });


        // Requests the filter options; the answer comes back in popularSearchKeyFinsh, which
        // appends them to the option lists.
        if (mPresenter != null) {
            mPresenter.popularSearchKey();
        }
    }

    @Override
    public void loadNext(int page) {
        if (mPresenter != null) {
            // The request map mixes String and Integer values: page is put as an int, while
            // pageSize and the coordinates are strings.
            Map<String, Object> map = new HashMap<>();
            if (mCurrentLocation != null) {
                map.put("lon", String.valueOf(mCurrentLocation.getLng()));
                map.put("lat", String.valueOf(mCurrentLocation.getLat()));
            }
            // sortName and tag come from the sort popup. contentTags, gradeIds and brandIds are
            // the comma-joined strings last built by the confirm or reset buttons, and are empty
            // when no filter is applied.
            map.put("sortName", mSortStr);
            map.put("tag", mFilterStr);
            map.put("page", page);
            // The page size of 20 matches the threshold used in getHomeExplosionSuccess and
            // moreRecommend, where a list shorter than 20 is taken as the last one.
            map.put("pageSize", "20");
            map.put("contentTags", contentTags);
            map.put("gradeIds", gradeIds);
            map.put("brandIds", brandIds);
            // mListBean only carries rows built from the response in flight, so it is emptied
            // before every request, not just before the first page.
            mListBean.clear();

            // A first-page request starts over. The nearby-exhausted flag is cleared so hint rows
            // can appear again, and the list position, scroll counter and jump-to-top bar return
            // to their top state.
            if (page == 1) {
                isNullPager = false;
                mRecyclerView.scrollToPosition(0);
                mmRvScrollY = 0;
                llTop.setVisibility(View.GONE);
            }

            mPresenter.getHomeExplosion(map);
        }
    }


    @Override
    public View getEmptyView(ViewGroup parent) {
        // Builds the empty-state view from the shared empty layout, with its own message and
        // image. The layout must contain iv_empty and tv_empty_msg.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_empty, parent, false);
        ImageView imageView = view.findViewById(R.id.iv_empty);
        TextView textView = view.findViewById(R.id.tv_empty_msg);
        textView.setText("～抱歉，暂无相关内容～");
        imageView.setBackground(getResources().getDrawable(R.mipmap.ic_empty_result));
        return view;
    }

    @Override
    public View getEndView(ViewGroup parent) {
        // Reuses the base end view and only changes its text, so that layout must contain
        // tv_content.
        View endView = super.getEndView(parent);
        TextView tv = endView.findViewById(R.id.tv_content);
        tv.setText("已经到底啦");
        return endView;
    }

    /**
     * Callback for both share targets. It only reacts to errors; start, result and cancel are
     * ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Only failures whose message contains this code produce a toast: QQ and Qzone get one
            // not-installed message, WeChat and WeChat moments another, and any other platform
            // gets the raw message. Other errors stay silent.
            if (t.getMessage().contains("2008")) {
                if (platform.equals(SHARE_MEDIA.QQ) || platform.equals(SHARE_MEDIA.QZONE)) {
                    showToast("未安装QQ应用");
                } else if (platform.equals(SHARE_MEDIA.WEIXIN) || platform.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    showToast("未安装微信应用");
                } else {
                    showToast(t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * result is the poster data returned through the presenter and is passed to the popup. The two
     * share buttons each build a web link card from bean, preferring their own share fields and
     * falling back to the product title and cover image.
     */
    private void showShare(final String result, final HomeExplosionBean.PopularProductVoListBean bean) {
        final NewSharePopupWindow sharePopupWindow = new NewSharePopupWindow(getContext(), result, 0);
        sharePopupWindow.setListener(new NewSharePopupWindow.IShareListener() {
            @Override
            public void downLoad(String url) {
            }

            @Override
            public void weiXin() {
                // For WeChat chats the title falls back from shareTitle to title and the thumbnail
                // from shareThumbnailImg to coverUrl. An empty description is replaced by a fixed
                // promotional line.
                UMWeb web = new UMWeb(bean.getShareUrl());
                String title = "";
                if (TextUtils.isEmpty(bean.getShareTitle())) {
                    title = bean.getTitle();
                } else {
                    title = bean.getShareTitle();
                }
                web.setTitle(title);
                String imageUrl = "";
                if (TextUtils.isEmpty(bean.getShareThumbnailImg())) {
                    imageUrl = bean.getCoverUrl();
                } else {
                    imageUrl = bean.getShareThumbnailImg();
                }
                UMImage thumb = new UMImage(getContext(), imageUrl);
                thumb.compressStyle = UMImage.CompressStyle.SCALE;
                web.setThumb(thumb);
                String getShareContent = bean.getShareContent();
                if (TextUtils.isEmpty(getShareContent)) {
                    getShareContent = "启航课堂精品课推荐~赶紧来报名！";
                }
                web.setDescription(getShareContent);
                new ShareAction(getActivity())
                        .withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                // The popup closes right after share() is called, without waiting for
                // shareListener.
                sharePopupWindow.dismiss();
            }

            @Override
            public void circleFriend() {
                // Moments uses the WeChat-specific title and friend thumbnail fields, with the
                // same title and cover fallbacks. No description is set for this target.
                UMWeb web = new UMWeb(bean.getShareUrl());
                String title = "";
                if (TextUtils.isEmpty(bean.getShareWechatTitle())) {
                    title = bean.getTitle();
                } else {
                    title = bean.getShareWechatTitle();
                }
                web.setTitle(title);
                String imageUrl = "";
                if (TextUtils.isEmpty(bean.getShareFriendThumbnailImg())) {
                    imageUrl = bean.getCoverUrl();
                } else {
                    imageUrl = bean.getShareFriendThumbnailImg();
                }
                UMImage thumb = new UMImage(getContext(), imageUrl);
                thumb.compressStyle = UMImage.CompressStyle.SCALE;
                web.setThumb(thumb);
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).withMedia(web).share();
                sharePopupWindow.dismiss();
            }
        });
        // Anchored to the filter row, but the gravity places it at the bottom of the window.
        sharePopupWindow.showAtLocation(llFilter, Gravity.BOTTOM, 0, 0);

    }

    @Override
    public BaseMultipleAdapter getMultipleAdapter() {
        // Built once and reused, so the child-click listener is attached only a single time.
        if (mHomeV2ExplosionAdapter == null) {
            mHomeV2ExplosionAdapter = new HomeV2ExplosionAdapter();
            mHomeV2ExplosionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        // Sharing needs a logged-in user. The loading dialog shown here is closed
                        // in getVipCardPosterFinish. Without a login, the login screen opens with
                        // request code 10 and nothing is shared.
                        case R.id.tv_share:
                            if (UserLoginManager.getInstance().isLoggedIn()) {
                                showLoadingDialog("");
                                mPresenter.getMemberCardPoster(mHomeV2ExplosionAdapter.getItem(position));
                            } else {
                                startActivityForResult(LoginActivity.getIntent(getContext(), 10), 10);
                            }

                            break;
                        default:
                            // Any other child view opens the goods detail page for that item's
                            // product id, tagged with the explosion source.
                            startActivity(GoodsDetailsAct.getIntent(mActivity, String.valueOf(mHomeV2ExplosionAdapter.getItem(position).getProductId()), MaiDianType.SOURCE_EXPLOSION));
                            break;
                    }
                }
            });
        }
        return mHomeV2ExplosionAdapter;
    }


    @Override
    public void getVipCardPosterFinish(boolean result, String info, HomeExplosionBean.PopularProductVoListBean bean) {
        // Closes the dialog opened by the share click in every case. On success info is the poster
        // result handed to the share popup; on failure it is the message shown as a toast.
        dismissLoadingDialog();
        if (result) {
            showShare(info, bean);
        } else {
            showToast(info);
        }
    }

    /**
     * Handles the filter panel. The filter row opens it, the three toggles expand or collapse
     * their grids, the background closes it, and confirm and reset change the applied filter and
     * reload.
     */
    @OnClick({R.id.ll_filter, R.id.tv_grade_is_open, R.id.tv_course_related_content_is_open, R.id.tv_brand_is_open, R.id.tv_reset, R.id.tv_confirm, R.id.ll_shaixuan, R.id.rv_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_filter:
                // Opening the panel throws away unconfirmed choices. Each check is reset to its
                // checkConfirm, so picks made before closing the panel without confirming do not
                // come back.
                if (ageTypeListBeans != null) {
                    for (int i = 0; i < ageTypeListBeans.size(); i++) {
                        ageTypeListBeans.get(i).setCheck(ageTypeListBeans.get(i).isCheckConfirm());
                    }
                }
                if (contentListBeans != null) {
                    for (int i = 0; i < contentListBeans.size(); i++) {
                        contentListBeans.get(i).setCheck(contentListBeans.get(i).isCheckConfirm());
                    }
                }
                if (brandListBeans != null) {
                    for (int i = 0; i < brandListBeans.size(); i++) {
                        brandListBeans.get(i).setCheck(brandListBeans.get(i).isCheckConfirm());
                    }
                }
                // Each summary line is rebuilt from the restored check flags. Example: checked
                // names A and C give "A,C," and the last character is cut to leave "A,C"; with
                // nothing checked the text is empty.
                if (ageTypeListBeans != null) {
                    String agename = "";
                    for (int i = 0; i < ageTypeListBeans.size(); i++) {
                        if (ageTypeListBeans.get(i).isCheck()) {
                            agename = agename + ageTypeListBeans.get(i).getName() + ",";
                        }
                    }
                    if (agename != null && agename.length() > 0) {
                        agename = agename.substring(0, agename.length() - 1);
                    }
                    tvGradeAge.setText("" + agename);
                } else {
                    tvGradeAge.setText("");
                }
                if (contentListBeans != null) {
                    String contentname = "";
                    for (int i = 0; i < contentListBeans.size(); i++) {
                        if (contentListBeans.get(i).isCheck()) {
                            contentname = contentname + contentListBeans.get(i).getName() + ",";
                        }
                    }
                    if (contentname != null && contentname.length() > 0) {
                        contentname = contentname.substring(0, contentname.length() - 1);
                    }
                    tvCourseRelatedContent.setText("" + contentname);
                } else {
                    tvCourseRelatedContent.setText("");
                }
                if (brandListBeans != null) {
                    String brandname = "";
                    for (int i = 0; i < brandListBeans.size(); i++) {
                        if (brandListBeans.get(i).isCheck()) {
                            brandname = brandname + brandListBeans.get(i).getName() + ",";
                        }
                    }
                    if (brandname != null && brandname.length() > 0) {
                        brandname = brandname.substring(0, brandname.length() - 1);
                    }
                    tvBrand.setText("" + brandname);
                } else {
                    tvBrand.setText("");
                }
                // Each grid is created on first use or refreshed otherwise, so it shows the
                // restored flags before the panel becomes visible.
                setRvGrade();
                setRvBrand();
                setRvCourseRelatedContent();
                llShaixuan.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_grade_is_open:
                // Each toggle flips its adapter's open flag and swaps the arrow. Collapsed shows
                // the down arrow with the expand label; open shows the up arrow with empty text.
                // notifyDataSetChanged redraws the grid with the new flag.
                if (rvGradeAdapter.getOpen()) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.shaixuan_bottom);
                    tvGradeIsOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvGradeIsOpen.setCompoundDrawablePadding(5);
                    tvGradeIsOpen.setText("展开");
                    rvGradeAdapter.setOpen(false);
                    rvGradeAdapter.notifyDataSetChanged();

                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.shaixuan_top);
                    tvGradeIsOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvGradeIsOpen.setCompoundDrawablePadding(5);
                    tvGradeIsOpen.setText("");
                    rvGradeAdapter.setOpen(true);
                    rvGradeAdapter.notifyDataSetChanged();

                }
                break;
            // Same expand and collapse logic as the grade toggle, for the brand grid.
            case R.id.tv_brand_is_open:
                if (rvBrandAdapter.getOpen()) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.shaixuan_bottom);
                    tvBrandIsOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvBrandIsOpen.setCompoundDrawablePadding(5);
                    tvBrandIsOpen.setText("展开");
                    rvBrandAdapter.setOpen(false);
                    rvBrandAdapter.notifyDataSetChanged();

                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.shaixuan_top);
                    tvBrandIsOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvBrandIsOpen.setCompoundDrawablePadding(5);
                    tvBrandIsOpen.setText("");
                    rvBrandAdapter.setOpen(true);
                    rvBrandAdapter.notifyDataSetChanged();

                }
                break;
            // Same expand and collapse logic as the grade toggle, for the content grid.
            case R.id.tv_course_related_content_is_open:
                if (rvCourseRelatedContentAdapter.getOpen()) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.shaixuan_bottom);
                    tvCourseRelatedContentIsOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvCourseRelatedContentIsOpen.setCompoundDrawablePadding(5);
                    tvCourseRelatedContentIsOpen.setText("展开");
                    rvCourseRelatedContentAdapter.setOpen(false);
                    rvCourseRelatedContentAdapter.notifyDataSetChanged();

                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.shaixuan_top);
                    tvCourseRelatedContentIsOpen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    tvCourseRelatedContentIsOpen.setCompoundDrawablePadding(5);
                    tvCourseRelatedContentIsOpen.setText("");
                    rvCourseRelatedContentAdapter.setOpen(true);
                    rvCourseRelatedContentAdapter.notifyDataSetChanged();

                }
                break;
            case R.id.ll_shaixuan:
                // Tapping the panel background closes it without applying anything. The pending
                // picks are discarded the next time the panel opens.
                llShaixuan.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm:
                // Confirm copies each check into checkConfirm and builds the request strings:
                // grades and brands are joined by id, content by name. Example: grades with ids 3
                // and 7 checked give "3,7," and then "3,7".
                gradeIds = "";
                if (ageTypeListBeans != null) {
                    for (int i = 0; i < ageTypeListBeans.size(); i++) {
                        ageTypeListBeans.get(i).setCheckConfirm(ageTypeListBeans.get(i).isCheck());
                        if (ageTypeListBeans.get(i).isCheck()) {
                            gradeIds = gradeIds + ageTypeListBeans.get(i).getId() + ",";
                        }
                    }
                    if (gradeIds != null && gradeIds.length() > 0) {
                        gradeIds = gradeIds.substring(0, gradeIds.length() - 1);
                    }
                }
                // Rebuilt from empty so content unchecked since an earlier confirm drops out of
                // the request.
                contentTags = "";

                if (contentListBeans != null) {
                    for (int i = 0; i < contentListBeans.size(); i++) {
                        contentListBeans.get(i).setCheckConfirm(contentListBeans.get(i).isCheck());
                        if (contentListBeans.get(i).isCheck()) {
                            contentTags = contentTags + contentListBeans.get(i).getName() + ",";
                        }
                    }
                    if (contentTags != null && contentTags.length() > 0) {
                        contentTags = contentTags.substring(0, contentTags.length() - 1);
                    }
                }
                // Brand ids follow the same pattern as the grades: commit each flag, collect the
                // checked ids, then strip the trailing comma.
                brandIds = "";

                if (brandListBeans != null) {
                    for (int i = 0; i < brandListBeans.size(); i++) {
                        brandListBeans.get(i).setCheckConfirm(brandListBeans.get(i).isCheck());
                        if (brandListBeans.get(i).isCheck()) {
                            brandIds = brandIds + brandListBeans.get(i).getId() + ",";
                        }
                    }
                    if (brandIds != null && brandIds.length() > 0) {
                        brandIds = brandIds.substring(0, brandIds.length() - 1);
                    }
                }
                // Reloads so that loadNext sends the freshly built gradeIds, contentTags and
                // brandIds.
                load();
                llShaixuan.setVisibility(View.GONE);
                break;
            case R.id.tv_reset:
                // Reset clears both flags on every option and empties all three request strings.
                // It then refreshes the grids, reloads with no filter and closes the panel.
                contentTags = "";
                gradeIds = "";
                brandIds = "";
                if (ageTypeListBeans != null) {
                    for (int i = 0; i < ageTypeListBeans.size(); i++) {
                        ageTypeListBeans.get(i).setCheckConfirm(false);
                        ageTypeListBeans.get(i).setCheck(false);
                    }
                }
                if (contentListBeans != null) {
                    for (int i = 0; i < contentListBeans.size(); i++) {
                        contentListBeans.get(i).setCheckConfirm(false);

                        contentListBeans.get(i).setCheck(false);
                    }
                }
                if (brandListBeans != null) {
                    for (int i = 0; i < brandListBeans.size(); i++) {
                        brandListBeans.get(i).setCheckConfirm(false);
                        brandListBeans.get(i).setCheck(false);
                    }
                }
                setRvGrade();
                setRvBrand();
                setRvCourseRelatedContent();

                load();
                llShaixuan.setVisibility(View.GONE);

                break;
            default:
                break;
        }
    }

    /**
     * Built on the first setRvGrade call; the toggle handler reads it, so it must exist before the
     * grade toggle is clicked.
     */
    private RvGradeAdapter rvGradeAdapter;
    /**
     * Comma-joined ids of the confirmed grades; empty means no grade filter.
     */
    private String gradeIds = "";

    /**
     * The first call builds a three-column grid over ageTypeListBeans and a callback that rewrites
     * the grade summary from the checked items. Later calls only refresh the adapter, which keeps
     * the list it was given at creation.
     */
    private void setRvGrade() {
        if (rvGradeAdapter == null) {
            rvGradeAdapter = new RvGradeAdapter(ageTypeListBeans, getContext());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            rvGrade.setAdapter(rvGradeAdapter);
            rvGrade.setLayoutManager(gridLayoutManager);
            rvGradeAdapter.setOnClicks(new RvGradeAdapter.OnClicks() {
                @Override
                public void setText(List<AgeTypeListBean> ageTypeListBeans1) {
                    // Called by the adapter with the list whose check flags it changed. The
                    // summary joins the checked names with commas and drops the trailing one, and
                    // becomes empty when nothing is checked.
                    if (ageTypeListBeans1 != null) {
                        String agename = "";
                        for (int i = 0; i < ageTypeListBeans1.size(); i++) {
                            if (ageTypeListBeans1.get(i).isCheck()) {
                                agename = agename + ageTypeListBeans1.get(i).getName() + ",";
                            }
                        }
                        if (agename != null && agename.length() > 0) {
                            agename = agename.substring(0, agename.length() - 1);
                        }
                        tvGradeAge.setText("" + agename);
                    } else {
                        tvGradeAge.setText("");
                    }

                }
            });
        } else {
            rvGradeAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Built on the first setRvCourseRelatedContent call; the content toggle handler depends on it.
     */
    private RvCourseRelatedContentAdapter rvCourseRelatedContentAdapter;
    /**
     * Comma-joined names, not ids, of the confirmed content options; empty means no content
     * filter.
     */
    private String contentTags = "";

    /**
     * Same build-once-then-refresh pattern as setRvGrade, over contentListBeans, with a callback
     * that rewrites the content summary.
     */
    private void setRvCourseRelatedContent() {
        if (rvCourseRelatedContentAdapter == null) {
            rvCourseRelatedContentAdapter = new RvCourseRelatedContentAdapter(contentListBeans, getContext());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            rvCourseRelatedContent.setAdapter(rvCourseRelatedContentAdapter);
            rvCourseRelatedContent.setLayoutManager(gridLayoutManager);
            rvCourseRelatedContentAdapter.setOnClicks(new RvCourseRelatedContentAdapter.OnClicks() {
                @Override
                public void setText(List<ContentListBean> contentListBeans1) {
                    if (contentListBeans1 != null) {

                        String contentname = "";
                        for (int i = 0; i < contentListBeans1.size(); i++) {
                            if (contentListBeans1.get(i).isCheck()) {
                                contentname = contentname + contentListBeans1.get(i).getName() + ",";
                            }
                        }
                        if (contentname != null && contentname.length() > 0) {
                            contentname = contentname.substring(0, contentname.length() - 1);
                        }
                        tvCourseRelatedContent.setText("" + contentname);
                    } else {
                        tvCourseRelatedContent.setText("");
                    }
                }
            });
        } else {
            rvCourseRelatedContentAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Built on the first setRvBrand call; the brand toggle handler depends on it.
     */
    private RvBrandAdapter rvBrandAdapter;
    /**
     * Comma-joined ids of the confirmed brands; empty means no brand filter.
     */
    private String brandIds = "";

    /**
     * Same build-once-then-refresh pattern as setRvGrade, over brandListBeans, with a callback
     * that rewrites the brand summary.
     */
    private void setRvBrand() {
        if (rvBrandAdapter == null) {
            rvBrandAdapter = new RvBrandAdapter(brandListBeans, getContext());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            rvBrand.setAdapter(rvBrandAdapter);
            rvBrand.setLayoutManager(gridLayoutManager);
            rvBrandAdapter.setOnClicks(new RvBrandAdapter.OnClicks() {
                @Override
                public void setText(List<BrandListBean> brandListBeans1) {
                    if (brandListBeans1 != null) {
                        String brandname = "";
                        for (int i = 0; i < brandListBeans1.size(); i++) {
                            if (brandListBeans1.get(i).isCheck()) {
                                brandname = brandname + brandListBeans1.get(i).getName() + ",";
                            }
                        }
                        if (brandname != null && brandname.length() > 0) {
                            brandname = brandname.substring(0, brandname.length() - 1);
                        }
                        tvBrand.setText("" + brandname);
                    } else {
                        tvBrand.setText("");
                    }
                }
            });
        } else {
            rvBrandAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Set once the nearby results are used up or judged short, and cleared by loadNext for each
     * first page. While it is set, a later page with an empty nearby list appends only
     * recommendation items and gets no new hint.
     */
    private boolean isNullPager; // 是否空白页面
    /**
     * Each hint becomes a synthetic row placed before the recommendation items, chosen by which
     * case of the response handler applies.
     */
    private String mHintStr = "附近暂无结果，为您推荐更多"; // 附近暂无结果，为您推荐更多
    private String mHintLessStr = "附近结果较少，为您推荐更多"; // 附近结果较少，为您推荐更多
    private String mHintEndStr = "已展示附近所有结果，为您推荐更多"; // 已展示附近所有结果，为您推荐更多
    /**
     * Rows for the response in flight. Hint rows and products from either response list are mixed
     * here in display order.
     */
    private List<HomeExplosionBean.PopularProductVoListBean> mListBean = new ArrayList<>();
    /**
     * Element 0 of the response is the nearby list; a second element, when present, is the
     * recommendation list. At least one element is expected, because element 0 is read without a
     * size check.
     */
    @Override
    public void getHomeExplosionSuccess(boolean result, List<HomeExplosionBean> homeExplosionBean, ErrorResponse error) {
        // Stops the pull-to-refresh spinner on both success and failure.
        mSwipeRefreshLayout.setRefreshing(false);
        if (result) {
            // On the first page the adapter is emptied before the new rows arrive.
            if (getCurrentPage() == getIndexPage()) {
                mHomeV2ExplosionAdapter.clear();
                mHomeV2ExplosionAdapter.notifyDataSetChanged();
            }
            boolean noNearPager = ListUtils.isEmpty(homeExplosionBean.get(0).getPopularProductVoList());
            // This is an element count, not a page number: 2 means recommendations came with this
            // response.
            final int lastPager = homeExplosionBean.size(); // 为2时包含推荐内容
            //判断附近的内容是否为空
            if (noNearPager && getCurrentPage() == 1) {
                //第一页附近内容为空，更多推荐内容拼接到提示之后
                //记录当前附近内容为空
                isNullPager = true;
                // Example: page 1 with no nearby items and 30 recommendations shows the
                // none-nearby hint and then the 30 items. Paging continues because 30 is at least
                // 20. Without recommendations the adapter is only refreshed.
                if (lastPager == 2) {
                    explosionNull(homeExplosionBean, mHintStr);
                } else {
                    //显示通用空白页面
                    mHomeV2ExplosionAdapter.notifyDataSetChanged();
                }
            } else {
                // The nearby list is empty on a later page. If it had already run out before, this
                // page adds only recommendation items, or calls openLoadMoreA(false) when none
                // came.
                if (noNearPager) {
                    //分页加载的附近内容为空
                    if (isNullPager) {
                        //附近内容已展示完，继续加载推荐内容
                        if (lastPager == 2) {
                            moreRecommend(homeExplosionBean, 1, true);
                        } else {
                            openLoadMoreA(false);
                        }
                    } else {
                        // First empty nearby page after some nearby pages. The flag is set, and
                        // with recommendations the all-nearby-shown hint goes before them.
                        isNullPager = true;
                        if (lastPager == 2) {
                            //显示已经全部展示，加载更多推荐
                            explosionNull(homeExplosionBean, mHintEndStr);
                        } else {
                            openLoadMoreA(false);
                        }
                    }
                } else if (getCurrentPage() == 1) {
                    //第一页附近内容不为空
                    if (ListUtils.getSize(homeExplosionBean.get(0).getPopularProductVoList()) < 5) {
                        // Fewer than 5 nearby items on page 1 also marks the nearby list as done.
                        // With recommendations, the short-list hint goes after the nearby items;
                        // without them the nearby items are shown with paging off.
                        isNullPager = true;
                        if (homeExplosionBean.size() == 2) {
                            //显示附近结果较少的提示，拼接推荐内容
                            explosionEnd(homeExplosionBean, mHintLessStr);
                        } else {
                            moreRecommend(homeExplosionBean, 0, false);
                        }
                    } else {
                        // Five or more nearby items on page 1. With recommendations, the
                        // all-nearby-shown hint follows the nearby items. Without them, paging
                        // continues only after a full page: 12 items give isLoad false, 20 give
                        // true.
                        if (lastPager == 2) {
                            //显示已经全部展示，加载更多推荐
                            isNullPager = true;
                            explosionEnd(homeExplosionBean, mHintEndStr);
                        } else {
                            moreRecommend(homeExplosionBean, 0, ListUtils.getSize(homeExplosionBean.get(0).getPopularProductVoList()) < 20 ? false : true);
                        }
                    }
                } else {
                    //分页加载的附近内容不为空
                    if (lastPager == 2) {
                        // A later page with nearby items and recommendations shows the nearby
                        // items, then the hint, then the recommendations. Without recommendations
                        // the nearby items are added and paging continues.
                        isNullPager = true;
                        explosionEnd(homeExplosionBean, mHintEndStr);
                    } else {
                        moreRecommend(homeExplosionBean, 0, true);
                    }
                }
            }
            // Runs after every successful branch; a failed request instead passes its error to
            // onLoadingFailure.
            onLoadingComplete();
        } else {
            onLoadingFailure(error);
        }
    }
    //插入提示，并拼接推荐内容
    private void explosionNull(List<HomeExplosionBean> homeExplosionBean, String hintStr) {
        // The hint is a synthetic row marked with item type 1 and carrying only the hint text.
        // Here it comes first, with the recommendations straight after it.
        HomeExplosionBean.PopularProductVoListBean hintBean = new HomeExplosionBean.PopularProductVoListBean();
        hintBean.setItemType(1);
        hintBean.setHintName(hintStr);
        mListBean.add(hintBean);
        moreRecommend(homeExplosionBean, 1, true);
    }
    //附近内容之后插入提示，并拼接推荐内容
    private void explosionEnd(List<HomeExplosionBean> homeExplosionBean, String hintStr) {
        // Unlike explosionNull, the nearby items go in first, so the hint sits between them and
        // the recommendations.
        HomeExplosionBean.PopularProductVoListBean hintBean = new HomeExplosionBean.PopularProductVoListBean();
        hintBean.setItemType(1);
        hintBean.setHintName(hintStr);
        mListBean.addAll(homeExplosionBean.get(0).getPopularProductVoList());
        mListBean.add(hintBean);
        moreRecommend(homeExplosionBean, 1, true);
    }
    //拼接指定页的内容；推荐页不足20条时不再加载更多
    private void moreRecommend(List<HomeExplosionBean> homeExplosionBean, int itemPager, boolean isLoad) {
        // itemPager picks which response element to append. For the recommendation element the
        // caller's isLoad is overridden: paging continues only when it holds 20 or more items. For
        // element 0 the caller's flag is used as given.
        mListBean.addAll(homeExplosionBean.get(itemPager).getPopularProductVoList());
        if (itemPager == 1) {
            if (ListUtils.getSize(homeExplosionBean.get(1).getPopularProductVoList()) < 20) {
                isLoad = false;
            } else {
                isLoad = true;
            }
        }
        // Hands over the whole mListBean built for this response, with the load-more decision.
        onLoadingSucceed(mListBean, isLoad);
    }

    @Override
    public boolean isCanLoad() {
        // Always allows loading more; whether the next page is requested then depends on the
        // isLoad flag passed to onLoadingSucceed.
        return true;
    }

    /**
     * The result flag is not read; only a non-null bean updates the options.
     */
    @Override
    public void popularSearchKeyFinsh(boolean result, PopularSearchKeyBean resbean) {
        if (resbean!=null){

            if (resbean.getAgeTypeList()!=null){
                // The options are appended rather than replaced, so the lists grow with each call.
                ageTypeListBeans.addAll(resbean.getAgeTypeList());
            }
            // The expand toggle appears only from 9 options up. With fewer, its text is cleared
            // and it is made INVISIBLE, so it still keeps its space in the layout.
            if (ageTypeListBeans!=null&&ageTypeListBeans.size()>=9){
                tvGradeIsOpen.setVisibility(View.VISIBLE);
            }else {
                tvGradeIsOpen.setText("");
                tvGradeIsOpen.setVisibility(View.INVISIBLE);
            }

            if (resbean.getContentList()!=null){
                // Content options arrive as plain names and are wrapped in new beans with only the
                // name set, which is why confirm joins content by name.
                for (int i=0;i<resbean.getContentList().size();i++){
                    ContentListBean contentListBean = new ContentListBean();
                    contentListBean.setName(resbean.getContentList().get(i));
                    contentListBeans.add(contentListBean);
                }

            }
            if (contentListBeans!=null&&contentListBeans.size()>=9){
                tvCourseRelatedContentIsOpen.setVisibility(View.VISIBLE);
            }else {
                tvCourseRelatedContentIsOpen.setText("");
                tvCourseRelatedContentIsOpen.setVisibility(View.INVISIBLE);
            }


            if (resbean.getBrandList()!=null){
                brandListBeans.addAll(resbean.getBrandList());
            }
            if (brandListBeans!=null&&brandListBeans.size()>=9){
                tvBrandIsOpen.setVisibility(View.VISIBLE);
            }else {
                tvBrandIsOpen.setText("");
                tvBrandIsOpen.setVisibility(View.INVISIBLE);
            }
            // Builds the grids now that the lists are filled. The first call creates the adapters,
            // so the toggle buttons only work after this runs.
            setRvGrade();
            setRvBrand();
            setRvCourseRelatedContent();

        }

    }

    /**
     * Option lists shared by the response handler, the panel buttons and the grid adapters. Each
     * bean holds the pending check flag and the applied checkConfirm flag.
     */
    private List<AgeTypeListBean> ageTypeListBeans = new ArrayList<>();
    private List<ContentListBean> contentListBeans = new ArrayList<>();
    private List<BrandListBean> brandListBeans = new ArrayList<>();
    /**
     * Views of the filter panel: a grid, an expand toggle and a summary line each for grades,
     * content and brands, plus the panel container itself.
     */
    @BindView(R.id.rv_grade)
    RecyclerView rvGrade;
    @BindView(R.id.tv_grade_is_open)
    TextView tvGradeIsOpen;
    @BindView(R.id.tv_grade_age)
    TextView tvGradeAge;
    @BindView(R.id.rv_course_related_content)
    RecyclerView rvCourseRelatedContent;
    @BindView(R.id.tv_nnn)
    TextView tvNnn;
    @BindView(R.id.tv_course_related_content_is_open)
    TextView tvCourseRelatedContentIsOpen;
    @BindView(R.id.tv_course_related_content)
    TextView tvCourseRelatedContent;
    @BindView(R.id.rv_brand)
    RecyclerView rvBrand;
    @BindView(R.id.tv_brand_is_open)
    TextView tvBrandIsOpen;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_shaixuan)
    LinearLayout llShaixuan;
}
