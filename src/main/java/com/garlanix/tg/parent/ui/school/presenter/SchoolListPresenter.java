/*
 * Loads one page of schools for the list view. page and size are separate arguments to the API,
 * and the filter map is sent as a JSON request body. The paged SchoolInfo result, or an
 * ErrorFactory error, comes back through onGetSchoolListFinish, which is skipped once the view is
 * no longer attached.
 */
package com.garlanix.tg.parent.ui.school.presenter;

import com.garlanix.tg.parent.api.school.SchoolApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.school.contract.SchoolListContract;
import com.garlanix.tg.parent.ui.school.model.SchoolInfo;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SchoolListPresenter extends BasePresenter3<SchoolListContract.View>
        implements SchoolListContract.Presenter {

    private SchoolApi mSchoolApi;

    @Inject
    public SchoolListPresenter(SchoolApi schoolApi) {
        mSchoolApi = schoolApi;
    }

    @Override
    public void getSchoolList(int page, int size, Map<String, String> params) {
        // The filter map is serialized into a JSON body with a UTF-8 JSON media type. Because the
        // map is typed String to String, numeric filters must be passed as strings, so a map
        // holding k→"3" gives the value "3" as a string.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJsonString(params)
        );
        // Paging travels apart from the filter body, so the same params map can be reused for
        // every page.
        addSubscribe(mSchoolApi.getSchoolList(page, size, body)
                .compose(RxSchedulers.<Result<Pager<SchoolInfo>>>applySchedulers())
                .subscribe(new HttpSubscribe<Result<Pager<SchoolInfo>>>() {

                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.onGetSchoolListFinish(false, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<Pager<SchoolInfo>> pagerResult) {
                        // Only the Pager is passed to the view, with a null error; the Result's
                        // message is not used.
                        if (isAttach()) {
                            mView.onGetSchoolListFinish(true, pagerResult.getResult(), null);
                        }
                    }
                }));
    }
}
