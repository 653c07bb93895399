/*
 * Connects GuideDialog's annotated fields and its click method to views in the dialog. The
 * constructor looks up the content, title and OK views by ID and fails if a required view is
 * absent. It routes OK taps through a debouncing listener to onViewClicked. unbind undoes all of
 * this and may run only once.
 */
package com.garlanix.tg.parent.ui.coupons.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class GuideDialog_ViewBinding implements Unbinder {
  private GuideDialog target;

  private View tvBtnOkView;

  @UiThread
  public GuideDialog_ViewBinding(GuideDialog target) {
    // Uses the dialog's decor view as the lookup root, so the dialog must already hold its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideDialog_ViewBinding(final GuideDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_ok, "field 'tvBtnOk' and method 'onViewClicked'");
    target.tvBtnOk = Utils.castView(view, R.id.tv_btn_ok, "field 'tvBtnOk'", TextView.class);
    tvBtnOkView = view;
    // The debouncing listener lets a quick double tap call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideDialog target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvBtnOk = null;
    target.tvTitle = null;

    // Removing the listener stops the button from keeping a reference to the dialog through the
    // anonymous class.
    tvBtnOkView.setOnClickListener(null);
    tvBtnOkView = null;
  }
}
