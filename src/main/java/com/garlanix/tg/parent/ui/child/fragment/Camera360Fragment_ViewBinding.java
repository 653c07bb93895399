/*
 * ButterKnife binding for Camera360Fragment. The constructor finds the included toolbar view and
 * the toolbar in the given root and writes them into the fragment's fields; unbind clears them.
 * Each instance can be unbound only once.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garlanix.tg.parent.R;

/**
 * Binds the views of Camera360Fragment's layout to its fields and click handlers, and clears them in unbind.
 */
public class Camera360Fragment_ViewBinding implements Unbinder {
  private Camera360Fragment target;

  @UiThread
  public Camera360Fragment_ViewBinding(final Camera360Fragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the error
    // message.
    target.mIncludeViewToolbar = Utils.findRequiredViewAsType(source, R.id.include_view_toolbar, "field 'mIncludeViewToolbar'", View.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Camera360Fragment target = this.target;
    // A second unbind fails here, because target is set to null during the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding onto views after its layout is gone.
    target.mIncludeViewToolbar = null;
    target.mToolbar = null;
  }
}
