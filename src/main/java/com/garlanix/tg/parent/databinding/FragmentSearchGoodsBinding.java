/*
 * Exposes the loading layout, the swipe-to-refresh container and the results list of the
 * goods-search layout as final fields. Static factories either bind an existing view or inflate
 * the layout. The variants without a component fetch DataBindingUtil's default component and
 * forward to the deprecated ones that take it, and those end in ViewDataBinding.bind or
 * inflateInternal with this layout's id.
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
 * Abstract binding for fragment_search_goods, the goods results of a search: a loading
 * layout, a swipe-to-refresh container and a list.
 */
public abstract class FragmentSearchGoodsBinding extends ViewDataBinding {
  /**
   * Typed as the project's LoadingLayout, so any view bound to this slot must be that class or a
   * subclass of it.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Final like the other fields, so a subclass must supply it at construction.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameters follow field-name order, so a subclass must pass the loading layout, then the list,
   * then the refresh container.
   */
  protected FragmentSearchGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingLayout loadingLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Binds an existing fragment_search_goods view with the default component.
   */
  public static FragmentSearchGoodsBinding fromView(@NonNull View view) {
    // Forwards with the default component, which is null unless one was set on DataBindingUtil.
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchGoodsBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning the binding registered for this layout id.
    return (FragmentSearchGoodsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_search_goods);
  }

  @NonNull
  public static FragmentSearchGoodsBinding fromInflater(@NonNull LayoutInflater inflater) {
    // This goes through the no-parent route, so the inflated tree is returned detached.
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchGoodsBinding fromInflaterWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout params only; the view is added to it only when attachToRoot is
    // true.
    return fromInflaterWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchGoodsBinding fromInflaterWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflation with a parent ends here, with the resource id fixed to this layout.
    return ViewDataBinding.<FragmentSearchGoodsBinding>inflateInternal(inflater, R.layout.fragment_search_goods, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchGoodsBinding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give back an unattached root, the form a fragment returns from
    // onCreateView.
    return ViewDataBinding.<FragmentSearchGoodsBinding>inflateInternal(inflater, R.layout.fragment_search_goods, null, false, component);
  }
}
