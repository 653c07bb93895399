/*
 * Binds the addressTv field of CourseHeaderViewHolder to the tv_address view and clears it again
 * on unbind.
 */
package com.garlanix.tg.parent.ui.course.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class CourseAdapter$CourseHeaderViewHolder_ViewBinding implements Unbinder {
    private CourseAdapter.CourseHeaderViewHolder target;

    @UiThread
    public CourseAdapter$CourseHeaderViewHolder_ViewBinding(CourseAdapter.CourseHeaderViewHolder target, View source) {
        this.target = target;

        // Throws if source has no tv_address view or that view is not a TextView; the quoted field
        // name is used in that error.
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseAdapter.CourseHeaderViewHolder target = this.target;
        // A second unbind fails here because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressTv = null;
    }
}
