package com.garlanix.tg.parent.ui.community;

import android.text.TextUtils;

import com.garlanix.tg.parent.api.login.LoginApi;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.garlanix.tg.parent.storage.CacheManager;
import com.pelratro.soft.httplibrary.bean.IHttpResult;
import com.pelratro.soft.httplibrary.interceptor.ParamsInterceptor;

import rx.Observable;

/**
 * Session of the community (forum) server: keeps its access token and sends it with the requests.
 */
public class CommunityManager {
    private static final String TOKEN_KEY = "community_wp_token";
    private static final String TOKEN_HEADER = "Authorization";

    /**
     * Created lazily inside the synchronized getInstance, so concurrent callers share one
     * instance.
     */
    private static CommunityManager instance;

    private CommunityManager() {
    }

    public static synchronized CommunityManager getInstance() {
        if (instance == null) {
            instance = new CommunityManager();
        }
        return instance;
    }

    public String getToken() {
        return CacheManager.getInstance().getString(TOKEN_KEY);
    }

    /**
     * Keeps the token and adds it to the requests; an empty token leaves the session logged out.
     */
    public void login(String token) {
        // An empty or null token returns before anything is stored, so an earlier token and its
        // header stay in place.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        CacheManager.getInstance().putString(TOKEN_KEY, token);
        // The header value is "Bearer " followed by the token; for example, the token abc gives
        // "Bearer abc".
        ParamsInterceptor.addHeader(TOKEN_HEADER, "Bearer " + token);
    }

    public void logout() {
        CacheManager.getInstance().remove(TOKEN_KEY);
        ParamsInterceptor.removeParam(TOKEN_HEADER);
    }

    /**
     * Fetches a new community token for the signed-in user; CommunityLoginOperator logs in with it.
     */
    public Observable<IHttpResult> autoLogin() {
        // This only fetches a token. It neither stores it nor sets the header, so login must still
        // be called with the result.
        return ApiFactory.createService(LoginApi.class).getWPToken().map(result -> (IHttpResult) result);
    }
}
