/*
 * Links the sign-up fragment's layout views to its fields and routes the sign-up button's clicks
 * to the fragment's onClick; unbind undoes both. Build it only after the view tree exists:
 * Utils.findRequiredView throws if any listed id is absent and names the field in the message.
 * unbind may run once; a second call finds target null and throws IllegalStateException.
 */
package com.garlanix.tg.parent.ui.mooc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class OnlineCourseSignUpFragment_ViewBinding implements Unbinder {
    private OnlineCourseSignUpFragment target;

    /**
     * Kept apart from the fragment's field so unbind can still reach the sign-up view to detach
     * its listener after that field is nulled.
     */
    private View mTvSignUpView;

    @UiThread
    public OnlineCourseSignUpFragment_ViewBinding(final OnlineCourseSignUpFragment fragment, View source) {
        this.target = fragment;

        View view_0;
        view_0 = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'mTvSignUp' and method 'onClick'");
        fragment.mTvSignUp = Utils.castView(view_0, R.id.tv_sign_up, "field 'mTvSignUp'", TextView.class);
        this.mTvSignUpView = view_0;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap
        // does not reach onClick twice.
        view_0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
        // Each lookup both finds the view and checks its type; a view of another class throws,
        // naming the field in the message.
        fragment.mTvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'mTvTotalFee'", TextView.class);
        fragment.mTvEntName = Utils.findRequiredViewAsType(source, R.id.tv_ent_name, "field 'mTvEntName'", TextView.class);
        fragment.mIvCourseCover = Utils.findRequiredViewAsType(source, R.id.iv_course_cover, "field 'mIvCourseCover'", ImageView.class);
        fragment.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        fragment.mCourseAttribute = Utils.findRequiredViewAsType(source, R.id.ll_course_attribute, "field 'mCourseAttribute'", LinearLayout.class);
        fragment.mTvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mTvCoursePrice'", TextView.class);
        fragment.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_course_tips, "field 'mTvTips'", TextView.class);
        fragment.mRlTotalFee = Utils.findRequiredViewAsType(source, R.id.rl_total_fee, "field 'mRlTotalFee'", RelativeLayout.class);
        fragment.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineCourseSignUpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later unbind hits the check above instead of running
        // again.
        this.target = null;

        target.mTvSignUp = null;
        target.mTvTotalFee = null;
        target.mTvEntName = null;
        target.mIvCourseCover = null;
        target.mTvCourseName = null;
        target.mCourseAttribute = null;
        target.mTvCoursePrice = null;
        target.mTvTips = null;
        target.mRlTotalFee = null;
        target.mToolbar = null;
        // Removing the listener drops the anonymous listener's reference to the fragment, so the
        // view no longer keeps the fragment reachable.
        this.mTvSignUpView.setOnClickListener(null);
        this.mTvSignUpView = null;
    }
}
