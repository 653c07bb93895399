/*
 * Holds direct references to the views of the activity_living_ke layout and offers static ways to
 * obtain them, either by inflating that layout or by binding a view already inflated from it. Each
 * overload without a component argument passes DataBindingUtil's default component to the overload
 * that takes one, and those call into ViewDataBinding with R.layout.activity_living_ke. A concrete
 * subclass finds the views and hands them to the protected constructor, which stores them once in
 * the public final fields.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlanix.tg.parent.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class ActivityLivingKeBinding extends ViewDataBinding {
  /**
   * Set only in the constructor, like every view field here, so a reference stays valid for the
   * life of the binding.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView liveNameText;

  @NonNull
  public final TextView teacherNameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView toolbarTitleText;

  /**
   * Player view from the GSYVideoPlayer library, exposed so the activity can drive playback on it
   * directly.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  @NonNull
  public final View viewDivider;

  /**
   * The subclass must pass views in exactly this parameter order, and the parameter names differ
   * from the field names, so the assignments below do the pairing, e.g. ivHead becomes headImage
   * and view becomes viewDivider.
   */
  protected ActivityLivingKeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardview, ImageView ivHead, ConstraintLayout layoutBottom, Toolbar toolbar,
      TextView tvLiveName, TextView tvTeacherName, TextView tvTime, TextView tvToolbarTitle,
      StandardGSYVideoPlayer videoPlayer, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardview;
    this.headImage = ivHead;
    this.bottomLayout = layoutBottom;
    this.toolbar = toolbar;
    this.liveNameText = tvLiveName;
    this.teacherNameText = tvTeacherName;
    this.timeText = tvTime;
    this.toolbarTitleText = tvToolbarTitle;
    this.videoPlayer = videoPlayer;
    this.viewDivider = view;
  }

  @NonNull
  public static ActivityLivingKeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller has to place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLivingKeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLivingKeBinding>inflateInternal(inflater, R.layout.activity_living_ke, null, false, component);
  }

  @NonNull
  public static ActivityLivingKeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, the inflater can take layout params from it, and attachToRoot decides
    // whether the new view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLivingKeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLivingKeBinding>inflateInternal(inflater, R.layout.activity_living_ke, root, attachToRoot, component);
  }

  public static ActivityLivingKeBinding bind(@NonNull View view) {
    // The view passed in must be the root of an activity_living_ke layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLivingKeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build, which is what lets the result
    // be cast to this type.
    return (ActivityLivingKeBinding)bind(component, view, R.layout.activity_living_ke);
  }
}
