/*
 * Drives a Tencent MapView and its search client for a map screen. The constructor forwards
 * onCreate and binds the camera listener, and the host must forward onResume, onPause and onStop.
 * When the camera stops moving, the map center is reverse-geocoded and the attached view gets
 * onDrag at once and onGeo2addressFinish when the reply arrives; keyword suggestions come back
 * through onSearchFinish. Two flags control the lookup: one skips a single camera-finish event,
 * the other turns lookups off. Marker helpers draw the current position and a second point, center
 * between them and pick a zoom from their distance.
 */
package com.garlanix.tg.parent.ui.map.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.garlanix.tg.parent.R;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

public class MapManager implements TencentMap.OnMapCameraChangeListener {
    public static final String TAG = MapManager.class.getSimpleName();

    private TencentMap mTencentMap;
    private Context mContext;
    private MapView mMapView;
    private TencentSearch tencentSearch;
    /**
     * True until the next camera-finish event, which it consumes without a lookup;
     * setIsFirsLoadMap re-arms it.
     */
    private boolean isFirsLoadMap = true;
    /**
     * When false, camera-finish events never start reverse geocoding or call onDrag.
     */
    private boolean canGeo2Address = true;
    /**
     * Ascending distance thresholds in metres, checked in order by getZoom, where index i maps to
     * zoom level 19 - i.
     */
    private int[]ZOOM={50,100,200,500,1000,2000,5000,10000,20000,25000,50000,100000,200000,500000,1000000,2000000};
    private MapContract.View mView;
    public MapManager(Context mContext, MapView mMapView, Bundle savedInstanceState) {
        this.mContext = mContext;
        this.mMapView = mMapView;
        // The MapView receives onCreate before initMapView reads its map.
        this.mMapView.onCreate(savedInstanceState);
        initMapView();
    }

    private void initMapView() {
        mTencentMap = mMapView.getMap();
        // Routes every camera event to this object, where only onCameraChangeFinish does any work.
        mTencentMap.setOnMapCameraChangeListener(this);
        tencentSearch = new TencentSearch(mContext);
    }

    public void search(String city, String keyWord) {
        // Suggestions are restricted to the given city region, and the reply arrives
        // asynchronously in searchListener.
        SuggestionParam param=new SuggestionParam().keyword(keyWord).region(city);
        tencentSearch.suggestion(param,searchListener);
    }

    public void moveMapCenter(float lat, float lng) {
        LatLng latLngLocation = new LatLng(lat, lng);
        mTencentMap.setCenter(latLngLocation);
    }

    public LatLng getMapCenter() {
        return mTencentMap.getMapCenter();
    }

    public void setZoom(int level) {
        mTencentMap.setZoom(level);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The first finish event after construction or after setIsFirsLoadMap only clears the flag
        // and starts no lookup.
        if (isFirsLoadMap) {
            isFirsLoadMap = false;
        } else {
            if (canGeo2Address) {
                LatLng centerLocation = mTencentMap.getMapCenter();
                Log.d(TAG, "onDrag: " + centerLocation.getLatitude() + centerLocation.getLongitude());
                // The current center, not the value passed to the event, is converted to the
                // search SDK's float-based Location.
                Geo2AddressParam param = new Geo2AddressParam().location(latLng2Location(centerLocation));
                // Asks the reverse-geocoding service to include nearby points of interest in the
                // result.
                param.get_poi(true);
                tencentSearch.geo2address(param,geo2addressListener);
                // onDrag fires as soon as the request is sent, before any geocoding result exists.
                if (mView!=null) mView.onDrag();
            }
        }

    }

    public void setCanGeo2Address(boolean flag) {
        this.canGeo2Address = flag;
    }

    /**
     * 下一次地图移动结束时不做反向地址解析
     */
    public void setIsFirsLoadMap() {
        // Because one event is skipped, a camera move made right after this call, such as
        // moveMapCenter, does not trigger a lookup.
        isFirsLoadMap=true;
    }

    private Location latLng2Location(LatLng latLng) {
        // Both coordinates are narrowed from double to float to build the search SDK's Location.
        return new Location(Double.valueOf(latLng.getLatitude()).floatValue(), Double.valueOf(latLng.getLongitude()).floatValue());
    }

    public void showMyLocationAndEntLoation(LatLng myLatLng, LatLng entLng) {
        //清除图层
       showCurrentPosition(myLatLng);
        // Added after showCurrentPosition has cleared all overlays, so these two markers are the
        // only ones left.
        addMarker(entLng);
        // The midpoint is the plain average of each coordinate, e.g. latitudes 30.0 and 31.0 give
        // 30.5.
        Double cenLat=(myLatLng.getLatitude()+entLng.getLatitude())/2;
        Double cenLng=(myLatLng.getLongitude()+entLng.getLongitude())/2;
        LatLng centerLatLng=new LatLng(cenLat,cenLng);
        mTencentMap.setCenter(centerLatLng);
        // The zoom is chosen from the straight-line distance between the two points, so both fit
        // around the new center.
        mTencentMap.setZoom(getZoom(myLatLng,entLng));

    }

    public void addMarker(LatLng entLng) {
        mTencentMap.addMarker(new MarkerOptions()
                .position(entLng)
                .icon(BitmapDescriptorFactory.defaultMarker())
        );
    }

    public void showCurrentPosition(LatLng myLatLng) {
        // Every overlay is removed first, so markers added earlier, including those from
        // addMarker, disappear.
        mTencentMap.clearAllOverlays();

        mTencentMap.addMarker(new MarkerOptions()
                .position(myLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.current_location))
        );
    }

    /**
     * Returns 19 minus the index of the first threshold strictly greater than the distance. For
     * 800 m the first larger threshold is 1000 at index 4, giving 15; exactly 50 m fails the
     * strict test at index 0 and gives 18; any distance of 2000000 m or more matches nothing and
     * returns 19.
     */
    private int getZoom(LatLng myLatLng, LatLng entLng) {
        float[] result=new float[1];
        // Android's distanceBetween writes the distance in metres into result[0].
        android.location.Location.distanceBetween(myLatLng.getLatitude(),myLatLng.getLongitude(),entLng.getLatitude(),entLng.getLongitude(),result);
        for(int i=0;i<ZOOM.length;i++){
            if(ZOOM[i]-result[0]>0){
                return 19-i;
            }
        }
        return 19;
    }
    /**
     * A successful reply with a null object produces no callback at all, so the view hears nothing
     * in that case.
     */
    private HttpResponseListener geo2addressListener=new HttpResponseListener() {
        @Override
        public void onSuccess(int statusCode, BaseObject object) {
            if (object != null) {
                // The cast relies on geo2address replies carrying a Geo2AddressResultObject.
                Geo2AddressResultObject obj = (Geo2AddressResultObject) object;
                if (mView!=null) {
                    mView.onGeo2addressFinish(true,statusCode,obj);
                }
            }
        }

        @Override
        public void onFailure(int statusCode, String responseString, Throwable throwable) {
            // Failure reports false with the status code and a null result.
            if (mView!=null) {
                mView.onGeo2addressFinish(false,statusCode,null);
            }
        }
    };
    /**
     * Same pattern for suggestions: a null success object is dropped and a failure reports false
     * with a null result.
     */
    private HttpResponseListener searchListener=new HttpResponseListener() {
        @Override
        public void onSuccess(int statusCode, BaseObject object) {
            Log.d(TAG, "onSuccess: ");
            if (object != null) {
                SuggestionResultObject oj = (SuggestionResultObject) object;
                if(mView!=null){
                    mView.onSearchFinish(true,oj);}
            }
        }

        @Override
        public void onFailure(int statusCode, String responseString, Throwable throwable) {
            if(mView!=null){
                mView.onSearchFinish(false,null);}
        }
    };

    /**
     * Until a view is attached, onDrag and all search and geocoding results are discarded.
     */
    public void attachView(MapContract.View view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }
    /**
     * True when no view is attached, i.e. results would currently be dropped.
     */
    public boolean attachViewIsNull(){
        return mView==null;
    }
    /**
     * Lifecycle calls are passed to the MapView; the host screen must call these from its own
     * onResume, onPause and onStop.
     */
    public void onResume() {
        mMapView.onResume();
    }

    public void onPause() {
        mMapView.onPause();
    }

    public void onStop() {
        mMapView.onStop();
    }

}
