/*
 * Single-fragment screen that shows the user agreement page inside a web-view fragment.
 */
package com.garlanix.tg.parent.ui.login;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;

public class UserAgreementActivity extends SingleFragmentActivity {
    public static Intent getIntent(Context context) {
        // The intent carries no extras; the page address comes from resources in onCreateFragment.
        Intent intent = new Intent(context, UserAgreementActivity.class);
        return intent;
    }

    @Override
    public Fragment onCreateFragment() {
        // Reads the agreement link string resource and runs it through withServer before passing
        // it to the fragment factory.
        return UserAgreementFragment.netInstance(CommonH5ParentActivity.withServer(getString(R.string.user_agreenment_link)));
    }
}
