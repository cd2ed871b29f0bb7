/*
 * Name of the shared preferences file that holds the saved login credentials.
 */
package unnamed;

public class AppConstants {
	public static final String PREFS_NAME = "pwmob";
}
