package com.garlanix.tg.parent.common.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Default target of a push tap or a link no route knows: brings the app to the front. If the app
 * had no screen open, it is started as from the launcher; otherwise this closes at once and the
 * screen that was open shows again.
 */
public class TransparentActivity extends AppCompatActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, TransparentActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // True only when this screen is the bottom of its task, so no app screen lies under it.
        if (isTaskRoot()) {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) {
                // Push or link extras are carried over to the launch screen.
                launch.putExtras(getIntent());
                startActivity(launch);
            }
        }
        // The screen finishes in both cases, so when a screen lay beneath, that screen returns.
        finish();
    }
}
