/*
 * Fills ImageSelectActivity's @BindView fields by looking up each id in a view tree, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. ButterKnife.bind(this) in the activity is what builds
 * this binding.
 */
package com.garlanix.tg.parent.ui.image.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.parent.R;

public class ImageSelectActivity_ViewBinding implements Unbinder {
  private ImageSelectActivity target;

  @UiThread
  public ImageSelectActivity_ViewBinding(ImageSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageSelectActivity_ViewBinding(ImageSelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the tree or its view has another
    // type. Layout changes to these ids therefore fail at bind time rather than later.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.title_bar_common_back, "field 'mBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_common_title, "field 'mTitle'", TextView.class);
    target.mSend = Utils.findRequiredViewAsType(source, R.id.title_bar_common_right_text, "field 'mSend'", TextView.class);
    target.mImageAlbum = Utils.findRequiredViewAsType(source, R.id.select_image_album, "field 'mImageAlbum'", TextView.class);
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", TextView.class);
    target.mSelectedLayout = Utils.findRequiredViewAsType(source, R.id.album_select_layout, "field 'mSelectedLayout'", RelativeLayout.class);
    target.mChangeAlbumLayout = Utils.findRequiredViewAsType(source, R.id.change_album_area, "field 'mChangeAlbumLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSelectActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mSend = null;
    target.mImageAlbum = null;
    target.mPreview = null;
    target.mSelectedLayout = null;
    target.mChangeAlbumLayout = null;
  }
}
