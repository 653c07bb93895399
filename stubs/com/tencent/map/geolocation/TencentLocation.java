// Stand-in for the Tencent location SDK (com.tencent.map.geolocation, TencentLocationSdk-openplatform):
// the real one loads libtencentloc.so and asks a location service. A fix here is the one the device
// setting holds (see TencentLocationManager); only the members the app calls.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_NETWORK = 1;
    int ERROR_BAD_JSON = 2;
    int ERROR_WGS84 = 4;
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    String getProvider();

    String getAddress();

    String getProvince();

    String getCity();

    String getDistrict();

    String getStreet();

    String getName();
}
