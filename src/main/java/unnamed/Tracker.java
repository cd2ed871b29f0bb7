package unnamed;

import android.util.Log;

/**
 * Stand-in for the analytics service: it only logs.
 */
public class Tracker {
	public void track() {
		Log.i("Tracker", "track");
	}
}
