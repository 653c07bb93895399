/*
 * Binds a CourseDetailsFragment to its layout. The constructor finds each required view, assigns
 * it to the fragment's fields, and routes the refund button, message icon and phone icon to the
 * fragment's onClick(View), which switches on the clicked view's id. unbind nulls those fields and
 * detaches the three listeners. It can succeed once per binding and throws if the target was
 * already cleared.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CourseDetailsFragment_ViewBinding implements Unbinder {
  private CourseDetailsFragment target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners. The first
   * one is the same view stored in the fragment's refundBtn.
   */
  private View view2131296351;

  private View view2131296556;

  private View view2131296533;

  @UiThread
  public CourseDetailsFragment_ViewBinding(final CourseDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.childAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_child_avatar, "field 'childAvatarIv'", ImageView.class);
    target.childNameTv = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'childNameTv'", TextView.class);
    target.entLogo = Utils.findRequiredViewAsType(source, R.id.img_merchant_pic, "field 'entLogo'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.txt_merchant_name, "field 'nameTv'", TextView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'storeNameTv'", TextView.class);
    // distanceV is fetched without a type cast, since the fragment declares it as a plain View.
    target.distanceV = Utils.findRequiredView(source, R.id.layout_distance, "field 'distanceV'");
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.txt_store_location, "field 'addressTv'", TextView.class);
    target.mTagFlowlayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'mTagFlowlayout'", TagFlowLayout.class);
    target.startAndEndTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_start_and_end_time, "field 'startAndEndTimeTv'", TextView.class);
    target.storeAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'storeAddressTv'", TextView.class);
    // The refund button is looked up once as a View for its listener, then cast to Button for the
    // field. The description names both uses, so a missing-view error reports each of them.
    view = Utils.findRequiredView(source, R.id.btn_refund, "field 'refundBtn' and method 'onClick'");
    target.refundBtn = Utils.castView(view, R.id.btn_refund, "field 'refundBtn'", Button.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets the fragment's single onClick tell the three views apart by id.
        // If it did not, the switch there would have nothing to branch on.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message, "method 'onClick'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_callphone, "method 'onClick'");
    view2131296533 = view;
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
    CourseDetailsFragment target = this.target;
    // Reading and clearing target first makes a repeated unbind throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.childAvatarIv = null;
    target.childNameTv = null;
    target.entLogo = null;
    target.nameTv = null;
    target.storeNameTv = null;
    target.distanceV = null;
    target.addressTv = null;
    target.mTagFlowlayout = null;
    target.startAndEndTimeTv = null;
    target.storeAddressTv = null;
    target.refundBtn = null;

    // Detaching the listeners drops each view's reference to the anonymous listener, which
    // captures the fragment.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
