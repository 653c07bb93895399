/*
 * Tests picking a relative's phone number from the device contacts. Contacts serves three phone
 * rows from an in-memory SQLite table under the contacts authority. The add-family screen starts
 * the contact list, which is then searched, a row is chosen, and its result is handed back. A
 * second test denies READ_CONTACTS, answers the screen's permission request as denied, and checks
 * the refusal toast and that no contact appears.
 */
package com.garlanix.tg.parent.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.mine.activity.AddFamilyActivity;
import com.garlanix.tg.parent.ui.mine.activity.PhoneContactsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** A relative's phone picked from the device contacts (searched by name); with the permission refused nothing is read. */
@RunWith(RobolectricTestRunner.class)
public class PhoneContactsTest {

    /** The device's contacts: phone rows of the contacts provider, queried as Android queries them. */
    public static class Contacts extends ContentProvider {
        /**
         * The database is created fresh in onCreate, so every provider setup starts from the same
         * three rows.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path makes SQLiteDatabase.create build an in-memory database that disappears
            // when closed.
            db = SQLiteDatabase.create(null);
            // The column names mirror the platform phone columns, with data1 holding the number.
            // Queries written against those columns therefore resolve against this table.
            db.execSQL("create table phones (contact_id integer, display_name text, data1 text, sort_key text)");
            // Row 1's number contains spaces, and the first test expects them removed as
            // 13900000011. Row 3 has an empty number and must not be listed.
            db.execSQL("insert into phones values (1, '张伟', '139 0000 0011', 'ZHANG 张 WEI 伟'), "
                    + "(2, '李娜', '13900000022', 'LI 李 NA 娜'), (3, '物业', '', 'WU 物 YE 业')");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The URI is ignored, so every query reads the phones table. Projection, selection,
            // args and sort order pass straight through, with no grouping or having clause.
            return db.query("phones", projection, selection, args, null, null, sortOrder);
        }

        /**
         * Only query serves data; the remaining operations return null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void aContactsNumberFillsTheRelativesPhone() {
        // The provider is registered before the launch so the contact list's queries reach these
        // rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity add = screens.launch(AddFamilyActivity.getIntent(app));
        screens.click("tv_contact");
        // The started intent is kept before it is followed, because returnResult later needs it to
        // route the pick back to the add screen.
        Intent pick = shadowOf(app).peekNextStartedActivity();
        assertTrue(screens.followStartedActivities());
        String page = screens.describe();
        // 物业 has an empty number, so its absence shows that rows without a phone are skipped.
        assertTrue(page, page.contains("张伟") && page.contains("李娜") && !page.contains("物业"));
        screens.type("edit_search", "张");
        // After typing 张, 李娜 must drop out; neither her name nor her sort key contains 张.
        assertTrue(screens.describe(), !screens.describe().contains("李娜"));
        // The screen is captured before the click, because the click finishes it.
        Activity contacts = screens.current();
        assertTrue(screens.click("张伟"));
        assertTrue(contacts.isFinishing());
        // The finished contact screen's result is delivered to add against the intent kept
        // earlier.
        screens.returnResult(add, pick, contacts);
        // The number is stored without its spaces: 139 0000 0011 becomes 13900000011.
        assertEquals("13900000011", ((TextView) add.findViewById(R.id.edit_phone)).getText().toString());
    }

    @Test
    public void withThePermissionRefusedNothingIsRead() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        Activity contacts = screens.launch(PhoneContactsActivity.getIntent(app));
        // Denying the permission does not answer the screen's request on its own. The test reads
        // the request the screen made and replies with PERMISSION_DENIED itself.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(contacts).getLastRequestedPermission();
        contacts.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        // settle lets the denial handling show its toast before the checks.
        screens.settle();
        assertEquals("请允许读取通讯录", Screens.lastToast());
        assertTrue(screens.describe(), !screens.describe().contains("张伟"));
    }
}
