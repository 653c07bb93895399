/*
 * Lets an implementer receive an int collapse state change and a location update.
 */
package com.garlanix.tg.parent.ui.home.component;

import com.garlanix.tg.parent.ui.map.util.LocationBean;

public interface IHomeChildEventCallback {

     void onCollapsedStateChange(int state);

     void updateLocation(LocationBean locationBean);
}
