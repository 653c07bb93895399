/*
 * Runs the app's network session against an in-process backend. setUp starts the backend,
 * initialises the app's SDKs with the licence marked accepted, and opens MainActivity so that
 * re-login and renewal have a screen to work from. Each test logs in through LoginApi, then
 * revokes or ages the token on the backend before issuing a request or a renewal. await subscribes
 * and keeps calling Screens.settle until an outcome arrives. The tests judge the result by the
 * request's outcome, the token saved in UserLoginManager, and whether LoginActivity was the next
 * activity started.
 */
package com.garlanix.tg.parent.common.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.atomic.AtomicReference;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.garlanix.tg.parent.api.login.LoginApi;
import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.api.mine.MyInfo;
import com.garlanix.tg.parent.api.mine.MyInfoApi;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.utils.RefreshTokenUtils;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.storage.CacheManager;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.home.MainActivity;
import com.garlanix.tg.parent.ui.login.activity.LoginActivity;
import com.pelratro.soft.httplibrary.AccountManager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;
import com.pelratro.soft.httplibrary.http.RxUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import rx.Observable;

/**
 * The session after the licence is accepted (BaseApplication.initSdks gives the network library
 * ReLoginOperator): a lost login is renewed with the saved password and the request is sent again;
 * a failed re-login, or a renewal the server refuses, logs out and opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * In-process server; its db() revokes tokens and moves its clock.
     */
    private Backend backend;
    private Screens screens;
    /**
     * The launched main screen, passed to refreshToken as its activity.
     */
    private Activity main;

    @Before
    public void setUp() {
        backend = Session.start();
        screens = new Screens(backend);
        // a fresh process: this test's Application and a component built for this test's stand-in
        Utils.init(RuntimeEnvironment.getApplication());
        BaseApplication.appComponent = null;
        AppSettings.setUserLicenseAccepted(true);
        BaseApplication.getInstance().initSdks();
        main = screens.launch(MainActivity.getIntent(RuntimeEnvironment.getApplication()));
        // Clears the activities started while MainActivity opened, so loginScreenOpened sees only
        // what the session code starts later.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * Returns the success value or the failure Throwable, whichever callback fires, or null if
     * neither fires within 500 settle rounds. The extra settle after the loop gives work queued by
     * the outcome, such as logging out or starting LoginActivity, one more round before the test
     * checks it.
     */
    private <T> Object await(Observable<T> request) {
        AtomicReference<Object> outcome = new AtomicReference<>();
        request.subscribe(new HttpSubscribe<T>() {
            @Override
            public void onSucceed(T o) {
                outcome.set(o);
            }

            @Override
            public void onFailed(Throwable t) {
                outcome.set(t);
            }
        });
        for (int i = 0; i < 500 && outcome.get() == null; i++) {
            screens.settle();
        }
        screens.settle();
        return outcome.get();
    }

    private UserLoginInfo logIn(String phone, String password) {
        // Phone and password are cached before the call because re-login reads them back later;
        // the second test replaces the cached password to make that re-login fail.
        CacheManager.getInstance().putString("phoneNumber", phone);
        CacheManager.getInstance().putString("password", password);
        Object r = await(ApiFactory.createService(LoginApi.class).login(true, phone, password, "")
                .compose(RxSchedulers.io()));
        // The login is expected to succeed; a failure would arrive here as a Throwable and the
        // cast would throw ClassCastException.
        UserLoginInfo info = ((HttpResult<UserLoginInfo>) r).getResult();
        // Saving the info makes its token the one UserLoginManager.getSsoValue returns, which the
        // tests compare against later.
        UserLoginManager.getInstance().saveLoginInfo(info);
        return info;
    }

    private Object myInfo() {
        return await(ApiFactory.createService(MyInfoApi.class).getUserInfo().compose(RxUtil.rxHttpSchedulerHelper()));
    }

    private boolean loginScreenOpened() {
        // Consumes the next started activity, so a second call in the same test would look at the
        // one after it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void lostLoginLogsInAgainWithTheSavedPasswordAndRepeatsTheRequest() {
        String old = logIn("13800000001", "pass1234").getSsoValue();
        // Revoking the token on the server makes the next request find the login lost.
        backend.db().revokeToken(old);

        Object r = myInfo();

        // The assertion message is the outcome itself, so a failure shows the Throwable.
        assertTrue(String.valueOf(r), r instanceof HttpResult);
        assertEquals("王丽", ((HttpResult<MyInfo>) r).getResult().getName());
        // A different token shows the request was repeated after a new login rather than answered
        // with the old one.
        assertNotEquals(old, UserLoginManager.getInstance().getSsoValue());
        assertFalse(loginScreenOpened());
    }

    @Test
    public void failedReLoginLogsOutAndOpensTheLogin() {
        String old = logIn("13800000001", "pass1234").getSsoValue();
        backend.db().revokeToken(old);
        // Only the cached password changes; the account still has the first one, so the automatic
        // re-login is refused.
        CacheManager.getInstance().putString("password", "changed-elsewhere");

        Object r = myInfo();

        assertTrue(String.valueOf(r), r instanceof Throwable);
        assertFalse(UserLoginManager.getInstance().isLoggedIn());
        assertTrue(loginScreenOpened());
    }

    @Test
    public void renewalGivesANewTokenUntilTheLoginIsTooOld() {
        String old = logIn("13800000001", "pass1234").getSsoValue();

        // The first renewal runs on a fresh login, so the server issues a new token, and a request
        // made with it still succeeds.
        RefreshTokenUtils.INSTANCE.refreshToken((MainActivity) main, false, true);
        screens.settle();
        String renewed = UserLoginManager.getInstance().getSsoValue();
        assertNotNull(renewed);
        assertNotEquals(old, renewed);
        assertTrue(myInfo() instanceof HttpResult);

        // One year in milliseconds: 365 × 24 × 3,600,000 = 31,536,000,000. The long suffix keeps
        // the product from overflowing int, and the jump ages the login past what renewal accepts.
        backend.db().advanceClock(365L * 24 * 3600_000L);
        RefreshTokenUtils.INSTANCE.refreshToken((MainActivity) main, false, true);
        screens.settle();
        assertFalse(UserLoginManager.getInstance().isLoggedIn());
        assertTrue(loginScreenOpened());
    }
}
