/*
 * ButterKnife binding that, when constructed, looks up CourseFragment's views inside a source view
 * and stores them in the fragment's fields. It also routes seven clickable views to the fragment's
 * single onClick method. Each clickable view is kept in a private field so unbind can detach its
 * listener later. Construction and unbind are a one-time pair: unbind clears the fragment fields
 * and the listeners, then refuses to run again. Every lookup is required, so a layout missing any
 * of these ids fails inside the constructor.
 */
package com.garlanix.tg.parent.ui.course.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.youth.banner.Banner;

public class CourseFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private CourseFragment target;

  /**
   * This field and the six below hold the clickable views only so that unbind can remove the
   * listeners set on them.
   */
  private View view2131296449;

  private View view2131296533;

  private View view2131296977;

  private View view2131296958;

  private View view2131296331;

  private View view2131296973;

  private View view2131296556;

  /**
   * The description strings passed to each lookup appear only in the exception message, when an id
   * is absent or has the wrong widget type.
   */
  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each click target, which needs the raw View for its listener as
    // well as a possible typed field.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_two_title, "field 'mToolbar'", Toolbar.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.show_location, "field 'mMapView'", MapView.class);
    // ent_info_layout is both the untyped field entInfoV and a click target, so it uses
    // findRequiredView rather than the typed lookup.
    view = Utils.findRequiredView(source, R.id.ent_info_layout, "field 'entInfoV' and method 'onClick'");
    target.entInfoV = view;
    view2131296449 = view;
    // After a click, the debouncing listener ignores further clicks on views using it until the
    // main thread re-enables them, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target forwards to the same onClick, so the fragment has to tell them apart
        // by the view passed in, for example by its id.
        target.onClick(p0);
      }
    });
    target.entLogo = Utils.findRequiredViewAsType(source, R.id.img_merchant_pic, "field 'entLogo'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.txt_merchant_name, "field 'nameTv'", TextView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'storeNameTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'distanceTv'", TextView.class);
    target.distanceUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_distance_unit, "field 'distanceUnitTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.txt_store_location, "field 'addressTv'", TextView.class);
    target.introTv = Utils.findRequiredViewAsType(source, R.id.txt_introduce, "field 'introTv'", TextView.class);
    target.introDetealsTv = Utils.findRequiredViewAsType(source, R.id.txt_introduce_all, "field 'introDetealsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_callphone, "field 'callphone' and method 'onClick'");
    // castView is used because the raw view is already held for the listener while the field must
    // be an ImageView; a different widget type in the layout throws here.
    target.callphone = Utils.castView(view, R.id.img_callphone, "field 'callphone'", ImageView.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both price containers are taken as plain View, so any widget type in the layout is accepted
    // for them.
    target.leftPriceV = Utils.findRequiredView(source, R.id.rl_price_left, "field 'leftPriceV'");
    target.rightPirceV = Utils.findRequiredView(source, R.id.rl_price_right, "field 'rightPirceV'");
    target.pirceLeftTv = Utils.findRequiredViewAsType(source, R.id.txt_price1, "field 'pirceLeftTv'", TextView.class);
    target.discountLeftTv = Utils.findRequiredViewAsType(source, R.id.txt_discount1, "field 'discountLeftTv'", TextView.class);
    target.priceRightTv = Utils.findRequiredViewAsType(source, R.id.txt_price2, "field 'priceRightTv'", TextView.class);
    target.discountRightTv = Utils.findRequiredViewAsType(source, R.id.txt_discount2, "field 'discountRightTv'", TextView.class);
    target.currencyLeftTv = Utils.findRequiredViewAsType(source, R.id.txt_currency, "field 'currencyLeftTv'", TextView.class);
    target.currencyRightTv = Utils.findRequiredViewAsType(source, R.id.txt_currency2, "field 'currencyRightTv'", TextView.class);
    target.txtIntroduceMore = Utils.findRequiredViewAsType(source, R.id.txt_introduce_more, "field 'txtIntroduceMore'", TextView.class);
    target.mMonthPrice = Utils.findRequiredViewAsType(source, R.id.tv_month_price, "field 'mMonthPrice'", TextView.class);
    target.mDiscountMonthPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_month_price, "field 'mDiscountMonthPrice'", TextView.class);
    target.mTermPrice = Utils.findRequiredViewAsType(source, R.id.tv_term_price, "field 'mTermPrice'", TextView.class);
    target.mDiscountTermPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_term_price, "field 'mDiscountTermPrice'", TextView.class);
    target.mLayoutDiscountPrice = Utils.findRequiredViewAsType(source, R.id.layout_discount_active, "field 'mLayoutDiscountPrice'", LinearLayout.class);
    target.mLayoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'mLayoutPrice'", LinearLayout.class);
    target.mDiscountPriceHint = Utils.findRequiredViewAsType(source, R.id.tv_discount_price_hint, "field 'mDiscountPriceHint'", TextView.class);
    target.mLayoutLeftDiscount = Utils.findRequiredViewAsType(source, R.id.layout_left_discount, "field 'mLayoutLeftDiscount'", RelativeLayout.class);
    target.mLayoutRightDiscount = Utils.findRequiredViewAsType(source, R.id.layout_right_discount, "field 'mLayoutRightDiscount'", RelativeLayout.class);
    // This and the next four click targets have no fragment field; they are kept only in the
    // private fields so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.rl_visit, "method 'onClick'");
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_experience, "method 'onClick'");
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_course_enrollment, "method 'onClick'");
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_switch, "method 'onClick'");
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message, "method 'onClick'");
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so the fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment outlive its view hierarchy without keeping references
    // to the destroyed views.
    target.mToolbar = null;
    target.mBanner = null;
    target.mMapView = null;
    target.entInfoV = null;
    target.entLogo = null;
    target.nameTv = null;
    target.storeNameTv = null;
    target.distanceTv = null;
    target.distanceUnitTv = null;
    target.addressTv = null;
    target.introTv = null;
    target.introDetealsTv = null;
    target.callphone = null;
    target.leftPriceV = null;
    target.rightPirceV = null;
    target.pirceLeftTv = null;
    target.discountLeftTv = null;
    target.priceRightTv = null;
    target.discountRightTv = null;
    target.currencyLeftTv = null;
    target.currencyRightTv = null;
    target.txtIntroduceMore = null;
    target.mMonthPrice = null;
    target.mDiscountMonthPrice = null;
    target.mTermPrice = null;
    target.mDiscountTermPrice = null;
    target.mLayoutDiscountPrice = null;
    target.mLayoutPrice = null;
    target.mDiscountPriceHint = null;
    target.mLayoutLeftDiscount = null;
    target.mLayoutRightDiscount = null;

    // Clearing each listener removes the view's reference to the anonymous listener, which in turn
    // refers to the fragment.
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
  }
}
