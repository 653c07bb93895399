/*
 * Declares the fields and static factories of layout_refresh_loading_list's binding, a loading
 * layout wrapping a refresh container and a list. The fromView methods attach a binding to a view
 * tree that has already been inflated. The fromInflater methods inflate the layout and bind it in
 * one step. All overloads end in ViewDataBinding, and those without a component use the default
 * one. LayoutRefreshLoadingListBindingImpl fills the three fields once, at construction.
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
 * Abstract binding for layout_refresh_loading_list, holding a loading layout, a
 * swipe-to-refresh container and a list.
 */
public abstract class LayoutRefreshLoadingListBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The local field count passed here is 0 in the shown subclass, matching its lack of observed
   * fields.
   */
  protected LayoutRefreshLoadingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loadingLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Binds an existing layout_refresh_loading_list view with the default component.
   */
  public static LayoutRefreshLoadingListBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRefreshLoadingListBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind creates the binding for this layout id over the given view, and the cast narrows it to
    // this type.
    return (LayoutRefreshLoadingListBinding) ViewDataBinding.bind(component, view, R.layout.layout_refresh_loading_list);
  }

  @NonNull
  public static LayoutRefreshLoadingListBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRefreshLoadingListBinding fromInflaterWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the container-aware overload with the default component. root and attachToRoot keep
    // their LayoutInflater meaning.
    return fromInflaterWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRefreshLoadingListBinding fromInflaterWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot true adds the tree to root; a non-null root always provides the layout params
    // for the inflated root view.
    return ViewDataBinding.<LayoutRefreshLoadingListBinding>inflateInternal(inflater, R.layout.layout_refresh_loading_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRefreshLoadingListBinding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root's layout_* attributes are not applied as layout params,
    // and the tree stays detached.
    return ViewDataBinding.<LayoutRefreshLoadingListBinding>inflateInternal(inflater, R.layout.layout_refresh_loading_list, null, false, component);
  }
}
