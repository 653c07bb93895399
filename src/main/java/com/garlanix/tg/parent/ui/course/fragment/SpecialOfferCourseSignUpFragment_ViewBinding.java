/*
 * Binds the sign-up fragment's views and click handlers from an inflated layout, then releases
 * them again. The constructor looks up each required view by id and stores it in the fragment's
 * fields. It registers one shared click handler on three views: the enter-time row, the sign-up
 * button and the add-children button. It keeps references to those three views because unbind
 * needs them. unbind nulls the fragment's fields, detaches the listeners and can run only once per
 * binding.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class SpecialOfferCourseSignUpFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets this to null, and that null is how a second unbind is
     * detected.
     */
    private SpecialOfferCourseSignUpFragment target;

    /**
     * The three views with click listeners are kept here so unbind can remove those listeners
     * later.
     */
    private View view7f0800cc;
    private View view7f080115;
    private View view7f080136;

    @UiThread
    public SpecialOfferCourseSignUpFragment_ViewBinding(final SpecialOfferCourseSignUpFragment target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws if the id is missing from the layout or the view has
        // a different type, so a layout change fails here rather than later as a null field.
        target.mChildContainer = Utils.findRequiredViewAsType(source, R.id.ll_child_container, "field 'mChildContainer'", LinearLayout.class);
        target.mCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'mCourseCover'", ImageView.class);
        target.mEntName = Utils.findRequiredViewAsType(source, R.id.tv_ent_name, "field 'mEntName'", TextView.class);
        target.mCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mCourseName'", TextView.class);
        target.mCourseAttribute = Utils.findRequiredViewAsType(source, R.id.ll_course_attribute, "field 'mCourseAttribute'", LinearLayout.class);
        target.mFeeContainer = Utils.findRequiredViewAsType(source, R.id.ll_fee_container, "field 'mFeeContainer'", LinearLayout.class);
        target.mTvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'mTvTotalFee'", TextView.class);
        // The view is looked up once and then cast, because it serves both as a field and as a
        // click target.
        view = Utils.findRequiredView(source, R.id.rl_enter_time, "field 'mRlEnterTime' and method 'onClick'");
        target.mRlEnterTime = Utils.castView(view, R.id.rl_enter_time, "field 'mRlEnterTime'", RelativeLayout.class);
        view7f0800cc = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so the fragment does not,
        // for example, open the time picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same target.onClick, so the fragment must tell the
                // source apart by the view's id.
                target.onClick(p0);
            }
        });
        target.mTvEnterTime = Utils.findRequiredViewAsType(source, R.id.tv_enter_time, "field 'mTvEnterTime'", TextView.class);
        target.llCourseCourse = Utils.findRequiredViewAsType(source, R.id.ll_course_course, "field 'llCourseCourse'", LinearLayout.class);
        target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
        // The sign-up button is bound only for its click and gets no field in the fragment.
        view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onClick'");
        view7f080115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_children, "method 'onClick'");
        view7f080136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SpecialOfferCourseSignUpFragment target = this.target;
        // A second unbind, or one after the target was cleared, throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChildContainer = null;
        target.mCourseCover = null;
        target.mEntName = null;
        target.mCourseName = null;
        target.mCourseAttribute = null;
        target.mFeeContainer = null;
        target.mTvTotalFee = null;
        target.mRlEnterTime = null;
        target.mTvEnterTime = null;
        target.llCourseCourse = null;
        target.tvCoursePrice = null;

        // Removing each listener drops the anonymous classes' hold on the fragment, so the
        // fragment is not kept reachable through these views.
        view7f0800cc.setOnClickListener(null);
        view7f0800cc = null;
        view7f080115.setOnClickListener(null);
        view7f080115 = null;
        view7f080136.setOnClickListener(null);
        view7f080136 = null;
    }
}
