/*
 * Drives TakePhotoUtils inside a Robolectric activity that hosts one fragment, and checks the
 * results through the shadows. The checks cover turning picked images into FileProvider URIs and
 * TImages, starting intents from a fragment or the activity, choosing between a system cropper and
 * the bundled crop library, the crop library's option order, the maker check and the progress
 * dialog. Each started intent is read back with next(), which takes one queued start per call, so
 * every check pairs one start with one read.
 */
package com.jph.takephoto.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.darsh.multipleimageselect.models.Image;
import com.jph.takephoto.model.ContextWrap;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.IntentWrap;
import com.jph.takephoto.model.TImage;
import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TakePhotoUtilsTest {
    private FragmentActivity activity;
    private Fragment fragment;
    /**
     * Crop source and destination for every crop call; the system-cropper branch checks that the
     * source comes back as the intent's data.
     */
    private final Uri in = Uri.parse("content://media/external/images/1");
    private final Uri out = Uri.parse("file:///sdcard/crop.jpg");

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the fragment transaction
        // below may commit.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new Fragment();
        // commitNow attaches the fragment at once, so it has a host before any start-for-result is
        // made from it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
    }

    /** FileProvider keeps each authority's roots in a static cache; each test has its own data directory. */
    @After
    public void forgetProviderRoots() throws Exception {
        // Reflection is used because the cache is a private static field; without the clear, a
        // later test would resolve paths against an earlier test's data directory.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Removes the start it returns from the shadow's queue, so a second start must be read with a
     * second call.
     */
    private ShadowActivity.IntentForResult next() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Picked images become provider URIs and TImages in order; a path outside the provider's roots is refused. */
    @Test
    public void picksBecomeProviderUrisAndTImages() throws Exception {
        String dir = activity.getFilesDir().getPath();
        ArrayList<Image> images = new ArrayList<>(Arrays.asList(new Image(dir + "/a.jpg"), new Image(dir + "/pics/b.jpg")));
        ArrayList<Uri> uris = TakePhotoUtils.toFileUris(activity, images);
        // Files under getFilesDir map to the provider's "files" root with their subpath kept: dir
        // + "/pics/b.jpg" becomes .../files/pics/b.jpg, and the order of the input list is kept.
        assertEquals(Arrays.asList(Uri.parse("content://com.garnonia.mycity.yangzhou.fileprovider/files/a.jpg"),
                Uri.parse("content://com.garnonia.mycity.yangzhou.fileprovider/files/pics/b.jpg")), uris);

        ArrayList<TImage> fromPaths = TakePhotoUtils.toTImages(images, TImage.FromType.OTHER);
        assertEquals(dir + "/pics/b.jpg", fromPaths.get(1).getOriginalPath());
        assertEquals(TImage.FromType.OTHER, fromPaths.get(1).getFromType());
        ArrayList<TImage> fromUris = TakePhotoUtils.urisToTImages(uris, TImage.FromType.CAMERA);
        assertEquals(uris.get(0), fromUris.get(0).getUri());
        assertEquals(TImage.FromType.CAMERA, fromUris.get(0).getFromType());

        try {
            // /proc is under no configured root, so the provider throws; fail() is reached only if
            // nothing is thrown.
            TakePhotoUtils.toFileUris(activity, new ArrayList<>(Arrays.asList(new Image("/proc/x.jpg"))));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    /** startIntent starts from the fragment when there is one (result routed to it), else from the activity. */
    @Test
    public void startIntentFromFragmentOrActivity() {
        Intent pick = new Intent(Intent.ACTION_PICK);
        TakePhotoUtils.startIntent(ContextWrap.of(activity), new IntentWrap(pick, 7));
        assertEquals(7, next().requestCode);
        TakePhotoUtils.startIntent(ContextWrap.of(fragment), new IntentWrap(pick, 7));
        int code = next().requestCode;
        // The support FragmentActivity keeps the caller's code in the low 16 bits and puts the
        // fragment's index above them, so the low bits give 7 while the full code differs from 7.
        assertEquals(7, code & 0xffff);
        assertNotEquals(7, code);
    }

    /** The system cropper when an app answers its intent, else the bundled crop library. */
    @Test
    public void cropWithChooserPrefersTheSystemCropper() {
        CropOptions options = new CropOptions(1, 1, 0, 0);
        // No activity answers the crop intent yet, so the bundled CropImageActivity is started
        // with the library's request code.
        TakePhotoUtils.cropWithChooser(ContextWrap.of(activity), in, out, options);
        ShadowActivity.IntentForResult started = next();
        assertEquals(CropImageActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(Crop.REQUEST_CROP, started.requestCode);

        ResolveInfo cropper = new ResolveInfo();
        cropper.activityInfo = new ActivityInfo();
        cropper.activityInfo.packageName = "com.android.gallery3d";
        cropper.activityInfo.name = "CropActivity";
        // The resolver is registered for the exact intent that getCropIntent builds, so the
        // package manager lookup inside cropWithChooser finds it and the system crop action is
        // chosen.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(IntentUtils.getCropIntent(in, out, options), cropper);
        TakePhotoUtils.cropWithChooser(ContextWrap.of(activity), in, out, options);
        started = next();
        assertEquals("com.android.camera.action.CROP", started.intent.getAction());
        assertEquals(in, started.intent.getData());
        assertEquals(1001, started.requestCode);
    }

    /** The crop library takes the aspect first, then the output size, else a square; from a fragment or the activity. */
    @Test
    public void cropLibraryTakesAspectThenSizeThenSquare() {
        // A full 16:9 aspect wins, and the 800x600 size is then not sent as max_x/max_y.
        TakePhotoUtils.cropImage(ContextWrap.of(fragment), in, out, new CropOptions(16, 9, 800, 600));
        ShadowActivity.IntentForResult started = next();
        assertEquals(Crop.REQUEST_CROP, started.requestCode & 0xffff);
        assertNotEquals(Crop.REQUEST_CROP, started.requestCode);
        assertEquals(16, started.intent.getIntExtra("aspect_x", 0));
        assertEquals(9, started.intent.getIntExtra("aspect_y", 0));
        assertFalse(started.intent.hasExtra("max_x"));

        // With the first aspect value at 0 the aspect is skipped and the 800x600 size is used
        // instead.
        TakePhotoUtils.cropImage(ContextWrap.of(activity), in, out, new CropOptions(0, 9, 800, 600));
        Intent size = next().intent;
        assertEquals(800, size.getIntExtra("max_x", 0));
        assertEquals(600, size.getIntExtra("max_y", 0));
        assertFalse(size.hasExtra("aspect_x"));

        // With both the aspect and the width at 0, neither applies, so a 1:1 square is requested.
        TakePhotoUtils.cropImage(ContextWrap.of(activity), in, out, new CropOptions(0, 0, 0, 600));
        Intent square = next().intent;
        assertEquals(1, square.getIntExtra("aspect_x", 0));
        assertEquals(1, square.getIntExtra("aspect_y", 0));
        assertFalse(square.hasExtra("max_x"));
        assertEquals(in, square.getData());
    }

    /** isLenovoDevice reads the maker, any case; the progress dialog shows the tip title or the given one, never on a closing screen. */
    @Test
    public void lenovoCheckAndProgressDialog() {
        // The upper-case maker still matches, so the comparison ignores case; the other maker and
        // the empty string do not match.
        ShadowBuild.setManufacturer("LENOVO");
        assertTrue(TakePhotoUtils.isLenovoDevice());
        ShadowBuild.setManufacturer("Xiaomi");
        assertFalse(TakePhotoUtils.isLenovoDevice());
        ShadowBuild.setManufacturer("");
        assertFalse(TakePhotoUtils.isLenovoDevice());

        ProgressDialog tip = TakePhotoUtils.showProgressDialog(activity);
        assertTrue(tip.isShowing());
        assertEquals("提示", shadowOf(tip).getTitle().toString());
        // The dialog cannot be dismissed by the user, so it stays up until the code closes it.
        assertFalse(shadowOf(tip).isCancelable());
        assertEquals("正在上传", shadowOf(TakePhotoUtils.showProgressDialog(activity, "正在上传")).getTitle().toString());

        // Both a null activity and a finishing one give null and no dialog.
        assertNull(TakePhotoUtils.showProgressDialog(null));
        Activity closing = Robolectric.buildActivity(Activity.class).setup().get();
        closing.finish();
        assertNull(TakePhotoUtils.showProgressDialog(closing, "正在上传"));
    }
}
