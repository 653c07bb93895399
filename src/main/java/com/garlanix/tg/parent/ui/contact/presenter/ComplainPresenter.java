/*
 * Files a complaint by one user against another. It packs the two user ids and the complaint text
 * into a JSON request body and posts it through ContactApi. The outcome is then reported to the
 * attached view through complainFinished. Unlike the other contact calls here, the parameters
 * travel in the request body rather than as separate API arguments. The view is called only while
 * isAttach() is true.
 */
package com.garlanix.tg.parent.ui.contact.presenter;

import com.garlanix.tg.parent.api.contact.ContactApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.ui.contact.contract.ComplainContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ComplainPresenter extends BasePresenter3<ComplainContract.View> implements ComplainContract.Presenter{

    private ContactApi contactApi;

    @Inject
    public ComplainPresenter(ContactApi contactApi) {
        this.contactApi = contactApi;
    }

    @Override
    public void complain(String fromUserImId, String toUserImId, String complainString) {
        // These three keys are the field names in the JSON sent to the server, so renaming one
        // changes the request. Values are stored as given, so a null argument goes into the map as
        // a null value.
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("imUserId",fromUserImId);
        paramsMap.put("beComplainImUserId",toUserImId);
        paramsMap.put("complaintType",complainString);
        // The map is serialized to a JSON string and sent with a UTF-8 JSON media type. The body
        // holds the three keys above, each with the caller's string.
        RequestBody body = RequestBody.create( MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJson(paramsMap));

        addSubscribe(contactApi.complain(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        // On failure the view gets false, no Result, and the exception's message.
                        // On success it gets the full Result and the server's message.
                        if(isAttach()) {
                            mView.complainFinished(false, null,e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result response) {
                        if(isAttach()) {
                            mView.complainFinished(true, response,response.getMessage());
                        }
                    }
                }));
    }
}
