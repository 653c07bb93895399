/*
 * Hosts a new FamilyUserFragment as the only fragment of SingleFragmentActivity; getIntent adds no
 * extras, so the fragment gets nothing from the caller.
 */
package com.garlanix.tg.parent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.mine.fragment.FamilyUserFragment;

/**
 * 亲属管理
 */
public class FamilyUserActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, FamilyUserActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        return FamilyUserFragment.newInstance();
    }
}
