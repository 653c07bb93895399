/*
 * Looks up the preview screen's views by id, stores them in the activity's fields and sends the
 * delete and back taps to one handler. unbind reverses all of it: it clears the fields and
 * listeners and drops the activity so the views can be freed. The constructor must run once the
 * layout is set, and unbind may run only once.
 */
package com.garlanix.tg.parent.ui.image.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garlanix.tg.parent.R;
import com.lzy.ninegrid.preview.HackyViewPager;

/**
 * Binds the views of PreviewActivity and routes its clicks (ButterKnife form, kept by hand).
 */
public class PreviewActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private PreviewActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity has no field for this view.
   */
  private View imgDelView;

  private View imgBackView;

  @UiThread
  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id or the view has another type, so a
    // layout change fails here at once rather than later on a null field.
    target.item = Utils.findRequiredViewAsType(source, R.id.txt_item, "field 'item'", TextView.class);
    target.tvPager = Utils.findRequiredViewAsType(source, R.id.tv_pager, "field 'tvPager'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", HackyViewPager.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.mIvClose, "field 'mIvClose'", ImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.mTvUserName, "field 'mTvUserName'", TextView.class);
    target.mTvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.mTvGoodsInfo, "field 'mTvGoodsInfo'", TextView.class);
    target.mTvContextText = Utils.findRequiredViewAsType(source, R.id.mTvContextText, "field 'mTvContextText'", TextView.class);
    target.tvPager2 = Utils.findRequiredViewAsType(source, R.id.tv_pager_2, "field 'tvPager2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_del, "method 'onViewClicked'");
    imgDelView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Delete and back share onViewClicked, which must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    PreviewActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure below still leaves the binding marked as cleared.
    this.target = null;

    target.item = null;
    target.tvPager = null;
    target.viewPager = null;
    target.mIvClose = null;
    target.mTvUserName = null;
    target.mTvGoodsInfo = null;
    target.mTvContextText = null;
    target.tvPager2 = null;

    // The listeners hold the activity, so they are removed as well as the fields nulled.
    imgDelView.setOnClickListener(null);
    imgDelView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
