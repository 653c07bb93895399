// Stand-in for the Flutter engine's plugin registry (io.flutter.embedding.engine.plugins
// .PluginRegistry): the Flutter engine is not served. Keeps the plugins added to one engine.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {

    void add(FlutterPlugin plugin);

    boolean has(Class<? extends FlutterPlugin> pluginClass);

    FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass);
}
