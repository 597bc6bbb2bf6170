/*
 * Shows a placeholder panel for a screen with no content. The panel has an icon, a tips line, an
 * optional retry button and a loading layout, all found once in one inflated layout. The show
 * methods switch between the empty, error, network-error and loading states by rewriting those
 * child views, and the public methods return this so calls can be chained. Only the network-error
 * state wires the retry button to an ActionCallback, and showErrorForNetwork picks that state or
 * the plain error state from current connectivity.
 */
package com.garnonia.mycity.interaction.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.garnonia.mycity.resources.Styleable;
import com.garnonia.mycity.interaction.base.callback.ActionCallback;
import com.garnonia.mycity.interaction.util.NetworkUtils;
import com.garnonia.mycity.yangzhou.R;

public class EmptyView extends LinearLayout {

    /**
     * These child views are found once in init and reused by every state change; the public
     * setters use them without a null check.
     */
    private ImageView iconView;
    private TextView tipsText;
    private RoundTextView retryButton;
    private View loadingLayout;
    private View view;

    public EmptyView(Context context) {
        super(context);
        init(context,null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        setBackgroundColor(getResources().getColor(R.color.title_bar));

        // The layout is inflated with no parent, so its root's own layout params are not applied;
        // the MATCH_PARENT params below are used instead.
        view = LayoutInflater.from(context).inflate(R.layout.empty_layout, null);
        iconView = view.findViewById(R.id.iv_empty_icon);
        tipsText = view.findViewById(R.id.tv_empty_tips);
        retryButton = view.findViewById(R.id.rtv_retry);
        loadingLayout = view.findViewById(R.id.layout_loading);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        setGravity(Gravity.CENTER);
        this.addView(view, layoutParams);

        // Attributes are read only when the view is built from XML; the one-argument constructor
        // keeps whatever the layout file itself defines.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.EmptyView);
            try {
                // Attribute indices: 0 icon, 1 show retry button, 2 retry text, 3 tips text
                String tipsString = typedArray.getString(Styleable.EmptyView_emptyTips);
                String retryString = typedArray.getString(Styleable.EmptyView_emptyRetryText);
                if (!TextUtils.isEmpty(tipsString)) tipsText.setText(tipsString);
                if (!TextUtils.isEmpty(retryString)) retryButton.setText(retryString);
                // The retry button stays hidden unless the attribute is true, and the icon falls
                // back to ic_common_empty when the attribute is unset.
                boolean showRetryBtn = typedArray.getBoolean(Styleable.EmptyView_emptyShowRetry, false);
                retryButton.setVisibility(showRetryBtn ? View.VISIBLE : View.GONE);
                int iconResId = typedArray.getResourceId(Styleable.EmptyView_emptyIcon, R.drawable.ic_common_empty);
                iconView.setImageResource(iconResId);
            } finally {
                // The TypedArray is recycled in finally so it is returned even if a read throws.
                typedArray.recycle();
            }
        }
    }


    public EmptyView setIconResource(int resId) {
        iconView.setImageResource(resId);
        return this;
    }

    public EmptyView setTipsText(String tips) {
        tipsText.setText(tips);
        return this;
    }

    public EmptyView setRetryText(String text) {
        retryButton.setText(text);
        return this;
    }

    public EmptyView showNetworkError(final ActionCallback callback) {
        setTipsText(getResources().getString(R.string.common_network_error_tips));
        if (retryButton != null) {
            retryButton.setVisibility(VISIBLE);
        }
        // The retry text is reset on each call, replacing any text set from XML or through
        // setRetryText.
        setRetryText(getResources().getString(R.string.retry_now));
        setIconResource(R.drawable.ic_common_no_network);
        // This also makes the button visible and replaces its click listener; the loading layout
        // is then hidden so a pending loading state ends.
        setRetryListener(callback);
        setLoadingLayoutIsVisible(GONE);
        return this;
    }

    public EmptyView showEmpty() {
        setIconResource(R.drawable.ic_common_empty);
        setTipsText(getResources().getString(R.string.common_empty_tips));
        if (retryButton != null) {
            // The button is only hidden here; a click listener set by an earlier network error
            // stays attached.
            retryButton.setVisibility(GONE);
        }
        setLoadingLayoutIsVisible(GONE);
        return this;
    }

    public EmptyView showError() {
        setIconResource(R.drawable.ic_common_error);
        setTipsText(getResources().getString(R.string.common_error_tips));
        if (retryButton != null) {
            retryButton.setVisibility(GONE);
        }
        setLoadingLayoutIsVisible(GONE);
        return this;
    }

    public EmptyView showErrorForNetwork(ActionCallback callback) {
        // For example, with no connection the view shows the no-network icon and a retry button
        // that calls callback; when connected it shows the generic error, and the callback is not
        // used.
        if (!NetworkUtils.isNetworkConnected())
            showNetworkError(callback);
        else
            showError();
        return this;
    }

    public EmptyView showLoading() {
        // The icon, tips and retry button are left as they were; any other show method hides the
        // loading layout again.
        setLoadingLayoutIsVisible(VISIBLE);
        return this;
    }


    private void setLoadingLayoutIsVisible(int visibility) {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(visibility);
        }
    }

    private EmptyView setRetryListener(final ActionCallback callback) {
        if (retryButton == null) {
            return this;
        }
        retryButton.setVisibility(VISIBLE);
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback still installs a listener, which then does nothing on click.
                if (callback != null) {
                    callback.onAction();
                }
            }
        });
        return this;
    }

}
