/*
 * Binds the fragment's views and clicks with ButterKnife. The constructor looks up each required
 * view in the inflated layout, stores it in the fragment's fields, and routes the sign-up, minus,
 * plus and add-child clicks to onViewClicked. The four clickable views are also kept here so
 * unbind can detach their listeners. unbind clears every field the constructor set and can run
 * only once.
 */
package com.garlanix.tg.parent.ui.teacher.fragment;

import android.view.View;
import android.widget.EditText;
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

public class HomeTeacherSignUpFragment_ViewBinding implements Unbinder {
  private HomeTeacherSignUpFragment target;

  private View tvSignUpView;

  private View btnQualityReduceView;

  private View btnQualityAddView;

  private View tvAddChildrenView;

  @UiThread
  public HomeTeacherSignUpFragment_ViewBinding(final HomeTeacherSignUpFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivTeacherCover = Utils.findRequiredViewAsType(source, R.id.iv_teacher_cover, "field 'ivTeacherCover'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherPrice = Utils.findRequiredViewAsType(source, R.id.tv_teacher_price, "field 'tvTeacherPrice'", TextView.class);
    target.tvTeacherSubject = Utils.findRequiredViewAsType(source, R.id.tv_teacher_subject, "field 'tvTeacherSubject'", TextView.class);
    target.tvTeacherGrade = Utils.findRequiredViewAsType(source, R.id.tv_teacher_grade, "field 'tvTeacherGrade'", TextView.class);
    target.rlChildInfoHeader = Utils.findRequiredViewAsType(source, R.id.rl_child_info_header, "field 'rlChildInfoHeader'", RelativeLayout.class);
    target.llChildContainer = Utils.findRequiredViewAsType(source, R.id.ll_child_container, "field 'llChildContainer'", LinearLayout.class);
    target.edSignQuality = Utils.findRequiredViewAsType(source, R.id.ed_sign_quality, "field 'edSignQuality'", EditText.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    // tv_sign_up is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onViewClicked'");
    target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    tvSignUpView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    // The minus, plus and add-child buttons have no field; only their listener is set and the view
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_quality_reduce, "method 'onViewClicked'");
    btnQualityReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quality_add, "method 'onViewClicked'");
    btnQualityAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_children, "method 'onViewClicked'");
    tvAddChildrenView = view;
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
    HomeTeacherSignUpFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to the destroyed view hierarchy.
    target.toolbar = null;
    target.ivTeacherCover = null;
    target.tvTeacherName = null;
    target.tvTeacherPrice = null;
    target.tvTeacherSubject = null;
    target.tvTeacherGrade = null;
    target.rlChildInfoHeader = null;
    target.llChildContainer = null;
    target.edSignQuality = null;
    target.tvTotalFee = null;
    target.tvSignUp = null;
    target.tvTotalCount = null;

    // Listeners are removed so the views no longer reference this binding or the fragment.
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    btnQualityReduceView.setOnClickListener(null);
    btnQualityReduceView = null;
    btnQualityAddView.setOnClickListener(null);
    btnQualityAddView = null;
    tvAddChildrenView.setOnClickListener(null);
    tvAddChildrenView = null;
  }
}
