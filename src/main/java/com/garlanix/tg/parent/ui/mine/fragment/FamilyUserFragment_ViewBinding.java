/*
 * Binds FamilyUserFragment's toolbar, two text views, phone field, recycler view and select row by
 * id with ButterKnife. The select row, the contact text and the add button all report clicks to
 * the same onViewClicked(View) through debouncing listeners. The add button is kept only here, not
 * on the fragment. unbind nulls the six fragment fields, clears the three listeners through the
 * views held here, and throws if called again.
 */
package com.garlanix.tg.parent.ui.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class FamilyUserFragment_ViewBinding implements Unbinder {
  private FamilyUserFragment target;

  /**
   * These three views are held only so that unbind can clear their click listeners.
   */
  private View layoutSelectView;

  private View tvContactView;

  private View btnAddView;

  @UiThread
  public FamilyUserFragment_ViewBinding(final FamilyUserFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvFamilyUser = Utils.findRequiredViewAsType(source, R.id.tv_family_user, "field 'tvFamilyUser'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // layout_select is stored on the fragment as a LinearLayout and is also made clickable.
    // castView throws if the layout declares another type.
    view = Utils.findRequiredView(source, R.id.layout_select, "field 'layoutSelect' and method 'onViewClicked'");
    target.layoutSelect = Utils.castView(view, R.id.layout_select, "field 'layoutSelect'", LinearLayout.class);
    layoutSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add button needs no field on the fragment, so it is found with findRequiredView alone.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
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
    FamilyUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvFamilyUser = null;
    target.editPhone = null;
    target.recyclerView = null;
    target.layoutSelect = null;
    target.tvContact = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so these views no
    // longer keep it reachable.
    layoutSelectView.setOnClickListener(null);
    layoutSelectView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
