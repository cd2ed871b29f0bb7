/*
 * Update button handler that opens the version's update address for viewing, then wakes waiters on
 * the update lock the same way the later button does.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class UpdateNowListener extends UpdateLaterListener {
	final VersionInfo vi;

	public UpdateNowListener(StartupTask task, VersionInfo vi) {
		super(task);
		this.vi = vi;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// getUpdateUrl must already have been set, because the constructor of VersionInfo does not
		// read it.
		task.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(vi.getUpdateUrl())));
		super.onClick(dialog, which);
	}
}
