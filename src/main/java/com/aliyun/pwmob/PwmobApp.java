/*
 * Sets process-wide static settings once at startup: the directory CacheStore writes to and the
 * server base address ForumApi builds its requests from.
 */
package com.aliyun.pwmob;

import android.app.Application;
import android.content.pm.PackageManager;

import com.aliyun.pwmob.www_xinji_org.R;

import unnamed.CacheStore;
import unnamed.ForumApi;

public class PwmobApp extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		CacheStore.dir = getCacheDir();
		ForumApi.baseUrl = getString(R.string.server);
	}

	/**
	 * Returns the versionCode of this installed package; the lookup throws NameNotFoundException
	 * if the package is not found.
	 */
	public int getAppVersion() throws PackageManager.NameNotFoundException {
		return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
	}
}
