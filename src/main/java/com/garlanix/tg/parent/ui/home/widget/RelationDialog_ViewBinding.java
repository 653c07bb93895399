/*
 * Binds RelationDialog's cancel and continue buttons, description text, relation list and divider
 * image from a root view, and unbind releases them. Only field references are set; no listeners
 * are attached.
 */
package com.garlanix.tg.parent.ui.home.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

/**
 * ButterKnife binding of RelationDialog: the constructor looks up the views, and
 * unbind reverses it.
 */
public class RelationDialog_ViewBinding implements Unbinder {
  private RelationDialog target;

  /**
   * Uses the window's decor view as the root, so the dialog's content must already hold these ids
   * when this runs.
   */
  @UiThread
  public RelationDialog_ViewBinding(RelationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationDialog_ViewBinding(RelationDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, when the id is missing or the view has the wrong type.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvContinueToSignUp = Utils.findRequiredViewAsType(source, R.id.tv_continue_to_sign_up, "field 'tvContinueToSignUp'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rvRelation = Utils.findRequiredViewAsType(source, R.id.rv_relation, "field 'rvRelation'", RecyclerView.class);
    target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationDialog target = this.target;
    // Throws on a second call because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvContinueToSignUp = null;
    target.tvDesc = null;
    target.rvRelation = null;
    target.imgLine = null;
  }
}
