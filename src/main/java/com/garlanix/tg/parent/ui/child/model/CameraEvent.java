/*
 * Serializable event that carries a refresh flag, a string parameter map, a base id, an item type
 * and a parent/child index pair.
 */
package com.garlanix.tg.parent.ui.child.model;

import java.io.Serializable;
import java.util.Map;

public class CameraEvent implements Serializable {
    public boolean isRefresh;
    public Map<String, String> params;
    /**
     * Declared as a boxed Long, so it can be null, and it is null by default.
     */
    public Long baseEid;
    public int itemType;
    public int parentIndex;
    public int childIndex;

    /**
     * Leaves isRefresh false, params and baseEid null and all three ints at 0.
     */
    public CameraEvent() {
    }

    @Override
    public String toString() {
        return "CameraEvent{" +
                "isRefresh=" + isRefresh +
                ", params=" + params +
                ", baseEid=" + baseEid +
                ", itemType=" + itemType +
                ", parentIndex=" + parentIndex +
                ", childIndex=" + childIndex +
                '}';
    }

    public CameraEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
