/*
 * Checks, once per subscription, whether location can be used now, and emits a single
 * PrepareStatus. The permission is checked before the system switches, so a user without
 * permission gets PERMISSION_DENIED even when location is off.
 */
package com.garnonia.mycity.traveladvisory.map.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * 定位前的准备：检查定位权限和系统定位开关。
 */
public class Locator {

	public enum PrepareStatus {
		// 可以定位
		READY,
		// 没有定位权限
		PERMISSION_DENIED,
		// 系统定位未打开
		LOCATION_DISABLED
	}

	/**
	 * 订阅时检查一次，发出一个 PrepareStatus。
	 */
	public static Observable<PrepareStatus> prepare(final Activity activity) {
		// fromCallable runs nothing until subscription, and runs on the subscribing thread unless
		// subscribeOn is given.
		return Observable.fromCallable(new Callable<PrepareStatus>() {
			@Override
			public PrepareStatus call() {
				// Only fine location counts, so holding coarse location alone gives
				// PERMISSION_DENIED.
				if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
						!= PackageManager.PERMISSION_GRANTED) {
					return PrepareStatus.PERMISSION_DENIED;
				}
				LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
				// One enabled provider is enough. LOCATION_DISABLED needs GPS and network to be
				// off together.
				if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
						&& !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
					return PrepareStatus.LOCATION_DISABLED;
				}
				return PrepareStatus.READY;
			}
		});
	}
}
