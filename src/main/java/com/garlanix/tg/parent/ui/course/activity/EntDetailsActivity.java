/*
 * Builds a relative request path from two launch extras and hands it to EntDetailsFragment.
 */
package com.garlanix.tg.parent.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.ui.course.fragment.EntDetailsFragment;

/**
 *  机构详情Activity
 */
public class EntDetailsActivity extends SingleFragmentActivity {
    @Override
    public Fragment onCreateFragment() {
        // A missing eCode reads as null and a missing eId as 0. So eId 42 with eCode "ab" gives
        // /ent/entInfo?eId=42&ecode=ab, and with neither set the path is
        // /ent/entInfo?eId=0&ecode=null.
        String ecOde = getIntent().getExtras().getString("eCode");
        Long eId = getIntent().getExtras().getLong("eId");
        return EntDetailsFragment.netInstance("/ent/entInfo?eId=" + eId + "&ecode=" + ecOde);
    }

    public static Intent getIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, EntDetailsActivity.class);
        intent.setClass(context, EntDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        return intent;
    }
}
