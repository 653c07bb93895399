package com.garlanix.tg.parent.ui.im.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.im.fragment.DeleteGroupContactFragment;

/**
 * 创建群成员删除界面
 */

public class DeleteGroupContactActivity extends SingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return DeleteGroupContactFragment.newInstance();
    }

    /**
     * The intent of the member-removal screen, with CLEAR_TOP, so an existing instance in the
     * task gets reused.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DeleteGroupContactActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
