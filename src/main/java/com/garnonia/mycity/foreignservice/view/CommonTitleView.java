/*
 * Title bar that inflates its own layout into itself, keeps its back icon and title text, and
 * switches between two color schemes. Both constructors end in STYLE_LIGHT, so a bar stays white
 * until setTitleStyle is called.
 */
package com.garnonia.mycity.foreignservice.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnonia.mycity.yangzhou.R;

/**
 * 通用标题栏：左侧返回图标(iv_title_left)，居中标题
 */
public class CommonTitleView extends RelativeLayout {

    /** White bar, dark title and back icon. */
    public static final int STYLE_LIGHT = 0;
    /** Blue bar, white title and back icon. */
    public static final int STYLE_BLUE = 1;

    private ImageView ivTitleLeft;
    private TextView tvTitle;

    public CommonTitleView(Context context) {
        this(context, null);
    }

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Using this as the root attaches the layout's views to the bar itself, which the
        // findViewById calls below rely on.
        inflate(context, R.layout.view_common_title_fs, this);
        ivTitleLeft = findViewById(R.id.iv_title_left);
        tvTitle = findViewById(R.id.tv_title_text);
        setTitleStyle(STYLE_LIGHT);
    }

    /**
     * Any value other than STYLE_LIGHT gets the blue scheme. In blue the back icon is tinted white
     * by a color filter; clearColorFilter gives it back its own colors in light.
     */
    public void setTitleStyle(int style) {
        if (style == STYLE_LIGHT) {
            setBackgroundColor(Color.WHITE);
            tvTitle.setTextColor(Color.BLACK);
            ivTitleLeft.clearColorFilter();
        } else {
            setBackgroundColor(getResources().getColor(R.color.blue_27A5F9));
            tvTitle.setTextColor(Color.WHITE);
            ivTitleLeft.setColorFilter(Color.WHITE);
        }
    }

    public void setTitleText(CharSequence title) {
        tvTitle.setText(title);
    }
}
