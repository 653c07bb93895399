/*
 * Loads the course list one page at a time for a list that supports refresh and paging.
 * getCourseList asks the view which page to request and builds the query from the normal course
 * type, the page size and the default child. RefreshSubscribe drives the list's load state, while
 * setCourseList receives each page.
 */
package com.garlanix.tg.parent.ui.course.presenter;

import com.garlanix.tg.parent.api.course.Course;
import com.garlanix.tg.parent.api.course.CourseApi;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.enums.CourseType;
import com.garlanix.tg.parent.model.user.ChildDB;
import com.garlanix.tg.parent.refresh.RefreshSubscribe;
import com.garlanix.tg.parent.ui.course.contract.MyCourseContract;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class MyCoursePresenter extends RxPresenter<MyCourseContract.View> implements MyCourseContract.Presenter {

    private static final String TAG = "MyCoursePresenter";
    private CourseApi mCourseApi;

    @Inject
    public MyCoursePresenter(CourseApi courseApi) {
        this.mCourseApi = courseApi;
    }

    @Override
    public void getCourseList(boolean isRefresh) {
        // The page size is set on the view before the page number is requested, so getPageSize
        // below returns 10 for this request.
        mView.setPageSize(10);
        // isRefresh tells the view whether to restart paging or move on, and the page it returns
        // goes straight into currentPage.
        int requestPage = mView.getNextPage(isRefresh);
        Map<String, Object> params = new HashMap<>();
        params.put("type", CourseType.NORMAL.getCode());
        params.put("pageCount", mView.getPageSize());
        params.put("currentPage", requestPage);
        params.put("child_id", ChildDB.getInstance().getDefaultChildId());
        Subscription getCourseList =  mCourseApi.getCourseList(params)
                .compose(RxUtil.<HttpResult<HttpPager<Course>>>rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<Course>>>(mView, isRefresh) {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<Course>> response) {
                            // Only the list inside the pager is passed on, with isRefresh, so the
                            // view knows which kind of load produced this page.
                            mView.setCourseList(response.getResult().getList(), isRefresh);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Failure handling is left entirely to RefreshSubscribe, which was given
                        // the view and isRefresh.
                        super.onFailed(e);
                    }
                });
        addSubscribe(getCourseList);
    }
}
