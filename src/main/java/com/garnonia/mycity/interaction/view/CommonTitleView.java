/*
 * Title bar that inflates its own layout with a left icon, a centered title and a right icon, and
 * offers chainable setters that each return this. setTitle, setBackIcon and setOnBackClickListener
 * are aliases that only delegate to setTitleText, setLeftImage and setOnLeftClickListener.
 */
package com.garnonia.mycity.interaction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnonia.mycity.yangzhou.R;

/**
 * 通用标题栏：左侧返回图标、居中标题、右侧图标
 */
public class CommonTitleView extends RelativeLayout {

    private ImageView leftImage;
    private TextView titleText;
    private ImageView rightImage;

    public CommonTitleView(Context context) {
        this(context, null);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the layout's children to this view, which the findViewById calls
        // below rely on.
        LayoutInflater.from(context).inflate(R.layout.interaction_common_title, this, true);
        leftImage = findViewById(R.id.iv_title_left);
        // Gives the icon a default image, so setOnLeftClickListener alone shows a back arrow
        // without a call to setLeftImage.
        leftImage.setImageResource(R.mipmap.ic_back_black);
        titleText = findViewById(R.id.tv_title_text);
        rightImage = findViewById(R.id.iv_title_right);
    }

    /**
     * Returning this lets calls chain, as in setTitleText(t).setRightVisibility(View.GONE).
     */
    public CommonTitleView setTitleText(String title) {
        titleText.setText(title);
        return this;
    }

    public CommonTitleView setTitle(String title) {
        return setTitleText(title);
    }

    /**
     * The left icon stays hidden until it is given an image or a click listener.
     */
    public CommonTitleView setLeftImage(int resId) {
        leftImage.setImageResource(resId);
        leftImage.setVisibility(VISIBLE);
        return this;
    }

    public CommonTitleView setBackIcon(int resId) {
        return setLeftImage(resId);
    }

    public CommonTitleView setOnLeftClickListener(View.OnClickListener listener) {
        leftImage.setOnClickListener(listener);
        leftImage.setVisibility(VISIBLE);
        return this;
    }

    public CommonTitleView setOnBackClickListener(View.OnClickListener listener) {
        return setOnLeftClickListener(listener);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE. No setter here changes the right icon's image or
     * click handling.
     */
    public CommonTitleView setRightVisibility(int visibility) {
        rightImage.setVisibility(visibility);
        return this;
    }
}
