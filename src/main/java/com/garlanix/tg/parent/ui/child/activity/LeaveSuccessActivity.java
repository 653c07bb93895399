/*
 * Shows a confirmation page with an optional message from the intent and a done button that closes
 * it.
 */
package com.garlanix.tg.parent.ui.child.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.BaseActivity;

/**
 * Shown after the child's pick-up code was scanned: the message of the scan, and a button that
 * closes the page.
 */
public class LeaveSuccessActivity extends BaseActivity {

    private static final String EXTRA_MESSAGE = "message";

    /**
     * Builds the only intent this page reads; the message may be null.
     */
    public static Intent getIntent(Context context, String message) {
        Intent intent = new Intent(context, LeaveSuccessActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_leave_success;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar((Toolbar) findViewById(R.id.toolbar), "接退成功");
        String message = getIntent().getStringExtra(EXTRA_MESSAGE);
        // A null or empty message leaves tv_leave_message with the text the layout defines.
        if (!TextUtils.isEmpty(message)) {
            ((TextView) findViewById(R.id.tv_leave_message)).setText(message);
        }
        // Finishing is all the done button does. No result is set, so a caller waiting for one
        // gets RESULT_CANCELED.
        findViewById(R.id.tv_leave_done).setOnClickListener(v -> finish());
    }
}
