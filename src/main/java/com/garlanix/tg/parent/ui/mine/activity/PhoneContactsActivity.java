package com.garlanix.tg.parent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.mine.fragment.PhoneContactsFragment;

/**
 * 手机通讯录: picking a contact returns its number as the "number" extra with result code 1.
 */
public class PhoneContactsActivity extends SingleFragmentActivity {

    /**
     * Start for result, and check for result code 1 rather than RESULT_OK before reading the
     * "number" extra.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, PhoneContactsActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        return PhoneContactsFragment.newInstance();
    }
}
