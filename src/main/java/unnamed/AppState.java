/*
 * Process-wide mutable state shared by every screen: the logged-in user, cached home threads, the
 * forum table and a tracker.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AppState {
	public static UserInfo user;
	public static List homeThreads;
	public static List forums = new ArrayList();
	public static boolean[] msgAlerts;
	public static int browseType;
	public static Tracker tracker = new Tracker();

	/**
	 * Requires both a user object and a positive uid.
	 */
	public static boolean isLoggedIn() {
		return user != null && user.uid > 0;
	}
}
