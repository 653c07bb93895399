/*
 * Renders the vote poster through PaletteManager with the options BrowserUtils builds from a map
 * of vote extras, then waits for the listener to report a file path or a failure message. Native
 * graphics mode gives real bitmap decoding and drawing, so the test can decode the written file,
 * check its size and read its QR code with ZXing. Both tests share render and differ only in the
 * vote picture's address.
 */
package com.garlanix.tg.parent.common.palette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.appcompat.app.AppCompatActivity;

import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.h5.utils.BrowserUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The vote poster a web page shares to moments (PaletteManager with BrowserUtils' vote options, as
 * BaseWebHolder renders it): a 640x995 picture whose code reads back as the vote's page; a picture
 * that cannot be loaded makes the render fail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VotePosterTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    /**
     * Path of the rendered file, set by success; failure holds the onFailure message, and render
     * stops waiting once either one is set.
     */
    private final AtomicReference<String> file = new AtomicReference<>();
    private final AtomicReference<String> failure = new AtomicReference<>();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    private void render(String voteImg) {
        Activity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // init is given a freshly set-up activity on each render.
        PaletteManager.getInstance().init(activity);
        Map<String, Object> extras = new HashMap<>();
        extras.put("voteUser", "王小明小朋友");
        extras.put("voteCount", 128);
        extras.put("voteId", 42);
        extras.put("banner", backend.url() + "files/vote-banner.png?w=600&h=144");
        extras.put("voteImg", voteImg);
        PaletteManager.getInstance().renderWithListener(BrowserUtils.getInviteVoteOptions(extras, backend.url() + "vote/42"),
                new IPaletteListener() {
                    @Override
                    public void success(String result) {
                        file.set(result);
                    }

                    @Override
                    public void onFailure(String t) {
                        failure.set(String.valueOf(t));
                    }
                });
        // Up to 100 settle rounds; if neither callback fires, both stay null and the assertions
        // fail.
        for (int i = 0; i < 100 && file.get() == null && failure.get() == null; i++) {
            screens.settle();
        }
    }

    @Test
    public void thePosterCarriesTheVotesCode() throws Exception {
        render(backend.url() + "files/vote-42.png?w=640&h=640");
        assertNull(failure.get());
        Bitmap poster = BitmapFactory.decodeFile(file.get());
        assertEquals(640, poster.getWidth());
        assertEquals(995, poster.getHeight());

        // Crops the 170x170 square at x 10, y 652, where the code sits in the 640x995 poster; it
        // ends at y 822, inside the height.
        Bitmap code = Bitmap.createBitmap(poster, 10, 652, 170, 170);
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // getPixels fills ARGB ints row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The decoded text is built from the base URL and voteId 42, not from the vote page
        // address given to getInviteVoteOptions.
        assertEquals(AppSettings.getBaseUrl() + "/wechat-applet-code/vote?scene=42", read);
    }

    @Test
    public void aPictureThatCannotBeLoadedFailsTheRender() {
        // An address with no picture behind it, so loading fails and only onFailure fires.
        render(backend.url() + "nothing/vote-42.png");
        assertNull(file.get());
        assertNotNull(failure.get());
    }
}
