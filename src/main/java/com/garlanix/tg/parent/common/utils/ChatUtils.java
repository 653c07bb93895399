/*
 * Opens a one-to-one chat screen for a user, passing the IM identity, display name and C2C
 * conversation type as extras.
 */
package com.garlanix.tg.parent.common.utils;

import android.app.Activity;
import android.content.Intent;

import com.garlanix.tg.parent.ui.im.activity.ChatActivity;
import com.garlanix.tg.parent.ui.im.presenter.ImLoginPresenter;
import com.tencent.imsdk.TIMConversationType;

public class ChatUtils {

    public static void openChatActivity(Activity mActivity, Long uId, String name) {
        // Does nothing when no activity is given.
        if (mActivity != null) {
            Intent intent = ChatActivity.getIntent(mActivity);
            // uId is turned into a string before the lookup, so a null uId becomes the text null.
            String identify = ImLoginPresenter.geteIdentify(uId+"");
            intent.putExtra("identify", identify);
            intent.putExtra("name",name);
            intent.putExtra("type", TIMConversationType.C2C);
            mActivity.startActivity(intent);
        }
    }
}
