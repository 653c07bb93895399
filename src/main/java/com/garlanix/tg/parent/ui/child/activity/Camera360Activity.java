package com.garlanix.tg.parent.ui.child.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.child.fragment.Camera360Fragment;

/**
 * Hosts Camera360Fragment as a page of its own (with its toolbar): the cameras of the stores of
 * the user's children.
 */
public class Camera360Activity extends SingleFragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, Camera360Activity.class);
    }

    @Override
    protected Fragment onCreateFragment() {
        Bundle args = new Bundle();
        // The fragment is the whole page here, so its toolbar is asked for; the key must match
        // what Camera360Fragment reads.
        args.putBoolean("isShowToolBar", true);
        return Camera360Fragment.newInstance(args);
    }
}
