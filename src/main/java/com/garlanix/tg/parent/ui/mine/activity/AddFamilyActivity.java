/*
 * Hosts AddFamilyUserFragment and hands it the launch extras; the two getIntent overloads differ
 * only in whether the "familyUserId" int is set.
 */
package com.garlanix.tg.parent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.mine.fragment.AddFamilyUserFragment;

/**
 * 添加亲属, or edit the relative whose familyUserId is given.
 */
public class AddFamilyActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, AddFamilyActivity.class);
    }

    public static Intent getIntent(Context context, int familyUserId) {
        Intent intent = new Intent(context, AddFamilyActivity.class);
        intent.putExtra("familyUserId", familyUserId);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        Bundle extras = getIntent().getExtras();
        // Without extras the fragment gets an empty Bundle, never null.
        return AddFamilyUserFragment.newInstance(extras != null ? extras : new Bundle());
    }
}
