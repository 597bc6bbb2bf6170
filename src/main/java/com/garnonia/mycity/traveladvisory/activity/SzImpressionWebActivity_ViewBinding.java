/*
 * Binds SzImpressionWebActivity's title, browser, error panel and progress bar, and routes clicks
 * on the error panel to its onClick. unbind clears the fields and detaches that click listener,
 * and may run only once.
 */
package com.garnonia.mycity.traveladvisory.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnonia.mycity.interaction.view.CommonTitleView;
import com.garnonia.mycity.interaction.view.EmptyView;
import com.garnonia.mycity.traveladvisory.browser.BrowserView;
import com.garnonia.mycity.yangzhou.R;

public class SzImpressionWebActivity_ViewBinding implements Unbinder {
    private SzImpressionWebActivity target;

    /**
     * Held so unbind can remove the click listener it installed.
     */
    private View errorLayoutView;

    public SzImpressionWebActivity_ViewBinding(final SzImpressionWebActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", CommonTitleView.class);
        target.browserView = Utils.findRequiredViewAsType(source, R.id.view_browser, "field 'browserView'", BrowserView.class);
        // One lookup serves both the emptyView field and the click handler; castView then checks
        // that the view is an EmptyView.
        view = Utils.findRequiredView(source, R.id.error_layout, "field 'emptyView' and method 'onClick'");
        target.emptyView = Utils.castView(view, R.id.error_layout, "field 'emptyView'", EmptyView.class);
        errorLayoutView = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_web, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SzImpressionWebActivity target = this.target;
        if (target == null) {
            // A second unbind throws because the first one nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleView = null;
        target.browserView = null;
        target.emptyView = null;
        target.progressBar = null;

        errorLayoutView.setOnClickListener(null);
        errorLayoutView = null;
    }
}
