/*
 * Process-wide event bus: post pushes any object into one serialized PublishSubject. Listeners
 * filter it by class, either as a raw Observable or as a subscription with RxSchedulers'
 * schedulers applied.
 */
package com.garlanix.tg.parent.common.base.http;

import com.pelratro.soft.httplibrary.http.RxSchedulers;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * rx订阅
 */
public class RxBus {
    private final Subject<Object, Object> bus;

    private static  class RxBusHolder {
        private static final RxBus sInstance = new RxBus();
    }
    public static RxBus getDefault() {
        return RxBusHolder.sInstance;
    }

    private RxBus() {
        // Serializing lets post be called from several threads. A PublishSubject replays nothing,
        // so events posted before a subscription are never seen by it.
        bus = new SerializedSubject<>(PublishSubject.create());
    }

    public void post(Object o) {
        bus.onNext(o);
    }

    //根据传递的 eventType 类型返回特定类型(eventType)的 被观察者
    public<T> Subscription toDefaultObservable(Class<T> eventType, Action1<T> action) {
        return bus.ofType(eventType).compose(RxSchedulers.applySchedulers()).subscribe(action);
    }
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

}
