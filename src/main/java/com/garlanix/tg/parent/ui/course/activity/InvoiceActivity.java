/*
 * Opens InvoiceFragment for a single url passed through the launch intent.
 */
package com.garlanix.tg.parent.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.utils.memoryLeaks.IMMLeaks;
import com.garlanix.tg.parent.ui.course.fragment.InvoiceFragment;

/**
 *  普通发票详情查看
 */
public class InvoiceActivity extends SingleFragmentActivity {
    @Override
    public Fragment onCreateFragment() {
        // Null when the intent carries no url extra; the value goes to the fragment as is.
        String url = getIntent().getStringExtra("url");
        return InvoiceFragment.netInstance(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        IMMLeaks.fixFocusedViewLeak(getApplication());
    }

    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        intent.setClass(context, InvoiceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("url", url);
        // Unlike the sibling factories, this one starts the activity itself before returning the
        // intent, so calling it already opens the screen.
        context.startActivity(intent);
        return intent;
    }
}
