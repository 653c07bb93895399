/*
 * Builds a QRCodeDialog over a bare AppCompatActivity with a fixed address and shows it. It then
 * reads the image view's bitmap back through ZXing and checks that the decoded text equals that
 * address. Native graphics mode is set so the bitmap holds real pixels for the decoder. Screens is
 * created with a null backend because no server is involved; here it is used only to settle and to
 * click cancel.
 */
package com.garlanix.tg.parent.common.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The share panel's QR code (QRCodeDialog, as BrowserUtils opens it): it shows a code that reads
 * back as the shared address, and cancel closes it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeDialogTest {

    @Test
    public void showsACodeOfTheSharedAddressAndCancelCloses() throws Exception {
        Activity activity = Robolectric.setupActivity(AppCompatActivity.class);
        Screens screens = new Screens(null);
        String url = "http://127.0.0.1/pagesVice/share?id=42";
        QRCodeDialog dialog = new QRCodeDialog(activity, url);
        dialog.show();
        // settle lets the dialog finish showing, so the image view holds its drawable before it is
        // read.
        screens.settle();

        ImageView image = dialog.findViewById(R.id.iv_qrcode);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The array holds width × height ARGB ints, the form RGBLuminanceSource takes. Passing the
        // width as the stride puts the rows back to back.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns luminance into black and white before QRCodeReader decodes it.
        // decode throws if no code is found, and the throws clause turns that into a test failure.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(url, read);

        assertTrue(screens.click("tv_cancel"));
        assertFalse(dialog.isShowing());
    }
}
