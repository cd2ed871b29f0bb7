/*
 * Opens the post menu for one list position, with entries taken from the activity and clicks
 * handed to ThreadInfoMenuListener together with that position.
 */
package unnamed;

import android.app.AlertDialog;

import com.aliyun.pwmob.controller.ThreadInfoActivity;

public class ThreadInfoHost {
	final ThreadInfoActivity activity;

	public ThreadInfoHost(ThreadInfoActivity activity) {
		this.activity = activity;
	}

	public void showMenu(int position) {
		new AlertDialog.Builder(activity).setItems(ThreadInfoActivity.getMenuItems(activity), new ThreadInfoMenuListener(this, position)).show();
	}
}
