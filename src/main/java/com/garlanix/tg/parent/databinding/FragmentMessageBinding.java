/*
 * Exposes each view with an id in the message screen layout as a public final field, set once
 * through the protected constructor by a concrete subclass. Four of the view sets repeat one
 * pattern: a content row with text views for content, a number and a time. Around them sit
 * refresh, scroll, title and header views. The static bind and inflate overloads reach the
 * ViewDataBinding helpers with the fragment_message layout id, use DataBindingUtil's default
 * component when none is passed, and cast the result to this type.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlanix.tg.parent.R;

/**
 * Abstract: a subclass finds the views and calls the constructor, while this type only declares
 * the fields and the factory methods.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flHeaderStatusContainer;

  /**
   * The Hudongxiaoxi, Huodong, Tongzhi and Xitong sets share one naming pattern: a LinearLayout
   * named NewContent plus TextViews named NewContent, NewNum and NewTime. Code written for one set
   * maps onto the others by swapping the prefix.
   */
  @NonNull
  public final LinearLayout llHudongxiaoxiNewContent;

  @NonNull
  public final LinearLayout llHuodongNewContent;

  @NonNull
  public final LinearLayout llInteractiveMessage;

  @NonNull
  public final LinearLayout llJtg;

  @NonNull
  public final LinearLayout llNotifyLayout;

  @NonNull
  public final LinearLayout llOpenPush;

  @NonNull
  public final LinearLayout llSystem;

  @NonNull
  public final LinearLayout llTongzhi;

  @NonNull
  public final LinearLayout llTongzhiNewContent;

  @NonNull
  public final LinearLayout llXitongNewContent;

  @NonNull
  public final ImageView mIvMessageLogo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvHudongxiaoxiNewContent;

  @NonNull
  public final TextView tvHudongxiaoxiNewNum;

  @NonNull
  public final TextView tvHudongxiaoxiNewTime;

  @NonNull
  public final TextView tvHuodongNewContent;

  @NonNull
  public final TextView tvHuodongNewNum;

  @NonNull
  public final TextView tvHuodongNewTime;

  @NonNull
  public final TextView tvOnOff;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTongzhiNewContent;

  @NonNull
  public final TextView tvTongzhiNewNum;

  @NonNull
  public final TextView tvTongzhiNewTime;

  @NonNull
  public final TextView tvXitongNewContent;

  @NonNull
  public final TextView tvXitongNewNum;

  @NonNull
  public final TextView tvXitongNewTime;

  /**
   * Views follow in field-name order. The fourteen TextViews at the end share a type, so a
   * subclass passing them out of order compiles but binds the wrong views.
   */
  protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flHeaderStatusContainer, LinearLayout llHudongxiaoxiNewContent,
      LinearLayout llHuodongNewContent, LinearLayout llInteractiveMessage, LinearLayout llJtg,
      LinearLayout llNotifyLayout, LinearLayout llOpenPush, LinearLayout llSystem,
      LinearLayout llTongzhi, LinearLayout llTongzhiNewContent, LinearLayout llXitongNewContent,
      ImageView mIvMessageLogo, NestedScrollView scrollView, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvHudongxiaoxiNewContent, TextView tvHudongxiaoxiNewNum,
      TextView tvHudongxiaoxiNewTime, TextView tvHuodongNewContent, TextView tvHuodongNewNum,
      TextView tvHuodongNewTime, TextView tvOnOff, TextView tvTitle,
      TextView tvTongzhiNewContent, TextView tvTongzhiNewNum, TextView tvTongzhiNewTime,
      TextView tvXitongNewContent, TextView tvXitongNewNum, TextView tvXitongNewTime) {
    // _localFieldCount sizes ViewDataBinding's table of watched observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.flHeaderStatusContainer = flHeaderStatusContainer;
    this.llHudongxiaoxiNewContent = llHudongxiaoxiNewContent;
    this.llHuodongNewContent = llHuodongNewContent;
    this.llInteractiveMessage = llInteractiveMessage;
    this.llJtg = llJtg;
    this.llNotifyLayout = llNotifyLayout;
    this.llOpenPush = llOpenPush;
    this.llSystem = llSystem;
    this.llTongzhi = llTongzhi;
    this.llTongzhiNewContent = llTongzhiNewContent;
    this.llXitongNewContent = llXitongNewContent;
    this.mIvMessageLogo = mIvMessageLogo;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvHudongxiaoxiNewContent = tvHudongxiaoxiNewContent;
    this.tvHudongxiaoxiNewNum = tvHudongxiaoxiNewNum;
    this.tvHudongxiaoxiNewTime = tvHudongxiaoxiNewTime;
    this.tvHuodongNewContent = tvHuodongNewContent;
    this.tvHuodongNewNum = tvHuodongNewNum;
    this.tvHuodongNewTime = tvHuodongNewTime;
    this.tvOnOff = tvOnOff;
    this.tvTitle = tvTitle;
    this.tvTongzhiNewContent = tvTongzhiNewContent;
    this.tvTongzhiNewNum = tvTongzhiNewNum;
    this.tvTongzhiNewTime = tvTongzhiNewTime;
    this.tvXitongNewContent = tvXitongNewContent;
    this.tvXitongNewNum = tvXitongNewNum;
    this.tvXitongNewTime = tvXitongNewTime;
  }

  /**
   * Binds an already inflated fragment_message view using the default component, which is null
   * unless one was registered with DataBindingUtil.
   */
  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast would throw ClassCastException if the binding returned for this layout id were not
    // of this type.
    return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
  }

  /**
   * Inflates with no parent, so the new root gets no layout params from a container.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given it supplies layout params, and attachToRoot true also adds the inflated
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal forwards to DataBindingUtil.inflate with the fragment_message id and the
    // given component.
    return (FragmentMessageBinding)inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, like the one-argument form but with an explicit component.
    return (FragmentMessageBinding)inflateInternal(inflater, R.layout.fragment_message, null, false, component);
  }
}
