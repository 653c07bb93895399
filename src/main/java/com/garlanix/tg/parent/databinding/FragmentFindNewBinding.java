/*
 * Exposes twenty-five typed views of the new find page, fixed in final fields by the protected
 * constructor. They include a title bar with a MagicIndicator, a pager area, sign-up and
 * answer-task rows, and a daily integral task panel with RoundProgress and a count. Static
 * factories inflate fragment_find_new or bind a view already inflated from it. Each factory ends
 * in ViewDataBinding.inflateInternal or bind and casts the result to this type. Factories without
 * a component argument delegate to their component-taking versions with DataBindingUtil's default
 * component. FragmentFindNewBindingImpl supplies the views by position from its mapped array.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.ui.work.widget.RoundProgress;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentFindNewBinding extends ViewDataBinding {
  @NonNull
  public final RoundProgress cpbProgress;

  @NonNull
  public final FrameLayout flDailyIntegralTask;

  @NonNull
  public final RelativeLayout flTitle;

  /**
   * Plain View, so callers must cast to reach any subtype methods.
   */
  @NonNull
  public final View include;

  @NonNull
  public final MagicIndicator indicatorFind;

  /**
   * Set from the llSignUp parameter. apngImage, answerTaskLayout, findNewLayout and the Text
   * fields are also renamed from their parameters, so check the constructor before renaming either
   * side.
   */
  @NonNull
  public final LinearLayout signUpLayout;

  @NonNull
  public final ImageView apngImage;

  @NonNull
  public final ImageView mIvbg;

  @NonNull
  public final LinearLayout answerTaskLayout;

  /**
   * The layout's root, held in slot 0 of the Impl's bindings array.
   */
  @NonNull
  public final RelativeLayout findNewLayout;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView frontText;

  @NonNull
  public final TextView mTvGZ;

  @NonNull
  public final TextView goButtonText;

  @NonNull
  public final TextView jbNumberText;

  @NonNull
  public final TextView middleText;

  /**
   * Unlike its neighbours, this field keeps its parameter name mTvPostMsg.
   */
  @NonNull
  public final TextView mTvPostMsg;

  @NonNull
  public final TextView mTvSS;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView mTvTJ;

  @NonNull
  public final LinearLayout mllhead;

  @NonNull
  public final RelativeLayout dailyIntegralTaskLayout;

  @NonNull
  public final TextView tvIntegralTask;

  /**
   * Plain View from R.id.viewPagerFind. It is a different view from viewPagerFind1, the ViewPager
   * found by R.id.view_pager_find, so do not mix up the two.
   */
  @NonNull
  public final View viewPagerFindView;

  @NonNull
  public final ViewPager viewPagerFind1;

  /**
   * All twenty-five views arrive by position, and eleven of them are TextViews. Swapping any two
   * same-typed arguments compiles and passes every cast, yet binds the wrong view to a field.
   */
  protected FragmentFindNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundProgress cpbProgress, FrameLayout flDailyIntegralTask, RelativeLayout flTitle,
      View include, MagicIndicator indicatorFind, LinearLayout llSignUp, ImageView mIvApng,
      ImageView mIvbg, LinearLayout mLlAnswerTask, RelativeLayout mRlFindNew, TextView mTvEnd,
      TextView mTvFront, TextView mTvGZ, TextView mTvGoButton, TextView mTvJbNumber,
      TextView mTvMiddle, TextView mTvPostMsg, TextView mTvSS, TextView mTvSearch,
      TextView mTvTJ, LinearLayout mllhead, RelativeLayout rlDailyIntegralTask,
      TextView tvIntegralTask, View viewPagerFind, ViewPager viewPagerFind1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpbProgress = cpbProgress;
    this.flDailyIntegralTask = flDailyIntegralTask;
    this.flTitle = flTitle;
    this.include = include;
    this.indicatorFind = indicatorFind;
    this.signUpLayout = llSignUp;
    this.apngImage = mIvApng;
    this.mIvbg = mIvbg;
    this.answerTaskLayout = mLlAnswerTask;
    this.findNewLayout = mRlFindNew;
    this.endText = mTvEnd;
    this.frontText = mTvFront;
    this.mTvGZ = mTvGZ;
    this.goButtonText = mTvGoButton;
    this.jbNumberText = mTvJbNumber;
    this.middleText = mTvMiddle;
    this.mTvPostMsg = mTvPostMsg;
    this.mTvSS = mTvSS;
    this.searchText = mTvSearch;
    this.mTvTJ = mTvTJ;
    this.mllhead = mllhead;
    this.dailyIntegralTaskLayout = rlDailyIntegralTask;
    this.tvIntegralTask = tvIntegralTask;
    this.viewPagerFindView = viewPagerFind;
    this.viewPagerFind1 = viewPagerFind1;
  }

  @NonNull
  public static FragmentFindNewBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach step.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindNewBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFindNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_new, null, false, component);
  }

  @NonNull
  public static FragmentFindNewBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params; attachToRoot true also adds the inflated tree under root.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindNewBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds only if R.layout.fragment_find_new resolves to a binding of this type.
    return (FragmentFindNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_new, root, attachToRoot, component);
  }

  public static FragmentFindNewBinding bindView(@NonNull View view) {
    // Wraps an existing fragment_find_new view instead of inflating one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindNewBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFindNewBinding) bind(component, view, R.layout.fragment_find_new);
  }
}
