/*
 * Fills the fragment's view fields from the given root and sends clicks on six layouts and the
 * search button to the fragment's one onViewClicked, passing the clicked view. Views that only get
 * a listener are kept in this binding's own fields so unbind can remove the listener; the two
 * layouts that are also fragment fields are held in both places. Every lookup is required, so a
 * missing id or mistyped view stops construction. unbind clears the fragment fields, then the
 * listeners, and may run only once.
 */
package com.garlanix.tg.parent.ui.search.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

/**
 * ButterKnife binding of ScanSerachEntFragment: the constructor looks up the views and wires the clicks, and
 * unbind reverses it.
 */
public class ScanSerachEntFragment_ViewBinding implements Unbinder {
  private ScanSerachEntFragment target;

  /**
   * Each ...View field holds a clicked view only so unbind can take its listener off again.
   */
  private View layoutClassSizeView;

  private View layoutNightcarePointView;

  private View layoutEEntView;

  private View layoutAgeView;

  private View btnSearchView;

  private View layoutCareTypeView;

  private View layoutFoodTypeView;

  @UiThread
  public ScanSerachEntFragment_ViewBinding(final ScanSerachEntFragment target, View source) {
    this.target = target;

    // One local is reused for every view that needs a lookup before its listener is set.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgEntStatus = Utils.findRequiredViewAsType(source, R.id.img_ent_status, "field 'imgEntStatus'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCareTypeName = Utils.findRequiredViewAsType(source, R.id.tv_care_type_name, "field 'tvCareTypeName'", TextView.class);
    target.tvAgeName = Utils.findRequiredViewAsType(source, R.id.tv_age_name, "field 'tvAgeName'", TextView.class);
    target.tvClassSizeName = Utils.findRequiredViewAsType(source, R.id.tv_class_size_name, "field 'tvClassSizeName'", TextView.class);
    // For a view that is both a field and a click target, it is found once and then cast, so the
    // field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.layout_class_size, "field 'layoutClassSize' and method 'onViewClicked'");
    target.layoutClassSize = Utils.castView(view, R.id.layout_class_size, "field 'layoutClassSize'", LinearLayout.class);
    layoutClassSizeView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag among all its instances and
    // re-enables it on the next main-thread message, so near-simultaneous taps on two of these
    // views reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNightcarePointName = Utils.findRequiredViewAsType(source, R.id.tv_nightcare_point_name, "field 'tvNightcarePointName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_nightcare_point, "field 'layoutNightcarePoint' and method 'onViewClicked'");
    target.layoutNightcarePoint = Utils.castView(view, R.id.layout_nightcare_point, "field 'layoutNightcarePoint'", LinearLayout.class);
    layoutNightcarePointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
    // This view and the four after it have no fragment field: they are looked up only to attach
    // the click handler, so the error message names the method alone.
    view = Utils.findRequiredView(source, R.id.layout_e_ent, "method 'onViewClicked'");
    layoutEEntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_age, "method 'onViewClicked'");
    layoutAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_care_type, "method 'onViewClicked'");
    layoutCareTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_food_type, "method 'onViewClicked'");
    layoutFoodTypeView = view;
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
    ScanSerachEntFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of touching views already released.
    this.target = null;

    target.mToolbar = null;
    target.imgHeader = null;
    target.tvName = null;
    target.imgEntStatus = null;
    target.tvAddress = null;
    target.tvCareTypeName = null;
    target.tvAgeName = null;
    target.tvClassSizeName = null;
    target.layoutClassSize = null;
    target.tvNightcarePointName = null;
    target.layoutNightcarePoint = null;
    target.tvFoodName = null;

    // Listeners come off before the references are dropped, so a view that outlives the binding no
    // longer calls into the fragment.
    layoutClassSizeView.setOnClickListener(null);
    layoutClassSizeView = null;
    layoutNightcarePointView.setOnClickListener(null);
    layoutNightcarePointView = null;
    layoutEEntView.setOnClickListener(null);
    layoutEEntView = null;
    layoutAgeView.setOnClickListener(null);
    layoutAgeView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    layoutCareTypeView.setOnClickListener(null);
    layoutCareTypeView = null;
    layoutFoodTypeView.setOnClickListener(null);
    layoutFoodTypeView = null;
  }
}
