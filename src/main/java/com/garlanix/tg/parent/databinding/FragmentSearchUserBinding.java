/*
 * Declares the loading, list and refresh fields of fragment_search_user, together with static
 * factory methods for its binding. Binding an existing view goes through ViewDataBinding.bind, and
 * inflating goes through ViewDataBinding.inflateInternal. Both take the layout id so the right
 * binding class gets built. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the fields are set once by the subclass constructor.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout;

/**
 * Abstract binding for fragment_search_user, the user results of a search: a loading
 * layout, a swipe-to-refresh container and a list.
 */
public abstract class FragmentSearchUserBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * FragmentSearchUserBindingImpl passes 0 here, so no observable fields are registered with the
   * base class.
   */
  protected FragmentSearchUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loadingLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Binds an existing fragment_search_user view with the default component.
   */
  public static FragmentSearchUserBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchUserBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind constructs the binding mapped to R.layout.fragment_search_user over this view, and the
    // result is cast down to this type.
    return (FragmentSearchUserBinding) ViewDataBinding.bind(component, view, R.layout.fragment_search_user);
  }

  @NonNull
  public static FragmentSearchUserBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchUserBinding fromInflaterWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the overload most callers use to inflate into a container. It forwards with the
    // default component.
    return fromInflaterWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchUserBinding fromInflaterWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // If attachToRoot is true, the inflated tree becomes a child of root; otherwise root, if
    // given, only supplies the layout params.
    return ViewDataBinding.<FragmentSearchUserBinding>inflateInternal(inflater, R.layout.fragment_search_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchUserBinding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false produces a detached tree with no parent layout params applied.
    return ViewDataBinding.<FragmentSearchUserBinding>inflateInternal(inflater, R.layout.fragment_search_user, null, false, component);
  }
}
