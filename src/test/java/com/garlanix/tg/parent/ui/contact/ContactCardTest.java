/*
 * Calls the contact presenters directly with a Retrofit ContactApi that talks to a local backend,
 * and no activity is involved. setUp starts the backend, points ApiConfig at it and stores a token
 * issued for user 1001. await runs a presenter call and then pumps the main looper until one of
 * the view classes stores its callback arguments in outcome. The arrays it returns always hold
 * success, result and message, in that order, because every view passes its three callback
 * arguments to done unchanged.
 */
package com.garlanix.tg.parent.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.atomic.AtomicReference;

import android.os.Looper;

import com.garlanix.tg.parent.api.contact.ContactApi;
import com.garlanix.tg.parent.common.base.config.ApiConfig;
import com.garlanix.tg.parent.ui.contact.contract.ChangeRemarkContract;
import com.garlanix.tg.parent.ui.contact.contract.ComplainContract;
import com.garlanix.tg.parent.ui.contact.contract.ContactInfoContract;
import com.garlanix.tg.parent.ui.contact.model.ContactBean;
import com.garlanix.tg.parent.ui.contact.presenter.ChangeRemarkPresenter;
import com.garlanix.tg.parent.ui.contact.presenter.ComplainPresenter;
import com.garlanix.tg.parent.ui.contact.presenter.ContactInfoPresenter;
import com.google.gson.JsonObject;
import com.pelratro.soft.httplibrary.AccountManager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RetrofitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/**
 * A contact's card (ContactInfoActivity's presenters against the backend stand-in): the teacher's
 * card, the caller's remark for them, the blacklist switch and a complaint, with their rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactCardTest {

    /**
     * The presenters take user ids in this "user_" form, while blackUser also takes the bare
     * numbers, as in the blacklist test.
     */
    private static final String ME = "user_1001";
    private static final String TEACHER = "user_1004";

    private Backend backend;
    private ContactApi api;
    private final AtomicReference<Object[]> outcome = new AtomicReference<>();

    @Before
    public void setUp() {
        backend = Backend.start();
        ApiConfig.setServerUrl(backend.url());
        // The token is issued by the backend's own database for user 1001 and stored before the
        // API is created, so every request below is made as that user.
        AccountManager.setToken(J.s(backend.db().issueToken(backend.db().user(1001), true), "token"));
        // The API object is built once per test and shared by all the presenters the test creates.
        api = RetrofitHelper.createRetrofit(RuntimeEnvironment.getApplication(), ApiConfig.APP_URL).create(ContactApi.class);
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    private Object[] await(Runnable call) {
        // The result is cleared first so an array left by the previous call cannot end the wait
        // for this one.
        outcome.set(null);
        call.run();
        // Each round idles the main looper, so callbacks posted to it run, then sleeps 10 ms. The
        // cap of 500 rounds bounds the wait at roughly five seconds of sleep. If no callback
        // arrives, null is returned.
        for (int i = 0; i < 500 && outcome.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return outcome.get();
    }

    private ContactBean card() {
        ContactInfoPresenter presenter = new ContactInfoPresenter(api);
        presenter.attachView(new InfoView());
        Object[] r = await(() -> presenter.getContactInfo(ME, TEACHER));
        // r[2], the message, is used as the failure text, so a failed load shows the server's
        // reason.
        assertTrue(String.valueOf(r[2]), (Boolean) r[0]);
        return (ContactBean) r[1];
    }

    @Test
    public void cardShowsTheTeacherAndTheRemarkTheUserGives() {
        ContactBean bean = card();
        assertEquals("张老师", bean.getNickName());
        // A fresh card has no remark yet, which gives the later change something to be compared
        // against.
        assertNull(bean.getRemark());

        ChangeRemarkPresenter remark = new ChangeRemarkPresenter(api);
        remark.attachView(new RemarkView());
        Object[] r = await(() -> remark.changeRemark(ME, TEACHER, "小明班主任"));
        assertTrue((Boolean) r[0]);
        // card() fetches the card again through a new presenter, so the remark is read back from
        // the server and not from local state.
        assertEquals("小明班主任", card().getRemark());

        // a remark longer than 12 characters is refused and the old one stays
        r = await(() -> remark.changeRemark(ME, TEACHER, "这是一个超过十二个字的很长的备注名字"));
        assertFalse((Boolean) r[0]);
        assertEquals("备注最多12个字", r[2]);
        assertEquals("小明班主任", card().getRemark());
    }

    @Test
    public void blacklistAndComplaintAreKeptByTheServer() {
        ContactInfoPresenter presenter = new ContactInfoPresenter(api);
        presenter.attachView(new InfoView());
        Object[] r = await(() -> presenter.blackUser(1, "1001", "1004", ME, TEACHER));
        assertTrue((Boolean) r[0]);
        // The hidden flag is read from a freshly fetched card after the blacklist call, so it
        // reflects what the server kept.
        assertEquals(1, card().getHidden());

        ComplainPresenter complain = new ComplainPresenter(api);
        complain.attachView(new ComplainView());
        r = await(() -> complain.complain(ME, TEACHER, "发布垃圾广告信息"));
        assertTrue((Boolean) r[0]);
        // The complaint is found by its "to" field equal to the teacher's id, and its reason is
        // stored as complaintType.
        JsonObject row = backend.db().first("imComplaints", c -> TEACHER.equals(J.s(c, "to")));
        assertEquals("发布垃圾广告信息", J.s(row, "complaintType"));

        // no reason picked: the complaint is refused
        r = await(() -> complain.complain(ME, TEACHER, null));
        assertFalse((Boolean) r[0]);
        assertEquals("请选择投诉原因", r[2]);
    }

    @Test
    public void unknownContactGivesTheServerMessage() {
        ContactInfoPresenter presenter = new ContactInfoPresenter(api);
        presenter.attachView(new InfoView());
        // An id that the backend has no user for gives success false. The server's message is
        // passed through unchanged in r[2].
        Object[] r = await(() -> presenter.getContactInfo(ME, "user_999"));
        assertFalse((Boolean) r[0]);
        assertEquals("用户不存在", r[2]);
    }

    /**
     * The loading and toast hooks do nothing here, so only the finished callbacks affect a test,
     * and each of them ends the wait by calling done.
     */
    private abstract class View implements com.garlanix.tg.parent.common.mvp.BaseView {
        @Override
        public void showLoadingDialog(String message) {
        }

        @Override
        public void dismissLoadingDialog() {
        }

        @Override
        public void showToast(String message) {
        }

        /**
         * The varargs array is stored as given. Its booleans arrive boxed, which is why callers
         * cast r[0] to Boolean.
         */
        void done(Object... r) {
            outcome.set(r);
        }
    }

    private class InfoView extends View implements ContactInfoContract.View {
        @Override
        public void getContactInfoFinished(boolean success, ContactBean result, String message) {
            done(success, result, message);
        }

        @Override
        public void blackUserFinished(boolean success, Result result, String message) {
            done(success, result, message);
        }
    }

    private class RemarkView extends View implements ChangeRemarkContract.View {
        @Override
        public void changeRemarkFinished(boolean success, Result result, String message) {
            done(success, result, message);
        }
    }

    private class ComplainView extends View implements ComplainContract.View {
        @Override
        public void complainFinished(boolean success, Result result, String message) {
            done(success, result, message);
        }
    }
}
