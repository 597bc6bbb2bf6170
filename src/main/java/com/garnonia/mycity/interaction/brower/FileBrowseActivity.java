/*
 * Opens documents that a web page cannot render. It reads a URL and a naming mode from the
 * launching Intent, works out a file name for the title, and lets FileDisplayView request the
 * file. When the view asks for it, storage permission is requested, the file is downloaded through
 * UrlDownloader into a folder on external storage, and the saved file is passed back to the view.
 * In header mode the name comes from a background HTTP request, and the title and show() run only
 * after that request returns to the UI thread. The fileUrl and fileName fields carry state from
 * setup to the later download.
 */
package com.garnonia.mycity.interaction.brower;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garnonia.mycity.interaction.base.BaseLoadingActivity;
import com.garnonia.mycity.interaction.net.UrlDownloader;
import com.garnonia.mycity.interaction.util.PermissionHelper;
import com.garnonia.mycity.interaction.view.CommonTitleView;
import com.garnonia.mycity.interaction.view.FileDisplayView;
import com.garnonia.mycity.yangzhou.R;
import com.pingan.baselibs.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 文件预览Activity
 * <br>
 * e.g : 预览word、ppt等第三方文件 以及 网页不支持的文件。
 */
public class FileBrowseActivity extends BaseLoadingActivity {

    /**
     * Extra keys written by the show() launchers and read in initView(). Both sides must use the
     * same keys.
     */
    private static String fileUrlKey = "file_url";
    private static String fileTypeKey = "file_type";
    private Unbinder unbinder;
    @BindView(R.id.fileDisplayView)
    FileDisplayView fileDisplayView;//文件下载View

    @BindView(R.id.view_title)
    public CommonTitleView titleView;

    private String fileUrl; // 文件Url
    /**
     * Holds one of URL_NAME, HTTP_HEADER_NAME or URL_PARAM. It is read in initView and again in
     * downloadFile to choose how the cache file is named.
     */
    int fileType; // 文件类型，默认为url取文件名
    /**
     * Set in initView for URL_NAME and URL_PARAM, or on a worker thread by getHttpHeader.
     * downloadFile reads it only in HTTP_HEADER_NAME mode.
     */
    String fileName;
    public static final int URL_NAME = 0;
    public static final int HTTP_HEADER_NAME = 1;
    public static final int URL_PARAM = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_browser);
        // ButterKnife fills titleView and fileDisplayView here, so binding must come before
        // titleView is used below. The returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);

        titleView.setBackIcon(R.mipmap.ic_back_black).setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The listener is registered before any branch below calls show(), so the download path is
        // in place by then.
        fileDisplayView.setOnGetFilePathListener(new FileDisplayView.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(FileDisplayView filePathView) {
                downloadAfterPermission();
            }
        });
        // 获取Intent
        Intent intent = getIntent();
        // The URL is read as a Serializable extra because show() stores it with putSerializable.
        fileUrl = (String) intent.getSerializableExtra(fileUrlKey);
        try {
            // getFileNameFromUrl decodes the URL again, so a name encoded twice, such as %2520,
            // ends up as a plain space in the title.
            fileUrl = URLDecoder.decode(fileUrl, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        //根据传过来的标志位决定拿取文件名的方式：截取url、解析http头文件或截取url参数
        // 获取文件类型
        fileType = intent.getIntExtra(fileTypeKey, URL_NAME);
        // A fileType value other than the three constants matches no branch, so neither the title
        // nor the file view is shown.
        if (fileType == URL_NAME) {
            fileName = getFileNameFromUrl(fileUrl);
            // 设置标题名称
            titleView.setTitleText(fileName);
            // 展示
            fileDisplayView.show();
        } else if (fileType == HTTP_HEADER_NAME) {
            // The title and show() are set later inside getHttpHeader, after the network call
            // finishes.
            getHttpHeader(fileUrl);
        } else if (fileType == URL_PARAM) {
            fileName = getFileNameFromUrl(fileUrl);
            // 设置标题名称
            titleView.setTitleText(fileName);
            fileUrl = fileUrl.substring(fileUrl.indexOf("url=") + 4);
            // 展示
            fileDisplayView.show();
        }
    }

    /**
     * Runs each time the view asks for the file. The download starts only when both storage
     * permissions are granted; if they are denied, nothing happens and no message is shown.
     */
    private void downloadAfterPermission() {
        PermissionHelper.requestPermissions(FileBrowseActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer() {
            @Override
            public void accept(Object granted) throws Exception {
                // The emitted value is cast to Boolean. The download uses the fileUrl field, which
                // in URL_PARAM mode already holds the inner URL.
                if ((Boolean) granted) {
                    // 权限获取成功，开始下载
                    downloadFile(fileUrl, fileDisplayView);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v(TAG, "FileDisplayActivity-->onDestroy");
        // The display view is released before unbinding, because unbind sets fileDisplayView to
        // null.
        if (fileDisplayView != null) {
            fileDisplayView.release();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 展示文件
     *
     * @param context
     * @param url
     */
    public static void show(Context context, String url, int fileType) {
        // Starts the activity with an explicit naming mode, which initView uses to choose how the
        // title is derived.
        Intent intent = new Intent(context, FileBrowseActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(fileUrlKey, url);
        mBundle.putInt(fileTypeKey, fileType);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    /**
     * 展示文件
     *
     * @param context
     * @param url
     */
    public static void show(Context context, String url) {
        // No file_type extra is set, so initView falls back to URL_NAME.
        Intent intent = new Intent(context, FileBrowseActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(fileUrlKey, url);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    /**
     * 文件下载
     */
    private void downloadFile(final String url, final FileDisplayView displayView) {

        // Path derived from the URL's last segment. It is used only by onFailure, to delete a file
        // at that path.
        final File cacheFile = getCacheFile(url);
        // The loading dialog is dismissed in both callbacks: in the finally block of onResponse
        // and in onFailure.
        showLoading("正在下载");
        UrlDownloader.download(url, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> mResponse) {
                Log.v(TAG, "下载文件-->onResponse");
                InputStream mInputStream = null;
                FileOutputStream mFileOutputStream = null;
                try {
                    // If body() is null, the resulting NullPointerException is caught below and
                    // reported as a failed download.
                    mInputStream = mResponse.body().byteStream();
                    // 创建缓存目录
                    File mFileCache = getCacheDir(url);

                    // If the folder still does not exist after this step, opening the output
                    // stream throws and the catch reports a failed download.
                    if (!mFileCache.exists()) {
                        mFileCache.mkdirs();
                        Log.v(TAG, "创建缓存目录： " + mFileCache.toString());
                    }

                    // 创建空文件
                    File mCacheFile;
                    // Header mode names the file after the server-supplied name; the other modes
                    // reuse the last segment of the URL.
                    if (fileType == HTTP_HEADER_NAME) {
                        mCacheFile = getCacheFileByName(fileName);
                    } else {
                        mCacheFile = getCacheFile(url);
                    }
                    Log.v(TAG, "创建缓存文件： " + mCacheFile.toString());
                    if (!mCacheFile.exists()) {
                        mCacheFile.createNewFile();
                    }

                    // FileOutputStream truncates an existing file, so a cached copy with the same
                    // name is overwritten.
                    mFileOutputStream = new FileOutputStream(mCacheFile);
                    //写入文件
                    byte[] bytes = new byte[2048];
                    int len = 0;
                    // Copies in 2048-byte chunks until read returns -1 at the end of the stream.
                    while ((len = mInputStream.read(bytes)) != -1) {
                        mFileOutputStream.write(bytes, 0, len);
                    }
                    // Flushed before the file is handed to the view, because the streams are
                    // closed only later, in the finally block.
                    mFileOutputStream.flush();
                    Log.d(TAG, "文件下载成功,准备展示文件。");
                    //展示文件
                    displayView.displayFile(mCacheFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("文件下载失败");
                } finally {
                    // Runs on every exit from onResponse, whether it succeeds or throws, so the
                    // dialog is always dismissed.
                    dismissLoading();

                    // 关闭流
                    if (mInputStream != null) {
                        try {
                            mInputStream.close();
                        } catch (IOException e) {
                        }
                    }

                    // 关闭流
                    if (mFileOutputStream != null) {
                        try {
                            mFileOutputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a transport failure, removes any file already present at the URL-named path.
                dismissLoading();
                Log.d(TAG, "文件下载失败");
                if (cacheFile.exists()) {
                    Log.d(TAG, "删除下载失败文件");
                    cacheFile.delete();
                }
            }
        });
    }

    /**
     * 获取文件缓存目录
     *
     * @param url
     * @return
     */
    private File getCacheDir(String url) {
        // 缓存目录 : 内存卡根目录 + "/nantong/"
        File mFileCache = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/nantong/");
        // The folder is the same for every URL.
        return mFileCache;
    }

    /**
     * 获取缓存文件
     *
     * @return
     */
    private File getCacheFile(String url) {
        // 获取文件名称
        String filename = getFileNameFromUrl(url);

        // 缓存文件 : 内存卡根目录 + "/nantong/" + 文件名称
        File mFileCache = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/nantong/" + filename);
        return mFileCache;
    }

    /**
     * 根据文件名获取缓存文件
     *
     * @return
     */
    private File getCacheFileByName(String name) {
        // 只保留文件名部分，防止服务端返回的文件名包含路径
        String safeName = new File(String.valueOf(name)).getName();

        // 缓存文件 : 内存卡根目录 + "/nantong/" + 文件名称
        File mFileCache = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/nantong/" + safeName);
        // Example: a header name of ../x/report.pdf becomes report.pdf. A null name becomes a file
        // called null, through String.valueOf.
        return mFileCache;
    }

    /**
     * 获取文件名称
     *
     * @param url
     * @return
     */
    private String getFileNameFromUrl(String url) {
        String[] urls = new String[0];
        String decodeUrl = null;
        try {
            decodeUrl = URLDecoder.decode(url, "UTF-8");
            urls = decodeUrl.split("/");
            return urls[urls.length - 1];
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 根据下载文件链接获取HTTP头中的文件名
     */
    public void getHttpHeader(final String url) {
        // The request runs on a new thread because Android forbids network calls on the main
        // thread. UI updates go back through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
                    con.connect();
                    // Any status other than 200 skips name extraction, but the title and show()
                    // below still run.
                    if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        fileName = con.getHeaderField("Content-Disposition");
                        if (fileName != null && fileName.length() >= 1) {
                            // Example: attachment; filename="report.docx" gives report.docx. The
                            // code takes the text after filename= and then strips the quotes.
                            fileName = fileName.substring(fileName.indexOf("filename=") + 9);
                            fileName = fileName.replaceAll("\"", "");
                        } else {
                            URL aURL = con.getURL();
                            fileName = aURL.getFile();
                            fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                        }
                    }
                    con.disconnect();
                    // fileName is written on the worker thread and read here on the UI thread,
                    // after the request has completed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 设置标题名称
                            titleView.setTitleText(fileName);
                            // 展示
                            fileDisplayView.show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, such as a malformed URL or a network error, only shows a
                    // toast. The file view is not shown.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("文件下载失败");
                        }
                    });
                }
            }
        }).start();
    }
}
