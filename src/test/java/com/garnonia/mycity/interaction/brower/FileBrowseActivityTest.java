/*
 * Checks FileBrowseActivity, which downloads a linked document to external storage and shows it in
 * a FileDisplayView under the file's name as title. A local NewsServer serves the files from the
 * stubs/newsserver directory and acts as the HTTP proxy for the test host. The tests cover the
 * three name modes: from the URL path, from the Content-Disposition header, and from the url=
 * parameter. They also check that a missing file ends in a failure toast. The download finishes
 * off the main thread, so the tests poll while running the main looper.
 */
package com.garnonia.mycity.interaction.brower;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.garnonia.mycity.interaction.view.FileDisplayView;
import com.garnonia.mycity.yangzhou.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import newsserver.NewsServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FileBrowseActivityTest {

    /**
     * Requests to this host reach NewsServer through the proxy set in setUp.
     */
    private static final String HOST = "http://smt-app-stg.example";
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        // NewsServer serves files from this directory and is started with port 0.
        server = new NewsServer(new File("stubs/newsserver"));
        server.start(0);
        server.useAsHttpProxy();
        // Storage permissions are granted because the downloads are written to external storage.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
        // The proxy system properties are cleared so later tests connect directly.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** A document link (file name from the URL) is downloaded into nantong/ and shown; a missing one fails. */
    @Test
    public void downloadsAndShowsDocument() throws Exception {
        // URL_NAME takes the file name from the last path segment, here guide.pdf, and shows it as
        // the title right away.
        FileBrowseActivity activity = open(HOST + "/files/guide.pdf", FileBrowseActivity.URL_NAME);
        assertEquals("guide.pdf", title(activity));
        File saved = new File(Environment.getExternalStorageDirectory(), "nantong/guide.pdf");
        assertEquals("guide.pdf", waitForShownFile(activity));
        // The saved copy must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/newsserver/files/guide.pdf").toPath()),
                Files.readAllBytes(saved.toPath()));

        activity = open(HOST + "/files/missing.pdf", FileBrowseActivity.URL_NAME);
        assertEquals("missing.pdf", title(activity));
        // Polls for up to 500 rounds of 20 ms, about 10 s, running the main looper each round so
        // the failure toast posted after the download can appear.
        for (int i = 0; i < 500 && !"文件下载失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("文件下载失败", ShadowToast.getTextOfLatestToast());
        // After a failed download nothing is shown in the display view.
        assertEquals(0, ((FileDisplayView) activity.findViewById(R.id.fileDisplayView)).getChildCount());
    }

    /** The other name modes: the Content-Disposition file name, and the url= parameter (the file it names is fetched). */
    @Test
    public void takesNameFromHeaderOrUrlParameter() throws Exception {
        // With HTTP_HEADER_NAME the path and query give no usable name. notice.txt comes from the
        // response's Content-Disposition header, and the title follows once it is known.
        FileBrowseActivity activity = open(HOST + "/doc/notice.txt?action=download", FileBrowseActivity.HTTP_HEADER_NAME);
        assertEquals("notice.txt", waitForShownFile(activity));
        assertEquals("notice.txt", title(activity));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "nantong/notice.txt").isFile());
        // Without that header the name comes from the URL, and the file shows all the same.
        activity = open(HOST + "/files/guide.pdf", FileBrowseActivity.HTTP_HEADER_NAME);
        assertEquals("guide.pdf", waitForShownFile(activity));
        assertEquals("guide.pdf", title(activity));

        // With URL_PARAM both the name and the downloaded file come from the url= parameter, not
        // from the viewer address.
        activity = open(HOST + "/viewer?url=" + HOST + "/files/news.png", FileBrowseActivity.URL_PARAM);
        assertEquals("news.png", title(activity));
        assertEquals("news.png", waitForShownFile(activity));
        // Comparing lengths checks that the whole image was saved.
        assertEquals(new File("stubs/newsserver/files/news.png").length(),
                new File(Environment.getExternalStorageDirectory(), "nantong/news.png").length());
    }

    /**
     * FileBrowseActivity.show fires the intent on a throwaway host, and that intent starts the
     * real activity.
     */
    private static FileBrowseActivity open(String url, int fileType) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FileBrowseActivity.show(host, url, fileType);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(FileBrowseActivity.class, intent).setup().get();
    }

    private static String title(FileBrowseActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title_text)).getText().toString();
    }

    /** Waits (up to 10 s) for FileDisplayView to show a file, and gives the name it shows. */
    private static String waitForShownFile(FileBrowseActivity activity) throws InterruptedException {
        FileDisplayView view = activity.findViewById(R.id.fileDisplayView);
        // Polls for the first child in the same way as above, about 10 s at most.
        for (int i = 0; i < 500 && view.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The first child is the TextView with the file name. After a timeout there is no child,
        // so this line throws and fails the test.
        return ((TextView) view.getChildAt(0)).getText().toString();
    }
}
