/*
 * Fills and clears CommentDialog's annotated view fields. ButterKnife.bind(this, rootView) in
 * CommentDialog goes through the two-argument constructor, which looks up each id under the given
 * view and casts it to the field's type. unbind reverses this, and only once.
 */
package com.garlanix.tg.parent.ui.video.widght;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.keyboard.EmoticonEditText;
import com.garlanix.tg.parent.common.widget.keyboard.FuncLayout;

public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  @UiThread
  public CommentDialog_ViewBinding(CommentDialog target) {
    // Without an explicit source view, the dialog's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDialog_ViewBinding(CommentDialog target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type under source; the quoted field name only
    // labels the failure when one is missing.
    target.etEditor = Utils.findRequiredViewAsType(source, R.id.et_editor, "field 'etEditor'", EmoticonEditText.class);
    target.attachEmoji = Utils.findRequiredViewAsType(source, R.id.attach_emoji, "field 'attachEmoji'", ImageButton.class);
    target.flEmoji = Utils.findRequiredViewAsType(source, R.id.fl_emoji, "field 'flEmoji'", FrameLayout.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.menuContainer = Utils.findRequiredViewAsType(source, R.id.menu_container, "field 'menuContainer'", FuncLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of running again. The fields are
    // then nulled so the dialog holds no views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEditor = null;
    target.attachEmoji = null;
    target.flEmoji = null;
    target.tvSend = null;
    target.llMenu = null;
    target.menuContainer = null;
    target.llContainer = null;
  }
}
