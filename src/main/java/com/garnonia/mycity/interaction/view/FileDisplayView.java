/*
 * Shows a document with X5's TbsReaderView and falls back to a centered file name. show only
 * passes this view to the listener, and displayFile does the work whenever it is called.
 * displayFile first stops any earlier reader through release and clears the children, so at most
 * one reader is open at a time.
 */
package com.garnonia.mycity.interaction.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * 文档展示控件：文件由 {@link OnGetFilePathListener} 取得，再交给 X5 的 TbsReaderView 展示
 */
public class FileDisplayView extends FrameLayout implements TbsReaderView.ReaderCallback {

    public interface OnGetFilePathListener {
        void onGetFilePath(FileDisplayView filePathView);
    }

    private OnGetFilePathListener onGetFilePathListener;
    private TbsReaderView readerView;

    public FileDisplayView(Context context) {
        super(context);
    }

    public FileDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        this.onGetFilePathListener = listener;
    }

    /**
     * 请求展示：由监听者取得文件后调用 displayFile
     */
    public void show() {
        // Without a listener, show does nothing.
        if (onGetFilePathListener != null) {
            onGetFilePathListener.onGetFilePath(this);
        }
    }

    public void displayFile(File file) {
        // The old reader is stopped before its view is removed, so it does not stay open once
        // detached.
        release();
        removeAllViews();
        String name = file.getName();
        // The extension is the text after the last dot: report.pdf gives pdf. A name without a dot
        // gives the whole name, because lastIndexOf returns -1 and substring starts at 0.
        String ext = name.substring(name.lastIndexOf('.') + 1);
        try {
            readerView = new TbsReaderView(getContext(), this);
            // The reader is added and opened only if preOpen accepts the extension; otherwise
            // control falls through to the name text.
            if (readerView.preOpen(ext, false)) {
                addView(readerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                Bundle bundle = new Bundle();
                bundle.putString(TbsReaderView.KEY_FILE_PATH, file.getPath());
                // The app cache directory serves as the reader's temporary path.
                bundle.putString(TbsReaderView.KEY_TEMP_PATH, getContext().getCacheDir().getPath());
                readerView.openFile(bundle);
                return;
            }
            // The rejected reader is stopped here before the text view replaces it.
            release();
        } catch (Throwable e) {
            // An X5 SDK without the reader throws an Error ("Current SDK not support TbsReaderView")
            readerView = null;
        }
        // Without the reader the file is named in place of its pages.
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(name);
        // The name fills the whole view in place of the reader.
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void release() {
        if (readerView != null) {
            readerView.onStop();
            readerView = null;
        }
    }

    /**
     * Reader actions are ignored.
     */
    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }
}
