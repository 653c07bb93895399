/*
 * Binds each view field of NewsEditAddressActivity to its layout id and sends clicks on the save
 * text, the region text and the choose icon to onViewClicked. The constructor fills the activity's
 * fields and attaches the click listeners, keeping the three clickable views so that unbind can
 * remove those listeners. unbind nulls the activity's fields and may run only once.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class NewsEditAddressActivity_ViewBinding implements Unbinder {
  private NewsEditAddressActivity target;

  /**
   * Kept only so unbind can remove the click listener from each view.
   */
  private View saveView;

  private View tvCodeView;

  private View ivChooseView;

  @UiThread
  public NewsEditAddressActivity_ViewBinding(NewsEditAddressActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsEditAddressActivity_ViewBinding(final NewsEditAddressActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is missing or the view has the wrong type, so
    // a layout mismatch fails here rather than later.
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    // ButterKnife's debouncing listener drops a second click that arrives right after the first,
    // which keeps the save from firing twice on a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetails = Utils.findRequiredViewAsType(source, R.id.et_details, "field 'etDetails'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.mSwitchAddress = Utils.findRequiredViewAsType(source, R.id.mSwitchAddress, "field 'mSwitchAddress'", Switch.class);
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    ivChooseView = view;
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
    NewsEditAddressActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtToolbarTitle = null;
    target.tvSave = null;
    target.toolbar = null;
    target.etName = null;
    target.etPhone = null;
    target.tvCode = null;
    target.etDetails = null;
    target.checkBox = null;
    target.mSwitchAddress = null;
    target.ivChoose = null;

    // Removing the listeners stops the views from holding references to the activity after
    // unbinding.
    saveView.setOnClickListener(null);
    saveView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ivChooseView.setOnClickListener(null);
    ivChooseView = null;


  }
}
