/*
 * Records a store name together with a long timestamp of its last update; the constructor sets
 * both, and setters can change them later.
 */
package com.garlanix.tg.parent.ui.store.model;

public class StoreHistory {

  private String mStoreName;
  private long mLastUpdateTime;

  public StoreHistory(String storeName, long timeStamp) {
    this.mStoreName = storeName;
    this.mLastUpdateTime = timeStamp;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj == null) {
      return false;
    }

    if (! (obj instanceof StoreHistory)) {
      return false;
    }

    // Equality looks only at the name, so two entries for the same store with different timestamps
    // count as equal, and list lookups such as contains or remove rely on that.
    return mStoreName.equals(((StoreHistory) obj).mStoreName);
  }

  public long getLastUpdateTime() {
    return mLastUpdateTime;
  }

  public String getStoreName() {
    return mStoreName;
  }

  public void setLastUpdateTime(long lastUpdateTime) {
    this.mLastUpdateTime = lastUpdateTime;
  }

  public void setStoreName(String storeName) {
    this.mStoreName = storeName;
  }
}
