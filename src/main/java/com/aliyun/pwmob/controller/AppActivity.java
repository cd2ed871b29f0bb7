/*
 * Launch screen that shows a single status text and starts StartupTask with itself as both context
 * and owner. The static accessors let that task post status text, hold the update dialog and a
 * waiting flag, and share a monitor with the update dialog buttons. Once the task reports done,
 * the screen opens the home thread list and finishes itself.
 */
package com.aliyun.pwmob.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.StartupTask;

public class AppActivity extends Activity {
	private TextView status;
	/**
	 * Monitor shared with UpdateLaterListener, whose button click calls notifyAll on it to wake
	 * any thread waiting here.
	 */
	private final Object updateLock = new Object();
	private boolean waitingForUpdate;
	private AlertDialog updateDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		status = new TextView(this);
		setContentView(status);
		new StartupTask(this, this).execute();
	}

	/**
	 * Posts the change to the UI thread, so callers running on a background thread can update the
	 * text.
	 */
	public static void showStatus(AppActivity a, String text) { a.runOnUiThread(() -> a.status.setText(text)); }
	public static Object getUpdateLock(AppActivity a) { return a.updateLock; }
	public static void setWaitingForUpdate(AppActivity a, boolean waiting) { a.waitingForUpdate = waiting; }
	public static AlertDialog getUpdateDialog(AppActivity a) { return a.updateDialog; }
	public static void setUpdateDialog(AppActivity a, AlertDialog dialog) { a.updateDialog = dialog; }

	public static void setSplashDone(AppActivity a, boolean done) {
		if (done) {
			// A fid of 0 opens the home list, which ThreadListActivity fills from
			// AppState.homeThreads instead of fetching a page.
			a.startActivity(new Intent(a, ThreadListActivity.class).putExtra("fid", 0));
			a.finish();
		}
	}
}
