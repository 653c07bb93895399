/*
 * Manages the signed-in user's session. saveLoginInfo caches the login record with its SSO name
 * and token, sets the HTTP token and runs onLogin. onLogin registers the user id with the push and
 * binding helpers, starts conversations and logs in to IM. loginFromCache runs onLogin from the
 * cached record. logout clears cached user, child and location data and signs out of each service.
 * Login state is decided by the cached record, and two listener lists report login changes and IM
 * results.
 */
package com.garlanix.tg.parent.model.user;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import app.statusbar.UserBindHelper;

import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.service.xg.XGPushHelper;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.common.utils.BuryingPointUtils;
import com.garlanix.tg.parent.common.utils.RefreshTokenUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.flutter.bean.IsLoginEvent;
import com.garlanix.tg.parent.storage.CacheManager;
import com.garlanix.tg.parent.ui.child.component.Camera360Manager;
import com.garlanix.tg.parent.ui.community.CommunityManager;
import com.garlanix.tg.parent.ui.community.model.CommentEvent;
import com.garlanix.tg.parent.ui.conversation.provider.ConversationManager;
import com.garlanix.tg.parent.ui.im.IMOpenSDK;
import com.garlanix.tg.parent.ui.im.presenter.ImLoginPresenter;
import com.garlanix.tg.parent.ui.member.model.MemberInfo;
import com.garlanix.tg.parent.ui.newstore.utils.NewsSharedPreferencesUtils;
import com.garlanix.tg.parent.utils.BuryPointSender;
import com.pelratro.soft.httplibrary.AccountManager;
import com.pelratro.soft.httplibrary.interceptor.ParamsInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserLoginManager {
    public static final String DEFAULT_PROVINCE = "广东省";
    public static final String DEFAULT_CITY = "广州市";
    public static final String DEFAULT_DISTRICT = "番禺区";

    private static final String TAG = UserLoginManager.class.getSimpleName();

    private static UserLoginManager instance;
    public static final String CURRENT_LOGIN_INFO_KEY = "current_login_info";
    private static final String MEMBER_INFO_KEY = "jtg_member_info";
    private static final String SSO_NAME_KEY = "key_login_sso_name";
    private static final String SSO_VALUE_KEY = "key_login_sso_value";
    public static final String LOCATION_SELECT_KEY = "location_by_sdk_select";

    /**
     * Holds the last record passed to saveLoginInfo or loaded by loginFromCache. logout uses it to
     * decide whether account teardown runs.
     */
    private UserLoginInfo userLoginInfo;

    /**
     * Both listener lists are plain ArrayLists. A listener that adds or removes itself inside its
     * callback changes a list during the notify loop, and the for-each iterator then throws
     * ConcurrentModificationException.
     */
    private List<OnIMLoginListener> imLoginListeners = new ArrayList<>();

    private List<OnLoginStateChangeListener> loginStateListeners = new ArrayList<>();

    /**
     * Created on first need by onLogin or loginIm and reused afterwards, so both share one
     * presenter.
     */
    private ImLoginPresenter imLoginPresenter;

    private UserLoginManager() {

    }

    public static UserLoginManager getInstance() {
        if (instance == null) {
            synchronized (TAG) {
                if (instance == null) {
                    instance = new UserLoginManager();
                }
            }
        }
        return instance;
    }

    private void notifyImLoginResult(boolean result) {
        for (OnIMLoginListener onIMLoginListener : imLoginListeners) {
            if (result) {
                onIMLoginListener.onIMLoginSuccess();
            } else {
                onIMLoginListener.onIMLoginFailure();
            }
        }
    }

    private void notifyLoginState(boolean login) {
        for (OnLoginStateChangeListener onLoginStateChangeListener : loginStateListeners) {
            if (login) {
                onLoginStateChangeListener.login();
            } else {
                onLoginStateChangeListener.logout();
            }
        }
    }

    private void imLogout() {
        IMOpenSDK.getInstance(BaseApplication.getInstance()).logout();
    }

    public void addImLoginListener(OnIMLoginListener listener) {
        // Duplicates, judged by equals, are ignored so that each listener is notified once per
        // event.
        if (!imLoginListeners.contains(listener)) {
            imLoginListeners.add(listener);
        }
    }

    public void addLoginStateListener(OnLoginStateChangeListener listener) {
        if (!loginStateListeners.contains(listener)) {
            loginStateListeners.add(listener);
        }
    }

    public void clearLoginInfo() {
        CacheManager.getInstance().remove(CURRENT_LOGIN_INFO_KEY);
    }

    public UserLoginInfo getLoginInfo() {
        return CacheManager.getInstance().getObject(CURRENT_LOGIN_INFO_KEY, UserLoginInfo.class);
    }

    public MemberInfo getMemberInfo() {
        return CacheManager.getInstance().getObject(MEMBER_INFO_KEY, MemberInfo.class);
    }

    public String getSsoName() {
        return CacheManager.getInstance().getString(SSO_NAME_KEY);
    }

    public String getSsoValue() {
        return CacheManager.getInstance().getString(SSO_VALUE_KEY);
    }

    public int getUserId() {
        // Returns -1 when no login record is cached; the cache is read twice.
        return getLoginInfo() != null ? getLoginInfo().getId() : -1;
    }

    public void loginFromCache() {
        // Reloads the field from the cache. With nothing cached, onLogin receives null and only
        // notifies listeners of login.
        userLoginInfo = getLoginInfo();
        onLogin(userLoginInfo);
    }

    public boolean isLoggedIn() {
        // Reads the state from the cached record, not from the userLoginInfo field.
        return getInstance().getLoginInfo() != null;
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public UserLoginInfo getCurrentLoginUser() {
        return getLoginInfo();
    }

    public void onLogin(UserLoginInfo userLoginInfo) {
        // Everything below needs a user id, so a null record skips it. notifyLoginState(true) at
        // the end still runs in both cases.
        if (userLoginInfo != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("eventType", 8);
            BuryingPointUtils.INSTANCE.buryingPoint((LifecycleOwner) ActivityStackUtils.currentActivity(), map);

            XGPushHelper.addOrUpdateAccount("" + userLoginInfo.getId());
            ConversationManager.getInstance().login();
            UserBindHelper.bind(userLoginInfo.getId());
            if (imLoginPresenter == null) {
                imLoginPresenter = new ImLoginPresenter();
            }

            // Versions are compared part by part as numbers, so "4.5.0" sorts before "4.42.0".
            String old = CacheManager.getInstance().getString("jtg_custumer_app_version");
            // Example: a stored version of 4.9.1 compares as 4 equals 4, then 42 is greater than
            // 9, so compareVersion returns 1 and the user info is cached. A stored 4.42.0 or later
            // skips this step, as does an empty stored value.
            if (!StringUtils.isEmpty(old) && compareVersion("4.42.0", old) > 0) {
                imLoginPresenter.cacheUserInfo();
            }

            loginIm();
        }
        notifyLoginState(true);
    }

    /**
     * Returns -1, 0 or 1 as a is below, equal to or above b. Missing trailing parts count as 0, so
     * 4.42 equals 4.42.0.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? parseVersionPart(pa[i]) : 0;
            int y = i < pb.length ? parseVersionPart(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Reads only the leading digits of s: 12rc3 gives 12, and an empty or non-numeric part gives
     * 0.
     */
    private static int parseVersionPart(String s) {
        int n = 0;
        for (int i = 0; i < s.length() && Character.isDigit(s.charAt(i)); i++) {
            n = n * 10 + (s.charAt(i) - '0');
        }
        return n;
    }

    public void loginCommunity() {
        // Logs in to the community service with its current token, then posts a CommentEvent on
        // the default EventBus.
        CommunityManager.getInstance().login(CommunityManager.getInstance().getToken());
        EventBus.getDefault().post(new CommentEvent());
    }

    public void logout() {
        /**
         * 清除每日签到任务完成情况标记
         */
        CacheManager.getInstance().remove("integralSignTaskId");
        // 清除cookie
        com.pelratro.soft.httplibrary.cookie.WebViewCookieManager.getInstance().clearCookies();

        // The sign-task flag and the web cookies above are cleared on every call. The rest runs
        // only when a user was saved or loaded in this process.
        if (userLoginInfo == null) {
            return;
        }

        String msg = "logout-android-userid:" + userLoginInfo.getId();
        // Sends a logout record tagged with the user id before the account teardown begins.
        new BuryPointSender.BuryPointBuilder(msg).build().uploadIfEnabled(false, false);

        // 消息推送对应账号删除
        XGPushHelper.delAccount();
        UserBindHelper.unbind();
        Camera360Manager.getInstance().logout();
        ParamsInterceptor.removeParam("PROTOCOL-TOKEN");

        CacheManager.getInstance().remove(MEMBER_INFO_KEY);
        CacheManager.getInstance().remove("password");

        DefaultChildManager.getInstance().clearDefaultChild();

        clearLoginInfo();
        LocationHistoryManager.getInstance().clearAll();
        ConversationManager.getInstance().logout();
        CommunityManager.getInstance().logout();
        imLogout();
        // The cached login record is removed before the listeners are told, so a listener calling
        // isLoggedIn inside logout() already sees false.
        notifyLoginState(false);
        // Also posts IsLoginEvent(false) on the default EventBus for subscribers outside the
        // listener lists.
        EventBus.getDefault().post(new IsLoginEvent(false));
    }

    public void removeImLoginListener(OnIMLoginListener listener) {
        if (imLoginListeners.contains(listener)) {
            imLoginListeners.remove(listener);
        }
    }

    public void removeLoginStateListener(OnLoginStateChangeListener listener) {
        if (loginStateListeners.contains(listener)) {
            loginStateListeners.remove(listener);
        }
    }

    public void loginIm() {
        if (imLoginPresenter == null) {
            imLoginPresenter = new ImLoginPresenter();
        }
        // Forwards the presenter's result to every registered IM listener.
        imLoginPresenter.login(new OnIMLoginListener() {
            @Override
            public void onIMLoginSuccess() {
                notifyImLoginResult(true);
            }

            @Override
            public void onIMLoginFailure() {
                notifyImLoginResult(false);
            }
        }, 3);
    }

    public void saveLoginInfo(UserLoginInfo userLoginInfo) {
        // userLoginInfo must be non-null. Its SSO value becomes the request token, and its name
        // and value are also cached under their own keys.
        this.userLoginInfo = userLoginInfo;
        AccountManager.setToken(userLoginInfo.getSsoValue());
        CacheManager.getInstance().putString(SSO_NAME_KEY, this.userLoginInfo.getSsoName());
        CacheManager.getInstance().putString(SSO_VALUE_KEY, this.userLoginInfo.getSsoValue());
        CacheManager.getInstance().putObject(CURRENT_LOGIN_INFO_KEY, userLoginInfo);
        // Reads back the record just cached instead of using the argument. A nonzero school id
        // leads to the school id and name being saved.
        if (UserLoginManager.getInstance().getLoginInfo().getTgSchoolId() != 0) {
            //保存 学校id，学校name
            NewsSharedPreferencesUtils.putSchool(userLoginInfo.getTgSchoolId(), userLoginInfo.getSchoolName());
        }

        // 不输出令牌等敏感信息
        Log.e(RefreshTokenUtils.instance.getTAG(), "保存当前用户登录信息=====" + "userId:" + this.userLoginInfo.getId());
        // Every save ends in onLogin, so push binding and IM login run again on each call,
        // including calls from updateUserImg.
        onLogin(userLoginInfo);
    }

    public void saveMemberInfo(MemberInfo memberInfo) {
        CacheManager.getInstance().putObject(MEMBER_INFO_KEY, memberInfo);
    }

    public void updateUserImg(String url) {
        // Needs a cached login record with non-null user info. The change is stored through
        // saveLoginInfo and so also triggers onLogin.
        UserLoginInfo loginInfo = CacheManager.getInstance().getObject(CURRENT_LOGIN_INFO_KEY, UserLoginInfo.class);
        loginInfo.getUserInfo().setImg_url(url);
        saveLoginInfo(loginInfo);
    }

    public interface OnIMLoginListener {
        void onIMLoginSuccess();

        void onIMLoginFailure();
    }

    public interface OnLoginStateChangeListener {
        void login();

        void logout();
    }
}
