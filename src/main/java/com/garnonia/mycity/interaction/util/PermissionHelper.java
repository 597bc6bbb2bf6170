/*
 * Turns a runtime permission request into an Observable that emits one Boolean and then completes.
 * On subscribe it emits true at once when every permission is already granted. Otherwise it adds a
 * headless RequestFragment that holds the emitter and asks through that fragment; the fragment
 * emits the result and removes itself in onRequestPermissionsResult. Nothing happens until
 * subscription, and each subscription that has to ask adds its own fragment.
 */
package com.garnonia.mycity.interaction.util;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 运行时权限申请
 */
public class PermissionHelper {

    /**
     * Every RequestFragment is added under this tag; the tag is never looked up here.
     */
    private static final String FRAGMENT_TAG = "PermissionHelper";
    private static final int REQUEST_CODE = 1;

    /**
     * 申请权限
     *
     * @return 发出一次：全部权限已授予为 true，否则为 false
     */
    public static Observable<Boolean> requestPermissions(final FragmentActivity activity, final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                // With no permissions passed, allGranted returns true, so true is emitted without
                // asking.
                if (allGranted(activity, permissions)) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                // The result comes back to this headless fragment, so the activity need not
                // forward onRequestPermissionsResult.
                RequestFragment fragment = new RequestFragment();
                fragment.emitter = emitter;
                // commitNow attaches the fragment at once, which requestPermissions on the next
                // line needs; on an unattached fragment that call throws IllegalStateException.
                activity.getSupportFragmentManager().beginTransaction()
                        .add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
                // The code stays fixed at 1 because each fragment handles only its own single
                // request.
                fragment.requestPermissions(permissions, REQUEST_CODE);
            }
        });
    }

    private static boolean allGranted(FragmentActivity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class RequestFragment extends Fragment {

        ObservableEmitter<Boolean> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An empty result array counts as denied; otherwise every entry must be
            // PERMISSION_GRANTED. Example: {GRANTED, DENIED} gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // emitter is set only in subscribe, so a fragment the system recreated on its own has
            // none, and nothing is emitted.
            if (emitter != null) {
                emitter.onNext(granted);
                emitter.onComplete();
            }
            // Allowing state loss lets the removal go through even when the result arrives after
            // the activity saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
