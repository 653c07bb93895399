/*
 * Binds the thirteen views of the school-picking screen into a ChooseSchoolActivity's fields
 * through ButterKnife's Unbinder contract. It attaches no listeners, because the activity wires
 * its own handlers. Construction finds each view by id under a root view, and unbind nulls every
 * field and may run only once per binding.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class ChooseSchoolActivity_ViewBinding implements Unbinder {
  private ChooseSchoolActivity target;

  @UiThread
  public ChooseSchoolActivity_ViewBinding(ChooseSchoolActivity target) {
    // With no root given, the window's decor view is the lookup root, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSchoolActivity_ViewBinding(ChooseSchoolActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is missing or the view has the wrong
    // type, so the layout must contain all thirteen ids.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewZaidu = Utils.findRequiredView(source, R.id.view_zaidu, "field 'viewZaidu'");
    target.tvZaidu = Utils.findRequiredViewAsType(source, R.id.tv_zaidu, "field 'tvZaidu'", TextView.class);
    target.rvZaidu = Utils.findRequiredViewAsType(source, R.id.rv_zaidu, "field 'rvZaidu'", RecyclerView.class);
    target.tvBaoming = Utils.findRequiredViewAsType(source, R.id.tv_baoming, "field 'tvBaoming'", TextView.class);
    target.rvBaoming = Utils.findRequiredViewAsType(source, R.id.rv_baoming, "field 'rvBaoming'", RecyclerView.class);
    target.tvNearSchool = Utils.findRequiredViewAsType(source, R.id.tv_near_school, "field 'tvNearSchool'", TextView.class);
    target.rvNear = Utils.findRequiredViewAsType(source, R.id.rv_near, "field 'rvNear'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    // The rv_search id is bound to the field rvList, which the activity uses for its search
    // results.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvList'", RecyclerView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSchoolActivity target = this.target;
    // Clearing target first makes a second unbind call throw here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no views after unbind, and any later use of them
    // finds null.
    target.etSearch = null;
    target.toolbar = null;
    target.viewZaidu = null;
    target.tvZaidu = null;
    target.rvZaidu = null;
    target.tvBaoming = null;
    target.rvBaoming = null;
    target.tvNearSchool = null;
    target.rvNear = null;
    target.nestedScrollView = null;
    target.rvList = null;
    target.ivCancel = null;
    target.tvSearch = null;
  }
}
