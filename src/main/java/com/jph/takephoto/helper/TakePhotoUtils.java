/*
 * Static helpers for the photo-picking flow. They turn picked Image records into content Uris or
 * TImage lists, and they start an intent for result from a wrapped fragment if there is one,
 * otherwise from the activity. They also choose between the system crop activity and the Crop
 * library, test the device manufacturer, and show a blocking progress dialog. Calls share no state
 * apart from the log tag.
 */
package com.jph.takephoto.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.darsh.multipleimageselect.models.Image;
import com.jph.takephoto.R;
import com.jph.takephoto.model.ContextWrap;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.IntentWrap;
import com.jph.takephoto.model.TException;
import com.jph.takephoto.model.TImage;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;

public class TakePhotoUtils {

    private static final String TAG = IntentUtils.class.getName();


    /**
     * Each path becomes a content Uri under the authority from AuthorityUtils, which must match
     * the FileProvider declared in the manifest. FileProvider.getUriForFile throws
     * IllegalArgumentException for a file outside its configured paths. An empty input gives an
     * empty list.
     */
    public static ArrayList<Uri> toFileUris(Context context, ArrayList<Image> images) throws TException {
        ArrayList<Uri> uris=new ArrayList<>();
        for(Image image: images){
            uris.add(FileProvider.getUriForFile(context,
                    AuthorityUtils.getFileProviderAuthority(context), new File(image.path)));
        }
        return uris;
    }

    /**
     * Keeps the input order, and every resulting TImage gets the same fromType.
     */
    public static ArrayList<TImage> toTImages(ArrayList<Image> images,TImage.FromType fromType){
        ArrayList<TImage> tImages = new ArrayList<>();
        for(Image image: images){
            tImages.add(TImage.of(image.path,fromType));
        }
        return tImages;
    }

    public static  ArrayList<TImage> urisToTImages(ArrayList<Uri> uris,TImage.FromType fromType){
        ArrayList<TImage> tImages = new ArrayList<>();
        for(Uri uri: uris){
            tImages.add(TImage.of(uri,fromType));
        }
        return tImages;
    }

    /**
     * 启动Intent
     */
    public static void startIntent(ContextWrap contextWrap, IntentWrap intentWrap) {
        // A wrapped fragment takes priority, so the fragment's own onActivityResult receives the
        // result under the intent's request code.
        if (contextWrap.getFragment() != null) {
            contextWrap.getFragment().startActivityForResult(intentWrap.getIntent(), intentWrap.getRequestCode());
        } else {
            contextWrap.getActivity().startActivityForResult(intentWrap.getIntent(), intentWrap.getRequestCode());
        }
    }

    /**
     * 自动选择裁剪工具
     */
    public static void cropWithChooser(ContextWrap contextWrap, Uri imageUri, Uri outPutUri, CropOptions cropOptions) {
        Intent nativeIntent = IntentUtils.getCropIntent(imageUri, outPutUri, cropOptions);
        // When no activity can handle the system crop intent, this falls back to the bundled Crop
        // library. Otherwise a new crop intent is started with request code 1001, which the result
        // handler must expect.
        if (contextWrap.getActivity().getPackageManager().queryIntentActivities(nativeIntent,
                PackageManager.MATCH_ALL).isEmpty()) {
            cropImage(contextWrap, imageUri, outPutUri, cropOptions);
        } else {
            IntentWrap intentWrap = new IntentWrap(IntentUtils.getCropIntent(imageUri, outPutUri, cropOptions),
                    1001);
            startIntent(contextWrap, intentWrap);
        }
    }

    /**
     * 调用第三方裁剪工具
     */
    public static void cropImage(ContextWrap contextWrap, Uri imageUri, Uri outPutUri, CropOptions options) {
        // Options are checked in this order: aspect ratio, then maximum output size, then a square
        // crop. A product above zero means both values are non-zero and have the same sign.
        // Example: aspect 0 x 0 with output 800 x 600 gives products of 0 and 480000, so
        // withMaxSize(800, 600) is used; if all values are zero, asSquare is used.
        if (options.getAspectX() * options.getAspectY() > 0) {
            // Passing the fragment makes the crop result return to that fragment instead of the
            // activity.
            if (contextWrap.getFragment() != null) {
                Crop.of(imageUri, outPutUri).withAspect(options.getAspectX(), options.getAspectY()).start(contextWrap.getActivity(), contextWrap.getFragment());
            } else {
                Crop.of(imageUri, outPutUri).withAspect(options.getAspectX(), options.getAspectY()).start(contextWrap.getActivity());
            }
        } else if (options.getOutputX() * options.getOutputY() > 0) {
            if (contextWrap.getFragment() != null) {
                Crop.of(imageUri, outPutUri).withMaxSize(options.getOutputX(), options.getOutputY()).start(contextWrap.getActivity(), contextWrap.getFragment());
            } else {
                Crop.of(imageUri, outPutUri).withMaxSize(options.getOutputX(), options.getOutputY()).start(contextWrap.getActivity());
            }
        } else {
            if (contextWrap.getFragment() != null) {
                Crop.of(imageUri, outPutUri).asSquare().start(contextWrap.getActivity(), contextWrap.getFragment());
            } else {
                Crop.of(imageUri, outPutUri).asSquare().start(contextWrap.getActivity());
            }
        }
    }

    public static boolean isLenovoDevice() {
        String release = Build.VERSION.RELEASE;
        int sdk = Build.VERSION.SDK_INT;
        // Logs the release and SDK level, then returns true only when the manufacturer string is
        // non-empty and, once lowercased, contains the fixed substring.
        Log.i(TAG, "release:" + release + "sdk:" + sdk);
        String Manufacturer = Build.MANUFACTURER;
        return !TextUtils.isEmpty(Manufacturer) && Manufacturer.toLowerCase()
                .contains("lenovo");
    }

    public static ProgressDialog showProgressDialog(Activity activity, String... strs) {
        ProgressDialog progressDialog = null;
        // Returns null without showing a dialog when the activity is missing or finishing, so
        // callers must check for null before dismissing.
        if (activity == null || activity.isFinishing()) {
            return progressDialog;
        }
        String title = activity.getResources().getString(R.string.tip_tips);
        // Only the first extra string is used, as the title; without one, the tip_tips resource is
        // shown. Example: showProgressDialog(a, "Uploading", "x") gives the title "Uploading".
        if (strs != null && strs.length > 0) {
            title = strs[0];
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(title);
        // The dialog cannot be cancelled, so the back key cannot dismiss it; the caller must call
        // dismiss on the returned dialog.
        progressDialog.setCancelable(false);

        progressDialog.show();
        return progressDialog;
    }


}
