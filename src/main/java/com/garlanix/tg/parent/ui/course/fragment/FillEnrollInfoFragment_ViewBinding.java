/*
 * Connects the enrollment form's views to fields on the fragment and sends their taps and checkbox
 * changes back to it. The constructor looks up each id in the given root view and assigns the
 * views it finds to target fields. It attaches debounced click listeners that all call
 * target.onClickView, and one checked-change listener that calls target.checkedChanged. Views that
 * get a listener are also kept in private fields so that unbind can detach them. unbind is meant
 * to run once after construction: it clears every target field and listener, and a second call
 * throws.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class FillEnrollInfoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment while bindings are live; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private FillEnrollInfoFragment target;

    /**
     * Each of these holds a view that received a listener in the constructor, so unbind can remove
     * it. The fragment keeps its own reference only to ll_add_child (as chooseChildTipsV) and
     * first_order_discount (as firstOrderDiscountCheckBox); the rest exist only here.
     */
    private View llAddChildView;
    private View firstOrderDiscountView;
    private View btnCourseEnrollmentView;
    private View rlStartTimeView;
    private View rbtnPayTermView;
    private View rbtnPayMonthView;
    private View ivAddDurationView;
    private View ivReduceDurationView;
    private View ivAddOtherDurationView;
    private View ivReduceOtherDurationView;
    private View ivDelChildView;
    private View ivAddWeekDurationView;
    private View ivReduceWeekDurationView;
    private View ivAddFullcareDurationView;
    private View ivReduceFullcareDurationView;
    private View ivAddFullcareWeekDurationView;
    private View ivReduceFullcareWeekDurationView;

    /**
     * Must run on the UI thread with source as the inflated root that contains every id below.
     * findRequiredView throws as soon as an id is absent, so a layout edit that drops one of these
     * views fails here, naming the field or method in the message, instead of leaving a null field
     * for later code to trip over.
     */
    @UiThread
    public FillEnrollInfoFragment_ViewBinding(final FillEnrollInfoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType also checks the view's class, so an id that points to a view of
        // another type fails binding too, not only a missing id.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.payMothodV = Utils.findRequiredView(source, R.id.layout_pay_method, "field 'payMothodV'");
        target.durationV = Utils.findRequiredView(source, R.id.layout_duration, "field 'durationV'");
        target.termV = Utils.findRequiredView(source, R.id.layout_term, "field 'termV'");
        target.monthDayV = Utils.findRequiredView(source, R.id.layout_month_day, "field 'monthDayV'");
        target.durationLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_other_duration, "field 'durationLabelTv'", TextView.class);
        target.durationTermOrMonthV = Utils.findRequiredView(source, R.id.rl_duration, "field 'durationTermOrMonthV'");
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
        target.weekAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_week_amount, "field 'weekAmountTv'", TextView.class);
        target.other_AmountTv = Utils.findRequiredViewAsType(source, R.id.tv_other_amount, "field 'other_AmountTv'", TextView.class);
        target.timeTermTv = Utils.findRequiredViewAsType(source, R.id.tv_time_term, "field 'timeTermTv'", TextView.class);
        target.startTimeValTv = Utils.findRequiredViewAsType(source, R.id.tv_start_time_val, "field 'startTimeValTv'", TextView.class);
        target.stopTimeValTv = Utils.findRequiredViewAsType(source, R.id.tv_stop_time_val, "field 'stopTimeValTv'", TextView.class);
        target.totalFeeTv = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'totalFeeTv'", TextView.class);
        target.childLayoutV = Utils.findRequiredView(source, R.id.layout_child, "field 'childLayoutV'");
        // Reused as a scratch reference for each view that gets a listener; the matching private
        // field keeps it afterwards.
        View view;
        // This id is both a field and a click target, so the same View goes into
        // target.chooseChildTipsV and into llAddChildView.
        view = Utils.findRequiredView(source, R.id.ll_add_child, "field 'chooseChildTipsV' and method 'onClickView'");
        target.chooseChildTipsV = view;
        llAddChildView = view;
        // DebouncingOnClickListener holds back repeat clicks that arrive in quick succession, so a
        // fast double tap on one of these views reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked View is passed through unchanged. Every click listener in this
                // constructor calls this same handler, so the fragment has to tell the sources
                // apart by view id.
                target.onClickView(p0);
            }
        });
        target.childNameTv = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'childNameTv'", TextView.class);
        target.childIDCardTv = Utils.findRequiredViewAsType(source, R.id.tv_child_id_card, "field 'childIDCardTv'", TextView.class);
        target.fullcareDurationV = Utils.findRequiredView(source,  R.id.rl_fullcare_duration, "field 'fullcareDurationV'");
        target.fullcareAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_fullcare_amount, "field 'fullcareAmountTv'", TextView.class);
        target.fullcareWeekAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_fullcare_week_amount, "field 'fullcareWeekAmountTv'", TextView.class);
        target.tempcareDurationV = Utils.findRequiredView(source,  R.id.rl_tempcare_duration, "field 'tempcareDurationV'");
        target.selectCourseTv = Utils.findRequiredViewAsType(source, R.id.tv_select_course, "field 'selectCourseTv'", TextView.class);
        target.courseSinglePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_course_single_price, "field 'courseSinglePriceTv'", TextView.class);
        target.courseCurrencyTv = Utils.findRequiredViewAsType(source, R.id.tv_course_currency, "field 'courseCurrencyTv'", TextView.class);
        target.discountsV = Utils.findRequiredViewAsType(source, R.id.layout_discounts, "field 'discountsV'", LinearLayout.class);
        // Looked up as a plain View first, so the same reference can be stored for unbind;
        // castView then checks that it really is a CheckBox before the field is set.
        view = Utils.findRequiredView(source, R.id.first_order_discount, "field 'firstOrderDiscountCheckBox' and method 'checkedChanged'");
        target.firstOrderDiscountCheckBox = Utils.castView(view, R.id.first_order_discount, "field 'firstOrderDiscountCheckBox'", CheckBox.class);
        firstOrderDiscountView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Both the button and the new checked state are dropped, so checkedChanged
                // receives no arguments and has to read the checkbox field if it needs the state.
                // A programmatic setChecked that changes the state also fires this listener.
                target.checkedChanged();
            }
        });
        target.firstOrderDiscountV = Utils.findRequiredView(source, R.id.rl_first_order_discount, "field 'firstOrderDiscountV'");
        target.mTvStoreSubsidyTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_subsidy_title, "field 'mTvStoreSubsidyTitle'", TextView.class);
        target.mTvStoreSubsidyContent = Utils.findRequiredViewAsType(source, R.id.tv_store_subsidy_content, "field 'mTvStoreSubsidyContent'", TextView.class);
        target.mLlStoreSubsidy = Utils.findRequiredViewAsType(source, R.id.ll_store_subsidy, "field 'mLlStoreSubsidy'", LinearLayout.class);
        // From here on, views are bound only for their click listener; the fragment gets no field
        // for them.
        view = Utils.findRequiredView(source, R.id.btn_course_enrollment, "method 'onClickView'");
        btnCourseEnrollmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onClickView'");
        rlStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The term and month buttons use a click listener, not a checked-change listener, so a
        // programmatic setChecked on them never reaches onClickView, unlike the first-order
        // checkbox above.
        view = Utils.findRequiredView(source, R.id.rbtn_pay_term, "method 'onClickView'");
        rbtnPayTermView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbtn_pay_month, "method 'onClickView'");
        rbtnPayMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Five add/reduce pairs follow (duration, other, week, fullcare, fullcare week), with
        // iv_del_child between the second and third pairs. Each gets its own listener instance,
        // but all of them go to the one onClickView.
        view = Utils.findRequiredView(source, R.id.iv_add_duration, "method 'onClickView'");
        ivAddDurationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reduce_duration, "method 'onClickView'");
        ivReduceDurationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_other_duration, "method 'onClickView'");
        ivAddOtherDurationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reduce_other_duration, "method 'onClickView'");
        ivReduceOtherDurationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Removing a child goes through the same shared handler as the duration buttons; only the
        // view id tells them apart.
        view = Utils.findRequiredView(source, R.id.iv_del_child, "method 'onClickView'");
        ivDelChildView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_week_duration, "method 'onClickView'");
        ivAddWeekDurationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reduce_week_duration, "method 'onClickView'");
        ivReduceWeekDurationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_fullcare_duration, "method 'onClickView'");
        ivAddFullcareDurationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reduce_fullcare_duration, "method 'onClickView'");
        ivReduceFullcareDurationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_fullcare_week_duration, "method 'onClickView'");
        ivAddFullcareWeekDurationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reduce_fullcare_week_duration, "method 'onClickView'");
        ivReduceFullcareWeekDurationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version, or the fragment fields and listeners
     * stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        FillEnrollInfoFragment target = this.target;
        // Copying target to a local and nulling the field first means a second call throws
        // IllegalStateException instead of running the clearing steps again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields lets the view tree be collected while the fragment
        // object itself lives on, for example on the back stack after its view has been destroyed.
        target.mToolbar = null;
        target.payMothodV = null;
        target.durationV = null;
        target.termV = null;
        target.monthDayV = null;
        target.durationLabelTv = null;
        target.durationTermOrMonthV = null;
        target.amountTv = null;
        target.weekAmountTv = null;
        target.other_AmountTv = null;
        target.timeTermTv = null;
        target.startTimeValTv = null;
        target.stopTimeValTv = null;
        target.totalFeeTv = null;
        target.childLayoutV = null;
        target.chooseChildTipsV = null;
        target.childNameTv = null;
        target.childIDCardTv = null;
        target.fullcareDurationV = null;
        target.fullcareAmountTv = null;
        target.fullcareWeekAmountTv = null;
        target.tempcareDurationV = null;
        target.selectCourseTv = null;
        target.courseSinglePriceTv = null;
        target.courseCurrencyTv = null;
        target.discountsV = null;
        target.firstOrderDiscountCheckBox = null;
        target.firstOrderDiscountV = null;
        target.mTvStoreSubsidyTitle = null;
        target.mTvStoreSubsidyContent = null;
        target.mLlStoreSubsidy = null;

        // Each listener removed here is an anonymous class that captured target, so a view still
        // holding it would keep the fragment reachable. Each listener is removed before the
        // reference to its view is dropped, because afterwards there is no way to reach it.
        llAddChildView.setOnClickListener(null);
        llAddChildView = null;
        ((CompoundButton) firstOrderDiscountView).setOnCheckedChangeListener(null);
        firstOrderDiscountView = null;
        btnCourseEnrollmentView.setOnClickListener(null);
        btnCourseEnrollmentView = null;
        rlStartTimeView.setOnClickListener(null);
        rlStartTimeView = null;
        rbtnPayTermView.setOnClickListener(null);
        rbtnPayTermView = null;
        rbtnPayMonthView.setOnClickListener(null);
        rbtnPayMonthView = null;
        ivAddDurationView.setOnClickListener(null);
        ivAddDurationView = null;
        ivReduceDurationView.setOnClickListener(null);
        ivReduceDurationView = null;
        ivAddOtherDurationView.setOnClickListener(null);
        ivAddOtherDurationView = null;
        ivReduceOtherDurationView.setOnClickListener(null);
        ivReduceOtherDurationView = null;
        ivDelChildView.setOnClickListener(null);
        ivDelChildView = null;
        ivAddWeekDurationView.setOnClickListener(null);
        ivAddWeekDurationView = null;
        ivReduceWeekDurationView.setOnClickListener(null);
        ivReduceWeekDurationView = null;
        ivAddFullcareDurationView.setOnClickListener(null);
        ivAddFullcareDurationView = null;
        ivReduceFullcareDurationView.setOnClickListener(null);
        ivReduceFullcareDurationView = null;
        ivAddFullcareWeekDurationView.setOnClickListener(null);
        ivAddFullcareWeekDurationView = null;
        ivReduceFullcareWeekDurationView.setOnClickListener(null);
        ivReduceFullcareWeekDurationView = null;
    }
}
