/*
 * Confirm dialog that is made with create and then given its message and listener through chained
 * setters. Cancel only dismisses. Confirm dismisses first and then calls the listener, if one is
 * set.
 */
package com.garnonia.mycity.interaction.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnonia.mycity.yangzhou.R;

/**
 * 两个按钮（取消 / 确定）的提示对话框，确定时回调 {@link OnDialogClickListener}
 */
public class PublicDialog extends Dialog {

    public interface OnDialogClickListener {
        void onSureClick();
    }

    /**
     * The view is looked up once, after setContentView. setMessage writes straight into it.
     */
    private final TextView messageView;
    private OnDialogClickListener onDialogClickListener;

    /**
     * The constructor is private, so create is the only entry point. The layout must hold
     * tv_context, tv_cancel and tv_confirm, or setting the click listeners fails.
     */
    private PublicDialog(Context context) {
        super(context, R.style.RoundDialog);
        setContentView(R.layout.dialog_no_traffic_alarm);
        messageView = findViewById(R.id.tv_context);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A dialog with no listener still closes on confirm.
                if (onDialogClickListener != null) {
                    onDialogClickListener.onSureClick();
                }
            }
        });
    }

    public static PublicDialog create(Context context) {
        return new PublicDialog(context);
    }

    public PublicDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public PublicDialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.onDialogClickListener = listener;
        return this;
    }
}
