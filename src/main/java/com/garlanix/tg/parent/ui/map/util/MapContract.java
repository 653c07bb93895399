/*
 * Callbacks for a map screen: device location, the reverse-geocoding result for the map center, a
 * drag notice sent when that lookup starts, and keyword suggestion results. MapManager invokes all
 * of these except onLocationFinish.
 */
package com.garlanix.tg.parent.ui.map.util;

import com.garlanix.tg.parent.common.mvp.BaseView;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;

public interface MapContract {

    interface View extends BaseView {

        void onLocationFinish(LocationBean result, int error, String reason);

        void onGeo2addressFinish(Boolean isSuccess, int statusCode, Geo2AddressResultObject obj);

        void onDrag();

        void onSearchFinish(Boolean isSuccess, SuggestionResultObject obj);
    }

}
