/*
 * Holds direct references to the views of the activity_my_homepage layout and offers static ways
 * to obtain them, either by inflating that layout or by binding a view already inflated from it.
 * Overloads without a component argument pass DataBindingUtil's default component to the overloads
 * that take one, and those call ViewDataBinding with R.layout.activity_my_homepage. A concrete
 * subclass resolves the twenty-seven views and hands them to the protected constructor, which
 * stores each once in a public final field.
 */
package com.garlanix.tg.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout;

public abstract class ActivityMyHomepageBinding extends ViewDataBinding {
  /**
   * Constraint layout from cl_userinfo; like every field here it is assigned once in the
   * constructor and never changes.
   */
  @NonNull
  public final ConstraintLayout userInfoLayout;

  /**
   * Image view whose layout id is iv.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final ImageView reportImage;

  /**
   * Linear layout whose layout id is ll.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout clearLayout;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final LinearLayout notFollowLayout;

  @NonNull
  public final LinearLayout postChangeLayout;

  @NonNull
  public final LinearLayout postListLayout;

  @NonNull
  public final LinearLayout postsBlockedLayout;

  /**
   * Loading widget from the app's own common widget package rather than the Android framework.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RelativeLayout followContainer;

  /**
   * Recycler view from rv_circle; its adapter and layout manager are set by the caller, as nothing
   * here configures them.
   */
  @NonNull
  public final RecyclerView circleRecyclerView;

  @NonNull
  public final TextView articleText;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView commodityText;

  @NonNull
  public final TextView customerText;

  /**
   * Despite its name this is a TextView, taken from tv_edit.
   */
  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView followText;

  /**
   * Text view from tv_is_follow, distinct from followText, which comes from tv_follow.
   */
  @NonNull
  public final TextView isFollowText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView notFollowText;

  /**
   * Filled from the parameter tvPersionalizedSignature.
   */
  @NonNull
  public final TextView signatureText;

  /**
   * The subclass must pass views in exactly this order; several names differ from the fields, e.g.
   * clUserinfo becomes userInfoLayout, ll becomes contentLayout, rlFollow becomes followContainer
   * and rvCircle becomes circleRecyclerView.
   */
  protected ActivityMyHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUserinfo, ImageView iv, ImageView ivBack,
      ImageView ivGender, ImageView ivReport, LinearLayout ll,
      LinearLayout llClear, LinearLayout llFans, LinearLayout llFollow,
      LinearLayout llNotFollow, LinearLayout llPostChange, LinearLayout llPostList,
      LinearLayout llPostsBlocked, LoadingLayout loadingLayout,
      RelativeLayout rlFollow, RecyclerView rvCircle, TextView tvArticle,
      TextView tvClear, TextView tvCommodity, TextView tvCustomer, TextView tvEdit,
      TextView tvFans, TextView tvFollow, TextView tvIsFollow, TextView tvName,
      TextView tvNotFollow, TextView tvPersionalizedSignature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userInfoLayout = clUserinfo;
    this.imageView = iv;
    this.backImage = ivBack;
    this.genderImage = ivGender;
    this.reportImage = ivReport;
    this.contentLayout = ll;
    this.clearLayout = llClear;
    this.fansLayout = llFans;
    this.followLayout = llFollow;
    this.notFollowLayout = llNotFollow;
    this.postChangeLayout = llPostChange;
    this.postListLayout = llPostList;
    this.postsBlockedLayout = llPostsBlocked;
    this.loadingLayout = loadingLayout;
    this.followContainer = rlFollow;
    this.circleRecyclerView = rvCircle;
    this.articleText = tvArticle;
    this.clearText = tvClear;
    this.commodityText = tvCommodity;
    this.customerText = tvCustomer;
    this.editText = tvEdit;
    this.fansText = tvFans;
    this.followText = tvFollow;
    this.isFollowText = tvIsFollow;
    this.nameText = tvName;
    this.notFollowText = tvNotFollow;
    this.signatureText = tvPersionalizedSignature;
  }

  @NonNull
  public static ActivityMyHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses null and false for parent and attach, the no-parent case of the public overload.
    return ViewDataBinding.<ActivityMyHomepageBinding>inflateInternal(inflater, R.layout.activity_my_homepage, null, false, component);
  }

  @NonNull
  public static ActivityMyHomepageBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityMyHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload here passes the same layout id, so all of them produce a binding for
    // activity_my_homepage.
    return ViewDataBinding.<ActivityMyHomepageBinding>inflateInternal(inflater, R.layout.activity_my_homepage, root, attachToRoot, component);
  }

  public static ActivityMyHomepageBinding bind(@NonNull View view) {
    // The view passed in must be the root of an activity_my_homepage layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMyHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build, which is what lets the result
    // be cast to this type.
    return (ActivityMyHomepageBinding)bind(component, view, R.layout.activity_my_homepage);
  }
}
