/*
 * Binds ConfirmOrderActivity's layout views into the activity's fields and sends clicks on four
 * views to its onViewClicked handler. The constructor looks up each id, casts the view to the
 * field's type and assigns it. unbind clears those same fields and detaches the four listeners.
 * Build the binding after the activity's content view is set. unbind may run only once, because it
 * throws once the target is cleared.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout;

/**
 * Keeps the bound activity plus the four clickable views. unbind detaches listeners through these
 * references, not through the activity fields, which it has already nulled by then.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses that null as its check for a
   * repeated call.
   */
  private ConfirmOrderActivity target;

  private View rlNoAddressClick;

  private View tvCommitClick;

  private View rlInfoClick;

  /**
   * tv_service has no activity field, so this reference is the only handle unbind has on its
   * listener.
   */
  private View tvServiceClick;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Searches the whole window decor view, so every required id resolves only after
    // setContentView has inflated the layout; any earlier call makes the first lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used here, not findRequiredViewAsType, because the
    // untyped view is also needed to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.rl_no_address, "field 'rlNoAddress' and method 'onViewClicked'");
    target.rlNoAddress = Utils.castView(view, R.id.rl_no_address, "field 'rlNoAddress'", RelativeLayout.class);
    rlNoAddressClick = view;
    // DebouncingOnClickListener drops further clicks on debounced views until a posted re-enable
    // runs on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // rl_no_address, tv_commit, rl_info and tv_service all land in this one method, with p0
        // being the tapped view. A tap on tv_commit, for example, arrives with p0 as that
        // TextView.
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
    // Bound as a plain View with no cast, so any view type at this id is accepted.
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
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.llSignupInfo = Utils.findRequiredViewAsType(source, R.id.ll_signup_info, "field 'llSignupInfo'", LinearLayout.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tvInfoName'", TextView.class);
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.editLeavingAMessage = Utils.findRequiredViewAsType(source, R.id.edit_leaving_a_message, "field 'editLeavingAMessage'", EditText.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvTextLength = Utils.findRequiredViewAsType(source, R.id.tv_text_length, "field 'tvTextLength'", TextView.class);
    target.mRgPay = Utils.findRequiredViewAsType(source, R.id.mRgPay, "field 'mRgPay'", RadioGroup.class);
    target.mRbWX = Utils.findRequiredViewAsType(source, R.id.mRbWX, "field 'mRbWX'", RadioButton.class);
    target.mRbZFB = Utils.findRequiredViewAsType(source, R.id.mRbZFB, "field 'mRbZFB'", RadioButton.class);
    target.mCvSelectCoupons = Utils.findRequiredViewAsType(source, R.id.cv_select_coupons, "field 'mCvSelectCoupons'", CardView.class);
    target.mTvCouponsAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupons_amount, "field 'mTvCouponsAmount'", TextView.class);
    // Only a listener is bound for tv_service; its description names a method but no field.
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    tvServiceClick = view;
    // Lookups run in order, so a missing id anywhere above throws before the later fields are
    // assigned and this listener is attached, leaving the activity partly bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing this.target, so a second unbind sees null and
    // throws rather than repeating the work.
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.llEdit = null;
    target.llSignupInfo = null;
    target.tvPayPrice = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvInfoName = null;
    target.viewBottomLine = null;
    target.llBottom = null;
    target.viewBg = null;
    target.editLeavingAMessage = null;
    target.llRemark = null;
    target.tvTextLength = null;
    target.mRgPay = null;
    target.mRbWX = null;
    target.mRbZFB = null;
    target.mCvSelectCoupons = null;
    target.mTvCouponsAmount = null;

    // Listeners are removed because each anonymous listener captures the target activity; a view
    // that outlives the activity would otherwise keep it reachable.
    rlNoAddressClick.setOnClickListener(null);
    rlNoAddressClick = null;
    tvCommitClick.setOnClickListener(null);
    tvCommitClick = null;
    rlInfoClick.setOnClickListener(null);
    rlInfoClick = null;
    tvServiceClick.setOnClickListener(null);
    tvServiceClick = null;
  }
}
