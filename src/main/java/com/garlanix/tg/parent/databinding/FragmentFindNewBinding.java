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

/**
 * Handles for fragment_find_new. Two members with similar names map to different ids:
 * viewPagerFind is a plain View and viewPagerFind1 is the ViewPager.
 */
public abstract class FragmentFindNewBinding extends ViewDataBinding {
  @NonNull
  public final RoundProgress cpbProgress;

  @NonNull
  public final FrameLayout flDailyIntegralTask;

  @NonNull
  public final RelativeLayout flTitle;

  /**
   * Declared as View, not a binding, because no included-layout table exists for this layout.
   */
  @NonNull
  public final View include;

  @NonNull
  public final MagicIndicator indicatorFind;

  @NonNull
  public final LinearLayout llSignUp;

  @NonNull
  public final ImageView mIvApng;

  @NonNull
  public final ImageView mIvbg;

  @NonNull
  public final LinearLayout mLlAnswerTask;

  @NonNull
  public final RelativeLayout mRlFindNew;

  @NonNull
  public final TextView mTvEnd;

  @NonNull
  public final TextView mTvFront;

  @NonNull
  public final TextView mTvGZ;

  @NonNull
  public final TextView mTvGoButton;

  @NonNull
  public final TextView mTvJbNumber;

  @NonNull
  public final TextView mTvMiddle;

  @NonNull
  public final TextView mTvPostMsg;

  @NonNull
  public final TextView mTvSS;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final TextView mTvTJ;

  @NonNull
  public final LinearLayout mllhead;

  @NonNull
  public final RelativeLayout rlDailyIntegralTask;

  @NonNull
  public final TextView tvIntegralTask;

  /**
   * Bound from R.id.viewPagerFind, slot 3, as a generic View.
   */
  @NonNull
  public final View viewPagerFind;

  /**
   * Bound from R.id.view_pager_find, slot 19. Code needing paging must use this one, not
   * viewPagerFind.
   */
  @NonNull
  public final ViewPager viewPagerFind1;

  /**
   * Twenty-five views in field order. The Impl casts bindings[] in this same order, so keep both
   * in sync when the layout changes.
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
    this.llSignUp = llSignUp;
    this.mIvApng = mIvApng;
    this.mIvbg = mIvbg;
    this.mLlAnswerTask = mLlAnswerTask;
    this.mRlFindNew = mRlFindNew;
    this.mTvEnd = mTvEnd;
    this.mTvFront = mTvFront;
    this.mTvGZ = mTvGZ;
    this.mTvGoButton = mTvGoButton;
    this.mTvJbNumber = mTvJbNumber;
    this.mTvMiddle = mTvMiddle;
    this.mTvPostMsg = mTvPostMsg;
    this.mTvSS = mTvSS;
    this.mTvSearch = mTvSearch;
    this.mTvTJ = mTvTJ;
    this.mllhead = mllhead;
    this.rlDailyIntegralTask = rlDailyIntegralTask;
    this.tvIntegralTask = tvIntegralTask;
    this.viewPagerFind = viewPagerFind;
    this.viewPagerFind1 = viewPagerFind1;
  }

  @NonNull
  public static FragmentFindNewBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindNewBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with no attach, so the caller owns adding the root.
    return (FragmentFindNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_new, null, false, component);
  }

  @NonNull
  public static FragmentFindNewBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so binding adapters resolve as elsewhere in the app.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFindNewBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The root must be non-null when attachToRoot is true.
    return (FragmentFindNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_find_new, root, attachToRoot, component);
  }

  /**
   * The view must have been inflated from fragment_find_new, or the cast fails.
   */
  public static FragmentFindNewBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindNewBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class matched to the view's tags.
    return (FragmentFindNewBinding) bind(component, view, R.layout.fragment_find_new);
  }
}
