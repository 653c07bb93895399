/*
 * Hosts one list screen chosen by an integer push type from the launching intent: the affiche type
 * gets an AfficheListFragment, and every other value gets a PushConversationListFragment that also
 * receives the type. The static getIntent writes the type and title extras that onCreateFragment
 * later reads back.
 */
package com.garlanix.tg.parent.ui.notify.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.utils.memoryLeaks.IMMLeaks;
import com.garlanix.tg.parent.ui.conversation.fragment.AfficheListFragment;
import com.garlanix.tg.parent.ui.conversation.fragment.PushConversationListFragment;
import com.garlanix.tg.parent.ui.conversation.model.PushType;
import com.garlanix.tg.parent.ui.conversation.provider.PushConversationManager;

public class MsgListActivity extends SingleFragmentActivity {
    /**
     * Extras use the keys "type" and "title"; onCreateFragment hands the whole extras bundle,
     * title included, to whichever fragment it builds.
     */
    public static Intent getIntent(Context context, int type, String title) {
        Intent intent = new Intent();
        intent.setClass(context, MsgListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the PushConversationManager singleton is detached
        // from its view on a back press; finish and onDestroy here do not detach it.
        PushConversationManager.getInstance().detachView();
    }

    @Override
    protected Fragment onCreateFragment() {

        // A missing type extra defaults to the NOTIFY code, so an intent without it takes the else
        // branch.
        int type = getIntent().getIntExtra("type", PushType.NOTIFY.getCode());
        if (type == PushType.AFFICHE.getCode()) {
            return AfficheListFragment.newInstance(getIntent().getExtras());
        } else {
            return PushConversationListFragment.newInstance(getIntent().getExtras(), type);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IMMLeaks.fixFocusedViewLeak(getApplication());
    }
}
