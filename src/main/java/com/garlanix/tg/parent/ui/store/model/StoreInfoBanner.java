/*
 * Wraps one banner image URL read from the JSON key file_url; it is Serializable, so it can be
 * stored in serialized form.
 */
package com.garlanix.tg.parent.ui.store.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreInfoBanner implements Serializable {

  @SerializedName("file_url")
  private String mImageUrl;

  public String getImageUrl() {
    return mImageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.mImageUrl = imageUrl;
  }
}
