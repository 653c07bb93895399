/*
 * Connects CommentFragment's layout to the fragment. Thirty-one views go into its fields, and ten
 * clickable views all send taps to the single method onViewClicked(View), passing the tapped view,
 * so that method must tell them apart by id. Each clickable view is also kept in a private field
 * here, because unbind needs it to remove the listener. Eight of them are the same views as
 * fragment fields, while img_callphone and txt_signup exist only as click targets.
 */
package com.garlanix.tg.parent.ui.comment.fragment;

import android.view.View;
import android.widget.Button;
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
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.garlanix.tg.framework.widget.flowlayout.TagFlowLayout;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Binds the views of CommentFragment's layout to its fields and click handlers, and clears them in unbind.
 */
public class CommentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; it also serves as the flag that unbinding has
   * already happened.
   */
  private CommentFragment target;

  /**
   * These ten references are set only in the constructor and read only by unbind.
   */
  private View viewBtnCancel;

  private View viewBtnHelp;

  private View viewBtnNext;

  private View viewBtnSubmit;

  private View viewImgCallphone;

  private View viewTxtCancelBooking;

  private View viewTxtExperience;

  private View viewTxtSignup;

  private View viewTxtAllCourse;

  private View viewLayoutPrice;

  /**
   * Every lookup is required. The first id missing from source, or a view of the wrong type,
   * throws and stops the binding, leaving the later fields unassigned.
   */
  @UiThread
  public CommentFragment_ViewBinding(final CommentFragment target, View source) {
    this.target = target;

    // view is a scratch variable reused for each clickable lookup; its value is copied to the
    // matching private field before the next lookup overwrites it.
    View view;
    target.txtMerchantName = Utils.findRequiredViewAsType(source, R.id.txt_merchant_name, "field 'txtMerchantName'", TextView.class);
    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'txtStoreName'", TextView.class);
    target.txtStoreLocation = Utils.findRequiredViewAsType(source, R.id.txt_store_location, "field 'txtStoreLocation'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    // Five MaterialRatingBar fields come from separate ids: ratingbar plus the safe, environ,
    // service and talk ones. A view of another class under any of these ids fails the type check.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", MaterialRatingBar.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    target.ratingbarSafe = Utils.findRequiredViewAsType(source, R.id.ratingbar_safe, "field 'ratingbarSafe'", MaterialRatingBar.class);
    target.ratingbarEnviron = Utils.findRequiredViewAsType(source, R.id.ratingbar_environ, "field 'ratingbarEnviron'", MaterialRatingBar.class);
    target.ratingbarService = Utils.findRequiredViewAsType(source, R.id.ratingbar_service, "field 'ratingbarService'", MaterialRatingBar.class);
    target.ratingbarTalk = Utils.findRequiredViewAsType(source, R.id.ratingbar_talk, "field 'ratingbarTalk'", MaterialRatingBar.class);
    // The two flow layouts must be the project's TagFlowLayout type, not a platform layout, for
    // the type check to pass.
    target.tagFlowlayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'tagFlowlayout'", TagFlowLayout.class);
    target.tagFlowlayoutOthers = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout_others, "field 'tagFlowlayoutOthers'", TagFlowLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.layoutItemComment = Utils.findRequiredViewAsType(source, R.id.layout_item_comment, "field 'layoutItemComment'", LinearLayout.class);
    target.txtCommentSatisfi = Utils.findRequiredViewAsType(source, R.id.txt_comment_satisfi, "field 'txtCommentSatisfi'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // mapView must be the Tencent map SDK's MapView for the type check to pass.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    target.layoutDistance = Utils.findRequiredViewAsType(source, R.id.layout_distance, "field 'layoutDistance'", LinearLayout.class);
    // btn_cancel is found twice: once here as a Button field and again below for its click
    // handler. Both lookups return the same view.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.imgMerchantPic = Utils.findRequiredViewAsType(source, R.id.img_merchant_pic, "field 'imgMerchantPic'", ImageView.class);
    target.imgCertificate = Utils.findRequiredViewAsType(source, R.id.img_certificate, "field 'imgCertificate'", ImageView.class);
    target.txtCancelBooking = Utils.findRequiredViewAsType(source, R.id.txt_cancel_booking, "field 'txtCancelBooking'", TextView.class);
    target.layoutOperate = Utils.findRequiredViewAsType(source, R.id.layout_operate, "field 'layoutOperate'", LinearLayout.class);
    target.btnHelp = Utils.findRequiredViewAsType(source, R.id.btn_help, "field 'btnHelp'", Button.class);
    // experienceBtn is filled from R.id.txt_experience, which must therefore hold a Button.
    target.experienceBtn = Utils.findRequiredViewAsType(source, R.id.txt_experience, "field 'experienceBtn'", Button.class);
    target.allCourseTv = Utils.findRequiredViewAsType(source, R.id.txt_all_course, "field 'allCourseTv'", TextView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
    target.layoutExperience = Utils.findRequiredViewAsType(source, R.id.layout_experience, "field 'layoutExperience'", LinearLayout.class);
    target.layoutFragment = Utils.findRequiredViewAsType(source, R.id.layout_fragment, "field 'layoutFragment'", LinearLayout.class);
    // Every listener below is a DebouncingOnClickListener that forwards the tapped view p0. Rapid
    // repeat taps are dropped, and onViewClicked must identify the source by p0's id.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for btn_help. The lookup's description names the method, so a missing id
    // reports which handler could not be bound.
    view = Utils.findRequiredView(source, R.id.btn_help, "method 'onViewClicked'");
    viewBtnHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_callphone gets a listener only; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.img_callphone, "method 'onViewClicked'");
    viewImgCallphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel_booking, "method 'onViewClicked'");
    viewTxtCancelBooking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_experience, "method 'onViewClicked'");
    viewTxtExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_signup, like img_callphone, is bound for clicks only.
    view = Utils.findRequiredView(source, R.id.txt_signup, "method 'onViewClicked'");
    viewTxtSignup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_all_course, "method 'onViewClicked'");
    viewTxtAllCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_price is a LinearLayout, yet it takes taps the same way as the buttons and also stays
    // in the layoutPrice field.
    view = Utils.findRequiredView(source, R.id.layout_price, "method 'onViewClicked'");
    viewLayoutPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the thirty-one fields, then detaches the ten listeners. Without the second step, each
   * view's listener would still hold the fragment through target.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    // The check makes unbind single-use: a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's fields are nulled here; the views themselves are left unchanged.
    target.txtMerchantName = null;
    target.txtStoreName = null;
    target.txtStoreLocation = null;
    target.txtPrice = null;
    target.ratingbar = null;
    target.btnNext = null;
    target.layoutComment = null;
    target.ratingbarSafe = null;
    target.ratingbarEnviron = null;
    target.ratingbarService = null;
    target.ratingbarTalk = null;
    target.tagFlowlayout = null;
    target.tagFlowlayoutOthers = null;
    target.btnSubmit = null;
    target.layoutItemComment = null;
    target.txtCommentSatisfi = null;
    target.toolbar = null;
    target.mapView = null;
    target.imgLocation = null;
    target.layoutDistance = null;
    // Nulling btnCancel here and viewBtnCancel below clears both references to the same button.
    target.btnCancel = null;
    target.imgMerchantPic = null;
    target.imgCertificate = null;
    target.txtCancelBooking = null;
    target.layoutOperate = null;
    target.btnHelp = null;
    target.experienceBtn = null;
    target.allCourseTv = null;
    target.layoutPrice = null;
    target.layoutExperience = null;
    target.layoutFragment = null;

    // Each listener is removed before its reference is dropped, since the view must still be
    // reachable to call setOnClickListener(null).
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnHelp.setOnClickListener(null);
    viewBtnHelp = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewImgCallphone.setOnClickListener(null);
    viewImgCallphone = null;
    viewTxtCancelBooking.setOnClickListener(null);
    viewTxtCancelBooking = null;
    viewTxtExperience.setOnClickListener(null);
    viewTxtExperience = null;
    viewTxtSignup.setOnClickListener(null);
    viewTxtSignup = null;
    viewTxtAllCourse.setOnClickListener(null);
    viewTxtAllCourse = null;
    viewLayoutPrice.setOnClickListener(null);
    // After this the binding holds no views and no fragment, and it cannot be reused.
    viewLayoutPrice = null;
  }
}
