/*
 * Connects the activity's view fields and click handling to a view tree. The constructor looks up
 * each id in source, casts the view to its field's type, and assigns it to the activity. It
 * attaches debouncing listeners to the address, phone and choose views that forward to
 * onViewClicked. References to those three views are kept so that unbind can detach the listeners
 * and null every field. unbind is valid once per binding.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.just.agentweb.AgentWebView;
import com.garlanix.tg.parent.R;

public class NewSchoolDetailActivity_ViewBinding implements Unbinder {
  private NewSchoolDetailActivity target;

  /**
   * Kept only so that unbind can clear their listeners.
   */
  private View tvAddressView;
  private View ivPhoneView;
  private View tvChooseView;

  @UiThread
  public NewSchoolDetailActivity_ViewBinding(NewSchoolDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set. The
    // required-lookup helpers fail when an id is missing from source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSchoolDetailActivity_ViewBinding(final NewSchoolDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The debouncing listener ignores clicks that arrive while a previous click is still being
    // handled, so a quick double tap on choose does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onViewClicked'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAgentWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mAgentWebView'", AgentWebView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // viewLine is a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSchoolDetailActivity target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivLogo = null;
    target.tvSchoolName = null;
    target.tvType = null;
    target.tvAddress = null;
    target.ivPhone = null;
    target.tvContent = null;
    target.rvList = null;
    target.tvChoose = null;
    target.mAgentWebView = null;
    target.llContent = null;
    target.viewLine = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listeners.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
  }
}
