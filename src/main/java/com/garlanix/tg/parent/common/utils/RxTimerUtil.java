/*
 * Runs callbacks on the Android main thread from RxJava 1 Observables, tracked in one static
 * Subscription. Every start first cancels whatever is in that slot. startTimer uses
 * Observable.interval and ticks repeatedly until cancelled. startInterval uses Observable.timer,
 * which emits a single 0 after the delay and then completes. Completion or error calls
 * cancelTimer, which cancels whatever is in the slot at that moment.
 */
package com.garlanix.tg.parent.common.utils;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * des:rxjava计时类
 */
public class RxTimerUtil {

    /**
     * One shared slot for every caller: starting a timer or interval cancels the previous one
     * first, and cancelTimer only stops the most recent.
     */
    private static Subscription subscription;

    /**
     * 取消定时器
     */
    public static void cancelTimer() {
        // The check skips a second unsubscribe. The log line is written on every call, even when
        // nothing was running.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        LogUtils2.log("onResponse", "定时器已取消");
    }

    /**
     * 每隔milliseconds后执行next下一步
     */
    public static void startTimer(long milliseconds, final IRxNext next) {


        cancelTimer();
        // interval emits 0, 1, 2, … once per period, the first after one full period. With 1000
        // ms, tick 0 arrives at 1 s and tick 1 at 2 s. It never completes on its own.
        subscription =  Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        cancelTimer();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        cancelTimer();
                    }

                    @Override
                    public void onNext(@NonNull Long number) {
                        // A null callback leaves the timer running but silent.
                        if (next != null) {
                            next.onTick(number);
                        }
                    }
                });
    }

    /**
     * 每隔milliseconds后执行next下一步,没有数量限制
     */
    public static void startInterval(long milliseconds, final IRxNext next) {
        // Same shared slot as startTimer.
        cancelTimer();
        // timer emits one 0 after the delay and then completes. onCompleted runs after onTick and
        // cancels whatever subscription the shared slot holds by then, including one started from
        // inside onTick.
        subscription =

                Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                            @Override
                            public void onCompleted() {
                                cancelTimer();
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                cancelTimer();
                            }

                            @Override
                            public void onNext(@NonNull Long number) {
                                if (next != null) {
                                    next.onTick(number);
                                }
                            }
                        });
    }

    /**
     * onTick receives the emission index: 0, 1, 2, … for startTimer and always 0 for
     * startInterval.
     */
    public interface IRxNext {
        void onTick(long number);
    }
}
