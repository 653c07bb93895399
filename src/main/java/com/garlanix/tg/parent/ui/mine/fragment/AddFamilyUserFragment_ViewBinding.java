/*
 * Binds AddFamilyUserFragment's views by id with ButterKnife and routes every click to the
 * fragment's single onViewClicked(View). Eleven views are stored in fragment fields. Six views
 * receive debouncing click listeners, and two of these, contact and change-head, are not stored on
 * the fragment at all. Each clickable view is also kept in a field here, so unbind can clear its
 * listener and break the path from view back to fragment. A second unbind throws.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class AddFamilyUserFragment_ViewBinding implements Unbinder {
  private AddFamilyUserFragment target;

  /**
   * Each of these six fields holds a view that received a click listener. Only unbind reads them
   * back.
   */
  private View tvFamilyUserView;

  private View btnAddView;

  private View tvBtnDeleteView;

  private View tvManageChildView;

  private View tvContactView;

  private View llChangeHeadView;

  @UiThread
  public AddFamilyUserFragment_ViewBinding(final AddFamilyUserFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    // The description names both the field and the method, so an error for a missing id reports
    // everything that depended on it.
    view = Utils.findRequiredView(source, R.id.tv_family_user, "field 'tvFamilyUser' and method 'onViewClicked'");
    target.tvFamilyUser = Utils.castView(view, R.id.tv_family_user, "field 'tvFamilyUser'", TextView.class);
    tvFamilyUserView = view;
    // Every listener captures the final target, so this view keeps the fragment reachable until
    // unbind sets its listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // sw_change_status is bound as a plain ImageView and gets no listener in this binding.
    target.swChangeStatus = Utils.findRequiredViewAsType(source, R.id.sw_change_status, "field 'swChangeStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEditPhone = Utils.findRequiredViewAsType(source, R.id.rl_edit_phone, "field 'rlEditPhone'", RelativeLayout.class);
    target.rlEditPhoneDisable = Utils.findRequiredViewAsType(source, R.id.rl_edit_phone_disable, "field 'rlEditPhoneDisable'", RelativeLayout.class);
    target.tvFamilyUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_family_user_phone, "field 'tvFamilyUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_delete, "field 'tvBtnDelete' and method 'onViewClicked'");
    target.tvBtnDelete = Utils.castView(view, R.id.tv_btn_delete, "field 'tvBtnDelete'", TextView.class);
    tvBtnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage_child, "field 'tvManageChild' and method 'onViewClicked'");
    target.tvManageChild = Utils.castView(view, R.id.tv_manage_child, "field 'tvManageChild'", TextView.class);
    tvManageChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Contact and change-head only need clicks, so they are found with findRequiredView and are
    // never cast or stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onViewClicked'");
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_head, "method 'onViewClicked'");
    llChangeHeadView = view;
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
    AddFamilyUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first makes any repeat call fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.ivHeadImg = null;
    target.tvFamilyUser = null;
    target.editPhone = null;
    target.swChangeStatus = null;
    target.btnAdd = null;
    target.rlEditPhone = null;
    target.rlEditPhoneDisable = null;
    target.tvFamilyUserPhone = null;
    target.tvBtnDelete = null;
    target.tvManageChild = null;

    // Listeners are cleared through the views kept here. These include the two views the fragment
    // never held, whose listeners could not be reached any other way.
    tvFamilyUserView.setOnClickListener(null);
    tvFamilyUserView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    tvBtnDeleteView.setOnClickListener(null);
    tvBtnDeleteView = null;
    tvManageChildView.setOnClickListener(null);
    tvManageChildView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    llChangeHeadView.setOnClickListener(null);
    llChangeHeadView = null;
  }
}
