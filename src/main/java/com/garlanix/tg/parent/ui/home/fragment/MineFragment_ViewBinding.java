/*
 * Binds MineFragment to its views. The constructor sets five view fields: header image, name, QR
 * image, toolbar and toolbar title. It wires ten layouts to onViewClicked with debounced listeners
 * and keeps each of those views so unbind can take the listener off again. unbind clears the
 * fragment's fields and listeners and must be called only once, since target is nulled first.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

/**
 * ButterKnife binding of MineFragment: the constructor looks up the views and wires the clicks, and
 * unbind reverses it.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is what makes a second unbind throw.
   */
  private MineFragment target;

  /**
   * Stored only for unbind; the nine layout fields after it serve the same purpose.
   */
  private View layoutUserView;

  private View layoutChildrenView;

  private View layoutFamilyUserView;

  private View layoutOrderView;

  private View layoutSettingView;

  private View layoutConnectionView;

  private View layoutWalletView;

  private View layoutFeedbackView;

  private View layoutRewardView;

  private View layoutCommendView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has the wrong type, naming the field in
    // the message.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The quoted method name is only used in the error when R.id.layout_user is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.layout_user, "method 'onViewClicked'");
    layoutUserView = view;
    // Debounced: a tap that lands before the posted reset runs on the main thread is dropped, so
    // one tap becomes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten layouts share onViewClicked, which receives the tapped view to decide what to
        // open.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_children, "method 'onViewClicked'");
    layoutChildrenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_family_user, "method 'onViewClicked'");
    layoutFamilyUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order, "method 'onViewClicked'");
    layoutOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "method 'onViewClicked'");
    layoutSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_connection, "method 'onViewClicked'");
    layoutConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wallet, "method 'onViewClicked'");
    layoutWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'onViewClicked'");
    layoutFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_reward, "method 'onViewClicked'");
    layoutRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_commend, "method 'onViewClicked'");
    layoutCommendView = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so if this method runs again it stops at the check above.
    this.target = null;

    // From here on the fragment's view fields are null, so fragment code that runs after unbind
    // has to check them.
    target.ivHeader = null;
    target.tvName = null;
    target.ivQrcode = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    // Detaching the listener first means the kept view no longer holds a path back to the fragment
    // once the reference is dropped.
    layoutUserView.setOnClickListener(null);
    layoutUserView = null;
    layoutChildrenView.setOnClickListener(null);
    layoutChildrenView = null;
    layoutFamilyUserView.setOnClickListener(null);
    layoutFamilyUserView = null;
    layoutOrderView.setOnClickListener(null);
    layoutOrderView = null;
    layoutSettingView.setOnClickListener(null);
    layoutSettingView = null;
    layoutConnectionView.setOnClickListener(null);
    layoutConnectionView = null;
    layoutWalletView.setOnClickListener(null);
    layoutWalletView = null;
    layoutFeedbackView.setOnClickListener(null);
    layoutFeedbackView = null;
    layoutRewardView.setOnClickListener(null);
    layoutRewardView = null;
    layoutCommendView.setOnClickListener(null);
    layoutCommendView = null;
  }
}
