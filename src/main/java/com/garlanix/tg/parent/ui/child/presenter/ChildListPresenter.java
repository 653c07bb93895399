/*
 * Fetches the user's children and turns them into a selectable filter list for the view. The
 * single request calls queryChildrenList with flag 0, is registered through addSubscribe and
 * scheduled with RxSchedulers.io(). Both outcomes go to getChildListFinish, and only while
 * isAttach() returns true.
 */
package com.garlanix.tg.parent.ui.child.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.ui.child.contract.ChildListContract;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;
import com.garlanix.tg.parent.ui.course.model.FilterChildInfo;
import com.pelratro.soft.httplibrary.http.HttpResultSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Describe: 孩子列表业务类
 */
public class ChildListPresenter extends BasePresenter3<ChildListContract.View> implements ChildListContract.Presenter {

    private ChildApi mChildApi;

    @Inject
    public ChildListPresenter(ChildApi childApi) {
        mChildApi = childApi;//模式注入
    }

    @Override
    public void getChildList() {
        addSubscribe(mChildApi.queryChildrenList(0)//获取用户孩子列表
                .compose(RxSchedulers.io())
                .subscribe(new HttpResultSubscribe<List<ChildInfo>>() {
                    @Override
                    public void onSuccess(List<ChildInfo> childList) {
                        // Skips the result entirely when isAttach() is false, so a closed screen
                        // gets no callback.
                        if(isAttach()) {
                            List<FilterChildInfo> result = new ArrayList<>();
                            // A null or empty response gives an empty result with nothing
                            // selected, but is still reported as a success with an empty message.
                            if (!ListUtils.isEmpty(childList)) {
                                for (ChildInfo info : childList) {
                                    result.add(new FilterChildInfo(info));
                                }
                                // The first child starts out selected; with three children the
                                // result holds three entries and only index 0 is selected. The
                                // non-empty check above keeps get(0) in range.
                                result.get(0).setSelect(true);
                            }
                            mView.getChildListFinish(true, result, "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(isAttach()) {
                            // Failure sends a null list, so the view must handle null as well as
                            // an empty list.
                            mView.getChildListFinish(false, null, e.getMessage());
                        }
                    }
                }));
    }
}
