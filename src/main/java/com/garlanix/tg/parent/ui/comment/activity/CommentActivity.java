/*
 * Hosts CommentFragment as a single-fragment activity and builds its launch intent. When a child
 * activity returns result code 110, it passes that code up to its own caller and closes. When
 * destroyed, it runs a focused-view leak helper.
 */
package com.garlanix.tg.parent.ui.comment.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.utils.memoryLeaks.IMMLeaks;
import com.garlanix.tg.parent.ui.comment.fragment.CommentFragment;

public class CommentActivity extends SingleFragmentActivity {
    @Override
    protected Fragment onCreateFragment() {
        return CommentFragment.newInstance();
    }

    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CommentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves this screen open; on 110 the caller receives the same code
        // with an empty intent.
        if (resultCode == 110) {
            setResult(110, new Intent());
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the application context, not this activity, to the leak helper.
        IMMLeaks.fixFocusedViewLeak(getApplication());
    }
}
