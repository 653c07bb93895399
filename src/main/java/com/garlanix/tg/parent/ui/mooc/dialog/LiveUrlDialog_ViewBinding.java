/*
 * Connects a LiveUrlDialog to its layout by filling the URL and code text fields by id. It sends
 * clicks from the copy, close and scan views to the dialog's single onClick method, which tells
 * them apart by id. Each listener is a DebouncingOnClickListener, so taps repeated in quick
 * succession are dropped. unbind clears the fields and detaches all three listeners, and it can
 * run only once.
 */
package com.garlanix.tg.parent.ui.mooc.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class LiveUrlDialog_ViewBinding implements Unbinder {
  private LiveUrlDialog target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131364736;

  private View view2131364699;

  private View view2131365208;

  @UiThread
  public LiveUrlDialog_ViewBinding(LiveUrlDialog target) {
    // Looks views up from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveUrlDialog_ViewBinding(final LiveUrlDialog target, View source) {
    this.target = target;

    View view;
    // Both text views are required; a layout without either id throws here instead of leaving a
    // null field that onCreate would then use.
    target.mTvLiveUrl = Utils.findRequiredViewAsType(source, R.id.tv_live_url, "field 'mTvLiveUrl'", TextView.class);
    target.mTvSeeCode = Utils.findRequiredViewAsType(source, R.id.tv_see_code, "field 'mTvSeeCode'", TextView.class);
    // All three clickable views share one handler because onClick branches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    view2131364736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view2131364699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onClick'");
    view2131365208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveUrlDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the cleanup makes any later unbind call throw instead of running
    // again.
    this.target = null;

    target.mTvLiveUrl = null;
    target.mTvSeeCode = null;

    // Removing the listeners drops the views' references to the dialog through the anonymous click
    // handlers.
    view2131364736.setOnClickListener(null);
    view2131364736 = null;
    view2131364699.setOnClickListener(null);
    view2131364699 = null;
    view2131365208.setOnClickListener(null);
    view2131365208 = null;
  }
}
