// Stand-in for the Tencent raster map SDK (com.tencent.mapsdk.raster / com.tencent.tencentmap.mapsdk.map):
// no raster SDK is served and the map service draws nothing here; it keeps the camera and markers set.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Only setCenter calls the camera listener in this stub, at once and with both its methods;
 * setZoom and marker changes call it never, and nothing moves or draws.
 */
public class TencentMap {
    public interface OnMapCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    private LatLng center = new LatLng(0, 0);
    private int zoom = 11;
    private final List<Marker> markers = new ArrayList<>();
    private OnMapCameraChangeListener cameraChangeListener;

    public void setOnMapCameraChangeListener(OnMapCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setCenter(LatLng latLng) {
        this.center = latLng;
        if (cameraChangeListener != null) {
            CameraPosition position = new CameraPosition(center, zoom);
            cameraChangeListener.onCameraChange(position);
            cameraChangeListener.onCameraChangeFinish(position);
        }
    }

    public LatLng getMapCenter() {
        return center;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public int getZoomLevel() {
        return zoom;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clearAllOverlays() {
        markers.clear();
    }

    public List<Marker> getMarkers() {
        return markers;
    }
}
