/*
 * Binds FillOrderActivity's layout views, including address, price, membership and remark rows,
 * into the activity's fields. Clicks on five of those views go to the activity's onViewClicked.
 * The constructor resolves each id, casts it to the field's type and assigns it; unbind clears the
 * same fields and detaches the five listeners. Build the binding after the content view is set.
 * unbind may run only once per instance, since it throws when the target is already cleared.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout;

/**
 * Keeps the bound activity and the five clickable views. unbind can then detach each listener
 * after the activity's own fields have been nulled.
 */
public class FillOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which relies on that null to detect a
   * repeated call.
   */
  private FillOrderActivity target;

  private View rlNoAddressClick;

  private View tvCommitClick;

  private View rlInfoClick;

  private View ivOpenVipClick;

  /**
   * iv_open_vip and rl_open_vip each keep their own reference, so unbind detaches both listeners
   * even though both call the same handler.
   */
  private View rlOpenVipClick;

  @UiThread
  public FillOrderActivity_ViewBinding(FillOrderActivity target) {
    // Uses the window decor view as the search root, so the ids only resolve once setContentView
    // has inflated the layout; before that the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillOrderActivity_ViewBinding(final FillOrderActivity target, View source) {
    this.target = target;

    View view;
    // The untyped view from findRequiredView is kept because it both receives the listener and is
    // stored for unbind; castView then checks and assigns the typed field.
    view = Utils.findRequiredView(source, R.id.rl_no_address, "field 'rlNoAddress' and method 'onViewClicked'");
    target.rlNoAddress = Utils.castView(view, R.id.rl_no_address, "field 'rlNoAddress'", RelativeLayout.class);
    rlNoAddressClick = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until a posted re-enable
    // runs on the main thread, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // rl_no_address, tv_commit, rl_info, iv_open_vip and rl_open_vip all call this one method
        // with the tapped view as p0. A tap on rl_info, for instance, arrives with p0 as that
        // RelativeLayout.
        target.onViewClicked(p0);
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Taken as a plain View with no cast, so whatever view type sits at this id is accepted; the
    // same holds for viewLine, viewBottomLine and viewBg below.
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
    target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    rlInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShopInfo = Utils.findRequiredViewAsType(source, R.id.ll_shop_info, "field 'llShopInfo'", LinearLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.rvShopInfo = Utils.findRequiredViewAsType(source, R.id.rv_shop_info, "field 'rvShopInfo'", RecyclerView.class);
    // The price rows and labels from here down are only looked up and assigned; nothing in this
    // class sets their text or visibility.
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvVipReliefPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_relief_price, "field 'tvVipReliefPrice'", TextView.class);
    target.rlVipReliefPrice = Utils.findRequiredViewAsType(source, R.id.rl_vip_relief_price, "field 'rlVipReliefPrice'", RelativeLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.llSignupInfo = Utils.findRequiredViewAsType(source, R.id.ll_signup_info, "field 'llSignupInfo'", LinearLayout.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tvInfoName'", TextView.class);
    target.rlSubtotalPrice = Utils.findRequiredViewAsType(source, R.id.rl_subtotal_price, "field 'rlSubtotalPrice'", RelativeLayout.class);
    target.rlNoVipPrice = Utils.findRequiredViewAsType(source, R.id.rl_no_vip_price, "field 'rlNoVipPrice'", RelativeLayout.class);
    target.rlTimePrice = Utils.findRequiredViewAsType(source, R.id.rl_time_price, "field 'rlTimePrice'", RelativeLayout.class);
    target.tvTimePrice = Utils.findRequiredViewAsType(source, R.id.tv_time_price, "field 'tvTimePrice'", TextView.class);
    target.tvSubTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_price, "field 'tvSubTotalPrice'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    // Two separate ids, iv_open_vip and rl_open_vip, are each bound with a field and a listener,
    // and each delivers its own view as p0.
    view = Utils.findRequiredView(source, R.id.iv_open_vip, "field 'ivOpenVip' and method 'onViewClicked'");
    target.ivOpenVip = Utils.castView(view, R.id.iv_open_vip, "field 'ivOpenVip'", ImageView.class);
    ivOpenVipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open_vip, "field 'rlOpenVip' and method 'onViewClicked'");
    target.rlOpenVip = Utils.castView(view, R.id.rl_open_vip, "field 'rlOpenVip'", RelativeLayout.class);
    rlOpenVipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without any listener here, so any reaction to its checked state has to be set up by
    // the activity.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvYearPrice = Utils.findRequiredViewAsType(source, R.id.tv_year_price, "field 'tvYearPrice'", TextView.class);
    target.tvDistancePrice = Utils.findRequiredViewAsType(source, R.id.tv_distance_price, "field 'tvDistancePrice'", TextView.class);
    target.editLeavingAMessage = Utils.findRequiredViewAsType(source, R.id.edit_leaving_a_message, "field 'editLeavingAMessage'", EditText.class);
    // Lookups run in order, so a missing id earlier in the constructor throws before later fields
    // are assigned, leaving the activity partly bound.
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing this.target, so a second call finds null and
    // throws instead of nulling fields twice.
    FillOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, so the activity holds no references to views of
    // the layout being torn down.
    target.rlNoAddress = null;
    target.llInfo = null;
    target.tvCommit = null;
    target.txtToolbarTitle = null;
    target.toolbar = null;
    target.toolbarDivider = null;
    target.ivAddress = null;
    target.tvName = null;
    target.ivMore = null;
    target.rlInfo = null;
    target.llShopInfo = null;
    target.loadingLayout = null;
    target.rvShopInfo = null;
    target.tvOldPrice = null;
    target.tvVipReliefPrice = null;
    target.rlVipReliefPrice = null;
    target.llEdit = null;
    target.llSignupInfo = null;
    target.tvPayPrice = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvInfoName = null;
    target.rlSubtotalPrice = null;
    target.rlNoVipPrice = null;
    target.rlTimePrice = null;
    target.tvTimePrice = null;
    target.tvSubTotalPrice = null;
    target.viewLine = null;
    target.viewBottomLine = null;
    target.llBottom = null;
    target.viewBg = null;
    target.ivOpenVip = null;
    target.rlOpenVip = null;
    target.checkBox = null;
    target.tvOpen = null;
    target.tvYearPrice = null;
    target.tvDistancePrice = null;
    target.editLeavingAMessage = null;
    target.llRemark = null;

    // Each anonymous listener captures the target activity, so listeners are removed before the
    // view references are dropped; otherwise a surviving view would keep the activity reachable.
    rlNoAddressClick.setOnClickListener(null);
    rlNoAddressClick = null;
    tvCommitClick.setOnClickListener(null);
    tvCommitClick = null;
    rlInfoClick.setOnClickListener(null);
    rlInfoClick = null;
    ivOpenVipClick.setOnClickListener(null);
    ivOpenVipClick = null;
    rlOpenVipClick.setOnClickListener(null);
    rlOpenVipClick = null;
  }
}
