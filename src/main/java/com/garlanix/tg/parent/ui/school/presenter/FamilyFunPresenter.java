/*
 * Loads one page of content for the family-fun view from one of three NewsStoreApi endpoints,
 * chosen by a type string. Each request goes through the shared RxSchedulers threading and is
 * handed to addSubscribe. Each request ends in the one view callback, getFamilyFunSuccess, with
 * either the page or an error built by ErrorFactory. The three branches differ only in the
 * endpoint and the item type of the Pager, so the view's callback must accept a common supertype
 * and know which kind of page it asked for.
 */
package com.garlanix.tg.parent.ui.school.presenter;

import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.member.model.MemberStore;
import com.garlanix.tg.parent.ui.newstore.NewsStoreApi;
import com.garlanix.tg.parent.ui.newstore.bean.NewsLBSBean;
import com.garlanix.tg.parent.ui.newstore.bean.NewsStoreInfoBean;
import com.garlanix.tg.parent.ui.school.contract.FamilyFunContact;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.Map;

import javax.inject.Inject;

public class FamilyFunPresenter extends BasePresenter3<FamilyFunContact.View>
        implements FamilyFunContact.Presenter {

    /**
     * Set once by the injected constructor and used by every branch of getFamilyFun.
     */
    private NewsStoreApi mApi;

    @Inject
    public FamilyFunPresenter(NewsStoreApi api) {
        mApi = api;
    }

    @Override
    public void getFamilyFun(Map<String, Object> map, String type) {
        switch (type) {
            case "1":
                // Type "1" asks getStoreInfo for a page of NewsStoreInfoBean items.
                addSubscribe(mApi.getStoreInfo(map)
                        .compose(RxSchedulers.<Result<Pager<NewsStoreInfoBean>>>applySchedulers())
                        .subscribe(new HttpSubscribe<Result<Pager<NewsStoreInfoBean>>>() {

                            @Override
                            public void onFailed(Throwable e) {
                                // The isAttach check drops a response that arrives after the view
                                // has detached instead of delivering it.
                                if (isAttach()) {
                                    mView.getFamilyFunSuccess(false, null, ErrorFactory.loadErrorFrom(e));
                                }
                            }

                            @Override
                            public void onSucceed(Result<Pager<NewsStoreInfoBean>> o) {
                                if (isAttach()) {
                                    // Only the Pager inside the Result is passed on, with a null
                                    // error; the Result's other content, such as its message, is
                                    // not used.
                                    mView.getFamilyFunSuccess(true, o.getResult(), null);
                                }
                            }
                        }));
                break;
            case "2":
                // Type "2" follows the same flow with getLBS and NewsLBSBean items.
                addSubscribe(mApi.getLBS(map)
                        .compose(RxSchedulers.<Result<Pager<NewsLBSBean>>>applySchedulers())
                        .subscribe(new HttpSubscribe<Result<Pager<NewsLBSBean>>>() {

                            @Override
                            public void onFailed(Throwable e) {
                                if (isAttach()) {
                                    mView.getFamilyFunSuccess(false, null, ErrorFactory.loadErrorFrom(e));
                                }
                            }

                            @Override
                            public void onSucceed(Result<Pager<NewsLBSBean>> o) {
                                if (isAttach()) {
                                    mView.getFamilyFunSuccess(true, o.getResult(), null);
                                }
                            }
                        }));
                break;
            case "3":
                // Type "3" follows the same flow with getMember and MemberStore items.
                addSubscribe(mApi.getMember(map)
                        .compose(RxSchedulers.<Result<Pager<MemberStore>>>applySchedulers())
                        .subscribe(new HttpSubscribe<Result<Pager<MemberStore>>>() {

                            @Override
                            public void onFailed(Throwable e) {
                                if (isAttach()) {
                                    mView.getFamilyFunSuccess(false, null, ErrorFactory.loadErrorFrom(e));
                                }
                            }

                            @Override
                            public void onSucceed(Result<Pager<MemberStore>> o) {
                                if (isAttach()) {
                                    mView.getFamilyFunSuccess(true, o.getResult(), null);
                                }
                            }
                        }));
                break;
            default:
                break;
        }
    }
}
