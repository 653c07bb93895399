package com.garlanix.tg.parent.ui.map;

import com.garlanix.tg.common.tools.region.model.RegionEntity;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

import java.util.List;

/**
 * Contract of the location picker: the city list and the city search, both from the local region
 * table.
 */
public interface LocationSelectContract {

    interface View extends BaseView {

        /**
         * When isSuccess is false, the fragment shows an empty list whatever cityGroup holds.
         */
        void onFinishGetCityGroup(boolean isSuccess, List<RegionEntity> cityGroup);

        void onSearchCity(boolean isSuccess, List<RegionEntity> cityGroup);
    }

    interface Presenter extends BasePresenter<View> {

        void getCityGroup();

        /**
         * From the fragment, str is always trimmed and never empty. An empty key loads the full
         * group instead.
         */
        void searchCity(String str);
    }
}
