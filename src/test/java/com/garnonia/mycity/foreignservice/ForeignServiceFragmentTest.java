/*
 * Checks the fourth main tab: MainActivity switches to it, and the test finds the fragment by its
 * tag and reads the title bar. It then clicks each of the four service rows in order and checks
 * the WebActivity intent that each click starts. Each intent must carry the row's title and a page
 * address that ends in that row's page name.
 */
package com.garnonia.mycity.foreignservice;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garnonia.mycity.MainActivity;
import com.garnonia.mycity.traveladvisory.common.activity.WebActivity;
import com.garnonia.mycity.yangzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForeignServiceFragmentTest {

    /** The service tab's entries open WebActivity with their title and URL. */
    @Test
    public void entriesOpenWebActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 3 selects the service tab; the same index reappears as the "#3" suffix of the
        // fragment tag looked up below.
        activity.switchFragment(3);
        // The fragment transaction is posted, so the main looper must run before the fragment and
        // its view exist.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getSupportFragmentManager()
                .findFragmentByTag(ForeignServiceFragment.class.getName() + "#3").getView();
        assertEquals("服务资讯", ((TextView) root.findViewById(R.id.tv_title_text)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.iv_title_left).getVisibility());

        RecyclerView list = root.findViewById(R.id.rv_service);
        String[] titles = {"办事指南", "法律服务", "交通出行", "教育服务"};
        String[] pages = {"guide", "law", "traffic", "education"};
        assertEquals(titles.length, list.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            // findViewHolderForAdapterPosition gives null for rows that are not laid out, so this
            // relies on all four rows fitting on screen.
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra(WebActivity.TITLE));
            // The expected address is a shared prefix plus the matching entry of pages, so row 2
            // expects a path ending in traffic.
            assertEquals("https://smt-web-stg.example:48443/smt/service/" + pages[i], intent.getStringExtra(WebActivity.WEB_URL));
        }
    }
}
