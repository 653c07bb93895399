/*
 * Binds the views of an activity layout to the fields of a GoodsDetailsAct and routes taps on ten
 * of those views to its onViewClicked method. The constructor looks up each required view by
 * resource id in a source view, casts it to the field's declared type and stores it on the target.
 * For each clickable view it also keeps a private reference, so that unbind can later detach the
 * listener. unbind reverses all of this once: it clears the target fields and the listeners, and a
 * second call fails.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garlanix.tg.framework.widget.flowlayout.TagFlowLayout;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.banner.Banner;
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout;
import com.garlanix.tg.parent.ui.home.widget.LimitedCountDownNewView;
import com.garlanix.tg.parent.ui.newstore.widget.NoScrollViewPager;

/**
 * One instance serves one target, from construction until unbind; the target field doubles as the
 * "still bound" flag.
 */
public class GoodsDetailsAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it before clearing anything else, so a
   * repeated unbind fails at the null check.
   */
  private GoodsDetailsAct target;

  /**
   * Each of these ten fields holds a view that received a click listener, including rlCollectView,
   * which has no matching field on the target; unbind needs them to detach the listeners.
   */
  private View llDetailsView;
  private View llCatalogView;
  private View llBuyNoticeView;
  private View tvServiceView;
  private View rlStoreView;
  private View relBackView;
  private View relShareView;
  private View tvBuyView;
  private View ivCollectView;
  private View rlCollectView;

  /**
   * Binds against the activity window's decor view, so every id below must be present somewhere in
   * the window hierarchy once the content view is set.
   */
  @UiThread
  public GoodsDetailsAct_ViewBinding(GoodsDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through ButterKnife's Utils, which throws IllegalStateException when an id is
   * absent from source or the view has the wrong class. The quoted description string is what
   * appears in that message. A missing view therefore stops binding partway, with earlier fields
   * already set on the target.
   */
  @UiThread
  public GoodsDetailsAct_ViewBinding(final GoodsDetailsAct target, View source) {
    this.target = target;

    // Plain views are found and cast in one step; they get no listener and are only nulled again
    // in unbind.
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    // viewLabelBg is stored as a bare View, so no cast check happens and any view class with this
    // id is accepted.
    target.viewLabelBg = Utils.findRequiredView(source, R.id.view_label_bg, "field 'viewLabelBg'");
    target.tvStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_store_num, "field 'tvStoreNum'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.viewDetails = Utils.findRequiredView(source, R.id.view_details, "field 'viewDetails'");
    // Clickable views are found first as plain View, then cast for the typed field, so the same
    // object gets both the field and the listener. Its description names both the field and the
    // handler so a lookup failure says which use needed it.
    View viewDetails = Utils.findRequiredView(source, R.id.ll_details, "field 'llDetails' and method 'onViewClicked'");
    target.llDetails = Utils.castView(viewDetails, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    llDetailsView = viewDetails;
    // DebouncingOnClickListener drops further clicks until the main thread has run the pending
    // reset, so a rapid double tap reaches onViewClicked once. Every clickable view here forwards
    // to the same target method with the tapped view, which must tell them apart by id.
    viewDetails.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCatalog = Utils.findRequiredViewAsType(source, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
    target.viewCatalog = Utils.findRequiredView(source, R.id.view_catalog, "field 'viewCatalog'");
    View viewCatalog = Utils.findRequiredView(source, R.id.ll_catalog, "field 'llCatalog' and method 'onViewClicked'");
    target.llCatalog = Utils.castView(viewCatalog, R.id.ll_catalog, "field 'llCatalog'", LinearLayout.class);
    llCatalogView = viewCatalog;
    viewCatalog.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuyNotice = Utils.findRequiredViewAsType(source, R.id.tv_buy_notice, "field 'tvBuyNotice'", TextView.class);
    target.viewBuyNotice = Utils.findRequiredView(source, R.id.view_buy_notice, "field 'viewBuyNotice'");
    View viewBuyNotice = Utils.findRequiredView(source, R.id.ll_buy_notice, "field 'llBuyNotice' and method 'onViewClicked'");
    target.llBuyNotice = Utils.castView(viewBuyNotice, R.id.ll_buy_notice, "field 'llBuyNotice'", LinearLayout.class);
    llBuyNoticeView = viewBuyNotice;
    viewBuyNotice.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    // tvService is cast to TextView for the field but keeps its listener on the uncast reference,
    // which is the same object.
    View tvService = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(tvService, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = tvService;
    tvService.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShiYong = Utils.findRequiredViewAsType(source, R.id.tv_shiyong, "field 'tvShiYong'", TextView.class);
    target.tvNear = Utils.findRequiredViewAsType(source, R.id.tv_near, "field 'tvNear'", TextView.class);
    View rlStore = Utils.findRequiredView(source, R.id.rl_store, "field 'rlStore' and method 'onViewClicked'");
    target.rlStore = Utils.castView(rlStore, R.id.rl_store, "field 'rlStore'", RelativeLayout.class);
    rlStoreView = rlStore;
    rlStore.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewStoreBg = Utils.findRequiredView(source, R.id.view_store_bg, "field 'viewStoreBg'");
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'mCountDownView'", LimitedCountDownNewView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.clAll = Utils.findRequiredViewAsType(source, R.id.cl_all, "field 'clAll'", CoordinatorLayout.class);
    target.ablAll = Utils.findRequiredViewAsType(source, R.id.abl_all, "field 'ablAll'", AppBarLayout.class);
    target.imgTitleBg = Utils.findRequiredViewAsType(source, R.id.img_title_bg, "field 'imgTitleBg'", ImageView.class);
    // The back and share containers are clickable here, while their background and icon images
    // bound next are not, so taps on those images are handled through the parent's listener only
    // if the images themselves do not consume the click.
    View relBack = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'onViewClicked'");
    target.relBack = Utils.castView(relBack, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    relBackView = relBack;
    relBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgBackBg = Utils.findRequiredViewAsType(source, R.id.img_back_bg, "field 'imgBackBg'", ImageView.class);
    target.imgBackIcon = Utils.findRequiredViewAsType(source, R.id.img_back_icon, "field 'imgBackIcon'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    View relShare = Utils.findRequiredView(source, R.id.rel_share, "field 'relShare' and method 'onViewClicked'");
    target.relShare = Utils.castView(relShare, R.id.rel_share, "field 'relShare'", RelativeLayout.class);
    relShareView = relShare;
    relShare.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgShareBg = Utils.findRequiredViewAsType(source, R.id.img_share_bg, "field 'imgShareBg'", ImageView.class);
    target.imgShareIcon = Utils.findRequiredViewAsType(source, R.id.img_share_icon, "field 'imgShareIcon'", ImageView.class);
    // The view with id tv_buy is stored into the target field tvBug; the description strings use
    // that field name, so a lookup failure reports 'tvBug'.
    View tvBuy = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBug' and method 'onViewClicked'");
    target.tvBug = Utils.castView(tvBuy, R.id.tv_buy, "field 'tvBug'", TextView.class);
    tvBuyView = tvBuy;
    tvBuy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBackBg = Utils.findRequiredViewAsType(source, R.id.iv_back_bg, "field 'ivBackBg'", ImageView.class);
    // ivCollect is bound both as a typed field and as a click source, while rl_collect below gets
    // only a listener, so both views route to onViewClicked with different ids.
    View ivCollect = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(ivCollect, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = ivCollect;
    ivCollect.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCoupons = Utils.findRequiredViewAsType(source, R.id.rl_coupons, "field 'rlCoupons'", RelativeLayout.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tfl_labels, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.llArrow = Utils.findRequiredViewAsType(source, R.id.ll_arrow, "field 'llArrow'", LinearLayout.class);
    target.mRvAppraise = Utils.findRequiredViewAsType(source, R.id.mRvAppraise, "field 'mRvAppraise'", RecyclerView.class);
    target.mTvAppraiseNumber = Utils.findRequiredViewAsType(source, R.id.mTvAppraiseNumber, "field 'mTvAppraiseNumber'", TextView.class);
    target.mLLAppraise = Utils.findRequiredViewAsType(source, R.id.mLLAppraise, "field 'mLLAppraise'", LinearLayout.class);
    // No target field is assigned for rl_collect; its only binding is the click listener, kept in
    // rlCollectView so unbind can remove it.
    View rlCollect = Utils.findRequiredView(source, R.id.rl_collect, "method 'onViewClicked'");
    rlCollectView = rlCollect;
    rlCollect.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called on the same thread as binding, typically when the activity is destroyed. After
   * it returns the target's view fields are null, so any later code on the target that reads them
   * must check for null first.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsAct target = this.target;
    // Guards against a double unbind: the second call sees the null set by the first and throws
    // rather than silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that, if anything below throws, a retry still fails fast
    // instead of clearing a half-cleared target.
    this.target = null;

    // Every field the constructor assigned is reset here, in the same order, so the target no
    // longer references views of the dead window. A field added to the constructor needs a
    // matching line here, or it keeps its view alive.
    target.tvStore = null;
    target.tvName = null;
    target.tvAddress = null;
    target.mViewPager = null;
    target.banner = null;
    target.tvNum = null;
    target.tvOriginPrice = null;
    target.tvDiscount = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.loadingLayout = null;
    target.llLabel = null;
    target.viewLabelBg = null;
    target.tvStoreNum = null;
    target.tvDistance = null;
    target.tvDetails = null;
    target.viewDetails = null;
    target.llDetails = null;
    target.tvCatalog = null;
    target.viewCatalog = null;
    target.llCatalog = null;
    target.tvBuyNotice = null;
    target.viewBuyNotice = null;
    target.llBuyNotice = null;
    target.llTab = null;
    target.tvService = null;
    target.tvShiYong = null;
    target.tvNear = null;
    target.rlStore = null;
    target.viewStoreBg = null;
    target.rlTime = null;
    target.mCountDownView = null;
    target.tvPrice = null;
    target.tvSale = null;
    target.clAll = null;
    target.ablAll = null;
    target.imgTitleBg = null;
    target.relBack = null;
    target.imgBackBg = null;
    target.imgBackIcon = null;
    target.tvTopTitle = null;
    target.relShare = null;
    target.imgShareBg = null;
    target.imgShareIcon = null;
    target.tvBug = null;
    target.ivBackBg = null;
    target.ivCollect = null;
    target.rlCoupons = null;
    target.tagFlowLayout = null;
    target.llArrow = null;
    target.mRvAppraise = null;
    target.mTvAppraiseNumber = null;
    target.mLLAppraise = null;

    // Each listener is removed before its reference is dropped; an anonymous listener holds the
    // target, so a view left with one would keep the activity reachable for as long as the view
    // lives.
    llDetailsView.setOnClickListener(null);
    llDetailsView = null;
    llCatalogView.setOnClickListener(null);
    llCatalogView = null;
    llBuyNoticeView.setOnClickListener(null);
    llBuyNoticeView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    rlStoreView.setOnClickListener(null);
    rlStoreView = null;
    relBackView.setOnClickListener(null);
    relBackView = null;
    relShareView.setOnClickListener(null);
    relShareView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    // rlCollectView is the last clickable view released, so after this line the binding holds no
    // views and no target.
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
  }
}
