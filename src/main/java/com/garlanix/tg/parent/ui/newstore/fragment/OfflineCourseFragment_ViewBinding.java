/*
 * Butter Knife binding that fills imgTop from the inflated layout on top of the base class
 * bindings and clears it again on unbind.
 */
package com.garlanix.tg.parent.ui.newstore.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.newstore.activity.BaseVip4Fragment_ViewBinding;

public class OfflineCourseFragment_ViewBinding extends BaseVip4Fragment_ViewBinding {
    private OfflineCourseFragment target;

    @UiThread
    public OfflineCourseFragment_ViewBinding(OfflineCourseFragment target, View source) {
        super(target, source);
        this.target = target;

        // Throws if R.id.img_top is missing or is not an ImageView, naming the field in the
        // message.
        target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    }

    @Override
    public void unbind() {
        OfflineCourseFragment target = this.target;
        // Target is set to null on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTop = null;

        super.unbind();
    }
}
