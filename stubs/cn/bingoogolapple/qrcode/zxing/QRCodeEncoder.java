// Stand-in for BGA QRCode's encoder (cn.bingoogolapple:bga-qrcode-zxing; not served). No encoder
// is linked here: each call answers a plain white image of the size asked for.
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.Color;

public class QRCodeEncoder {

    public static Bitmap syncEncodeQRCode(String content, int size) {
        return blank(size, size);
    }

    public static Bitmap syncEncodeBarcode(String content, int width, int height, int textSize) {
        return blank(width, height);
    }

    private static Bitmap blank(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }
}
