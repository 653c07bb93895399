/*
 * Runs the updater screens and download services under Robolectric against a Backend server
 * started for each test, saving into an apk folder on the emulated external storage. download()
 * and bindPatchService() start a service the way its screen would. They then idle the main looper
 * until an installer intent or a toast is recorded or 10 seconds pass. Each test then checks the
 * saved file, the toast text and the installer intent. The FileProvider's static cache is cleared
 * before and after each test so the folder is resolved against that test's storage.
 */
package com.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Map;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.garlanix.tg.parent.R;
import com.wellavia.apkandpatch.DialogActivity;
import com.wellavia.apkandpatch.http.UpdateAppInfoVo;
import com.wellavia.apkandpatch.server.Download2Service;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

/**
 * The update packages of the updater screens: DownloadActivity hands the package to DownloadService,
 * which fetches it from the server (with the installed package's MD5, asking for a patch or a whole
 * package), checks it and opens the installer; DialogActivity hands its package to Download2Service.
 * The apkandpatch DownloadService fetches a package or patch for the screen that binds it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {

    /**
     * The file the server serves under apk/; the tests expect it saved as jtg20260801.apk,
     * matching the appName and versionCode that info() sets, or as jtg.apk by the patch service.
     */
    private static final String APK = "jtg-20260801.apk";
    private Backend backend;
    private File folder;

    @Before
    public void setUp() throws Exception {
        // Started in each test and shut down in tearDown, so every test has its own backend.url().
        backend = Backend.start();
        folder = new File(Environment.getExternalStorageDirectory(), "apk");   // the phone's storage, shared by the app's FileProvider
        folder.mkdirs();
        freshFileProvider();
    }

    @After
    public void tearDown() {
        backend.shutdown();
        freshFileProvider();
    }

    /** FileProvider keeps the folders it shares for the process; each test's phone has its own. */
    private static void freshFileProvider() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * fileSize is the byte length of the body served at apk/, 12 for "APK 20260801"; md5 is what
     * the saved file is checked against, so a wrong one takes the failure path.
     */
    private UpdateAppInfoVo info(String md5) {
        UpdateAppInfoVo info = new UpdateAppInfoVo();
        info.setAppName("jtg");
        info.setVersionCode("20260801");
        info.setVersionDesc("新增成长记录");
        info.setPatchSize(0L);
        info.setFileSize("APK 20260801".length());
        info.setMd5(md5);
        return info;
    }

    /** Runs the download service for what DownloadActivity started, then waits for its end. */
    private void download(UpdateAppInfoVo info) {
        // The three extras DownloadActivity reads: the update info whose versionDesc it shows, the
        // folder to save into, and the package address.
        Intent start = new Intent().putExtra(DownloadActivity.UPDATEDEC, info).putExtra(DownloadActivity.SDCARD, folder.getPath())
                .putExtra(DownloadActivity.DOWNLOADURL, backend.url() + "apk/" + APK);
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, start).setup().get();
        assertEquals("新增成长记录", ((TextView) activity.findViewById(R.id.tv_update_msg)).getText().toString());
        activity.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());

        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records startService calls instead of running them, so the test takes the
        // recorded intent and runs the IntentService itself; handleIntent calls onHandleIntent on
        // the test thread.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(DownloadService.class, service).create().handleIntent();
        // Main-thread work runs only when the test idles the looper, so it is idled until an
        // activity start or a toast shows up; peek leaves the start for the test to take, and
        // after 10 s the loop just ends.
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline && shadowOf(app).peekNextStartedActivity() == null
                && ShadowToast.getLatestToast() == null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void downloadsThePackageAndOpensTheInstaller() throws Exception {
        download(info(md5("APK 20260801")));

        File apk = new File(folder, "jtg20260801.apk");
        assertEquals("APK 20260801", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("jtg20260801.apk"));
        // Android 7+ lets no file:// address out of the app: the installer reads it through the FileProvider
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aPackageThatFailsItsCheckIsDeleted() throws Exception {
        // The MD5 of other text, so the saved body fails the check.
        download(info(md5("another package")));

        assertFalse(new File(folder, "jtg20260801.apk").exists());
        assertEquals("抱歉,下载文件出错", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aPackageDownloadedEarlierOpensTheInstallerThroughTheFileProvider() throws Exception {
        // A matching package already sits in the folder, so clicking OK should skip the download.
        Files.write(new File(folder, "jtg20260801.apk").toPath(), "APK 20260801".getBytes(StandardCharsets.UTF_8));
        Intent start = new Intent().putExtra(DownloadActivity.UPDATEDEC, info(md5("APK 20260801"))).putExtra(DownloadActivity.SDCARD, folder.getPath())
                .putExtra(DownloadActivity.DOWNLOADURL, backend.url() + "apk/" + APK);
        Robolectric.buildActivity(DownloadActivity.class, start).setup().get().findViewById(R.id.btn_ok).performClick();

        Application app = RuntimeEnvironment.getApplication();
        assertEquals(null, shadowOf(app).getNextStartedService());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        assertEquals("content", install.getData().getScheme());
        // The authority the app's FileProvider is expected to use: the package name plus
        // ".file.fileProvider".
        assertEquals(app.getPackageName() + ".file.fileProvider", install.getData().getAuthority());
        assertTrue(install.getData().toString().endsWith("jtg20260801.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /**
     * Binds the patch service (as its screen does) to the package at url, keeping it in folder as
     * "jtg.apk"; waits up to 10 s for an installer or a toast and for the end of the download's call.
     */
    private void bindPatchService(String url) {
        Application app = RuntimeEnvironment.getApplication();
        // The same three values a screen passes: address, folder and app name, from which the
        // saved file gets the name jtg.apk.
        Intent bind = new Intent(app, com.wellavia.apkandpatch.server.DownloadService.class)
                .putExtra(com.wellavia.apkandpatch.server.DownloadService.DOWNLOAD_URL, url)
                .putExtra(com.wellavia.apkandpatch.server.DownloadService.SDCARD, folder.getPath())
                .putExtra(com.wellavia.apkandpatch.server.DownloadService.APP_NAME, "jtg");
        com.wellavia.apkandpatch.server.DownloadService service =
                Robolectric.buildService(com.wellavia.apkandpatch.server.DownloadService.class, bind).create().get();
        service.setUpdate((progress, total, readBytes) -> { });
        // create() runs only onCreate, so onBind is called directly; the download is under way
        // once it returns, shown by the single notification.
        assertNotNull(service.onBind(bind));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        // OkHttp names the network thread after the call's address while it runs the call
        String call = "OkHttp " + url.substring(0, url.indexOf('/', "http://".length()) + 1);
        long deadline = System.currentTimeMillis() + 10_000;
        // A do-while so the looper is idled at least once; it goes on, up to 10 s, while the
        // call's thread still exists or neither an activity start nor a toast is recorded.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (System.currentTimeMillis() < deadline && (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith(call))
                || shadowOf(app).peekNextStartedActivity() == null && ShadowToast.getLatestToast() == null));
        // Whatever the outcome, the call's thread must be gone and the notification closed once
        // the loop ends.
        assertFalse("the network thread stays held", Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith(call)));
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void thePatchServiceOpensTheInstallerAndClosesItsNotification() throws Exception {
        bindPatchService(backend.url() + "apk/" + APK);

        assertEquals("APK 20260801", new String(Files.readAllBytes(new File(folder, "jtg.apk").toPath()), StandardCharsets.UTF_8));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(install);
        assertTrue(install.getData().toString().endsWith("jtg.apk"));
    }

    @Test
    public void thePatchServiceSaysSoWhenTheServerCannotBeReached() throws Exception {
        int port;
        // Port 0 makes the system pick a free port; the socket is closed at once, so nothing
        // listens there when the service connects.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        bindPatchService("http://127.0.0.1:" + port + "/apk/" + APK);

        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void thePatchServiceInstallsNoErrorPage() {
        bindPatchService(backend.url() + "packages/" + APK);   // no such page: HTTP 404

        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
        // The body of the 404 reply must not be left behind as a package.
        assertFalse(new File(folder, "jtg.apk").exists());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theShopAppDialogHandsItsPackageToTheDownloadService() {
        com.wellavia.apkandpatch.http.UpdateAppInfoVo info = new com.wellavia.apkandpatch.http.UpdateAppInfoVo();
        info.setAppName(DialogActivity.ENT_APP_NAME);
        info.setVersionCode("1.0.0");
        info.setVersionDesc("登陆后完善资料");
        // With DOWNLOAD_ENT set the screen shows the shop-app title checked below.
        Intent start = new Intent().putExtra(DialogActivity.UPDATEDEC, info).putExtra(DialogActivity.DOWNLOAD_ENT, true)
                .putExtra(DialogActivity.SDCARD, "/Download").putExtra(DialogActivity.DOWNLOADURL, backend.url() + "apk/" + APK);
        DialogActivity activity = Robolectric.buildActivity(DialogActivity.class, start).setup().get();
        assertEquals("今托管商家端App下载", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("登陆后完善资料", ((TextView) activity.findViewById(R.id.tv_update_msg)).getText().toString());

        activity.findViewById(R.id.btn_ok).performClick();

        // Clicking OK keeps the screen open and swaps its buttons for a progress bar.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_progress).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutp_button).getVisibility());
        // the activity binds the download service, which tells it the progress
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }

    @Test
    public void aFailedShopAppDownloadAsksOnTheScreenBeneathWhetherToDownloadAgain() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        shadowOf(app.getPackageManager()).installPackage(downloads);   // the phone's download manager
        com.blankj.utilcode.util.Utils.init(app);   // follows the screens, as the app does at its start
        // A resumed screen whose window token the prompt is expected to use.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Intent bind = new Intent(app, Download2Service.class).putExtra(Download2Service.DOWNLOAD_URL, backend.url() + "apk/" + APK)
                .putExtra(Download2Service.SDCARD, Environment.DIRECTORY_DOWNLOADS).putExtra(Download2Service.APP_NAME, DialogActivity.ENT_APP_NAME);
        // create() runs only onCreate, so onBind is called to start the request; the returned
        // binder is not used.
        Robolectric.buildService(Download2Service.class, bind).create().get().onBind(bind);
        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, manager.getRequestCount());

        // Marks the first request failed and sends the completion broadcast with id 0, the id the
        // test expects it to have.
        shadowOf(manager.getRequest(0)).setStatus(DownloadManager.STATUS_FAILED);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        assertEquals("下载失败，是否重新下载", shadowOf(prompt).getMessage().toString());
        // a phone refuses a window without a screen's token; a service has none
        assertEquals(screen.getWindow().getAttributes().token, prompt.getWindow().getAttributes().token);
        assertNotNull(prompt.getWindow().getAttributes().token);
        // The positive button asks for the download again, which queues a second request.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, manager.getRequestCount());   // downloads again
    }

    /**
     * %02x prints each byte unsigned and two digits wide, so -1 becomes ff and 10 becomes 0a,
     * giving 32 lowercase hex characters for the 16-byte digest.
     */
    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
