/*
 * Connects a CourseSeeDialog to its layout by looking up the player view and the two buttons by
 * id. It stores the player in the dialog's field and routes clicks on both buttons to
 * onViewClicked through debouncing listeners. unbind undoes this exactly once.
 */
package com.garlanix.tg.parent.ui.mooc.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class CourseSeeDialog_ViewBinding implements Unbinder {
  private CourseSeeDialog target;

  /**
   * The button views are kept so unbind can detach their listeners later.
   */
  private View view2131364651;

  private View view2131364637;

  @UiThread
  public CourseSeeDialog_ViewBinding(CourseSeeDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSeeDialog_ViewBinding(final CourseSeeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout, so a
    // renamed id fails here rather than leaving a null field.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.see_guide_play, "field 'mVideoPlayer'", StandardGSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_see_now, "method 'onViewClicked'");
    view2131364651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'onViewClicked'");
    view2131364637 = view;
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
    CourseSeeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the IllegalStateException above.
    this.target = null;

    target.mVideoPlayer = null;

    view2131364651.setOnClickListener(null);
    view2131364651 = null;
    view2131364637.setOnClickListener(null);
    view2131364637 = null;
  }
}
