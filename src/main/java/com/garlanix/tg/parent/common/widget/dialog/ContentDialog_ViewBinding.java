/*
 * Connects ContentDialog's fields and its click handler to the dialog's views. The one-argument
 * constructor searches the dialog window's decor view. Each view is looked up by id, and a missing
 * one fails the lookup. The confirm view gets a debouncing listener that calls onViewClicked.
 */
package com.garlanix.tg.parent.common.widget.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class ContentDialog_ViewBinding implements Unbinder {
  private ContentDialog target;

  /**
   * Kept so that unbind can remove the listener it installed.
   */
  private View txtEnsureView;

  @UiThread
  public ContentDialog_ViewBinding(ContentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentDialog_ViewBinding(final ContentDialog target, View source) {
    this.target = target;

    View view;
    target.txtDialogTitle = Utils.findRequiredViewAsType(source, R.id.txt_dialog_title, "field 'txtDialogTitle'", TextView.class);
    target.txtDialogContent = Utils.findRequiredViewAsType(source, R.id.txt_dialog_content, "field 'txtDialogContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_ensure, "method 'onViewClicked'");
    txtEnsureView = view;
    // Debouncing drops repeated taps that arrive in quick succession, so a double tap does not
    // call dismiss twice.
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
    ContentDialog target = this.target;
    // unbind works once: it clears the target reference, nulls the bound fields and detaches the
    // click listener, and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDialogTitle = null;
    target.txtDialogContent = null;

    txtEnsureView.setOnClickListener(null);
    txtEnsureView = null;
  }
}
