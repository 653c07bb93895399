/*
 * Wires the three views of a CourseViewHolder row by id and releases them on unbind.
 */
package com.garlanix.tg.parent.ui.course.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class CourseAdapter$CourseViewHolder_ViewBinding implements Unbinder {
    private CourseAdapter.CourseViewHolder target;

    @UiThread
    public CourseAdapter$CourseViewHolder_ViewBinding(CourseAdapter.CourseViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has another type.
        target.iconTv = Utils.findRequiredViewAsType(source, R.id.iv_addr_icon, "field 'iconTv'", ImageView.class);
        // Here tv_address fills titleTv and tv_address_details fills addressTv, whereas the header
        // holder maps tv_address to its own addressTv.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'titleTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'addressTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseAdapter.CourseViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes any repeat call throw above.
        this.target = null;

        target.iconTv = null;
        target.titleTv = null;
        target.addressTv = null;
    }
}
