// Stand-in for the Flutter engine's messenger (io.flutter.plugin.common.BinaryMessenger): the
// Flutter engine (libflutter.so) is not served and does not load on a desktop JVM. Here the
// messenger holds the method-call handlers that native code registers per channel and records the
// calls native code sends to the Dart side; a test (or the start command) plays the Dart side with
// callFromDart.
package io.flutter.plugin.common;

import java.util.List;

public interface BinaryMessenger {

    /** Registers (or, with null, removes) the handler of calls arriving on the channel. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Records a call that native code sends to the Dart side of the channel. */
    void sendToDart(String channel, MethodCall call, MethodChannel.Result callback);

    /** The calls native code has sent to the Dart side, oldest first. */
    List<MethodCall> sentToDart(String channel);

    /** Delivers a call from the Dart side to the channel's handler; false when none is set. */
    boolean callFromDart(String channel, MethodCall call, MethodChannel.Result result);
}
