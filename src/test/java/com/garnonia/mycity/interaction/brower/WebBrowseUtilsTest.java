/*
 * Checks, under Robolectric with a bare Activity, which links openDocumentIfSupported passes to
 * FileBrowseActivity. Each listed document link starts the viewer with the URL in file_url and
 * URL_NAME as its file_type, an action=download link starts it with HTTP_HEADER_NAME, and any
 * other link returns false and starts nothing.
 */
package com.garnonia.mycity.interaction.brower;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebBrowseUtilsTest {

    /** Document links open the file viewer, named from the URL or, for action=download, the HTTP header. */
    @Test
    public void documentLinksOpenFileViewerOthersAreLeftToThePage() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        for (String ext : new String[]{"doc", "xls", "pdf", "PDF", "ppt", "docx", "xlsx", "pptx"}) {
            String url = "https://files.example/notice." + ext;
            assertTrue(url, WebBrowseUtils.openDocumentIfSupported(a, url));
            // getNextStartedActivity takes the intent off the shadow's queue, so each pass reads
            // the intent that its own call started.
            Intent intent = shadowOf(a).getNextStartedActivity();
            assertEquals(FileBrowseActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(url, intent.getSerializableExtra("file_url"));
            assertEquals(FileBrowseActivity.URL_NAME, intent.getIntExtra("file_type", -1));
        }
        assertTrue(WebBrowseUtils.openDocumentIfSupported(a, "https://files.example/get?id=7&action=download"));
        assertEquals(FileBrowseActivity.HTTP_HEADER_NAME, shadowOf(a).getNextStartedActivity().getIntExtra("file_type", -1));

        // Upper-case DOC is expected to be refused while PDF above is accepted, so the test pins
        // down exactly which letter cases count, not any case of an extension.
        for (String url : new String[]{"https://files.example/notice.DOC", "https://files.example/notice.txt",
                "https://files.example/list.html"}) {
            assertFalse(url, WebBrowseUtils.openDocumentIfSupported(a, url));
        }
        // The earlier reads emptied the queue, so null here means none of the three refused links
        // started an activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
