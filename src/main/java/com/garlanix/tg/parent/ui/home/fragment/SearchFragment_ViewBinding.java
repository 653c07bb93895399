/*
 * Connects a SearchFragment to its layout. The constructor stores the target and assigns the
 * indicator and pager fields from the given root view. It also makes the more button call
 * target.onViewClicked through a debounced listener. unbind must then run once: it clears both
 * fields and detaches that listener, so the views stop holding the fragment.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.newstore.widget.NoScrollViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * ButterKnife binding of SearchFragment: the constructor looks up the views and wires the clicks, and
 * unbind reverses it.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept only so unbind can remove the listener from the same view it was set on.
   */
  private View imgSearchMoreView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this lookup throw, with the quoted field name
    // in the message.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_toolbar, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_with_indicator, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_search_more, "method 'onViewClicked'");
    imgSearchMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws rather than running again, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;

    imgSearchMoreView.setOnClickListener(null);
    imgSearchMoreView = null;
  }
}
