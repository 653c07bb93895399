/*
 * Connects ScreenLightDialog's layout to its fields and click method. The constructor finds the
 * slider and the OK button and routes the button's clicks to onViewClicked, and unbind detaches
 * both again.
 */
package com.garlanix.tg.parent.ui.setting.dialog;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class ScreenLightDialog_ViewBinding implements Unbinder {
  private ScreenLightDialog target;

  private View btnOkView;

  @UiThread
  public ScreenLightDialog_ViewBinding(ScreenLightDialog target) {
    // Uses the dialog's decor view as the search root, so the window content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenLightDialog_ViewBinding(final ScreenLightDialog target, View source) {
    this.target = target;

    View view;
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    // The debouncing listener ignores rapid repeat clicks before calling the dialog's handler.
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
    ScreenLightDialog target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
