/*
 * Declares the three view fields of fragment_search_recommend and the static ways to obtain a
 * binding for that layout. Every path ends in ViewDataBinding. The fromView pair binds a view tree
 * that already exists, while the fromInflater methods inflate the layout first. The variants
 * without a component argument pass DataBindingUtil's default component. The concrete subclass
 * sets the three fields once in its constructor, and they never change after that.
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
 * Abstract binding for fragment_search_recommend, the recommended results of a
 * search: a loading layout, a swipe-to-refresh container and a list.
 */
public abstract class FragmentSearchRecommendBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount is the number of observed fields the base class tracks;
   * FragmentSearchRecommendBindingImpl passes 0.
   */
  protected FragmentSearchRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loadingLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Binds an existing fragment_search_recommend view with the default component.
   */
  public static FragmentSearchRecommendBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchRecommendBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind builds the binding registered for this layout id over the given view. The cast relies
    // on that binding class extending this one.
    return (FragmentSearchRecommendBinding) ViewDataBinding.bind(component, view, R.layout.fragment_search_recommend);
  }

  @NonNull
  public static FragmentSearchRecommendBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchRecommendBinding fromInflaterWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component. The same root and attachToRoot rules hold as in
    // the component variant.
    return fromInflaterWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchRecommendBinding fromInflaterWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. A non-null root also supplies the
    // layout params for the inflated root view.
    return ViewDataBinding.<FragmentSearchRecommendBinding>inflateInternal(inflater, R.layout.fragment_search_recommend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchRecommendBinding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the tree detached, and its root's layout_*
    // attributes are not turned into layout params.
    return ViewDataBinding.<FragmentSearchRecommendBinding>inflateInternal(inflater, R.layout.fragment_search_recommend, null, false, component);
  }
}
