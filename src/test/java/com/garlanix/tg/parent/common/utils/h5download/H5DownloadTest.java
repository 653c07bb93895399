/*
 * Robolectric tests that drive H5DownloadUtil against the fake backend and check both the saved
 * file and the cached download list. setUp starts the backend, rebuilds the app's SDKs, empties
 * the download list and launches the main screen, whose activity is the download's context.
 * downloadAndWait starts a download and settles the screens until the finish callback reports or
 * fifty rounds pass. A hang therefore shows up as a null id, not a stuck test.
 */
package com.garlanix.tg.parent.common.utils.h5download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import android.app.Activity;

import com.blankj.utilcode.util.Utils;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.storage.AppSettings;
import com.garlanix.tg.parent.storage.CacheManager;
import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.h5.model.DownloadFileBean;
import com.garlanix.tg.parent.ui.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * A file a web page offers for download (H5DownloadUtil): it is fetched from the server into the
 * app's folder under its title and the page's extension, and the download list shows it finished.
 */
@RunWith(RobolectricTestRunner.class)
public class H5DownloadTest {

    private Backend backend;
    private Screens screens;
    private Activity main;

    @Before
    public void setUp() {
        backend = Session.start();
        screens = new Screens(backend);
        Utils.init(RuntimeEnvironment.getApplication());
        // appComponent is static, so it is nulled here to keep state from an earlier test in the
        // same JVM out of this one.
        BaseApplication.appComponent = null;
        AppSettings.setUserLicenseAccepted(true);
        BaseApplication.getInstance().initSdks();
        // Starting from an empty download list lets the list assertions below see only this test's
        // entries.
        CacheManager.getInstance().saveDownloadList(null);
        main = screens.launch(MainActivity.getIntent(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void aFileIsSavedUnderItsTitleAndListedAsFinished() {
        DownloadFileBean file = new DownloadFileBean();
        file.setId("file-7");
        file.setTitle("报名须知");
        file.setDownUrl(backend.url() + "files/ad-splash.png");
        // The callback's fileName argument is expected to equal the bean's id, not the saved name.
        assertEquals("file-7", downloadAndWait(file));
        File saved = new File(H5DownloadUtil.INSTANCE.getSavePath());
        assertEquals("报名须知.png", saved.getName());
        assertTrue(saved.length() > 0);
        String list = CacheManager.getInstance().getDownloadListJson();
        assertTrue(list, list.contains("file-7") && list.contains("\"progress\":100") && list.contains("\"status\":0"));
    }

    @Test
    public void theSameFileDownloadedAgainIsSavedWhole() {
        DownloadFileBean file = new DownloadFileBean();
        file.setId("file-8");
        file.setTitle("课程表");
        file.setDownUrl(backend.url() + "files/ad-splash.png");
        // Both runs' sizes are kept, so a second download that appended to or cut the first file
        // shows up as a mismatch.
        long[] sizes = new long[2];
        for (int n = 0; n < 2; n++) {
            assertEquals("file-8", downloadAndWait(file));
            sizes[n] = new File(H5DownloadUtil.INSTANCE.getSavePath()).length();
        }

        assertTrue(sizes[0] > 0);
        assertEquals(sizes[0], sizes[1]);
    }

    private String downloadAndWait(DownloadFileBean file) {
        AtomicReference<String> finished = new AtomicReference<>();
        H5DownloadUtil.INSTANCE.download(main, file, new H5DownloadUtil.IDownloadFinish() {
            @Override
            public void onFinish(String fileName, int bytesReaded) {
                finished.set(fileName);
            }

            @Override
            public void onProgress(String id, int progress) {
            }
        });
        // Fifty settle rounds bound the wait. If onFinish never fires, the method returns null and
        // the caller's assertEquals fails.
        for (int i = 0; i < 50 && finished.get() == null; i++) {
            screens.settle();
        }
        return finished.get();
    }
}
