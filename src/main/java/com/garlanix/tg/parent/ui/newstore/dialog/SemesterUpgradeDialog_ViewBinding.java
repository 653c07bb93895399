/*
 * Three views are both bound to fields and made clickable. For those, the raw view is also kept in
 * a field of the binding, so unbind() can remove its listener after the dialog's own fields are
 * nulled. The other four views are looked up and cast in one step. Clicks pass through
 * DebouncingOnClickListener, which ignores repeat clicks until it re-enables itself. All three
 * handlers call the same onViewClicked and pass it the clicked view.
 */
package com.garlanix.tg.parent.ui.newstore.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

/**
 * ButterKnife binding of SemesterUpgradeDialog: the constructor looks up the views and wires the
 * close, confirm and class clicks to onViewClicked, and unbind reverses it.
 */
public class SemesterUpgradeDialog_ViewBinding implements Unbinder {
  private SemesterUpgradeDialog target;

  /**
   * The close view is kept here because unbind() nulls target.ivClose but must still remove the
   * listener from this view.
   */
  private View ivCloseView;

  private View tvConfirmView;

  private View tvClassView;

  @UiThread
  public SemesterUpgradeDialog_ViewBinding(SemesterUpgradeDialog target) {
    // This needs a dialog whose window already exists, because all views are found under its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SemesterUpgradeDialog_ViewBinding(final SemesterUpgradeDialog target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps so the uncast view can be stored and given a listener. If
    // the view is missing, the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so the anonymous listener captures the
        // dialog.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views have no click handler, so a one-step lookup with a cast is enough and no
    // extra field is kept.
    target.ll_upgrade = Utils.findRequiredViewAsType(source, R.id.ll_upgrade, "field 'll_upgrade'", LinearLayout.class);
    target.tvSemester = Utils.findRequiredViewAsType(source, R.id.tv_semester, "field 'tvSemester'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onViewClicked'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    tvClassView = view;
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
    SemesterUpgradeDialog target = this.target;
    // A repeated unbind() throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvConfirm = null;
    target.ll_upgrade = null;
    target.tvSemester = null;
    target.tvName = null;
    target.tvGrade = null;
    target.tvClass = null;

    // The listeners are removed because each one captures the dialog. The view references are
    // dropped afterwards.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvClassView.setOnClickListener(null);
    tvClassView = null;
  }
}
