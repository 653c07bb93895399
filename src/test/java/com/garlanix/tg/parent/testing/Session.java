package com.garlanix.tg.parent.testing;

import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.config.ApiConfig;
import com.garlanix.tg.parent.common.config.ServerConfig;
import com.garlanix.tg.parent.common.upload.videoUpload.imageUpload.ReposityUpload;
import com.garlanix.tg.parent.common.utils.PreferenceHelper;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.storage.CacheManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelratro.soft.httplibrary.AccountManager;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/**
 * Set-up for screen tests: the backend stand-in with the app's addresses pointed at it, and a user
 * logged in the way the app finds one after a restart (login info cached, token on requests).
 */
public final class Session {

    private Session() {
    }

    /** Starts the stand-in and points ApiConfig, the "debugUrl" preference and the upload host at it. */
    public static Backend start() {
        // Request logging is on whenever BACKEND_LOG is set at all, even to an empty value.
        Backend backend = Backend.start().log(System.getenv("BACKEND_LOG") != null);
        ApiConfig.setServerUrl(backend.url());
        ReposityUpload.setUploadHost(backend.url().replaceFirst("^https?://", "").replaceAll("/$", ""));
        // Tests that switch servers expect this saved address to be the backend's own until they
        // change it.
        new PreferenceHelper(RuntimeEnvironment.getApplication(), "debugUrl").put("debugUrl", backend.url());
        return backend;
    }

    /**
     * Starts the stand-in and the app as a returning user finds it: the licence accepted earlier,
     * so the SDKs (and the app's components) start as BaseApplication.onCreate starts them, and
     * the user logged in (0: nobody).
     */
    public static Backend start(long userId) {
        // The addresses are set before the caches below are dropped, so anything made anew
        // afterwards reads this test's backend.
        Backend backend = start();
        // a new process: no component or config cache made for an earlier test's application and server
        BaseApplication.appComponent = null;
        // Every reset goes by a private field name, so a renamed field in the app fails set-up
        // with IllegalStateException instead of leaving stale state behind.
        try {
            // nor the app's singletons that keep APIs (Retrofit of an earlier server) or listeners of an earlier test
            java.lang.reflect.Field config = ServerConfig.class.getDeclaredField("instance");
            config.setAccessible(true);
            config.set(null, null);
            java.lang.reflect.Field login = UserLoginManager.class.getDeclaredField("instance");
            login.setAccessible(true);
            login.set(null, null);
            // nor the event bus with the screens of an earlier test still subscribed
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // nor preferences opened on an earlier test's application (CacheManager, blankj SPUtils' cache)
            java.lang.reflect.Field cache = CacheManager.class.getDeclaredField("instance");
            cache.setAccessible(true);
            cache.set(null, null);
            java.lang.reflect.Field sp = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            sp.setAccessible(true);
            ((java.util.Map<?, ?>) sp.get(null)).clear();
            // nor the request headers set for an earlier test's user
            java.lang.reflect.Field headers = com.pelratro.soft.httplibrary.interceptor.ParamsInterceptor.class
                    .getDeclaredField("params");
            headers.setAccessible(true);
            // The clear holds the map's own monitor, so code that synchronizes on that map never
            // sees it half cleared.
            synchronized (headers.get(null)) {
                ((java.util.Map<?, ?>) headers.get(null)).clear();
            }
            // nor the location (and the handler on the looper) of an earlier test
            java.lang.reflect.Constructor<com.garlanix.tg.framework.service.location.LocationManager> locations =
                    com.garlanix.tg.framework.service.location.LocationManager.class.getDeclaredConstructor();
            locations.setAccessible(true);
            java.lang.reflect.Field location = Class.forName(
                    "com.garlanix.tg.framework.service.location.LocationManager$Instance").getDeclaredField("INSTANCE");
            location.setAccessible(true);
            // Unlike the other singletons, this one is replaced by a new object built through its
            // private constructor instead of being set to null.
            location.set(null, locations.newInstance());
            // nor a toast of an earlier test still counted as showing (its timer ran on that test's looper)
            java.lang.reflect.Field toast = com.garlanix.tg.parent.common.widget.dialog.ToastHelper.class
                    .getDeclaredField("showing");
            toast.setAccessible(true);
            toast.set(null, false);
            // nor the online-course and upload managers (APIs of an earlier server) and the lifecycle
            // listeners hooked into an earlier test's application
            java.lang.reflect.Field courses = com.garlanix.tg.parent.ui.mooc.component.OnlineCourseManager.class
                    .getDeclaredField("sInstance");
            courses.setAccessible(true);
            courses.set(null, null);
            java.lang.reflect.Field uploads = com.garlanix.tg.parent.common.upload.UploadManager.class
                    .getDeclaredField("sInstance");
            uploads.setAccessible(true);
            uploads.set(null, null);
            // nor the IM start-up made on an earlier test's application
            java.lang.reflect.Field im = com.garlanix.tg.parent.ui.im.IMOpenSDK.class.getDeclaredField("instance");
            im.setAccessible(true);
            im.set(null, null);
            // Both listener maps are emptied in place, so the map objects themselves stay the ones
            // the class holds.
            for (String name : new String[]{"LIFECYCLE", "STATUS"}) {
                java.lang.reflect.Field listeners = com.garlanix.tg.common.utils.AppStatusUtils.class.getDeclaredField(name);
                listeners.setAccessible(true);
                ((java.util.Map<?, ?>) listeners.get(null)).clear();
            }
            java.lang.reflect.Field registered = com.garlanix.tg.common.utils.AppStatusUtils.class.getDeclaredField("sRegistered");
            registered.setAccessible(true);
            registered.set(null, false);
            java.lang.reflect.Field started = com.garlanix.tg.common.utils.AppStatusUtils.class.getDeclaredField("sStarted");
            started.setAccessible(true);
            // Together with sRegistered set to false, this makes the utility register again on
            // this test's application.
            started.set(null, 0);
        } catch (ReflectiveOperationException e) {
            // A missing field or constructor stops the test at set-up.
            throw new IllegalStateException(e);
        }
        // blankj's Utils (ActivityStackUtils, CacheManager, SPUtils) on this test's application, not an earlier one's
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // This is set before initSdks, which starts the SDKs as an accepted licence allows.
        AppSettings.setUserLicenseAccepted(true);
        // Under an application that is not a BaseApplication, no SDK is started.
        if (RuntimeEnvironment.getApplication() instanceof BaseApplication) {
            ((BaseApplication) RuntimeEnvironment.getApplication()).initSdks();
        }
        // Only a positive id logs in. 0 or a negative id drops both the cached login info and the
        // token header.
        if (userId > 0) {
            login(backend, userId);
        } else {
            UserLoginManager.getInstance().clearLoginInfo();
            com.pelratro.soft.httplibrary.interceptor.ParamsInterceptor.removeParam("PROTOCOL-TOKEN");
        }
        return backend;
    }

    /**
     * As start(userId), on a phone at place (the location stand-in's device.location setting, as the
     * start command sets it; the test clears it when done) whose user allowed the app's location
     * permission when it asked: the app locates there as it starts.
     */
    public static Backend start(long userId, String place) {
        // The place and the permission are set before start-up so that the location work done
        // there finds them.
        System.setProperty(com.tencent.map.geolocation.TencentLocationManager.SETTING, place);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(com.garlanix.tg.parent.common.permissions.Permissions.LOCATION_PERMISSIONS);
        Backend backend = start(userId);
        // This runs whatever start-up posted to the main looper, the location lookup among it,
        // before the test goes on.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return backend;
    }

    /**
     * Logs in as the app finds a user after a restart: it issues a token in the backend's db, puts
     * it on AccountManager and caches a UserLoginInfo under CURRENT_LOGIN_INFO_KEY. Fields missing
     * from the user record get defaults: wpUserId becomes "wp" plus the id (1001 gives "wp1001"),
     * and phone and names become empty.
     */
    public static void login(Backend backend, long userId) {
        JsonObject user = backend.db().user(userId);
        String token = J.s(backend.db().issueToken(user, true), "token");
        // "id" is stored as a number and "userId" as its string form, "1001" for 1001.
        JsonObject info = J.obj("id", userId, "userId", String.valueOf(userId), "ssoName", backend.db().ssoName(),
                "ssoValue", token, "wpUserId", J.s(user, "wpUserId", "wp" + userId), "phone", J.s(user, "phone", ""),
                "userInfo", J.obj("id", userId, "name", J.s(user, "name", ""), "nickName", J.s(user, "nickName", ""),
                        "phone", J.s(user, "phone", "")));
        AccountManager.setToken(token);
        CacheManager.getInstance().putObject(UserLoginManager.CURRENT_LOGIN_INFO_KEY,
                new Gson().fromJson(info, UserLoginInfo.class));
    }
}
