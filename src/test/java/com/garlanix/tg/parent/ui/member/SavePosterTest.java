/*
 * Checks that saving the member-card poster writes one image into the media provider when storage
 * permission is granted, and writes nothing when it is denied. Gallery is registered under the
 * MediaStore authority. Inserts and file opens made against that authority therefore land in its
 * two static lists, which the tests read afterwards. Each test gets a backend session started with
 * 1001 from its fields, drives the card screen through saveThePoster, and shuts the backend down
 * in tearDown.
 */
package com.garlanix.tg.parent.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.member.activity.MemberCardActivity;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/** The member-card poster saved to the device gallery (the media provider), which needs the storage permission. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavePosterTest {

    /** The device gallery: each inserted image is a row with its title and a file for its bytes. */
    public static class Gallery extends ContentProvider {
        /**
         * The lists are static so the tests can read what the provider instance recorded. rows and
         * files grow in step, so entry i of one belongs to entry i of the other.
         */
        static final List<ContentValues> rows = new ArrayList<>();
        static final List<File> files = new ArrayList<>();

        /**
         * The provider is set up anew in saveThePoster before every launch, and clearing here
         * resets both lists each time, so counts start at zero in every test.
         */
        @Override
        public boolean onCreate() {
            rows.clear();
            files.clear();
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The values are copied, so later changes the caller makes to its own ContentValues do
            // not alter the recorded row.
            rows.add(new ContentValues(values));
            try {
                // Each insert gets its own empty temp file, which later writes through openFile
                // fill. A failure to create the file becomes an unchecked exception, because
                // insert cannot throw IOException.
                files.add(File.createTempFile("gallery", ".jpg"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // The returned URI ends with the 1-based row number. The first insert yields .../1,
            // which openFile maps back to files index 0.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Subtracting one undoes the 1-based numbering from insert. A last segment that is not
            // a number throws NumberFormatException here.
            File f = files.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
            // parseMode turns the caller's mode string, such as "w", into open flags, so the
            // screen writes straight into the temp file.
            return ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode));
        }

        /**
         * Only insert and openFile record or serve data; the other operations return fixed
         * answers.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 1; }
    }

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    /**
     * The provider is registered before the launch so that the save reaches it. The method then
     * clicks the view with id ll_save, waiting one second after the launch and again after the
     * click.
     */
    private void saveThePoster() {
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        screens.launch(new Intent(RuntimeEnvironment.getApplication(), MemberCardActivity.class));
        screens.waitFor(Duration.ofSeconds(1));
        screens.click("ll_save");
        screens.waitFor(Duration.ofSeconds(1));
    }

    @Test
    public void thePosterIsSavedToTheGallery() {
        // Storage write permission is granted before saving, so the permission check the save
        // depends on succeeds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        saveThePoster();
        assertEquals("已保存至系统图库", Screens.lastToast());
        assertEquals(1, Gallery.rows.size());
        // The row's text must mention .jpg somewhere in its values. The same text is the failure
        // message, so a mismatch prints the whole row.
        assertTrue(Gallery.rows.get(0).toString(), Gallery.rows.get(0).toString().contains(".jpg"));
        // A non-empty file shows the image bytes were written through openFile, not just that a
        // row was inserted.
        assertTrue(Gallery.files.get(0).length() > 0);
    }

    @Test
    public void withoutTheStoragePermissionNothingIsSaved() {
        // Both read and write storage are denied, so neither permission can let the save through.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        saveThePoster();
        // No insert means no row. The onCreate run by saveThePoster cleared any rows left from
        // another test.
        assertEquals(0, Gallery.rows.size());
    }
}
