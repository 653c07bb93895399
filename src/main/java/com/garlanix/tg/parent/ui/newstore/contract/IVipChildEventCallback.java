/*
 * Lets a child view report a collapse-state change by position and pass an updated LocationBean
 * upward.
 */
package com.garlanix.tg.parent.ui.newstore.contract;

import com.garlanix.tg.parent.ui.map.util.LocationBean;

public interface IVipChildEventCallback{
    void onCollapsedStateChange(int position);

    void updateLocation(LocationBean bean);
}
