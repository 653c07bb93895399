/*
 * Wires CommonShareDialog's annotated fields and its click handler to views in its layout, which
 * is what ButterKnife.bind does. The constructor looks up the title text and the recycler view by
 * id and throws if either one is missing or has the wrong type. It then attaches a debounced
 * listener to the cancel view that forwards taps to onViewClicked. unbind undoes all of this once,
 * and a second call throws.
 */
package com.garlanix.tg.parent.common.social;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class CommonShareDialog_ViewBinding implements Unbinder {
  private CommonShareDialog target;

  private View cancelView;

  @UiThread
  public CommonShareDialog_ViewBinding(CommonShareDialog target) {
    // Searches from the dialog's decor view, so setContentView must run first, as it does in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonShareDialog_ViewBinding(final CommonShareDialog target, View source) {
    this.target = target;

    target.mTvInviteTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_title, "field 'mTvInviteTitle'", TextView.class);
    target.mRlSocialList = Utils.findRequiredViewAsType(source, R.id.rl_social_list, "field 'mRlSocialList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener later.
    cancelView = view;
    // ButterKnife's debouncing listener drops repeated taps that arrive in quick succession.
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
    CommonShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail with the exception above.
    this.target = null;

    target.mTvInviteTitle = null;
    target.mRlSocialList = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
