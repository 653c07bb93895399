/*
 * Declares the view and presenter pair for the care-type search screen. The presenter takes
 * request parameter maps to load care types, search one enterprise, search a result list and fetch
 * a price. It reports each outcome back through the matching view callback, and the search
 * callbacks also hand the care type back. Both sides extend the shared MVP base types.
 */
package com.garlanix.tg.parent.ui.home.contract;

import com.garlanix.tg.parent.api.home.CareTypeList;
import com.garlanix.tg.parent.api.home.GetPrice;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.course.bean.EntSearchResultBean;
import com.garlanix.tg.parent.ui.course.bean.EntSearchResultParcelableBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface SearchContract {
    interface View extends BaseView {
        void getCareTypeListSucceed(boolean isSucceed, List<CareTypeList> careTypeLists);

        void searchEntSucceed(boolean isSeparate, EntSearchResultBean entSearchResultBean, String careType);

        void searchEntsSucceed(boolean isSucceed, ArrayList<EntSearchResultParcelableBean> data, String careType);

        void getPriceSucceed(GetPrice getPrice);
    }

    interface Presenter extends BasePresenter<View> {

        void getCareTypeList();

        void searchEnt(Map<String, Object> params);

        void searchEnts(Map<String, Object> param);

        void getPrice(Map<String, Object> params);
    }
}
