/*
 * Binds the comment dialog's view fields to views looked up by id, and clears them again. The
 * two-argument constructor finds each id in the given view and casts it to the field's type; the
 * lookup fails if a view is missing or has another type. The one-argument constructor searches the
 * dialog window's decor view. unbind sets every bound field and the stored target to null, so a
 * second call throws IllegalStateException.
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

public class AttentionCommentDialog_ViewBinding implements Unbinder {
    private AttentionCommentDialog target;

    @UiThread
    public AttentionCommentDialog_ViewBinding(AttentionCommentDialog target) {
        // Searches from the whole decor view, so the dialog's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttentionCommentDialog_ViewBinding(AttentionCommentDialog target, View source) {
        this.target = target;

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
        AttentionCommentDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means the binding can be undone only once.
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
