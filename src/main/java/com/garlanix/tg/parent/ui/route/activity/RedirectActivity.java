package com.garlanix.tg.parent.ui.route.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;

/**
 * Opens the screen of the route in the intent's data (tgparent://openPage?action=... links that the
 * app opens as VIEW intents, tgcommon://... from an IM card or a notification) and closes itself.
 * A tgparent link whose action needs a login opens the login screen first when nobody is logged in,
 * and its page after the login; an unknown action opens the error page (Flutter /errorRoute).
 */
public class RedirectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        // With no data, nothing is opened and the activity just closes.
        if (data != null) {
            if (RouteParseUtils.isInternalSupportScheme(data.toString())) {
                RouteParseUtils.parse(this, data.toString());
            } else {
                RouteParseUtils.parseRequest(this, data.toString());
            }
        }
        // Runs on every path, after any route has started its screen, so this activity never stays
        // on the back stack.
        finish();
    }
}
