package com.garlanix.tg.parent.common.mvp;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base: holds the attached view and the Rx subscriptions of its requests, which are
 * cancelled when the view detaches.
 */
public class BasePresenter3<V extends BaseView> implements BasePresenter<V> {

    protected V mView;

    protected CompositeSubscription mCompositeSubscription;

    @Override
    public void attachView(V mvpView) {
        this.mView = mvpView;
    }

    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }

    /**
     * True while a view is attached, so a late result has somewhere to go.
     */
    public boolean isAttach() {
        return mView != null;
    }

    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // Nulled because an unsubscribed CompositeSubscription would cancel anything added to
            // it later at once.
            mCompositeSubscription = null;
        }
    }

    /**
     * 将对象集合转换为 RequestBody
     */
    public RequestBody generalRequestBody(Object... objects) {
        // Arguments are read as key, value pairs; an odd count or no arguments gives null.
        if (objects != null && objects.length != 0) {
            // Example: ("page", 1, "size", 20) gives {"page":1,"size":20}, while ("page") gives
            // null.
            if (objects.length % 2 != 0) {
                return null;
            }
            // With a HashMap a repeated key keeps its last value, and key order in the JSON is not
            // fixed.
            Map<String, Object> params = new HashMap<>();
            for (int i = 0; i < objects.length; i += 2) {
                // A pair with a null key or value is skipped.
                if (objects[i] == null || objects[i + 1] == null) {
                    continue;
                }
                params.put(objects[i].toString(), objects[i + 1]);
            }
            // If every pair was skipped, the body is {}.
            return generalRequestBody(params);
        }
        return null;
    }

    /**
     * 生成请求Body: the map as JSON.
     */
    public RequestBody generalRequestBody(Map<String, ?> map) {
        // A new Gson is built on each call.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}
