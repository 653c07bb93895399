/*
 * Binds the refund detail screen on top of the parent binding. It fills the state, dates, amount,
 * reason and handling-result texts, plus three container views that the fragment can show or hide.
 * It routes five clickable views to one onClick method. The cancel-refund button is the only view
 * that is both stored in a field and given a listener. unbind clears this layer's eleven fields
 * and its five listeners, then calls the parent's unbind. A field added here must also be nulled
 * in unbind, and a click view needs its own holder field so its listener can be removed.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garlanix.tg.parent.R;

/**
 * Binds the views of RefundCourseDetailsFragment and routes its clicks (ButterKnife form, kept by hand).
 */
public class RefundCourseDetailsFragment_ViewBinding extends RefundCourseFragment_ViewBinding {
  /**
   * This fragment's own typed reference. It becomes null in unbind to mark the bindings cleared.
   */
  private RefundCourseDetailsFragment target;

  private View imgMessageView;

  private View imgCallphoneView;

  private View btnGiveUpView;

  private View btnReapplyView;

  private View btnCancelRefundView;

  @UiThread
  public RefundCourseDetailsFragment_ViewBinding(final RefundCourseDetailsFragment target, View source) {
    // The parent binding runs first. This class only adds the views declared on the details
    // fragment.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view is of another type.
    target.applyStateTv = Utils.findRequiredViewAsType(source, R.id.tv_apply_state, "field 'applyStateTv'", TextView.class);
    target.applyDateTv = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'applyDateTv'", TextView.class);
    target.leaveDateTv = Utils.findRequiredViewAsType(source, R.id.tv_leave_date, "field 'leaveDateTv'", TextView.class);
    target.leaveMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_leave_money, "field 'leaveMoneyTv'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'reasonTv'", TextView.class);
    target.dealTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'dealTimeTv'", TextView.class);
    target.dealResultTv = Utils.findRequiredViewAsType(source, R.id.tv_deal_result, "field 'dealResultTv'", TextView.class);
    // These three are looked up as plain View because only their layout-level properties, such as
    // visibility, are reached through them.
    target.dealResultV = Utils.findRequiredViewAsType(source, R.id.ll_deal_result, "field 'dealResultV'", View.class);
    target.reapplyV = Utils.findRequiredViewAsType(source, R.id.ll_reapply, "field 'reapplyV'", View.class);
    target.bottomBtnV = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'bottomBtnV'", View.class);
    // Message, call, give up, reapply and cancel refund all reach the same onClick, so it must
    // branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.img_message, "method 'onClick'");
    imgMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_callphone, "method 'onClick'");
    imgCallphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_give_up, "method 'onClick'");
    btnGiveUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reapply, "method 'onClick'");
    btnReapplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found once and used twice: castView stores it as a Button field and throws if it is not one,
    // and the same view also gets a listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel_refund, "field 'cancelRefundBtn' and method 'onClick'");
    target.cancelRefundBtn = Utils.castView(view, R.id.btn_cancel_refund, "field 'cancelRefundBtn'", Button.class);
    btnCancelRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundCourseDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first makes a second unbind throw here, before any field or the parent is touched.
    this.target = null;

    target.applyStateTv = null;
    target.applyDateTv = null;
    target.leaveDateTv = null;
    target.leaveMoneyTv = null;
    target.reasonTv = null;
    target.dealTimeTv = null;
    target.dealResultTv = null;
    target.dealResultV = null;
    target.reapplyV = null;
    target.bottomBtnV = null;
    // cancelRefundBtn is nulled with the other fields. Its listener is removed below through
    // btnCancelRefundView, which points to the same view.
    target.cancelRefundBtn = null;

    // Dropping the listeners releases the fragment that each anonymous listener captures.
    imgMessageView.setOnClickListener(null);
    imgMessageView = null;
    imgCallphoneView.setOnClickListener(null);
    imgCallphoneView = null;
    btnGiveUpView.setOnClickListener(null);
    btnGiveUpView = null;
    btnReapplyView.setOnClickListener(null);
    btnReapplyView = null;
    btnCancelRefundView.setOnClickListener(null);
    btnCancelRefundView = null;

    // Called last, so this class's bindings are gone before the parent's are released.
    super.unbind();
  }
}
