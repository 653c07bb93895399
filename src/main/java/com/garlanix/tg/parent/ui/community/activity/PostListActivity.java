/*
 * Builds intents for a post list and hands their extras to PostListFragment. A plain category gets
 * a fixed title from titleOf. A featured topic is stored as the feature category plus its id and
 * the caller's title.
 */
package com.garlanix.tg.parent.ui.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.community.fragment.PostListFragment;
import com.garlanix.tg.parent.ui.community.model.CommunityConstants;

/**
 * Posts of one category (policy, parent-child activities, forum) or of one featured topic.
 */
public class PostListActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context, String category) {
        Intent intent = new Intent(context, PostListActivity.class);
        intent.putExtra(CommunityConstants.EXTRA_POST_CATEGORY, category);
        intent.putExtra(CommunityConstants.EXTRA_POST_CATEGORY_TITLE, titleOf(category));
        return intent;
    }

    /**
     * A featured topic, with its title.
     */
    public static Intent getIntent(Context context, String categoryId, String title) {
        Intent intent = new Intent(context, PostListActivity.class);
        // The category extra is always the feature constant here, whatever categoryId holds;
        // topics are told apart only by EXTRA_POST_CATEGORY_ID.
        intent.putExtra(CommunityConstants.EXTRA_POST_CATEGORY, CommunityConstants.CATEGORY_POST_FEATURE);
        intent.putExtra(CommunityConstants.EXTRA_POST_CATEGORY_ID, categoryId);
        intent.putExtra(CommunityConstants.EXTRA_POST_CATEGORY_TITLE, title);
        return intent;
    }

    /**
     * The constant is on the left of each equals, so a null category causes no error. Null, like
     * any unknown value, gets the generic title "帖子"; for example, CATEGORY_POST_FORUM gives
     * "家长论坛".
     */
    private static String titleOf(String category) {
        if (CommunityConstants.CATEGORY_POST_POLICY.equals(category)) {
            return "政策前沿";
        } else if (CommunityConstants.CATEGORY_POST_CHILD.equals(category)) {
            return "亲子活动";
        } else if (CommunityConstants.CATEGORY_POST_FORUM.equals(category)) {
            return "家长论坛";
        }
        return "帖子";
    }

    @Override
    protected Fragment onCreateFragment() {
        Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        return PostListFragment.newInstance(args);
    }
}
