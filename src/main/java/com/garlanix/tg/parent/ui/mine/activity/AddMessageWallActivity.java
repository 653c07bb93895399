/*
 * Hosts a new AddMessageWallFragment as the single fragment; getIntent sets no extras, and
 * newInstance takes no arguments from the caller.
 */
package com.garlanix.tg.parent.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.mine.fragment.AddMessageWallFragment;

/**
 * 发布留言: returns RESULT_OK once the message is posted.
 */
public class AddMessageWallActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, AddMessageWallActivity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        return AddMessageWallFragment.newInstance();
    }
}
