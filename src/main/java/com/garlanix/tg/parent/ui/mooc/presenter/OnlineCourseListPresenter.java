/*
 * Loads paged online course lists for a view and removes subscribed courses. Each request is
 * composed with RxSchedulers.ioMain() and handed to addSubscribe from BasePresenter3.
 * getOnlineCourseList picks one of three MoocApi list calls by its type code. For type 2 it first
 * requires the filter options, and the private getOnlineCourseFilterOptions sets mHasOptions once
 * they arrive, so later type 2 calls go on to the list request. Every callback reaches the view
 * only when isAttach() is true, and failures carry either the throwable message or an
 * ErrorFactory.loadErrorFrom error.
 */
package com.garlanix.tg.parent.ui.mooc.presenter;

import com.garlanix.tg.parent.api.mooc.MoocApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.mooc.contract.OnlineCourseListContract;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourse;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseFilterOptions;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 在线课程
 *
 */
public class OnlineCourseListPresenter extends BasePresenter3<OnlineCourseListContract.View> implements OnlineCourseListContract.Presenter {

    /**
     * Set once in the constructor and used by every request this presenter sends.
     */
    private MoocApi mMoocApi;

    @Override
    public void deleteSubscribeCourse(List<String> courseIds) {

        StringBuilder stringBuilder = new StringBuilder();

        for (String id : courseIds) {
            stringBuilder.append(id).append(",");
        }

        String ids = stringBuilder.toString();
        // Each id gets a trailing comma, and the last character is then cut off: ["7", "9"] builds
        // "7,9," and is sent as "7,9".
        String finalIds = ids.substring(0, ids.length() - 1);
        // 多个id以逗号隔开
        addSubscribe(mMoocApi.unSubscribeCourse(finalIds)

                .compose(RxSchedulers.<Result>ioMain())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        // Reports the raw throwable message rather than an ErrorFactory error,
                        // unlike the list callbacks below.
                        if (isAttach())
                            mView.deleteSubscribeCourseFinish(false, e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result response) {

                        if (isAttach())
                            mView.deleteSubscribeCourseFinish(true, response.getMsg());
                    }
                })
        );
    }

    /**
     * Becomes true only after the filter options load while the view is attached, and nothing
     * resets it; after a failed or detached load it stays false, so the next type 2 call fetches
     * the options again.
     */
    private boolean mHasOptions = false;

    @Inject
    public OnlineCourseListPresenter(MoocApi moocApi) {
        this.mMoocApi = moocApi;
    }

    @Override
    public void getOnlineCourseList(int type, int page, int pageSize, Map<String, String> params) {

        // With type 2 and no options yet, this call only requests the options and returns, so it
        // produces no list; types 4 and 5 and all others skip this check.
        if (type == 2 && !mHasOptions) {
            // 筛选项未加载时先获取筛选项
            getOnlineCourseFilterOptions();
            return;
        }

        // 4:我的在线课程, 5:收藏列表, 其余按条件查询
        addSubscribe(
                (type == 4 ? mMoocApi.getMineOnlineCourseList(page, pageSize)
                        : type == 5 ? mMoocApi.getFavoriteOnlineCourseList(page, pageSize)
                        : mMoocApi.getOnlineCourseList(page, pageSize, params))
                        .compose(RxSchedulers.<Result<Pager<OnlineCourse>>>ioMain())
                        .subscribe(new HttpSubscribe<Result<Pager<OnlineCourse>>>() {
                            @Override
                            public void onFailed(Throwable e) {
                                if (isAttach())
                                    mView.getOnlineCourseListFinish(false, null, ErrorFactory.loadErrorFrom(e));
                            }

                            @Override
                            public void onSucceed(Result<Pager<OnlineCourse>> response) {
                                // Only response.getResult().getList() is passed on; the rest of
                                // the Pager is not handed to the view.
                                if (isAttach())
                                    mView.getOnlineCourseListFinish(true, response.getResult().getList(), null);
                            }
                        })
        );
    }

    /**
     * Fetches grade and subject options for type 2; its failure goes through
     * getOnlineCourseListFinish, so the view sees it as a failed list load.
     */
    private void getOnlineCourseFilterOptions() {
        addSubscribe(
                mMoocApi.getOnlineCourseFilterOptions()
                        .compose(RxSchedulers.<Result<OnlineCourseFilterOptions>>ioMain())
                        .subscribe(new HttpSubscribe<Result<OnlineCourseFilterOptions>>() {
                            @Override
                            public void onFailed(Throwable e) {
                                if (isAttach())
                                    mView.getOnlineCourseListFinish(false, null, ErrorFactory.loadErrorFrom(e));

                            }

                            @Override
                            public void onSucceed(Result<OnlineCourseFilterOptions> response) {
                                if (isAttach()) {
                                    // The flag is set inside the attached branch, so a response
                                    // that arrives after detach leaves it false.
                                    mHasOptions = true;
                                    mView.getOnlineCourseFilterOptionsSuccess(response.getResult().getGradeOptions()
                                            , response.getResult().getSubjectOptions());
                                }
                            }
                        })
        );
    }

}
