/*
 * Wires the bank-name TextView of a bank list row into its holder when the holder binds, and
 * clears that reference on unbind so the holder no longer keeps the view.
 */
package com.garlanix.tg.parent.ui.mine.component;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class BankPopupWindow$BankAdapter$BankViewHolder_ViewBinding implements Unbinder {
  private BankPopupWindow.BankAdapter.BankViewHolder target;

  @UiThread
  public BankPopupWindow$BankAdapter$BankViewHolder_ViewBinding(BankPopupWindow.BankAdapter.BankViewHolder target, View source) {
    this.target = target;

    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvBank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankPopupWindow.BankAdapter.BankViewHolder target = this.target;
    // A second unbind fails here instead of passing silently, because target is nulled just below
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBank = null;
  }
}
