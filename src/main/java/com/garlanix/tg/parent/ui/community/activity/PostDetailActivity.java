/*
 * Opens a post's detail screen. The static helpers put the post id and an optional type into an
 * intent, and onCreateFragment passes those extras unchanged to PostDetailFragment.
 */
package com.garlanix.tg.parent.ui.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.community.fragment.PostDetailFragment;

/**
 * 帖子详情: hosts PostDetailFragment with "postId" (and "type", where the post was opened from).
 */
public class PostDetailActivity extends SingleFragmentActivity {

    public static Intent getIntent(Context context, String postId) {
        // Passing null still writes a "type" extra, with a null value.
        return getIntent(context, postId, null);
    }

    public static Intent getIntent(Context context, String postId, String type) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("type", type);
        return intent;
    }

    public static void startActivity(Context context, String postId, String type) {
        context.startActivity(getIntent(context, postId, type));
    }

    @Override
    protected Fragment onCreateFragment() {
        // An intent without extras yields an empty Bundle, so the fragment always receives
        // non-null arguments.
        Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        return PostDetailFragment.newInstance(args);
    }
}
