/*
 * Exposes the find page's eleven views as typed final fields, covering the loading wrapper, the
 * refreshable list, a post-message image and a daily integral task panel with its RoundProgress
 * and countdown text. Static factories inflate fragment_find or bind a view already inflated from
 * it. Each factory ends in ViewDataBinding.inflateInternal or bind, and the result is cast to this
 * type. Factories without a component pass DataBindingUtil's default component on to their
 * component-taking versions. The protected constructor is the only place the fields are set;
 * FragmentFindBindingImpl calls it with views cast from its bindings array.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout;
import com.garlanix.tg.parent.ui.work.widget.RoundProgress;

public abstract class FragmentFindBinding extends ViewDataBinding {
  @NonNull
  public final RoundProgress cpbProgress;

  @NonNull
  public final FrameLayout flDailyIntegralTask;

  /**
   * Typed as plain View, so callers must cast it to reach any subtype methods.
   */
  @NonNull
  public final View include;

  /**
   * Set from the ivPostMsg parameter. Several field names differ from their parameter names, so
   * check the pairing in the constructor before renaming either one.
   */
  @NonNull
  public final ImageView postMsgImage;

  @NonNull
  public final LoadingLayout loadingLayout;

  /**
   * Filled from bindings slot 1, which FragmentFindBindingImpl locates by tag rather than by id.
   */
  @NonNull
  public final RelativeLayout mRlFind;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set from the rlDailyIntegralTask parameter, which the Impl fills from
   * R.id.rl_daily_integral_task.
   */
  @NonNull
  public final RelativeLayout dailyIntegralTaskRootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDailyCountDown;

  /**
   * Set from the tvIntegralTask parameter; FragmentFindNewBinding keeps that name for its own
   * field instead.
   */
  @NonNull
  public final TextView integralTaskText;

  /**
   * Order matters here. The list holds two RelativeLayouts and two TextViews, so swapping a
   * same-typed pair passes every cast but binds the wrong views.
   */
  protected FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundProgress cpbProgress, FrameLayout flDailyIntegralTask, View include, ImageView ivPostMsg,
      LoadingLayout loadingLayout, RelativeLayout mRlFind, RecyclerView recyclerView,
      RelativeLayout rlDailyIntegralTask, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvDailyCountDown, TextView tvIntegralTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpbProgress = cpbProgress;
    this.flDailyIntegralTask = flDailyIntegralTask;
    this.include = include;
    this.postMsgImage = ivPostMsg;
    this.loadingLayout = loadingLayout;
    this.mRlFind = mRlFind;
    this.recyclerView = recyclerView;
    this.dailyIntegralTaskRootLayout = rlDailyIntegralTask;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDailyCountDown = tvDailyCountDown;
    this.integralTaskText = tvIntegralTask;
  }

  @NonNull
  public static FragmentFindBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach step, using the default component.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find, null, false, component);
  }

  @NonNull
  public static FragmentFindBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params; attachToRoot true also adds the new tree under root.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if R.layout.fragment_find resolves to a binding of this type.
    return (FragmentFindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find, root, attachToRoot, component);
  }

  public static FragmentFindBinding bindView(@NonNull View view) {
    // Wraps an existing fragment_find view instead of inflating a new one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFindBinding) bind(component, view, R.layout.fragment_find);
  }
}
