/*
 * Binder that finds the preview activity's views, assigns them to its fields, and routes clicks on
 * the send text, select checkbox and back button to onViewClicked. Those three clickable views are
 * also kept in fields so unbind can detach their listeners. unbind nulls every bound field and
 * clears target first, so it works once and a second call throws IllegalStateException.
 */
package com.garlanix.tg.parent.ui.image.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  private View sendView;
  private View selectView;
  private View backView;

  @UiThread
  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity. Each lookup is required and fails if an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePreviewActivity_ViewBinding(final ImagePreviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_bar_common_right_text, "field 'mSend' and method 'onViewClicked'");
    target.mSend = Utils.castView(view, R.id.title_bar_common_right_text, "field 'mSend'", TextView.class);
    sendView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_common_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_select, "field 'mSelectBtn' and method 'onViewClicked'");
    target.mSelectBtn = Utils.castView(view, R.id.check_select, "field 'mSelectBtn'", CheckBox.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSize = Utils.findRequiredViewAsType(source, R.id.image_org_size, "field 'mSize'", TextView.class);
    target.mLeftTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_common_left_title, "field 'mLeftTitle'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_send_org_image, "field 'mCheckBox'", CheckBox.class);
    target.mSelectText = Utils.findRequiredViewAsType(source, R.id.select_text, "field 'mSelectText'", TextView.class);
    // The back button has no field on the activity, so only its click listener is attached and
    // kept here.
    view = Utils.findRequiredView(source, R.id.title_bar_common_back, "method 'onViewClicked'");
    backView = view;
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
    ImagePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSend = null;
    target.mTitle = null;
    target.mSelectBtn = null;
    target.mSize = null;
    target.mLeftTitle = null;
    target.mCheckBox = null;
    target.mSelectText = null;

    // The listeners are cleared so the views no longer hold the anonymous listeners that capture
    // the activity.
    sendView.setOnClickListener(null);
    sendView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
