/*
 * Connects MonitoringDialog's rvMonitor field to the rv_monitor_list view, and sets it back to
 * null on unbind.
 */
package com.garlanix.tg.parent.ui.child.circle.widgets.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class MonitoringDialog_ViewBinding implements Unbinder {
  private MonitoringDialog target;

  @UiThread
  public MonitoringDialog_ViewBinding(MonitoringDialog target) {
    // Looks views up from the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitoringDialog_ViewBinding(MonitoringDialog target, View source) {
    this.target = target;

    target.rvMonitor = Utils.findRequiredViewAsType(source, R.id.rv_monitor_list, "field 'rvMonitor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitoringDialog target = this.target;
    // A second unbind throws instead of doing nothing, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMonitor = null;
  }
}
