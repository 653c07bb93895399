/*
 * Binds GroupDetailFragment's toolbar, group-name icon and text, member RecyclerView, action
 * button and nickname text. It wires three debounced clicks, on the action button, the group-name
 * row and the nickname row, all to the same target.onViewClicked(view), which tells them apart by
 * the view's id. unbind, run once, nulls the six fields and detaches all three listeners.
 */
package com.garlanix.tg.parent.ui.im.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

/**
 * ButterKnife binding of GroupDetailFragment: the constructor looks up the views and wires the clicks, and
 * unbind reverses it.
 */
public class GroupDetailFragment_ViewBinding implements Unbinder {
  private GroupDetailFragment target;

  /**
   * One reference per clickable view, each kept only so unbind can remove its listener.
   */
  private View btnGroupOptView;

  private View layoutGroupNameView;

  private View layoutNickNameView;

  @UiThread
  public GroupDetailFragment_ViewBinding(final GroupDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.ivGroupName = Utils.findRequiredViewAsType(source, R.id.iv_group_name, "field 'ivGroupName'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The action button is both a field and a click target, so it is looked up once as a View.
    // castView then checks that it is a Button, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.btn_group_opt, "field 'btnGroupOpt' and method 'onViewClicked'");
    target.btnGroupOpt = Utils.castView(view, R.id.btn_group_opt, "field 'btnGroupOpt'", Button.class);
    btnGroupOptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup sits between listener setups; each lookup is independent of the others, so their
    // order carries no meaning.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // The group-name and nickname rows get no field, only a listener, so they appear in unbind
    // only as listener removals.
    view = Utils.findRequiredView(source, R.id.layout_group_name, "method 'onViewClicked'");
    layoutGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nick_name, "method 'onViewClicked'");
    layoutNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailFragment target = this.target;
    // Guards against a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.ivGroupName = null;
    target.tvGroupName = null;
    target.recyclerView = null;
    target.btnGroupOpt = null;
    target.tvNickName = null;

    // Each removal pairs with one listener set in the constructor, whose anonymous class captures
    // target.
    btnGroupOptView.setOnClickListener(null);
    btnGroupOptView = null;
    layoutGroupNameView.setOnClickListener(null);
    layoutGroupNameView = null;
    layoutNickNameView.setOnClickListener(null);
    layoutNickNameView = null;
  }
}
