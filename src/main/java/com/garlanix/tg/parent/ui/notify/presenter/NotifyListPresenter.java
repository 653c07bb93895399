/*
 * Talks to NotifyApi for the notify settings screen and passes each outcome to the view.
 * getNotifyList fetches all rows and copies each row's on or off state into PushSwitchPrefs when
 * its type maps to a PushType. Only then does it hand the list to the view. enableAlert and
 * disableAlert each send one buzz type and return the same NotifyList item with either the server
 * message or an error text. Every request is registered through addSubscribe. The toggle requests
 * use a LoadingHttpSubscribe built with the view, and the list load uses a plain HttpSubscribe.
 */
package com.garlanix.tg.parent.ui.notify.presenter;

import com.garlanix.tg.parent.api.notify.NotifyApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.PushSwitchPrefs;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.conversation.model.PushType;
import com.garlanix.tg.parent.ui.notify.contract.NotifySettingContract;
import com.garlanix.tg.parent.ui.notify.model.NotifyList;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class NotifyListPresenter extends BasePresenter3<NotifySettingContract.View> implements NotifySettingContract.Presenter {


    private NotifyApi notifyApi;


    @Inject
    public NotifyListPresenter(NotifyApi notifyApi) {
        this.notifyApi = notifyApi;
    }


    @Override
    public void disableAlert(NotifyList item) {
        // Only the buzz type goes to the server. The item is captured by the callbacks so the view
        // can update the exact object it passed in.
        addSubscribe(
                notifyApi.disableAlert(item.getBuzzType())
                        .compose(RxSchedulers.io())
                        .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {

                            @Override
                            public void onSucceed(HttpResult bean) {
                                mView.disableAlertSuccess(true, item, bean.getMsg());
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                // A null throwable falls back to a fixed failure text. Otherwise
                                // the exception message is passed on, and that message may itself
                                // be null.
                                mView.disableAlertSuccess(false, item, e == null ? "设置失败" : e.getMessage());
                            }
                        })
        );
    }

    @Override
    public void enableAlert(NotifyList item) {
        addSubscribe(

                notifyApi.enableAlert(item.getBuzzType())
                        .compose(RxSchedulers.io())
                        .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {

                            @Override
                            public void onSucceed(HttpResult bean) {
                                mView.enableAlertSuccess(true, item, bean.getMsg());
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                // Same failure handling as disableAlert: a fixed text for a null
                                // throwable, otherwise the exception message.
                                mView.enableAlertSuccess(false, item, e == null ? "设置失败" : e.getMessage());
                            }
                        })
        );
    }

    @Override
    public void getNotifyList() {
        addSubscribe(
                notifyApi.getNotifyList()
                        .compose(RxSchedulers.io())
                        .subscribe(new HttpSubscribe<HttpResult<List<NotifyList>>>() {

                            @Override
                            public void onSucceed(HttpResult<List<NotifyList>> response) {
                                // When ListUtils.isEmpty reports the result empty, the preference
                                // sync is skipped, but the result still goes to the view.
                                if (!ListUtils.isEmpty(response.getResult())) {
                                    for (NotifyList item : response.getResult()) {
                                        // Null entries are skipped here but stay in the list given
                                        // to the view.
                                        if (item != null) {
                                            PushType pushType = PushType.getPushType(item.getBuzzType());
                                            if (pushType != null) {
                                                // A nonzero alert stores true; for example, alert 2
                                                // stores true and alert 0 stores false.
                                                PushSwitchPrefs.put(pushType.getKey(), item.getAlert() != 0);
                                            }
                                        }
                                    }
                                }
                                mView.onLoadSuccess(response.getResult());
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                // ErrorFactory converts the throwable into the ErrorResponse the
                                // view callback expects.
                                mView.onLoadFailure(ErrorFactory.loadErrorFrom(e));

                            }

                        }));
    }
}
