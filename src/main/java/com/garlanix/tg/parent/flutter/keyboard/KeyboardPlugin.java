/*
 * Flutter plugin that reports soft-keyboard show and hide events, with the keyboard height, to
 * Dart over the tg.keyBoard.listener method channel. Attaching to an engine first creates the
 * channel and then registers a keyboard listener on the activity passed to the constructor.
 * Detaching clears the call handler and nulls the channel, which the listener callbacks check
 * before sending. Calls from Dart other than install are answered as not implemented.
 */
package com.garlanix.tg.parent.flutter.keyboard;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.common.utils.SoftKeyBoardListener;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class KeyboardPlugin implements FlutterPlugin {

    private final String channelName = "tg.keyBoard.listener";

    private Activity activity;

    private MethodChannel channel;

    public KeyboardPlugin(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        createChannel(flutterPluginBinding.getBinaryMessenger());

        // The channel is created before the listener so the first keyboard event after attaching
        // already has a channel to send on.
        registerKeyboardListener();
    }

    private void registerKeyboardListener() {
        SoftKeyBoardListener.listen(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int height) {
                // After detach the channel is null, so a late keyboard event here is dropped.
                if (channel != null) {
                    // The height from SoftKeyBoardListener is sent as the call argument; the hide
                    // event below does the same.
                    channel.invokeMethod("keyBoardShow",height);
                }
            }

            @Override
            public void onKeyboardHidden(int height) {
                if (channel != null) {
                    channel.invokeMethod("keyBoardHide",height);
                }
            }
        });
    }

    private void createChannel(BinaryMessenger msg){
        channel = new MethodChannel(msg,channelName);
        MethodChannel.MethodCallHandler handler = (call, result) -> {
            // Any method name except install gets notImplemented, so Dart sees a
            // MissingPluginException for it.
            if (!"install".equals(call.method)){
                result.notImplemented();
            }
        };
        channel.setMethodCallHandler(handler);
    }

    private void disposeChannel(){
        //释放channel
        channel.setMethodCallHandler(null);
        // Nulling the field is what makes the listener callbacks above skip later events.
        channel = null;
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        disposeChannel();
    }
}
