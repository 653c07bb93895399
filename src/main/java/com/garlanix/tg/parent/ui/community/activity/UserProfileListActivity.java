/*
 * Opens a community user's page. The intent carries the user id and the fixed CATEGORY_POST_USER
 * category, and onCreateFragment gives those extras to UserProfileListFragment.
 */
package com.garlanix.tg.parent.ui.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.community.fragment.UserProfileListFragment;
import com.garlanix.tg.parent.ui.community.model.CommunityConstants;

/**
 * A community user's page: the profile and the user's posts.
 */
public class UserProfileListActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context, String userId) {
        Intent intent = new Intent(context, UserProfileListActivity.class);
        intent.putExtra(CommunityConstants.EXTRA_USER_ID, userId);
        // The category is set here rather than by callers, so every intent built by this class
        // carries the same category.
        intent.putExtra(CommunityConstants.EXTRA_POST_CATEGORY, CommunityConstants.CATEGORY_POST_USER);
        return intent;
    }

    public static void startActivity(Context context, String userId) {
        context.startActivity(getIntent(context, userId));
    }

    @Override
    protected Fragment onCreateFragment() {
        // A missing extras bundle becomes an empty one, so newInstance never gets null.
        Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        return UserProfileListFragment.newInstance(args);
    }
}
