/*
 * Binds the views of KeCommentDialog. The constructor looks up seven views by id in the source
 * view and stores them in the dialog's fields, and unbind() sets those fields back to null. The
 * one-argument constructor uses the decor view of the dialog's window as the source. If a required
 * view is missing, the lookup throws, and the message names the field. No click listeners are
 * attached.
 */
package com.garlanix.tg.parent.ui.newstore.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class KeCommentDialog_ViewBinding implements Unbinder {
    private KeCommentDialog target;

    @UiThread
    public KeCommentDialog_ViewBinding(KeCommentDialog target) {
        // The dialog's window must exist here, because its decor view is the root for every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KeCommentDialog_ViewBinding(KeCommentDialog target, View source) {
        this.target = target;

        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.tvLikeList = Utils.findRequiredViewAsType(source, R.id.tv_like_list, "field 'tvLikeList'", TextView.class);
        target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
        // viewLine is bound as a plain View, so no cast is needed.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KeCommentDialog target = this.target;
        // A second unbind() throws instead of doing nothing, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding holds nothing of
        // the dialog afterwards.
        this.target = null;

        target.ivLike = null;
        target.tvLikeList = null;
        target.llLike = null;
        target.viewLine = null;
        target.ivComment = null;
        target.llComment = null;
        target.recyclerView = null;
    }
}
