/*
 * Counts the seconds each logged-in user spends playing video and forces a break once a
 * user-chosen limit is passed. A one-second RxJava ticker adds to a total kept in ExpiringCache
 * under the user id. When the total exceeds the limit read from the "screenTime" entry, counting
 * stops, the total resets and a VideoPlayEvent is posted on EventBus. Stopping stamps the server
 * time, and a total whose stamp is more than five minutes old is reset when counting resumes or
 * the app returns to the foreground. init must run first, since every cache call uses the context
 * that only init stores.
 */
package com.garlanix.tg.parent.ui.mooc.component;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garlanix.tg.common.utils.Utils;
import com.garlanix.tg.common.utils.AppStatusUtils;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.common.utils.DateUtils2;
import com.garlanix.tg.parent.storage.ExpiringCache;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.mooc.model.VideoPlayEvent;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SaveEyeManager {
    /**
     * Created lazily by getInstance and shared process-wide.
     */
    private static SaveEyeManager sInstance;
    /**
     * Ensures init registers its listeners only once.
     */
    private boolean mInit = false;
    private static Context mContext;

    /**
     * The running one-second ticker, shared by all calls; saveCount replaces it and stopCount
     * cancels it.
     */
    private static Subscription subscribe;
    /**
     * Cache names: the first holds the counted seconds and the second the server time at which
     * counting last stopped. Both are keyed by the user id as a string.
     */
    private static final String saveEyeTotalTime = "saveEyeTotalTime";
    private static final String saveEyeEndTime = "saveEyeEndTime";

    public static SaveEyeManager getInstance() {
        if (sInstance == null) {
            synchronized (SaveEyeManager.class) {
                if (sInstance == null) {
                    sInstance = new SaveEyeManager();
                }
            }
        }

        return sInstance;
    }

    // True when more than five minutes have passed since counting last stopped
    public boolean calculateCount() {
        String saveEyeEndTimeCache = ExpiringCache.get(mContext, saveEyeEndTime).getAsString(UserLoginManager.getInstance().getUserId() + "");
        Long saveEyeEndTimeCacheTime = 0L;
        // A missing or empty stamp counts as 0, so the gap then equals the full server time.
        if (!TextUtils.isEmpty(saveEyeEndTimeCache)) {
            saveEyeEndTimeCacheTime = NumberUtils.parseLong(saveEyeEndTimeCache);
        }

        // For example, a stop stamped at 1,000,000 and a server time of 1,400,000 give 400000,
        // which is above 300000, so the total counts as stale.
        return DateUtils2.getServerTime() - saveEyeEndTimeCacheTime > 300000;
    }

    public void clearCount() {
        // Resets by writing "0", which onNext later reads back as zero.
        ExpiringCache.get(mContext, saveEyeTotalTime).put(UserLoginManager.getInstance().getUserId() + "", "0");
    }

    public synchronized void init(final Context context) {
        // The method lock together with the flag means repeated or concurrent calls register the
        // listeners only once.
        if (mInit) {
            return;
        }

        mInit = true;

        mContext = context;
        AppStatusUtils.registerAppStatusChangedListener("telecom", new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground() {
                // Returning after more than five minutes away starts the count from zero.
                if (calculateCount()) {
                    clearCount();
                }
            }

            @Override
            public void onBackground() {
                // Going to the background stamps the stop time and halts the ticker.
                stopCount();
            }
        });

        AppStatusUtils.addActivityLifecycleCallback(this, new Utils.OnActivityLifecycleCallback() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                // Matches on the simple class name, so destroying any class named MainActivity
                // resets the total.
                if (activity.getClass().getSimpleName().equals("MainActivity")) {
                    clearCount();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }
        });
    }

    public void saveCount() {
        // Cancels any earlier ticker first, so only one adds seconds at a time.
        if (subscribe != null) {
            subscribe.unsubscribe();
            subscribe = null;
        }

        // A total left from a session that stopped over five minutes ago is dropped before
        // counting resumes.
        if (calculateCount()) {
            clearCount();
        }

        // Ticks every 1000 ms on the main thread, and each tick adds one second to the stored
        // total.
        subscribe = Observable.interval(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onCompleted() {
                if (subscribe != null && !subscribe.isUnsubscribed()) {
                    subscribe.unsubscribe();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (subscribe != null && !subscribe.isUnsubscribed()) {
                    subscribe.unsubscribe();
                }
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                int number = 0;
                // Read-modify-write of the stored total. An absent value starts at 0, so the first
                // tick stores "1".
                String saveEyeTotalTimeCache = ExpiringCache.get(mContext, saveEyeTotalTime).getAsString(UserLoginManager.getInstance().getUserId() + "");
                if (!TextUtils.isEmpty(saveEyeTotalTimeCache)) {
                    number = NumberUtils.parseInt(saveEyeTotalTimeCache);
                }
                number = number + 1;

                ExpiringCache.get(mContext, saveEyeTotalTime).put(UserLoginManager.getInstance().getUserId() + "", number + "");

                // The limit comes from how the user's "screenTime" value begins. "永不" resets the
                // total on every tick, so no limit applies. "20", "30" and "50" allow 1200, 1800
                // and 3000 seconds. An empty value or any other prefix lets the count grow
                // unchecked.
                String screenTime = ExpiringCache.get(mContext, "screenTime").getAsString(UserLoginManager.getInstance().getUserId() + "");
                if (!TextUtils.isEmpty(screenTime)) {
                    if (screenTime.equals("永不")) {
                        clearCount();
                    } else if (screenTime.startsWith("20")) {
                        if (number > 20 * 60) {
                            stopCount();
                            clearCount();
                            EventBus.getDefault().post(new VideoPlayEvent());
                        }
                    } else if (screenTime.startsWith("30")) {
                        // For example, with a "30" setting, the tick that takes the total from
                        // 1800 to 1801 halts the ticker, resets the total and posts the event.
                        if (number > 30 * 60) {
                            stopCount();
                            clearCount();
                            EventBus.getDefault().post(new VideoPlayEvent());
                        }
                    } else if (screenTime.startsWith("50")) {
                        if (number > 3000) {
                            stopCount();
                            clearCount();
                            EventBus.getDefault().post(new VideoPlayEvent());
                        }
                    }
                }
            }
        });
    }

    public void stopCount() {
        // Does nothing unless a user is logged in. Otherwise it stamps the current server time as
        // the stop time, which calculateCount later measures against, then halts the ticker.
        if (UserLoginManager.getInstance().isLoggedIn()) {
            ExpiringCache.get(mContext, saveEyeEndTime).put(UserLoginManager.getInstance().getUserId() + "", DateUtils2.getServerTime() + "");
            if (subscribe != null && !subscribe.isUnsubscribed()) {
                subscribe.unsubscribe();
            }
        }
    }

    public void updateCount(int playerState) {
        // Only state 2 starts or restarts counting; every other value, listed or not, stops it.
        if (playerState == 2) {
            saveCount();
        } else if (playerState == 5) {
            stopCount();
        } else if (playerState == 6) {
            stopCount();
        } else if (playerState == 7) {
            stopCount();
        } else if (playerState == 1) {
            stopCount();
        } else if (playerState == 3) {
            stopCount();
        } else {
            stopCount();
        }
    }
}
