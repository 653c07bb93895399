/*
 * ButterKnife binding for the search fragment. The constructor looks up each view by id and
 * assigns it to the fragment's fields. It also routes clicks on the search text and the delete
 * icon to onViewClicked through debouncing listeners. Those two clickable views are kept so that
 * unbind can detach their listeners. unbind also clears the fragment's view fields and drops the
 * target.
 */
package com.garlanix.tg.parent.ui.order.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

@SuppressWarnings("all")
public class SearchListFragment_ViewBinding implements Unbinder {
  private SearchListFragment target;

  private View viewSource;

  private View viewSource1;

  @UiThread
  public SearchListFragment_ViewBinding(final SearchListFragment target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // Looked up as a plain View first because it serves both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvLabelList = Utils.findRequiredViewAsType(source, R.id.rv_label_list, "field 'mRvLabelList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    viewSource1 = view;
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
    SearchListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvSearch = null;
    target.mRvLabelList = null;
    target.mIvDelete = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbinding.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
