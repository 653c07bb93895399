/*
 * Declares the binding fields for view_toolbar, a Toolbar and its title TextView, plus the static
 * ways to obtain the binding. The fromView methods bind a tree that already exists through
 * ViewDataBinding.bind. The fromInflater methods inflate R.layout.view_toolbar through
 * inflateInternal. Overloads without a component use DataBindingUtil's default.
 * ViewToolbarBindingImpl sets both fields once, at construction.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

/**
 * Abstract binding for the shared toolbar (view_toolbar): the toolbar and its centred title.
 */
public abstract class ViewToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * In ViewToolbarBindingImpl the toolbar argument is slot 0, the layout root, so toolbar and the
   * root view are the same object.
   */
  protected ViewToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, TextView txtToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  /**
   * Binds an existing view_toolbar view with the default component.
   */
  public static ViewToolbarBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewToolbarBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind builds the binding for view_toolbar over this view, and the result is cast to this
    // type.
    return (ViewToolbarBinding) ViewDataBinding.bind(component, view, R.layout.view_toolbar);
  }

  @NonNull
  public static ViewToolbarBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewToolbarBinding fromInflaterWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return fromInflaterWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewToolbarBinding fromInflaterWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the toolbar tree is added to root; a non-null root also supplies its
    // layout params.
    return ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, R.layout.view_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewToolbarBinding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false leaves the toolbar detached, without parent layout params.
    return ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, R.layout.view_toolbar, null, false, component);
  }
}
