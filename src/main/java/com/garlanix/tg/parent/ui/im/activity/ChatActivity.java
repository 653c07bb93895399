/*
 * Builds the intent that opens a chat and passes its extras unchanged to ChatFragment.
 * getIntent(context, identify, name) adds the peer id, the title and the C2C conversation type,
 * and the startActivity helpers launch that intent. The bare getIntent only sets the target class
 * and adds no extras.
 */
package com.garlanix.tg.parent.ui.im.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.im.fragment.ChatFragment;
import com.tencent.imsdk.TIMConversationType;

/**
 * 聊天界面: hosts ChatFragment with the intent's extras ("identify" the peer's IM id, "name" the
 * title, "type" the conversation type).
 */
public class ChatActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ChatActivity.class);
        return intent;
    }

    public static Intent getIntent(Context context, String identify, String name) {
        Intent intent = getIntent(context);
        intent.putExtra("identify", identify);
        intent.putExtra("name", name);
        // Every intent made by these helpers carries the one-to-one conversation type.
        intent.putExtra("type", TIMConversationType.C2C);
        return intent;
    }

    public static void startActivity(Context context, String identify) {
        // Passes null as the name, so the "name" extra is present but null.
        startActivity(context, identify, null);
    }

    public static void startActivity(Context context, String identify, String name) {
        context.startActivity(getIntent(context, identify, name));
    }

    @Override
    protected Fragment onCreateFragment() {
        // The whole extras Bundle of the launching intent is handed over, so the keys set above
        // reach the fragment.
        return ChatFragment.newInstance(getIntent().getExtras());
    }
}
