/*
 * Acts as the shared view for a live-status presenter. A caller passes a live room id, the
 * presenter fetches its status, and the result callback either opens the live room from the
 * topmost activity or shows the returned message as a toast. The loading dialog is created on the
 * top activity and held in one field, so the dismiss callback can close it.
 */
package com.garlanix.tg.parent.ui.mooc.component;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.garlanix.tg.parent.common.utils.LiveRoomNavigator;
import com.garlanix.tg.parent.common.widget.dialog.LoadingDialog;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.ui.home.bean.SchoolLiveModel;
import com.garlanix.tg.parent.ui.mooc.presenter.LiveStatePresenter;
import com.garlanix.tg.parent.ui.newstore.contract.LiveStatusContract;

public class OnlineCourseManagerNew implements LiveStatusContract.View {

  private static OnlineCourseManagerNew sInstance;
  private LiveStatePresenter mPresenter;

  public OnlineCourseManagerNew() {
    mPresenter = new LiveStatePresenter();
    mPresenter.attachView(this);
  }

  /**
   * Double-checked locking builds one shared instance on first use. The constructor stays public,
   * so other instances can also exist.
   */
  public static OnlineCourseManagerNew getInstance() {
    if (null == sInstance) {
      synchronized (OnlineCourseManagerNew.class) {
        if (null == sInstance) {
          sInstance = new OnlineCourseManagerNew();
        }
      }
    }
    return sInstance;
  }

  @Override public void dismissLoadingDialog() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  LoadingDialog dialog;
  public void schoolLiveStatus(String liveRoomId) {
    // A non-numeric id throws NumberFormatException here, before any request is made.
    mPresenter.schoolLiveStatus(Long.parseLong(liveRoomId));
  }

  @Override
  public void schoolLiveStatusFinish(boolean isSuccess, SchoolLiveModel bean, String msg) {
    if (isSuccess) {
      Activity activity = ActivityUtils.getTopActivity();
      // With no activity in front, the successful result is dropped silently.
      if (activity == null) return;
      LiveRoomNavigator.openLiveRoom(bean, activity);
    } else {
      showToast(msg);
    }
  }

  @Override public void showLoadingDialog(String msg) {
    Activity activity = ActivityUtils.getTopActivity();
    if (activity == null) return;
    // A dialog that is still showing is dismissed before a new one replaces the reference.
    dismissLoadingDialog();
    dialog = new LoadingDialog(activity);
    dialog.show();
  }

  @Override public void showToast(String msg) {
    ToastHelper.showShortToast(msg);
  }
}
