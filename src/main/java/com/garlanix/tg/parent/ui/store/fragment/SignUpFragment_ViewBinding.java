/*
 * Connects the sign-up fragment to its inflated layout. It assigns the toolbar and two money
 * labels to the fragment's fields, along with the five filter headers and their arrows, option
 * lists, list containers and two root layouts. It also makes six views forward clicks to the
 * fragment's onViewClicked. All of this happens once in the constructor; unbind undoes it by
 * nulling the fields and detaching the listeners, and the binding cannot be reused after that.
 */
package com.garlanix.tg.parent.ui.store.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks this binding as already released.
   */
  private SignUpFragment target;

  /**
   * Keeps the trust-type header view so unbind can remove its click listener; the other five view
   * fields below do the same for their own clickable views.
   */
  private View view2131296976;

  private View view2131296970;

  private View view2131296962;

  private View view2131297268;

  private View view2131296975;

  private View view2131296960;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id or a view of the wrong class
   * throws at once, with the quoted field or method name in the message, so the fragment's layout
   * must hold all of these ids.
   */
  @UiThread
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    // Reused for each clickable view below before its reference is stored in the matching field.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTrustType = Utils.findRequiredViewAsType(source, R.id.tv_trust_type, "field 'mTrustType'", TextView.class);
    target.mGradeType = Utils.findRequiredViewAsType(source, R.id.tv_grade_type, "field 'mGradeType'", TextView.class);
    target.mSizeType = Utils.findRequiredViewAsType(source, R.id.tv_size_type, "field 'mSizeType'", TextView.class);
    target.mTimePointType = Utils.findRequiredViewAsType(source, R.id.tv_time_point_type, "field 'mTimePointType'", TextView.class);
    target.mFoodType = Utils.findRequiredViewAsType(source, R.id.tv_food_type, "field 'mFoodType'", TextView.class);
    target.mTrustTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_trust_type, "field 'mTrustTypeArrow'", ImageView.class);
    target.mGradeTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_grade_type, "field 'mGradeTypeArrow'", ImageView.class);
    target.mSizeTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_size_type, "field 'mSizeTypeArrow'", ImageView.class);
    target.mTimePointTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_time_point_type, "field 'mTimePointTypeArrow'", ImageView.class);
    target.mFoodTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_food_type, "field 'mFoodTypeArrow'", ImageView.class);
    target.mTrustList = Utils.findRequiredViewAsType(source, R.id.rv_trust_list, "field 'mTrustList'", RecyclerView.class);
    target.mGradeList = Utils.findRequiredViewAsType(source, R.id.rv_grade_list, "field 'mGradeList'", RecyclerView.class);
    target.mSizeList = Utils.findRequiredViewAsType(source, R.id.rv_size_list, "field 'mSizeList'", RecyclerView.class);
    target.mTimePointList = Utils.findRequiredViewAsType(source, R.id.rv_time_point_list, "field 'mTimePointList'", RecyclerView.class);
    target.mFoodList = Utils.findRequiredViewAsType(source, R.id.rv_food_list, "field 'mFoodList'", RecyclerView.class);
    target.mTrustListLayout = Utils.findRequiredViewAsType(source, R.id.ll_trust_list, "field 'mTrustListLayout'", LinearLayout.class);
    target.mGradeListLayout = Utils.findRequiredViewAsType(source, R.id.ll_grade_list, "field 'mGradeListLayout'", LinearLayout.class);
    target.mSizeListLayout = Utils.findRequiredViewAsType(source, R.id.ll_size_list, "field 'mSizeListLayout'", LinearLayout.class);
    target.mTimePointLayout = Utils.findRequiredViewAsType(source, R.id.ll_time_point_list, "field 'mTimePointLayout'", LinearLayout.class);
    target.mFoodLayout = Utils.findRequiredViewAsType(source, R.id.ll_food_list, "field 'mFoodLayout'", LinearLayout.class);
    target.mRootSizeLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_size, "field 'mRootSizeLayout'", LinearLayout.class);
    target.mRootTimePointLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_time_point, "field 'mRootTimePointLayout'", LinearLayout.class);
    target.mTvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money_1, "field 'mTvMoney1'", TextView.class);
    target.mTvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money_2, "field 'mTvMoney2'", TextView.class);
    // All six clickable views call the same onViewClicked, so that method has to tell them apart
    // by the view's id. The debouncing listener drops repeated clicks that arrive in rapid
    // succession.
    view = Utils.findRequiredView(source, R.id.rl_trust_type, "method 'onViewClicked'");
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_size_type, "method 'onViewClicked'");
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grade_type, "method 'onViewClicked'");
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sign-up button shares the filter headers' handler, so a click here also reaches
    // onViewClicked, with this view as its argument.
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onViewClicked'");
    view2131297268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_point_type, "method 'onViewClicked'");
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_food_type, "method 'onViewClicked'");
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the fragment's fields below can
    // still be reached after this binding is marked released.
    SignUpFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the fragment no longer holds the views this binding found.
    target.mToolbar = null;
    target.mTrustType = null;
    target.mGradeType = null;
    target.mSizeType = null;
    target.mTimePointType = null;
    target.mFoodType = null;
    target.mTrustTypeArrow = null;
    target.mGradeTypeArrow = null;
    target.mSizeTypeArrow = null;
    target.mTimePointTypeArrow = null;
    target.mFoodTypeArrow = null;
    target.mTrustList = null;
    target.mGradeList = null;
    target.mSizeList = null;
    target.mTimePointList = null;
    target.mFoodList = null;
    target.mTrustListLayout = null;
    target.mGradeListLayout = null;
    target.mSizeListLayout = null;
    target.mTimePointLayout = null;
    target.mFoodLayout = null;
    target.mRootSizeLayout = null;
    target.mRootTimePointLayout = null;
    target.mTvMoney1 = null;
    target.mTvMoney2 = null;

    // Removes each click listener before forgetting the view, because the listener holds the
    // fragment and would otherwise still call onViewClicked.
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131297268.setOnClickListener(null);
    view2131297268 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
  }
}
