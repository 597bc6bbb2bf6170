/*
 * Two-button dialog built from a layout supplied by the caller, using the RoundDialog style. The
 * layout must contain the tv_title, tv_context, tv_confirm, tv_cancel and view ids. findViewById
 * returns null for any missing id, and the matching setter then fails. setListener wires both
 * buttons to a ConfirmListener, and the setters change the texts and colors.
 */
package com.garnonia.mycity.traveladvisory.common.b;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnonia.mycity.yangzhou.R;

/**
 * 确定弹窗
 */
public class ConfirmDialog extends Dialog {

    private TextView confirmView;
    private TextView cancelView;
    private TextView contentView;
    public TextView titleView;
    private final View view;

    public ConfirmDialog(Context context, int layout) {
        super(context, R.style.RoundDialog);

        setContentView(layout);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_context);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);
        view = findViewById(R.id.view);
    }

    /**
     * Each click calls the listener first and then dismisses the dialog, so listener must not be
     * null. Until this is called, the buttons do nothing.
     */
    public void setListener(final ConfirmListener listener) {
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
                dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
                dismiss();
            }
        });
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
    }

    /**
     * color is a color resource id, not an ARGB value, and is resolved through the resources. For
     * example, pass R.color.something, not 0xFFFF0000.
     */
    public void setConfirmTextColor(int color) {
        confirmView.setTextColor(getContext().getResources().getColor(color));
    }

    public void setCancelTextColor(int color) {
        cancelView.setTextColor(getContext().getResources().getColor(color));
    }

    /**
     * 确定/取消按钮的回调
     */
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

}
