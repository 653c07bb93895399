/*
 * Hosts NewWalletFragment for the path "/wallet" and passes back presses to it before the activity
 * closes.
 */
package com.garlanix.tg.parent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.mine.fragment.NewWalletFragment;

/**
 * 我的钱包 (web page); back goes back in the page first.
 */
public class WalletActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, WalletActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        return NewWalletFragment.getInstance("/wallet");
    }

    @Override
    public void onBackPressed() {
        // Looks up whichever fragment currently fills fragment_container.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // When goBackVebView returns true, the press stops here; any other fragment, or a false
        // return, falls through to the normal back action.
        if (fragment instanceof NewWalletFragment && ((NewWalletFragment) fragment).goBackVebView()) {
            return;
        }
        super.onBackPressed();
    }
}
