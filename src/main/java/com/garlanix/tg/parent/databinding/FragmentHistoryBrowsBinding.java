/*
 * Exposes the eight views of the browsing-history layout as final fields and offers static ways to
 * bind an existing view or inflate the layout. The factories without a component look up
 * DataBindingUtil's default component and delegate to the deprecated versions that take one. Those
 * versions call ViewDataBinding.bind or inflateInternal with this layout's id.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;

/**
 * Abstract binding for fragment_history_brows, the browsing history: toolbar with the
 * manage switch, the list, and the bottom bar for selecting and deleting.
 */
public abstract class FragmentHistoryBrowsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView browsDataText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView manageText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final TextView selectedText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters come in field-name order rather than layout order, and the subclass picks each one
   * from its slot. Reordering them here means changing the argument list in the subclass to match.
   */
  protected FragmentHistoryBrowsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomLayout, TextView browsDataText, TextView deleteText, TextView manageText, RecyclerView recyclerView, CheckBox selectCheckBox, TextView selectedText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.browsDataText = browsDataText;
    this.deleteText = deleteText;
    this.manageText = manageText;
    this.recyclerView = recyclerView;
    this.selectCheckBox = selectCheckBox;
    this.selectedText = selectedText;
    this.toolbar = toolbar;
  }

  /**
   * Binds an existing fragment_history_brows view with the default component.
   */
  public static FragmentHistoryBrowsBinding fromView(@NonNull View view) {
    // Delegates with the default component, which is null unless one was set on DataBindingUtil.
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBrowsBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind returns the binding registered for this layout id; the cast assumes the view really
    // came from this layout.
    return (FragmentHistoryBrowsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_history_brows);
  }

  @NonNull
  public static FragmentHistoryBrowsBinding fromInflater(@NonNull LayoutInflater inflater) {
    // Goes through the no-parent path, so the inflated tree is returned unattached.
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHistoryBrowsBinding fromInflaterWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The root only lends layout params unless attachToRoot is true, in which case the view is
    // also added to it.
    return fromInflaterWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryBrowsBinding fromInflaterWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // All inflation with a parent ends here, with the resource id fixed to this layout.
    return ViewDataBinding.<FragmentHistoryBrowsBinding>inflateInternal(inflater, R.layout.fragment_history_brows, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryBrowsBinding fromInflaterWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach flag: the caller receives a detached root and decides where it
    // goes.
    return ViewDataBinding.<FragmentHistoryBrowsBinding>inflateInternal(inflater, R.layout.fragment_history_brows, null, false, component);
  }
}
