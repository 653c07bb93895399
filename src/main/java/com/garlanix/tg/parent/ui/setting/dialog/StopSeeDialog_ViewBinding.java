/*
 * Binds StopSeeDialog's countdown text to tvLastTime and routes the continue button's clicks to
 * onViewClicked, which dismisses the dialog. unbind clears the field and the listener, and it
 * throws if called twice.
 */
package com.garlanix.tg.parent.ui.setting.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class StopSeeDialog_ViewBinding implements Unbinder {
  private StopSeeDialog target;

  private View btnContinueSeeView;

  @UiThread
  public StopSeeDialog_ViewBinding(StopSeeDialog target) {
    // Looks up views under the window's decor view, so it works only after the chosen layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StopSeeDialog_ViewBinding(final StopSeeDialog target, View source) {
    this.target = target;

    View view;
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_continue_see, "method 'onViewClicked'");
    btnContinueSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StopSeeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLastTime = null;

    // The listener is removed and the button reference dropped, so the button no longer points
    // back to the dialog.
    btnContinueSeeView.setOnClickListener(null);
    btnContinueSeeView = null;
  }
}
