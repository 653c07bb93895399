// Stand-in for GSYVideoPlayer's render settings (com.shuyu.gsyvideoplayer.utils.GSYVideoType): the
// player is not served and its decoder is native; the choice of hardware decoding is only kept.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    private static boolean mediaCodec;
    private static boolean mediaCodecTexture;

    public static void enableMediaCodec() {
        mediaCodec = true;
    }

    public static void enableMediaCodecTexture() {
        mediaCodecTexture = true;
    }

    public static boolean isMediaCodec() {
        return mediaCodec;
    }

    public static boolean isMediaCodecTexture() {
        return mediaCodecTexture;
    }
}
