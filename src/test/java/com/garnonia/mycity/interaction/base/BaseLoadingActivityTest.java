/*
 * Checks the dialog helpers, using a SimpleBrowserActivity started with a URL extra as the host. A
 * single loading dialog is created and reused: text passed to showLoading shows its label, while a
 * call without text hides the label. The two-button dialog is also reused; cancel closes it
 * without running the action, and confirm runs only the most recently given action. A loading
 * dialog left showing is closed when the activity is destroyed.
 */
package com.garnonia.mycity.interaction.base;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garnonia.mycity.interaction.view.PublicDialog;
import com.garnonia.mycity.yangzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseLoadingActivityTest {

    /**
     * Counts confirm callbacks across both two-button dialogs. The steps of +1 and +10 show which
     * callback ran.
     */
    private int confirms;

    /** The loading dialog with and without text, dismissLoading, and the two-button dialog. */
    @Test
    public void loadingAndTwoButtonDialogs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleBrowserActivity.class)
                .putExtra(SimpleBrowserActivity.EXTRA_URL, "http://news.example/page.html");
        ActivityController<SimpleBrowserActivity> controller =
                Robolectric.buildActivity(SimpleBrowserActivity.class, intent).setup();
        SimpleBrowserActivity activity = controller.get();
        activity.dismissLoading(); // nothing shown yet: no effect

        activity.showLoading("正在下载");
        Dialog loading = ShadowDialog.getLatestDialog();
        TextView text = loading.findViewById(R.id.common_dialog_loading_textview);
        assertTrue(loading.isShowing());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("正在下载", text.getText().toString());
        activity.dismissLoading();
        assertFalse(loading.isShowing());
        activity.showLoading();
        // The second showLoading reuses the existing dialog rather than building a new one.
        assertSame(loading, ShadowDialog.getLatestDialog());
        assertTrue(loading.isShowing());
        // Without text the label is hidden, even though it held text from the earlier call.
        assertEquals(View.GONE, text.getVisibility());
        activity.showLoading("请稍候");
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals("请稍候", text.getText().toString());

        activity.dismissLoading();
        activity.showTwoBtnDialog("确定删除？", () -> confirms++);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PublicDialog);
        assertEquals("确定删除？", ((TextView) dialog.findViewById(R.id.tv_context)).getText().toString());
        // Cancel closes the dialog without calling the action, so confirms stays 0.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, confirms);
        // The same PublicDialog comes back with the new message, and `dialog` still points at it.
        activity.showTwoBtnDialog("确定退出？", () -> confirms += 10);
        assertEquals("确定退出？", ((TextView) dialog.findViewById(R.id.tv_context)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        // 10 rather than 11: confirm ran only the latest action, not the first one.
        assertEquals(10, confirms);

        // A loading dialog still showing is closed with the activity.
        activity.showLoading();
        // The full pause, stop and destroy sequence must dismiss the loading dialog so it does not
        // outlive its window.
        controller.pause().stop().destroy();
        assertFalse(loading.isShowing());
    }
}
