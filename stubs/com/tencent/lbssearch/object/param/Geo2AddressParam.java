// Stand-in for the Tencent map web-service client (com.tencent.lbssearch, inside tencent-map-vector-sdk):
// there is no map service here, so every search reports failure to its listener on the main thread.
package com.tencent.lbssearch.object.param;

import com.tencent.lbssearch.object.Location;

public class Geo2AddressParam {
    private Location location;
    private boolean poi;

    public Geo2AddressParam location(Location location) {
        this.location = location;
        return this;
    }

    public Geo2AddressParam get_poi(boolean poi) {
        this.poi = poi;
        return this;
    }
}
