/*
 * Dialog button handler that wakes every thread waiting on the launch screen's update lock.
 */
package unnamed;

import android.content.DialogInterface;

import com.aliyun.pwmob.controller.AppActivity;

public class UpdateLaterListener implements DialogInterface.OnClickListener {
	final StartupTask task;

	public UpdateLaterListener(StartupTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// notifyAll must be called while holding that same monitor, or it throws
		// IllegalMonitorStateException.
		synchronized (AppActivity.getUpdateLock(task.activity)) {
			AppActivity.getUpdateLock(task.activity).notifyAll();
		}
	}
}
