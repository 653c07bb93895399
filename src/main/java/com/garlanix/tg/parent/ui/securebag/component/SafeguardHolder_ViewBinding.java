/*
 * Connects SafeguardHolder to its layout: the constructor looks up each required view by id,
 * stores it in the holder's field with a type check, and attaches debouncing click listeners that
 * all forward to onHolderViewClicked. Eight views get listeners; the reduce, add and help buttons
 * get only a listener and no holder field. unbind reverses this by clearing the holder's fields
 * and detaching every listener, and it can run only once.
 */
package com.garlanix.tg.parent.ui.securebag.component;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class SafeguardHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to detect a second call.
   */
  private SafeguardHolder target;

  /**
   * Each clickable view is kept here so unbind can remove its listener; the holder itself has no
   * fields for the last three.
   */
  private View childGenderView;
  private View childBirthdayView;
  private View certificateTypeView;
  private View secureBagRemarkView;
  private View secureBagSelectView;
  private View qualityReduceView;
  private View qualityAddView;
  private View helpView;

  @UiThread
  public SafeguardHolder_ViewBinding(final SafeguardHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_child_gender, "field 'mTvChildGender' and method 'onHolderViewClicked'");
    target.mTvChildGender = Utils.castView(view, R.id.tv_child_gender, "field 'mTvChildGender'", TextView.class);
    childGenderView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // one tap cannot trigger two pickers or two quantity steps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHolderViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_child_birthday, "field 'mTvChildBirthday' and method 'onHolderViewClicked'");
    target.mTvChildBirthday = Utils.castView(view, R.id.tv_child_birthday, "field 'mTvChildBirthday'", TextView.class);
    childBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHolderViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certificate_type, "field 'mTvCertificateType' and method 'onHolderViewClicked'");
    target.mTvCertificateType = Utils.castView(view, R.id.tv_certificate_type, "field 'mTvCertificateType'", TextView.class);
    certificateTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHolderViewClicked(p0);
      }
    });
    // These views are only stored; they have no click handling.
    target.mEtChildName = Utils.findRequiredViewAsType(source, R.id.et_child_name, "field 'mEtChildName'", EditText.class);
    target.mEtChildIdentity = Utils.findRequiredViewAsType(source, R.id.et_child_identity, "field 'mEtChildIdentity'", EditText.class);
    target.mTvBagQuality = Utils.findRequiredViewAsType(source, R.id.tv_bag_quality, "field 'mTvBagQuality'", TextView.class);
    target.mTvSecureBagPeriod = Utils.findRequiredViewAsType(source, R.id.tv_secure_bag_period, "field 'mTvSecureBagPeriod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_secure_bag_remark, "field 'mTvSecureBagRemark' and method 'onHolderViewClicked'");
    target.mTvSecureBagRemark = Utils.castView(view, R.id.tv_secure_bag_remark, "field 'mTvSecureBagRemark'", TextView.class);
    secureBagRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHolderViewClicked(p0);
      }
    });
    target.mTvSecureBag = Utils.findRequiredViewAsType(source, R.id.tv_secure_bag, "field 'mTvSecureBag'", TextView.class);
    target.mTvSecureBagTips = Utils.findRequiredViewAsType(source, R.id.tv_secure_bag_tips, "field 'mTvSecureBagTips'", TextView.class);
    target.mSecureBagContainer = Utils.findRequiredViewAsType(source, R.id.ll_secure_bag_container, "field 'mSecureBagContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_secure_bag_select, "field 'mIvSecureBagSelect' and method 'onHolderViewClicked'");
    target.mIvSecureBagSelect = Utils.castView(view, R.id.iv_secure_bag_select, "field 'mIvSecureBagSelect'", ImageView.class);
    secureBagSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHolderViewClicked(p0);
      }
    });
    target.llBirthdaySex = Utils.findRequiredViewAsType(source, R.id.ll_birthday_sex, "field 'llBirthdaySex'", LinearLayout.class);
    // Buttons with a handler but no holder field are fetched only to attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_quality_reduce, "method 'onHolderViewClicked'");
    qualityReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHolderViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quality_add, "method 'onHolderViewClicked'");
    qualityAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHolderViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onHolderViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHolderViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeguardHolder target = this.target;
    // Clearing target before the rest means any later unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the holder no longer keeps the view tree
    // reachable.
    target.mTvChildGender = null;
    target.mTvChildBirthday = null;
    target.mTvCertificateType = null;
    target.mEtChildName = null;
    target.mEtChildIdentity = null;
    target.mTvBagQuality = null;
    target.mTvSecureBagPeriod = null;
    target.mTvSecureBagRemark = null;
    target.mTvSecureBag = null;
    target.mTvSecureBagTips = null;
    target.mSecureBagContainer = null;
    target.mIvSecureBagSelect = null;
    target.llBirthdaySex = null;

    // Detaching listeners drops the views' references to the holder through the anonymous listener
    // classes.
    childGenderView.setOnClickListener(null);
    childGenderView = null;
    childBirthdayView.setOnClickListener(null);
    childBirthdayView = null;
    certificateTypeView.setOnClickListener(null);
    certificateTypeView = null;
    secureBagRemarkView.setOnClickListener(null);
    secureBagRemarkView = null;
    secureBagSelectView.setOnClickListener(null);
    secureBagSelectView = null;
    qualityReduceView.setOnClickListener(null);
    qualityReduceView = null;
    qualityAddView.setOnClickListener(null);
    qualityAddView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
