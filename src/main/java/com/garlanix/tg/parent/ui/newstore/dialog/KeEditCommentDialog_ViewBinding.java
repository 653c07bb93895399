/*
 * Connects each annotated view field of KeEditCommentDialog to the view with its id inside a
 * source view, and clears those fields again in unbind. The dialog's ButterKnife.bind(this,
 * rootView) call uses the two-argument constructor with the inflated root as source.
 */
package com.garlanix.tg.parent.ui.newstore.dialog;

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

public class KeEditCommentDialog_ViewBinding implements Unbinder {
    private KeEditCommentDialog target;

    @UiThread
    public KeEditCommentDialog_ViewBinding(KeEditCommentDialog target) {
        // Uses the window's decor view as source, so the dialog must already have a window with
        // its content set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KeEditCommentDialog_ViewBinding(KeEditCommentDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type; the quoted text
        // names the field in that error.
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
        KeEditCommentDialog target = this.target;
        // A second unbind throws, since target is cleared on the first.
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
