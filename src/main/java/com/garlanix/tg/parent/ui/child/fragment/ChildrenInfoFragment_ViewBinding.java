/*
 * Binds the views of a ChildrenInfoFragment layout to that fragment's fields, then clears them
 * again. The constructor looks up each view by id inside the given root view, casts it to the
 * field's type and stores it on the fragment, which it keeps as target. unbind() sets every bound
 * field to null and can succeed only once for each binding object.
 */
package com.garlanix.tg.parent.ui.child.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class ChildrenInfoFragment_ViewBinding implements Unbinder {
    private ChildrenInfoFragment target;

    @UiThread
    public ChildrenInfoFragment_ViewBinding(ChildrenInfoFragment target, View source) {
        this.target = target;

        // Each lookup searches source by id. ButterKnife's Utils fails construction when the view
        // is missing or has the wrong type, and the quoted field name appears in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdcard'", TextView.class);
        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
        target.tvLinkmanPhone = Utils.findRequiredViewAsType(source, R.id.tv_linkman_phone, "field 'tvLinkmanPhone'", TextView.class);
        target.tvAllergy = Utils.findRequiredViewAsType(source, R.id.tv_allergy, "field 'tvAllergy'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildrenInfoFragment target = this.target;
        // A second unbind() call finds target already null and throws here, so unbinding twice is
        // reported instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so that even an unbind() that fails halfway
        // still counts as done.
        this.target = null;

        // Nulling each field leaves the fragment holding no references to views of this layout
        // once it is unbound.
        target.mToolbar = null;
        target.imgHeader = null;
        target.tvName = null;
        target.tvGender = null;
        target.tvIdcard = null;
        target.tvSchoolName = null;
        target.tvGrade = null;
        target.tvLinkman = null;
        target.tvLinkmanPhone = null;
        target.tvAllergy = null;
        target.tvClassName = null;
    }
}
