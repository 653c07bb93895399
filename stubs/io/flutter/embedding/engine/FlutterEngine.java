// Stand-in for the Flutter engine (io.flutter.embedding.engine.FlutterEngine): libflutter.so is not
// served and does not load on a desktop JVM. Holds the messenger (DartExecutor) and the plugins; a
// plugin is attached when added and detached when the engine is destroyed. No Dart code runs.
package io.flutter.embedding.engine;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

public class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();
    private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final FlutterPlugin.FlutterPluginBinding binding;

    public FlutterEngine(Context context) {
        binding = new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), dartExecutor);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return new PluginRegistry() {
            @Override
            public void add(FlutterPlugin plugin) {
                if (!plugins.containsKey(plugin.getClass())) {
                    plugins.put(plugin.getClass(), plugin);
                    plugin.onAttachedToEngine(binding);
                }
            }

            @Override
            public boolean has(Class<? extends FlutterPlugin> pluginClass) {
                return plugins.containsKey(pluginClass);
            }

            @Override
            public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
                return plugins.get(pluginClass);
            }
        };
    }

    public void destroy() {
        for (FlutterPlugin plugin : plugins.values()) {
            plugin.onDetachedFromEngine(binding);
        }
        plugins.clear();
    }
}
