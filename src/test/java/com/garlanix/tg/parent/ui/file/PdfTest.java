/*
 * Robolectric tests that open the openPdf deep link through RedirectActivity, then check the
 * PdfActivity page and the downloaded file. The PDF URL points at the backend's files route with
 * pages=3, so that the saved bytes can be compared with Pdf.document for the same name and page
 * count. The second test leaves out pdfUrl and expects an error text and no download button.
 */
package com.garlanix.tg.parent.ui.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

import android.content.Intent;
import android.net.Uri;

import com.garlanix.tg.parent.testing.Screens;
import com.garlanix.tg.parent.testing.Session;
import com.garlanix.tg.parent.ui.file.activity.PdfActivity;
import com.garlanix.tg.parent.ui.route.activity.RedirectActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.Pdf;

/**
 * A PDF link (route openPdf): the document is fetched and shown under its title, and can be saved to the
 * downloads; a link without a file says so.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfTest {

    private final Backend backend = Session.start(1001);
    private final Screens screens = new Screens(backend);

    @After
    public void tearDown() {
        backend.shutdown();
    }

    @Test
    public void aPdfLinkShowsTheDocumentWhichCanBeSaved() throws Exception {
        // The URL is encoded because it is itself the value of a query parameter, and it carries a
        // ? and an = of its own.
        String pdf = URLEncoder.encode(backend.url() + "files/guide.pdf?pages=3", "UTF-8");
        screens.launch(new Intent(RuntimeEnvironment.getApplication(), RedirectActivity.class)
                .setData(Uri.parse("tgparent://openPage?action=openPdf&title=" + URLEncoder.encode("入学指南", "UTF-8") + "&pdfUrl=" + pdf)));
        screens.followStartedActivities();
        assertTrue(screens.current() instanceof PdfActivity);
        String page = screens.describe();
        assertTrue(page, page.contains("入学指南") && page.contains("下载"));

        assertTrue(screens.click("下载"));
        // The file lands in the app's external Download directory under the URL's file name,
        // without the query string.
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Download"), "guide.pdf");
        assertArrayEquals(Pdf.document("guide.pdf", 3), Files.readAllBytes(saved.toPath()));
        // The toast is checked by its prefix only, because the rest of it is the saved path.
        assertTrue(Screens.lastToast(), Screens.lastToast().startsWith("已保存到"));
    }

    @Test
    public void aLinkWithoutAFileSaysSo() {
        screens.launch(new Intent(RuntimeEnvironment.getApplication(), RedirectActivity.class)
                .setData(Uri.parse("tgparent://openPage?action=openPdf&title=guide")));
        screens.followStartedActivities();
        String page = screens.describe();
        assertTrue(page, page.contains("文件地址无效"));
        // Without a file, the download button is not shown.
        assertFalse(page, page.contains("下载"));
    }
}
