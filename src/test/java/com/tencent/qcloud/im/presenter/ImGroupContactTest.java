/*
 * Logs user 1001 in to the backend and to the IM service, then drives ContactPresenter and
 * GroupPresenter and checks the results their views receive. setUp takes a login token straight
 * from the backend's state, fetches the IM account (clientId and userSig) through LoginApi and
 * logs in with IMManager. Each presenter call goes through await, which clears outcome, runs the
 * call and pumps the main looper until a view callback stores its arguments there. The Contacts
 * and Groups views pack each callback's arguments into an array in parameter order, so the index a
 * test reads depends on which callback fired.
 */
package com.tencent.qcloud.im.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import android.os.Looper;

import com.garlanix.tg.im.IMManager;
import com.garlanix.tg.parent.api.login.LoginApi;
import com.garlanix.tg.parent.common.base.config.ApiConfig;
import com.pelratro.soft.httplibrary.AccountManager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RetrofitHelper;
import com.pelratro.soft.httplibrary.http.RxSchedulers;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.qcloud.im.view.ContactView;
import com.tencent.qcloud.im.view.GroupView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.J;

/**
 * The IM address book and group chats (the presenters of ContactFragment and the group screens)
 * on the IM service stand-in, after the user's IM login with the account the backend opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ImGroupContactTest {

    private Backend backend;
    /**
     * Shared by setUp, await and both view classes: it holds the arguments of the last callback,
     * or null while a call is still waiting.
     */
    private final AtomicReference<Object[]> outcome = new AtomicReference<>();

    @Before
    public void setUp() {
        backend = Backend.start();
        ApiConfig.setServerUrl(backend.url());
        // Issues a token for user 1001 directly in the backend's state, so the IM account request
        // is made as that user without going through the login screens.
        AccountManager.setToken(J.s(backend.db().issueToken(backend.db().user(1001), true), "token"));
        LoginApi api = RetrofitHelper.createRetrofit(RuntimeEnvironment.getApplication(), ApiConfig.APP_URL).create(LoginApi.class);
        Object[] account = await(() -> api.getIMUserInfo().compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<Map<String, Object>>>() {
                    @Override
                    public void onSucceed(Result<Map<String, Object>> r) {
                        outcome.set(new Object[]{r.getResult()});
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        outcome.set(new Object[]{t});
                    }
                }));
        // If the request failed, account[0] is a Throwable and this cast throws.
        Map<?, ?> user = (Map<?, ?>) account[0];
        Object[] login = await(() -> IMManager.getInstance().login(String.valueOf(user.get("clientId")),
                String.valueOf(user.get("userSig")), new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        outcome.set(new Object[]{false, desc});
                    }

                    @Override
                    public void onSuccess() {
                        outcome.set(new Object[]{true});
                    }
                }));
        assertTrue((Boolean) login[0]);
        // IM identifiers here take the form user_ followed by the backend user id, and the contact
        // and group calls below rely on that form.
        assertEquals("user_1001", IMManager.getInstance().getUserId());
    }

    @After
    public void tearDown() {
        // Logging out ends the IM session before the server stops.
        IMManager.getInstance().logout();
        backend.shutdown();
    }

    /**
     * Clearing outcome first keeps a value left over from an earlier call from being read as this
     * call's answer. The loop idles the paused main looper, where the callbacks are delivered, for
     * up to 500 rounds of 10 ms, about 5 seconds. On timeout it returns null and the caller's
     * indexing fails.
     */
    private Object[] await(Runnable call) {
        outcome.set(null);
        call.run();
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

    @Test
    public void friendsCarryTheRemarkTheUserSets() {
        ContactPresenter presenter = new ContactPresenter(new Contacts());
        Object[] r = await(presenter::getContactList);
        // setContactList stores isSuccess then items, so index 1 is the friend list; the seeded
        // state gives user 1001 two friends.
        List<TIMUserProfile> friends = (List<TIMUserProfile>) r[1];
        assertEquals(2, friends.size());

        r = await(() -> presenter.setContactRemark("user_1004", "班主任"));
        assertTrue((Boolean) r[0]);
        r = await(presenter::getContactList);
        String remark = null;
        for (TIMUserProfile p : (List<TIMUserProfile>) r[1]) {
            if (p.getIdentifier().equals("user_1004")) remark = p.getRemark();
        }
        assertEquals("班主任", remark);

        // a stranger cannot get a remark; deleting a friend takes them off the list
        r = await(() -> presenter.setContactRemark("user_999", "x"));
        assertFalse((Boolean) r[0]);
        r = await(() -> presenter.deleteContact("user_1002"));
        assertTrue((Boolean) r[0]);
        r = await(presenter::getContactList);
        // Two friends minus user_1002 leaves one.
        assertEquals(1, ((List<?>) r[1]).size());
    }

    @Test
    public void ownerCreatesGroupRemovesMembersButCannotQuit() {
        GroupPresenter presenter = new GroupPresenter(new Groups());
        Object[] r = await(() -> presenter.createGroup("三年级家长群", "Public", Arrays.asList("user_1002", "user_1004")));
        assertTrue((Boolean) r[0]);
        // createGroupFinished stores isSuccess, subErrorMessage and errorMessage in that order.
        // After a successful create, the test reads the third value as the new group's id.
        String groupId = (String) r[2];

        r = await(presenter::getGroupList);
        assertEquals("三年级家长群", ((List<TIMGroupBaseInfo>) r[1]).get(0).getGroupName());
        r = await(() -> presenter.getGroupMembers(groupId));
        // The owner plus the two invited users makes three members.
        assertEquals(3, ((List<TIMGroupMemberInfo>) r[2]).size());

        r = await(() -> presenter.deleteGroupMember(groupId, Arrays.asList("user_1002")));
        assertTrue((Boolean) r[0]);
        r = await(() -> presenter.getGroupMembers(groupId));
        assertEquals(2, ((List<TIMGroupMemberInfo>) r[2]).size());

        r = await(() -> presenter.modifyGroupName(groupId, "家校群"));
        assertTrue((Boolean) r[0]);
        // Once the rename succeeds, the presenter's own map of group names shows the new name.
        assertEquals("家校群", presenter.getGroupNameList().get(groupId));

        // the owner can only dismiss the group
        r = await(() -> presenter.quitGroup(groupId));
        assertFalse((Boolean) r[0]);
        // The refusal reaches the view as isSuccess false, with a fixed message at index 1.
        assertEquals("退出群组失败", r[1]);
        r = await(() -> presenter.deleteGroup(groupId));
        assertTrue((Boolean) r[0]);
        r = await(presenter::getGroupList);
        assertTrue(((List<?>) r[1]).isEmpty());
    }

    @Test
    public void emptyGroupNameIsRefused() {
        GroupPresenter presenter = new GroupPresenter(new Groups());
        // An empty name is rejected, with the create-failure message at index 1 and no group
        // created.
        Object[] r = await(() -> presenter.createGroup("", "Public", Arrays.asList("user_1002")));
        assertFalse((Boolean) r[0]);
        assertEquals("创建群组失败", r[1]);
    }

    /**
     * Turns each contact callback into a two-value array: isSuccess followed by either the list or
     * the error message.
     */
    private class Contacts implements ContactView {
        @Override
        public void setContactList(boolean isSuccess, List<TIMUserProfile> items) {
            outcome.set(new Object[]{isSuccess, items});
        }

        @Override
        public void setContactRemark(boolean isSuccess, String errorMessage) {
            outcome.set(new Object[]{isSuccess, errorMessage});
        }

        @Override
        public void deleteContactFinished(boolean isSuccess, String errorMessage) {
            outcome.set(new Object[]{isSuccess, errorMessage});
        }
    }

    private class Groups implements GroupView {
        /**
         * Stores the arguments exactly as passed, so each array has two or three values in the
         * order of that callback's parameter list.
         */
        private void done(Object... r) {
            outcome.set(r);
        }

        @Override
        public void setGroupList(boolean isSuccess, List<TIMGroupBaseInfo> infos) {
            done(isSuccess, infos);
        }

        @Override
        public void modifyGroupNameFinished(boolean isSuccess, String errorMessage) {
            done(isSuccess, errorMessage);
        }

        @Override
        public void modifyNameCardFinished(boolean isSuccess, String errorMessage) {
            done(isSuccess, errorMessage);
        }

        @Override
        public void setGroupMembers(boolean isSuccess, String errorMessage, List<TIMGroupMemberInfo> items) {
            done(isSuccess, errorMessage, items);
        }

        @Override
        public void setGroupMemberHeader(boolean isSuccess, String errorMessage, List<TIMUserProfile> items) {
            done(isSuccess, errorMessage, items);
        }

        @Override
        public void deleteGroupMemberFinished(boolean isSuccess, String errorMessage) {
            done(isSuccess, errorMessage);
        }

        @Override
        public void quitGroupFinished(boolean isSuccess, String errorMessage) {
            done(isSuccess, errorMessage);
        }

        @Override
        public void deleteGroupFinished(boolean isSuccess, String errorMessage) {
            done(isSuccess, errorMessage);
        }

        @Override
        public void createGroupFinished(boolean isSuccess, String subErrorMessage, String errorMessage) {
            done(isSuccess, subErrorMessage, errorMessage);
        }

        @Override
        public void selfInfoFinished(boolean isSuccess, String subErrorMessage, String errorMessage) {
            done(isSuccess, subErrorMessage, errorMessage);
        }
    }
}
