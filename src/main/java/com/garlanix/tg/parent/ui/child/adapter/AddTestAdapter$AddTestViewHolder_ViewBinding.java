/*
 * Connects an AddTestAdapter.AddTestViewHolder to its row view: the constructor looks up the views
 * with ids txt_content and txt_score under the source view and stores them in the holder's fields,
 * and unbind clears those fields and its own target reference.
 */
package com.garlanix.tg.parent.ui.child.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class AddTestAdapter$AddTestViewHolder_ViewBinding implements Unbinder {
  private AddTestAdapter.AddTestViewHolder target;

  @UiThread
  public AddTestAdapter$AddTestViewHolder_ViewBinding(AddTestAdapter.AddTestViewHolder target,
      View source) {
    this.target = target;

    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTestAdapter.AddTestViewHolder target = this.target;
    // unbind works only once; because target is cleared on the first call, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
    target.txtScore = null;
  }
}
