/*
 * Common view of one group of cameras, shared by shop and school lists.
 */
package com.garlanix.tg.parent.ui.child.model;

import java.util.List;

public interface CameraList {
    /**
     * Tags returned by getType: ShopCameraList returns TYPE_SHOP and SchoolCameraList returns
     * TYPE_SCHOOL.
     */
    int TYPE_SHOP = 0;
    int TYPE_SCHOOL = 1;
    int getType();
    String getInstitutionId();
    String getTitle();
    List<CameraCapture> getCameraCaptureList();


    /**
     * Both shown implementations return their safeguard flag here.
     */
    boolean getIsCanSee();
}
