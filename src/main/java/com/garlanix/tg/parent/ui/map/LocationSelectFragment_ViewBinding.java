/*
 * Wires the views of a LocationSelectFragment's layout into its fields and routes their events to
 * it, then undoes that wiring in unbind. The constructor looks up each view by id under source and
 * assigns it to the fragment. For each view that gets a listener, it also keeps a private
 * reference here so unbind can detach exactly what it added. Every click listener calls the
 * fragment's single onClick, so the fragment must tell views apart by the View it receives. Edits
 * in the two search boxes go to separate afterTextChanged handlers.
 */
package com.garlanix.tg.parent.ui.map;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.view.RecyclerViewHeader;
import com.garlanix.tg.parent.common.widget.view.SideBar;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class LocationSelectFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets it to null, which also marks the binding as
   * already cleared.
   */
  private LocationSelectFragment target;

  /**
   * Each View field below holds a view that was given a listener here, so unbind can still reach
   * it after the fragment's fields are nulled; the TextWatcher fields keep the exact instances
   * added, since removal matches by instance.
   */
  private View cityTvView;
  private View addrHomeView;
  private View addrSchoolView;
  private View addressEvView;
  private TextWatcher addressTextWatcher;
  private View cityEvView;
  private TextWatcher cityTextWatcher;
  private View okBtnView;
  private View positionBtnView;
  private View cancelView;

  /**
   * Must run on the UI thread with source already inflated; findRequiredView throws
   * IllegalStateException quoting the field or method text when an id is absent, so a layout
   * missing any of these views fails here.
   */
  @UiThread
  public LocationSelectFragment_ViewBinding(final LocationSelectFragment target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_location_select, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.recyclerViewHeader = Utils.findRequiredViewAsType(source, R.id.recyclerViewHeader, "field 'recyclerViewHeader'", RecyclerViewHeader.class);
    target.mAddressDetailsTv = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'mAddressDetailsTv'", TextView.class);
    // tv_city needs both a typed field and a click listener, so it is found once as a plain View
    // and then cast, letting one reference serve both.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mCityTv' and method 'onClick'");
    target.mCityTv = Utils.castView(view, R.id.tv_city, "field 'mCityTv'", TextView.class);
    cityTvView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_addr_home, "field 'mAddrHomeV' and method 'onClick'");
    target.mAddrHomeV = view;
    addrHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_addr_school, "field 'mAddrSchoolV' and method 'onClick'");
    target.mAddrSchoolV = view;
    addrSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.settingCommonAddressV = Utils.findRequiredView(source, R.id.ll_setting_common_address, "field 'settingCommonAddressV'");
    target.settingTipsTV = Utils.findRequiredViewAsType(source, R.id.tv_setting_tips, "field 'settingTipsTV'", TextView.class);
    target.searchFrameLayout = Utils.findRequiredView(source, R.id.fl_search, "field 'searchFrameLayout'");
    // et_address takes both a click listener and a text watcher: tapping it goes to onClick, each
    // edit to onAddressAfterTextChanged.
    view = Utils.findRequiredView(source, R.id.et_address, "field 'mAddressEv', method 'onClick', and method 'onAddressAfterTextChanged'");
    target.mAddressEv = Utils.castView(view, R.id.et_address, "field 'mAddressEv'", EditText.class);
    addressEvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only afterTextChanged forwards; castParam checks the argument is an Editable and throws
    // naming both methods if not.
    addressTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAddressAfterTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onAddressAfterTextChanged", 0, Editable.class));
      }
    };
    ((TextView) view).addTextChangedListener(addressTextWatcher);
    // Unlike et_address, et_city gets only a watcher and no click listener, which is why unbind
    // removes just the watcher for it.
    view = Utils.findRequiredView(source, R.id.et_city, "field 'mCityEv' and method 'onCityAfterTextChanged'");
    target.mCityEv = Utils.castView(view, R.id.et_city, "field 'mCityEv'", EditText.class);
    cityEvView = view;
    cityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onCityAfterTextChanged(Utils.castParam(p0, "afterTextChanged", 0, "onCityAfterTextChanged", 0, Editable.class));
      }
    };
    ((TextView) view).addTextChangedListener(cityTextWatcher);
    target.editAddressLayout = Utils.findRequiredView(source, R.id.layout_edit_address, "field 'editAddressLayout'");
    target.editCityLayout = Utils.findRequiredView(source, R.id.layout_edit_city, "field 'editCityLayout'");
    target.searchCityFrameLayout = Utils.findRequiredView(source, R.id.fl_search_city, "field 'searchCityFrameLayout'");
    target.cityListView = Utils.findRequiredViewAsType(source, R.id.child_list_view, "field 'cityListView'", ListView.class);
    target.mSidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'mSidebar'", SideBar.class);
    target.mTvShowchar = Utils.findRequiredViewAsType(source, R.id.tv_showchar, "field 'mTvShowchar'", TextView.class);
    // btn_ok, btn_position and cancel_action have no fragment field; they are kept here only so
    // their click listeners can be removed.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_position, "method 'onClick'");
    positionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_action, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields first, then detaches every listener this binding added and
   * drops its own references. A second call throws IllegalStateException because target is already
   * null, and afterwards every bound fragment field is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    LocationSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mRecyclerView = null;
    target.recyclerViewHeader = null;
    target.mAddressDetailsTv = null;
    target.mCityTv = null;
    target.mAddrHomeV = null;
    target.mAddrSchoolV = null;
    target.settingCommonAddressV = null;
    target.settingTipsTV = null;
    target.searchFrameLayout = null;
    target.mAddressEv = null;
    target.mCityEv = null;
    target.editAddressLayout = null;
    target.editCityLayout = null;
    target.searchCityFrameLayout = null;
    target.cityListView = null;
    target.mSidebar = null;
    target.mTvShowchar = null;

    cityTvView.setOnClickListener(null);
    cityTvView = null;
    addrHomeView.setOnClickListener(null);
    addrHomeView = null;
    addrSchoolView.setOnClickListener(null);
    addrSchoolView = null;
    addressEvView.setOnClickListener(null);
    ((TextView) addressEvView).removeTextChangedListener(addressTextWatcher);
    addressTextWatcher = null;
    addressEvView = null;
    ((TextView) cityEvView).removeTextChangedListener(cityTextWatcher);
    cityTextWatcher = null;
    cityEvView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    positionBtnView.setOnClickListener(null);
    positionBtnView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
