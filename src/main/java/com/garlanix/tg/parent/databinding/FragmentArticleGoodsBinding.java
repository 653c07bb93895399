/*
 * Typed holder for the fragment_article_goods layout, exposing a RecyclerView and a text view
 * named tvAllGoodsNumber on top of the androidx ViewDataBinding base. A subclass passes both views
 * into the protected constructor. The static factories bind an existing view through
 * ViewDataBinding.bind or inflate R.layout.fragment_article_goods through inflateInternal. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent().
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;

public abstract class FragmentArticleGoodsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAllGoodsNumber;

  /**
   * The layout ids are mRecyclerView and mTvAllGoodsNumber, and the matching parameters are stored
   * under the field names recyclerView and tvAllGoodsNumber.
   */
  protected FragmentArticleGoodsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mRecyclerView, TextView mTvAllGoodsNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = mRecyclerView;
    this.tvAllGoodsNumber = mTvAllGoodsNumber;
  }

  public static FragmentArticleGoodsBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArticleGoodsBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view coming from R.layout.fragment_article_goods.
    return (FragmentArticleGoodsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_article_goods);
  }

  @NonNull
  public static FragmentArticleGoodsBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentArticleGoodsBinding fromInflaterWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only provides layout
    // parameters.
    return fromInflaterWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentArticleGoodsBinding fromInflaterWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleGoodsBinding>inflateInternal(inflater, R.layout.fragment_article_goods, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentArticleGoodsBinding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller places binding.getRoot() itself.
    return ViewDataBinding.<FragmentArticleGoodsBinding>inflateInternal(inflater, R.layout.fragment_article_goods, null, false, component);
  }
}
