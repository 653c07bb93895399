package com.garlanix.tg.parent.ui.work.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class HomeworkCommitDetailFragment_ViewBinding implements Unbinder {
  private HomeworkCommitDetailFragment target;

  @UiThread
  public HomeworkCommitDetailFragment_ViewBinding(HomeworkCommitDetailFragment target,
      View source) {
    this.target = target;

    target.mTvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkCommitDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCommit = null;
  }
}
