// Stand-in for the Flutter engine's method call (io.flutter.plugin.common.MethodCall): the Flutter
// engine is not served. A method name with its arguments (null, a Map or a single value).
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {

    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T arguments() {
        return (T) arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        } else if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        // A JSONObject also ends here, where Flutter's MethodCall reads its key.
        throw new ClassCastException();
    }

    public boolean hasArgument(String key) {
        return arguments instanceof Map && ((Map<?, ?>) arguments).containsKey(key);
    }

    @Override
    public String toString() {
        return method + (arguments == null ? "" : " " + arguments);
    }
}
