/*
 * Binds SearchItemFragment's view fields and its click and text handlers to views found under a
 * root view, and later undoes that binding. The constructor looks up each required view by
 * resource id and casts it where the fragment field has a narrower type. It then attaches
 * listeners that forward to the fragment's onViewClicked, onClassesAfterChange or
 * onTimeAfterChange. Every view that got a listener is also kept in a private field here so unbind
 * can detach it. The constructor runs once, and unbind may follow only once after it.
 */
package com.garlanix.tg.parent.ui.home.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.youth.banner.Banner;

public class SearchItemFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private SearchItemFragment target;

  /**
   * Each View field below holds a view that received a listener, for use in unbind; the
   * TextWatcher fields keep the exact watcher instances, because removeTextChangedListener needs
   * the same object that was added.
   */
  private View layoutServiceContentView;
  private View txtClassesView;
  private TextWatcher txtClassesTextWatcher;
  private View layoutTimeView;
  private View txtTimeView;
  private TextWatcher txtTimeTextWatcher;
  private View layoutClassesView;
  private View btnSearchView;
  private View layoutLocationView;
  private View layoutCommendRewardView;
  private View layoutMerchantSigninView;
  private View layoutScanSearchEntView;
  private View layoutFoodView;
  private View ivScanSearchEntView;
  private View ivCommendRewardView;
  private View ivMerchantSigninView;

  @UiThread
  public SearchItemFragment_ViewBinding(final SearchItemFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mTxtServiceContent = Utils.findRequiredViewAsType(source, R.id.txt_service_content, "field 'mTxtServiceContent'", TextView.class);
    View view;
    // The view is fetched untyped first so that one reference serves the typed fragment field, the
    // listener and the private field; castView is what checks that it really is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_service_content, "field 'mLayoutServiceContent' and method 'onViewClicked'");
    target.mLayoutServiceContent = Utils.castView(view, R.id.layout_service_content, "field 'mLayoutServiceContent'", LinearLayout.class);
    layoutServiceContentView = view;
    // Every click handler in this constructor calls the same onViewClicked, so the fragment must
    // tell the sources apart by the clicked view; the debouncing listener suppresses repeat clicks
    // in quick succession before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_classes, "field 'mTxtClasses' and method 'onClassesAfterChange'");
    target.mTxtClasses = Utils.castView(view, R.id.txt_classes, "field 'mTxtClasses'", TextView.class);
    txtClassesView = view;
    // Only afterTextChanged forwards to the fragment; the other two callbacks stay empty, so the
    // fragment hears about each edit once, after the text has changed.
    txtClassesTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // castParam hands the Editable over as the CharSequence that onClassesAfterChange takes;
        // its string arguments only name the callback and method for the error message if the cast
        // fails.
        target.onClassesAfterChange(Utils.castParam(p0, "afterTextChanged", 0, "onClassesAfterChange", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(txtClassesTextWatcher);
    // mTxtLocation and txtFood get no listener, so unbind only has to clear their fragment fields.
    target.mTxtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'mTxtLocation'", TextView.class);
    target.txtFood = Utils.findRequiredViewAsType(source, R.id.txt_food, "field 'txtFood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onViewClicked'");
    target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    layoutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'onTimeAfterChange'");
    target.txtTime = Utils.castView(view, R.id.txt_time, "field 'txtTime'", TextView.class);
    txtTimeView = view;
    txtTimeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTimeAfterChange(Utils.castParam(p0, "afterTextChanged", 0, "onTimeAfterChange", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(txtTimeTextWatcher);
    view = Utils.findRequiredView(source, R.id.layout_select_classes, "field 'layoutClasses' and method 'onViewClicked'");
    target.layoutClasses = Utils.castView(view, R.id.layout_select_classes, "field 'layoutClasses'", LinearLayout.class);
    layoutClassesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // adV and searchV are plain View fields, so no type cast is needed.
    target.adV = Utils.findRequiredView(source, R.id.cv_ad, "field 'adV'");
    target.searchV = Utils.findRequiredView(source, R.id.cv_search, "field 'searchV'");
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // From here on the views get only a click handler and no fragment field; the private field is
    // their only reference, kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.layout_location, "method 'onViewClicked'");
    layoutLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_commend_reward, "method 'onViewClicked'");
    layoutCommendRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_merchant_signin, "method 'onViewClicked'");
    layoutMerchantSigninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_scan_search_ent, "method 'onViewClicked'");
    layoutScanSearchEntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_food, "method 'onViewClicked'");
    layoutFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_search_ent, "method 'onViewClicked'");
    ivScanSearchEntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_commend_reward, "method 'onViewClicked'");
    ivCommendRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_merchant_signin, "method 'onViewClicked'");
    ivMerchantSigninView = view;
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
    SearchItemFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy, because this.target was set to null first to mark
    // the binding as cleared.
    target.tabLayout = null;
    target.mTxtServiceContent = null;
    target.mLayoutServiceContent = null;
    target.mTxtClasses = null;
    target.mTxtLocation = null;
    target.txtFood = null;
    target.layoutTime = null;
    target.txtTime = null;
    target.layoutClasses = null;
    target.layoutNoData = null;
    target.btnSearch = null;
    target.adV = null;
    target.searchV = null;
    target.mBanner = null;

    layoutServiceContentView.setOnClickListener(null);
    layoutServiceContentView = null;
    ((TextView) txtClassesView).removeTextChangedListener(txtClassesTextWatcher);
    txtClassesTextWatcher = null;
    txtClassesView = null;
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    ((TextView) txtTimeView).removeTextChangedListener(txtTimeTextWatcher);
    txtTimeTextWatcher = null;
    txtTimeView = null;
    layoutClassesView.setOnClickListener(null);
    layoutClassesView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    layoutLocationView.setOnClickListener(null);
    layoutLocationView = null;
    layoutCommendRewardView.setOnClickListener(null);
    layoutCommendRewardView = null;
    layoutMerchantSigninView.setOnClickListener(null);
    layoutMerchantSigninView = null;
    layoutScanSearchEntView.setOnClickListener(null);
    layoutScanSearchEntView = null;
    layoutFoodView.setOnClickListener(null);
    layoutFoodView = null;
    ivScanSearchEntView.setOnClickListener(null);
    ivScanSearchEntView = null;
    ivCommendRewardView.setOnClickListener(null);
    ivCommendRewardView = null;
    ivMerchantSigninView.setOnClickListener(null);
    ivMerchantSigninView = null;
  }
}
