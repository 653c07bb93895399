package com.garlanix.tg.parent.ui.route.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;

/**
 * Opens the screen of the route in the intent's data (tgparent://openPage?action=... links that the
 * app opens as VIEW intents, tgcommon://... from an IM card or a notification) and closes itself;
 * an unknown route opens nothing.
 */
public class RedirectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        if (data != null) {
            RouteParseUtils.parseRequest(this, data.toString());
        }
        finish();
    }
}
