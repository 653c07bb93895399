/*
 * Holds three int meal settings (breakfast, lunch, dinner) that Gson reads from JSON keys of the
 * same names; a key absent from the JSON leaves its field at 0.
 */
package com.garlanix.tg.parent.ui.store.model;

import com.google.gson.annotations.SerializedName;

public class StoreFoodSettings {

  @SerializedName("breakfast")
  private int mBreakFast;

  @SerializedName("dinner")
  private int mDinner;

  @SerializedName("lunch")
  private int mLunch;

  public int getBreakFast() {
    return mBreakFast;
  }

  public int getDinner() {
    return mDinner;
  }

  public int getLunch() {
    return mLunch;
  }

  public void setBreakFast(int breakFast) {
    mBreakFast = breakFast;
  }

  public void setDinner(int dinner) {
    mDinner = dinner;
  }

  public void setLunch(int lunch) {
    mLunch = lunch;
  }
}
