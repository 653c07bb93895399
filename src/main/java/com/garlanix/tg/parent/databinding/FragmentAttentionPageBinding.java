/*
 * Typed holder for the fragment_attention_page layout, exposing a LoadingLayout, a RecyclerView
 * and a SwipeRefreshLayout on top of the androidx ViewDataBinding base. The protected constructor
 * takes the three views from a subclass. Each static factory reaches either ViewDataBinding.bind,
 * for an already inflated view, or inflateInternal with R.layout.fragment_attention_page, for a
 * new tree. Overloads without a component argument supply DataBindingUtil.getDefaultComponent()
 * and delegate to the form that takes one.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout;

public abstract class FragmentAttentionPageBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the three views are
   * stored as given.
   */
  protected FragmentAttentionPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loadingLayout, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public static FragmentAttentionPageBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAttentionPageBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on bind returning the binding class tied to
    // R.layout.fragment_attention_page, so the view must come from that layout.
    return (FragmentAttentionPageBinding) ViewDataBinding.bind(component, view, R.layout.fragment_attention_page);
  }

  @NonNull
  public static FragmentAttentionPageBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAttentionPageBinding fromInflaterWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return fromInflaterWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAttentionPageBinding fromInflaterWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAttentionPageBinding>inflateInternal(inflater, R.layout.fragment_attention_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAttentionPageBinding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false yield a detached tree that the caller must place.
    return ViewDataBinding.<FragmentAttentionPageBinding>inflateInternal(inflater, R.layout.fragment_attention_page, null, false, component);
  }
}
