package com.garlanix.tg.parent.ui.login.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.login.fragment.NewLoginFragment;

/**
 * Hosts NewLoginFragment, the login entry (password, SMS code, WeChat). It ends with RESULT_OK
 * once a user is logged in; "target" is a route opened after the login.
 */
public class LoginActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * requestCode: the code the caller starts this screen for a result with.
     */
    public static Intent getIntent(Context context, int requestCode) {
        // This only records the code as an extra. The caller still chooses how to start the
        // screen.
        return getIntent(context).putExtra("requestCode", requestCode);
    }

    public static Intent getIntent(Context context, String target) {
        return getIntent(context).putExtra("target", target);
    }

    /**
     * isHome: whether the session ran out on a home page (kept as the "isHome" extra).
     */
    public static Intent getIntent(Context context, boolean isHome) {
        return getIntent(context).putExtra("isHome", isHome);
    }

    @Override
    protected Fragment onCreateFragment() {
        // Each factory sets at most one extra. Started through getIntent(Context), getExtras() is
        // null.
        return NewLoginFragment.newInstance(getIntent().getExtras());
    }

    /**
     * The login pages that finish it (LoginEvent, ActivityStackUtils) set no result of their own.
     */
    @Override
    public void finish() {
        // Success is decided at finish time from the login state. Any path that closes the screen
        // while logged in reports RESULT_OK, and otherwise the result stays RESULT_CANCELED.
        if (UserLoginManager.getInstance().isLoggedIn()) {
            setResult(RESULT_OK);
        }
        super.finish();
    }
}
