/*
 * Connects the fragment's four annotated view fields to views found by id in the given source
 * view. unbind sets them to null again, so the fragment keeps no references to those views.
 */
package com.garlanix.tg.parent.ui.work.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class CommitHomeworkFragment_ViewBinding implements Unbinder {
  private CommitHomeworkFragment target;

  @UiThread
  public CommitHomeworkFragment_ViewBinding(CommitHomeworkFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.mEtWorkContent = Utils.findRequiredViewAsType(source, R.id.et_work_intro, "field 'mEtWorkContent'", EditText.class);
    target.mTvEditorNum = Utils.findRequiredViewAsType(source, R.id.tv_editor_num, "field 'mTvEditorNum'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitHomeworkFragment target = this.target;
    // A second unbind throws, because the target was already released by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtWorkContent = null;
    target.mTvEditorNum = null;
    target.mToolbar = null;
    target.mTvCommit = null;
  }
}
