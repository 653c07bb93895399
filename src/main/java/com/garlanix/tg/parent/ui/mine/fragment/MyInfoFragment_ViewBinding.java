/*
 * Binds MyInfoFragment's profile views by id with ButterKnife. These include the header and
 * identity images, name and nickname fields, male and female choices, birthday, weixin bind
 * status, signature, toolbar, tv_right text and the agreement checkbox with its protocol text. Six
 * views get debouncing click listeners that all call the fragment's onViewClicked(View), which
 * receives the view that raised each click. The header row and the signature row exist only here
 * and are not stored on the fragment. unbind nulls the fragment fields, clears the six listeners,
 * and may run once.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class MyInfoFragment_ViewBinding implements Unbinder {
  private MyInfoFragment target;

  /**
   * Each of these six fields holds a clickable view, kept only so unbind can detach its listener.
   */
  private View layoutIdentityView;

  private View llMaleView;

  private View llFemaleView;

  private View tvRightView;

  private View layoutHeaderView;

  private View llSignatureItemView;

  @UiThread
  public MyInfoFragment_ViewBinding(final MyInfoFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup uses a findRequiredView variant, which throws IllegalStateException naming the
    // field when an id is missing. A layout change that drops a view therefore fails when the
    // binding is built.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    // Casting to View succeeds for any found view, so only a missing id can fail here.
    view = Utils.findRequiredView(source, R.id.layout_identity, "field 'identityV' and method 'onViewClicked'");
    target.identityV = Utils.castView(view, R.id.layout_identity, "field 'identityV'", View.class);
    layoutIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIdentity = Utils.findRequiredViewAsType(source, R.id.img_identity, "field 'imgIdentity'", ImageView.class);
    target.txtIdentify = Utils.findRequiredViewAsType(source, R.id.txt_identify, "field 'txtIdentify'", TextView.class);
    target.txtIdentifyDesc = Utils.findRequiredViewAsType(source, R.id.txt_identify_desc, "field 'txtIdentifyDesc'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    // Only the male and female containers get listeners. Their icons and labels are bound as plain
    // fields without listeners.
    view = Utils.findRequiredView(source, R.id.ll_male, "field 'mLlMale' and method 'onViewClicked'");
    target.mLlMale = Utils.castView(view, R.id.ll_male, "field 'mLlMale'", LinearLayout.class);
    llMaleView = view;
    // Each listener captures the final target, so a bound view keeps the fragment reachable until
    // unbind sets its listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvMale = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'mIvMale'", ImageView.class);
    target.mTvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'mTvMale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_female, "field 'mLlFemale' and method 'onViewClicked'");
    target.mLlFemale = Utils.castView(view, R.id.ll_female, "field 'mLlFemale'", LinearLayout.class);
    llFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvFemale = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'mIvFemale'", ImageView.class);
    target.mTvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'mTvFemale'", TextView.class);
    // The birthday row and the weixin row get no listener in this binding, unlike the identity,
    // gender and signature rows.
    target.mLlBirthday = Utils.findRequiredViewAsType(source, R.id.ll_birthday, "field 'mLlBirthday'", LinearLayout.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.editNickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'editNickname'", EditText.class);
    target.mLlWeixinEmpower = Utils.findRequiredViewAsType(source, R.id.ll_weixin_empower, "field 'mLlWeixinEmpower'", LinearLayout.class);
    target.mTvWeixinBindStatus = Utils.findRequiredViewAsType(source, R.id.tv_weixin_bind_status, "field 'mTvWeixinBindStatus'", TextView.class);
    // The toolbar itself gets no listener, while tv_right gets its own click listener below.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The agreement checkbox and protocol text get no listener in this binding.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_agree, "field 'mCheckBox'", CheckBox.class);
    target.mTvRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.tv_register_protocol, "field 'mTvRegisterProtocol'", TextView.class);
    // layout_header and ll_signature_item are found without a cast or a fragment field, because
    // only their clicks are used.
    view = Utils.findRequiredView(source, R.id.layout_header, "method 'onViewClicked'");
    layoutHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_signature_item, "method 'onViewClicked'");
    llSignatureItemView = view;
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
    // Reading this.target into a local and nulling the field first makes a second call throw
    // before any view is touched.
    MyInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeader = null;
    target.identityV = null;
    target.imgIdentity = null;
    target.txtIdentify = null;
    target.txtIdentifyDesc = null;
    target.editName = null;
    target.mLlMale = null;
    target.mIvMale = null;
    target.mTvMale = null;
    target.mLlFemale = null;
    target.mIvFemale = null;
    target.mTvFemale = null;
    target.mLlBirthday = null;
    target.mTvBirthday = null;
    target.editNickname = null;
    target.mLlWeixinEmpower = null;
    target.mTvWeixinBindStatus = null;
    target.mToolbar = null;
    target.tvSignature = null;
    target.tvRight = null;
    target.tvTips = null;
    target.mCheckBox = null;
    target.mTvRegisterProtocol = null;

    // Listeners are removed through the views kept here, including the two the fragment never
    // held.
    layoutIdentityView.setOnClickListener(null);
    layoutIdentityView = null;
    llMaleView.setOnClickListener(null);
    llMaleView = null;
    llFemaleView.setOnClickListener(null);
    llFemaleView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    layoutHeaderView.setOnClickListener(null);
    layoutHeaderView = null;
    llSignatureItemView.setOnClickListener(null);
    llSignatureItemView = null;
  }
}
