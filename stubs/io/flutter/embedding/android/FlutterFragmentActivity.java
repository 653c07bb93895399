// Stand-in for Flutter's host activity (io.flutter.embedding.android.FlutterFragmentActivity): the
// Flutter engine (libflutter.so) is not served and does not load on a desktop JVM, so no Flutter
// page is drawn. The activity makes an engine (see FlutterEngine), lets the subclass configure it
// (channels, plugins), and shows which route was opened: one TextView "Flutter: <initial route>".
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterFragmentActivity extends FragmentActivity {

    /** Intent extras, as the Flutter embedding names them. */
    public static final String EXTRA_INITIAL_ROUTE = "route";
    public static final String EXTRA_BACKGROUND_MODE = "background_mode";
    public static final String EXTRA_DESTROY_ENGINE_WITH_ACTIVITY = "destroy_engine_with_activity";
    public static final String DEFAULT_INITIAL_ROUTE = "/";

    private FlutterEngine flutterEngine;
    private TextView routeView;

    public static class NewEngineIntentBuilder {
        private final Class<? extends FlutterFragmentActivity> activityClass;
        private String initialRoute = DEFAULT_INITIAL_ROUTE;
        private String backgroundMode = "opaque";

        public NewEngineIntentBuilder(Class<? extends FlutterFragmentActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public NewEngineIntentBuilder initialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public NewEngineIntentBuilder backgroundMode(String backgroundMode) {
            this.backgroundMode = backgroundMode;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra(EXTRA_INITIAL_ROUTE, initialRoute)
                    .putExtra(EXTRA_BACKGROUND_MODE, backgroundMode)
                    .putExtra(EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, true);
        }
    }

    public static NewEngineIntentBuilder withNewEngine() {
        return new NewEngineIntentBuilder(FlutterFragmentActivity.class);
    }

    public static Intent createDefaultIntent(Context context) {
        return withNewEngine().build(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        routeView = new TextView(this);
        routeView.setGravity(Gravity.CENTER);
        routeView.setText("Flutter: " + getInitialRoute());
        setContentView(routeView);
        configureFlutterEngine(flutterEngine);
    }

    /** Called once the engine exists; subclasses register their channels and plugins here. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public String getInitialRoute() {
        // Only the intent extra is read here; Flutter's activity also checks the manifest
        // meta-data before falling back to "/".
        String route = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_INITIAL_ROUTE);
        return route == null ? DEFAULT_INITIAL_ROUTE : route;
    }

    @Override
    protected void onDestroy() {
        // The engine is always destroyed, whatever the destroy-engine extra says; Flutter's
        // activity reads that extra.
        if (flutterEngine != null) {
            cleanUpFlutterEngine(flutterEngine);
            flutterEngine.destroy();
        }
        super.onDestroy();
    }
}
