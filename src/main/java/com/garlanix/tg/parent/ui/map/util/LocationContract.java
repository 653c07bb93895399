/*
 * Callback contract through which LocationManager delivers each location fix, its error code and
 * reason.
 */
package com.garlanix.tg.parent.ui.map.util;

import com.garlanix.tg.parent.common.mvp.BaseView;

public interface LocationContract {

    interface View extends BaseView {

        void onLocationFinish(LocationBean result, int error, String reason);

    }

}
